package com.amazonaws.waf.mobilesdk.publicmodel;

public class DetectionOutcome {
    Models.DetectionResult detectionResult;

    double tokenRefreshDelaySec;

    Models.JsInputParams jsInputParams;

    public DetectionOutcome() {
    }

    public DetectionOutcome(Models.DetectionResult detectionResultParam, double tokenRefreshDelaySecParam, Models.JsInputParams jsInputParams) {
        this.detectionResult = detectionResultParam;
        this.tokenRefreshDelaySec = tokenRefreshDelaySecParam;
        this.jsInputParams = jsInputParams;
    }
}
