package app.di.definitions2

import app.freetoplay.api.FreeToPlayRepository
import app.jackpot.JackpotFeedsDataSource
import bingo.list.BingoListFragment
import bingo.list.BingoListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** The casino definitions ServiceDefinitionDispatcher builds, from the graph GamesApplication starts. */
@RunWith(RobolectricTestRunner::class)
class ServiceDefinitionDispatcherTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun freeToPlayClientAndJackpotFeedsComeFromTheStartedGraph() {
        val koin = GlobalContext.get()
        // Kinds 2 and 0; the free-spin manager, bingo list and free-to-play presenters also need the user
        // provider, which waits on the user stack (UserManager).
        assertTrue(koin.get<Any>(FreeToPlayRepository::class) is FreeToPlayRepository)
        assertTrue(koin.get<Any>(JackpotFeedsDataSource::class) is JackpotFeedsDataSource)
    }

    @Test
    fun aScreenWithoutArgsDataIsRefused() {
        val error = runCatching { GlobalContext.get().get<BingoListViewModel> { parametersOf(BingoListFragment()) } }
            .exceptionOrNull()
        var cause: Throwable? = error
        while (cause != null && cause !is IllegalStateException) cause = cause.cause
        assertEquals("Fragment args missing.", cause?.message)
    }
}
