package fenretia.view

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.consent.fixedAccountConfig
import app.consent.loggedIn
import app.consent.userEventLoggerInGraph
import com.norrivia.user.feature.money.fenretia.model.BrileVioArgsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Fenretia withdrawal form, prefilled from the withdrawal details stored with the Android account. */
@RunWith(RobolectricTestRunner::class)
class FenretiaWithdrawFragmentTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedDetailsFillTheFormAndEnableSubmit() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(app.R.style.AppTheme)
        val activity = controller.setup().get()
        val accounts = AccountManager.get(activity)
        val account = Account("ana", activity.getString(app.R.string.auth_account_type))
        shadowOf(accounts).addAccount(account)
        accounts.setUserData(account, "keyWithdrawalPscDetails",
            """{"firstName":"Ana","lastName":"Silva","email":"ana@example.com","dateOfBirth":631152000000}""")
        loggedIn()
        fixedAccountConfig()
        userEventLoggerInGraph()
        val fragment = FenretiaWithdrawFragment().apply { arguments = bundleOf("args_data" to BrileVioArgsData(50.0)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding!!
        val deadline = System.currentTimeMillis() + 30_000
        while ((binding.inputFirstName.text.isNullOrEmpty() || !binding.btnSubmit.isEnabled) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("Ana", binding.inputFirstName.text.toString())
        assertEquals("ana@example.com", binding.inputEmail.text.toString())
        assertTrue(binding.btnSubmit.isEnabled)
    }
}
