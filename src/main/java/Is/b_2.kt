package Is

import Es.j_2
import Es.q_2
import Es.r_2

/**
 * An HTML stream builder: what is built is written to [a]. Unsafe content ([d]) goes out as is; the tags here carry no
 * name or attributes (the tag type keeps only its consumer), so a tag's start, end and attribute changes add nothing.
 * Finishing hands back the output.
 */
open class b_2(@JvmField val a: Appendable) : r_2 {

    override fun a(): Any = a

    override fun b(value: j_2) {}

    override fun c(holder: q_2, key: String, value: String?) {}

    override fun d(block: Function1<in StringBuilder, Unit>) {
        a.append(StringBuilder().apply { block(this) })
    }

    override fun e(holder: q_2) {}

    override fun f() {}
}
