package subscriptions

import app.presentation.base.InteractorPresenter
import io.reactivex.rxjava3.core.Single

/**
 * [InteractorPresenter]'s subscribeSingle in function form, as the click handlers call it: [single]'s
 * value goes to [onSuccess] on the UI thread, its failure to [onError]. [mask] marks the arguments
 * the callers left at their defaults; both callbacks are given here, so it changes nothing.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <T : Any> subscribeSingle(
    presenter: InteractorPresenter<*>,
    single: Single<*>,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit,
    mask: Int,
) = presenter.subscribeSingle(single as Single<T>, onSuccess, onError)
