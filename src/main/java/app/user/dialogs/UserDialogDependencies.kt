package app.user.dialogs

import app.featureflags3.ConfigProvider
import com.norrivia.core.navigation.ScreenType
import com.norrivia.user.navigation.UserDialogScreenType
import activitydialog.ActivityDialogInteractor
import activitydialog.ActivityDialogUiHandler
import apputils.AppUtils
import com.norrivia.user.pref.UserPreferencesManager
import app.emit.BonusesDependencies
import io.reactivex.rxjava3.disposables.CompositeDisposable
import napoleon.licenses.JalteTiaChecker
import napoleon.licenses.JalteTiaDependencies
import app.limits2.PlayerLimitsManager
import app.flow2.FenreNiaCancelUseCase
import remoteconfig.RemoteConfigAccessor
import app.remotemessages.RemoteMessagesManager as RemoteMessagesUiInteractor
import app.core.concurrency.RxSchedulers
import app.consent.UserManager
import brivomex.BonusStatusSource
import app.ui.layout.ConsumerDispatcher
import kotlinx.coroutines.rx3.asObservable
import timber.log.Timber

/**
 * Bundles the services the dialog filters and consumers read. Constructing an instance also
 * replaces the global dialog handler provider.
 */
class UserDialogDependencies(
    val userManager: UserManager,
    val limitsManager: PlayerLimitsManager,
    val remoteMessagesUiInteractor: RemoteMessagesUiInteractor,
    val welmeRixInteractor: BonusStatusSource,
    val userPreferencesManager: UserPreferencesManager,
    val shouldShowNapoleonLicensesPopupUseCase: JalteTiaDependencies,
    val isNapoleonLicenceAcceptedUseCase: JalteTiaChecker,
    val getFenreNiaResultUseCase: FenreNiaCancelUseCase,
    val userFeatureAccountConfigProvider: ConfigProvider,
    val shouldShowDorlaTecPopupUseCase: BonusesDependencies,
    val remoteConfig: RemoteConfigAccessor,
    val rxSchedulers: RxSchedulers,
    activityDialogUiHandler: ActivityDialogUiHandler
) : ActivityDialogInteractor {
    /**
     * Owned here. Whoever disposes this holder must clear it, or its subscriptions outlive the
     * dialogs.
     */
    val disposables = CompositeDisposable()

    /**
     * The filters push into this: false when a user is blocked, true when the welcome offer dialog
     * is not shown.
     */
    val signalSource = Cr.b_2.v<Boolean>()

    init {
        // The lambda captures this instance's handler, so the most recently constructed holder
        // decides which handler AppUtils returns.
        AppUtils.dialogUiHandlerProvider = { activityDialogUiHandler }
    }

    /**
     * Queues the dialogs the services call for: a Pix deposit's result, once the user's SSE stream reports it, opens
     * the money-transfer result dialog; a session that the biometric opt-in or the last-login rule holds for opens
     * that popup. Restarting drops the previous presenter's subscriptions.
     */
    override fun start(addToNavigationQueue: (Any?) -> Unit) {
        disposables.clear()
        disposables.add(
            getFenreNiaResultUseCase().asObservable()
                .map(DialogFlowChecker.PIX_RESULT_MAPPER)
                .observeOn(rxSchedulers.main)
                .subscribe(ConsumerDispatcher(1, addToNavigationQueue), Timber.Forest::e)
        )
        disposables.add(
            userManager.shouldShowBiometricPopup().distinctUntilChanged().filter { it }
                .observeOn(rxSchedulers.main)
                .subscribe(DialogScreenConsumer(0, addToNavigationQueue), Timber.Forest::e)
        )
        disposables.add(
            userManager.shouldShowLastLoginPopup().distinctUntilChanged().filter { it }
                .observeOn(rxSchedulers.main)
                .subscribe({ addToNavigationQueue(UserDialogScreenType.LAST_LOGIN_INFO_DIALOG to null) }, Timber.Forest::e)
        )
    }

    override fun stop() = disposables.clear()

    /**
     * The dialogs the user's state queues by itself when the app starts (DialogScreenConsumer's biometric, Napoleon
     * responsible-gambling and underage, ID verification and remote message dialogs). A hidden activity drops them
     * from its queue (NavigationDialogViewModel.onHidden): the state queues them again on the next start.
     */
    fun isInitNotInterruptedScreen(screenType: ScreenType): Boolean = screenType in INIT_SCREENS

    private companion object {
        val INIT_SCREENS: Set<ScreenType> = setOf(
            UserDialogScreenType.BIOMETRIC_DIALOG,
            UserDialogScreenType.NAPOLEON_RESPONSIBLE_GAMBLING_DIALOG,
            UserDialogScreenType.NAPOLEON_VAN_HECKE_UNDERAGE_DIALOG,
            UserDialogScreenType.ID_VERIFICATION_DIALOG,
            UserDialogScreenType.REMOTE_MESSAGE,
        )
    }
}
