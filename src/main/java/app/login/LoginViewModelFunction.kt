package app.login

/** The login screen's session step: its mode 3 is [LoginFlowHandler]'s licence check on the logged-in session. */
typealias LoginViewModelFunction = LoginFlowHandler
