package Cs

/*
 * The date-time format parser's parts that ct.CommonUtils' parse walks (kotlinx-datetime's parser
 * structure, under the names its copy gives them).
 */

/** A parser structure: its operations ([a]), run in order, then the structures that may follow ([b]). */
class s_2(@JvmField val a: List<*>, @JvmField val b: List<*>)

/** A parse result container that each branch copies before parsing on. */
interface c_2 {
    fun copy(): Any
}

/**
 * One parse operation: consumes [input] from [startIndex] into [container] and gives the next
 * position (an Int) or a [k_2] error.
 */
interface q_2 {
    fun a(container: c_2, input: CharSequence, startIndex: Int): Any
}

/** A pending branch: the container ([a]), the structure to run ([b]) and the position it starts at ([c]). */
class m(@JvmField val a: Any, @JvmField val b: s_2, @JvmField val c: Int)

/** A parse error at position [a]; [b] gives its message. */
class k_2(@JvmField val a: Int, @JvmField val b: () -> String)

/** Thrown when no branch of the format matches the input. */
class l_2(message: String) : IllegalArgumentException(message)

/** Orders parse errors by position, the furthest first. */
class n(private val kind: Int) : Comparator<k_2> {
    override fun compare(first: k_2, second: k_2): Int = second.a.compareTo(first.a)
}

/** The message of an input that goes on after the whole format matched. */
object o_2 {
    @JvmField
    val a: () -> String = { "There is more input to consume" }
}

/** One error of several, as the joined message lists it. */
object p_2 {
    @JvmField
    val a: (k_2) -> CharSequence = { error -> "position ${error.a}: '${error.b()}'" }
}
