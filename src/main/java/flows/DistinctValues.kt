package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Passes on a value only when it differs from the one before. */
fun <T> Flow<T>.distinctValues(): Flow<T> = distinctUntilChanged()
