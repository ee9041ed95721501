/*
 * Builds a Spring AOP advisor that applies a FlowMonitorMethodInterceptor to every public method
 * of classes directly in the web controller package, ordered at 400 from AopOrderEnum.
 */
package com.ixraro.common.commponent.flowMonitor;

import com.ixraro.common.api.AopOrderEnum;
import com.ixraro.common.redis.RedisService;

import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;

public class FlowMonitorAutoConfiguration {

    /**
     * The .* after controller matches classes in that package only, not in its subpackages.
     */
    private final String POINT_CUT = "execution(public * com.ixraro.web.layer.controller.*.*(..))";

    @Bean
    @ConditionalOnClass(value = {RedisService.class})
    public DefaultPointcutAdvisor flowMonitorPointCutAdvice(RedisService redisService) {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(POINT_CUT);
        DefaultPointcutAdvisor advisor = new DefaultPointcutAdvisor();
        advisor.setPointcut(pointcut);
        advisor.setAdvice(new FlowMonitorMethodInterceptor());
        advisor.setOrder(AopOrderEnum.FLOWMONITOR.getOrder());
        return advisor;
    }

}
