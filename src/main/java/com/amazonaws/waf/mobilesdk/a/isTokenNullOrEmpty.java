package com.amazonaws.waf.mobilesdk.a;

import com.amazonaws.waf.mobilesdk.b.WAFToken.valueOf;
import com.amazonaws.waf.mobilesdk.b.getValue;

import java.util.Map;

/** A source of a keyed value table: each field key mapped to the entry that supplies its value. */
public interface isTokenNullOrEmpty {
    Map<valueOf, SDKError<getValue>> builder();
}
