package app.content.state

/**
 * A screen's state together with its app bar title: loading, empty or content.
 */
sealed class ContentState<out T> {
    abstract val appBar: String?
}
