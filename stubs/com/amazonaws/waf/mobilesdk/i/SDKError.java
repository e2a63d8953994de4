// Stand-in for an internal job class of the AWS WAF mobile SDK (not served by any registry): TaskCallable's task 1
// runs the job's static b on it. With no WAF service here the job has nothing to fetch and hands the job back.
package com.amazonaws.waf.mobilesdk.i;

public class SDKError {

    public static Object b(SDKError job) {
        return job;
    }
}
