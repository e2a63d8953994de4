/*
 * Helpers for the user session and its server data. Login responses become UserData and
 * UserDetails, and details can later be merged into UserData. Sessions are copied with overrides
 * by copyWith, which updateState uses to push the result into a BehaviorSubject. Error text from
 * an ApiException is gathered, joined with pipes and kept to about 100 characters by
 * truncateWithPipes. The remaining helpers read name, balance total, age and verification state
 * from the session.
 */
@file:JvmName("UserMappers")

package user.model.mapping

import api.ApiException
import app.consent.UserManager
import app.user.session.UserSession
import app.user.session.UserSessionData
import com.norrivia.user.data.model.UserBalance
import com.norrivia.user.data.model.UserData
import com.norrivia.user.data.model.UserDetails
import com.norrivia.user.data.model.UserSetting
import com.norrivia.user.data.rest.model.LoginResponse
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Period

/**
 * Null only when there are no details; a missing first or last name becomes empty and trim drops
 * the spare space, so both missing gives "" rather than null.
 */
val UserSession.fullName: String?
    get() = details?.run {
        "${firstName.orEmpty()} ${lastName.orEmpty()}".trim()
    }

/** The app user's full name (the account tab's social rows read it). */
fun getFullName(user: app.user.AppUser): String? = user.fullName

/** The sum of the user's balance accounts, cash and bonus; null without a balance. */
fun UserSession.toBonusTotal(): Double? = balance?.accounts?.sumOf { it.amount ?: 0.0 }

/**
 * Null in gives null out; the result is at most 100 characters.
 */
fun String?.truncateWithPipes(): String? {
    this ?: return null

    // Blank parts are dropped and the rest trimmed; if the input has only pipes and blanks no
    // parts remain, and the else branch returns an empty string.
    val parts = try {
        this.split("|")
            .filter { it.isNotBlank() }
            .map { it.trim() }
    } catch (e: Throwable) {
        listOf(this)
    }

    return if (parts.size == 1) {
        parts[0].take(100)
    } else {
        // Each part gets an equal share after the pipes, e.g. 3 parts: (100 - 2) / 3 = 32, so 3 *
        // 32 + 2 pipes = 98; coerceAtLeast(1) keeps the division defined when there are no parts.
        val targetPerPart = (100 - (parts.size - 1)) / parts.size.coerceAtLeast(1)
        val joined = parts.joinToString("|")

        // Parts are cut only when the joined text is too long, and then all of them to the same
        // length, e.g. parts of 5 and 200 characters: (100 - 1) / 2 = 49, giving 5 + 1 + 49 = 55
        // characters.
        if (joined.length <= 100) {
            joined
        } else {
            parts.joinToString("|") { it.take(targetPerPart) }
        }
    }
}

/**
 * Null unless this is an ApiException with an error body. The messages are gathered in a fixed
 * order: field errors, the notice, coded errors, then aLogin.
 */
fun Throwable.getErrorMessage(): String? {
    return (this as? ApiException)?.error?.run {
        val errorMessages = mutableListOf<String>()

        // Only the message of each field error is kept, and blank ones are skipped.
        fieldErrors?.forEach { (_, message) ->
            if (message.isNotBlank()) {
                errorMessages.add(message)
            }
        }

        notices?.msg?.let { msg ->
            if (msg.isNotBlank()) {
                errorMessages.add(msg)
            }
        }

        // Coded errors are added without a blank check, as "code:message".
        errors?.forEach { error ->
            errorMessages.add("${error.code}:${error.message}")
        }

        aLogin?.let {
            errorMessages.add(it)
        }

        // With nothing gathered, the title is used instead, also truncated.
        if (errorMessages.isEmpty()) {
            title.truncateWithPipes()
        } else {
            errorMessages.joinToString("|").truncateWithPipes()
        }
    }
}

/**
 * True only when verifiedDocument is exactly true; missing details or a null flag give false.
 */
internal val UserSession.isValidated: Boolean
    get() = details?.verifiedDocument == true

internal fun UserSession.isRecentlyRegistered(userManager: UserManager): Boolean {
    return if (!isValidated && userManager.getKycVerifiedAt() != null) {
        val verificationDt = DateTime(userManager.getKycVerifiedAt()!!)
        val now = DateTime()
        // Days.daysBetween counts whole days, so 2 days 23 hours gives 2 (recent) and exactly 3
        // days gives 3 (not recent).
        Days.daysBetween(verificationDt, now).days < 3
    } else {
        false
    }
}

fun UserSession.isUnder21(): Boolean {
    // Whole years from birth date to today; a birth date one day short of 21 years gives 20.
    val userAge = details?.birthDate
        ?.run { Period(this, LocalDate()).years }

    // An unknown birth date gives false.
    return userAge != null && userAge < 21
}

/**
 * A null response gives a default UserData; language falls back from aLanguage to aLang.
 */
internal fun LoginResponse?.toUserData(): UserData {
    return this?.run {
        UserData(
            directBankSupportedMsisdnEnabled = aDirectBankSupportedMsisdnEnabled,
            isAdult = aIsAdult,
            isGpBalanceDisplayed = aIsGpBalanceDisplayed,
            isMdReapearOffer = aIsMdReapearOffer,
            showVirtualPTPromoEmailOption = aShowVirtualPTPromoEmailOption,
            showVirtualPTUserDataOption = aShowVirtualPTUserDataOption,
            showVirtualPTUserDataTelemarketing = aShowVirtualPTUserDataTelemarketing,
            smsAuthentication = aSmsAuthentication,
            telemarketingAllowed = aTelemarketingAllowed,
            isKycRequested = aIsKycRequested,
            welcomeRepCode = aWelcomeRepCode,
            language = aLanguage ?: aLang
        )
    } ?: UserData()
}

