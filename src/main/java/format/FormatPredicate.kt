package format

/** Tells whether a formatted value takes a format branch (ReferenceDispatcher kind 4). */
fun interface FormatPredicate {

    fun test(value: Any?): Boolean
}

/** The branch every value takes (ReferenceDispatcher kind 5). */
object TruePredicate : FormatPredicate {

    override fun test(value: Any?): Boolean = true
}
