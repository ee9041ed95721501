package com.ixraro.common.exception;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Throws what the test sets; outside the guarded controller package.
 */
@RestController
public class ThrowingController {
    static RuntimeException thrown;

    @GetMapping("/throw")
    public String raise() {
        throw thrown;
    }
}
