/*
 * Resource URL from the screen, possibly null, which is passed unchanged to mapLoadUrl.
 */
package app.launch.bridge

internal data class LoadResourceAction(
    val loadUrl: String?,
) : AbstractGameSource() {
    override fun toString(): String = "LoadResource(loadUrl=$loadUrl)"
}
