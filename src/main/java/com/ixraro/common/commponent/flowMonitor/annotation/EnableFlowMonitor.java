package com.ixraro.common.commponent.flowMonitor.annotation;

import com.ixraro.common.commponent.flowMonitor.FlowMonitorAutoConfigurationSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Put this on a configuration class to import the flow-monitor advisor; without it no calls are
 * counted.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({FlowMonitorAutoConfigurationSelector.class})
public @interface EnableFlowMonitor {
}
