/*
 * Waits the given number of milliseconds, then sets the loading flag to true.
 */
package app.loading

import androidx.compose.runtime.MutableState

suspend fun LoadingStateCollector(delay: Long, loading: MutableState<Boolean>) {
    kotlinx.coroutines.delay(delay)
    loading.value = true
}
