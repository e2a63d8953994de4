package io.seon.androidsdk.service;

/**
 * Receives the finished, encrypted device report.
 */
public interface ReportCallback {
    void onReport(String report);
}
