/*
 * Fixed set of API result codes; each constant stores a numeric code and a Chinese message and
 * exposes them through IErrorCode, with values of 4000 and up used for domain cases such as
 * duplicate submission or a missing pump.
 */
package com.ixraro.common.api;

public enum ResultCode implements IErrorCode {
    SUCCESS(200,"操作成功"),
    FAILED(500,"操作失败"),
    VALIDATE_FAILED(404,"参数检验失败"),
    UNAUTHORIZED(401,"登录已失效，请重新登录"),
    FORBIDDEN(403,"没有相关权限"),
    NODATA(4000,"没有数据"),
    DUPLICATE(4001,"重复操作或该页面已经过期"),
    BUSY(4002,"系统繁忙，请稍后再试"),
    OCCUPIED(4003,"用户在其他设备上登录"),
    NOPATIENT(4005,"病人不存在"),
    NOPUMP(4006, "泵不存在");
    private long code;
    private String message;

    private ResultCode(final long code, final String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public long getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
