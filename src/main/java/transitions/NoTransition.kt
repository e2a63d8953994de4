package transitions

/** The loaded image replaces the previous one at once. */
object NoTransition : TransitionFactory {

    @JvmField
    val factory: TransitionFactory = this
}
