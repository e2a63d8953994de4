package app.di.definitions2

import androidx.core.os.bundleOf
import app.freetoplay.api.FreeToPlayRepository
import app.jackpot.JackpotFeedsDataSource
import bingo.list.BingoListFragment
import bingo.list.BingoListViewModel
import com.norrivia.casino.feature.bingo.list.model.BingoGameFilterType
import com.norrivia.casino.feature.bingo.list.model.BingoListArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import provider.FreeToPlayStateProvider

/** The casino definitions ServiceDefinitionDispatcher builds, from the graph GamesApplication starts. */
@RunWith(RobolectricTestRunner::class)
class ServiceDefinitionDispatcherTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun freeToPlayJackpotAndBingoListComeFromTheStartedGraph() {
        val koin = GlobalContext.get()
        assertTrue(koin.get<FreeToPlayStateProvider>() is freetoplay.FreeToPlayManager)
        koin.get<FreeToPlayRepository>()
        koin.get<JackpotFeedsDataSource>()

        // The bingo list's view model takes the filter from its fragment's "args_data".
        val fragment = BingoListFragment()
        fragment.arguments = bundleOf("args_data" to BingoListArgsData(BingoGameFilterType.THIRTY_BALL))
        val viewModel = koin.get<BingoListViewModel> { parametersOf(fragment) }
        assertEquals(BingoGameFilterType.THIRTY_BALL, viewModel.argsData.selectedFilter)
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
