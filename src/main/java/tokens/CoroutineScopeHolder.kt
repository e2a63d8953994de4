package tokens

import app.consent.WafTokenCallback
import app.consent.WafTokenManager
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import java.util.concurrent.Callable

/**
 * Fetches a WAF token for one integration URL and domain: sets up the manager's configuration and
 * token provider, whose results reach the manager's token events through [WafTokenCallback].
 */
class CoroutineScopeHolder(
    private val integrationUrl: String,
    private val domainName: String,
    private val manager: WafTokenManager,
) : Callable<WAFToken> {

    override fun call(): WAFToken {
        val configuration = WAFConfiguration.builder()
            .applicationIntegrationURL(integrationUrl)
            .domainName(domainName)
            .build()
        manager.config = configuration
        val provider = WAFTokenProvider(manager.context, configuration)
        provider.onTokenReady(WafTokenCallback(manager))
        manager.tokenProvider = provider
        return provider.getToken()
    }
}
