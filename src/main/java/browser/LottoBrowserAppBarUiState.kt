package browser

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import app.util3.AppUtils

/**
 * A null logoIconResId means no logo; the initial screen state passes null.
 */
@Immutable
internal data class LottoBrowserAppBarUiState(
    @DrawableRes val logoIconResId: Int?,
    val userAccountUiState: AppUtils
)
