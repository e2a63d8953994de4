package com.norrivia.notifications.pref

import android.content.Context
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationTokenData
import notificationapi.NotificationApiConfig

/**
 * Reads what older app versions stored about notifications, so it can be moved to
 * [NotificationPreferenceManager]; the legacy token is kept as JSON.
 */
class NotificationPreferenceMigrationManager(
    context: Context,
    private val gson: Gson,
    private val notificationApiConfig: NotificationApiConfig,
) {
    private val preferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)

    val tokenData: NotificationTokenData?
        get() = preferences.getString(KEY_TOKEN, null)?.let { gson.fromJson(it, NotificationTokenData::class.java) }

    fun setToken(token: NotificationTokenData?) {
        preferences.edit().putString(KEY_TOKEN, token?.let { gson.toJson(it) }).apply()
    }

    /** Match ids older versions had notifications on for; empty when none were stored. */
    fun getMatchNotifications(): List<String> = getItems(KEY_MATCHES)

    /** Team ids older versions had notifications on for; empty when none were stored. */
    fun getTeamNotifications(): List<String> = getItems(KEY_TEAMS)

    private fun getItems(key: String): List<String> =
        preferences.getStringSet(key, null)?.toList() ?: emptyList()

    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_MATCHES = "matches"
        const val KEY_TEAMS = "teams"
    }
}
