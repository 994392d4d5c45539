/*
 * A request-method annotation for methods, carrying a path value; with SOURCE retention the
 * compiler drops it.
 */
package com.common.net.retrofit.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求方式
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface GET
{
    String value();
}
