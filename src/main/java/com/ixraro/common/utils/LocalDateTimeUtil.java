/*
 * Converts an epoch timestamp to local time in the system zone and picks the unit from the digit
 * count.
 */
package com.ixraro.common.utils;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * @Description 时间戳、LocalDateTime工具类
 */
public class LocalDateTimeUtil {

    public  static LocalDateTime longToLocalTime(Long time){
        LocalDateTime dateTime=null;
        // 13 digits means milliseconds and 10 means seconds, so 1700000000 is read as seconds; any
        // other length returns null.
        if(13==time.toString().length()){
            dateTime =Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDateTime();
        }
        else if(10==time.toString().length()){
            dateTime = Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDateTime();
        }
        return dateTime;

    }
}
