/*
 * Boots the example host as a Spring Boot application with the rate limit, idempotency, web login
 * and flow monitor guards enabled, and main hands its arguments to Spring, which builds the
 * context and serves the controllers.
 */
package com.ixraro;

import com.ixraro.common.commponent.flowMonitor.annotation.EnableFlowMonitor;
import com.ixraro.common.commponent.idempotent.annotation.EnableIdempotent;
import com.ixraro.common.commponent.rateLimit.annotation.EnableRateLimit;
import com.ixraro.common.commponent.shiroLogin.annotation.EnableWebShiro;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * A host application with all four guards on; scanning com.ixraro finds the library's beans.
 */
@SpringBootApplication
@EnableRateLimit
@EnableIdempotent
@EnableWebShiro
@EnableFlowMonitor
public class ExampleApplication {
    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
