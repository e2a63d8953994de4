package com.norrivia.casino.data.freetoplay.spin.source.local

import android.content.Context
import com.google.gson.Gson

/**
 * The free-to-play spin check's local store, in the app's shared preferences: keeps the time of
 * the last check whose club and daily requests both succeeded.
 */
class SpinPreferenceManager(
    context: Context,
    private val gson: Gson,
) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun setLastSuccessResponseTime(time: Long) {
        preferences.edit().putLong(KEY_LAST_SUCCESS_RESPONSE_TIME, time).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "free_to_play_spin"
        const val KEY_LAST_SUCCESS_RESPONSE_TIME = "last_success_response_time"
    }
}
