package streams

import app.navigation4.ScreenEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** A screen model's current state, again on every change. */
typealias StateStream = StateFlow<Any?>

/** A screen model's one-off events (navigation, closing). */
typealias EventStream = Flow<ScreenEvent>

/** An Rx stream of any values, as a store's source is read (the camera dispatcher's user-store step). */
typealias ObservableStream = io.reactivex.rxjava3.core.Observable<*>
