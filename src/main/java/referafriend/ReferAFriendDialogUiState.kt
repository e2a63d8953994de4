/*
 * Holds the text and image attribute for a refer-a-friend dialog; only the title and description
 * may be null.
 */
package referafriend

import android.text.Spannable

data class ReferAFriendDialogUiState(
    val dialogImageAttr: Int = 2130969982,
    val titleLabel: CharSequence?,
    val descriptionLabel: Spannable?,
    val actionPositiveLabel: CharSequence,
    val actionNegativeLabel: CharSequence
)
