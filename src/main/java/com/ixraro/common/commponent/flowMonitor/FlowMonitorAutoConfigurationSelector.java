/*
 * Import selector pulled in by @EnableFlowMonitor; being deferred, Spring runs it after the other
 * configuration classes, and it always registers FlowMonitorAutoConfiguration.
 */
package com.ixraro.common.commponent.flowMonitor;

import org.springframework.context.annotation.DeferredImportSelector;
import org.springframework.core.type.AnnotationMetadata;

public class FlowMonitorAutoConfigurationSelector implements DeferredImportSelector{
    @Override
    public String[] selectImports(AnnotationMetadata annotationMetadata) {
        // 选择器
        return new String[]{
                FlowMonitorAutoConfiguration.class.getName()
        };
    }
}
