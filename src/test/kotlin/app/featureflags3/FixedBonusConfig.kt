package app.featureflags3

import com.norrivia.core.model.CountryType
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.flowOf
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.text.DecimalFormat

/**
 * The bonus screens' config as the account config gives it once the feature flags answered (the start does not
 * configure them yet): EUR amounts, the promotion hub on, the legacy (non-Betler) bonus API, [faqUrl] as the FAQ link.
 */
fun fixedBonusConfig(country: CountryType = CountryType.values().first(), faqUrl: String = ""): UserFeatureBonusConfig {
    val config = UserFeatureBonusConfig(
        currency = "EUR", moneyFormat = DecimalFormat("0.00"), staticImageUrl = "", bonusActiveFaqUrl = faqUrl,
        bonusTermsAndConditionsUrl = "", liveDealerEnabled = false, isPromotionHubEnabled = true,
        welmeRixTypesOrder = emptyList(), isBetlerApi = false,
    )
    loadKoinModules(module {
        single<UserFeatureBonusConfigProvider> {
            object : UserFeatureBonusConfigProvider {
                override val configFlow = flowOf(config)
                override val bonusConfig = configFlow
                override fun observeV3Bonuses(): Observable<UserFeatureBonusConfig> = Observable.just(config)
                override suspend fun getConfig() = config
                override fun getCountryType() = country
            }
        }
    })
    return config
}
