package com.launchdarkly.sdk.android

import android.util.Base64
import android.util.Log
import app.util2.DelegatingHandler
import java.security.MessageDigest

/** Helpers of the feature-flag client's stored state. */
object E_2 {
    /** A file-name-safe digest of [key] (SHA-256, URL-safe Base64), naming that key's preference file. */
    @JvmStatic
    fun c(key: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    /**
     * Logs a failure through [logger]: the message (its {} placeholders filled from [args]) and the failure at error
     * level, or at debug level when [error] is false; its stack trace at debug level.
     */
    @JvmStatic
    fun a(logger: DelegatingHandler, failure: Throwable, error: Boolean, message: String, args: Array<Any?>) {
        val text = args.fold(message) { acc, arg -> acc.replaceFirst("{}", arg.toString()) }
        if (error) {
            logger.errorFormat("$text: {}", failure.toString())
        } else {
            logger.debugFormat(failure.toString(), "$text: {}")
        }
        logger.debug(Log.getStackTraceString(failure))
    }

    /**
     * Checks an application info value before it is reported: null when it is valid (at most 64
     * letters, digits, '.', '-' or '_'), otherwise the message saying why it is dropped.
     */
    @JvmStatic
    fun d(value: String): String? = when {
        value.length > 64 -> "Value was longer than 64 characters and was discarded"
        !value.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '.' || it == '-' || it == '_' } ->
            "Value was not a string of letters, digits, '.', '-' or '_' and was discarded"
        else -> null
    }
}
