/*
 * Holds mutable free-to-play state that FreeToPlayStateMapper reads to hide spins and
 * FreeToPlayStateUpdater writes, storing SpinData and recording success times through
 * preferenceManager.
 */
package freetoplay

import com.google.common.reflect.e_2
import com.norrivia.casino.data.freetoplay.spin.source.local.SpinPreferenceManager
import app.casino.config.ConfigProvider
import org.joda.time.Duration
import provider.FreeToPlayStateProvider
import app.freetoplay.api.FreeToPlayRepository
import app.spin.SpinData
import io.reactivex.rxjava3.subjects.BehaviorSubject
import providers.UserProvider

internal class FreeToPlayManager(
    val casinoApiConfigProvider: ConfigProvider,
    val casinoApiUserProvider: UserProvider,
    val preferenceManager: SpinPreferenceManager,
    val freeToPlayRestManager: FreeToPlayRepository,
) : FreeToPlayStateProvider {

    var isStarting = false
    var isRefreshing = false
    var isPendingSpin = false
    var isDisabled = false
    /**
     * Stays null until a FreeToPlayStateUpdater with a nonzero kind stores SpinData.
     */
    var spinState: SpinData? = null
    /**
     * Seeded with the construction time, so a subscriber gets a value at once.
     */
    val lastResponseTime: BehaviorSubject<Long> = BehaviorSubject.createDefault(System.currentTimeMillis())

    companion object {
        @JvmField
        val cacheDuration: Long = Duration(e_2.g0(60000, 60L)).millis
    }
}
