/*
 * Gives each Shiro session an ID made of a random UUID after the prefix login_token_, the same
 * format as ConstastUtils.REDIS_PREFIX_LOGIN.
 */
package com.ixraro.common.shiro;

import java.io.Serializable;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.JavaUuidSessionIdGenerator;
import org.apache.shiro.session.mgt.eis.SessionIdGenerator;

public class ShiroSessionIdGenerator implements SessionIdGenerator {
    @Override
    public Serializable generateId(Session session) {
        Serializable jUuid = new JavaUuidSessionIdGenerator().generateId(session);
        return String.format("login_token_%s",jUuid);
    }
}
