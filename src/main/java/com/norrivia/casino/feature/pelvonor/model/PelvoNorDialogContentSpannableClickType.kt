/*
 * Names the two kinds of clickable span in dialog content: web and email.
 */
package com.norrivia.casino.feature.pelvonor.model

internal enum class PelvoNorDialogContentSpannableClickType {
    WEB,
    EMAIL,
}
