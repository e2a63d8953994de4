/*
 * Holds the image URL and texts shown in a bottom notification.
 */
package app.casino.bottomnotification

data class NapoleonBottomNotificationContentUiState(
    val imageUrl: String,
    val title: CharSequence,
    val description: CharSequence,
    val action: CharSequence
)
