package com.amazonaws.waf.mobilesdk.publicmodel;

/** The WAF SDK's detection models: the detection result and the script's input parameters. */
public final class Models {

    private Models() {
    }

    /** What a detection found. */
    public static final class DetectionResult {
    }

    /** The parameters a detection script takes. */
    public static final class JsInputParams {
    }
}
