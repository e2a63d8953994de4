package Is

import Es.t_2

/**
 * The unsafe-content receiver of an HTML stream builder: text handed to it goes to the builder's
 * output as is, without escaping.
 */
class a_2(@JvmField val a: b_2) : t_2
