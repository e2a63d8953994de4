/*
 * Writes favourite teams and competitions through a manager bound to user id 42, then reads them
 * with a new manager for the same id. This shows the lists are persisted and kept apart per user
 * id, including a null id.
 */
package com.norrivia.favorites

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.norrivia.favorites.data.local.FavoritePreferenceManager
import com.norrivia.favorites.data.model.LocalFavoriteCompetitionItem
import com.norrivia.favorites.data.model.LocalFavoriteTeamItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritePreferenceManagerTest {

    /**
     * Every call makes a new manager and binds it with initPref before use, so later reads come
     * from what was stored and not from an earlier instance.
     */
    private fun manager(userId: String?) =
        FavoritePreferenceManager(ApplicationProvider.getApplicationContext(), Gson()).apply { initPref(userId) }

    @Test
    fun favouritesAreKeptPerUserAndReadBack() {
        val team = LocalFavoriteTeamItem(teamId = "t1", teamName = "Team", sportBetRadarId = 1)
        val competition = LocalFavoriteCompetitionItem(competitionId = "c1", competitionName = "League", tournamentIds = listOf("x", "y"))
        manager("42").apply {
            favoriteTeams = listOf(team)
            favoriteCompetitions = listOf(competition)
        }

        val reread = manager("42")
        assertEquals(listOf(team), reread.favoriteTeams)
        // The competition's tournament ids come back in their stored order.
        assertEquals(listOf("x", "y"), reread.favoriteCompetitions?.single()?.tournamentIds)
        // Another user, and the guest, have their own files.
        assertNull(manager("7").favoriteTeams)
        assertNull(manager(null).favoriteTeams)
    }
}
