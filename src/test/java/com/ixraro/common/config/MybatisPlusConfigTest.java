/*
 * Checks that paging through ItemMapper works, with the total counted over all rows and the
 * records cut to the page size.
 */
package com.ixraro.common.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.ixraro.web.layer.mapper.ItemMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
@AutoConfigureMockMvc
class MybatisPlusConfigTest {
    @Autowired
    ItemMapper itemMapper;

    @Test
    void selectPageCountsAllAndReturnsOnePage() {
        // Page 1 of size 2 with a null wrapper, so no filter: the three item rows give total 3 and
        // two records.
        Page<ItemMapper.Item> page = itemMapper.selectPage(new Page<>(1, 2), null);
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getRecords().size());
    }
}
