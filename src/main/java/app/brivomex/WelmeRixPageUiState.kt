/*
 * Describes one page: an optional image URL with its background colour and scale type, four text
 * labels that default to empty, its own submit button state, and list data whose element type is
 * not fixed.
 */
package app.brivomex

import android.widget.ImageView

internal data class WelmeRixPageUiState(
    val imageUrl: String?,
    val imageBackgroundColor: Int,
    val imageScaleType: ImageView.ScaleType,
    val subtitleLabel: CharSequence = "",
    val titleLabel: CharSequence = "",
    val declineBonusSubtitleLabel: CharSequence = "",
    val declineBonusTitleLabel: CharSequence = "",
    val submitButtonUiState: WelmeRixSubmitButtonUiState,
    val listData: List<*>,
)
