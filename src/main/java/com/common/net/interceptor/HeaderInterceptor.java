/*
 * An OkHttp interceptor that rewrites POST requests with form bodies before they are sent. It
 * copies every form field into a new body, then appends a signature, a timestamp and, when
 * present, a session id. The signature is the lowercased MD5 of the second-to-last URL path
 * segment, the current time, a fixed key string and the last path segment, in that order. Other
 * methods, and POST bodies that are not forms, keep their original body. The interceptor instance
 * comes from create().
 */
package com.common.net.interceptor;

import com.common.log.QLog;
import com.common.utils.SignUtils;
import com.norralor.loulanreader.model.cache.AccountManager;
import com.norralor.loulanreader.utils.CheckUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor
{
    private final static String POST = "POST";
    private static final String TAG = "请求";

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request newRequest = dealRequest(chain.request());
        return chain.proceed(newRequest);
    }

    public static HeaderInterceptor create()
    {
        return new HeaderInterceptor();
    }

    private Request dealRequest(Request request)
    {
        // Only POST is rewritten; GET and other methods keep their query strings as they are.
        if (POST.equals(request.method()))
        {
            return dealPost(request);
        }
        return request;
    }

    private Request dealPost(Request request)
    {
        RequestBody body = request.body();
        // A non-form body such as JSON or multipart is not copied here and reaches the rebuild at
        // the end unchanged.
        if (body instanceof FormBody)
        {
            FormBody formBody = (FormBody) body;
            int size = formBody.size();
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < size; i++)
            {
                String name = formBody.name(i);
                String value = formBody.value(i);
                // FormBody.name and value return decoded text and add() encodes it again, so
                // existing fields keep the same meaning in the new body.
                builder.add(name, value);
            }

            String url = request.url().toString();
            if (url.endsWith("/")) //如果以斜杠结束，则去掉斜杠
            {
                url = url.substring(0, url.length() - 1);
            }
            String[] split = url.split("/");
            String sign = "";
            // With three pieces or fewer there is nothing to sign, so no sign or time field is
            // added.
            if (split.length > 2)
            {
                String actionName = split[split.length - 2];
                String requestParam = split[split.length - 1];
                // The time is read once and used both in the hash and in the time field, so the
                // two always agree.
                long timeMillis = System.currentTimeMillis();
                QLog.e(TAG, "加密前:  " + actionName + "  " + timeMillis + "  " + requestParam);
                //拼接后做MD5加密并转换为小写
                sign = SignUtils.md5(actionName + timeMillis + "SIGN_KEY_PLACEHOLDER" + requestParam).toLowerCase();
                QLog.e(TAG, "加密后:  " + sign);
                // addEncoded skips escaping, which is enough because the hex digest and the
                // decimal millis hold only letters and digits.
                builder.addEncoded("sign", sign);
                builder.addEncoded("time", String.valueOf(timeMillis));
            }

            //如果Session不为空，设置Session
            if (!CheckUtils.checkEmpty(AccountManager.getInstance().getSessionId()))
            {
                // The session id is read from the AccountManager singleton twice, once for the
                // check and once for the value.
                builder.addEncoded("sessionid", AccountManager.getInstance().getSessionId());
            }

            body = builder.build();
        }

        // The method, URL and headers are kept; only the body is swapped when a form was rebuilt.
        return request.newBuilder().method(request.method(), body).build();

    }


}
