package com.norrivia.user.pref

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/** The device's affiliate (Income Access) flags: whether the install event went out already. */
class IncomeAccessPreferencesManager(context: Context, @Suppress("UNUSED_PARAMETER") gsonFactory: Gson) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("income_access_preferences", Context.MODE_PRIVATE)

    /** Null until the install event is first marked. */
    var isInstallEventSent: Boolean?
        get() = if (preferences.contains("install_event_sent")) preferences.getBoolean("install_event_sent", false) else null
        set(value) {
            preferences.edit().apply { if (value == null) remove("install_event_sent") else putBoolean("install_event_sent", value) }.apply()
        }
}
