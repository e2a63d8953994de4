/*
 * Acts as an RxJava Consumer whose behaviour is picked by the integer type. Type 1 takes the
 * entered amount, turns on loading, builds a SetPlayerLimitRequest from the screen arguments and
 * subscribes to the resulting Completable with session handling on the main thread. Completion
 * runs DalvaNixAction type 2, and failure runs this class with type 2, which ends loading and
 * shows the error. Type 0 clears the limit statuses while loading, in the same way as
 * DalvaNixAction type 0.
 */
package app.dalvanix

import app.common.util.toLimitTime
import app.common.util.toLimitType
import app.consent.AccountRequestSupplier
import app.consent.UserRepository
import app.limitstates.LimitListUiState
import logging.Log2
import app.maps.MapsSupport
import sessionrx.withCompletableSessionHandling
import app.rx.completable.CompletableCreate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import app.snackbar3.SnackbarInfo
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import com.norrivia.user.feature.peltetro.limitlist.models.LimitStatusViewModelType
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import java.util.Objects

internal class DalvaNixHandler(
    private val delegate: DalvaNixPresenter,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        when (type) {
            0 -> {
                // The value is only cast, which throws ClassCastException for anything other than
                // a LimitListUiState.
                t as LimitListUiState
                val viewModel = delegate
                if (viewModel.isLoading()) {
                    for (statusType in LimitStatusViewModelType.values()) {
                        viewModel.updateStatusDelayed(statusType, false)
                    }
                }
            }

            1 -> {
                // Accepts any Number. Example: an emitted Int 150 becomes 150.0 and is sent as the
                // text "150.0".
                val amount = (t as Number).toDouble()
                val viewModel = delegate
                viewModel.loading = true
                val view = viewModel.getView() as DalvaNixFragment
                val loading = viewModel.loading
                val binding = view.binding
                if (binding != null) {
                    binding.submitButton.setLoading(loading)
                }
                val args = viewModel.argsData
                // Limit type and time come from the screen arguments, not from the emitted value.
                val limitType = args.limitType.toLimitType()
                val limitTime = args.timeType.toLimitTime()
                val request = SetPlayerLimitRequest(
                    SetPlayerLimitRequest.SingleLimitRequest(
                        limitType,
                        amount.toString(),
                        limitTime
                    )
                )
                val userAccountManager = viewModel.userManager as UserRepository
                // The request is wrapped so that it runs for the user repository only when the
                // Completable is subscribed.
                val deferred = CompletableCreate(1, AccountRequestSupplier(userAccountManager, 1, request))
                val completable = deferred.withCompletableSessionHandling(userAccountManager)
                    .observeOn(AndroidSchedulers.mainThread())
                // DalvaNixAction type 1 turns loading on again at subscription, type 2 navigates
                // back and shows a snackbar on success, and this class with type 2 handles
                // failure.
                val onSubscribe = DalvaNixAction(viewModel, 1)
                val onComplete = DalvaNixAction(viewModel, 2)
                val onError = DalvaNixHandler(viewModel, 2)
                val observer = v0_2(onError, 3, onComplete)
                // requireNonNull with this message follows the RxJava subscribe contract.
                Objects.requireNonNull(observer, "observer is null")
                // Subscribes the observer with the loading action run on subscription
                try {
                    completable.doOnSubscribe { onSubscribe.run() }.subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Any failure from subscribe other than a NullPointerException is rethrown as
                    // one, with the original kept as its cause.
                    throw NullPointerException("Actually not, but can't pass out an exception otherwise...").apply { initCause(e) }
                }
                // The observer joins the presenter's disposables alongside the subscriptions made
                // in onResume.
                MapsSupport.plusAssign(viewModel.disposables, observer)
            }

            else -> {
                // Failure branch: the cast requires a Throwable. It clears both the presenter flag
                // and the button spinner, shows the message in a snackbar (the message may be
                // null), and logs the error.
                val throwable = t as Throwable
                val fragment = delegate.getView() as DalvaNixFragment
                delegate.loading = false
                fragment.binding?.submitButton?.setLoading(false)
                val message = throwable.message
                fragment.showSnackbar(SnackbarInfo(0, message, null, null))
                Log2.logger.error(throwable)
            }
        }
    }
}
