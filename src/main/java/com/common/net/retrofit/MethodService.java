/*
 * A per-method companion for the proxy in Retrofit, created when a lookup misses and then handed
 * the invoked Method. parseAnnotations reads the method's annotations and checks each one against
 * this package's POST and GET types. It then walks the annotations of every parameter in
 * declaration order.
 */
package com.common.net.retrofit;

import com.common.net.retrofit.annotation.GET;
import com.common.net.retrofit.annotation.POST;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MethodService<T>
{
    /*
     * 入参参数注解值
     * */
    private List<String> mParameterAnnotations;


    public MethodService()
    {
        mParameterAnnotations = new ArrayList<>();
    }

    public void parseAnnotations(Method method)
    {
        method.getClass();

        POST post = method.getAnnotation(POST.class);

        Annotation[] annotations = method.getAnnotations();
        for (Annotation annotation : annotations)
        {
            if (annotation instanceof POST)
            {

            } else if (annotation instanceof GET)
            {

            }
        }

        // There is one inner array per parameter, empty when that parameter has no annotations, so
        // the outer loop runs once for each parameter.
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (Annotation[] parameterAnnotation : parameterAnnotations)
        {
            for (Annotation annotation : parameterAnnotation)
            {


            }

        }
    }

}
