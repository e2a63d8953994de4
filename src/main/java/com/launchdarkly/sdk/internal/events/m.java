package com.launchdarkly.sdk.internal.events;

import deposit.MultiActionHolder;

/**
 * Sends event payloads to the events service. No events service exists here: a payload is counted and kept as the
 * last one sent, and the answer carries no server time (target) and does not ask to stop (flag).
 */
public class m {
    public int sent;
    public byte[] lastPayload;
    public Object lastUri;

    public MultiActionHolder d(boolean diagnostic, byte[] payload, int eventCount, Object uri) {
        sent += eventCount;
        lastPayload = payload;
        lastUri = uri;
        return new MultiActionHolder((Object) null, false, 0);
    }
}
