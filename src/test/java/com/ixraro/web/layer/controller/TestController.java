/*
 * Gives the guard tests three endpoints whose only work is to bump the static REACHED counter and
 * return its new value, so a test compares the counter before and after to learn how many calls
 * got through.
 */
package com.ixraro.web.layer.controller;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.commponent.idempotent.annotation.Idempotent;

import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Counts the calls that reach it, so a test sees what the guards let through.
 */
@RestController
public class TestController {
    public static final AtomicInteger REACHED = new AtomicInteger();

    @GetMapping("/hello")
    public CommonResult<Integer> hello() {
        return CommonResult.success(REACHED.incrementAndGet());
    }

    @Idempotent
    @PostMapping("/submit")
    public CommonResult<Integer> submit() {
        return CommonResult.success(REACHED.incrementAndGet());
    }

    /**
     * enable = false switches the idempotency check off, so repeated calls need no token.
     */
    @Idempotent(enable = false)
    @PostMapping("/submitFree")
    public CommonResult<Integer> submitFree() {
        return CommonResult.success(REACHED.incrementAndGet());
    }
}
