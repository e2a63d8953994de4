package regulatorview

/** The regulator data screen; [closeScreen] leaves it. */
interface RegulatorView {
    fun closeScreen()
}
