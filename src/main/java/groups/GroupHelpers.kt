package groups

import androidx.compose.runtime.Composer

/** Group bookkeeping the hand-compiled composables share. */
object GroupHelpers {

    /**
     * The exception a `when` over a sealed state throws for a value none of its branches takes, after opening and
     * closing the branch's replaceable group [key] on [composer].
     */
    @JvmStatic
    fun unexpectedBranch(key: Int, composer: Composer, unused: Boolean): Throwable {
        composer.startReplaceableGroup(key)
        composer.endReplaceableGroup()
        return NoWhenBranchMatchedException()
    }
}
