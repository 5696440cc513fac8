/*
 * Builds the Retrofit client and services through DataModule's provider methods, pointed at a stub
 * server started before each test and stopped after it, and checks the login and QMS calls end to
 * end. The second test also stores the login result, a customer and a project in the session
 * manager before posting a QMS update and reading it back.
 */
package com.caltetor.data.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.caltetor.data.RetrofitErrorUtils;
import com.caltetor.data.local.computed.projectone.QMSUpdateChecklist;
import com.caltetor.data.local.computed.projectone.QMSUpdateDetail;
import com.caltetor.data.local.entity.projectone.ProjectEntity;
import com.caltetor.data.local.entity.projectone.QMSDetailsEntity;
import com.caltetor.data.remote.model.AuthResponse;
import com.caltetor.data.remote.services.AuthService;
import com.caltetor.data.remote.services.projectone.QMSService;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.utils.NXOGsonUtils;
import com.ralrimex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The app's Retrofit services, as DataModule builds them, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataModuleServerTest {

    private StubServer server;
    private SessionManager sm;
    private AuthService auth;
    private QMSService qms;

    @Before
    public void start() {
        // The stub server is started with 0, and its real address is taken from baseUrl.
        server = StubServer.start(0);
        sm = SessionManager.initialize(RuntimeEnvironment.getApplication());
        sm.load();
        // Set before provideRetrofit runs, so the services built below are expected to call this
        // server.
        sm.setEndPoint(server.baseUrl());
        DataModule module = new DataModule();
        Retrofit retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideGson(), module.provideAppExecutors());
        auth = module.provideAuthService(retrofit);
        qms = module.provideQMSService(retrofit);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Sends the credentials map through the auth service synchronously; Retrofit's execute returns
     * a Response for error codes too, which is why the refused login can be inspected.
     */
    private Response<AuthResponse> login(String password) throws Exception {
        return auth.login(Map.of("username", "tech1", "password", password)).execute();
    }

    @Test
    public void loginIsAcceptedOrRefusedWithTheServersMessage() throws Exception {
        Response<AuthResponse> refused = login("wrong");
        assertEquals(401, refused.code());
        // RetrofitErrorUtils must read the server's message out of the 401 error body.
        assertEquals("Invalid username or password", RetrofitErrorUtils.getError(refused));

        AuthResponse accepted = login("secret123").body();
        assertEquals("PT1001", accepted.getUser().getPTID());
        assertEquals(1, accepted.getUser().getLicenseAgreed());
        // Only the presence of a token is checked, not its content.
        assertFalse(accepted.getSession().getToken().isEmpty());
    }

    @Test
    public void aQmsUpdatePostedIsReadBack() throws Exception {
        AuthResponse auth = login("secret123").body();
        // stored as LoginActivity.onLoginSuccess and the customer/project screens do
        sm.setSession(auth.getSession());
        sm.setUser(auth.getUser());
        sm.setNxoApiKey(auth.getNxoApiKey());
        sm.setIdCustomer(1);
        ProjectEntity project = new ProjectEntity();
        project.setIdProject(11);
        sm.setProject(project);

        // the update as QMSSubmitFragment saves it and QMSSyncWorker sends it
        QMSUpdateChecklist checklist = new QMSUpdateChecklist();
        checklist.setIdQmsChecklist(501);
        checklist.setIdQms(1);
        checklist.setIdProjectLocation(101);
        QMSUpdateDetail detail = new QMSUpdateDetail();
        detail.setIdProjectLocation(101);
        detail.setIdQmsChecklist(501);
        detail.setIdQmsChecklistData(5001);
        detail.setIdQmsItem(1001);
        detail.setQmsItemDataResult(2);
        detail.setQmsItemDataDescription("Cable tray loose");
        detail.setIdProcess("checklist");
        detail.setIdProject(11);
        detail.setIdCustomer(1);
        detail.setQmsItemAcknowleged(1);
        detail.setQmsItemAcknowlegedBy("PT1001");
        // Checklist and detail travel as JSON text made by NXOGsonUtils, not as typed bodies; the
        // call only has to report success.
        assertTrue(qms.updateQmsCheckList(1, 11, NXOGsonUtils.getInstance().toJson(checklist),
                NXOGsonUtils.getInstance().toJson(detail), "Tess", "Tech").execute().isSuccessful());

        // Site ids go as a JSON array string; the item is then picked by its checklist-data id,
        // and Optional.get throws, failing the test, if the server did not return it.
        QMSDetailsEntity read = qms.getQMSData(11, "[101]").execute().body().getDetails().stream()
                .filter(d -> d.getIdQmsChecklistData() == 5001).findFirst().get();
        assertEquals(2, read.getQmsItemDataResult());
        assertEquals("Cable tray loose", read.getQmsItemDataDescription());
        assertEquals(1, read.getQmsItemAcknowleged());
    }
}
