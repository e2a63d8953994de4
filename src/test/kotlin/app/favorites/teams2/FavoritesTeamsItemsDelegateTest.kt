/*
 * Checks that FavoritesTeamsItemsDelegate lays out each favorites group as a 24-unit space, then
 * the group's header, then its team. A stub formatter returns every template and key unchanged.
 */
package app.favorites.teams2

import android.text.SpannableStringBuilder
import app.ui.listheader.ListHeaderUiState
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.favorites.teams.adapter.FavoritesTeamsAdapter.ViewType
import core.list.AdapterItemWrapper
import favorites3.FavoriteTeamActionsUiState
import favorites3.FavoriteTeamUiState
import favorites3.FavoritesTeamsUiState
import localization3.TextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesTeamsItemsDelegateTest {

    /**
     * Both overrides give back their input, so any text the delegate formats stays equal to the
     * key it passed.
     */
    private val mapper = FavoritesTeamsItemsDelegate(object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    }, 0)

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun eachGroupListsItsTeamAfterSpaceAndHeader() {
        val header = ListHeaderUiState("Teams", "teams")
        val team = FavoriteTeamUiState() to FavoriteTeamActionsUiState()
        // linkedMapOf keeps insertion order, so with several groups the rows would come out in the
        // order the groups were put in.
        val items = mapper.loadItems(FavoritesTeamsUiState(linkedMapOf(header to team))).map { it as AdapterItemWrapper }

        assertEquals(listOf(CommonAdapterItemType.SPACE_24, ViewType.GROUP_HEADER, ViewType.FAVORITE_TEAM), items.map { it.type })
        // The space row carries no data. The header row carries the header itself, and the team
        // row carries the whole pair of state and actions.
        assertEquals(listOf(null, header, team), items.map { it.data })
    }
}
