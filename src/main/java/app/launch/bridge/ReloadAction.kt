package app.launch.bridge

/**
 * The error state's retry: the view model loads the last launch data again.
 */
internal object ReloadAction : AbstractGameSource() {
    override fun toString(): String = "Reload"
}
