/*
 * Collects constants shared across the application: default account values, user and resource type
 * codes, password hashing iterations, log file locations, netty and push settings, and Redis key
 * prefixes and patterns.
 */
package com.ixraro.common.utils;

public class ConstastUtils {

    /**
     * 默认的用户密码
     */
    public static final String USER_DEFAULT_PWD = "123456";

    /**
     * 可用的
     */
    public static final Object AVAILABLE_TRUE = 1;

    /**
     * 不可用的
     */
    public static final Object AVAILABLE_FALSE = 0;

    /**
     * 菜单类型
     */
    public static final String TYPE_MENU = "menu";

    /**
     * 权限类型
     */
    public static final String TYPE_PERMISSION = "permission";


    /**
     * 用户类型--超级管理员
     */
    public static final Integer USER_TYPE_SUPER = 0;

    /**
     * 用户类型--普通用户
     */
    public static final Integer USER_TYPE_NORMAL = 1;

    /**
     * 加密时迭代的次数
     */
    public static final Integer HASHITERATIONS = 2;

    /**
     * The value is computed in int arithmetic and then widened to long: 10 * 1024 * 1024 =
     * 10,485,760.
     */
    public static final long LOG_MAX_MEMEORY = 10 * 1024 * 1024;
    /**
     * These path prefixes read user.dir once, when the class is initialized, so a later change to
     * that property does not affect them.
     */
    public static final String LOG_PATH = System.getProperty("user.dir") + "/mylog/log.";
    public static final String LINE = String.format("%" + 70 + "s", "").replace("", "-");

    /**
     * netty相关
     */
    public static final String KEYS = "YOUR_16_BYTE_KEY";
    public static final String IDEMPOTENTTOKEN = "IdempotentToken";
    public static final String REDISBUCKETT = "redisBucket";
    public static final String NETTY_LOG_PATH = System.getProperty("user.dir") + "/mylog/nettylog.";

    public static final String PHONE_APP_KEY = "YOUR_PHONE_APP_KEY";
    public static final String PAD_APP_KEY ="YOUR_PAD_APP_KEY";
    public static final String ACCESSKEYID="YOUR_ACCESS_KEY_ID";
    public static final String ACCESSKEYSECRET="YOUR_ACCESS_KEY_SECRET";
    public static final String REGIONID="cn-hangzhou";
    public static final String CGLIBOBJ="$$Enhancer";
    public static final String PUSH_PATH = System.getProperty("user.dir") + "/myLog/pushlog.";

    /**
     * Redis相关
     */
    public static final String REDIS_PREFIX_LOGIN = "login_token_%s";
    /**
     * Each prefix is followed by a user or session key when a Redis key is built.
     */
    public static final String REDIS_AUTH_CODE = "portal:authCode:";
    public static final String REDIS_USER_CODE = "portal:user:";
    public static final String REDIS_SESSION_CODE = "shiro:session:";
    /**
     * This holds only the length of the expiry; its unit comes from the call that receives it, for
     * example RedisService.expire, which takes seconds.
     */
    public static final long REDIS_EXPIRE = 36000L;
    /**
     * These patterns end in login_token_*, so they match every ID that ShiroSessionIdGenerator
     * creates under these prefixes.
     */
    public static final String REDIS_SESSION_CODE_ALL = "shiro:session:login_token_*";
    public static final String REDIS_USER_CODE_ALL = "portal:user:login_token_*";
    public static final String ROUTING_KEY="hospital.";
    public static final String EXCHANGE_NAME="amq.direct";
    public static final String REDIS_CODE_ALL="*";
    /**
     * Netty端口号
     */
    public static final Integer NETTY_PORT = 7001;
}
