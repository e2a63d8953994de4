package com.norrivia.games.ui.promo

import android.content.Context
import app.prefs.BasePreferencesManager
import com.google.gson.Gson

/**
 * Remembers whether the sport app promo was already shown for the sport tab.
 */
class PromoOverlayPreferenceManager(context: Context, gsonFactory: Gson) :
    BasePreferencesManager(context, gsonFactory) {

    init {
        initSharedPreferences("promo_overlay_shared_prefs")
    }

    /**
     * False until the promo has been shown once.
     */
    var isPromoOverlayShown: Boolean by pref(false)
}
