package holder

/** A value handed on beside another (the session's name beside its sign-in token): [get] gives it back. */
class ValueHolder(private val value: Any?) {
    fun get(): Any? = value
}
