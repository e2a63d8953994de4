package app.content.state

/**
 * Carries only the app bar text, since there is no data while loading.
 */
data class LoadingState(override val appBar: String?) : ContentState<Nothing>() {
    // String form uses the short state name
    override fun toString(): String = "Loading(appBar=$appBar)"
}
