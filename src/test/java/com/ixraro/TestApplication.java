package com.ixraro;

import com.ixraro.common.commponent.flowMonitor.annotation.EnableFlowMonitor;
import com.ixraro.common.commponent.idempotent.annotation.EnableIdempotent;
import com.ixraro.common.commponent.rateLimit.annotation.EnableRateLimit;
import com.ixraro.common.commponent.shiroLogin.annotation.EnableWebShiro;

import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The host application of the tests, with all four guards on.
 */
@SpringBootApplication
@EnableRateLimit
@EnableIdempotent
@EnableWebShiro
@EnableFlowMonitor
public class TestApplication {
}
