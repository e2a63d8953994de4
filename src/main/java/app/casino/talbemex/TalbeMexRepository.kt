package app.casino.talbemex

import app.sectionui.RecentWinnerModel
import com.bumptech.glide.c_2
import com.norrivia.multiplatform.data.gaming.offer.domain.model.RecentWin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import providers.UserProvider
import reactionsapi.TalbeMexRepositoryContract
import talbemex2.TalbeMexSource

/**
 * Reads and writes win reactions in the local store, keyed by the current user id.
 */
class TalbeMexRepository(
    private val talbeMexLocalStore: TalbeMexSource,
    casinoUserProvider: UserProvider
) : TalbeMexUpdater, TalbeMexRepositoryContract {

    /**
     * Emits the user id only when it changes, so equal consecutive ids do not restart observation
     * below.
     */
    private val userIdFlow = c_2.b0(
        casinoUserProvider.userIdState.asFlow()
            .map { it.userId }
            .distinctUntilChanged(),
        0L,
        3
    )

    /**
     * flatMapLatest drops the previous user's store stream on each id change. Store errors are
     * swallowed per user stream, so collectors keep observing and later id changes still apply.
     */
    val reactionsFlow = c_2.b0(
        userIdFlow
            .flatMapLatest { userId -> talbeMexLocalStore.observeTalbeMex(userId?.toString() ?: "guest").catch { } }
            .map { it.reactions }
            .distinctUntilChanged(),
        0L,
        3
    )

    /** The ids of the wins [reactions] tells of: the winners section's last wins. */
    private val winIds = MutableStateFlow(emptySet<String>())

    override fun loadReactions(wins: List<RecentWin>) {
        winIds.value = wins.mapTo(HashSet()) { it.id }
    }

    /** The user's reactions on the loaded wins, a like positive. */
    override val reactions = combine(reactionsFlow, winIds) { reactions, ids ->
        reactions.filter { it.winId in ids }.map { RecentWinnerModel.Reaction(it.winId, it.reaction > 0) }
    }

    // Reactions are stored per user; without a signed-in user they go under the "guest" key.
    override suspend fun updateTalbeMex(talbeMex: List<CalleRixItemUiState>) {
        // first() suspends until a user id value has been emitted.
        val userId = userIdFlow.first()?.toString() ?: "guest"
        talbeMexLocalStore.updateTalbeMex(userId, talbeMex)
    }

    override suspend fun currentReactions() =
        talbeMexLocalStore.observeTalbeMex(userIdFlow.first()?.toString() ?: "guest").first().reactions

    override suspend fun updateCalleRix(winId: String, reaction: Double?) {
        val userId = userIdFlow.first()?.toString() ?: "guest"
        talbeMexLocalStore.updateCalleRix(userId, winId, reaction)
    }
}
