/*
 * Input for building a localized label in which one spanned string gets its own font and size
 * attributes.
 */
package bonus.ui

import androidx.annotation.AttrRes
import com.norrivia.user.feature_bonus.R

/**
 * The fonts default to bold and regular, and both text sizes must be given.
 */
internal data class LocalizationLabelMapperInputModel(
    @AttrRes val spannedTextFontResId: Int = R.attr.app_ui_font_bold,
    @AttrRes val spannedTextTextSizeResId: Int,
    @AttrRes val wholeTextFontResId: Int = R.attr.app_ui_font_regular,
    @AttrRes val wholeTextTextSizeResId: Int,
    val spannedString: String,
    val localizationKey: String,
    val args: List<Any>,
)
