/*
 * Maps the item table to Item through MyBatis-Plus's BaseMapper, giving the paging test its
 * generic queries with no SQL written here.
 */
package com.ixraro.web.layer.mapper;

import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import lombok.Data;

/**
 * Found by the @MapperScan of MybatisPlusConfig.
 */
public interface ItemMapper extends BaseMapper<ItemMapper.Item> {
    @Data
    @TableName("item")
    class Item {
        private Long id;
        private String name;
    }
}
