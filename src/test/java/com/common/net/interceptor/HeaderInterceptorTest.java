/*
 * Each test sends one request through a client with HeaderInterceptor first and a capturing
 * interceptor after it, then checks what the interceptor forwarded. For form POSTs it checks the
 * order and content of the added fields. For GETs it checks that the URL object is forwarded as is
 * and that no body is added.
 */
package com.common.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.common.utils.SignUtils;
import com.common.utils.cache.CacheKey;
import com.common.utils.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The signing rule every form POST rests on: original fields, then sign, time and sessionid. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {
    /**
     * Set anew by the capturing interceptor on every call, so it always holds the request as
     * HeaderInterceptor left it for the latest send.
     */
    private Request mSent;

    private Request send(Request request) throws IOException {
        // Runs after HeaderInterceptor, so it sees the rewritten request, and it answers with an
        // empty 200 itself, so nothing leaves the test.
        Interceptor capture = chain -> {
            mSent = chain.request();
            return new Response.Builder().request(mSent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "")).build();
        };
        // The response is closed at once because only mSent is checked; the order of
        // addInterceptor calls is what puts the signing step before the capture.
        new OkHttpClient.Builder().addInterceptor(HeaderInterceptor.create()).addInterceptor(capture).build()
                .newCall(request).execute().close();
        return mSent;
    }

    private static Request.Builder post(String url) {
        // The body starts with exactly one field, so every field after index 0 was added by the
        // interceptor.
        return new Request.Builder().url(url).post(new FormBody.Builder().add("pwuser", "reader").build());
    }

    @Test
    public void formPostIsSignedWithModuleTimeAndAction() throws IOException {
        FormBody body = (FormBody) send(post("http://api-host.example/api/login/login/").build()).body();
        assertEquals("pwuser", body.name(0));
        assertEquals("sign", body.name(1));
        assertEquals("time", body.name(2));
        String time = body.value(2);
        // The test name calls the first path segment after api the module and the second the
        // action; here both are login, so the expected digest is md5 of login, the sent time
        // value, the key constant and login again, in lower case.
        assertEquals(SignUtils.md5("login" + time + "SIGN_KEY_PLACEHOLDER" + "login").toLowerCase(), body.value(1));
        // Three fields means no sessionid was appended for this request.
        assertEquals(3, body.size());
    }

    @Test
    public void sessionIdIsAddedOnlyWhenStored() throws IOException {
        // Stored before the send so the interceptor finds it; it then lands at index 3, after sign
        // and time.
        CacheManager.putString(CacheKey.SESSION_ID, "s-1");
        FormBody body = (FormBody) send(post("http://api-host.example/api/task/list/").build()).body();
        assertEquals("sessionid", body.name(3));
        assertEquals("s-1", body.value(3));
    }

    @Test
    public void getRequestsPassUnchanged() throws IOException {
        Request get = new Request.Builder().url("https://app.host.example/api/domain/get/").build();
        Request sent = send(get);
        // assertSame shows the forwarded request keeps the very same HttpUrl object.
        assertSame(get.url(), sent.url());
        assertNull(sent.body());
    }
}
