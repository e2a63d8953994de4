package com.norrivia.link.appsflyer

import android.content.Context
import android.util.Base64
import app.deeplink.LinkGenerationListener
import com.appsflyer.share.ShareInviteHelper
import com.google.gson.Gson
import com.norrivia.link.share.ShareItemData
import app.core.concurrency.RxSchedulers
import app.appsflyer.AppsFlyerConfigProvider
import app.appsflyer.AppsFlyerShareConfig
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import lifecycle.TabLifecycleObserver
import localization3.TextFormatter
import referral.ReferralRepository
import common.result.ValueSubject
import java.util.concurrent.TimeUnit

internal class AppsFlyerShareViewModel(
    private val context: Context,
    private val rxSchedulers: RxSchedulers,
    private val localizationManager: TextFormatter,
    private val gson: Gson,
    private val configProvider: AppsFlyerConfigProvider,
) : TabLifecycleObserver(), ReferralRepository {
    /**
     * This is non-null while an item is being shared, and equal requests are ignored until it is
     * reset.
     */
    private var currentShareData: ShareItemData? = null
    val resultSubject = ValueSubject()
    private val shareTextCache = HashMap<ShareItemData, String>()

    /**
     * After one second the item is forgotten, so the same data can be emitted again.
     */
    fun scheduleDeferredUpdate() {
        disposables.add(
            Single.timer(1, TimeUnit.SECONDS, rxSchedulers.background)
                .doOnSuccess { synchronized(this) { currentShareData = null } }
                .subscribe()
        )
    }

    /**
     * The share link: the app's user-invite OneLink whose deep_link_sub1 carries the item's JSON in Base64, the form
     * AppsFlyerLinkMapper reads a shared item back from.
     */
    private fun generateLink(itemJson: String, config: AppsFlyerShareConfig): Single<String> = Single.create { emitter ->
        val link = ShareInviteHelper.generateInviteUrl(context)
            .addParameter("deep_link_sub1", Base64.encodeToString(itemJson.toByteArray(), Base64.NO_WRAP))
        // Opened on the web (af_web_dp: no app to open), the link lands on the share config's social lander.
        config.socialLanderBaseUrl?.let { link.addParameter("af_web_dp", it) }
        link.generateLink(context, LinkGenerationListener(emitter))
    }

    override fun updateShareData(shareData: ShareItemData) {
        synchronized(this) {
        if (currentShareData == shareData) return
        val dataChanged = currentShareData != null
        // Switching to different data first clears earlier work in disposables, so an old load or timer
        // can't act on the new item.
        if (dataChanged) disposables.clear()
        currentShareData = shareData
        val cachedText = shareTextCache[shareData]
        if (cachedText != null) {
            scheduleDeferredUpdate()
            resultSubject.onNext(cachedText)
        } else {
            val contentCache = configProvider.observeShareConfig()
            // On failure the current item is reset, so the same data can be retried.
            rxSingle { contentCache.first() }
                .subscribeOn(rxSchedulers.background)
                .flatMap { config -> generateLink(gson.toJson(shareData), config) }
                .doOnSuccess { scheduleDeferredUpdate() }
                .observeOn(rxSchedulers.background)
                .subscribe(
                    { shareText ->
                        synchronized(this) { shareTextCache[shareData] = shareText }
                        resultSubject.onNext(shareText)
                    },
                    { synchronized(this) { currentShareData = null } },
                )
                .let { disposables.add(it) }
        }
        }
    }
}
