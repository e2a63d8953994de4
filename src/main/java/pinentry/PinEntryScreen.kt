package pinentry

/** The pin entry view. */
interface PinEntryScreen {
    val currentState: PinEntryState?

    fun renderError(text: CharSequence?, isEnterPinError: Boolean)
}
