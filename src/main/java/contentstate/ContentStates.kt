package contentstate

/** The content area's loaded state. */
class LoadedState : ContentState

/** The content area's error state, with the [message] to show above the retry. */
class ErrorState(val message: String?) : ContentState
