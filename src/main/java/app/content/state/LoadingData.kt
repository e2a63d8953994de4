package app.content.state

/**
 * Loading state without an app bar (the loading sibling of ContentData).
 */
object LoadingData : ContentDataState<Nothing>() {
    // String form uses the short state name
    override fun toString(): String = "Loading"
}
