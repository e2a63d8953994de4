/*
 * A Consumer bound to a FreeToPlayManager whose kind selects the job. Kind 0 takes a pair of club
 * and daily results and records the current time in preferences. Any other kind stores the value
 * as the manager's spinState.
 */
package freetoplay

import io.reactivex.rxjava3.functions.Consumer
import common.result.BingoProvider
import common.result.Success
import app.spin.SpinData

internal class FreeToPlayStateUpdater(val owner: FreeToPlayManager, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> onResponses(value as Pair<*, *>)
            else -> onSpinData(value)
        }
    }

    private fun onResponses(obj: Pair<*, *>) {
        val (clubResult, dailyResult) = obj
        // One non-Success result skips the write, keeping the time of the last success of both.
        if ((clubResult as BingoProvider<*>).result is Success && (dailyResult as BingoProvider<*>).result is Success) {
            owner.preferenceManager.setLastSuccessResponseTime(System.currentTimeMillis())
        }
    }

    private fun onSpinData(obj: Any) {
        owner.spinState = obj as SpinData
    }
}
