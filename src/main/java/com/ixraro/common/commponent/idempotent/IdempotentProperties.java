/*
 * Binds idempontent.expire, a time in milliseconds defaulting to 30*60*1000 = 1,800,000, i.e. 30
 * minutes.
 */
package com.ixraro.common.commponent.idempotent;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "idempontent")
public class IdempotentProperties {
    /**
     * 单位 毫秒
     */
    private long expire = 30 * 60 * 1000L;
}
