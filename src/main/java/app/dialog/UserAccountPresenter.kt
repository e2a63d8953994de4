package app.dialog

import accountconsumers.AccountConfigConsumer
import app.clicklisteners.UiStateCallable
import com.norrivia.user.pref.UserPreferencesManager
import app.content.LaunchConfigProvider
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import io.reactivex.rxjava3.internal.operators.single.g_2
import kotlinx.coroutines.rx3.d_2
import logging.Log2
import app.navigation4.FragmentCallbacks
import app.presentation.base.InteractorPresenter
import app.mappers.BaseBindingFragment
import responsiblegamblingmapper.WalletResponsibleGamingStrings
import schedulers.AppSchedulers
import app.featureflags3.UserFeatureAccountConfig
import accountconfig.UserFeatureAccountConfigProvider

class UserAccountPresenter(
    val mapper: WalletResponsibleGamingStrings,
    val userPreferencesManager: UserPreferencesManager,
    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider
) : InteractorPresenter<DialogListener>(), FragmentCallbacks {

    @JvmField var featureAccount: UserFeatureAccountConfig? = null

    /** The preferences the consent choice is saved in (the dialog's buttons write it). */
    @JvmField
    val userPreferences: UserPreferencesManager = userPreferencesManager

    /** The dialog itself opens the screens its buttons lead to. */
    fun getNavigator(): DialogListener = getView()

    // Binds the dialog UI state and observes the account configuration.
    override fun onFirstResume() {
        // Subscribes on the background scheduler and hands the result to the view's restoreState;
        // failures only reach Log2.e.
        s0_2<Any>(2, UiStateCallable(27, this)).subscribeOn(AppSchedulers.background).subscribeSingle(
            (getView() as BaseBindingFragment<*, Any>)::restoreState,
            Log2::e
        )

        // The cast assumes the Impl provider; any other UserFeatureAccountConfigProvider throws
        // ClassCastException here.
        val accountConfigSource =
            d_2.b((userFeatureAccountConfigProvider as LaunchConfigProvider).accountConfigFlow)
        // The subscription's result is ignored; it subscribes on the presenter's background scheduler.
        g_2(z_2(accountConfigSource), AccountConfigConsumer(29, this), 2)
            .subscribeOn(schedulers().background)
            .subscribeIgnoringResult()
    }
}
