/*
 * Its id is matched against the string ids in handleMenuItemClick.
 */
package app.launch.bridge

/**
 * User action events
 */
internal data class MenuItemClickAction(
    val id: String,
) : AbstractGameSource() {
    override fun toString(): String = "MenuItemClick(id=$id)"
}
