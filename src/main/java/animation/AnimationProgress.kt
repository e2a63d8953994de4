package animation

/** The running animation's progress; [current] is read at each frame. */
fun interface AnimationProgress {
    fun current(): Any?
}
