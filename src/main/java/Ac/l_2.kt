package Ac

/**
 * A value computed from one captured value: [kind] 14, of the contract screen's surface (Eb.i_2), its content
 * modifier and whether changes cross-fade; kind 12, the page count of a filters pager (Ca.u_2): one page a tab.
 */
class l_2(private val kind: Int, private val value: Any?) : () -> Any? {

    override fun invoke(): Any? {
        if (kind == 12) return (value as Ca.u_2).b.size
        val surface = value as Eb.i_2
        return Pair(surface.b, surface.d)
    }
}
