package app.di.modules2

import android.os.Parcelable
import app.state.ParcelableStateStore

/**
 * A state update by a reducer typed loosely, as the withdraw and registration consumers hand them (AmountUpdater,
 * MultiLambda): its result is the new state.
 */
internal fun <T : Parcelable> ParcelableStateStore<T>.updateState(reducer: (Any) -> Any) = dispatch(reducer)
