package app.theme.dimens

import theme.LocalAppDimens

/** The app's sizes under the name the screens read them by: the same local AppTheme provides. */
val LocalDimens = LocalAppDimens
