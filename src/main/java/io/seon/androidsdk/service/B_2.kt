package io.seon.androidsdk.service

import android.content.Context
import android.os.Build
import org.json.JSONObject
import java.util.TimeZone
import java.util.concurrent.Executors

/**
 * The SEON fraud SDK's service: the device fingerprint of the session [d] (its id, URL-safe), the
 * device report collected, encrypted with the native cipher and handed to a callback off the
 * caller's thread (a pool per fingerprint, shut down by the report task).
 */
class B_2(private val context: Context) {

    /** Empty until the service sets the session's id (fetchDeviceSession does, before it is read). */
    @JvmField
    var d: String = ""

    /** Collects and encrypts the device report for the current session; [callback] gets "Android;session;iv;ciphertext". */
    fun getFingerprintBase64(callback: ReportCallback) {
        val cipherPair = StringPair().apply {
            first = context
            second = JNIHandler()
        }
        val source = object : ReportSource(Settings(cipherPair)) {
            override fun collectReport(): String = JSONObject()
                .put("session_id", d.orEmpty())
                .put("device_model", Build.MODEL.orEmpty())
                .put("device_manufacturer", Build.MANUFACTURER.orEmpty())
                .put("os_version", Build.VERSION.RELEASE.orEmpty())
                .put("time_zone", TimeZone.getDefault().id)
                .toString()
        }
        val executor = Executors.newSingleThreadExecutor()
        executor.execute(EncryptedReportTask(source, callback, d.orEmpty(), executor))
    }
}
