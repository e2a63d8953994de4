/*
 * Checks that win reactions written through UpdateWinReactionUseCase show up in
 * TalbeMexRepository's reactionsFlow, kept apart by user. Each repository is built over a
 * TalbeMexSource on the Robolectric application context and a fake UserProvider. The test reacts
 * as user 42, then reads the reactions back three ways: as that user, as a guest on the same
 * source, and as user 42 again on a new source.
 */
package app.casino.talbemex

import analytics3.AnalyticsUser
import androidx.test.core.app.ApplicationProvider
import casino.CasinoUser
import casino.reactions.UpdateWinReactionUseCase
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import providers.UserProvider
import talbemex2.TalbeMexSource

@RunWith(RobolectricTestRunner::class)
class TalbeMexRepositoryTest {

    /**
     * A non-null userId gives a CasinoUser with that id as its text id; null gives the text id
     * "guest". The boolean arguments are set by whether userId is null.
     */
    private class Users(userId: Long?) : UserProvider {
        override fun observeUser(): Observable<AnalyticsUser> = Observable.never()
        override val userIdState: Observable<CasinoUser> = Observable.just(
            CasinoUser(userId?.toString() ?: "guest", userId, userId == null, userId == null, userId != null, userId != null,
                false, null, null, "en", null, null),
        )
    }

    /**
     * Each call builds a separate TalbeMexSource, and the last check relies on a new one seeing
     * what an earlier one wrote.
     */
    private fun store() = TalbeMexSource(ApplicationProvider.getApplicationContext(), Gson())

    @Test
    fun reactionsAreKeptPerUserAndReadBack() = runBlocking {
        val store = store()
        val signedIn = TalbeMexRepository(store, Users(42))
        val react = UpdateWinReactionUseCase(signedIn)
        react("w1", true)
        react("w2", false)
        // A null reaction after false leaves w2 out of the read-back list, so only w1 remains,
        // with true read back as 1.0.
        react("w2", null)
        assertEquals(listOf(CalleRixItemUiState("w1", 1.0)), signedIn.reactionsFlow.first())
        // The guest keeps its own reactions; a new store reads the user's back from its file.
        assertEquals(emptyList<CalleRixItemUiState>(), TalbeMexRepository(store, Users(null)).reactionsFlow.first())
        assertEquals(listOf(CalleRixItemUiState("w1", 1.0)), TalbeMexRepository(store(), Users(42)).reactionsFlow.first())
    }
}
