package infopage

/**
 * An info page as the info page list shows it (ComposableLambdas' last kind): its title and description above the
 * entries, the entries, and the label of the action under them.
 */
data class InfoPageUi(
    val title: CharSequence?,
    val description: CharSequence?,
    val entries: List<Any?>,
    val actionLabel: CharSequence?,
)
