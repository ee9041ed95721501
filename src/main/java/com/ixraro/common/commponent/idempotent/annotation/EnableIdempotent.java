/*
 * Marker annotation for a configuration class; at runtime Spring follows its @Import and passes
 * control to IdempotentAutoConfigurationSelector to decide which idempotency configuration is
 * registered.
 */
package com.ixraro.common.commponent.idempotent.annotation;

import com.ixraro.common.commponent.idempotent.IdempotentAutoConfigurationSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import({IdempotentAutoConfigurationSelector.class})
public @interface EnableIdempotent {
}
