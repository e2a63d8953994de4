package app.casino.uistate

import androidx.annotation.DrawableRes
import app.util3.AppUtils

/**
 * The logo resource id is nullable; when present it must be a drawable.
 */
data class CasinoAppBarUiState(
    @DrawableRes val logoIconResId: Int?,
    val userAccountUiState: AppUtils
)
