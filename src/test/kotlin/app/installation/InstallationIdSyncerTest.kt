package app.installation

import androidx.test.core.app.ApplicationProvider
import app.common.ContentRouteHolder
import app.consent.UserManager
import app.core.concurrency.RxSchedulers
import app.featureflags2.FeatureFlagDataConfigurator
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.google.gson.Gson
import com.launchdarkly.sdk.android.LDClient
import com.norrivia.analytics.prefs.InstallationIdPreferencesManager
import com.norrivia.core.model.CountryType
import config2.AppConfig
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import com.norrivia.user.data.model.ObneTia
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InstallationIdSyncerTest {

    private val logins = PublishSubject.create<UserSession>()

    private val userManager = object : UserManager {
        override fun getLoginEventsOnIo(): Observable<UserSession> = logins
        override fun getKycVerifiedAt(): Long? = null
        override fun validateRegistration(validationData: ValidateRegistrationData): Single<Boolean> = Single.never()
        override fun fetchPlayerLimits(): Single<List<PlayerLimit>> = Single.never()
        override fun setPlayerLimit(request: SetPlayerLimitRequest): Completable = Completable.never()
        override fun cancelPlayerLimit(request: CancelPlayerLimitRequest): Completable = Completable.never()
        override fun getBetshops(): Single<List<ObneTia>> = Single.just(emptyList())
        override fun observeUser() = throw UnsupportedOperationException()
        override fun getWithdrawalEligibility() = throw UnsupportedOperationException()
        override fun withdraw(request: com.norrivia.user.data.model.WithdrawalRequestData) = throw UnsupportedOperationException()
        override fun supplyBets(offset: Int) = throw UnsupportedOperationException()
        override fun supplyTransactions(offset: Int) = throw UnsupportedOperationException()
        override fun supplyGames(offset: Int) = throw UnsupportedOperationException()
        override fun supplyVirtuals(offset: Int) = throw UnsupportedOperationException()
        override val encryptedPhonePrefixes: List<ApiPhonePrefix>? = null
        override val contacts: ApiContacts get() = throw UnsupportedOperationException()
    }

    private val countryConfig = AppConfig(countryType = CountryType.NAPOLEON_DICE, currency = "EUR", appName = "games", versionName = "4.7.1")

    private val route = object : ContentRouteHolder {
        override val apiDomain = "localhost"
        override val apiEndpoint = "/api"
    }

    @Test
    fun aLoginAfterResumeConfiguresTheFlagClients() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val preferences = InstallationIdPreferencesManager(context, Gson())
        val trampoline = Schedulers.trampoline()
        val syncer = InstallationIdSyncer(
            context,
            route,
            countryConfig,
            userManager,
            FeatureFlagDataConfigurator(mapOf("syncer-test" to "mob-key"), preferences),
            RxSchedulers(trampoline, trampoline, trampoline, trampoline),
            preferences,
        )
        assertThrows(IllegalStateException::class.java) { LDClient.getForMobileKey("syncer-test") }

        syncer.handleResume()
        logins.onNext(UserSessionData(1L, "ana", null, "s", null, UserDetails(accountId = "acc-1"), null, null, "t"))

        assertNotNull(LDClient.getForMobileKey("syncer-test"))
    }
}
