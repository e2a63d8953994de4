package presentation

/** The responsible-gambling menu presenter's contract: it loads the menu for its view. */
interface Presenter {
    fun loadMenu()
}
