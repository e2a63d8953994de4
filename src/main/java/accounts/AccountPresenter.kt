package accounts

/**
 * An account screen's presenter as app.adapter.LambdaAdapter 2 hands it a failed request: through its
 * [errorHandler].
 */
class AccountPresenter(val errorHandler: ErrorHandler) {

    /** Shows a failed request's error: [silent] ones are not shown, [title] and [retry] as the screen offers them. */
    fun interface ErrorHandler {
        fun handleError(error: Throwable, silent: Boolean, title: CharSequence?, retry: (() -> Unit)?)
    }
}
