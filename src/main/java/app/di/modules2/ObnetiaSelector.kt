/*
 * Multiplexes several RxJava callbacks through one class. The constructor's kind picks a branch of
 * accept, and target and payload are cast to whatever that branch expects, so a mismatched type
 * throws ClassCastException. Kind 0 applies a new betshop list to a withdraw presenter and
 * reconciles the remembered selection. Kind 1 pushes typed registration text into the input state
 * and then updates the API error state for that input. Any other kind hands a throwable to the
 * login view model. apply picks between a file-based bitmap transform and the payload bitmap, and
 * loadBetshops subscribes the session's account manager to user-data updates.
 */
package app.di.modules2

import com.norrivia.user.feature.registration.common.models.RegistrationApiErrorInputState
import android.graphics.Bitmap
import app.account.AccountManager
import app.account.AccountUpdateMapper
import app.callbacks.AccountConsumer
import app.freetoplay.FreeToPlayLambda
import app.lambda.MultiLambda
import app.logging.ErrorLogger
import logging.Log2
import app.push.AdapterItemFactory
import registration3.BaseRegistrationPresenter
import app.rxutil.DisposableUtils
import app.session.SessionComponent
import app.user.session.UserCredentials
import userdata.UserDataSource
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.model.WithdrawObnetia
import com.norrivia.user.feature.registration.common.models.RegistrationInputType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import com.norrivia.user.pref.UserPreferencesManager
import io.reactivex.rxjava3.internal.operators.observable.W_2
import java.io.File
import app.login.LoginViewModel

// Shared callback for several subscriptions; kind selects how the value is handled.
class ObnetiaSelector(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : io.reactivex.rxjava3.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Does nothing when target, read as a String, is empty. Otherwise it maps the user-data stream
     * of the session's account manager with AccountUpdateMapper and moves it onto that manager's
     * scheduler.
     */
    fun loadBetshops() {
        if ((target as String).length > 0) {
            val manager: AccountManager = (payload as SessionComponent).manager
            val updates = (manager.source as UserDataSource).observe()
            val observable = W_2(updates, AccountUpdateMapper.INSTANCE, 0).k().s(manager.schedulerProvider().scheduler)
            val observer = mr.g_2(
                AccountConsumer(11, manager),
                ErrorLogger(Log2.Forest, 2),
                io.reactivex.rxjava3.internal.functions.c_2.c,
            )
            observable.subscribe(observer)
            // The observer is added to the manager's disposables, which ties its lifetime to that
            // container.
            DisposableUtils.addTo(manager.disposables, observer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The list is stored on the presenter before the saved choice is checked, so the
                // presenter holds the new list whichever branch follows.
                val betshops = value as List<ObneTia>
                val presenter = target as WithdrawPresenter
                presenter.betshops = betshops
                val withdrawObnetia = payload as WithdrawObnetia
                // Matching is on marketingId only; if several shops share an id, the first in list
                // order wins.
                val shop = betshops.firstOrNull { it.marketingId == withdrawObnetia.marketingId }
                val stateRelay = presenter.stateRelay
                val prefs: UserPreferencesManager = presenter.userPreferencesManager
                // The saved shop is no longer offered, so the preference is cleared to null and
                // the withdraw state updater runs.
                if (shop == null) {
                    prefs.setLastObnetiaSelected(null)
                    stateRelay.updateState(WithdrawStateUpdater(0))
                } else if (shop.name != withdrawObnetia.name) {
                    val obnetia = WithdrawObnetia(marketingId = shop.marketingId ?: "", name = shop.name ?: "")
                    prefs.setLastObnetiaSelected(obnetia)
                    stateRelay.updateState { FreeToPlayLambda(6, obnetia)(it) as WithdrawState }
                }
            }
            1 -> {
                // The input state is updated before the API error state for the same input type,
                // in that order.
                val sequence = value as CharSequence
                val presenter = target as BaseRegistrationPresenter
                val input = payload as RegistrationInputType
                presenter.inputStateRelay.updateState(
                    MultiLambda(input, 28, sequence),
                )
                presenter.apiErrorRelay.updateState { FreeToPlayLambda(9, input)(it) as RegistrationApiErrorInputState }
            }
            else -> {
                // Every kind other than 0 or 1 lands here, negatives included.
                val e = value as Throwable
                (target as LoginViewModel).handleLoginError(e, payload as UserCredentials, false)
            }
        }
    }

    /**
     * Returns transformBitmap's result for the file path and the payload bitmap. It falls back to
     * the payload bitmap when the file is null or the transform returns null.
     */
    override fun apply(value: Any): Any {
        // The incoming value is only cast and not used afterwards, yet a non-Bitmap still throws
        // here.
        value as Bitmap
        val c = payload as Bitmap
        val file = target as File?
        if (file != null) {
            val path = file.path
            val result = AdapterItemFactory.transformBitmap(path, c)
            if (result != null) return result
        }
        return c
    }
}
