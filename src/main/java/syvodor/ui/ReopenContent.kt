package syvodor.ui

/**
 * The reopen screen's texts for one step: title, description, the login error (if any) and the
 * negative action's text (null when the step has none); isPrimaryAction marks the closed step.
 */
data class ReopenContent(
    val title: CharSequence,
    val description: CharSequence,
    val isPrimaryAction: Boolean,
    val errorMessage: String?,
    val negativeActionText: CharSequence?,
)
