/*
 * Unchecked exception carrying an optional IErrorCode whose message becomes the exception message;
 * a message-only instance keeps a null code, which the handler answers with 500.
 */
package com.ixraro.common.exception;

import com.ixraro.common.api.IErrorCode;

/**
 * 自定义API异常，由GlobalExceptionHandler处理
 */
public class ApiException extends RuntimeException {
    /**
     * Null when built from a message alone.
     */
    private IErrorCode errorCode;

    public ApiException(IErrorCode errorCode) {
        super(errorCode.getMessage());
        this.errorCode = errorCode;
    }

    public ApiException(String message) {
        super(message);
    }

    public IErrorCode getErrorCode() {
        return errorCode;
    }
}
