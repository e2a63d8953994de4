package xc

/** The key of the content a contract screen shows, as its scroll reset reads it: [a]. */
data class v_2(@JvmField val a: Any?)
