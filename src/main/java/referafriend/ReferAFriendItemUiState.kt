/*
 * Holds nullable title, description and action texts, plus a corner image, for one item.
 */
package referafriend

data class ReferAFriendItemUiState(
    val titleLabel: CharSequence?,
    val descriptionLabel: CharSequence?,
    val actionLabel: CharSequence?,
    val cornerImage: Int = 2130969982
)
