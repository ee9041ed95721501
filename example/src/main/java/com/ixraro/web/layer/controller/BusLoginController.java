package com.ixraro.web.layer.controller;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.redis.RedisService;
import com.ixraro.common.shiro.ShiroSessionIdGenerator;
import com.ixraro.common.utils.ConstastUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the host's Shiro login: stores the session and portal keys the login check reads.
 * The login check leaves this controller out.
 */
@RestController
public class BusLoginController {
    @Autowired
    private RedisService redisService;

    @PostMapping("/login")
    public CommonResult<String> login() {
        String id = (String) new ShiroSessionIdGenerator().generateId(null);
        redisService.setAndExpire(ConstastUtils.REDIS_SESSION_CODE + id, id, ConstastUtils.REDIS_EXPIRE);
        redisService.setAndExpire(ConstastUtils.REDIS_USER_CODE + id, id, ConstastUtils.REDIS_EXPIRE);
        return CommonResult.success(id);
    }
}
