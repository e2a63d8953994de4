/*
 * Sport tab display texts, image URL and Play Store flag; only the button label is nullable.
 */
package sport.tab

import android.text.Spannable

data class SportTabContentUiState(
    val toolbarTitleText: Spannable,
    val titleText: Spannable,
    val subtitleText: Spannable,
    val isAvailableOnGooglePlayStore: Boolean,
    val landerButtonLabel: CharSequence?,
    val underButtonText: Spannable,
    val imageUrl: String
)
