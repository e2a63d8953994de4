package com.amazonaws.waf.mobilesdk.publicmodel;

/** The WAF SDK's challenge model. */
public final class ChallengeModel {

    private ChallengeModel() {
    }

    /** The kind of a challenge the WAF answers with. */
    public enum ChallengeType {
    }
}
