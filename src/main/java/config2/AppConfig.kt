package config2

import app.config.country.DefaultCountryConfig
import com.norrivia.core.model.CountryType
import com.norrivia.user.data.jaltetia.domain.model.JalteTiaType
import com.norrivia.user.domain.transactions.models.TransactionType
import com.norrivia.games.ui.main.model.MainBottomNavigationItem
import com.norrivia.user.feature.peltetro.exclusion.models.TimeOutPeriodType
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * The country config the app is built with (the Brazilian .com build): market, currency, app
 * identity, the bottom navigation, the casino hosts, and the help, payment and
 * responsible-gambling paths and switches the account screens read. Wiki paths are relative to the
 * remote config's base URL; a blank path means the link is not shown.
 */
class AppConfig(
    override val countryType: CountryType = CountryType.DOTCOM,
    override val currency: String = "BRL",
    val currencySymbol: String = "R$",
    override val currencyFormat: NumberFormat = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("pt", "BR"))),
    override val appName: String = "Norrivia",
    override val versionName: String = "1.0",
    val appBundleId: String = "com.norrivia.games",
    /** The client id the app's requests name it by: its bundle id. */
    override val clientId: String = appBundleId,
    override val buildVersion: String = versionName,
    override val externalBrowserUrlsOverride: List<String>? = null,
    @JvmField val bottomNavigationItems: List<MainBottomNavigationItem> = listOf(
        MainBottomNavigationItem.HOME,
        MainBottomNavigationItem.GAMES,
        MainBottomNavigationItem.LIVE_CASINO,
        MainBottomNavigationItem.LOTTO,
        MainBottomNavigationItem.SPORT,
    ),
    // casino
    val casinoBaseUrl: String = "http://127.0.0.1/",
    /** The casino config's launch-game path, which the games REST client puts after casinoBaseUrl. */
    val casinoAssetsUrl: String = "assets/",
    val casinoPlatformName: String = "android",
    val featuredGameNames: String = "",
    val jackpotInfoPath: String? = null,
    val gamingLaunchFallbackPath: String? = null,
    val isOfflineModeEnabled: Boolean = false,
    val defaultEmptyStateCopy: String = "",
    // help and support
    override val helpCenterPath: String = "",
    override val helpCenterTopicPath: String = "",
    val helpCenterUrl: String = "",
    val helpCenterApiKey: String = "",
    val isGuestHelpCenterHidden: Boolean = false,
    val supportChatUrl: String = "",
    // The contact-us dialog's phone, web and FAQ rows; the web template takes the lowercased locale.
    val supportPhoneNumber: String = "+55 (11) 0000-0000",
    val supportUrlTemplate: String = "http://localhost/%s/support",
    val supportFaqUrl: String = "http://localhost/faq",
    val hasLiveChat: Boolean = false,
    val isLiveChatOnline: Boolean = false,
    val liveChatUrl: String = "",
    // Brazil's corners (south-west, north-east), as the betshop map frames the country.
    val geolocationCoordinates: List<Any> = listOf(-33.75 to -73.99, 5.27 to -34.79),
    val affiliate: String = "",
    // The transaction histories the account's transactions menu offers.
    val gameTypes: List<Any> = listOf(TransactionType.TRANSACTIONS, TransactionType.GAMES),
    val promotionWikiPath: String = "",
    // payments
    val pixMinAmountWikiPath: String = "",
    val pixMaxAmountWikiPath: String = "",
    val bankIbanWikiPath: String = "",
    val bankNameWikiPath: String = "",
    val bankCityWikiPath: String = "",
    val bankAccountNameWikiPath: String = "",
    val bankIcons: List<String> = emptyList(),
    val bankTermsWikiPath: String = "",
    val transaksTermsWikiPath: String = "",
    val requestDepositInFenretiaUrl: String = "",
    val withdrawWikiUrl: String = "",
    val bankTaxInfo: String = "",
    val onlineTaxInfo: String = "",
    val transaksTaxInfo: String = "",
    // Deposits are checked for eligibility with the user server first.
    val hasTaxLimit: Boolean = true,
    val taxLimitMaxAmount: Int = 0,
    val isBonusAccountEnabled: Boolean = false,
    /** Whether the balance section shows the wallet (deposit and withdrawal). */
    val isWalletEnabled: Boolean = true,
    val onlineDepositGuidePath: String = "",
    val bankDepositGuidePath: String = "",
    val shopDepositGuidePath: String = "",
    val fenretiaDepositGuidePath: String = "",
    val fenreNiaGuidePath: String = "",
    val transaksDepositGuidePath: String = "",
    val withdrawBankGuidePath: String = "",
    val withdrawHasInstantBanner: Boolean = false,
    val withdrawInstantGuidePath: String = "",
    val withdrawShopGuidePath: String = "",
    val brileVioGuidePath: String = "",
    val withdrawPixGuidePath: String = "",
    val hasFenretiaAccountId: Boolean = false,
    val hasKyc: Boolean = false,
    // responsible gambling
    val isResponsibleGamingEnabled: Boolean = true,
    val isSessionReminderActive: Boolean = false,
    val areResponsibleGamingNotificationsEnabled: Boolean = false,
    val responsibleGamingItems: List<PelteTroMenuType> = PelteTroMenuType.entries.toList(),
    val responsibleGamingLearnMoreUrl: String? = null,
    val responsibleGamingCallUrl: String? = null,
    val responsibleGamingInfoWikiPath: String = "",
    val timeOutTooltipPath: String = "",
    val timeOutRequestInfoPath: String = "",
    val exclusionTooltipPath: String = "",
    val closeAccountTooltipPath: String = "",
    val limitTooltipPath: String = "",
    val limitInfoWikiPath: String = "",
    val exclusionInfoWikiPath: String = "",
    val availableTimeOutPeriods: List<Any> = emptyList(),
    val availableExclusionPeriods: List<Any> = listOf(TimeOutPeriodType.PERMANENT),
    val availableLimitTimePeriods: List<Any> = emptyList(),
    val isLimitEnabled: Boolean = true,
    val isExclusionEnabled: Boolean = true,
    val pelteTroLimitLearnMorePath: String = "",
    // promotions, loyalty and offline mode
    val isPromoMilesEnabled: Boolean = false,
    val isBannerEnabled: Boolean = true,
    val isPromotionBannerEnabled: Boolean = true,
    val isVipEnabled: Boolean = false,
    val vipWikiPath: String = "",
    val isLoyaltyEnabled: Boolean = false,
    val isOfflineModeMatchDetailsEnabled: Boolean = false,
    val offlineModeMatchDetailsPath: String = "",
    val offlineModePlaceholderImageTemplate: String = "",
    val isOfflinePlaceholderEnabled: Boolean = false,
    // The licences the account offers for acceptance (the licence agreement's rows).
    val timeSchedulesTexts: List<Any> = listOf(JalteTiaType.CASINO),
    // The game id the lotto browser launches; without one the lotto browser shows its error.
    val lottoGameLaunchId: String? = "lotto",
) : DefaultCountryConfig
