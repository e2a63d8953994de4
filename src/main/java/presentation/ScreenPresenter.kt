package presentation

import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter

/**
 * The presenter a binding screen hands its lifecycle to (getPresenter()).
 */
interface ScreenPresenter : FragmentCallbacks {
    /** The screen this presenter drives; the screen presenters are InteractorPresenters, which hold it. */
    fun requireView(): Any = (this as InteractorPresenter<*>).getView()
}
