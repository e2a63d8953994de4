package app.ui.component

import app.ui.ButtonUiState
import com.norrivia.ds.component.banner.DsBannerVariantType

/**
 * Every field except iconDrawableRes must be passed, even when null.
 */
data class DsBannerUiState(
    val variant: DsBannerVariantType,
    val titleLabel: String?,
    val descriptionLabel: String?,
    val iconDrawableRes: Int? = null,
    val buttonUiState: ButtonUiState?,
    val imageUrl: String?,
    val backgroundImageUrl: String?,
    // The promo banner's id, the key its list row is kept by.
    val id: String? = null,
)
