package app.responsibleplaymodel

/**
 * The play-time-exceeded screen: its title, the message about the play time, and the log-out text.
 */
data class ResponsiblePlayState(
    val title: CharSequence,
    val playTimeLeft: String?,
    val logoutText: CharSequence,
)
