package tap

/**
 * A two-position state that a tap moves (CollectPointerCoroutine hands ComposableLambdas kind 5 its draggable state
 * as this): the position it rests at, and the move to the other.
 */
interface TapTargetState {
    val currentValue: Boolean

    suspend fun animateTo(targetValue: Boolean)
}
