/*
 * Computes one device signal per instance, chosen by checkType: biometric sensor status (0), the
 * current time-zone offset (1), or otherwise whether the device appears rooted. The target is cast
 * to match that type, so a mismatched pair fails with ClassCastException inside load. Implementing
 * ValueLoader lets results be held in an ExpiringValueCache. The root check runs independent tests
 * in sequence and returns true at the first hit.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.scottyab.rootbeer.RootBeerNative;

import deposit.MultiActionHolder;
import logging.DebugLog;
import rootcheck.RootPathConstants;
import strings.ToStringHelper;
import text.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TimeZone;

public final class SecurityCheckTask implements ValueLoader<Object> {
    public final int checkType;
    public final Object target;

    public SecurityCheckTask(int checkType, Object context) {
        this.checkType = checkType;
        this.target = context;
    }

    @Override
    public final Object load() {
        // Any checkType other than 0 or 1, including negative values, falls through to the root
        // check.
        switch (checkType) {
            case 0:
                return getSensorStatus((ProbeContext) target);
            case 1:
                return getFormattedTz((ProbeContext) target);
            default:
                return getRooted((MultiActionHolder) target);
        }
    }

    // Reports the state of the device's biometric sensor
    private String getSensorStatus(ProbeContext probeContext) {
        String sensorStatus = null;
        try {
            // HARDWARE_UNAVAILABLE stays when the API R path gets an unlisted result code or the
            // older path finds no fingerprint hardware.
            SecurityProbe$BiometricSensorStatus status = SecurityProbe$BiometricSensorStatus.HARDWARE_UNAVAILABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager biometricManager = (BiometricManager) probeContext.context.getSystemService(Context.BIOMETRIC_SERVICE);
                // Maps the biometric result code to a status; codes not listed below leave the
                // default.
                switch (com.google.firebase.crashlytics.internal.common.d_2.c(biometricManager)) {
                    case BiometricManager.BIOMETRIC_SUCCESS:
                        status = SecurityProbe$BiometricSensorStatus.AVAILABLE;
                        break;

                    case BiometricManager.BIOMETRIC_ERROR_NO_BIOMETRICS:
                        status = SecurityProbe$BiometricSensorStatus.NOT_ENROLLED;
                        break;

                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                        status = SecurityProbe$BiometricSensorStatus.NO_HARDWARE;
                        break;

                    case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                        status = SecurityProbe$BiometricSensorStatus.REQUIRES_SECURITY_UPDATE;
                }
            } else {
                // Devices before Android R fall back to FingerprintManager
                FingerprintManager fingerprintManager = (FingerprintManager) probeContext.context.getSystemService(Context.FINGERPRINT_SERVICE);
                // Hardware with nothing enrolled yields NOT_ENROLLED; enrolled fingerprints raise
                // it to AVAILABLE.
                if (fingerprintManager.isHardwareDetected()) {
                    status = SecurityProbe$BiometricSensorStatus.NOT_ENROLLED;
                    if (fingerprintManager.hasEnrolledFingerprints()) {
                        status = SecurityProbe$BiometricSensorStatus.AVAILABLE;
                    }
                }
            }
            sensorStatus = status.name();
        } catch (Exception ignored) { }

        // Null if any step threw, for example when the system service lookup or cast fails.
        return sensorStatus;
    }

    // Timezone
    // Formats the default time zone's current offset as +HH:MM or -HH:MM
    private String getFormattedTz(ProbeContext probeContext) {
        TimeZone tz = TimeZone.getDefault();
        Calendar c = Calendar.getInstance(tz);
        // getOffset at the current instant includes daylight saving, unlike the raw offset.
        int rawOffset = tz.getOffset(c.getTimeInMillis());

        // Both fields use absolute values because the sign is added separately; an offset of
        // -16200000 ms gives hours -4 → 04 and minutes -270 % 60 = -30 → 30, so the result is
        // -04:30.
        String formattedOffset = String.format(Locale.ENGLISH, "%02d:%02d", Math.abs(rawOffset / 3600000), Math.abs((rawOffset / 60000) % 60));

        return (rawOffset >= 0 ? "+" : "-") + formattedOffset;
    }

    // Runs the root checks in order and stops at the first positive one
    private Object getRooted(MultiActionHolder multiActionHolder) {
        // Both package lists are copied into new ArrayLists before being checked.
        List<String> rootPackages = Arrays.asList(RootPathConstants.ROOT_APP_PACKAGES);
        if (multiActionHolder.isAnyPackageInstalled(new ArrayList<>(rootPackages))) {
            return true;
        }
        ArrayList<String> dangerousPackages = new ArrayList<>();
        dangerousPackages.addAll(Arrays.asList(RootPathConstants.DANGEROUS_APP_PACKAGES));
        if (multiActionHolder.isAnyPackageInstalled(dangerousPackages)) {
            return true;
        }
        // Each positive result returns at once, so the later process-spawning checks run only when
        // earlier ones found nothing.
        if (MultiActionHolder.checkForBinary("su")) {
            return true;
        }

        // System properties that indicate a debuggable or insecure build
        HashMap<String, String> dangerousProps = new HashMap<>();
        // A line matches only if it contains both the key and the bracketed bad value, as in
        // getprop output "[ro.secure]: [0]".
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        String[] propLines;
        Process propProcess = null;
        Scanner propScanner = null;
        try {
            propProcess = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = propProcess.getInputStream();
            if (inputStream != null) {
                propScanner = new Scanner(inputStream);
                // The "\A" delimiter makes next() return the whole stream as one token; empty
                // output throws NoSuchElementException, handled like a failure to run the command.
                propLines = propScanner.useDelimiter("\\A").next().split("\n");
            } else {
                propLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            if (DebugLog.logLevel > 0) {
                e.printStackTrace();
            }
            // Unreadable properties are not treated as rooted; this check is simply skipped.
            propLines = null;
        } finally {
            if (propScanner != null) {
                propScanner.close();
            }
            if (propProcess != null) {
                propProcess.destroy();
            }
        }
        boolean dangerousPropFound = false;
        if (propLines != null) {
            for (String line : propLines) {
                for (String key : dangerousProps.keySet()) {
                    if (line.contains(key)) {
                        String badValue = StringUtils.concat("[", dangerousProps.get(key), "]");
                        if (line.contains(badValue)) {
                            DebugLog.verbose(key + " = " + badValue + " detected!");
                            dangerousPropFound = true;
                        }
                    }
                }
            }
        }
        if (dangerousPropFound) {
            return true;
        }

        // Protected paths mounted read-write
        String[] mountLines;
        Process mountProcess = null;
        Scanner mountScanner = null;
        try {
            mountProcess = Runtime.getRuntime().exec("mount");
            InputStream inputStream = mountProcess.getInputStream();
            if (inputStream != null) {
                mountScanner = new Scanner(inputStream);
                mountLines = mountScanner.useDelimiter("\\A").next().split("\n");
            } else {
                mountLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            if (DebugLog.logLevel > 0) {
                e.printStackTrace();
            }
            mountLines = null;
        } finally {
            if (mountScanner != null) {
                mountScanner.close();
            }
            if (mountProcess != null) {
                mountProcess.destroy();
            }
        }
        boolean rwMountFound = false;
        if (mountLines != null) {
            for (String line : mountLines) {
                // Expects space-separated fields with the mount point third and options sixth;
                // "/dev/block/dm-0 on /system type ext4 (ro,seclabel)" gives "/system" and
                // "(ro,seclabel)". Shorter lines are logged and skipped.
                String[] parts = line.split(" ");
                if (parts.length < 6) {
                    DebugLog.error("Error formatting mount line: ".concat(line));
                } else {
                    String mountPoint = parts[2];
                    String options = parts[5];
                    String[] protectedPaths = RootPathConstants.PROTECTED_MOUNT_PATHS;
                    // Only the first seven entries of PROTECTED_MOUNT_PATHS are compared, so the
                    // array must hold at least seven.
                    for (int i = 0; i < 7; i++) {
                        String path = protectedPaths[i];
                        if (mountPoint.equalsIgnoreCase(path)) {
                            // Stripping parentheses lets the first and last options compare
                            // cleanly, e.g. "(rw,seclabel)" splits into "rw" and "seclabel".
                            options = options.replace("(", "").replace(")", "");
                            for (String option : options.split(",")) {
                                if (option.equalsIgnoreCase("rw")) {
                                    DebugLog.verbose(path + " path is mounted with rw permissions! " + line);
                                    rwMountFound = true;
                                    // This leaves only the option loop; remaining paths and lines
                                    // are still scanned and may log further matches.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (rwMountFound) {
            return true;
        }

        String tags = Build.TAGS;
        // Build tags containing "test-keys" mark a build not signed with release keys.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }

        Process process = null;
        boolean suFound;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStream inputStream = process.getInputStream();
            InputStreamReader reader = new InputStreamReader(inputStream);
            // Any output line from which counts as su found; every error, including a missing
            // which binary, counts as not found.
            suFound = new BufferedReader(reader).readLine() != null;
        } catch (Throwable e) {
            suFound = false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        if (suFound) {
            return true;
        }

        boolean nativeRootFound;
        // Without the native library the native check counts as negative.
        if (!RootBeerNative.libraryLoaded) {
            DebugLog.error("We could not load the native library to test for root");
            nativeRootFound = false;
        } else {
            String[] binaryPaths = RootPathConstants.getBinaryPaths();
            int length = binaryPaths.length;
            String[] suPaths = new String[length];
            for (int i = 0; i < length; i++) {
                // Candidate paths are built by appending "su" to each entry from getBinaryPaths.
                suPaths[i] = ToStringHelper.build(new StringBuilder(), binaryPaths[i], "su");
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(multiActionHolder.loggingEnabled);
                // A count above zero means the native check found a candidate;
                // UnsatisfiedLinkError counts as negative.
                nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
            } catch (UnsatisfiedLinkError e) {
                nativeRootFound = false;
            }
        }
        // Returns true if either the native check or the search for a magisk binary succeeds.
        if (!nativeRootFound && !MultiActionHolder.checkForBinary("magisk")) {
            return false;
        }
        return true;
    }
}
