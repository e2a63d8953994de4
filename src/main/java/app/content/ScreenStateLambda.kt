/*
 * Implements a four-argument suspending function that maps four upstream values to one screen
 * model, with the integer case picking one of three mappings. Case 0 builds a
 * UserFeatureAccountConfig from content, locale, bonus and flag states plus the launch config.
 * Case 1 builds the phone verification UI state through the view model's mapper. Any other case
 * builds the active promotions list through its screen mapper. Each branch casts its arguments by
 * position, so callers must pass them in the order the chosen branch expects and supply a receiver
 * of the matching type.
 */
package app.content

import user.DomainUser
import api.ApiException
import com.norrivia.core.model.CountryType
import com.norrivia.user.data.rest.model.AvailableBonusType
import com.norrivia.user.feature.oldraf.model.ReferAFriendGlobalType
import com.norrivia.user.feature.promotion.active.model.state.ActivePromotionsState
import com.norrivia.user.feature.peltetro.menu.models.PelteTroMenuType
import configmodel.ContentState
import config2.AppConfig
import extensions.ifTrue
import app.featureflags3.ContentBonusState
import app.featureflags3.ContentFlagsState
import app.featureflags3.ContentLocaleState
import app.featureflags3.UserFeatureAccountConfig
import app.featureflags3.UserFeatureBonusConfig
import kotlin.math.max
import phoneverification.PhoneVerificationViewModel
import promotion.restriction.ActivePromotionsScreenMapperInputModel
import app.promotions.active.ActivePromotionsViewModel
import common.result.BingoProvider
import common.result.LaunchEmpty
import app.user.session.UserSession
import urls.isHttpUrl
import urls.joinUrl
import app.events.PhoneVerificationScreenState
import app.events.ResendCodeError
import app.events.ResendCodeSuccessEvent
import app.events.VerifyPhoneNumberError
import app.events.VerifyPhoneNumberSuccessEvent
import wiki.buildWikiUrl

/**
 * Combines the latest values of four sources into one model; [case] selects which screen is mapped.
 */
