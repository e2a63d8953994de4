package app.launch.bridge

/**
 * The game page has finished loading in the WebView.
 */
internal object PageFinishedAction : AbstractGameSource() {
    override fun toString(): String = "PageFinished"
}
