/*
 * Checks, through a real HTTP round trip, which query parameters and headers the request
 * interceptor adds as session state grows. A local HttpServer records the URI and headers of each
 * request it receives, and call() sends one request through an OkHttp client that carries the
 * interceptor, then parses the recorded URI back into an HttpUrl. The single test sets state on
 * one SessionManager in stages and calls after each stage: first language, then session, user and
 * API key, then customer and project. Each stage's assertions therefore depend on the state left
 * by the stages before it.
 */
package com.caltetor.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.local.entity.Session;
import com.caltetor.data.local.entity.User;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.session.SessionManager;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * What the interceptor adds to a real call, as a local server receives it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestInterceptorTest {

    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence volatile; each
     * request overwrites the previous value.
     */
    private volatile String uri;
    private volatile Headers headers;

    @Before
    public void start() throws Exception {
        // Port 0 asks for any free port; a backlog of 0 leaves the queue length to the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            uri = ex.getRequestURI().toString();
            headers = ex.getRequestHeaders();
            // A length of -1 means the response has no body, so the client gets a complete
            // response from the status alone.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private HttpUrl call(String path) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
        // execute blocks until the response arrives, and the handler stores uri and headers before
        // sending it, so both are set when this returns; close releases the response.
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + path).build()).execute().close();
        // The recorded URI holds only the path and query, for example /a?device_os=Android, so a
        // scheme and host are put in front to make it parseable.
        return HttpUrl.get("http://host" + uri);
    }

    @Test
    public void addsDeviceSessionCustomerAndProject() throws Exception {
        SessionManager sm = SessionManager.initialize(RuntimeEnvironment.getApplication());
        LanguageEntity es = new LanguageEntity();
        es.setSysLanguageCode("es");
        sm.setLang(es);

        // With only a language set, the device, language and source values are sent, but no token
        // and no API key header.
        HttpUrl url = call("/a");
        assertEquals("Android", url.queryParameter("device_os"));
        assertEquals("es", url.queryParameter("language_code"));
        assertNull(url.queryParameter("token"));
        assertNull(headers.getFirst("NXSO-API-KEY"));
        assertEquals("NXO-MOBILE-APP", headers.getFirst("SOURCE-CLIENT"));

        Session session = new Session();
        session.setToken("tok");
        User user = new User();
        user.setPTID("PT1");
        sm.setSession(session);
        sm.setUser(user);
        sm.setNxoApiKey("key");
        // Once login state exists, token, PTID and the API key header appear, while customer and
        // project stay absent until they are chosen.
        url = call("/a");
        assertEquals("tok", url.queryParameter("token"));
        assertEquals("PT1", url.queryParameter("PTID"));
        assertEquals("key", headers.getFirst("NXSO-API-KEY"));
        assertNull(url.queryParameter("id_customer"));
        assertNull(url.queryParameter("id_project"));

        ProjectEntity project = new ProjectEntity();
        project.setIdProject(11);
        sm.setIdCustomer(7);
        sm.setProject(project);
        // Customer 7 goes out under two parameter names, and project 11 as id_project.
        url = call("/a");
        assertEquals("7", url.queryParameter("id_customer"));
        assertEquals("7", url.queryParameter("customer_id"));
        assertEquals("11", url.queryParameter("id_project"));

        // the caller's own project wins
        url = call("/a?id_project=12");
        // A request that already has id_project=12 keeps exactly that one value, with no second
        // id_project added.
        assertEquals(Collections.singletonList("12"), url.queryParameterValues("id_project"));
    }
}
