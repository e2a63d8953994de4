/*
 * Subscribes once to the user interactor's config flow through a chain of wrapped observers. The
 * flow is converted by d_2.b, and each element passes through a y_2 wrapper, a FunctionObserver
 * with STEP_2, a v0_2 with a UserSessionMapper, and finally a v0_2 that ignores values. Only that
 * innermost observer is registered with the interactor's disposables.
 */
package usersubscription

import app.rxutil.DisposableUtils
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.y_2
import java.util.Objects
import kotlinx.coroutines.rx3.d_2
import observers.FunctionObserver
import app.consent.SessionStepFunction
import app.consent.UserSessionMapper
import app.integration.UserStateProvider
import providers.UserProvider

class UserSubscriber(
    private val userProvider: UserProvider,
) {

    fun subscribe() {
        // The cast assumes UserStateProvider; any other implementation throws ClassCastException here.
        val userInteractor = (userProvider as UserStateProvider).userInteractor
        val source = d_2.b(userInteractor.userDataConfigProvider.configFlow)
        val timeProvider = SessionStepFunction.STEP_2

        // The mapper gets the interactor, the value 200L and false, and serves as the callback of
        // the middle v0_2 observer.
        val refreshTrigger = UserSessionMapper(userInteractor, 200L, false)
        // Values are ignored and errors go to ON_ERROR_MISSING. This observer is created before
        // the chain so that it can be disposed later.
        val observer = v0_2(Functions.emptyConsumer<Any>(), 4, Functions.ON_ERROR_MISSING)
        // Each subscription step rethrows NullPointerExceptions and wraps any other failure in one.
        try {
            val refreshObserver = v0_2(observer, 6, refreshTrigger)
            try {
                val stepObserver = FunctionObserver(refreshObserver, timeProvider, 1)
                Objects.requireNonNull(stepObserver, "observer is null")
                try {
                    source.subscribe(y_2(stepObserver, 0L))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Fatal errors are rethrown unchanged before any wrapping.
                    Exceptions.throwIfFatal(e)
                    val npe = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                Exceptions.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // At the outermost level the failure goes to a_2.f with the same message, and whatever
            // it returns is thrown.
            throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
        }
        // This is reached only when the subscription succeeds, because any failure above throws
        // before registration.
        DisposableUtils.addTo(userInteractor.disposables, observer)
    }
}
