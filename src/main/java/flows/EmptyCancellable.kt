package flows

/** A cancellation with nothing to stop. */
class EmptyCancellable {
    fun cancel() {}
}
