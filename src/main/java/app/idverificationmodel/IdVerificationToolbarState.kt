package app.idverificationmodel

/** The ID-verification screen's toolbar: its localized title. */
data class IdVerificationToolbarState(
    val title: CharSequence,
)
