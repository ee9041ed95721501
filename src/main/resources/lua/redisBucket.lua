-- Redis令牌桶，规则同TokenBucketHandler，所有实例共用一个桶
-- KEYS[1] 桶状态的key，KEYS[2] 桶大小，ARGV[1] 每个令牌的毫秒数，ARGV[2] 当前毫秒
local size = tonumber(KEYS[2])
local rate = tonumber(ARGV[1])
local now = tonumber(ARGV[2])
local bucket = redis.call('hmget', KEYS[1], 'permits', 'lastRefillTime')
local permits = tonumber(bucket[1])
local lastRefillTime = tonumber(bucket[2])
-- 新桶半满
if permits == nil then
    permits = math.floor(size / 2)
    lastRefillTime = now
end
-- 按整数个令牌填充，余下的时间计入下一个令牌
local newTokens = math.floor((now - lastRefillTime) / rate)
if newTokens > 0 then
    permits = math.min(permits + newTokens, size)
    lastRefillTime = lastRefillTime + newTokens * rate
end
local result = 0
if permits >= 1 then
    permits = permits - 1
    result = 1
end
redis.call('hmset', KEYS[1], 'permits', permits, 'lastRefillTime', string.format('%d', lastRefillTime))
return result
