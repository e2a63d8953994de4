package app.remoteconfig.task

/**
 * A two-value combine step whose work [kind] selects ([arity] is the number of values the step
 * was built for, [continuation] is unused). Kind 8 is the licence agreement's: the player's licence
 * check result with the account config it was made under, kept together as a pair.
 */
class SuspendTaskLambda(
    private val arity: Int,
    private val kind: Int,
    private val continuation: Any?,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        8 -> Pair(first as Boolean, second)
        else -> throw IllegalArgumentException("SuspendTaskLambda kind $kind")
    }
}
