/*
 * Reads the current servlet request from Spring's thread-bound request context and classifies the
 * caller by its User-Agent header.
 */
package com.ixraro.common.utils;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Request 帮助类
 */
public class WebUtils {

    /**
     * 获取RequestAttributes
     *
     * @return RequestAttributes
     */
    public static ServletRequestAttributes getServletRequestAttributes() {
        // RequestContextHolder yields null when no request is bound to the current thread, so
        // callers must run inside request handling.
        return (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
    }

    /**
     * 获取request请求
     */
    public static HttpServletRequest getRequest() {
        return getServletRequestAttributes().getRequest();
    }
    /**
     * 获取userAgent
     */
    public static String getUserAgent() {
        String agent = getRequest().getHeader("user-agent");
        if (agent == null) {
            return null;
        }
        // Phone is checked first, so an agent that contains both markers is reported as Phone; a
        // missing header or one with neither marker gives null.
        if (agent.contains("IxraRoPhone")) {
            return "Phone";
        }
        if (agent.contains("IxraRoPad")) {
            return "Pad";
        }
       return null;
    }
}
