package com.amazonaws.waf.mobilesdk.a;

/**
 * One entry of a keyed value table: hands out the entry's value (the app.waf value classes answer it
 * by their kind).
 */
public interface SDKError<T> {
    T get();
}
