/*
 * Launch action of kind EgtDemo, holding only its URL.
 */
package app.ui.launchgame

internal data class EgtDemo(val url : String) : LaunchAction()
