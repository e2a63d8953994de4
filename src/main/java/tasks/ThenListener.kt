package tasks

/**
 * Runs after a settings change has been worked out, and hands the result on.
 */
interface ThenListener {
    fun then(result: ChangeResult): ChangeResult
}
