package app.snackbar3

import events.EventSubject

/**
 * Each holder gets its own hostState subject, so events are not shared between instances.
 */
class SnackbarStateHolder {
    val hostState = EventSubject.create()

    /** [hostState] under the name the app-usage warning (DispatchAdapter kind 15) emits on. */
    val snackbarSubject get() = hostState

    /**
     * Builds a snackbar from what [init] sets; nothing is shown until [show].
     */
    fun create(init: Builder.() -> Unit): SnackbarInfo = Builder().apply(init).build()

    /**
     * Hands the snackbar to whatever observes [hostState].
     */
    fun show(info: SnackbarInfo) {
        hostState.onNext(info)
    }

    class Builder {
        var duration: Int = 2000
        var message: CharSequence? = null
        var actionLabel: CharSequence? = null
        var action: (() -> Unit)? = null

        fun build(): SnackbarInfo = SnackbarInfo(duration, message, actionLabel, action)
    }
}
