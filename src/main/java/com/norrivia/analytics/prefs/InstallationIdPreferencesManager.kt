package com.norrivia.analytics.prefs

import android.content.Context
import app.prefs.BasePreferencesManager
import com.google.gson.Gson
import java.util.UUID

/**
 * Keeps this installation's id: made once, on first read, and kept until the app's data is cleared.
 */
class InstallationIdPreferencesManager(context: Context, gson: Gson) :
    BasePreferencesManager(context, gson) {

    init {
        initSharedPreferences("installation_id_prefs")
    }

    private var storedInstallationId: String? by pref()

    val installationId: String
        @Synchronized get() = storedInstallationId ?: UUID.randomUUID().toString().also { storedInstallationId = it }
}
