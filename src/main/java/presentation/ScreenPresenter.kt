package presentation

import app.navigation4.FragmentCallbacks

/**
 * The presenter a binding screen hands its lifecycle to (getPresenter()).
 */
interface ScreenPresenter : FragmentCallbacks
