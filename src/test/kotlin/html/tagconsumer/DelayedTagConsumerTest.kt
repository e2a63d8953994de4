/*
 * Checks that DelayedTagConsumer holds back a started tag. The downstream records a label for each
 * call it receives. After e and c it has recorded nothing, and only once f is called does it
 * record "start" and then "f".
 */
package html.tagconsumer

import Es.j_2
import Es.q_2
import Es.r_2
import org.junit.Assert.assertEquals
import org.junit.Test

class DelayedTagConsumerTest {

    @Test
    fun startedTagReachesDownstreamOnlyWithTheNextEvent() {
        val events = mutableListOf<String>()
        // Each method appends its own label, and a() returns the recorded list, so the order of
        // downstream calls can be asserted.
        val downstream = object : r_2 {
            override fun a(): Any = events
            override fun b(value: j_2) { events += "end" }
            override fun c(holder: q_2, key: String, value: String?) { events += "attr" }
            override fun d(block: (StringBuilder) -> Unit) { events += "unsafe" }
            override fun e(holder: q_2) { events += "start" }
            override fun f() { events += "f" }
        }
        val consumer = DelayedTagConsumer(downstream)
        val tag = object : q_2 { override fun a(): r_2 = consumer }

        consumer.e(tag)
        // This call is never forwarded as a call of its own: the final list has no "attr" entry.
        consumer.c(tag, "id", "x")
        assertEquals(emptyList<String>(), events)
        // This call flushes the held start to downstream before passing itself on, which gives the
        // order "start", "f".
        consumer.f()
        assertEquals(listOf("start", "f"), events)
    }
}
