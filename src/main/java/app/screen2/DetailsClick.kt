/*
 * Screen event naming the bonus table whose details were tapped.
 */
package app.screen2

data class DetailsClick(val tableId: String) : ScreenEventBase()
