package Ca

/** A list screen's top bar: its title [a]. */
data class a_2(@JvmField val a: CharSequence?)
