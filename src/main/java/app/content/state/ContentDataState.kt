package app.content.state

/**
 * A screen's state without an app bar (see ContentData).
 */
sealed class ContentDataState<out T>
