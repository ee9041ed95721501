/*
 * Creates the shared Alibaba Cloud client for push calls. base must run before subclasses use
 * client, which stays null until then and is replaced on every call.
 */
package com.ixraro.common.push;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

public class BasePush {
    protected static DefaultAcsClient  client;
    public static void base () throws Exception {
        //初始化client需要的几个参数
        //替换成你的AK
        final String accessKeyId = "YOUR_ACCESS_KEY_ID";
        final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

        final String region = "cn-hangzhou";
        IClientProfile profile = DefaultProfile.getProfile(region,accessKeyId,accessKeySecret);
        client = new DefaultAcsClient(profile);

    }

}
