/*
 * A failure result carrying a text reason. Instances with equal reasons are equal and hash alike,
 * and toString prints Fail(reason=...).
 */
package app.result

import androidx.camera.core.c_2

class FailResult(val reason: String) : c_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailResult) return false

        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "Fail(reason=$reason)"
    }

}
