package app.settings

/**
 * One entry of the settings' language list; SettingsConfig only carries these, no caller reads a member yet.
 */
class AccountSettingsInputViewItem
