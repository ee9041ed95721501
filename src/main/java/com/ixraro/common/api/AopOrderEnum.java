/*
 * Ranks the AOP advisors; each order value goes to Spring, where a lower number wraps the call
 * further out.
 */
package com.ixraro.common.api;

/**
 * AOP切面排序
 */
public enum AopOrderEnum {
    LOG(500,"日志切面"),
    FLOWMONITOR(400,"流量监控切面"),
    IDEMPOTENT(200, "幂等切面"),
    SHIRO(100, "单点登录切面"),
    RATELIMIT(10, "限流切面");
    AopOrderEnum(int order,String name){
        this.order=order;
        this.name=name;
    }
    private int order;
    private String name;

    public int getOrder() {
        return order;
    }
}
