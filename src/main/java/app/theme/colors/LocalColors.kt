package app.theme.colors

import theme.LocalAppColors

/** The app's colours under the name the filter rows read them by: the same local AppTheme provides. */
val LocalColors = LocalAppColors
