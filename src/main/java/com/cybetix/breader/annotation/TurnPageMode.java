/*
 * Marker annotation for method parameters with no elements, kept at runtime so reflection can read
 * it.
 */
package com.cybetix.breader.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface TurnPageMode {
}
