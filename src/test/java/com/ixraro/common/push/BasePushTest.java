/*
 * Checks that calling BasePush.base() leaves the static client field set, without Spring.
 */
package com.ixraro.common.push;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

class BasePushTest {
    @Test
    void baseMakesClient() throws Exception {
        BasePush.base();
        assertNotNull(BasePush.client);
    }
}
