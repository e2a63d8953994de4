/*
 * Wraps one section heading's text, used as a key of the screen's section map.
 */
package userinbox

data class UserInboxSectionTitleUiState(
    val title: CharSequence,
)
