/*
 * Action sent when a contact-text span is tapped, naming the span type.
 */
package pelvonor.dialog

import com.norrivia.casino.feature.pelvonor.model.PelvoNorDialogContentSpannableClickType

internal data class TextLinkClick(val clickType: PelvoNorDialogContentSpannableClickType) :
    DialogAction()
