package config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * The registered configurations of type [T], as they are registered or replaced.
 */
inline fun <reified T : Any> Flow<Map<String, Any>>.consumeFlow(): Flow<T> =
    mapNotNull { it[T::class.simpleName] }.filterIsInstance<T>()
