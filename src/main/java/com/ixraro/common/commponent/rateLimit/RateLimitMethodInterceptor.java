/*
 * Around-advice for rate limiting: each intercepted call asks the handler for one permit and
 * either proceeds into the real method or returns a BUSY failure instead.
 */
package com.ixraro.common.commponent.rateLimit;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.api.ResultCode;
import com.ixraro.common.commponent.rateLimit.RateLimiterHandler.Interface.RateLimiterHandler;

import lombok.Data;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

@Data
public class RateLimitMethodInterceptor implements MethodInterceptor {
    RateLimiterProperties rateLimiterProperties;
    RateLimiterHandler rateLimiterHandler;

    public RateLimitMethodInterceptor(RateLimiterProperties rateLimiterProperties, RateLimiterHandler rateLimiterHandler) {
        this.rateLimiterProperties = rateLimiterProperties;
        this.rateLimiterHandler = rateLimiterHandler;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // 跳过CGLIB增强的代理类，不做限流
        if (invocation.getThis().getClass().getName().contains("$$Enhancer")) {
            return invocation.proceed();
        }
        // With the Redis handler this call may block up to the configured wait time before
        // answering.
        if (rateLimiterHandler.acquire()) {
            return invocation.proceed();
        }
        // Returned in place of the method's own value, with no exception thrown, so the caller
        // receives an ordinary failure result.
        return CommonResult.failed(ResultCode.BUSY);
    }
}
