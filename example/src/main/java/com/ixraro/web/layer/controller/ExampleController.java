/*
 * Gives the example host four endpoints that show the guards and error handling at work: a plain
 * greeting, a submit call behind @Idempotent, a call that always fails with ApiException, and a
 * view of the flow monitor's per-endpoint counters.
 */
package com.ixraro.web.layer.controller;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.api.ResultCode;
import com.ixraro.common.commponent.idempotent.annotation.Idempotent;
import com.ixraro.common.config.MvcConfig;
import com.ixraro.common.entity.MvcEntity;
import com.ixraro.common.exception.ApiException;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ExampleController {

    @GetMapping("/hello")
    public CommonResult<String> hello() {
        return CommonResult.success("hello");
    }

    @Idempotent
    @PostMapping("/submit")
    public CommonResult<String> submit() {
        return CommonResult.success("submitted");
    }

    @GetMapping("/pump")
    public CommonResult<String> pump() {
        // The exception handler answers this with NOPUMP's code and message, which
        // GlobalExceptionHandlerTest pins at 4006.
        throw new ApiException(ResultCode.NOPUMP);
    }

    @GetMapping("/flow")
    public CommonResult<Map<MvcEntity, AtomicInteger>> flow() {
        return CommonResult.success(MvcConfig.URLMAP);
    }
}
