package bottomnotification

/** A bottom notification banner: its image, title, description and action label. */
data class NotificationBanner(
    val imageUrl: String,
    val title: CharSequence,
    val description: CharSequence,
    val action: CharSequence,
)
