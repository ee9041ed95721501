package com.ixraro.common.exception;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.ixraro.common.api.ResultCode;

import org.apache.shiro.authc.AccountException;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.UnauthenticatedException;
import org.apache.shiro.authz.UnauthorizedException;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class GlobalExceptionHandlerTest {
    @Autowired
    MockMvc mockMvc;

    @Test
    void mapsEachExceptionToItsResult() throws Exception {
        ThrowingController.THROWN.put("code", new ApiException(ResultCode.NOPUMP));
        ThrowingController.THROWN.put("message", new ApiException("出错了"));
        ThrowingController.THROWN.put("authorization", new AuthorizationException());
        ThrowingController.THROWN.put("authentication", new AuthenticationException());
        ThrowingController.THROWN.put("account", new AccountException());
        ThrowingController.THROWN.put("unauthorized", new UnauthorizedException());
        ThrowingController.THROWN.put("unauthenticated", new UnauthenticatedException());
        Object[][] expected = {
                {4006, "泵不存在"}, {500, "出错了"}, {403, "没有相关权限"}, {403, "没有相关权限"},
                {401, "登录已失效，请重新登录"}, {500, "未授权"}, {500, "未认证"}};
        int i = 0;
        for (String name : ThrowingController.THROWN.keySet()) {
            mockMvc.perform(get("/throw/" + name))
                    .andExpect(jsonPath("$.code").value(expected[i][0]))
                    .andExpect(jsonPath("$.message").value(expected[i++][1]));
        }
    }
}
