package form

/**
 * A form with a toggle: [listener] is told when the toggle changes.
 */
class FormController(val listener: Listener) {
    fun interface Listener {
        fun onChanged(checked: Boolean)
    }
}
