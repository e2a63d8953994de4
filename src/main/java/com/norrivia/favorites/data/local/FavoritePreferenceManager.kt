/*
 * Keeps a user's favorite teams, competitions and bet groups as nullable lists in a preferences
 * file named per user, with each property delegated to the base class's pref() helper.
 */
package com.norrivia.favorites.data.local

import Hr.d_2
import android.content.Context
import com.google.gson.Gson
import com.norrivia.favorites.data.model.LocalFavoriteBetGroupItem
import com.norrivia.favorites.data.model.LocalFavoriteCompetitionItem
import com.norrivia.favorites.data.model.LocalFavoriteTeamItem
import app.prefs.BasePreferencesManager

@d_2
internal class FavoritePreferenceManager(context: Context, gson: Gson) :
    BasePreferencesManager(context, gson) {

    companion object {
        private const val PREF_NAME = "favorites_shared_pref_"
        private const val GUEST_USER_ID = "guest"
    }

    /**
     * Names the file after the user, so "42" gives favorites_shared_pref_42 and a null userId
     * gives favorites_shared_pref_guest, keeping each user's favorites apart.
     */
    fun initPref(userId: String?) {
        initSharedPreferences("$PREF_NAME${userId ?: GUEST_USER_ID}")
    }

    var favoriteTeams: List<LocalFavoriteTeamItem>? by pref()
    var favoriteCompetitions: List<LocalFavoriteCompetitionItem>? by pref()
    var favoriteBetGroups: List<LocalFavoriteBetGroupItem>? by pref()
}
