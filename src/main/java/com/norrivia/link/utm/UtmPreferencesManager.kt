/*
 * Stores UTM parameters in their own private SharedPreferences file, with reads and writes of the
 * nullable property handled by the base class's pref() delegate.
 */
package com.norrivia.link.utm

import android.content.Context
import com.google.gson.Gson
import com.norrivia.core.link.UtmParams
import app.prefs.BasePreferencesManager

class UtmPreferencesManager(context: Context, gson: Gson) : BasePreferencesManager(context, gson) {

    init {
        sharedPreferences = context.getSharedPreferences(UTM_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    var utmParams: UtmParams? by pref()
}

private const val UTM_PREFERENCES_NAME = "utm_shared_prefs"
