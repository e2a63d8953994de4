package app.consent

import app.user.session.UserSession
import com.norrivia.user.data.promotions.data.model.ApiBetlerPromotion
import com.norrivia.user.data.promotions.data.model.ApiICorePromotion
import com.norrivia.user.data.promotions.domain.model.BetlerUpdatePlayerPromotionAction
import kotlinx.coroutines.flow.Flow
import com.norrivia.user.data.model.ObneTia
import com.norrivia.user.data.model.UserTransaction
import com.norrivia.user.data.model.WithdrawalEligibilityData
import com.norrivia.user.data.rest.model.DepositEligibilityData
import com.norrivia.user.data.model.WithdrawalRequestData
import com.norrivia.user.data.rest.model.ApiContacts
import com.norrivia.user.data.rest.model.ApiPhonePrefix
import com.norrivia.user.data.rest.model.PlayerLimit
import com.norrivia.user.data.rest.model.requests.CancelPlayerLimitRequest
import com.norrivia.user.data.rest.model.requests.SetPlayerLimitRequest
import io.reactivex.rxjava3.core.Completable
import com.norrivia.user.data.rest.model.ValidateRegistrationData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.norrivia.user.data.model.WithdrawalResponseData
import com.norrivia.user.data.model.PlayerDetailsFieldType

/**
 * The user account operations that screens and services reach through; UserRepository serves it.
 */
interface UserManager {

    /**
     * Replays the latest login session to each subscriber.
     */
    fun getLoginEventsOnIo(): Observable<UserSession>

    /** The user's session, again on every login, refresh and logout. */
    fun observeUser(): Observable<UserSession>

    /**
     * When the KYC verification was stored locally, or null if it never was.
     */
    fun getKycVerifiedAt(): Long?

    fun validateRegistration(validationData: ValidateRegistrationData): Single<Boolean>

    /**
     * The player's responsible-gaming limits, fresh from the user server.
     */
    fun fetchPlayerLimits(): Single<List<PlayerLimit>>

    fun setPlayerLimit(request: SetPlayerLimitRequest): Completable

    fun cancelPlayerLimit(request: CancelPlayerLimitRequest): Completable

    /** Cancels the player's pending withdrawal [transactionId]; completes when the server has. */
    fun performTransactionAction(transactionId: String): Completable

    /** The betshops the player can deposit and withdraw at. */
    fun getBetshops(): Single<List<ObneTia>>

    /**
     * The phone prefixes stored with the user's data, or null when none are stored.
     */
    val encryptedPhonePrefixes: List<ApiPhonePrefix>?

    val contacts: ApiContacts

    /** Whether the player may withdraw now, per channel. */
    fun getWithdrawalEligibility(): Single<WithdrawalEligibilityData>

    /** Whether the player may deposit now, per channel (the deposit screen's eligibility check). */
    fun getSessionStatus(): Single<DepositEligibilityData>

    /** The server's answer once it has taken the withdrawal [request]: an online one may name its payment page. */
    fun withdraw(request: WithdrawalRequestData): Single<WithdrawalResponseData>

    /** One page of the player's history from the 1-based [offset]: bets, transactions, games, virtual games. */
    fun supplyBets(offset: Int): Single<List<UserTransaction>>

    fun supplyTransactions(offset: Int): Single<List<UserTransaction>>

    fun supplyGames(offset: Int): Single<List<UserTransaction>>

    fun supplyVirtuals(offset: Int): Single<List<UserTransaction>>

    /**
     * The player's bonuses in [language]: the v3 list of bonuses when [useBonusV2Api], else the
     * player-bonuses response.
     */
    fun getPlayerBonuses2(language: String, useBonusV2Api: Boolean): Single<Any>

    /** Sends the current session cookie as the user API's Cookie header again. */
    fun updateCookieHeader(): Completable

    /** Publishes the current session again, so its subscribers render it anew. */
    fun pushState()

    /** Fetches the [fields] groups of the player's details and merges them into the session's user data. */
    fun fetchPlayerDetails(fields: List<PlayerDetailsFieldType>): Completable

    /** Completes when the server has taken [phoneNumber] as the player's phone number. */
    fun updatePhoneNumber(phoneNumber: String): Completable

    /** The player's Betler promotions in [locale] (PromotionLoader, on the Betler API). */
    fun getBetlerPromotions(locale: String): Flow<List<ApiBetlerPromotion>>

    /** The player's iCore promotions (PromotionLoader, on the other API). */
    fun getPromotions(): Flow<List<ApiICorePromotion>>

    /** Applies [action] to the player's Betler promotion [promotionId] in [locale]; emits the updated promotion. */
    fun updatePlayerPromotion(locale: String, action: BetlerUpdatePlayerPromotionAction, promotionId: String): Flow<ApiBetlerPromotion>

    /** Opts the player in to the promotion of [optInCode]; emits the player's iCore promotions after it. */
    fun optInPromotion(optInCode: String): Flow<List<ApiICorePromotion>>

    /** Whether the biometric login opt-in popup is due, on every change of what decides it. */
    fun shouldShowBiometricPopup(): Observable<Boolean>

    /** Whether the last-login info popup is due, on every change of what decides it. */
    fun shouldShowLastLoginPopup(): Observable<Boolean>
}
