/*
 * Wraps a reply payload with a numeric code and message; the static factories take both from
 * ResultCode or an IErrorCode, and each failure factory leaves data null.
 */
package com.ixraro.common.api;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 通用返回对象，Spring MVC 以 JSON 写出
 */
@Getter
@AllArgsConstructor
public class CommonResult<T> {
    private long code;
    private String message;
    private T data;

    public static <T> CommonResult<T> success(T data) {
        // Code and message come from SUCCESS, whose code the guard tests read as 200.
        return new CommonResult<T>(ResultCode.SUCCESS.getCode(), ResultCode.SUCCESS.getMessage(), data);
    }

    public static <T> CommonResult<T> failed(IErrorCode errorCode) {
        return new CommonResult<T>(errorCode.getCode(), errorCode.getMessage(), null);
    }

    /**
     * Carries the code of FAILED with the given message.
     */
    public static <T> CommonResult<T> failed(String message) {
        return new CommonResult<T>(ResultCode.FAILED.getCode(), message, null);
    }

    public static <T> CommonResult<T> unauthorized() {
        return failed(ResultCode.UNAUTHORIZED);
    }
}
