package app.menu4

/**
 * One notification or favourite entry of the menu config; no caller reads a member yet.
 */
class MenuItemModel
