package app.content.state

/**
 * Content state with optional app bar text; the data itself may be null.
 */
data class ContentWithAppBar<T>(
    override val appBar: String?,
    val data: T?
) : ContentState<T>() {
    // String form uses the short state name
    override fun toString(): String = "Content(appBar=$appBar, data=$data)"
}
