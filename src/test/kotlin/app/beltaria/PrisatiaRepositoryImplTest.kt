package app.beltaria

import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponse
import com.norrivia.casino.data.prisatiaV2.model.JackpotFeedResponseState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import prisatia.PrisatiaRepository

/** The live jackpot feed repository as the started app's graph builds it for the jackpot hub and details. */
@RunWith(RobolectricTestRunner::class)
class PrisatiaRepositoryImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun observedSectionsComeWithNoLivePotsUntilTheFeedSendsAny() {
        val repository = GlobalContext.get().get<PrisatiaRepository>()
        assertTrue(repository is PrisatiaRepositoryImpl)

        val first = runBlocking { withTimeout(10_000) { repository.observePrisatia("7", listOf("s1", "s2")).first() } }

        assertEquals(JackpotFeedResponse(listOf("s1", "s2"), JackpotFeedResponseState(emptyList())), first)
    }
}
