/*
 * Holds shared constants: exchange names for each cloud service, a pump family flag, and the
 * online and offline status codes for breath messages.
 */
package com.ixraro.common.constant;

public final class CommonConstant {
    /**
     * 呼吸参数微服务交换机
     */
    public static final String QUEUE_BREATH = "cloud.breath";

    /**
     * 医院信息微服务交换机
     */
    public static final String QUEUE_HOSPITAL = "cloud.hospital";

    /**
     * 患者信息微服务交换机
     */
    public static final String QUEUE_PATIENT = "cloud.patient";

    /**
     * 输液泵微服务交换机
     */
    public static final String QUEUE_PUMP = "cloud.pump";
    /**
     * 输液泵评分微服务交换机
     */
    public static final String QUEUE_ANALGESICSCORE = "cloud.analgesicScore";

    /**
     * 配置微服务交换机
     */
    public static final String QUEUE_CONFIG = "cloud.config";

    public static final Boolean PUMP_FAMILY = false;
    /**
     * These status codes are strings, so callers must compare them with equals against "1" and
     * "0", not as numbers.
     */
    public static final String MQBREATH_ONLINE="1";
    public static final String MQBREATH_OFFLINE="0";


}
