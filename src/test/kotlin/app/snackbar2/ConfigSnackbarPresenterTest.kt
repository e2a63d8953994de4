/*
 * Checks that ConfigSnackbarPresenter posts a reminder snackbar to SnackbarStateHolder for each
 * user-data config that turns manual reality check on. Configs arrive through a replaying shared
 * flow from a stub UserDataConfigProvider. Rx schedulers are replaced in Koin with trampoline ones
 * so the presenter's work runs on the calling thread. A test observer on the holder's host state
 * counts what is shown.
 */
package app.snackbar2

import app.core.concurrency.RxSchedulers
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.snackbar3.SnackbarInfo
import app.snackbar3.SnackbarStateHolder
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import localization.LocalizationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import translations.TranslationsBundle
import translations.TranslationsState
import user.config.UserDataPathSubConfig

@RunWith(RobolectricTestRunner::class)
class ConfigSnackbarPresenterTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Builds a config in which only useManualRealityCheck varies; every other field is blank,
     * false or empty.
     */
    private fun config(manualRealityCheck: Boolean) = UserDataConfig(
        originHeader = null, userApiEndpoint = "", legacyUserApiEndpoint = "", domainEndpoint = "",
        kycEndpoint = "", kycAuthorization = "", seonApiEndpoint = "", sessionIdName = "",
        incomeAccessEndpoint = "", incomeAccessEndUserKey = "", incomeAccessMerchantId = "",
        incomeAccessAppId = "", transactionSuccessUrl = "", transactionPendingUrl = "",
        transactionFailedUrl = "", useManualRealityCheck = manualRealityCheck,
        staticPromotionsLanguage = "en", staticPromotionsDomain = "", pathSubConfig = UserDataPathSubConfig(),
        useBonusV2Api = false, isPromotionHubEnabled = false, primaryDateTimeFormat = "",
        useActivateWithLoginApi = false, remoteMessagesPushUrl = "", hasValidSignalrPushData = false,
        useBetlerSseConnection = false, useIovation = false, hasKycFeature = false, useSetLocaleApi = false,
        isBiometricEnabled = false, isRafEnabled = false, isBetlerApi = false, wafIntegrationUrl = "",
        wafDomainName = "", availableLicenses = emptyList(),
    )

    @Test
    fun `a reminder snackbar is shown for each config emission with manual reality check on`() {
        val trampoline = Schedulers.trampoline()
        // All four scheduler slots use the trampoline scheduler, so subscriptions created by the
        // presenter run in order on the thread that emits.
        loadKoinModules(module { single { RxSchedulers(trampoline, trampoline, trampoline, trampoline) } })
        // A replay of 4 holds all three emissions, so the presenter sees each of them whenever its
        // collection of configFlow begins.
        val configs = MutableSharedFlow<UserDataConfig>(replay = 4)
        val snackbars = SnackbarStateHolder()
        // The observer is attached before the presenter exists, so every snackbar posted later is
        // recorded.
        val shown = snackbars.hostState.test()
        val presenter = ConfigSnackbarPresenter(
            snackbars,
            LocalizationManager(MutableStateFlow(TranslationsState(TranslationsBundle(emptyMap())))),
            object : UserDataConfigProvider {
                override val configFlow = configs
            },
        )

        runBlocking {
            configs.emit(config(manualRealityCheck = true))
            configs.emit(config(manualRealityCheck = false))
            configs.emit(config(manualRealityCheck = true))
        }
        // onStop is called only after all three configs have been emitted.
        presenter.onStop()

        // Emissions 1 and 3 have the check on and emission 2 has it off, so exactly two snackbars
        // are expected.
        shown.awaitCount(2)
        assertEquals(2, shown.values().size)
        assertEquals(true, shown.values().all { it is SnackbarInfo })
        // The presenter's subscriptions are released so none outlive the test.
        presenter.clearSubscriptions()
    }
}
