package reactionsapi

import com.norrivia.multiplatform.data.gaming.offer.domain.model.RecentWin
import kotlinx.coroutines.flow.Flow

/**
 * The reactions on recent wins: loadReactions asks for the reactions of the given wins, and
 * reactions emits them once loaded.
 */
interface TalbeMexRepositoryContract {
    fun loadReactions(wins: List<RecentWin>)

    val reactions: Flow<Any?>
}
