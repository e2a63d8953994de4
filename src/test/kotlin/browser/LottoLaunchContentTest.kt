/*
 * Checks how the lotto screen's content is derived from the app config without a network. A stub
 * launch source records each lotto launch and answers with fixed params, and the launch data is
 * built from a config holder wrapping the given AppConfig. The toolbar mapper then turns that data
 * into screen content. A configured launch id must give web content at the stub's URL, and a null
 * id must give the error content without calling the source.
 */
package browser

import android.text.SpannableStringBuilder
import app.appbar.ThemeToolbarMapper
import app.common.CommonConfig
import app.content.CommonConfigHolder
import app.integration.LaunchGameUseCase
import app.launchgame.LaunchGameRepositoryHolder
import app.launchgame.domain.LaunchGameSource
import app.theme.ThemeProvider
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import common.result.BingoProvider
import common.result.Success
import config2.AppConfig
import kotlinx.coroutines.runBlocking
import launch.GenericLaunchParams
import localization3.TextFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottoLaunchContentTest {

    /**
     * Returns keys and templates unchanged, so mapping needs no string resources.
     */
    private val formatter = object : TextFormatter() {
        override fun format2(template: String, vararg columns: Any?): String = template
        override fun formatSpannable(key: String, vararg args: Any?) = SpannableStringBuilder(key)
    }

    // Launches the lotto game it is asked for at the given url.
    private val asked = mutableListOf<Pair<String, Boolean>>()
    /**
     * launchGame throws if reached, because only the lotto path is exercised here.
     */
    private val source = object : LaunchGameSource {
        override suspend fun launchGame(launchGameId: String, isViaBrowser: Boolean, gameLaunchType: GameLaunchType) =
            throw UnsupportedOperationException()

        // Each call appends the id and the real-play flag to asked, and always succeeds with the
        // same URL.
        override suspend fun launchLotto(launchGameId: String, isRealPlayMode: Boolean): BingoProvider<GenericLaunchParams> {
            asked += launchGameId to isRealPlayMode
            return BingoProvider(Success(GenericLaunchParams(launchGameId, isRealPlayMode, "https://lotto.test/play")))
        }
    }

    /**
     * The same source backs every call, so asked accumulates across both calls in one test.
     */
    private fun content(config: AppConfig): SeonManager = runBlocking {
        val launchData = LaunchGameRepositoryHolder(LaunchGameUseCase(source))(CommonConfigHolder(null, CommonConfig(config), config))
        ThemeToolbarMapper(object : ThemeProvider {}, formatter).map(launchData)
    }

    @Test
    fun configuredLottoGameOpensItsPageAndNoneShowsTheError() {
        assertEquals(LottoWebViewContent(url = "https://lotto.test/play"), content(AppConfig(lottoGameLaunchId = "lotto-1")))
        // The id from the config is launched once, with the real-play flag false.
        assertEquals(listOf("lotto-1" to false), asked)

        assertTrue(content(AppConfig(lottoGameLaunchId = null)) is BrowserContentError)
        // The size is still 1, so a null launch id yields the error without a second call to the
        // source.
        assertEquals(1, asked.size)
    }
}
