/*
 * Runs one step of the session lifecycle: action 0 starts the per-session streams and any other
 * value resets the session. The four streams are added to the tracker's disposables. Each one maps
 * its source to an event model, skips repeats where a comparison is given and sends the result
 * through a mapper. Errors are logged rather than rethrown.
 */
package analytics.session

import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import rxextensions.plusAssign
import logging.Logger
import sessiondata.SessionDataMapper

class SessionStartAction(
    val session: SessionTracker2,
    val action: Int
) : Action {
    override fun run() {
        when (action) {
            0 -> {
                val disposables = session.disposables
                // User updates are filtered, deduplicated with USER_EQUALITY and sent as
                // session_user events through kind 1.
                disposables += session.userProvider.observeUser()
                    .subscribeOn(Schedulers.io())
                    .filter(SessionMapper.USER_MAPPER)
                    .distinctUntilChanged(SessionMapper.USER_EQUALITY)
                    .map(SessionMapper.USER_MAPPER)
                    .flatMapCompletable(SessionEventMapper(session, 1))
                    .subscribe({}) { Logger.error(it) }
                // Session data is resent only when DEVICE_COMPARATOR reports a change.
                disposables += session.dataProvider.observeSession()
                    .subscribeOn(Schedulers.io())
                    .distinctUntilChanged(SessionMapper.DEVICE_COMPARATOR)
                    .map(SessionMapper.PUSH_MAPPER)
                    .flatMapCompletable(SessionDataMapper(11, session))
                    .subscribe({}) { Logger.error(it) }
                // UTM params are deduplicated with equals and sent as session_type through kind 1.
                disposables += session.utmParamsInteractor.observeUtmParams()
                    .subscribeOn(Schedulers.io())
                    .distinctUntilChanged()
                    .map(SessionMapper.UTM_TYPE_MAPPER)
                    .flatMapCompletable(SessionDetailMapper(session, 1))
                    .subscribe({}) { Logger.error(it) }
                // Location has no subscribeOn and no dedup, so every emission is sent as
                // session_location on the thread the provider emits on.
                disposables += session.locationRx.observeLocation()
                    .map(SessionMapper.LOCATION_MAPPER)
                    .flatMapCompletable(SessionDetailMapper(session, 0))
                    .subscribe({}) { Logger.error(it) }
            }
            else -> session.resetSession()
        }
    }
}
