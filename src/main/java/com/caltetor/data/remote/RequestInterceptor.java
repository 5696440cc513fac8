/*
 * Adds session-dependent query parameters and headers to each outgoing OkHttp request, then passes
 * the rebuilt request down the chain. Values come from the SessionManager singleton when the
 * request runs, so they reflect the session at send time. With no manager instance, only device_os
 * and the SOURCE-CLIENT header are added. When logged in, token and PTID are added, and customer
 * and project ids follow only once a customer is selected.
 */
package com.caltetor.data.remote;

import android.text.TextUtils;
import android.util.Log;

import com.caltetor.data.session.SessionManager;

import java.io.IOException;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        HttpUrl originalHttpUrl = original.url();
        // addQueryParameter appends rather than replaces, so a URL that already has device_os ends
        // up with two of them.
        HttpUrl.Builder builder = originalHttpUrl.newBuilder()
                .addQueryParameter("device_os", "Android");
        if (SessionManager.getInstance() != null) {
            if (SessionManager.getInstance().isLoggedIn()) {
                builder.addQueryParameter("token", SessionManager.getInstance().getSession().getToken())
                        .addQueryParameter("PTID", SessionManager.getInstance().getUser().getPTID());
                if (SessionManager.getInstance().isCustomerSelected()) {
                    // Names are read from the original URL, not the builder, so the id_project
                    // check below sees only what the caller supplied.
                    Set<String> queryParameterNames = originalHttpUrl.queryParameterNames();
                    builder.addQueryParameter("id_customer", String.valueOf(SessionManager.getInstance().getIdCustomer()));
                    builder.addQueryParameter("customer_id", String.valueOf(SessionManager.getInstance().getIdCustomer()));
                    Log.e("RequestInterceptor", "intercept: id_customer: " + String.valueOf(SessionManager.getInstance().getIdCustomer()));
                    // The caller's id_project wins. A URL built with id_project=7 keeps 7 and gets
                    // no second value; otherwise the selected project's id is added, and only if a
                    // project is set.
                    if (!queryParameterNames.contains("id_project") && SessionManager.getInstance().getProject() != null) {
                        Log.e("RequestInterceptor", "intercept: adding id_project: " + SessionManager.getInstance().getProject().getIdProject());
                        builder.addQueryParameter("id_project", String.valueOf(SessionManager.getInstance().getProject().getIdProject()));
                    }
                }
            }
            // Sent whenever the manager exists, whether or not a user is logged in.
            builder.addQueryParameter("language_code", SessionManager.getInstance().getLanguageCode());
        }

        Request.Builder requestBuilder = original.newBuilder()
                .url(builder.build());

        // TextUtils.isEmpty is true for both null and empty, so the key header is never added with
        // a blank value.
        if (SessionManager.getInstance() != null && SessionManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(SessionManager.getInstance().getNxoApiKey())) {
            requestBuilder.addHeader("NXSO-API-KEY", SessionManager.getInstance().getNxoApiKey());
            Log.e("RequestInterceptor", "intercept: NXSO-API-KEY header added");
        }

        requestBuilder.addHeader("SOURCE-CLIENT", "NXO-MOBILE-APP");

        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
