package idverificationui

/** What the ID verification dialog shows. */
data class IdVerificationDialogUiState(
    val title: CharSequence,
    val topText: CharSequence,
    val bottomText: CharSequence,
    val notNowText: CharSequence,
    val takePhotoText: CharSequence,
)
