/*
 * Drives the privacy settings screen: it requests the user's communication details on start, wires
 * checkbox listeners and Rx streams once the view exists, and decides whether saving is allowed.
 * PrivacyCallbacks kind 0 stores each incoming user session in userData. PrivacyStateMapper turns
 * the session into a ContactPreferencesUiState, which PrivacyViewBinder applies on the main
 * thread. updateSaveButton compares the stored preferences with the selection built by
 * buildPreferences, so it depends on that stream having set userData.
 */
package app.privacysettings

import app.featureflags3.ConfigProvider
import analytics.AnalyticsEventLogger
import com.launchdarkly.sdk.android.J_2
import com.norrivia.user.data.model.PlayerDetailsFieldType
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.rest.model.ContactPreference
import com.norrivia.user.feature.privacysettings.model.ContactPreferencesType
import com.norrivia.user.feature_account.databinding.FragmentPrivacySettingsBinding
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.v_2
import java.util.concurrent.Callable
import logging.Logger
import contactpreference.ContactPreferenceResolver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.presentation.base.InteractorPresenter
import app.clicklisteners.UiStateCallable
import kotlinx.coroutines.rx3.asObservable
import observers.CallbackObserver
import app.rxutil.DisposableUtils
import app.background.BackgroundSchedulers
import app.consent.UserDataRefresher
import app.consent.UserManager
import app.consent.UserRepository

