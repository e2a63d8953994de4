/*
 * Builds AccountMapper with a KeyEchoTextFormatter, a fake user manager, the real balance mappers
 * and a theme resolver, then maps two sessions. For a logged-in session it expects six rows in a
 * fixed order: an unnamed first row, then transactions, info, settings, help and logout. The
 * transactions row must show the 12.5 EUR cash balance as "12.50". For an EmptyUserSession the
 * list must be empty.
 */
package app.account.presentation

import accountmodel.AccountInput
import accountmodel.AccountTransactionsUiState
import androidx.test.core.app.ApplicationProvider
import app.consent.FakeUserManager
import app.featureflags3.emptyUserFeatureAccountConfig
import app.theme3.ThemeResolver
import app.user.session.EmptyUserSession
import app.user.session.UserSession
import balance.BalanceUiStateMapper
import bonus.BonusAmounts
import com.norrivia.user.data.model.BalanceAccount
import com.norrivia.user.data.model.BalanceAccountType
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import core.list.AdapterItemWrapper
import localization3.KeyEchoTextFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import referafriend.ReferAFriendScreenUiState

/** The account overview rows AccountViewModel shows, built from the session and the account config. */
@RunWith(RobolectricTestRunner::class)
class AccountMapperTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * A fake signed-in session with user "ana" and one cash account holding 12.5 EUR; other
     * details are null.
     */
    private val loggedIn = object : UserSession {
        override fun getData() = UserData()
        override fun getBalance() = UserBalance(listOf(BalanceAccount(1L, BalanceAccountType.CASH, 12.5, "EUR", null, null, null, null)))
        override fun getSessionId() = "s1"
        override fun getPassword(): String? = null
        override fun getUsername() = "ana"
        override fun getSettings(): com.norrivia.user.data.model.UserSetting? = null
        override fun getToken() = "t1"
        override fun isLoggedIn() = true
        override fun getDetails(): com.norrivia.user.data.model.UserDetails? = null
        override fun getAccountId() = "a1"
    }

    /**
     * Wraps a session with an empty account config whose text is "EUR", an empty refer-a-friend
     * state and all-zero bonus amounts.
     */
    private fun input(session: UserSession) = AccountInput(
        session, emptyUserFeatureAccountConfig(text = "EUR"), ReferAFriendScreenUiState(null, null),
        BonusAmounts(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0), false,
    )

    @Test
    fun aLoggedInUserGetsBalanceRowThenInfoSettingsHelpLogoutAndAGuestNothing() {
        val formatter = KeyEchoTextFormatter()
        val mapper = AccountMapper(
            formatter, FakeUserManager(), BalanceUiStateMapper(formatter),
            ThemeResolver(ApplicationProvider.getApplicationContext()), BalanceTextMapper(formatter, 0),
        )

        // The cast fails if any row isn't an AdapterItemWrapper, so every row must carry an id and
        // data.
        val items = mapper.toListUiState(input(loggedIn)).items.map { it as AdapterItemWrapper }

        // The first row's id is null, while each later row is identified by its account_ id, in
        // this order.
        assertEquals(
            listOf(null, "account_transactions", "account_info", "account_settings", "account_help", "account_logout"),
            items.map { it.id },
        )
        // items[1] is the account_transactions row; 12.5 is formatted with two decimals as
        // "12.50".
        assertEquals("12.50", (items[1].data as AccountTransactionsUiState).balanceUiState.balanceValue)
        assertTrue(mapper.toListUiState(input(EmptyUserSession())).items.isEmpty())
    }
}
