package com.norrivia.multiplatform.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.LoggingExceptionHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: work runs off the main thread in [backgroundScope], which is
 * cancelled together with the view model; a failure there ends only the work that failed
 * (LoggingExceptionHandler's flag 4 takes it), never the app.
 */
abstract class BaseViewModel : ViewModel() {

    val backgroundScope: CoroutineScope by lazy {
        CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO + LoggingExceptionHandler(CoroutineExceptionHandler, 4))
    }

    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
        backgroundScope.launch(block = block)

    /**
     * This flow shared in [backgroundScope] while it has collectors (and for a second after the
     * last one leaves), replaying its latest value, as the view models' shared flows are.
     */
    fun <T> Flow<T>.shareInViewModel(): SharedFlow<T> =
        shareIn(backgroundScope, SharingStarted.WhileSubscribed(1000L, 0L), 1)

    /** This flow as a state in [backgroundScope], shared the same way, [initialValue] until it emits. */
    fun <T> Flow<T>.stateInViewModel(initialValue: T): StateFlow<T> =
        stateIn(backgroundScope, SharingStarted.WhileSubscribed(1000L, 0L), initialValue)
}