class PrivacySettingsPresenter(
    userFeatureAccountConfigProvider: ConfigProvider,
    mapper: ContactPreferenceResolver,
    analyticsEventLogger: AnalyticsEventLogger,
    userInteractor: UserDataRefresher,
    userManager: UserManager,
) : InteractorPresenter<Any>() {
    /**
     * Null until the first user session arrives; while null, both preference lists in
     * updateSaveButton are empty and the save button stays disabled.
     */
    var userData: UserData? = null

    /**
     * Holds the same UserManager as userManager; onViewCreated casts it to UserRepository to
     * observe the user.
     */
    val userSessionManager: UserManager = userManager

    val accountConfigProvider: ConfigProvider = userFeatureAccountConfigProvider

    val stateMapper: ContactPreferenceResolver = mapper

    val analyticsLogger: AnalyticsEventLogger = analyticsEventLogger

    val userInteractor: UserDataRefresher = userInteractor

    val userManager: UserManager = userManager

    override fun onStart() {
        super.onStart()
        val interactor = userInteractor
        val fields = listOf(PlayerDetailsFieldType.COMMUNICATION)
        // The subscription is added to the interactor's own disposables, not this presenter's.
        val disposable = J_2.q(interactor.userManager.fetchPlayerDetails(fields))
        DisposableUtils.add(interactor.disposables, disposable)
    }

    override fun onViewCreated() {
        val view = view as PrivacySettingsView
        // Without a binding no checkbox listeners are set, and the marketing checkbox never gets
        // one here.
        val privacySettingsView = view.binding as FragmentPrivacySettingsBinding?
        if (privacySettingsView != null) {
            privacySettingsView.checkboxUserInbox.setOnCheckedChangeListener { _, _ ->
                view.onContactPreferencesChanged()
            }
            privacySettingsView.checkboxEmail.setOnCheckedChangeListener { _, _ ->
                view.onContactPreferencesChanged()
            }
            privacySettingsView.checkboxSms.setOnCheckedChangeListener { _, _ ->
                view.onContactPreferencesChanged()
            }
            privacySettingsView.checkboxPhone.setOnCheckedChangeListener { _, _ ->
                view.onContactPreferencesChanged()
            }
            privacySettingsView.checkboxWhatsapp.setOnCheckedChangeListener { _, _ ->
                view.onContactPreferencesChanged()
            }
        }

        // The resulting items go to PrivacyNavigator kind 0, which casts each to
        // ContactPreferencesState and calls restoreState; errors are only logged.
        val viewModelSource = s0_2<Any>(2, UiStateCallable(3, this))
        val scheduler = BackgroundSchedulers.io
        val observedViewModel = viewModelSource.observeOn(scheduler)
        val tree = Logger.tree
        val viewModelObserver =
            v0_2(PrivacyNavigator(this.view as PrivacySettingsView, 0), 4, Consumer<Throwable> { tree.e(it) })
        observedViewModel.subscribe(viewModelObserver)
        DisposableUtils.add(disposables, viewModelObserver)

        val userUpdates =
            v_2((userSessionManager as UserRepository).observeUser(), PrivacyCallbacks(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION)
                .observeOn(scheduler)
        val uiStates =
            W_2(userUpdates, PrivacyStateMapper(this), 0)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
        val uiStateObserver =
            CallbackObserver(
                PrivacyViewBinder(this.view as PrivacySettingsView),
                Consumer<Throwable> { tree.e(it) },
                Functions.EMPTY_ACTION,
            )
        uiStates.subscribe(uiStateObserver)
        DisposableUtils.add(disposables, uiStateObserver)
    }

    /** Opens the privacy policy page the account config names, in the browser screen. */
    fun openTermsAndConditions() {
        // firstOrError takes only the first config value and fails if the flow completes empty;
        // PrivacyCallbacks kind 1 maps that value to browser arguments through apply.
        val args = accountConfigProvider.configFlow.asObservable().firstOrError().map(PrivacyCallbacks(this, 1))
        val observer = v0_2(PrivacyNavigator(view as PrivacySettingsView, 1), 4, Consumer<Throwable> { Logger.tree.e(it) })
        args.observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        DisposableUtils.add(disposables, observer)
    }

    fun updateSaveButton(selectedContactPreferences: List<ContactPreferencesType>) {
        val view = view as PrivacySettingsView

        // Stored preferences are collected in the same fixed type order as buildPreferences, and
        // types the user lacks are dropped, so the two lists line up by position.
        val currentPreferences =
            listOfNotNull(
                userData?.let { it.findPreference(ContactPreferencesType.MY_MESSAGES) },
                userData?.let { it.findPreference(ContactPreferencesType.USER_INBOX) },
                userData?.let { it.findPreference(ContactPreferencesType.EMAIL) },
                userData?.let { it.findPreference(ContactPreferencesType.PHONE) },
                userData?.let { it.findPreference(ContactPreferencesType.SMS) },
                userData?.let { it.findPreference(ContactPreferencesType.WHATS_APP) },
            )

        val selectedPreferences = buildPreferences(selectedContactPreferences)
        // List equality compares element by element. Example: a user with EMAIL and SMS
        // preferences and selection [EMAIL] gives stored [email, sms] against copies flagged
        // selected for email and not for sms. The button is enabled only if those flags make the
        // copies unequal to the stored preferences.
        val hasChanges = currentPreferences != selectedPreferences

        val privacySettingsView = view.binding as FragmentPrivacySettingsBinding?
        if (privacySettingsView != null) {
            privacySettingsView.saveButton.isEnabled = hasChanges
        }
    }

    /**
     * Returns a copy of each stored preference in the same type order, marked selected when its
     * type is in the list; types with no stored preference, or a null userData, are left out.
     */
    fun buildPreferences(selectedContactPreferences: List<ContactPreferencesType>): List<ContactPreference> {
        val userData = userData
        return listOfNotNull(
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.MY_MESSAGES),
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.USER_INBOX),
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.EMAIL),
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.PHONE),
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.SMS),
            userData.preferenceFor(selectedContactPreferences, ContactPreferencesType.WHATS_APP),
        )
    }

    companion object {
        fun UserData?.preferenceFor(
            selectedContactPreferences: List<ContactPreferencesType>,
            type: ContactPreferencesType,
        ): ContactPreference? {
            val userData = this ?: return null
            val userPreference = userData.findPreference(type) ?: return null
            return ContactPreference.copyPreference(
                userPreference,
                isSelected(selectedContactPreferences, type),
            )
        }

        fun isSelected(
            list: List<ContactPreferencesType>,
            contactPreferencesType: ContactPreferencesType,
        ): Boolean {
            // Example: list [EMAIL, SMS] and type SMS finds SMS and returns true when its value is
            // not null; a type missing from the list gives false.
            val selectedType = list.firstOrNull { it == contactPreferencesType }
            return selectedType?.value != null
        }

        fun UserData.findPreference(type: ContactPreferencesType): ContactPreference? {
            // Matches a preference whose preferenceType equals the type's value; a null
            // contactPreferences list or no match gives null, and among duplicates the first wins.
            return contactPreferences
                ?.firstOrNull {
                    val string = it.preferenceType
                    val value = type.value
                    string == value
                }
        }
    }
}
