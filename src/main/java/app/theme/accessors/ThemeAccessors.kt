package app.theme.accessors

import androidx.compose.runtime.Composable
import theme.AppColors
import theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppDimens
import typography.AppTypography
import typography.LocalAppTypography

/** The sizes AppTheme provides to [content][app.ui.theme.AppTheme]. */
@Composable
fun themeDimens(): AppDimens = LocalAppDimens.current

/** The colours AppTheme provides. */
@Composable
fun themeColors(): AppColors = LocalAppColors.current

/** The text styles AppTheme provides. */
@Composable
fun themeTypography(): AppTypography = LocalAppTypography.current
