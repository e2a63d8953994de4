/*
 * Checks that a deposit eligibility update reaching a logged-in UserAccountActivity's presenter
 * puts the eligibility dialog, with the same arguments, into the shared navigation dialog queue.
 * The test opens the activity, pushes arguments into the presenter's interactor subject, then
 * polls the queue until the expected pair appears or 10 seconds pass.
 */
package com.norrivia.user.feature.activity

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.consent.loggedIn
import app.navigation2.NavigationDialogViewModel
import com.norrivia.core.navigation.ScreenData
import com.norrivia.user.feature.activity.model.UserAccountActivityArgsData
import com.norrivia.user.feature.money.dialog.eligibility.model.MoneyTransferEligibilityDialogArgsData
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserScreenType
import app.user.dialogs.DepositEligibilityPresenter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserAccountActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aDepositEligibilityUpdateQueuesTheEligibilityDialog() {
        // Logs a user in before the activity is created.
        loggedIn()
        val intent = UserAccountActivity.createActivityIntent(
            ApplicationProvider.getApplicationContext(),
            UserAccountActivityArgsData(ScreenData(UserScreenType.FORGOT_PASSWORD)),
        )
        val activity = Robolectric.buildActivity(UserAccountActivity::class.java, intent).setup().get()
        // Idling runs the work posted during setup before the presenter is used.
        shadowOf(Looper.getMainLooper()).idle()
        val presenter: DepositEligibilityPresenter = activity.presenter

        val args = MoneyTransferEligibilityDialogArgsData(MoneyTransferType.DEPOSIT_ONLINE, isDepositOnlineAllowed = true)
        // Pushing into the interactor's subject delivers the update as an eligibility change
        // would.
        presenter.depositEligibilityInteractor.typeSubject.onNext(args)
        // The expected entry pairs the dialog type with the same args, and `in` matches it by
        // equals.
        val pair = UserDialogScreenType.MONEY_TRANSFER_ELIGIBILITY_DIALOG to args
        val deadline = System.currentTimeMillis() + 10_000
        // The queue is read from NavigationDialogViewModel itself, not from an instance, and its
        // value is unwrapped with !!.
        while (pair !in NavigationDialogViewModel.dialogQueue.value!! && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // On failure, the message shows the whole queue.
        assertTrue(NavigationDialogViewModel.dialogQueue.value.toString(), pair in NavigationDialogViewModel.dialogQueue.value!!)
    }
}
