package app.dispatch

import android.os.Bundle
import casino.GameDetailsParams
import com.norrivia.casino.domain.model.common.CasinoGameLaunchType
import com.norrivia.casino.domain.model.common.CasinoGameTileType
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotState
import com.norrivia.casino.domain.prisatiaV2.model.JackpotPotType
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsScreenTabType
import com.norrivia.multiplatform.data.gaming.offer.domain.model.GamesResponse
import com.norrivia.multiplatform.data.gaming.offer.domain.model.prisatia.JackpotLogoImageUrl
import common.result.BingoProvider
import common.result.Success
import jackpot.domain.JackpotDetails
import jackpot.model.JackpotContentWrapper
import jackpot.model.PotsDropCountdownState
import jackpotmodel.JackpotPotUiModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import java.text.NumberFormat
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** Jackpot details content from the started graph's view model: the three tabs and a live pot's countdown. */
@RunWith(RobolectricTestRunner::class)
class JackpotDetailsCountdownTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private val config = GameDetailsParams(
        shouldDecodeBase64 = false, title = "", subtitle = "", description = "", imageLoadingStrategy = "webp",
        separator = NumberFormat.getInstance(), currency = "EUR", licensePlate = "", cusId = "", appKey = "",
        cdnDomain = "https://cdn.test/", isSplashVisible = null, searchBarEnabled = true, themeMode = null,
        storageKey = null, isVisible = true, regulationDate = null, apiKeyProvider = null, logoUrlTemplate = "",
        issuanceDate = "", privacyPolicyUrl = "", termsOfServiceUrl = "", partnerId = "", licensingAddress = "",
        isNotRomania = false, pdpUrl = null, pbcUrl = null, gettyKey = null, tileType = CasinoGameTileType.DEFAULT,
        launchType = CasinoGameLaunchType.DETAILS, environment = "", conditions = emptyList(), isAvailable = true,
        lastUpdated = false, dataCache = false,
    )

    @Test
    fun anActivePotCountsDownWhileTheDetailsShowTheirThreeTabs() {
        val screen = JackpotDetailsScreen().apply {
            arguments = Bundle().apply { putParcelable("args_data", JackpotDetailsArgsData(JackpotDetailsScreenTabType.PRIZES, "j1", "Mega")) }
        }
        val viewModel = GlobalContext.get().get<JackpotDetailsViewModel> { parametersOf(screen) }
        val changeAt = Clock.System.now() + 90.minutes + 30.seconds
        val pot = JackpotPotUiModel("p1", "Daily", "t", 120.0, JackpotPotState.ACTIVE, null, changeAt, JackpotPotType.TIMED_PROGRESSIVE)
        val jackpot = JackpotDetails("j1", "s1", "Mega", JackpotLogoImageUrl("l.png", "d.png"), "studio", "https://rules", emptyList(), listOf(pot), 0)
        val games = BingoProvider<GamesResponse>(Success(GamesResponse(0, emptyList())))

        val state = runBlocking {
            JackpotDetailsLambda(viewModel, config)(
                BingoProvider<JackpotContentWrapper>(Success(JackpotContentWrapper(jackpot, games))), 0, PotsDropCountdownState(emptyMap()),
            )
        } as DetailsState
        val left = runBlocking { withTimeout(5_000) { viewModel.countdownsById.first { "p1" in it.potsDropCountdownMap } } }
            .potsDropCountdownMap.getValue("p1")
        viewModel.countdowns.values.forEach { it.cancel() }

        assertEquals(JackpotDetailsScreenTabType.entries, state.pages.map { it.type })
        assertEquals(listOf(0, 1, 30), listOf(left.a(), left.b(), left.c()))
    }
}
