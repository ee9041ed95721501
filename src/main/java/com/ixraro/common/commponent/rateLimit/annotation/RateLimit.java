package com.ixraro.common.commponent.rateLimit.annotation;

import com.ixraro.common.commponent.rateLimit.RateLimitAutoConfigurationSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 限流注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(RateLimitAutoConfigurationSelector.class)
public @interface RateLimit {

}
