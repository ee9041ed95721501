package com.ixraro.common.commponent.shiroLogin.annotation;

import com.ixraro.common.commponent.shiroLogin.ShiroLoginAutoConfigurationSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 统一自动载入shiroConfig和ShiroRealmConfig相关配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import({ShiroLoginAutoConfigurationSelector.class})
public @interface EnableWebShiro {
}
