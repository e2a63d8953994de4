package app.ui.launchgame

/**
 * An item at the end of the launch game top bar: a button or an icon.
 */
sealed class LaunchGameTopBarItem
