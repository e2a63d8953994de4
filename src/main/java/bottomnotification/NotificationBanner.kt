package bottomnotification

import app.navigation4.UiState

/** A bottom notification banner: its image, title, description and action label (the screen's state). */
data class NotificationBanner(
    val imageUrl: String,
    val title: CharSequence,
    val description: CharSequence,
    val action: CharSequence,
) : UiState
