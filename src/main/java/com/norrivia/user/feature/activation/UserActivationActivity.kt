/*
 * Hosts the user activation screen on the same layout binding as the unlock screen, with the
 * presenter taken from the lookup. Both ways to the main screen, a finished activation and an
 * account that is already active, go through navigateToMain, which closes this screen before
 * opening the main one.
 */
package com.norrivia.user.feature.activation

import app.activation.UserActivationPresenter
import activation.UserActivationView
import app.navigation.base.BaseSnackbarActivity
import app.navigation.base.ServiceLookup
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.user.feature_account.databinding.ActivityUserActivationBinding
import app.insets.applyInsets
import com.norrivia.core.navigation.model.Modality
import org.koin.android.ext.android.get
import app.navigation.ScreenNavigator

internal class UserActivationActivity :
    BaseSnackbarActivity<ActivityUserActivationBinding>(ActivityUserActivationBinding::inflate),
    UserActivationView {

    /**
     * Lazy, so the lookup and the cast run on first use; a result of another type throws
     * ClassCastException.
     */
    override val presenter: UserActivationPresenter by lazy { ServiceLookup(this, 15)() as UserActivationPresenter }

    private val navigator: ScreenNavigator by lazy { get() }

    fun onInitialized() {
        // no-op
    }

    /**
     * Returns the same lazy instance as the property, so the first call here also triggers the
     * lookup.
     */
    fun presenter() = presenter

    override fun bindViews(binding: ActivityUserActivationBinding) = binding.bindViews()

    @JvmName("bindBindingViews")
    fun ActivityUserActivationBinding.bindViews() {
        userActivationRoot.applyInsets(top = false, bottom = true)
    }

    fun navigateToMain() {
        finish()
        navigator.navigate(this, CommonActivityScreenType.MAIN_SCREEN, null, Modality.UNSPECIFIED)
    }

    /** The account needs no activation (any more): the main screen opens as after one. */
    fun onAccountActive() = navigateToMain()
}
