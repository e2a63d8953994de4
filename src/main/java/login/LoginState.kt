package login

/** The login screen's state as its error display reads it: the [identifier] the user typed. */
class LoginState(val identifier: String?)
