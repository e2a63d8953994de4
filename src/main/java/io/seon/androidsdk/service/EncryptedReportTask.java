/*
 * Collects one report from a ReportSource and encrypts it with a fresh random 16-byte IV, using
 * the native handler stored in the source's settings. The result goes to the callback as a
 * semicolon-separated record. Only after a successful delivery does it shut down the executor it
 * was given, waiting up to three seconds twice before giving up.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.util.Base64;

import collection.CollectionException;

import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class EncryptedReportTask implements Runnable {
    public final ReportSource collector;
    public final ReportCallback callback;
    public final String tag;
    public final ExecutorService executor;

    public EncryptedReportTask(ReportSource reportSource, ReportCallback callback, String tag, ExecutorService executor) {
        this.collector = reportSource;
        this.callback = callback;
        this.tag = tag;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Get the report
        String report = null;
        try {
            // A CollectionException here ends the task before encryption, so neither the callback
            // nor the executor shutdown is reached.
            report = collector.collectReport();
        } catch (CollectionException e) {
            e.printStackTrace();
            return;
        }

        // With no callback there is nobody to receive the result, so encryption and shutdown are
        // skipped.
        if (callback == null) {
            return;
        }

        // Encrypt the report
        try {
            // Get IV value
            byte[] iv = new byte[16];
            // A new IV on every run means two identical reports yield different ciphertext; the IV
            // travels in clear in the output so the receiver can decrypt.
            new SecureRandom().nextBytes(iv);
            String ivStr = Base64.encodeToString(iv, Base64.NO_WRAP);

            // The pair's first element is cast to a Context and its second to a JNIHandler, so
            // whatever fills cipherPair must have stored those types.
            StringPair cipherPair = collector.settings.cipherPair;
            byte[] reportBytes = report.getBytes();
            byte[] encryptedReport = Base64.encode(((JNIHandler) cipherPair.second).encrypt((Context) cipherPair.first, reportBytes, reportBytes.length, iv, 1), Base64.NO_WRAP);
            String encryptedReportStr = new String(encryptedReport);
            // The record has four fields, e.g. "Android;<tag>;<base64 IV>;<base64 ciphertext>";
            // NO_WRAP keeps both Base64 parts free of line breaks that would split it.
            report = "Android" + ";" + tag + ";" + ivStr + ";" + encryptedReportStr;
            callback.onReport(report);
        } catch (CollectionException e) {
            e.printStackTrace();
            return;
        }

        // Shut down the executor
        executor.shutdown();
        try {
            // Graceful shutdown comes first; if tasks still run after three seconds they are
            // interrupted and given three more seconds before a warning is logged.
            if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                if (!executor.awaitTermination(3, TimeUnit.SECONDS)) {
                    ReportSource.logger.log(5, "Pool didn't terminate");
                }
            }
        } catch (InterruptedException ie) {
            executor.shutdownNow();
            // Restores the interrupt flag so code further up the stack can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
