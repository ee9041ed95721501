package com.ixraro.web.layer.controller;

import com.ixraro.common.api.CommonResult;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Left out of the login check by its pointcut.
 */
@RestController
public class BusLoginController {
    @PostMapping("/login")
    public CommonResult<String> login() {
        return CommonResult.success("login");
    }
}
