package html.tagconsumer

import Es.j_2
import Es.q_2
import Es.r_2

/**
 * A [r_2] that holds back each started tag and only passes it to the [downstream]
 * when the next event arrives, so attributes can still be set on it while it is pending.
 */
class DelayedTagConsumer(
    private val downstream: r_2
) : r_2 {

    /**
     * At most one tag is held back at a time.
     */
    private var pendingTag: q_2? = null

    /**
     * Flushes first so a tag still pending is not lost when the result is taken.
     */
    override fun a(): Any {
        flushPendingTag()
        return downstream.a()
    }

    override fun b(tag: j_2) {
        flushPendingTag()
        downstream.b(tag)
    }

    override fun c(tag: q_2, attribute: String, value: String?) {
        val previous = pendingTag
        // Matches the pending tag by identity or by equality.
        if (previous === tag || tag == previous) {
            // Attribute changes are allowed while the tag is still pending.
        } else {
            // Throws IllegalStateException once the tag was flushed or for any other tag.
            error("You can't change tag attribute because it was already passed to the downstream")
        }
    }

    override fun d(block: StringBuilder.() -> Unit) {
        flushPendingTag()
        downstream.d(block)
    }

    override fun e(tag: q_2) {
        // The previous tag is flushed first, so tags reach the downstream in start order.
        flushPendingTag()
        pendingTag = tag
    }

    override fun f() {
        flushPendingTag()
        downstream.f()
    }

    fun flushPendingTag() {
        pendingTag?.let {
            // Cleared before the downstream call, so a re-entrant flush cannot pass the same tag
            // twice.
            pendingTag = null
            downstream.e(it)
        }
    }
}
