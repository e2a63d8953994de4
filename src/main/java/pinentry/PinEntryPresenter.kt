package pinentry

/** The presenter of the pin entry screen. */
interface PinEntryPresenter {
    fun attachedView(): Any?
}
