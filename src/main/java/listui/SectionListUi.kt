package listui

/** A list of section rows with a footer after them (ComposableLambdas kind 11): the rows and the footer's label. */
data class SectionListUi(
    val rows: List<Any?>,
    val footer: CharSequence?,
)
