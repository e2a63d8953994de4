package app.content

/** Content with nothing to show: the empty screen is bound with its title. */
data class EmptyContent(val title: CharSequence?)
