package app.settings

/**
 * One of the default predefined stakes SettingsConfig carries; no caller reads a member yet.
 */
class DrawerAccountSettingsInputViewItem
