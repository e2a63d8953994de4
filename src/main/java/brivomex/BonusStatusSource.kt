/*
 * Loads the bonuses a user may claim and lets the user opt in to one or out of the welcome bonus.
 * observeBonuses takes login events and the user config, recomputes eligibility and locale through
 * ResultMapper mode 0, and carries that through further steps to an AvailableBonusesResponse and
 * its bonus list. If that chain fails, ResultMapper mode 1 pushes an empty list into subject and
 * emits false. availableBonuses subscribes to the chain only to run it and emits just what reaches
 * subject. claimBonus and declineBonus each send one request through the user API, then reload the
 * session and complete without a value.
 */
package brivomex

import app.consent.UserManager
import com.norrivia.user.data.rest.model.AvailableBonus
import com.norrivia.user.data.rest.model.AvailableBonusesResponse
import com.norrivia.user.data.rest.model.requests.PromotionOptInBodyRequest
import app.payments.SessionCalls
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.consent.UserRepository
import app.payments.UserApiService
import app.featureflags3.UserDataConfigProvider
import app.dispatch7.TaggedDispatcher
import app.biometric.prompt.MultiCallback
import Cr.b_2
import gr.k_2
import wr.a_2
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.G_2
import io.reactivex.rxjava3.internal.operators.observable.W_2
import io.reactivex.rxjava3.internal.operators.observable.v_2

class BonusStatusSource(
    private val welmeRixManager: WelmeRixManager,
    private val userManager: UserManager,
    val userRestManager: UserApiService,
    private val configProvider: UserDataConfigProvider,
) {
    /**
     * ResultMapper mode 1 pushes an empty list here on failure, and availableBonuses emits only
     * the items that arrive here.
     */
    val subject: b_2<Any> = b_2.v()

    fun observeBonuses(): W_2<Boolean> {
        // This cast throws ClassCastException if userManager is another implementation; claimBonus
        // and declineBonus make the same cast.
        val instance = userManager as UserRepository
        val loginFlowObservable = instance.getLoginEventsOnIo().distinctUntilChanged()
        // The user-server settings (ResultMapper reads their locale).
        val configObservable = kotlinx.coroutines.rx3.d_2.b(configProvider.configFlow).distinctUntilChanged()

        // ResultMapper mode 0 casts each combined item to a Pair and destructures it as
        // (UserSession, UserDataConfig), so the combiner must yield pairs in that order.
        val combined = k_2.f(loginFlowObservable, configObservable, a_2.b)
        // Mode 0 yields Pair(eligible, locale or ""). For example, a new session that still gives
        // (true, "en") is dropped here, so the later steps do not run again.
        val eligibility = W_2<Any, Any>(combined, ResultMapper(this, 0), 0).distinctUntilChanged()
        val switched = G_2<Any>(eligibility, MultiCallback(6, this), 2)
        val observed = v_2(switched, TaggedDispatcher(4, this), Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        // AvailableBonusesMapper replaces a null bonuses field with an empty list, so the failure
        // fallback is the only source of false.
        val bonuses = W_2<Any, AvailableBonusesResponse>(observed as io.reactivex.rxjava3.core.Observable<AvailableBonusesResponse>, AvailableBonusesMapper, 0)
        // Mode 1 substitutes a fallback value when the upstream fails.
        return W_2<Any, Any>(bonuses, ResultMapper(this, 1), 1) as W_2<Boolean>
    }

    /** The offered bonuses, as observeBonuses loads them (an empty list when loading fails). */
    val availableBonuses: Observable<List<AvailableBonus>>
        get() = Observable.merge(subject, observeBonuses().ignoreElements().toObservable())
            .map { @Suppress("UNCHECKED_CAST") (it as List<AvailableBonus>) }

    /** Opts in to the bonus with this code, then reloads the session. */
    fun claimBonus(bonusCode: String): Completable = (userManager as UserRepository).reloadSessionAfter(
        UserApiService.completeResponse(userRestManager.getApi().flatMap { it.bonusOptIn("api/v1", PromotionOptInBodyRequest(bonusCode)) })
    ).ignoreElement()

    /** Opts out of the welcome bonus, then reloads the session. */
    fun declineBonus(): Completable = (userManager as UserRepository).reloadSessionAfter(
        UserApiService.completeResponse(userRestManager.getApi().flatMap(SessionCalls(userRestManager, 2)))
    ).ignoreElement()
}
