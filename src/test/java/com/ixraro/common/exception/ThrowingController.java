package com.ixraro.common.exception;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * Throws the exception stored under the given name; outside the guarded controller package.
 */
@RestController
public class ThrowingController {
    static final Map<String, RuntimeException> THROWN = new LinkedHashMap<>();

    @GetMapping("/throw/{name}")
    public String raise(@PathVariable String name) {
        throw THROWN.get(name);
    }
}
