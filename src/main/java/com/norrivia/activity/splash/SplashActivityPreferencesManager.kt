/*
 * Keeps splash state in shared preferences named splash_shared_prefs; isFirstTimeStart reads true
 * until it is written.
 */
package com.norrivia.activity.splash

import android.content.Context
import app.prefs.BasePreferencesManager
import com.google.gson.Gson

class SplashActivityPreferencesManager(context: Context, gson: Gson) :
    BasePreferencesManager(context, gson) {

    init {
        initSharedPreferences("splash_shared_prefs")
    }

    var isFirstTimeStart: Boolean by pref(true)
}
