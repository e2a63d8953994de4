package menu.navigation

// The menu navigator the menu screens' navigation provider and the Koin definitions take; nothing reads a member of it.
class MenuNavigator
