package app.deeplink

import android.content.Context
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer.AppsFlyerRestConfig
import app.appsflyer2.AppsFlyerHeaderInterceptor
import app.appsflyer2.AppsFlyerLinkService
import app.core.concurrency.RxSchedulers
import app.dispatch7.TaggedDispatcher
import com.appsflyer.AppsFlyerLib
import com.norrivia.link.DynamicLink
import com.norrivia.link.DynamicLinkManager
import com.norrivia.link.appsflyer.AppsFlyerLinkMapper
import com.norrivia.link.utm.UtmParamsProvider
import app.content.AppModule
import common.result.BingoProvider
import common.result.Success
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.subjects.SingleSubject
import io.reactivex.rxjava3.internal.operators.observable.v0_2
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import lifecycle.TabLifecycleObserver
import logging.Log2

class DeepLinkHandler(
    val context: Context,
    val rxSchedulers: RxSchedulers,
    val configProvider: AppsFlyerConfigProvider,
    val restManager: AppsFlyerLinkService,
    val interceptor: AppsFlyerHeaderInterceptor,
    val appsFlyerLinkParseManager: AppsFlyerLinkMapper,
    val utmParamsInteractor: UtmParamsProvider,
    val dynamicLinkManager: DynamicLinkManager
) : TabLifecycleObserver() {

    val resultSubject = SingleSubject.create<String>()

    val pendingCheck = AtomicBoolean(false)

    var linkSubject = SingleSubject.create<String>()

    /** The app-open attribution's link, once AppsFlyer reports it. */
    val attributionEmitter = SingleSubject.create<Any>()

    /** The install conversion's outcome (its link, empty or the failure), once AppsFlyer reports it. */
    val conversionEmitter = SingleSubject.create<Any>()

    /**
     * AppsFlyer reports the install's conversion and each app open from a link to the two emitters (TaggedDispatcher's
     * AppsFlyer callbacks); the app's user-invite links are built on its OneLink template.
     */
    override fun handleCreate() {
        super.handleCreate()
        AppsFlyerLib.getInstance().setAppInviteOneLink(context.getString(2131951652))
        AppsFlyerLib.getInstance().registerConversionListener(context, TaggedDispatcher(6, this))
        conversionEmitter.subscribe { outcome -> onLinkReported(outcome) }
        attributionEmitter.subscribe { outcome -> onLinkReported(outcome) }
    }

    /**
     * A reported link is kept with its campaign params, then handed over as the install's invite link and for the
     * reward check; an outcome without a link ends the invite lookup with an error.
     */
    private fun onLinkReported(outcome: Any) {
        val link = (outcome as? BingoProvider<*>)?.getOrNull() as DynamicLink?
        if (link == null) {
            // Only an open lookup is ended: a second error on the ended subject would go undelivered.
            if (!linkSubject.hasValue() && !linkSubject.hasThrowable()) linkSubject.onError(NoSuchElementException("AppsFlyer reported no link"))
            return
        }
        dynamicLinkManager.persistDynamicLink(link)
        link.utmParams?.let {
            utmParamsInteractor.preferencesManager.utmParams = it
            utmParamsInteractor.subject().onNext(it)
        }
        linkSubject.onSuccess(link.analyticsData.deeplinkValue.orEmpty())
        resultSubject.onSuccess(link.analyticsData.deeplinkValue.orEmpty())
    }

    override fun handleResume() {
        super.handleResume()
        // AppsFlyer app id string resource
        val appId = (configProvider as AppModule).context.getString(2131951652)
        val configSingle = z_2(gr.k_2.n(AppsFlyerRestConfig(oneLinkId = appId)))
        val initialization = io.reactivex.rxjava3.internal.operators.single.k_2(
            io.reactivex.rxjava3.internal.operators.single.g_2(
                configSingle.subscribeOn(rxSchedulers.background),
                { config -> interceptor.config = config },
                2
            ),
            0,
            { config -> restManager.updateIfChanged(config) }
        ).observeOn(rxSchedulers.background)
        // Errors here are only logged. The observer is added to disposables so it is released
        // along with the other lifecycle subscriptions.
        val observer = v0_2(Log2::logError, 3) { }
        initialization.subscribe(observer)
        disposables.add(observer)

        // getAndSet clears the flag atomically, so a resolve request queued before resume runs
        // once, not on every later resume.
        if(pendingCheck.getAndSet(false)) {
            resolveDeepLink()
        }
    }

    /**
     * The invite link of this install, once the deferred link is handed over: the link is credited
     * for the invite reward and the resulting invite link is the success value. The caller bounds
     * the wait.
     */
    fun getLinkWithTimeout(): Single<BingoProvider<DynamicLink>> =
        linkSubject.map { link ->
            dynamicLinkManager.handleReward(link)
            BingoProvider<DynamicLink>(Success(dynamicLinkManager.lastInviteLink))
        }

    fun resolveDeepLink() {
        var deepLink: String? = null
        val linkSingle = resultSubject.subscribeOn(rxSchedulers.background).observeOn(rxSchedulers.background)
        // A link is kept only while UTM params exist, and an error resets it. So handleReward can
        // receive null.
        val observer = v0_2(
            { link ->
                if (utmParamsInteractor.getUtmParams() != null) {
                    deepLink = link as String?
                }
            },
            4,
            { error ->
                deepLink = null
                Log2.logError(error)
            }
        )
        Objects.requireNonNull(observer, "observer is null")
        // A NullPointerException propagates unchanged. Any other throwable is rethrown through
        // a_2.f with the message "subscribeActual failed".
        try {
            // The wrapping observer hands the collected link over once the stream terminates.
            linkSingle.subscribe(v0_2(observer, Action { dynamicLinkManager.handleReward(deepLink) }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw org.bouncycastle.crypto.engines.a_2.f(e, "subscribeActual failed", e)
        }
        disposables.add(observer)
    }
}
