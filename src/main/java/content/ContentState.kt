package content

/** A screen's loaded content, whose title LazyProvider kind 7 hands on. */
data class ContentState(val content: Content) {

    /** The loaded content: its title. */
    data class Content(val title: CharSequence?)
}
