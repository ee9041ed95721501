/*
 * Enables transaction management, registers mapper interfaces from the two listed packages, and
 * supplies the pagination interceptor that MyBatis-Plus uses for paged queries.
 */
package com.ixraro.common.config;

import com.baomidou.mybatisplus.extension.plugins.PaginationInterceptor;
import com.baomidou.mybatisplus.extension.plugins.pagination.optimize.JsqlParserCountOptimize;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@Configuration
@EnableTransactionManagement
@MapperScan(basePackages = {"com.ixraro.web.layer.mapper","com.ixraro.web.netty.blackList.mapper"})
public class MybatisPlusConfig {
    /**
     * 分页插件
     */
    @Bean
    public PaginationInterceptor paginationInterceptor() {
        // A single interceptor instance becomes the bean, and its count parser is replaced before
        // the container receives it.
        PaginationInterceptor pagination = new PaginationInterceptor();
        // 开启 count 的 join 优化,只针对部分 left join
        pagination.setCountSqlParser(new JsqlParserCountOptimize(true));
        return pagination;
    }
}
