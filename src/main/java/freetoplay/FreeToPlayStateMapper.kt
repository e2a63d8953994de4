/*
 * Passes SpinData through the manager's flags. The club spin is hidden while refreshing or
 * disabled. The daily spin is hidden while starting, pending or disabled.
 */
package freetoplay

import casino.CasinoUser
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.spin.SpinData

internal class FreeToPlayStateMapper(val manager: FreeToPlayManager) : Consumer<Any>, Function<Any, Any> {
    override fun apply(obj: Any): Any {
        obj as SpinData
        // For example, isRefreshing true with shouldShowClubSpin true gives club false, while the
        // daily spin still shows if its own flags are clear.
        val showClubSpin = !manager.isRefreshing && !manager.isDisabled && obj.shouldShowClubSpin
        val showDailySpin = !manager.isStarting && !manager.isPendingSpin && obj.shouldShowDailySpin
        val showDailySpinResolved = if (manager.isDisabled) false else showDailySpin
        return SpinData(showClubSpin, showDailySpinResolved)
    }

    override fun accept(t: Any) {
        val user = t as CasinoUser
        if (user.isAnonymous) {
        }
    }
}