/**
 * Arguments are positional, so their order must match UserDetails's constructor; a null response
 * gives a default UserDetails.
 */
internal fun LoginResponse?.toUserDetails(): UserDetails {
    return this?.run {
        UserDetails(
            aAccountName,
            aAddressCountryNr,
            aBirthDate,
            aBirthPlace,
            aContactEmail,
            aCountryName,
            aCountryNr,
            aCurrency,
            aCustomerNr,
            aMediaPrefEmail,
            aMediaPrefLetter,
            aMediaPrefLocalization,
            aMediaPrefMobile,
            aWelcomeRepCode,
            aMediaPrefSms,
            aMobileNr,
            aMobileNrVerified,
            aMobilePhoneCountryCode,
            aDirectBankSupportedMsisdnEnabled,
            aIsAdult,
            aIsGpBalanceDisplayed,
            aIsMdReapearOffer,
            aShowVirtualPTPromoEmailOption,
            aShowVirtualPTUserDataOption,
            aShowVirtualPTUserDataTelemarketing,
            aSmsAuthentication,
            aTelemarketingAllowed,
            aVerifiedAccount,
            aVerifiedDocument,
            aVerifiedFieldsEnabled,
            nationalIdNr,
            lastSession = lastSession,
        )
    } ?: UserDetails()
}

/**
 * Only a UserSessionData is copied; any other session comes back unchanged with the overrides
 * dropped, so the result is never null. A null argument means keep the current value, so no field
 * can be cleared this way; userId, username and token are always kept.
 */
internal fun UserSession.copyWith(
    password: String? = null,
    userData: UserData? = null,
    details: UserDetails? = null,
    balance: UserBalance? = null,
    setting: UserSetting? = null,
    sessionId: String? = null
): UserSession? {
    return (this as? UserSessionData)?.run {
        UserSessionData(
            userId,
            username,
            password ?: this.password,
            sessionId ?: this.sessionId,
            userData ?: this.userData,
            details ?: this.details,
            balance ?: this.balance,
            setting ?: this.setting,
            token,
        )
    } ?: this
}

/**
 * Non-null values from the details win; isAdult and language always come from this UserData. The
 * arguments are positional, so their order must match UserData's constructor.
 */
internal fun UserData.mergeDetails(userDetails: UserDetails): UserData =
    UserData(
        userDetails.verifiedDocument ?: this.verifiedDocument,
        userDetails.smsAuthentication ?: this.smsAuthentication,
        userDetails.mediaPrefPhone ?: this.mediaPrefPhone,
        userDetails.mediaPrefSms ?: this.mediaPrefSms,
        userDetails.mediaPrefLetter ?: this.mediaPrefLetter,
        userDetails.mediaPrefMobile ?: this.mediaPrefMobile,
        userDetails.mediaPrefLocalization ?: this.mediaPrefLocalization,
        userDetails.aEmailNotAllowed ?: this.aEmailNotAllowed,
        userDetails.mediaPrefEmail ?: this.mediaPrefEmail,
        this.isAdult,
        userDetails.contactEmailAllowed ?: this.contactEmailAllowed,
        this.language
    )

fun BehaviorSubject<UserSession>.updateState(
    password: String? = null,
    userData: UserData? = null,
    details: UserDetails? = null,
    balance: UserBalance? = null,
    setting: UserSetting? = null,
    sessionId: String? = null
): UserSession? {
    // When value is null, nothing is emitted and null is returned. Otherwise the updated session is
    // emitted and also returned.
    return value?.copyWith(
        password = password,
        userData = userData,
        details = details,
        balance = balance,
        setting = setting,
        sessionId = sessionId
    )?.also {
        // Emitted even when no argument was given, so subscribers get the same session again.
        onNext(it)
    }
}

fun UserData.copyUserData(
    isAdult: Boolean? = null,
    smsAuthentication: Boolean? = null,
    mediaPrefPhone: Boolean? = null,
    mediaPrefSms: Boolean? = null,
    aEmailNotAllowed: Boolean? = null,
    mediaPrefLetter: Boolean? = null,
    contactEmailAllowed: List<String>? = null
): UserData {
    // As in copyWith, a null argument keeps the current value, so none of these fields can be set
    // to null here.
    return copy(
        isAdult = isAdult ?: this.isAdult,
        smsAuthentication = smsAuthentication ?: this.smsAuthentication,
        mediaPrefPhone = mediaPrefPhone ?: this.mediaPrefPhone,
        mediaPrefSms = mediaPrefSms ?: this.mediaPrefSms,
        aEmailNotAllowed = aEmailNotAllowed ?: this.aEmailNotAllowed,
        mediaPrefLetter = mediaPrefLetter ?: this.mediaPrefLetter,
        contactEmailAllowed = contactEmailAllowed ?: this.contactEmailAllowed
    )
}

/** The name the user signs in with (user name or e-mail), which identifies them to the help center. */
fun app.user.session.UserCredentials.userIdentifier(): String = username

/** The name the signed-in user signs in with, which identifies them to the help center; null when the session has none. */
fun UserSession.userIdentifier(): String? = username
