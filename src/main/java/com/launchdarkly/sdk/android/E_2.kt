package com.launchdarkly.sdk.android

import android.util.Base64
import java.security.MessageDigest

/** Helpers of the feature-flag client's stored state. */
object E_2 {
    /** A file-name-safe digest of [key] (SHA-256, URL-safe Base64), naming that key's preference file. */
    @JvmStatic
    fun c(key: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
