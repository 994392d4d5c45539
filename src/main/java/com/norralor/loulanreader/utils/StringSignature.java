/*
 * A Glide cache key built from one string. The string's bytes feed the disk cache key, and its
 * equals and hashCode decide memory cache hits.
 */
package com.norralor.loulanreader.utils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide signature made of a string; a new string makes Glide skip its cached copy.
 */
public class StringSignature implements Key {
    private final String mSignature;

    public StringSignature(String signature) {
        mSignature = signature;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is Glide's Key charset, so equal strings always give the same bytes.
        messageDigest.update(mSignature.getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringSignature && mSignature.equals(((StringSignature) o).mSignature);
    }

    @Override
    public int hashCode() {
        return mSignature.hashCode();
    }
}
