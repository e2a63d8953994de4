package mapping

import app.filters2.SseStreamClient
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import app.dispatch5.TaggedDispatcher
import com.norrivia.menu.favorites.pager.models.FavoritesPageType
import favoritespager.FavoritesPagerInput

/**
 * A mapping step picked by kind. 28: an SSE stream's retry, waiting the client's retryDelay
 * seconds after each failure before the stream is opened again. 1: the notifications' favourites
 * pager state, with its team and competition tabs, from the menu config's favourites.
 */
class TaggedFunction(private val kind: Int, private val target: Any) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        28 -> Flowable.timer((target as SseStreamClient).retryDelay, TimeUnit.SECONDS)
        1 -> TaggedDispatcher(1, target).apply(FavoritesPagerInput(FavoritesPageType.entries.toList()))
        else -> throw IllegalArgumentException("TaggedFunction kind $kind")
    }
}
