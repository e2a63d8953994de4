package Hr

import java.io.Serializable

/** A failed outcome inside a [q_2]: [a] is the error. */
class r_2(@JvmField val a: Throwable) : Serializable
