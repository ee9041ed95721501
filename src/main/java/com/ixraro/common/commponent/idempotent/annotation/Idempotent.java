/*
 * Runtime-retained method annotation marking an API method as idempotent; code reading it by
 * reflection gets enable and type, which default to on and the single TOKEN_AND_URL strategy.
 */
package com.ixraro.common.commponent.idempotent.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标识Api（或方法）具有幂等性。
 * 在实际开发中，该注解接口更应该被调用在Rest API接口的对应方法上
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Idempotent {
    enum Type {
        TOKEN_AND_URL,
    }

    boolean enable() default true;

    Type type() default Type.TOKEN_AND_URL;
}
