package com.ixraro.common.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Key of MvcConfig.URLMAP. FlowMonitorMethodInterceptor looks it up with only methodName,
 * className and operation set, so equality uses those three alone.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(of = {"methodName", "className", "operation"})
public class MvcEntity {
    private String methodName;
    private String className;
    private String operation;
    private String url;
    private String description;

    public MvcEntity(String methodName, String className, String operation, String url) {
        this.methodName = methodName;
        this.className = className;
        this.operation = operation;
        this.url = url;
    }
}
