// Stand-in for the AWS WAF mobile SDK's class lookup (the SDK is not served): its helper classes are named by
// encoded table indexes that only the SDK's own decoder reads. No decoder is written here, so a lookup fails;
// the method cache its callers fill stays empty.
package com.amazonaws.waf.mobilesdk.d;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WAFToken {
    /** Reflected helper methods by call-site id. */
    public static final Map<Integer, Object> WAFConfiguration$ApplicationIntegrationURL = new ConcurrentHashMap<>();

    private WAFToken() {
    }

    /** The helper class at an encoded table position. */
    public static Object SDKError(int index, char key, int length) throws ClassNotFoundException {
        throw new ClassNotFoundException("WAF SDK helper class " + index + "/" + (int) key + "/" + length
                + " is named in the SDK's encoded table");
    }
}
