package app.user.dialogs

import accountconfig.UserFeatureAccountConfigProvider
import activitydialog.ActivityDialogInteractor
import activitydialog.ActivityDialogUiHandler
import apputils.AppUtils
import com.norrivia.user.pref.UserPreferencesManager
import ftd.ShouldShowFTDReminderPopupUseCase
import rx.disposables.CompositeDisposable
import licenses.IsNapoleonLicenceAcceptedUseCase
import licenses.ShouldShowNapoleonLicensesPopupUseCase
import limits.LimitsManager
import pix.GetPixDepositResultUseCase
import remoteconfig.AppRemoteConfig
import remotemessagesui.RemoteMessagesUiInteractor
import app.core.concurrency.RxSchedulers
import app.consent.UserManager
import welmerix.WelmeRixInteractor

/**
 * Bundles the services the dialog filters and consumers read. Constructing an instance also
 * replaces the global dialog handler provider.
 */
class UserDialogDependencies(
    val userManager: UserManager,
    val limitsManager: LimitsManager,
    val remoteMessagesUiInteractor: RemoteMessagesUiInteractor,
    val welmeRixInteractor: WelmeRixInteractor,
    val userPreferencesManager: UserPreferencesManager,
    val shouldShowNapoleonLicensesPopupUseCase: ShouldShowNapoleonLicensesPopupUseCase,
    val isNapoleonLicenceAcceptedUseCase: IsNapoleonLicenceAcceptedUseCase,
    val getFenreNiaResultUseCase: GetPixDepositResultUseCase,
    val userFeatureAccountConfigProvider: UserFeatureAccountConfigProvider,
    val shouldShowDorlaTecPopupUseCase: ShouldShowFTDReminderPopupUseCase,
    val remoteConfig: AppRemoteConfig,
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
}
