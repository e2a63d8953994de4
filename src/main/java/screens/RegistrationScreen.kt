package screens

/** The registration screen as its view model's completion reaches it: it closes once the registration is done. */
interface RegistrationScreen {
    fun close()
}
