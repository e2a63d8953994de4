/*
 * Maps two Banner models through the PromoBannersMapper taken from the Koin graph and checks the
 * loaded state. The test covers how the variant decides where the image goes, the trimming of
 * titles for display, the mapping of button text, the deep link, and the analytics data with each
 * banner's list position.
 */
package home

import app.banner.model.PromoBannersMapper
import banner2.Banner
import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.banner.domain.model.BannerVariant
import com.norrivia.core.link.UnknownDeepLinkData
import common.result.BingoProvider
import common.result.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePromoBannersStateTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun banner(id: String, variant: BannerVariant, title: String?, button: String?) = Banner(
        id, variant, title, null, button, null, "img-$id.png", "app://deposit", null, null, null, null, null,
        BannerUserRestriction.ALL_USERS,
    )

    @Test
    fun loadedBannersCarryTheirImagesDeepLinksAndAnalyticsPositions() {
        val mapper = GlobalContext.get().get<PromoBannersMapper>()
        val banners = listOf(banner("a", BannerVariant.TERTIARY, " Spin ", null), banner("b", BannerVariant.PRIMARY, "Go", "Play"))

        val state = mapper.toPromoBannersState(HomePromoBannersMapperInputModel(false, BingoProvider(Success(banners))))

        assertTrue(state.isLoaded)
        val loaded: HomePromoBannersUiState = state.bannerWrapperUiState!!
        // The destructuring relies on the state keeping the input order: first "a", which is
        // TERTIARY, then "b", which is PRIMARY.
        val (tertiary, primary) = loaded.banners
        // For TERTIARY the banner image becomes the background and imageUrl stays null; for
        // PRIMARY the same image goes to imageUrl instead.
        assertEquals("img-a.png", tertiary.bannerUiState.backgroundImageUrl)
        assertNull(tertiary.bannerUiState.imageUrl)
        // The displayed title is trimmed from " Spin " to "Spin", while the analytics data below
        // keeps the raw title.
        assertEquals("Spin", tertiary.bannerUiState.titleLabel)
        assertNull(tertiary.bannerUiState.buttonUiState)
        assertEquals(UnknownDeepLinkData, tertiary.deepLinkData)
        assertEquals(HomePromoBannerAnalyticsData("a", " Spin ", "app://deposit", null, null, 0), tertiary.analyticsData)
        assertEquals("img-b.png", primary.bannerUiState.imageUrl)
        assertEquals("Play", primary.bannerUiState.buttonUiState!!.text)
        // The position is the banner's index in the input list: 0 for "a", 1 for "b".
        assertEquals(1, primary.analyticsData.position)
    }
}
