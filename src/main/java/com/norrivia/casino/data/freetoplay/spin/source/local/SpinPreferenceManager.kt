package com.norrivia.casino.data.freetoplay.spin.source.local

import android.content.Context
import com.google.gson.Gson

/**
 * The free-to-play spin check's local store, in the app's shared preferences: keeps the time of
 * the last check whose club and daily requests both succeeded.
 */
class SpinPreferenceManager(
    private val context: Context,
    private val gson: Gson,
) {
    private var preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Switches to the store of [userId] (the guests' store when null), as the casino sync sets the user. */
    fun initPreference(userId: String?) {
        val name = if (userId == null) PREFERENCES_NAME else "${PREFERENCES_NAME}_$userId"
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    fun setLastSuccessResponseTime(time: Long) {
        preferences.edit().putLong(KEY_LAST_SUCCESS_RESPONSE_TIME, time).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "free_to_play_spin"
        const val KEY_LAST_SUCCESS_RESPONSE_TIME = "last_success_response_time"
    }
}
