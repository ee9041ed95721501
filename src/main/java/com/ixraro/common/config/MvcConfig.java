/*
 * Builds a static registry of every request-mapped controller method once the configuration bean
 * starts. init calls fillAllUrl after injection; fillAllUrl reads all handler methods from the
 * request mapping bean, turns each into an MvcEntity of method name, controller class, HTTP
 * methods and URL patterns, and stores it in URLMAP with a counter starting at zero.
 */
package com.ixraro.common.config;

import com.ixraro.common.entity.MvcEntity;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Configuration
public class MvcConfig {
    /**
     * Static, so one map is shared by every user of the class; it is a plain HashMap with no
     * locking of its own.
     */
    public static final Map<MvcEntity, AtomicInteger> URLMAP = new HashMap<MvcEntity, AtomicInteger>();

    @Autowired
    WebApplicationContext webApplicationContext;
    public static final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();

    @PostConstruct
    public void init(){
        fillAllUrl();
    }
    public void fillAllUrl(){
        RequestMappingHandlerMapping mapping
                = webApplicationContext.getBean(RequestMappingHandlerMapping.class);
        Map<RequestMappingInfo, HandlerMethod> handlerMethods = mapping.getHandlerMethods();
        handlerMethods.forEach((requestMappingInfo,handlerMethod)->{
            // HTTP methods come from the set's text form with the brackets stripped, so a set of
            // GET and POST becomes "GET, POST", and a mapping with no method restriction gives an
            // empty string.
            MvcEntity mvcEntity = new MvcEntity(
                    handlerMethod.getMethod().getName(),
                    handlerMethod.getBeanType().getName(),
                    requestMappingInfo.getMethodsCondition().getMethods().
                                    toString().replaceAll("\\[","").replaceAll("\\]",""),
                    requestMappingInfo.getPatternsCondition().toString()
                    );
            Api api = handlerMethod.getBeanType().getAnnotation(Api.class);
            ApiOperation apiOperation = handlerMethod.getMethod().getAnnotation(ApiOperation.class);
            // A description is set only when the controller class has @Api and the method has
            // @ApiOperation, joined as description:value.
            if(api!=null && apiOperation!=null)
                mvcEntity.setDescription(api.description()+ ":"+ apiOperation.value());
            URLMAP.put(mvcEntity,new AtomicInteger(0));
        });
    }

}
