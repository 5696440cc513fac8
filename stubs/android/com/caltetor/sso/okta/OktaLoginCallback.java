// Stands in for the in-house Okta sign-in wrapper (com.caltetor.sso.okta), see OktaNXO: the outcome of
// a sign-in or sign-out.
package com.caltetor.sso.okta;

public interface OktaLoginCallback {

    void onSuccessOktaLogin(OktaUser user);

    void onFailedOktaLogin(NXOOktaException exception);

    void onLogout();
}
