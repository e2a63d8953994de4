/*
 * One class serves three roles chosen by kind and also acts as the HTTP callback that resumes a
 * coroutine. Kind 0 builds a GameClickEvent from a BingoGameItem and the section header held in
 * argument, then passes it to the target function. Kind 1 creates a BonusItemViewHolder3 in a new
 * FrameLayout, publishes it through the target state and returns its itemView. Other kinds cancel
 * the target call. The two callback methods read argument as the Continuation to resume.
 */
package app.casino.gamelist

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.recyclerview.widget.RecyclerView
import app.bingo.BingoGameItem
import app.home.events.GameClickEvent
import app.net.http.ApiResponse
import app.net.http.HttpCall
import app.net.http.HttpCallback
import app.net.http.internal.HttpCallImpl
import bonus.ui.BonusItemViewHolder3
import com.norrivia.casino.feature.analytics.model.CasinoAnalyticsData
import java.io.IOException
import kotlin.coroutines.Continuation
import section.SectionHeaderUiState

class GameListCallbacks(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : (Any?) -> Any?, HttpCallback {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val item =
                    p1 as BingoGameItem
                val gameId =
                    item.gameId
                val analytics =
                    argument as SectionHeaderUiState
                val data =
                    CasinoAnalyticsData(
                        gameType =
                            item.analyticsData.toString(),
                        sectionId =
                            analytics.id,
                        sectionTitle =
                            analytics.title,
                    )
                // The fourth argument is always null here. The analytics data carries the game
                // type as text plus the section id and title.
                val click =
                    GameClickEvent(
                        gameId,
                        item.launchGameType,
                        item.shouldAutoLaunch,
                        null,
                        data,
                    )
                (target as (Any?) -> Unit)(
                    click,
                )
                Unit
            }
            1 -> {
                val context =
                    p1 as Context
                val holder =
                    BonusItemViewHolder3(
                        FrameLayout(context),
                        argument as () -> Unit,
                    )
                (target as MutableState<RecyclerView.ViewHolder?>).value = holder
                holder.itemView
            }
            else -> {
                // Any Throwable thrown by cancel is swallowed, so the caller never sees it.
                try {
                    (target as HttpCallImpl).cancel()
                } catch (e: Throwable) {
                    // Failures while cancelling are ignored.
                }
                Unit
            }
        }

    override fun onFailure(
        call: HttpCall,
        e: IOException,
    ) {
        // A failure on a cancelled call leaves the continuation unresumed, so only calls still in
        // progress report the IOException.
        if (!(call as HttpCallImpl).canceled) {
            (argument as Continuation<ApiResponse>).resumeWith(
                Result.failure(e),
            )
        }
    }

    /**
     * A response always resumes with success, whether or not the call was cancelled.
     */
    override fun onResponse(
        call: HttpCall,
        response: ApiResponse,
    ) {
        (argument as Continuation<ApiResponse>).resumeWith(
            Result.success(response),
        )
    }
}
