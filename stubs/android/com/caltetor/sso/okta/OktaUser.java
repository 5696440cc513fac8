// Stands in for the in-house Okta sign-in wrapper (com.caltetor.sso.okta), see OktaNXO: the signed-in
// user's profile and access token.
package com.caltetor.sso.okta;

public class OktaUser {

    private final String email;
    private final String givenName;
    private final String surname;
    private final String accessToken;

    public OktaUser(String email, String givenName, String surname, String accessToken) {
        this.email = email;
        this.givenName = givenName;
        this.surname = surname;
        this.accessToken = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getSurname() {
        return surname;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
