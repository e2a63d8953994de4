package user.phoneprefix

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.consent.UserManager
import com.norrivia.user.data.model.ObneTia
import app.context.ContextGsonHolder
import app.user.session.UserSession
import com.google.gson.Gson
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhonePrefixesProviderTest {

    private class StoredUserManager(
        override val encryptedPhonePrefixes: List<ApiPhonePrefix>?,
        override val contacts: ApiContacts,
    ) : UserManager {
        override fun getLoginEventsOnIo(): Observable<UserSession> = Observable.never()
        override fun getKycVerifiedAt(): Long? = null
        override fun validateRegistration(validationData: ValidateRegistrationData) = Single.just(true)
        override fun fetchPlayerLimits(): Single<List<PlayerLimit>> = Single.just(emptyList())
        override fun setPlayerLimit(request: SetPlayerLimitRequest) = Completable.complete()
        override fun cancelPlayerLimit(request: CancelPlayerLimitRequest) = Completable.complete()
        override fun getBetshops(): Single<List<ObneTia>> = Single.just(emptyList())
        override fun observeUser() = throw UnsupportedOperationException()
        override fun getWithdrawalEligibility() = throw UnsupportedOperationException()
        override fun withdraw(request: com.norrivia.user.data.model.WithdrawalRequestData) = throw UnsupportedOperationException()
        override fun supplyBets(offset: Int) = throw UnsupportedOperationException()
        override fun supplyTransactions(offset: Int) = throw UnsupportedOperationException()
        override fun supplyGames(offset: Int) = throw UnsupportedOperationException()
        override fun supplyVirtuals(offset: Int) = throw UnsupportedOperationException()
    }

    private fun provider(userManager: UserManager) = PhonePrefixesProvider(
        userManager,
        ContextGsonHolder(ApplicationProvider.getApplicationContext<Application>(), Gson()),
    )

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storedUserPrefixesWinOverContactsAndFile() {
        val stored = listOf(ApiPhonePrefix("+385", "Croatia", "HR", "HR"))
        val data = provider(StoredUserManager(stored, ApiContacts("+351"))).userPhonePrefixes

        assertEquals(listOf("+385"), data!!.phonePrefixes.map { it.prefix })
    }

    @Test
    fun contactPrefixIsUsedWhenNoPrefixesAreStored() {
        val data = provider(StoredUserManager(emptyList(), ApiContacts("+351"))).userPhonePrefixes

        assertEquals(listOf("+351"), data!!.phonePrefixes.map { it.prefix })
    }

    @Test
    fun bundledFileIsReadWhenUserDataHasNoPrefix() {
        val data = provider(StoredUserManager(null, ApiContacts(null))).userPhonePrefixes!!

        assertTrue(data.phonePrefixes.size > 1)
        assertEquals("+351", data.phonePrefixes.first { it.countryCode == "PT" }.prefix)
    }
}
