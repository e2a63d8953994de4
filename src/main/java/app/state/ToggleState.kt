package app.state

/**
 * A switchable piece of state: whether it is on, and the content it carries.
 */
interface ToggleState {
    val isEnabled: Boolean

    fun content(): Any?
}
