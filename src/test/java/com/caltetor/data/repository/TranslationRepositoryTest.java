/*
 * Runs TranslationRepository against a StubServer through a Retrofit, OkHttp and Gson stack that
 * includes the request interceptor, and checks the Resource it publishes for a success and for an
 * error body. The session is initialized and loaded before the repository is built, so the
 * interceptor has session state to read on the first request. await() keeps idling the main looper
 * until the LiveData holds a result that is no longer LOADING, because Robolectric runs posted
 * main-thread work only when the looper is idled.
 */
package com.caltetor.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caltetor.data.Resource;
import com.caltetor.data.Status;
import com.caltetor.data.local.entity.LanguageEntity;
import com.caltetor.data.remote.RequestInterceptor;
import com.caltetor.data.remote.services.TranslationService;
import com.caltetor.data.session.SessionManager;
import com.google.gson.Gson;
import com.ralrimex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The NetworkResource path of a repository against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslationRepositoryTest {

    private StubServer server;
    private TranslationRepository repository;

    @Before
    public void start() {
        // Port 0 lets the server take any free port, which baseUrl() then reports.
        server = StubServer.start(0);
        SessionManager.initialize(RuntimeEnvironment.getApplication()).load();
        repository = new TranslationRepository(new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(TranslationService.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        // A LiveData without an active observer may not start its work; the empty observer only
        // keeps it active.
        live.observeForever(r -> { });
        // Up to 500 rounds of 10 ms, about five seconds, while the value is missing or still
        // LOADING; each round idles the main looper so posted updates run.
        for (int i = 0; i < 500 && (live.getValue() == null || live.getValue().status == Status.LOADING); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // May still be null or LOADING if the time ran out, in which case the assertions below
        // fail.
        return live.getValue();
    }

    @Test
    public void successGivesTheDataAndAnErrorBodyGivesTheServersMessage() throws Exception {
        Resource<List<LanguageEntity>> languages = await(repository.getLanguages(true));
        assertEquals(Status.SUCCESS, languages.status);
        // The server's languages arrive in order as en, then es.
        assertEquals(List.of("en", "es"), languages.data.stream().map(LanguageEntity::getSysLanguageCode).collect(Collectors.toList()));

        // The request names language 99, which the server does not know, so it answers with an
        // error body; its text becomes the Resource's message and data stays null.
        Resource<?> unknown = await(repository.getTranslations(true, 0, 99));
        assertEquals(Status.ERROR, unknown.status);
        assertEquals("Unknown language 99", unknown.message);
        assertNull(unknown.data);
    }
}
