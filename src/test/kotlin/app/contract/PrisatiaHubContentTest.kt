package app.contract

import casino.GameDetailsParams
import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotLogoImageUrl
import common.result.DataResult
import common.result.Success
import continuation.JackpotHub
import jackpot.domain.JackpotDetails
import jackpotmodel.JackpotPotUiModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import java.text.NumberFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PrisatiaHubContentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val config = GameDetailsParams(
        shouldDecodeBase64 = false, title = "", subtitle = "", description = "", imageLoadingStrategy = "webp",
        separator = NumberFormat.getNumberInstance(Locale.US), currency = "EUR", licensePlate = "", cusId = "", appKey = "",
        cdnDomain = "https://cdn.test/", isSplashVisible = null, searchBarEnabled = true, themeMode = null,
        storageKey = null, isVisible = true, regulationDate = null, apiKeyProvider = null, logoUrlTemplate = "",
        issuanceDate = "", privacyPolicyUrl = "", termsOfServiceUrl = "", partnerId = "", licensingAddress = "",
        isNotRomania = false, pdpUrl = null, pbcUrl = null, gettyKey = null, tileType = CasinoGameTileType.DEFAULT,
        launchType = CasinoGameLaunchType.DETAILS, environment = "", conditions = emptyList(), isAvailable = true,
        lastUpdated = false, dataCache = false,
    )

    private val jackpot = JackpotDetails(
        "j1", "s1", "Mega", JackpotLogoImageUrl("light.png", "dark.png"), "studio", "https://rules", emptyList(),
        listOf(JackpotPotUiModel("p1", "Major", "t", 1000.0, null, null, null, JackpotPotType.NORMAL_PROGRESSIVE)), 3,
    )

    @Test
    fun hubSectionMapsToJackpotWidgetsAndAnEmptySectionToTheErrorState() = runBlocking {
        val scope = GlobalContext.get().createScope("hub", named<PrisatiaHubFragment>())
        // The view model's PrisatiaHubContentMapper (prisatia and error mappers) as the hub's scope builds it.
        val loader = PrisatiaHubLoader(scope.get<PrisatiaHubViewModel>(), config)

        val content = loader.load(DataResult(Success(JackpotHub("s1", "Jackpots", listOf(jackpot))))) as PrisatiaContentState
        assertEquals("s1", content.prisatiaUiState.sectionId)
        assertEquals("Jackpots", content.prisatiaUiState.sectionTitle)
        assertEquals(1, content.prisatiaUiState.list.size)

        assertTrue(loader.load(DataResult(Success(JackpotHub("s1", "Jackpots", emptyList())))) is ErrorContentState)
    }
}
