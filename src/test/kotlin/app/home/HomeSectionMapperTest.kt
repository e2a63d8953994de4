/*
 * Checks HomeSectionMapper as resolved from a Koin scope qualified by GameLaunchScreen, in the
 * graph the test application starts. One test maps game sections: a section with games yields a
 * header and items, and a copy emptied of games yields null. The other maps promo banners through
 * the mapper's bannersMapper. It checks their positions, their trimmed titles, where the tertiary
 * variant puts its image, and the link fallback.
 */
package app.home

import app.home.events.GameLaunchScreen
import banner2.Banner
import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.banner.domain.model.BannerVariant
import com.norrivia.core.link.UnknownDeepLinkData
import com.norrivia.ds.component.banner.DsBannerVariantType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Game
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GameType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.Section
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionContext
import com.norrivia.multiplatform.data.gaming.offer.domain.model.SectionType
import common.result.BingoProvider
import common.result.Success
import home.HomePromoBannersMapperInputModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner

/** Home lobby sections mapping (HomeSectionMapper, in the home screen's scope of the started graph). */
@RunWith(RobolectricTestRunner::class)
class HomeSectionMapperTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Called once per test, and the graph is stopped after each, so the scope id "home" is created
     * once per graph.
     */
    private fun homeMapper(): HomeSectionMapper =
        GlobalContext.get().createScope("home", TypeQualifier(GameLaunchScreen::class)).get()

    private fun game(id: String) = Game.Generic(
        GameType.GENERIC, id, "Game $id", "img/$id", null, null, true, "Studio", null, null, false, null, 96.5, null, emptyList(),
    )

    @Test
    fun aSectionWithGamesBecomesAPreviewAndOneWithoutGamesIsDropped() {
        val mapper = homeMapper()
        // A context holding two games, so the section should survive mapping.
        val games = Section("popular", "Popular", SectionType.ALL_GAMES, SectionContext(12, true, listOf(game("a"), game("b")), null))

        // Gets the image base url and "webp" format; the result is non-null here, so the !! holds.
        val state = mapper.buildSection(games, "https://img.example/", "webp", null)!!

        assertEquals("popular", state.headerUiState.id)
        assertEquals("Popular", state.headerUiState.title)
        assertEquals(false, state.itemsUiState.isEmpty())
        // The copy keeps the id and title but has an empty games list, so no preview is built.
        assertNull(mapper.buildSection(games.copy(context = SectionContext(0, false, emptyList(), null)), "https://img.example/", "webp", null))
    }

    @Test
    fun promoBannersBecomeCardsWithTheirPositionAndAFallbackLink() {
        // Titles are padded with spaces; the expected labels show the mapper trims them.
        fun banner(id: String, variant: BannerVariant) = Banner(
            id, variant, " Title $id ", null, "Play", null, "https://img.example/$id.png", null, null, null, null, null, null,
            BannerUserRestriction.ALL_USERS,
        )

        val wrapper = homeMapper().bannersMapper.toPromoBannersState(
            HomePromoBannersMapperInputModel(false, BingoProvider(Success(listOf(banner("b1", BannerVariant.PRIMARY), banner("b2", BannerVariant.TERTIARY))))),
        )

        val banners = wrapper.bannerWrapperUiState!!.banners
        // Positions follow list order from 0: the primary banner first, then the tertiary one.
        assertEquals(listOf(0, 1), banners.map { it.analyticsData.position })
        assertEquals(listOf("Title b1", "Title b2"), banners.map { it.bannerUiState.titleLabel })
        // A tertiary banner shows its image as the background.
        assertEquals(DsBannerVariantType.TERTIARY, banners[1].bannerUiState.variant)
        assertEquals("https://img.example/b2.png" to null, banners[1].bannerUiState.backgroundImageUrl to banners[1].bannerUiState.imageUrl)
        // The first banner's link falls back to UnknownDeepLinkData.
        assertEquals(UnknownDeepLinkData, banners[0].deepLinkData)
    }
}
