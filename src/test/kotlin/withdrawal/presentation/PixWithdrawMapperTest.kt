/*
 * Checks how PixWithdrawMapper builds the Pix withdrawal form from a withdraw input state: the Pix
 * key taken from the user's identity card, the amount error, and whether submit is enabled. The
 * mapper gets real localization, balance, header and tax helpers built on an empty translations
 * bundle and a themed resolver. Its user manager throws on every call.
 */
package withdrawal.presentation

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.consent.UserManager
import app.featureflags3.emptyUserFeatureAccountConfig
import app.money.transfer.MoneyTransferHeaderMapper
import app.theme3.ThemeResolver
import app.user.session.UserSessionData
import balance.BalanceUiStateMapper
import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.ApiIdentityDocument
import com.norrivia.user.data.rest.model.ApiIdentityDocumentType
import com.norrivia.user.feature.money.expandable.MoneyTransferType
import com.norrivia.user.feature.money.withdraw.model.WithdrawBankAccountReferenceStateType
import com.norrivia.user.feature.money.withdraw.model.WithdrawState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import localization.LocalizationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import tax.TaxCalculator
import translations.TranslationsBundle
import translations.TranslationsState
import withdrawstate.WithdrawInputState

@RunWith(RobolectricTestRunner::class)
class PixWithdrawMapperTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * No translations are loaded, so texts come out as their bare keys, as the last assert shows.
     */
    private val localization = LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap()))))
    /**
     * The resolver gets a wrapper carrying the app theme so theme attributes can be resolved.
     */
    private val resolver = ThemeResolver(context).apply { theme = ContextThemeWrapper(context, app.R.style.AppTheme) }
    /**
     * A dynamic proxy whose every method throws UnsupportedOperationException.
     */
    private val userManager = Proxy.newProxyInstance(
        UserManager::class.java.classLoader, arrayOf(UserManager::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as UserManager
    private val mapper = PixWithdrawMapper(
        userManager, localization, BalanceUiStateMapper(localization),
        MoneyTransferHeaderMapper(localization, resolver), TaxCalculator(localization), resolver,
    )
    /**
     * Pix limits run from 10 to 100; both test amounts lie within them.
     */
    private val config = emptyUserFeatureAccountConfig(text = "BRL").copy(withdrawPixMinAmount = 10.0, withdrawPixMaxAmount = 100.0)

    /**
     * amount fills the seventh WithdrawState slot and loading the fourteenth. A null cash gives a
     * balance whose account list is null.
     */
    private fun input(amount: Double, cash: Double?, loading: Boolean = false) = WithdrawInputState(
        withdrawState = WithdrawState(
            MoneyTransferType.WITHDRAW_PIX, 0.0, 0.0, 0.0, 0.0, 0.0, amount, null,
            false, false, false, false, false, loading,
            WithdrawBankAccountReferenceStateType.DEFAULT, false, null, "", 0.0, null, false, false,
        ),
        userSession = UserSessionData(
            7L, "ana", null, "s-1", null,
            UserDetails(identityDocuments = listOf(ApiIdentityDocument(ApiIdentityDocumentType.IDENTITY_CARD, "123.456.789-00"))),
            UserBalance(cash?.let { listOf(BalanceAccount(1L, BalanceAccountType.CASH, it, "BRL", null, null, null, null)) }),
            null, "t-1",
        ),
        accountConfig = config,
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun pixFormTakesTheKeyFromTheIdCardAndEnablesSubmitForAValidAmount() {
        // 50 lies within 10..100 and below the 80 in cash, so there is no error and submit is
        // enabled.
        val state = mapper.buildPixState(input(amount = 50.0, cash = 80.0))

        assertEquals("123.456.789-00", state.cpfValue)
        assertNull(state.amountError)
        assertTrue(state.submitEnabled)
    }

    @Test
    fun amountAboveTheCashBalanceIsRefusedWithTheBalanceAsBound() {
        // 90 is under the configured maximum of 100 but over the 80 in cash, so the
        // greater-than-max error comes from the balance, and submit is off.
        val state = mapper.buildPixState(input(amount = 90.0, cash = 80.0))

        assertEquals("input_error_amount_greater_than_max", state.amountError.toString())
        assertFalse(state.submitEnabled)
    }
}
