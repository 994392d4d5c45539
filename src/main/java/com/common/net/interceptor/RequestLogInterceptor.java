/*
 * An interceptor that logs each call through QLog after the response arrives. It logs the method
 * and URL, then the request body twice: first raw, then with "&" turned into tabs and "=" spaced
 * out. It then logs the response body as JSON. Reading the response body consumes it, so the
 * interceptor builds a new ResponseBody from the text it read and returns a copy of the response
 * that carries it. For the QQ OAuth "me" URL, the callback( ... ); wrapper is stripped from that
 * text first.
 */
package com.common.net.interceptor;

import com.common.log.QLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * 用于拦截请求、打印请求信息以及请求结果的简单日志
 **/
public class RequestLogInterceptor implements Interceptor
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static RequestLogInterceptor create()
    {
        return new RequestLogInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        // proceed runs first, so all logging happens only after the response is back, and an
        // IOException from the call skips the logging entirely.
        Response response = chain.proceed(request);
        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();

        /*************************** 1、打印请求链接 Start ********************************/
        QLog.d("请求" + request.url().toString(), "--------------------------------------------请求开始------------------------------------------------");
        StringBuilder content = new StringBuilder();
        content.append(request.method());
        content.append(" ");
        content.append(request.url());
        QLog.d("请求", content.toString());
        QLog.d("请求", "");
        /*************************** 1、打印请求链接 End ********************************/
        content.delete(0, content.length());

        /*************************** 2、打印请求Body Start ********************************/
        if (requestBody != null)
        {
            Buffer buffer = new Buffer();
            // 格式化Body便于查看，并converToUrl
            requestBody.writeTo(buffer);
            // readString drains the buffer, which is why the same buffer can take the body a
            // second time below.
            String bodyToUrl = buffer.readString(UTF8);
            content.append("\n").append(bodyToUrl);
            QLog.d("请求", content.toString());
            QLog.d("请求", "");
            content.delete(0, content.length());

            // 再格式化
            requestBody.writeTo(buffer);
            bodyToUrl = buffer.readString(UTF8);
            // Example: "a=1&b=2" becomes "a = 1\t\tb = 2".
            String format = bodyToUrl.replaceAll("&", "\t\t").replaceAll("=", " = ");
            content.append("\n").append(format);
        }
        /*************************** 2、打印请求Body End ********************************/

        QLog.d("请求", content.toString());
        QLog.d("请求", "");
        content.delete(0, content.length());

        // The text "null" stands for a missing response body, both in the log and in the rebuilt
        // body.
        String bodyStr = "null";
        if (responseBody != null)
            bodyStr = responseBody.string();

        /*************************** 3、打印请求响应 Start ********************************/
        QLog.printJson(request.url().toString(), new String(bodyStr), "");
        /*************************** 3、打印请求响应 End ********************************/
        QLog.d("请求", content.toString());
        QLog.d("请求", "");

        //qq返回字符串需要特殊处理一下才能展现正确结果
        bodyStr = qqInfoDeal(request, bodyStr);

        QLog.d("请求" + request.url().toString(), "--------------------------------------------请求结束------------------------------------------------");

        // string() has consumed the original body, so a fresh body with the same content type, or
        // application/json when there was none, carries the possibly altered text on; getBytes
        // uses the platform default charset.
        return response.newBuilder().body(ResponseBody.create(responseBody == null ? MediaType.parse("application/json") : responseBody.contentType(), bodyStr.getBytes()))
                .build();
    }

    /**
     * 拦截qq登录一些特殊的返回
     */
    private String qqInfoDeal(Request request, String bodyStr)
    {
        // The match is a substring check on the full URL string, so query parameters after the
        // path still match.
        if (request.url().toString().contains("https://graph.qq.com/oauth2.0/me"))
        {
            // Example: callback( {"openid":"x"} ); becomes " {"openid":"x"} ", so the JSON can be
            // parsed.
            String tt = bodyStr.replaceAll("callback\\(", "").replaceAll("\\);", "");
            return tt;
        }

        return bodyStr;
    }

}
