package login

/** Presenter of the login screen; [getView] is the attached screen, null when detached. */
interface LoginPresenter {
    fun getView(): LoginScreen?
}
