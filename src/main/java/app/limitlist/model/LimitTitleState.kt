package app.limitlist.model

/**
 * The limit list screen's state: its toolbar title, named after the kind of limit listed.
 */
data class LimitTitleState(val title: CharSequence)
