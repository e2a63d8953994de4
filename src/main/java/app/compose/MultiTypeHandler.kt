package app.compose

import androidx.fragment.app.Fragment
import app.featureflags3.UserFeatureAccountConfig
import app.navigation.base.NavigationView
import app.navigation2.NavigationDialogViewModel
import app.push.ResponseListener
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import contactui.ContactUiState
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.push.notify.Logger2
import pelvalix.LocalizationDependencies
import timber.log.Timber
import app.camera.TaggedDispatcher
import app.casino.config.CasinoApiConfig
import app.spin.SpinData
import casino.CasinoUser
import common.result.BingoProvider
import common.result.Failure
import common.result.Success
import freetoplay.FreeToPlayFunctions
import freetoplay.FreeToPlayManager
import freetoplay.FreeToPlayStateUpdater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * One small handler per id, sharing the single [target] it was made with:
 * 2 dispatches a pager adapter's fragment transaction events to the callbacks listed in target,
 * 3 logs a failed withdraw request, 14 hears the push API's profile import result,
 * 10 checks the free spins' eligibility, 17 shows the dialog at the head of the shared dialog queue, 20 maps the account config to the
 * contact dialog's state.
 */
class MultiTypeHandler(
    @JvmField val id: Int,
    @JvmField var target: Any?,
) : Consumer<Any>, Function<Any, Any>, ResponseListener {

    /** Told before a pager fragment is added, saved or removed; the returned runnable runs after. */
    interface TransactionCallback {
        fun onFragmentPreAdded(fragment: Fragment): Runnable
        fun onFragmentPreSavedInstanceState(fragment: Fragment): Runnable
        fun onFragmentPreRemoved(fragment: Fragment): Runnable
    }

    private fun callbacks(): List<TransactionCallback> =
        (target as List<*>).map { it as TransactionCallback }

    fun dispatchPreAdded(fragment: Fragment): List<Runnable> =
        callbacks().map { it.onFragmentPreAdded(fragment) }

    fun dispatchPreSavedInstanceState(fragment: Fragment): List<Runnable> =
        callbacks().map { it.onFragmentPreSavedInstanceState(fragment) }

    fun dispatchPreRemoved(fragment: Fragment): List<Runnable> =
        callbacks().map { it.onFragmentPreRemoved(fragment) }

    override fun accept(value: Any) {
        when (id) {
            3 -> Timber.e(value as Throwable)
            else -> {
                val vm = target as NavigationDialogViewModel
                val pair = value as Pair<ScreenType, Any?>
                (vm.view() as NavigationView).navigateTo(pair.first, pair.second, Modality.UNSPECIFIED)
            }
        }
    }

    override fun apply(value: Any): Any {
        if (id == 10) return spinEligibility(target as FreeToPlayManager, value as Triple<*, *, *>)
        val text = (target as LocalizationDependencies).localizationManager
        val config = value as UserFeatureAccountConfig
        return ContactUiState(
            title = text.formatSpannable("label_help_contact_us_title").toString(),
            emailLabel = text.formatSpannable("label_contact_email").toString(),
            emailText = config.contactEmail,
            emailAddress = config.contactEmail,
            phoneLabel = text.formatSpannable("label_contact_phone").toString(),
            phoneNumber = config.phoneNumber,
            phoneFee = config.phoneFee,
            webLabel = text.formatSpannable("label_contact_web").toString(),
            webLinkText = config.webLinkUrl,
            webUrl = config.webLinkUrl,
            liveChatLabel = text.formatSpannable("label_contact_live_chat").toString(),
            liveChatText = if (config.popupLiveChat) text.formatSpannable("label_contact_live_chat_open").toString() else "",
            faqLabel = text.formatSpannable("label_help_faq_title").toString(),
            faqLinkText = config.faqLinkUrl,
            faqUrl = config.faqLinkUrl,
            submitText = text.formatSpannable("label_contact_close").toString(),
        )
    }

    /**
     * Id 10: the signed-in user's club wheel and daily spin eligibility on the casino config's free-to-play server;
     * a failed check counts as not eligible. Both checks succeeding store the time; the spins are kept on the manager.
     */
    private fun spinEligibility(manager: FreeToPlayManager, state: Triple<*, *, *>): Observable<SpinData> {
        val config = state.first as CasinoApiConfig
        val sessionId = (state.second as CasinoUser).cookieValue
        fun eligibility(gameId: String?): Single<BingoProvider<Any>> = manager.freeToPlayRestManager.loadSingle()
            .flatMap(TaggedDispatcher(gameId, 7, sessionId) as Function<Any, Single<Any>>)
            .map { BingoProvider<Any>(Success(it)) }
            .onErrorReturn { BingoProvider(Failure(it)) }
        return Single.zip(eligibility(config.clubWheelGameId), eligibility(config.dailySpinGameId)) { club, daily -> club to daily }
            .doOnSuccess(FreeToPlayStateUpdater(manager, 0))
            .map { FreeToPlayFunctions.pairCombiner.apply(it) as SpinData }
            .doOnSuccess(FreeToPlayStateUpdater(manager, 1))
            .toObservable()
    }

    /** The push API reports a successful call here. */
    override fun onError2(code: Int, body: String?) {
        Logger2.logDebug("ConnectionManager", "Profile import: $body")
    }

    override fun onFailure2(code: Int, body: String?, throwable: Throwable?) {
        Logger2.logError("ConnectionManager", "Issue importing profile : $code $body")
    }

    companion object {
        @JvmStatic
        fun dispatchPostEvents(events: List<Runnable>) {
            events.forEach { it.run() }
        }
    }
}
