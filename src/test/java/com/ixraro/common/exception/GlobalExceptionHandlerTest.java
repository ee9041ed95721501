/*
 * Checks how the global exception handler turns each exception into a CommonResult: expect()
 * places the exception in ThrowingController's static field, calls /throw and compares code and
 * message. The shared static field means these calls must stay sequential.
 */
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

    void expect(RuntimeException thrown, long code, String message) throws Exception {
        ThrowingController.thrown = thrown;
        mockMvc.perform(get("/throw"))
                .andExpect(jsonPath("$.code").value(code))
                .andExpect(jsonPath("$.message").value(message));
    }

    @Test
    void mapsEachExceptionToItsResult() throws Exception {
        expect(new ApiException(ResultCode.NOPUMP), 4006, "泵不存在");
        // Without an IErrorCode, ApiException is answered with 500 and its own message.
        expect(new ApiException("出错了"), 500, "出错了");
        expect(new AuthorizationException(), 403, "没有相关权限");
        // AuthenticationException shares the 403 of AuthorizationException, while the more
        // specific Shiro subclasses below each get their own code and message.
        expect(new AuthenticationException(), 403, "没有相关权限");
        expect(new AccountException(), 401, "登录已失效，请重新登录");
        expect(new UnauthorizedException(), 500, "未授权");
        expect(new UnauthenticatedException(), 500, "未认证");
    }
}
