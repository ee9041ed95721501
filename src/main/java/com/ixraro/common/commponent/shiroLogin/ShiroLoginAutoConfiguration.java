/*
 * Builds an advisor that runs ShiroLoginMethodInterceptor around every public method of classes in
 * the controller package, except BusLoginController. The class has no @Configuration annotation
 * and is loaded through ShiroLoginAutoConfigurationSelector.
 */
package com.ixraro.common.commponent.shiroLogin;

import com.ixraro.common.api.AopOrderEnum;
import com.ixraro.common.redis.RedisService;

import org.springframework.aop.aspectj.AspectJExpressionPointcut;
import org.springframework.aop.support.DefaultPointcutAdvisor;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;

/**
 * shirotoken拦截器
 *
 */
public class ShiroLoginAutoConfiguration {

    // 切入点 Controller 层 httpServletRequest
    private final String POINT_CUT = "execution(public * com.ixraro.web.layer.controller.*.*(..)) && !execution(public * com.ixraro.web.layer.controller.BusLoginController.*(..))";

    /**
     * Created only when RedisService is on the classpath; AopOrderEnum.SHIRO sets where this check
     * runs relative to other advisors on the same methods.
     */
    @Bean
    @ConditionalOnClass(value = {RedisService.class})
    public DefaultPointcutAdvisor submitPointCutAdvice(RedisService redisService) {
        AspectJExpressionPointcut aspectJExpressionPointcut = new AspectJExpressionPointcut();
        aspectJExpressionPointcut.setExpression(POINT_CUT);
        DefaultPointcutAdvisor defaultPointcutAdvisor = new DefaultPointcutAdvisor();
        defaultPointcutAdvisor.setPointcut(aspectJExpressionPointcut);
        defaultPointcutAdvisor.setAdvice(new ShiroLoginMethodInterceptor(redisService));
        defaultPointcutAdvisor.setOrder(AopOrderEnum.SHIRO.getOrder());
        return defaultPointcutAdvisor;
    }

}
