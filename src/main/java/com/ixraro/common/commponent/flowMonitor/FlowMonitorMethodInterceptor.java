/*
 * Counts controller calls per class, method and HTTP verb. invoke takes the current servlet
 * request, getMvcEntity builds the lookup key from the invocation and request, and logFlow bumps
 * the matching counter in the shared MvcConfig.URLMAP before the call proceeds.
 */
package com.ixraro.common.commponent.flowMonitor;

import com.ixraro.common.config.MvcConfig;
import com.ixraro.common.entity.MvcEntity;

import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class FlowMonitorMethodInterceptor implements MethodInterceptor{
    @Override
    public Object invoke(MethodInvocation methodInvocation) throws Throwable {
        // cglib不支持处理
        if (methodInvocation.getThis().getClass().getName().contains("$$Enhancer")) {
            return methodInvocation.proceed();
        }
        // Needs a thread bound to a servlet request, such as a controller call.
        ServletRequestAttributes attributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = attributes.getRequest();
        logFlow(methodInvocation,request);
        return methodInvocation.proceed();
    }



    private void logFlow(MethodInvocation methodInvocation, HttpServletRequest request) {
        MvcEntity mvcEntity = getMvcEntity(methodInvocation, request);
        // The read lock is shared, so concurrent requests count in parallel and are held off only
        // while the write side of the same lock is held.
        MvcConfig.LOCK.readLock().lock();
        try {
            MvcConfig.URLMAP.get(mvcEntity).getAndIncrement();
        } finally {
            MvcConfig.LOCK.readLock().unlock();
        }
    }

    private MvcEntity getMvcEntity(MethodInvocation methodInvocation, HttpServletRequest request) {
        Method method = methodInvocation.getMethod();
        String className = methodInvocation.getThis().getClass().getName();
        MvcEntity mvcEntity = new MvcEntity();
        mvcEntity.setMethodName(method.getName());
        mvcEntity.setClassName(className);
        mvcEntity.setOperation(request.getMethod());
        return mvcEntity;
    }
}
