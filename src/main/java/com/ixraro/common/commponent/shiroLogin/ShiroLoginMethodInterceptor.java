/*
 * Around advice for controller calls that checks the Authorization header against Redis. A value
 * under the shiro session key lets the call proceed. If only the portal user key exists, that key
 * is deleted and an OCCUPIED failure is returned. Otherwise an unauthorized result is returned,
 * and the controller method does not run.
 */
package com.ixraro.common.commponent.shiroLogin;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.api.ResultCode;
import com.ixraro.common.redis.RedisService;

import javax.servlet.http.HttpServletRequest;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Description: 拦截校验token是否存在
 */
public class ShiroLoginMethodInterceptor implements MethodInterceptor {

    private RedisService redisService;

    public ShiroLoginMethodInterceptor(RedisService redisService) {
        this.redisService = redisService;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        // 获取header
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        // Must run on a thread bound to an HTTP request; otherwise getRequestAttributes returns
        // null.
        HttpServletRequest request = attributes.getRequest();
        String authorization = request.getHeader("Authorization");
        // 分别拼接shiro会话和portal用户在redis中的key
        String sessionRedisToken = "shiro:session:" + authorization;
        String portalRedisToken = "portal:user:" + authorization;
        String loginToken = redisService.get(sessionRedisToken);

        if (loginToken != null) {
            return invocation.proceed();
        } else {
            // portal中存在而shiro会话中没有，视为被顶号，删除portal中的token
            if (redisService.get(portalRedisToken) != null && loginToken == null) {
                // Removing the portal key means a later call with the same token gets unauthorized
                // rather than OCCUPIED.
                redisService.remove(portalRedisToken);
                return CommonResult.failed(ResultCode.OCCUPIED);
            }
        }
        return CommonResult.unauthorized();
    }


}
