/*
 * Exercises the home screen's quick-links and guest-banner mappers, which turn input models into
 * lists of AdapterItemWrapper items. Both read labels from a LocalizationManager fed a fixed
 * TranslationsBundle, so localized titles compare against known strings. The quick-links mapper is
 * taken through a result still loading, a loaded list and a loaded empty list, each carried in a
 * BingoProvider. The banner mapper is checked for a guest and for a non-guest.
 */
package app.banner.model

import com.norrivia.home.adapter.HomeCommonViewTypes
import common.result.BingoProvider
import common.result.LaunchEmpty
import common.result.Success
import core.list.AdapterItemWrapper
import home.HomeGuestBannerMapperInputModel
import home.HomeGuestBannerUiState
import home.HomeQuickLinksMapperInputModel
import home.HomeQuickLinksUiState
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import quicklink2.QuickLink
import translations.TranslationsBundle
import translations.TranslationsState

@RunWith(RobolectricTestRunner::class)
class HomeSectionMappersTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    // The mappers as the home Koin definitions build them, on strings the localization holds.
    private val localization = LocalizationManager(
        MutableStateFlow(
            TranslationsState(
                TranslationsBundle(
                    mapOf(
                        "label_home_guest_banner_title" to "Join us",
                        "label_home_guest_banner_action" to "Sign up",
                        "quick_link_slots" to "Slots",
                    )
                )
            )
        )
    )
    /**
     * The section mapper is built around a QuickLinksMapper that shares the same localization.
     */
    private val quickLinksSectionMapper = QuickLinksSectionMapper(localization, QuickLinksMapper(localization, 0))

    /**
     * Every field but the id, the lobby route derived from it and the title key is fixed, so links
     * differ only in those.
     */
    private fun quickLink(id: String, titleKey: String?) =
        QuickLink(id, "casino.lobby.$id", titleKey, null, null, null, null, null, null, null, true, null)

    @Test
    fun `quick links show a loading placeholder until the request has a result, then one section of links`() {
        val loading = quickLinksSectionMapper.toListUiState(
            HomeQuickLinksMapperInputModel(BingoProvider(LaunchEmpty()), "7")
        ).items
        // LaunchEmpty means no result yet. It yields exactly one QUICK_LINKS_LOADING item.
        assertEquals(listOf(HomeCommonViewTypes.QUICK_LINKS_LOADING), loading.map { (it as AdapterItemWrapper).type })

        val loaded = quickLinksSectionMapper.toListUiState(
            HomeQuickLinksMapperInputModel(
                BingoProvider(Success(listOf(quickLink("slots", "quick_link_slots"), quickLink("live", null)))),
                "7"
            )
        ).items
        // All links come wrapped inside one QUICK_LINKS section item, not one list item per link.
        val section = loaded.single() as AdapterItemWrapper
        assertEquals(HomeCommonViewTypes.QUICK_LINKS, section.type)
        val links = (section.data as HomeQuickLinksUiState).links.map { (it as AdapterItemWrapper).data as home.HomeQuickLinkUiState }
        // A title key found in the bundle becomes its text, "Slots". A null key gives an empty
        // title.
        assertEquals(listOf("Slots", ""), links.map { it.title.toString() })
    }

    @Test
    fun `a loaded empty quick link list shows no section`() {
        val items = quickLinksSectionMapper.toListUiState(
            HomeQuickLinksMapperInputModel(BingoProvider(Success(emptyList<QuickLink>())), "7")
        ).items
        // A successful empty list drops the section entirely. The loading case, by contrast, still
        // shows a placeholder.
        assertTrue(items.isEmpty())
    }

    @Test
    fun `the guest banner is shown to guests only, with localized labels`() {
        val mapper = GuestBannerMapper(localization, 0)

        val guest = mapper.toListUiState(HomeGuestBannerMapperInputModel(isGuestUser = true)).items.single() as AdapterItemWrapper
        assertEquals(HomeCommonViewTypes.GUEST_BANNER, guest.type)
        val banner = guest.data as HomeGuestBannerUiState
        // Both banner labels are checked in one assertion by comparing pairs.
        assertEquals("Join us" to "Sign up", banner.titleLabel to banner.actionLabel)

        // For a non-guest the list is empty, so no banner item is produced.
        assertTrue(mapper.toListUiState(HomeGuestBannerMapperInputModel(isGuestUser = false)).items.isEmpty())
    }
}
