package com.norrivia.multiplatform.common.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: work runs off the main thread in [backgroundScope], which is
 * cancelled together with the view model.
 */
abstract class BaseViewModel : ViewModel() {

    val backgroundScope: CoroutineScope by lazy {
        CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    }

    fun launchInBackground(block: suspend CoroutineScope.() -> Unit): Job =
        backgroundScope.launch(block = block)
}
