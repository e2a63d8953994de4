package common.result

/**
 * The result of an attempt: value is a Success or a Failure.
 */
class Outcome(val value: Any?) {

    /** The value of a Success; null for a Failure. */
    fun getOrNull(): Any? = (value as? Success)?.value
}