class ScreenStateLambda(
    private val receiver: Any,
    private val case: Int
) : suspend (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * The casts in each branch are unchecked against the caller, so a wrong argument order or
     * receiver type fails at runtime with ClassCastException rather than at compile time.
     */
    override suspend fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? = when (case) {
        // Expects arg1 to arg4 as ContentState, ContentLocaleState, ContentBonusState and
        // ContentFlagsState, and the receiver to be a LaunchConfigProvider.
        0 -> {
            val state = arg1 as ContentState
            val localeState = arg2 as ContentLocaleState
            val bonusState = arg3 as ContentBonusState
            val flagsState = arg4 as ContentFlagsState
            val config = receiver as LaunchConfigProvider
            val settings = state.settings
            // The locale is read with "-" as the separator and reused for every wiki URL below, so
            // all links share one locale form.
            val fullLocale = config.languageManager.getFullLocale("-")
            // countryConfig is cast to AppConfig for the local fields, while the help center
            // lambdas below still read their paths through config.countryConfig.
            val appConfig = config.countryConfig as AppConfig
            val environmentConfig = config.environmentConfig
            // Uppercasing a literal always gives "BR", which is passed on as the IBAN prefix.
            val ibanPrefixCode = "br".uppercase()
            // The template gets the locale in lower case; for example, a locale of "pt-BR" is
            // inserted as "pt-br".
            val supportUrl = String.format(
                appConfig.supportUrlTemplate,
                config.languageManager.getFullLocale("-").lowercase()
            )
            // ifTrue gives null when the help center path is blank, and the elvis turns that into
            // an empty string, so no wiki URL is built from a blank path.
            val helpCenterWikiUrl = ifTrue(appConfig.helpCenterPath.isNotBlank()) {
                state.buildWikiUrl(config.countryConfig.helpCenterPath, fullLocale)
            } ?: ""
            // Same blank-path guard as above, applied to the help center topic path.
            val helpCenterTopicWikiUrl = ifTrue(appConfig.helpCenterTopicPath.isNotBlank()) {
                state.buildWikiUrl(config.countryConfig.helpCenterTopicPath, fullLocale)
            } ?: ""
            // The configured responsible gaming menu is copied into a mutable list so that
            // removing an item here leaves the AppConfig list unchanged.
            val responsibleGamingItems = appConfig.responsibleGamingItems.toMutableList().apply {
                // The deposit entry is dropped only when the flag state turns responsible gaming
                // deposits off; every other configured item stays.
                if (!flagsState.isResponsibleGamingDepositEnabled) {
                    remove(PelteTroMenuType.DEPOSIT)
                }
            }
            // These four wiki paths are fixed strings rather than AppConfig values, so they
            // resolve the same way for every country config.
            val youngAdultRegulationsWikiUrl = state.buildWikiUrl("nativewiki/21-years-new-regulations", fullLocale)
            val newRegulationsWikiUrl = state.buildWikiUrl("nativewiki/new-regulations", fullLocale)
            val licensesWikiUrl = state.buildWikiUrl("nativewiki/licenses", fullLocale)
            val marketingPreferencesWikiUrl = state.buildWikiUrl("nativewiki/marketing-preferences", fullLocale)
            val vipWikiPath = appConfig.vipWikiPath
            // The VIP path is prefixed with the lowercased locale, for example "pt-br/vip" when
            // the locale is "pt-BR" and the path is "vip".
            val vipUrl = "${fullLocale.lowercase()}/$vipWikiPath"
            // An http URL in vipWikiPath is used unchanged, ignoring base URL and locale; a
            // relative path is joined onto state.baseUrl with the locale prefix.
            val vipWikiUrl = if (!isHttpUrl(vipWikiPath)) joinUrl(state.baseUrl, vipUrl) else vipWikiPath
            val currentLocale = config.languageManager.getFullLocale("-")
            val placeholderOrigin = state.offlineMode.placeholderOrigin
            // Unlike the support URL, this template receives the locale without lowercasing, so
            // "pt-BR" is inserted as is.
            val offlinePlaceholderImage = String.format(
                appConfig.offlineModePlaceholderImageTemplate,
                config.languageManager.getFullLocale("-")
            )
            // True for any country type whose isNapoleon() holds, and also for DOTCOM.
            val isNapoleonOrDotcom =
                appConfig.countryType.isNapoleon() || appConfig.countryType == CountryType.DOTCOM
            // Arguments are positional, so inserting or reordering one shifts every later
            // parameter. Null settings fall back to defaults: 10.0 for the minimum deposit, 1.0
            // for most minimums and 1,000,000.0 for maximums. The dynamic promo value is floored
            // at 10: null or 4.0 gives 10.0, and 25.0 gives 25.0. The next argument uses the same
            // setting with a 1.0 fallback and no floor. The promotion hub flag is passed only when
            // the country config also has KYC.
            UserFeatureAccountConfig(
                appConfig.currencySymbol,
                config.commonConfig.commaFormat,
                appConfig.geolocationCoordinates,
                ibanPrefixCode,
                localeState.isBiometricsEnabled,
                state.baseUrl,
                "",
                "",
                appConfig.supportPhoneNumber,
                "",
                supportUrl,
                appConfig.hasLiveChat,
                appConfig.supportFaqUrl,
                "",
                appConfig.gameTypes,
                state.buildWikiUrl(appConfig.promotionWikiPath, fullLocale),
                flagsState.isDepositEnabled,
                flagsState.isHelpCenterEnabled,
                settings.minDepositAmount ?: 10.0,
                settings.onlineMinAmount ?: 1.0,
                settings.onlineMaxAmount ?: 1_000_000.0,
                settings.fenretiaMinAmount ?: 1.0,
                settings.fenretiaMaxAmount ?: 1_000_000.0,
                settings.pixMinAmount ?: 1.0,
                settings.pixMaxAmount ?: 1_000_000.0,
                settings.promoGlobals,
                settings.transaksMinAmount ?: 1.0,
                settings.transaksMaxAmount ?: 1_000_000.0,
                settings.isPromotionStakeEnabled,
                settings.promotionStakeTitle,
                settings.promotionStakeSubtitle,
                state.buildWikiUrl(appConfig.pixMinAmountWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.pixMaxAmountWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.bankIbanWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.bankNameWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.bankCityWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.bankAccountNameWikiPath, fullLocale),
                appConfig.bankIcons,
                state.buildWikiUrl(appConfig.bankTermsWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.transaksTermsWikiPath, fullLocale),
                flagsState.isNativeAppsBannerEnabled,
                appConfig.requestDepositInFenretiaUrl,
                appConfig.withdrawWikiUrl,
                appConfig.bankTaxInfo,
                appConfig.onlineTaxInfo,
                appConfig.transaksTaxInfo,
                flagsState.isRiskRiseEnabled,
                appConfig.hasTaxLimit,
                flagsState.isWithdrawEnabled,
                flagsState.isTaxLimitEnabled,
                settings.bonusMinAmount ?: 1.0,
                settings.bonusMinAmount ?: 1.0,
                settings.bonusOnlineMaxAmount ?: 1_000_000.0,
                flagsState.isPromotionConditionsEnabled,
                settings.bonusMinAmount ?: 1.0,
                settings.bonusMinAmount ?: 1.0,
                settings.bonusFenretiaMaxAmount ?: 1_000_000.0,
                flagsState.isBonusShopEnabled,
                settings.promoActiveOnlineMinAmount ?: 1.0,
                settings.promoActiveOnlineMinAmount ?: 1.0,
                settings.promoActiveOnlineMaxAmount ?: 1_000_000.0,
                settings.promoFrcOnlineMinAmount ?: 1.0,
                settings.promoFrcOnlineMinAmount ?: 1.0,
                settings.promoFrcOnlineMaxAmount ?: 1_000_000.0,
                flagsState.isSocialLoginEnabled,
                settings.promoActiveFenretiaMinAmount ?: 1.0,
                settings.promoActiveFenretiaMinAmount ?: 1.0,
                settings.promoActiveFenretiaMaxAmount ?: 1_000_000.0,
                settings.promoFrcFenretiaMinAmount ?: 1.0,
                settings.promoFrcFenretiaMaxAmount ?: 1_000_000.0,
                max(settings.promoDynamicAmount ?: 10.0, 10.0),
                settings.promoDynamicAmount ?: 1.0,
                settings.promoDynamicMaxAmount ?: 1_000_000.0,
                flagsState.isGlobalAdultDetailsEnabled,
                appConfig.taxLimitMaxAmount,
                appConfig.isResponsibleGamingEnabled,
                appConfig.isBonusAccountEnabled,
                state.buildWikiUrl(appConfig.onlineDepositGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.bankDepositGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.shopDepositGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.fenretiaDepositGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.fenreNiaGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.transaksDepositGuidePath, fullLocale),
                !settings.depositHelpText.isNullOrBlank(),
                settings.depositHelpText,
                state.buildWikiUrl(appConfig.withdrawBankGuidePath, fullLocale),
                appConfig.withdrawHasInstantBanner,
                state.buildWikiUrl(appConfig.withdrawInstantGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.withdrawShopGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.brileVioGuidePath, fullLocale),
                state.buildWikiUrl(appConfig.withdrawPixGuidePath, fullLocale),
                appConfig.hasFenretiaAccountId,
                appConfig.hasLiveChat,
                state.stateTax.isLinkEnabled,
                bonusState.isPromotionHubEnabled && appConfig.hasKyc,
                appConfig.liveChatUrl,
                appConfig.isSessionReminderActive,
                appConfig.areResponsibleGamingNotificationsEnabled,
                responsibleGamingItems,
                appConfig.responsibleGamingLearnMoreUrl,
                appConfig.responsibleGamingCallUrl,
                state.buildWikiUrl(appConfig.responsibleGamingInfoWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.timeOutTooltipPath, fullLocale),
                state.buildWikiUrl(appConfig.timeOutRequestInfoPath, fullLocale),
                state.buildWikiUrl(appConfig.exclusionTooltipPath, fullLocale),
                state.buildWikiUrl(appConfig.closeAccountTooltipPath, fullLocale),
                state.buildWikiUrl(appConfig.limitTooltipPath, fullLocale),
                state.buildWikiUrl(appConfig.limitInfoWikiPath, fullLocale),
                state.buildWikiUrl(appConfig.exclusionInfoWikiPath, fullLocale),
                appConfig.availableTimeOutPeriods,
                appConfig.availableExclusionPeriods,
                appConfig.availableLimitTimePeriods,
                appConfig.isLimitEnabled,
                appConfig.isExclusionEnabled,
                state.buildWikiUrl(appConfig.pelteTroLimitLearnMorePath, fullLocale),
                licensesWikiUrl,
                youngAdultRegulationsWikiUrl,
                newRegulationsWikiUrl,
                marketingPreferencesWikiUrl,
                appConfig.isPromoMilesEnabled,
                state.bundleId,
                listOf(AvailableBonusType.CASINO, AvailableBonusType.SPORT),
                appConfig.isBannerEnabled,
                appConfig.isPromotionBannerEnabled,
                settings.sessionTimeOut,
                ReferAFriendGlobalType.NONE,
                appConfig.countryType,
                state.referAFriend.code,
                appConfig.isLiveChatOnline,
                appConfig.isVipEnabled,
                isNapoleonOrDotcom,
                appConfig.isOfflineModeMatchDetailsEnabled,
                vipWikiUrl,
                offlinePlaceholderImage,
                state.buildWikiUrl(appConfig.offlineModeMatchDetailsPath, fullLocale),
                state.domain,
                appConfig.isLoyaltyEnabled,
                environmentConfig.apiDomain,
                environmentConfig.apiEndpoint,
                currentLocale,
                placeholderOrigin,
                appConfig.isOfflinePlaceholderEnabled,
                appConfig.timeSchedulesTexts
            )
        }
        // Expects arg1 to arg4 as a nullable DomainUser, a nullable UserFeatureAccountConfig, a
        // PhoneVerificationScreenState and a nullable BingoProvider, with a
        // PhoneVerificationViewModel receiver.
        1 -> {
            val user = arg1 as DomainUser?
            val accountConfig = arg2 as UserFeatureAccountConfig?
            val screenState = arg3 as PhoneVerificationScreenState
            val sendResult = arg4 as BingoProvider<*>?
            val mapper = (receiver as PhoneVerificationViewModel).mapper
            // Throws NullPointerException when the account config source has not produced a value,
            // so no UI state is emitted until a config exists.
            accountConfig!!
            // Converts the pending snackbar event into text. Verification errors keep their own
            // message, while other events resolve a localization key through the mapper's
            // localization manager. Event types not listed here give no message.
            val errorMessage = when (val event = screenState.snackbarMessage) {
                null -> null
                is VerifyPhoneNumberError -> event.errorMessage
                is ResendCodeError -> (
                    if (event.error is ApiException) {
                        // An ApiException on resend maps to the resend-delay label. Any other
                        // error falls through to the generic error label below.
                        mapper.localizationManager.formatSpannable("label_phone_verification_resend_delay")
                    } else {
                        mapper.localizationManager.formatSpannable("label_generic_error")
                    }
                    ).toString()
                is ResendCodeSuccessEvent -> mapper.localizationManager
                    .formatSpannable("label_phone_verification_resend_sms_result_success").toString()
                is VerifyPhoneNumberSuccessEvent -> mapper.localizationManager
                    .formatSpannable("label_phone_verification_success_verified").toString()
                else -> null
            }
            // Loading is true only when a send result exists and its result is LaunchEmpty; a null
            // provider or any other result type means not loading.
            val isLoading = sendResult != null && sendResult.result is LaunchEmpty
            // A missing user or a null phone number both display as "-".
            val phoneNumber = user?.phoneNumber ?: "-"
            // The second argument enables submission only when a code has been entered and no send
            // is in flight. For example, an entered "1234" while loading gives false.
            mapper.mapToUiState(
                isLoading,
                screenState.enteredCode.isNotEmpty() && !isLoading,
                phoneNumber,
                errorMessage,
                screenState
            )
        }
        else -> {
            // Reached for every case other than 0 and 1. Expects a list, the bonus config, the
            // promotions state and the session, with an ActivePromotionsViewModel receiver. The
            // list element type is not checked here.
            val promotions = arg1 as List<*>
            val bonusConfig = arg2 as UserFeatureBonusConfig
            val promotionsState = arg3 as ActivePromotionsState
            // A null session token is passed on to the mapper input as an empty string, so the
            // input model always gets a non-null token.
            val session = arg4 as UserSession
            val screenMapper = (receiver as ActivePromotionsViewModel).activePromotionsScreenMapper
            // The mapper receives all four inputs bundled into one input model and returns the
            // item list, including the empty state.
            screenMapper.toItemsWithEmptyState(
                ActivePromotionsScreenMapperInputModel(
                    promotions,
                    bonusConfig,
                    promotionsState,
                    session.token.orEmpty()
                )
            )
        }
    }
}
