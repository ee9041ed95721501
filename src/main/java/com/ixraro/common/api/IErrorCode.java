/*
 * Contract for an error: a numeric code paired with a display message.
 */
package com.ixraro.common.api;

/**
 * 封装API的错误码
 */
public interface IErrorCode {
    long getCode();

    String getMessage();
}
