package versionui

/**
 * The update dialog: texts, the button labels (null hides a button), the download progress and
 * its label while fetching, and whether the update is mandatory.
 */
data class VersionDialogUiState(
    val title: CharSequence?,
    val description: CharSequence?,
    val changelog: CharSequence?,
    val neutralButtonText: CharSequence?,
    val positiveButtonText: CharSequence?,
    val progress: Int?,
    val progressText: CharSequence?,
    val isMandatory: Boolean,
)
