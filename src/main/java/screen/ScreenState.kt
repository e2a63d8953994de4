package screen

/** The state of a screen's body: a [LoadingState] while it loads, then a [ContentState]. */
interface ScreenState

/** The body is loading. */
interface LoadingState : ScreenState

/** The body has its content. */
interface ContentState : ScreenState
