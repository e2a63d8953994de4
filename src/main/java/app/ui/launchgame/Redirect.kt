/*
 * Launch action of kind Redirect, holding only its target URL.
 */
package app.ui.launchgame

internal data class Redirect(val url: String) : LaunchAction()
