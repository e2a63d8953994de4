package appbar

/**
 * Holds the mapper that turns the user and money settings into the app bar header.
 */
class AppBarViewModel(val appBarMapper: AppBarStateMapper)
