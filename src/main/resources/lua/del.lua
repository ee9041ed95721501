-- 删除幂等token：KEYS[1]存在时删除并返回1，不存在返回0，每个token只放行一次
return redis.call('del', KEYS[1])
