package app.effect

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation4.ActionIntent
import app.navigation4.NavigationEffect
import app.navigation4.ScreenEvent
import app.navigation4.ActionData
import app.navigation4.ScreenLifecycle
import app.navigation4.ScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * View model base for interactor screens: takes the screen's actions of type [A], keeps the
 * latest screen state, and sends one-off events (navigation, messages) to the screen. Flows
 * collected with collectFlow run between start() and stop().
 */
abstract class BaseInteractorViewModel<A> : ViewModel(), ScreenViewModel, ScreenLifecycle {

    private val effectFlow = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 64)
    private val eventFlow = MutableSharedFlow<ScreenEvent>(extraBufferCapacity = 64)
    private val mutableScreenState = MutableStateFlow<Any?>(null)
    private val mutableScreenStates = MutableSharedFlow<Any?>(replay = 1, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val activeJobs = mutableListOf<Job>()
    private var isStarted = false

    val scope: CoroutineScope
        get() = viewModelScope

    override val effects: Flow<ScreenEvent> = effectFlow.asSharedFlow()
    override val events: Flow<ScreenEvent> = eventFlow.asSharedFlow()

    /** The latest state handed to updateUiState, or null before the first one. */
    val screenState: StateFlow<Any?> = mutableScreenState.asStateFlow()

    /**
     * Every state handed to updateUiState, in order, the latest replayed: a screen whose view model applies
     * states of several kinds (a pager's pages, its page counter and next button) renders each of them.
     */
    val screenStates: Flow<Any?> = mutableScreenStates.asSharedFlow()

    /**
     * Runs onActive once per start; a second start without a stop in between does nothing.
     */
    override fun start() {
        if (isStarted) return
        isStarted = true
        onActive()
    }

    override fun stop() {
        if (!isStarted) return
        isStarted = false
        activeJobs.forEach { it.cancel() }
        activeJobs.clear()
    }

    override fun initialize() = start()

    override fun finish() = stop()

    override fun dispose() = stop()

    /** An action handed in through the screen contract goes to handleAction. */
    @Suppress("UNCHECKED_CAST")
    override fun bind(actionData: ActionData) = handleAction(actionData as A)

    open fun onActive() {
    }

    open fun onReset() {
    }

    open fun onEmptyScreenActionClick() {
    }

    open fun handleAction(action: A) {
    }

    /** The screen's way in for its actions: each is handled by handleAction. */
    fun onAction(action: A) = handleAction(action)

    /** The same way in, under the name the jackpot details content reports its actions by. */
    fun onSideEffect(action: A) = handleAction(action)

    fun emitEvent(event: ScreenEvent) {
        if (!eventFlow.tryEmit(event)) {
            scope.launch { eventFlow.emit(event) }
        }
    }

    fun emitEffect(effect: ScreenEvent) {
        if (!effectFlow.tryEmit(effect)) {
            scope.launch { effectFlow.emit(effect) }
        }
    }

    fun navigate(effect: NavigationEffect) = emitEvent(effect)

    /** Sends each of [events] to the screen, in order. */
    fun navigateAll(vararg events: ScreenEvent) = events.forEach { emitEvent(it) }

    /** Launches [block] in the view model's scope; it is cancelled when the view model is cleared. */
    fun runAction(block: suspend () -> Unit): Job = scope.launch { block() }

    fun navigateTo(effect: NavigationEffect) = emitEvent(effect)

    fun updateUiState(state: Any?) {
        mutableScreenState.value = state
        mutableScreenStates.tryEmit(state)
    }

    fun updateState(state: Any) = updateUiState(state)

    fun applyUiState(state: Any?) = updateUiState(state)

    fun applyState(intent: ActionIntent) = updateUiState(intent)

    /**
     * Collects [flow] in the view model's scope until stop(), handing each value to [onEach].
     */
    fun <T> collectFlow(flow: Flow<T>, onEach: suspend (T) -> Unit = {}) {
        activeJobs += scope.launch { flow.collect { onEach(it) } }
    }

    @JvmName("collectFlowOf")
    fun <T> Flow<T>.collectFlow(onEach: suspend (T) -> Unit) = collectFlow(this, onEach)

    /** [flow] with loading shown until its first value, as buildUiState gives it. */
    fun <T> prepareFlow(flow: Flow<T>): Flow<T> = flow.buildUiState()

    /**
     * Shows loading until the first value arrives, then hides it on every value.
     */
    fun <T> Flow<T>.buildUiState(): Flow<T> =
        onStart { applyState(ActionIntent(null, true)) }
            .onEach { applyState(ActionIntent(it, false)) }
}
