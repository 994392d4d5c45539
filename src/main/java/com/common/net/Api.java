package com.common.net;

/**
 * Marker for Retrofit service interfaces created through NetManager.createApi.
 */
public interface Api {
}
