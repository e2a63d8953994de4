/*
 * Serves two pipelines. The presenter uses apply to store the session and config on the presenter,
 * read any saved form data from the account store and build the whole form UiState with localized
 * labels, date bounds and prefilled values. The fragment uses accept to set the submit button's
 * loading and enabled flags from form validity and BrileVioState. Each role is used through its
 * own instance, and the two share only the presenter.
 */
package fenretia.view

import android.text.SpannableStringBuilder
import app.consent.UserRepository
import app.featureflags3.UserFeatureAccountConfig
import app.text.spans.SpannablePart
import app.user.session.UserSession
import app.brilevio.BrileVioDataWrapper
import app.brilevio.BrileVioUiState
import com.norrivia.user.data.model.BrileVioData
import com.norrivia.user.feature.money.fenretia.model.BrileVioState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.joda.time.DateTime

/**
 * Has two roles. As a Function it builds the form's UiState from session and config. As a Consumer
 * it applies form validity and loading state to the submit button.
 */
class FenretiaWithdrawStateMapper(
    val presenter: FenretiaWithdrawPresenter
) : Function<Pair<UserSession, UserFeatureAccountConfig>, BrileVioUiState>,
    Consumer<Pair<Boolean, BrileVioState>> {

    /**
     * Does nothing once the binding is gone. Loading and enabled are set independently, so a pair
     * of true with a loading state leaves the button enabled while loading.
     */
    override fun accept(t: Pair<Boolean, BrileVioState>) {
        val (isFormValid, state) = t
        val fragment = presenter.getView() as FenretiaWithdrawFragment
        val isLoading = state.isLoading
        val binding = fragment.binding
        if (binding != null) {
            binding.btnSubmit.apply {
                setLoading(isLoading)
                setEnabled(isFormValid)
            }
        }
    }

    override fun apply(t: Pair<UserSession, UserFeatureAccountConfig>): BrileVioUiState {
        val (userInfo, configState) = t
        // The presenter fields are set before anything else, so they hold this pair even if a
        // later step throws.
        presenter.userInfo = userInfo
        presenter.configState = configState
        // The cast requires the UserManager to be a UserRepository.
        val accountStorage = (presenter.userManager as UserRepository).accountManager
        val account = accountStorage.getAccount()
        // Stored form data that cannot be read is treated as absent.
        val storedData = if (account != null) {
            // A missing key gives null through the safe call, and a read or parse failure is
            // caught by runCatching, so both leave the form unfilled.
            runCatching {
                accountStorage.accountManager.getUserData(account, "keyWithdrawalPscDetails")
                    ?.let { accountStorage.gson.fromJson(it, BrileVioData::class.java) }
            }.getOrNull()
        } else {
            null
        }
        val brileVioData = BrileVioDataWrapper(
            user = userInfo,
            formData = storedData
        )
        val mapper = presenter.mapper
        val resProvider = mapper.localizationManager
        val title = resProvider.getSpannable("label_withdrawal_fenretia_title", *emptyArray<Any>())
        val descriptionStart = resProvider.getSpannable("label_withdrawal_fenretia_next_step_description1")
        val descriptionBuilder = SpannableStringBuilder(descriptionStart)
        com.bumptech.glide.c_2.n(descriptionBuilder)
        com.bumptech.glide.c_2.n(descriptionBuilder)
        val description = descriptionBuilder.append(
            resProvider.getSpannable("label_withdrawal_fenretia_next_step_description2_full")
        )
        val autoFillText = resProvider.getSpannable("label_withdrawal_fenretia_next_step_description2_param1")
        val themeResolver = mapper.resProvider
        val color = themeResolver.getColor(2130970930)
        val typeface = themeResolver.getTypeface(2130970467)
        com.bumptech.glide.c_2.l0(
            description,
            *arrayOf(SpannablePart(autoFillText, typeface, color, clickableId = "auto_fill_click_action"))
        )
        val dateOfBirthLabel = resProvider.getSpannable("label_profile_date_of_birth")
        val fenretiaData = brileVioData.formData
        // This is null when nothing is saved or the saved data has no date of birth.
        val dateOfBirth = fenretiaData?.dateOfBirth?.let { DateTime(it) }
        val userBirthDate = brileVioData.user.details?.dateOfBirth
        // The picker opens at the user's birth date in the default zone, which withZone(null)
        // selects, or 20 years before now when the profile has none.
        val initialDate = if (userBirthDate != null) userBirthDate.withZone(null) else DateTime().minusYears(20)
        // Bounds are relative to when this state is mapped: the earliest choice is 100 years ago
        // plus one day and the latest is exactly 18 years ago. So a user turning 18 today can pick
        // their date, while one turning 18 tomorrow cannot.
        val minDate = DateTime().minusYears(100).plusDays(1)
        val maxDate = DateTime().minusYears(18)
        val nameHint = resProvider.getSpannable("register_hint_name")
        val firstName = fenretiaData?.firstName
        val surnameHint = resProvider.getSpannable("register_hint_surname")
        val lastName = fenretiaData?.lastName
        val emailHint = resProvider.getSpannable("register_hint_email")
        val email = fenretiaData?.email
        val rememberDataLabel = resProvider.getSpannable("label_withdrawal_fenretia_remember_data")
        val storeOptionLabel = resProvider.getSpannable("label_withdrawal_fenretia_remember_data_store_option")
        // The box is checked whenever saved data was read, even if all of its fields are null.
        val isDataStored = fenretiaData != null
        val submitLabel = resProvider.getSpannable("label_account_withdraw")

        // The first four arguments are positional; the rest are named past the date format's default.
        return BrileVioUiState(
            title, description, dateOfBirthLabel, dateOfBirth,
            dateOfBirthMinDate = minDate, dateOfBirthMaxDate = maxDate, dateOfBirthInitialDate = initialDate,
            firstNameHint = nameHint, firstNameValue = firstName, lastNameHint = surnameHint, lastNameValue = lastName,
            emailHint = emailHint, emailValue = email, storeDataTitleLabel = rememberDataLabel,
            storeDataDescriptionLabel = storeOptionLabel, storeDataChecked = isDataStored, submitButtonLabel = submitLabel
        )
    }
}
