/*
 * Turns exceptions thrown from any controller into a CommonResult body. API errors keep their own
 * code or message. Shiro authorization and authentication failures map to FORBIDDEN, and account
 * failures map to UNAUTHORIZED. The unauthorized and unauthenticated cases get fixed text
 * messages.
 */
package com.ixraro.common.exception;

import com.ixraro.common.api.CommonResult;
import com.ixraro.common.api.ResultCode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authc.AccountException;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authz.AuthorizationException;
import org.apache.shiro.authz.UnauthenticatedException;
import org.apache.shiro.authz.UnauthorizedException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandler {
    /**
     * 处理自定义的API异常
     */
    @ResponseBody
    @ExceptionHandler(value = ApiException.class)
    public CommonResult handle(ApiException e) {
        // An explicit error code takes priority; the message is used only when no code was set.
        if (e.getErrorCode() != null) {
            return CommonResult.failed(e.getErrorCode());
        }
        return CommonResult.failed(e.getMessage());
    }


    //权限不足
    @ResponseBody
    @ExceptionHandler(value = AuthorizationException.class)
    public CommonResult defaultErrorHandler(){
        return CommonResult.failed(ResultCode.FORBIDDEN);
    }
    //Shiro获取主体Subject失败、权限验证失败
    @ResponseBody
    @ExceptionHandler(value = AuthenticationException.class)
    public CommonResult shiroAuthHandler(){
        // AccountException is a subclass of AuthenticationException, and Spring picks the closest
        // matching handler, so account failures reach shiroAccoundHandler instead of this one.
        return CommonResult.failed(ResultCode.FORBIDDEN);
    }
    //登录失败
    @ResponseBody
    @ExceptionHandler(value = AccountException.class)
    public CommonResult shiroAccoundHandler(){
        return CommonResult.failed(ResultCode.UNAUTHORIZED);
    }
    /**
     * UnauthorizedException extends AuthorizationException, so this more specific handler takes
     * precedence over defaultErrorHandler and returns text instead of FORBIDDEN.
     */
    @ExceptionHandler({UnauthorizedException.class })
    @ResponseBody
    public CommonResult defaultAuthorizedExceptionHandler(HttpServletRequest request,
                                                                        HttpServletResponse response, Exception e) {
        return CommonResult.failed("未授权");
    }
    /**
     * UnauthenticatedException is also an AuthorizationException subtype and likewise overrides
     * the FORBIDDEN handler.
     */
    @ExceptionHandler({UnauthenticatedException.class})
    @ResponseBody
    public CommonResult defaultAuthenticatedExceptionHandler(HttpServletRequest request,
                                                               HttpServletResponse response, Exception e) {
        return CommonResult.failed("未认证");
    }


}
