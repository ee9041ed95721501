/*
 * Import selector that always registers RateLimiterAutoConfigration; being deferred, Spring
 * handles it after the regular configuration classes, so that class's conditions are checked late.
 */
package com.ixraro.common.commponent.rateLimit;

import org.springframework.context.annotation.DeferredImportSelector;
import org.springframework.core.annotation.Order;
import org.springframework.core.type.AnnotationMetadata;

@Order
public class RateLimitAutoConfigurationSelector implements DeferredImportSelector{

    @Override
    public String[] selectImports(AnnotationMetadata importingClassMetadata) {
        return new String[]{RateLimiterAutoConfigration.class.getName()};
    }

}
