package app.theme.typography

import typography.LocalAppTypography

/** The app's text styles under the name the screens read them by: the same local AppTheme provides. */
val LocalTypography = LocalAppTypography
