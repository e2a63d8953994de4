package transactions2

import theme.LocalAppColors
import theme.LocalAppDimens
import typography.LocalAppTypography

/** The app's sizes under the name the transaction composables read them by: the local AppTheme provides. */
val LocalDimensions = LocalAppDimens

/** The app's colours under the name the transaction composables read them by. */
val LocalColors = LocalAppColors

/** The app's text styles under the name the transaction composables read them by. */
val LocalTypography = LocalAppTypography
