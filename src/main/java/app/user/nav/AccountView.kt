package app.user.nav

/** The account tab as its view model and list handlers see it. */
interface AccountView {
    fun getViewModel(): AccountViewModel
}
