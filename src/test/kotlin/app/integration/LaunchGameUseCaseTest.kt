/*
 * Checks LaunchGameUseCase on lotto launches through a stub LaunchGameSource that records each
 * launchLotto call and returns a fixed answer. A successful answer should become LaunchLottoData
 * carrying the launch URL, with the game id and real-play flag passed through unchanged. A failed
 * answer should become a Failure with a fixed message.
 */
package app.integration

import app.launchgame.domain.LaunchGameSource
import com.norrivia.casino.domain.launchgame.model.GameLaunchType
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import kotlinx.coroutines.runBlocking
import launch.GenericLaunchParams
import lotto.launch.LaunchLottoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchGameUseCaseTest {

    private class LottoSource(private val answer: BingoProvider<GenericLaunchParams>) : LaunchGameSource {
        val calls = mutableListOf<Pair<String, Boolean>>()

        /**
         * Throwing makes the test fail if the use case ever takes the casino path.
         */
        override suspend fun launchGame(launchGameId: String, isViaBrowser: Boolean, gameLaunchType: GameLaunchType) =
            throw AssertionError("lotto launches never ask for a casino game")

        override suspend fun launchLotto(launchGameId: String, isRealPlayMode: Boolean): BingoProvider<GenericLaunchParams> {
            calls += launchGameId to isRealPlayMode
            return answer
        }
    }

    @Test
    fun launchUrlOfTheLottoGameIsReturned() = runBlocking {
        val source = LottoSource(BingoProvider(Success(GenericLaunchParams("keno", true, "https://lotto.test/keno?s=1"))))

        val result = LaunchGameUseCase(source).launchGame("keno", true)

        assertEquals(listOf("keno" to true), source.calls)
        assertEquals(LaunchLottoData("https://lotto.test/keno?s=1"), result.getOrNull())
    }

    @Test
    fun failedLaunchBecomesFailure() = runBlocking {
        val result = LaunchGameUseCase(LottoSource(BingoProvider(Failure(RuntimeException("503"))))).launchGame("keno", false)

        assertTrue(result.result is Failure)
        // The cause's own message ("503") is not expected here; the use case's fixed message is.
        assertEquals("Failed to retrieve launch game data.", result.errorOrNull()?.message)
    }
}
