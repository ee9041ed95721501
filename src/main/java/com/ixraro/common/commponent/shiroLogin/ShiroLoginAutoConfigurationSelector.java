/*
 * Deferred import selector that always returns ShiroLoginAutoConfiguration, so that class is
 * processed after the regular configuration classes.
 */
package com.ixraro.common.commponent.shiroLogin;

import org.springframework.context.annotation.DeferredImportSelector;
import org.springframework.core.annotation.Order;
import org.springframework.core.type.AnnotationMetadata;

@Order
public class ShiroLoginAutoConfigurationSelector implements DeferredImportSelector {

    @Override
    public String[] selectImports(AnnotationMetadata importingClassMetadata) {
        return new String[]{ShiroLoginAutoConfiguration.class.getName()};
    }
}
