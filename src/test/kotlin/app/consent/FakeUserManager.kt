/*
 * Gives tests a UserManager in which every member listed here throws
 * UnsupportedOperationException: functions, Rx and Flow sources, and property getters alike. The
 * class is open and its overrides are not final, so a test subclasses it and overrides only the
 * members its subject uses. Any other listed member then fails at once with that exception instead
 * of handing back a made-up value. Members UserManager gives a body of its own, if any, keep that
 * body, as they are not overridden here.
 */
package app.consent

import app.user.session.UserSession
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import kotlinx.coroutines.flow.Flow
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/** The tests' UserManager: each call fails unless the test overrides what its subject calls. */
open class FakeUserManager : UserManager {
    /**
     * The exception comes from the call itself, not from subscribing, so a subject that only
     * builds an Observable chain on this also fails.
     */
    override fun getLoginEventsOnIo(): Observable<UserSession> = throw UnsupportedOperationException()
    override fun observeUser(): Observable<UserSession> = throw UnsupportedOperationException()
    /**
     * The result type is nullable, but the call still throws rather than returning null.
     */
    override fun getKycVerifiedAt(): Long? = throw UnsupportedOperationException()
    override fun validateRegistration(validationData: ValidateRegistrationData): Single<Boolean> = throw UnsupportedOperationException()
    override fun fetchPlayerLimits(): Single<List<PlayerLimit>> = throw UnsupportedOperationException()
    override fun setPlayerLimit(request: SetPlayerLimitRequest): Completable = throw UnsupportedOperationException()
    override fun cancelPlayerLimit(request: CancelPlayerLimitRequest): Completable = throw UnsupportedOperationException()
    override fun performTransactionAction(transactionId: String): Completable = throw UnsupportedOperationException()
    override fun getBetshops(): Single<List<ObneTia>> = throw UnsupportedOperationException()
    /**
     * Property getters throw on every read, so merely reading encryptedPhonePrefixes or contacts
     * fails.
     */
    override val encryptedPhonePrefixes: List<ApiPhonePrefix>? get() = throw UnsupportedOperationException()
    override val contacts: ApiContacts get() = throw UnsupportedOperationException()
    override fun getWithdrawalEligibility(): Single<WithdrawalEligibilityData> = throw UnsupportedOperationException()
    override fun getSessionStatus(): Single<DepositEligibilityData> = throw UnsupportedOperationException()
    override fun withdraw(request: WithdrawalRequestData): Single<com.norrivia.user.data.model.WithdrawalResponseData> = throw UnsupportedOperationException()
    /**
     * The offset is ignored, so every page of each paged supplier fails the same way.
     */
    override fun supplyBets(offset: Int): Single<List<UserTransaction>> = throw UnsupportedOperationException()
    override fun supplyTransactions(offset: Int): Single<List<UserTransaction>> = throw UnsupportedOperationException()
    override fun supplyGames(offset: Int): Single<List<UserTransaction>> = throw UnsupportedOperationException()
    override fun supplyVirtuals(offset: Int): Single<List<UserTransaction>> = throw UnsupportedOperationException()
    override fun updateCookieHeader(): Completable = throw UnsupportedOperationException()
    override fun updatePhoneNumber(phoneNumber: String): Completable = throw UnsupportedOperationException()
    override fun getPlayerBonuses2(language: String, useBonusV2Api: Boolean): Single<Any> = throw UnsupportedOperationException()
    /**
     * With no declared return type, the type comes from the throw expression.
     */
    override fun pushState() = throw UnsupportedOperationException()
    override fun fetchPlayerDetails(fields: List<com.norrivia.user.data.model.PlayerDetailsFieldType>): Completable = throw UnsupportedOperationException()
    /**
     * As with the Rx sources, a Flow-returning member throws when called, before anything is
     * collected.
     */
    override fun getBetlerPromotions(locale: String): Flow<List<ApiBetlerPromotion>> = throw UnsupportedOperationException()
    override fun getPromotions(): Flow<List<ApiICorePromotion>> = throw UnsupportedOperationException()
    override fun updatePlayerPromotion(locale: String, action: com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<ApiBetlerPromotion> = throw UnsupportedOperationException()
    override fun optInPromotion(optInCode: String): Flow<List<ApiICorePromotion>> = throw UnsupportedOperationException()
    override fun shouldShowBiometricPopup(): Observable<Boolean> = throw UnsupportedOperationException()
    override fun shouldShowLastLoginPopup(): Observable<Boolean> = throw UnsupportedOperationException()
}
