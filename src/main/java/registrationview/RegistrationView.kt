package registrationview

import app.navigation.base.NavigationView

/** The registration screen as its presenters drive it. */
interface RegistrationView : NavigationView {
    /** Leaves the registration screen once the registration is completed. */
    fun onRegistrationCompleted()
}
