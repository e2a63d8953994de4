/*
 * Gson factory that supplies a dedicated adapter for five model types and returns null for every
 * other type, which tells Gson to move on to its other factories.
 */
package com.amazonaws.waf.mobilesdk.e;

import com.amazonaws.waf.mobilesdk.b.SDKError;
import com.amazonaws.waf.mobilesdk.b.values;
import com.amazonaws.waf.mobilesdk.publicmodel.WAFConfiguration;
import com.amazonaws.waf.mobilesdk.publicmodel.getApplicationIntegrationURL;
import com.amazonaws.waf.mobilesdk.publicmodel.getMaxErrorTokenRefreshDelayMSec;
import com.amazonaws.waf.mobilesdk.publicmodel.getTokenRefreshDelaySec;
import com.amazonaws.waf.mobilesdk.publicmodel.getValue;
import com.amazonaws.waf.mobilesdk.publicmodel.isTokenNullOrEmpty;
import com.amazonaws.waf.mobilesdk.publicmodel.valueOf;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class WAFToken implements TypeAdapterFactory {
    @Override
    public final <T> TypeAdapter create(Gson gson, TypeToken<T> type) {
        Class<getValue> valueClass = getValue.class;
        Class<? super T> rawType = type.getRawType();
        // Checks run in this order and use isAssignableFrom, so subclasses of a listed type get
        // its adapter too, and the first match wins.
        if (valueClass.isAssignableFrom(rawType)) {
            return new valueOf();
        }
        // This is the values class from package b, separate from publicmodel.values checked next.
        // The adapters for these two types are given the Gson instance.
        if (values.class.isAssignableFrom(rawType)) {
            return new SDKError(gson);
        }
        if (com.amazonaws.waf.mobilesdk.publicmodel.values.class.isAssignableFrom(rawType)) {
            return new getMaxErrorTokenRefreshDelayMSec(gson);
        }
        if (getTokenRefreshDelaySec.class.isAssignableFrom(rawType)) {
            return new WAFConfiguration();
        }
        if (isTokenNullOrEmpty.class.isAssignableFrom(rawType)) {
            return new getApplicationIntegrationURL();
        }
        return null;
    }
}
