/*
 * Turns the accessor's shared configuration flow into an RxJava Observable that skips nulls and
 * repeated equal values.
 */
package remoteconfig

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx3.asObservable

class ObserveRemoteConfigRxUseCase(
    private val observeRemoteConfigUseCase: RemoteConfigAccessor,
) {

    /**
     * Nulls are dropped before comparing, so the sequence A, null, A emits A only once.
     */
    fun observeAsRx(): Observable<RemoteConfigState> = observeRemoteConfigUseCase.getConfig()
        .mapNotNull { it }
        .distinctUntilChanged()
        .asObservable()
}
