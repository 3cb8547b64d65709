/*
 * Runtime-visible class annotation carrying the request URL that HttpGet.execute reads; because it
 * is inherited, a subclass of an annotated request class uses the same URL.
 */
package com.eltero.joker.urils.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpInlet {
    String value() default "TbNr/eHNvl6dqtE2LI+PXH9VLhORyO/XxH5E36CmlXw=";
}
