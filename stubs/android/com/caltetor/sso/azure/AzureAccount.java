// Stands in for the in-house Azure AD sign-in wrapper (com.caltetor.sso.azure), see AzureADClient:
// the signed-in account, its ID token claims and its access token.
package com.caltetor.sso.azure;

import java.util.Map;

public class AzureAccount {

    private final Map<String, Object> claims;
    private final String accessToken;

    public AzureAccount(Map<String, Object> claims, String accessToken) {
        this.claims = claims;
        this.accessToken = accessToken;
    }

    public Map<String, Object> getClaims() {
        return claims;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
