package com.google.common.reflect

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

// The push SDK's preference helpers (SharedPrefsHelper.kt holds the first-commit copy, left out).
class e_2 private constructor() {

    companion object {
        @JvmField
        var encryptedPrefs: SharedPreferences? = null

        /** The push SDK's encrypted preferences, created once; null when they cannot be opened. */
        @JvmStatic
        fun P(context: Context?): SharedPreferences? {
            if (encryptedPrefs == null) {
                try {
                    val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
                    encryptedPrefs = EncryptedSharedPreferences.create(
                        "gcmlib_pref_encrypted",
                        masterKeyAlias,
                        context!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                    )
                } catch (e: Exception) {
                    Log.d("e", e.toString())
                }
            }
            return encryptedPrefs
        }

        /** Whether context is there and the encrypted preferences can be opened with it. */
        @JvmStatic
        fun l(context: Context?): Boolean {
            if (context == null) {
                Log.d("e", "Check Context context null")
                return false
            }
            return try {
                P(context)!!.toString()
                true
            } catch (e: Exception) {
                Log.d("e", e.message ?: "")
                false
            }
        }
    }
}
