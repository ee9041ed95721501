/*
 * When ratelimit.enable is true, builds one advisor that wraps controller methods in
 * RateLimitMethodInterceptor, using the injected properties and whichever RateLimiterHandler bean
 * the context supplies.
 */
package com.ixraro.common.commponent.rateLimit;

import com.ixraro.common.api.AopOrderEnum;
import com.ixraro.common.commponent.rateLimit.RateLimiterHandler.Interface.RateLimiterHandler;

import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(RateLimiterProperties.class)
@ConditionalOnProperty(prefix = "ratelimit", name = "enable", havingValue = "true")
public class RateLimiterAutoConfigration {
    /**
     * Matches public methods with any return type and arguments declared directly in the
     * controller package; the single dot excludes its subpackages.
     */
    private final String POINT_CUT = "execution(public * com.ixraro.web.layer.controller.*.*(..))";

    @Autowired
    RateLimiterProperties rateLimiterProperties;
    @Autowired
    RateLimiterHandler rateLimiterHandler;

    @Bean
    public DefaultPointcutAdvisor rateLimitPointCutAdvice() {
        AspectJExpressionPointcut pointcut = new AspectJExpressionPointcut();
        pointcut.setExpression(POINT_CUT);
        DefaultPointcutAdvisor advisor = new DefaultPointcutAdvisor();
        advisor.setPointcut(pointcut);
        advisor.setAdvice(new RateLimitMethodInterceptor(rateLimiterProperties,rateLimiterHandler));
        // The AopOrderEnum order fixes where rate limiting runs relative to other advisors on the
        // same methods.
        advisor.setOrder(AopOrderEnum.RATELIMIT.getOrder());
        return advisor;
    }
}
