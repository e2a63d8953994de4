package language

/** Tells whether an entry matches the current state. */
interface LanguageMatcher {
    fun matches(pair: Pair<*, *>): Boolean
}
