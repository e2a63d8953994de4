package base

/** A view with a binding that events are handed to. */
interface BaseBindingView {

    val binding: Any?

    fun onEvent(event: Any) {}
}
