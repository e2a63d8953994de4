package com.norrivia.notifications.pref

import android.content.Context
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationTokenData

/**
 * Notification preferences kept in shared preferences; the push token is stored as JSON.
 */
class NotificationPreferenceManager(
    context: Context,
    private val gson: Gson,
) {
    private val preferences = context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    fun getNotificationTokenData(): NotificationTokenData? =
        preferences.getString(KEY_TOKEN_DATA, null)?.let { gson.fromJson(it, NotificationTokenData::class.java) }

    fun setNotificationTokenData(data: NotificationTokenData?) {
        preferences.edit().putString(KEY_TOKEN_DATA, data?.let { gson.toJson(it) }).apply()
    }

    private companion object {
        const val KEY_TOKEN_DATA = "notification_token_data"
    }
}
