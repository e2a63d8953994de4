package app.user.session

/** A document photo to upload for identity verification: the image, base64-encoded, and its file name. */
data class VerificationDocument(
    val image: String,
    val fileName: String,
)
