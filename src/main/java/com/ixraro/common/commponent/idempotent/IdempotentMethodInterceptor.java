/*
 * Rejects repeated submissions of @Idempotent methods using a per-request token. invoke reads the
 * IdempotentToken header from the current servlet request; a missing or empty token, or a Redis
 * script result other than 1 for TOKEN_AND_URL methods, returns a DUPLICATE CommonResult in place
 * of the method's own return value.
 */
package com.ixraro.common.commponent.idempotent;

import com.aliyuncs.utils.StringUtils;
import com.ixraro.common.api.CommonResult;
import com.ixraro.common.api.ResultCode;
import com.ixraro.common.commponent.idempotent.annotation.Idempotent;
import com.ixraro.common.redis.RedisService;

import java.lang.reflect.Method;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class IdempotentMethodInterceptor implements MethodInterceptor{

    private RedisService redisService;
    /**
     * Classpath path of the Lua script run by RedisService with the token as its only key.
     */
    private final String LUA="lua/del.lua";
    public IdempotentMethodInterceptor(RedisService redisService) {
        this.redisService=redisService;
    }

    @Override
    public Object invoke(MethodInvocation methodInvocation) throws Throwable {
        // cglib不支持处理
        if (methodInvocation.getThis().getClass().getName().contains("$$Enhancer")) {
            return methodInvocation.proceed();
        }

        Method method = methodInvocation.getMethod();
        if (method.isAnnotationPresent(Idempotent.class)) {
            Idempotent idempotent = method.getAnnotation(Idempotent.class);
            // With enable set to false the method runs unchecked.
            if (idempotent.enable()) {
                ServletRequestAttributes attributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
                HttpServletRequest request = attributes.getRequest();
                //GET和POST请求都校验
                    String token = request.getHeader("IdempotentToken");
                    // The header check covers every enabled type, so methods of other types also
                    // need a token even though they skip the script.
                    if (StringUtils.isEmpty(token)) {
                        return CommonResult.failed(ResultCode.DUPLICATE);
                    }

                    Idempotent.Type type = idempotent.type();
                    if (type == Idempotent.Type.TOKEN_AND_URL) {
                        Long result=redisService.runLua(LUA,Long.class,Collections.singletonList(token));
                        // Only a script result of 1 lets the call through; any other value is
                        // answered as a duplicate, so the script decides whether a token is
                        // accepted.
                        if(result==1){
                            return methodInvocation.proceed();
                        }else{
                            return CommonResult.failed(ResultCode.DUPLICATE);
                        }
                    }
            }
        }

        return methodInvocation.proceed();
    }

}
