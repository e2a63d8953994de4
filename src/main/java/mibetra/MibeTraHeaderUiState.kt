/*
 * Groups the header's title, subtitle, store-availability flag, optional button label, under-store
 * text and device image URL.
 */
package mibetra

data class MibeTraHeaderUiState(
    val titleText: CharSequence,
    val subtitleText: CharSequence,
    val isAvailableOnGooglePlayStore: Boolean,
    val landerButtonLabel: CharSequence?,
    val underStoreButtonText: CharSequence,
    val deviceImageUrl: String
)
