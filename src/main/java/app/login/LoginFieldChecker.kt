/*
 * Checks login input. apply reports whether a LaunchEvent has both a non-empty login and a
 * non-empty password. test compares two CharSequences by their text. The three shared instances
 * differ only in their mode.
 */
package app.login

import app.events.LaunchEvent
import app.rx.functions.BiCondition
import app.rx.functions.Function3

class LoginFieldChecker(private val mode: Int) : Function3<Any?, Any?>, BiCondition<Any?, Any?> {
    companion object {
        @JvmField
        val TEXT_EQUALS = LoginFieldChecker(0)
        @JvmField
        val TEXT_EQUALS_ALT = LoginFieldChecker(1)
        @JvmField
        val TEXT_EQUALS_THIRD = LoginFieldChecker(2)
    }

    override fun apply(obj: Any?): Any? {
        obj as LaunchEvent
        // Both fields must be non-empty. For example, login "a" with an empty password gives
        // false.
        return obj.login.length > 0 && obj.password.length > 0
    }

    override fun test(o1: Any?, o2: Any?): Boolean {
        when (mode) {
            0 -> {
                val cs1: CharSequence = o1 as CharSequence
                val cs2: CharSequence = o2 as CharSequence
                // Comparing toString() values makes a StringBuilder and a String holding the same
                // characters count as equal.
                return cs1.toString() == cs2.toString()
            }
            else -> {
                val cs1: CharSequence = o1 as CharSequence
                val cs2: CharSequence = o2 as CharSequence
                return cs1.toString() == cs2.toString()
            }
        }
    }
}
