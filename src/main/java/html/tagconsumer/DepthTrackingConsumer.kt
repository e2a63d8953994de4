package html.tagconsumer

import Es.j_2
import Es.q_2
import Es.r_2
import Is.b_2
import Is.c_2

/**
 * A tag consumer that passes all calls to the [downstream] but adds `isInsideOfStructure` parameter to [block]
 * that indicates whether the tag currently being built is inside of some another tag.
 */
class DepthTrackingConsumer(
    downstream: b_2
) : r_2 {

    private val downstream: r_2 = downstream
    private val block: (Any, isInsideOfStructure: Boolean) -> Any = c_2.a

    private var depth = 0

    /**
     * Depth above zero means a started tag has not yet ended.
     */
    override fun a(): Any = block(downstream.a(), depth > 0)

    override fun b(tag: j_2) {
        downstream.b(tag)
        // Counted only after the downstream succeeds; if it throws, depth is unchanged.
        depth--
    }

    override fun c(tag: q_2, attribute: String, value: String?) {
        downstream.c(tag, attribute, value)
    }

    override fun d(block: StringBuilder.() -> Unit) {
        downstream.d(block)
    }

    override fun e(tag: q_2) {
        downstream.e(tag)
        // Counted only after the downstream accepts the tag; each start here must be matched by
        // one end.
        depth++
    }

    override fun f() {
        downstream.f()
    }
}
