package io.seon.androidsdk.service;

import android.util.Log;

import collection.CollectionException;

/**
 * Collects the device report that EncryptedReportTask encrypts; settings carry the cipher pair
 * (a Context first, the JNIHandler second).
 */
public abstract class ReportSource {

    public static final Logger logger = new Logger();

    public final Settings settings;

    protected ReportSource(Settings settings) {
        this.settings = settings;
    }

    /**
     * The report as plain text.
     */
    public abstract String collectReport() throws CollectionException;

    public static final class Settings {
        public final StringPair cipherPair;

        public Settings(StringPair cipherPair) {
            this.cipherPair = cipherPair;
        }
    }

    /**
     * Writes SDK messages to the Android log at the given priority (Log.WARN is 5).
     */
    public static final class Logger {
        public void log(int priority, String message) {
            Log.println(priority, "SeonSdk", message);
        }
    }
}
