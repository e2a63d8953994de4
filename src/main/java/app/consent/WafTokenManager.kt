package app.consent

import android.content.Context
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.norrivia.games.core.CrashlyticsReporter
import app.dispatch6.MultiTaskHandler
import io.reactivex.rxjava3.internal.operators.observable.s0_2
import io.reactivex.rxjava3.internal.operators.single.i_2
import common.result.BingoProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import events.EventSubject
import tokens.CoroutineScopeHolder
import java.util.concurrent.TimeUnit

class WafTokenManager(
    val context: Context,
    val eventLogger: CrashlyticsReporter
) {

    /**
     * WafTokenCallback pushes every result here, both successes and Failure-wrapped SDK errors.
     */
    val tokenEvents = EventSubject()
    val tokenState = BehaviorSubject.create<BingoProvider<WAFToken>>()
    /**
     * Both start null and nothing in this class assigns them, so every reader must handle null.
     */
    var tokenProvider: WAFTokenProvider? = null
    var config:WAFConfiguration? = null

    /** The integration URL and domain of the current config; [refreshToken] fetches with them. */
    var integrationUrl: String? = null
    var domainName: String? = null

    fun initialize(integrationUrl: String, domainName: String) {
        this.integrationUrl = integrationUrl
        this.domainName = domainName
    }

    /** Fetches a new token for the config [initialize] took; completes at once before any config. */
    fun refreshToken(): io.reactivex.rxjava3.core.Completable {
        val url = integrationUrl ?: return io.reactivex.rxjava3.core.Completable.complete()
        return fetchToken(url, domainName.orEmpty()).ignoreElement()
    }

    /**
     * Each call builds a new notifier from the given integration URL and domain name and returns a
     * new chain for it.
     */
    fun fetchToken(integrationUrl:String, domainName:String): i_2 {
        val notifier = CoroutineScopeHolder(
            integrationUrl, domainName, this
        )

        // Gives up after 20 seconds, errors are handled by the resume function
        return i_2(
            s0_2(2, notifier)
                .timeout(20, TimeUnit.SECONDS, Schedulers.computation()),
            MultiTaskHandler(24, this),
            2
        )
    }


}
