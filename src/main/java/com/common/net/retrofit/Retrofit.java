/*
 * Builds dynamic proxies for a service interface from a Builder that holds a base URL and an
 * OkHttp call factory. Every call on a proxy goes to loadServices. That method looks up a
 * MethodService keyed by the invoked Method and, when none is found, creates one and has it parse
 * the method's annotations. The value returned to the proxy caller comes from loadServices, which
 * returns null.
 */
package com.common.net.retrofit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class Retrofit
{
    private Map<Method, MethodService> mMethodServiceMap = new HashMap<>();
    private Builder mBuilder;

    private Retrofit(Builder builder)
    {
        mBuilder = builder;
    }

    public <T> T create(Class<T> service)
    {

        // Methods inherited from Object, such as toString, equals and hashCode, also reach the
        // handler, because Proxy routes them to it as well.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                return loadServices(method, args);
            }
        });


    }

    private MethodService<?> loadServices(Method method, Object[] args)
    {
        // The lookup is keyed by the Method object, so each interface method gets its own
        // MethodService.
        MethodService methodServices = mMethodServiceMap.get(method);
        if (methodServices == null)
        {
            methodServices = new MethodService();
            methodServices.parseAnnotations(method);

        }
        return null;
    }


    public static class Builder
    {
        private String mBaseUrl;
        private Call.Factory mClient;

        public Retrofit build()
        {
            // A plain OkHttpClient is used when client() was never called; the base URL has no
            // default and can stay null.
            if (mClient == null) mClient = new OkHttpClient();
            return new Retrofit(this);
        }

        public Builder baseUrl(String url)
        {
            this.mBaseUrl = url;
            return this;
        }

        public <T extends okhttp3.Call.Factory> Builder client(T clien)
        {
            this.mClient = clien;
            return this;
        }
    }

}
