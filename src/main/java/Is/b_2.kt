package Is

/**
 * An HTML stream builder: what is built is written to [a].
 */
open class b_2(@JvmField val a: Appendable)
