/*
 * Holds the app's shared constants, here only the default API address; the private constructor
 * blocks instances.
 */
package com.norralor.loulanreader.constant;

/**
 * App-wide constants.
 */
public final class Constant {
    /**
     * Default API base URL, used while no host is cached (CacheKey.API_HOST). It ends with "/"
     * so Retrofit resolves the relative paths of ApiService against it.
     */
    public static final String API_HOST = "http://api-host.example/";

    private Constant() {
    }
}
