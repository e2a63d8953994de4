package cachekey;

import java.security.MessageDigest;

/** Adds an option's value to a cache key's digest; keyBytes are the option's key. */
public interface KeyDigestUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
