/*
 * Deferred import selector that always returns IdempotentAutoConfiguration; the bare @Order leaves
 * it at lowest precedence among deferred selectors, so it is processed after ordered ones.
 */
package com.ixraro.common.commponent.idempotent;

import org.springframework.context.annotation.DeferredImportSelector;
import org.springframework.core.annotation.Order;
import org.springframework.core.type.AnnotationMetadata;

@Order
public class IdempotentAutoConfigurationSelector implements DeferredImportSelector{
    @Override
    public String[] selectImports(AnnotationMetadata annotationMetadata) {
        // 选择器
        return new String[]{
                IdempotentAutoConfiguration.class.getName()
        };
    }
}
