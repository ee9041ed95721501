/*
 * Builds the advisor that routes every method annotated with @Idempotent through an
 * IdempotentMethodInterceptor, handing it the injected RedisService. At order 200 it runs inside
 * orders 10 and 100 and outside 400 and 500, so a rejected duplicate never reaches the flow
 * counter.
 */
package com.ixraro.common.commponent.idempotent;

import com.ixraro.common.api.AopOrderEnum;
import com.ixraro.common.redis.RedisService;

import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;

public class IdempotentAutoConfiguration {

    private final String POINT_CUT = "@annotation(com.ixraro.common.commponent.idempotent.annotation.Idempotent)";

    /**
     * Registered only when RedisService is on the classpath.
     */
    @Bean
    @ConditionalOnClass(value = {RedisService.class})
    public DefaultPointcutAdvisor repeatSubmitPointCutAdvice(RedisService redisService) {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(POINT_CUT);
        DefaultPointcutAdvisor advisor = new DefaultPointcutAdvisor();
        advisor.setPointcut(pointcut);
        advisor.setAdvice(new IdempotentMethodInterceptor(redisService));
        advisor.setOrder(AopOrderEnum.IDEMPOTENT.getOrder());
        return advisor;
    }

}
