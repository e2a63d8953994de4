/*
 * Tracks one analytics session through the SessionTracker manager. onStop opens a session: it sets
 * a fresh id and sends session_start, built from the first stored session data. It then marks the
 * session active and starts the per-session streams. clearSubscriptions closes the session by
 * sending session_end, then resets the manager's state and the base subscriptions.
 */
package analytics.session

import analytics3.MetricsLocalCache
import providers.UserProvider
import app.location.LocationProvider
import logging.Logger
import com.norrivia.link.utm.UtmParamsProvider
import com.norrivia.analytics.model.SessionSessionEnd
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit
import presenter.BaseSubjectPresenter
import rxextensions.plusAssign

class SessionTracker2(
    val dataProvider: MetricsLocalCache,
    val userProvider: UserProvider,
    val manager: SessionTracker,
    val utmParamsInteractor: UtmParamsProvider,
    val locationRx: LocationProvider,
) : BaseSubjectPresenter() {

    override fun clearSubscriptions() {
        // If session_end fails to send, the error is only logged and the reset action does not
        // run.
        disposables += manager.sendEvent("session_end", SessionSessionEnd())
            .observeOn(Schedulers.io())
            .subscribe(SessionStartAction(this, 1)) { Logger.error(it) }
    }

    override fun onStop() {
        manager.sessionId = UUID.randomUUID().toString()
        disposables += dataProvider.observeSession()
            .firstOrError()
            .map(SessionMapper.SESSION_START_MAPPER)
            .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
            .flatMapCompletable(SessionEventMapper(this, 0))
            .doOnComplete { manager.sessionActive.onNext(true) }
            .observeOn(Schedulers.io())
            .subscribe(SessionStartAction(this, 0)) { Logger.error(it) }
    }

    fun resetSession() {
        manager.sessionActive.onNext(false)
        manager.attribution = null
        manager.sessionId = null
        manager.locale = null
        // Calls the base implementation, not the override above, which would send another
        // session_end.
        super.clearSubscriptions()
    }
}
