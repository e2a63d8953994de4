package app.content.state

/**
 * Content state without an app bar; the data may still be null.
 */
data class ContentData<T>(val data: T?) : ContentDataState<T>() {
    // String form uses the short state name
    override fun toString(): String = "Content(data=$data)"
}
