package tasks

/**
 * The outcome of working out a settings change: whether anything changed.
 */
interface ChangeResult {
    fun hasChanges(): Boolean
}
