/*
 * Builds the dialog content state from localized texts looked up by key with formatSpannable. The
 * contact text is copied into a SpannableStringBuilder, and two link parts made by linkPart are
 * handed with it to c_2.l0.
 */
package napoleonmapper

import android.text.SpannableStringBuilder
import app.text.spans.SpannablePart
import app.theme3.ThemeResolver
import base.list.BaseUiMapper
import casino.GameDetailsParams
import com.bumptech.glide.c_2
import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType
import com.norrivia.user.R
import localization3.TextFormatter
import napoleon.bgc.PelvoNorDialogContentUiState

/**
 * Maps the account-not-activated dialog's body: title, description and the contact line, whose
 * website and e-mail parts are tagged with their click types for the dialog to link.
 */
class ThemeMapper(
    textFormatter: TextFormatter,
    private val themeResolver: ThemeResolver,
) : BaseUiMapper(textFormatter) {

    fun map(config: GameDetailsParams): PelvoNorDialogContentUiState =
        PelvoNorDialogContentUiState(
            title = formatSpannable("label_pelvonor_dialog_title"),
            description = formatSpannable("label_pelvonor_dialog_description"),
            contact = SpannableStringBuilder(formatSpannable("label_pelvonor_dialog_contact")).apply {
                // The builder itself is passed as this, so the call works on the copied contact
                // text and not on the other two texts; the web part comes before the e-mail part.
                c_2.l0(
                    this,
                    linkPart("label_pelvonor_dialog_contact_web", PelvoNorDialogContentSpannableClickType.WEB),
                    linkPart("label_pelvonor_dialog_contact_email", PelvoNorDialogContentSpannableClickType.EMAIL),
                )
            },
        )

    /**
     * Both link parts get the theme's main colour and link typeface, so they differ only in their
     * text and in their clickable id, which is the click type's toString.
     */
    private fun linkPart(key: String, type: PelvoNorDialogContentSpannableClickType) = SpannablePart(
        text = formatSpannable(key),
        textColor = themeResolver.getColor(R.attr.mainColor),
        typeface = themeResolver.getTypeface(R.attr.linkTypeface),
        clickableId = type.toString(),
    )
}
