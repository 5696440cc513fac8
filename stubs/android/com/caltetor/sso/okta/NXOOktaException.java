// Stands in for the in-house Okta sign-in wrapper (com.caltetor.sso.okta), see OktaNXO: a failed
// sign-in or sign-out.
package com.caltetor.sso.okta;

public class NXOOktaException extends Exception {

    public NXOOktaException(String message) {
        super(message);
    }
}
