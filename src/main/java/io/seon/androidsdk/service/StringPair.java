/*
 * Holds two untyped values; callers cast each element to whatever they stored, as
 * EncryptedReportTask does.
 */
package io.seon.androidsdk.service;

public final class StringPair {
    public Object first, second;

    public StringPair() {
    }

    public StringPair(String key, String value) {
        this.first = key;
        this.second = value;
    }
}
