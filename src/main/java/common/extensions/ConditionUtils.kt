package common.extensions

import conditional.runIf as runIfTrue

/**
 * Runs a block only when its condition holds; the object form of conditional.runIf.
 */
object ConditionUtils {
    @JvmStatic
    fun <T> runIf(condition: Boolean, block: () -> T): T? = runIfTrue(condition, block)
}
