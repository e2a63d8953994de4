/*
 * Covers FavoritesListMapper, which turns a notifications-favorites state into adapter rows. An
 * optional info banner comes first, followed by one block per group: a SPACE_24 row, the group
 * header, then the group's entries. A state with no groups gives no rows at all, even when a
 * banner is set. The empty state is titled by a formatter key. The stub formatter returns keys
 * unchanged, so the assertions can compare raw keys and ids.
 */
package app.favorites3

import android.text.SpannableStringBuilder
import app.ui.listheader.ListHeaderUiState
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.menu.notifications.favorites.adapter.NotificationsFavoritesAdapter.ViewType
import localization3.TextFormatter
import notifications.favorites.NotificationsFavoritesInfoItemUiState
import notifications.favorites.NotificationsFavoritesInput
import notifications.favorites.NotificationsFavoritesUiStateWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesListMapperTest {

    private val mapper = FavoritesListMapper(object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    }, 0)

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Banner state shared by the first and last tests.
     */
    private val banner = NotificationsFavoritesInfoItemUiState("off", "settings")

    @Test
    fun bannerLeadsTheGroupsEachOpenedBySpaceAndHeader() {
        val teams = ListHeaderUiState("Teams", "teams")
        val items = mapper.loadItems(
            NotificationsFavoritesUiStateWrapper(banner, linkedMapOf(teams to emptyList<Any>())),
        )

        // The group's entry list is empty, so the group adds only its space and header rows.
        assertEquals(listOf(ViewType.FAVORITES_INFO, CommonAdapterItemType.SPACE_24, ViewType.GROUP_HEADER), items.map { it.type })
        // The space row's id is built from its header's id: "teams" gives "top_space_teams". The
        // header row's id is the header's own id.
        assertEquals(listOf("notifications_disabled_info", "top_space_teams", "teams"), items.map { it.id })
    }

    @Test
    fun eachGroupListsItsEntriesAfterItsHeader() {
        val teams = ListHeaderUiState("Teams", "teams")
        val items = mapper.loadItems(NotificationsFavoritesUiStateWrapper(null, linkedMapOf(teams to listOf("home", "away"))))

        assertEquals(
            listOf(CommonAdapterItemType.SPACE_24, ViewType.GROUP_HEADER, ViewType.FAVORITE_TEAM, ViewType.FAVORITE_TEAM),
            items.map { it.type },
        )
        // Entries keep their list order: "home" comes before "away", each as its own FAVORITE_TEAM
        // row.
        assertEquals(listOf(null, teams, "home", "away"), items.map { it.data })
    }

    @Test
    fun noBannerWithoutGroupsAndEmptyStateNamesTheTeams() {
        // A banner with no groups yields an empty list; the banner row only appears when there is
        // at least one group.
        assertEquals(emptyList<Any>(), mapper.loadItems(NotificationsFavoritesUiStateWrapper(banner, emptyMap())))
        // The title is the raw key because the stub formatter returns keys unchanged.
        assertEquals("favorites_empty_teams", mapper.emptyState(NotificationsFavoritesInput()).title.toString())
    }
}
