/*
 * Compares LocalDateTime values by turning each into text, replacing the ISO T with a space, and
 * parsing the result with Hutool into a Date.
 */
package com.ixraro.common.utils;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import java.time.LocalDateTime;
import java.util.Date;

/**
 * @Description 判断两个针时间戳的差值
 */
public class DiffTimeUtils {
    /**
     * 计算两个时间差
     */
    public  Boolean pumpTimeDiff(LocalDateTime t1,LocalDateTime t2) {
        Date dateT1 = DateUtil.parse(t1.toString().replaceAll("T"," "));
        Date dateT2 = DateUtil.parse(t2.toString().replaceAll("T"," "));
        // Returns true when t1 is the same as or earlier than t2, and prints the outcome.
        if(dateT1.getTime()<=dateT2.getTime()){
            System.out.println("True,可插入数据库");
            return true;
        }
        else {
            System.out.println("False,不可插入数据库");
            return false;
        }

    }
    /**
     * 判断时间戳
     */
    public  Boolean pushTimeDiff(LocalDateTime t1,int range) {
        Date dateT1 = DateUtil.parse(t1.toString().replaceAll("T"," "));
        long between = DateUtil.between(dateT1, DateTime.now(), DateUnit.MINUTE);
        // between is the gap to now in whole minutes, so with range 5 a time 5 minutes old gives
        // true and one 6 minutes old gives false.
        if (between<=range){
            return true;
        }else {
            return false;
        }
    }
}
