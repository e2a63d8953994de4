/*
 * Raw message text that the view model parses with Gson.
 */
package app.launch.bridge

/**
 * Javascript events
 */
internal data class PostMessageAction(
    val message: String?,
) : AbstractGameSource() {
    override fun toString(): String = "PostMessage(message=$message)"
}
