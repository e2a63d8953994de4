/*
 * Persists the notification state in its own private shared-preferences file, separate from the
 * "notifications" file the migration manager reads. Each getter reads one key and returns null
 * when nothing was stored. Each setter writes through apply(), so the next read sees the new value
 * at once while the disk write happens later. The token, the settings and the id lists go through
 * the injected Gson as JSON; only the favourites switch is stored as a plain boolean.
 */
package com.norrivia.notifications.pref

import android.content.Context
import com.google.gson.Gson
import com.norrivia.notifications.model.NotificationSettings
import com.norrivia.notifications.model.NotificationTokenData

/**
 * Notification preferences kept in shared preferences; the push token, the match/team ids and the
 * notification settings are stored as JSON.
 */
class NotificationPreferenceManager(
    context: Context,
    private val gson: Gson,
) {
    private val preferences = context.getSharedPreferences("notification_preferences", Context.MODE_PRIVATE)

    fun getNotificationTokenData(): NotificationTokenData? =
        preferences.getString(KEY_TOKEN_DATA, null)?.let { gson.fromJson(it, NotificationTokenData::class.java) }

    /**
     * Passing null stores a null string, which removes the key, so a later
     * getNotificationTokenData() returns null.
     */
    fun setNotificationTokenData(data: NotificationTokenData?) {
        preferences.edit().putString(KEY_TOKEN_DATA, data?.let { gson.toJson(it) }).apply()
    }

    fun getMatchesNotifications(): List<String>? = getItems(KEY_MATCHES)

    fun setMatchesNotifications(items: List<String>) = setItems(KEY_MATCHES, items)

    fun getTeamsNotifications(): List<String>? = getItems(KEY_TEAMS)

    fun setTeamsNotifications(items: List<String>) = setItems(KEY_TEAMS, items)

    fun getSocialUsersNotifications(): List<String>? = getItems(KEY_SOCIAL_USERS)

    fun setSocialUsersNotifications(items: List<String>) = setItems(KEY_SOCIAL_USERS, items)

    fun getNotificationSettings(): NotificationSettings? =
        preferences.getString(KEY_SETTINGS, null)?.let { gson.fromJson(it, NotificationSettings::class.java) }

    fun setNotificationSettings(settings: NotificationSettings) {
        preferences.edit().putString(KEY_SETTINGS, gson.toJson(settings)).apply()
    }

    /**
     * Defaults to true, so favourites notifications count as on until the user turns them off.
     */
    fun isFavoritesNotificationsEnabled(): Boolean = preferences.getBoolean(KEY_FAVORITES, true)

    fun setFavoritesNotificationsEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_FAVORITES, enabled).apply()
    }

    /**
     * Null means the key was never written, while a stored empty list reads back as an empty list,
     * so callers can tell "never saved" from "saved none". The JSON array is decoded as
     * Array<String> and then copied into a list.
     */
    private fun getItems(key: String): List<String>? =
        preferences.getString(key, null)?.let { gson.fromJson(it, Array<String>::class.java).toList() }

    private fun setItems(key: String, items: List<String>) {
        preferences.edit().putString(key, gson.toJson(items)).apply()
    }

    private companion object {
        const val KEY_TOKEN_DATA = "notification_token_data"
        const val KEY_MATCHES = "matches_notifications"
        const val KEY_TEAMS = "teams_notifications"
        const val KEY_SOCIAL_USERS = "social_users_notifications"
        const val KEY_SETTINGS = "notification_settings"
        const val KEY_FAVORITES = "favorites_notifications"
    }
}
