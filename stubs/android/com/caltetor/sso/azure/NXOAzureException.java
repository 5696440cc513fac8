// Stands in for the in-house Azure AD sign-in wrapper (com.caltetor.sso.azure), see AzureADClient:
// a failed sign-in or sign-out.
package com.caltetor.sso.azure;

public class NXOAzureException extends Exception {

    public NXOAzureException(String message) {
        super(message);
    }
}
