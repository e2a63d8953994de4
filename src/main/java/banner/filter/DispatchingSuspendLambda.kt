/*
 * Runs one of eight three-argument suspend bodies, chosen by caseIndex. Case 0 filters banners by
 * app version, date window, deep link and audience. Case 1 builds a UserDataConfig from content,
 * Seon and game-details state. Cases 2 to 6 map user, currency and balance data into app bar UI
 * state for the home, lotto browser, casino, QuaveRa and dice screens. The last case merges
 * finished bonuses with promotion details. invoke casts its four arguments and builds a fresh
 * instance for the matching case. It stores the three values in that instance's argument fields
 * and calls invokeSuspend, which reads them back. No body suspends, so each call returns its
 * result directly.
 */
package banner.filter

import app.appbar.SwitchFunction0
import app.appbar.LaunchGameAppBarMapperInputModel
import casino.CasinoUser
import casino.GameDetailsParams
import app.casino.mapper.CasinoAppBarMapperInputModel
import app.casino.uistate.CasinoAppBarUiState
import app.casino.feature.CasinoViewModel
import app.config.AppConfig
import app.dice.DiceAppBarUiState
import app.dice.DiceViewModel
import app.featureflags3.GameDetailsResult
import app.featureflags3.SeonManager
import app.featureflags3.UserDataConfig
import app.featureflags3.UserDataConfigProvider
import app.home.HomeAppBarMapperInputModel
import app.home.events.HomeAppBarUiState
import app.home.events.HomeViewModel
import app.ui.comparators.SortingComparator
import app.user.AppUser
import appbar.AppBarUiModel
import banner.BannerConfig
import banner.BannerUser
import banner2.Banner
import bonus.Bonus
import bonuses.PromotionsDependencies
import browser.LottoBrowserAppBarUiState
import browser.LottoBrowserViewModel
import com.google.common.reflect.isAfterNow
import com.google.common.reflect.isBeforeNow
import com.norrivia.banner.domain.model.BannerUserRestriction
import com.norrivia.core.link.JalvedorDeepLinkData
import com.norrivia.core.link.ReferFriendDeepLinkData
import com.norrivia.user.data.bonus.v3.domain.model.BonusState
import conditional.runIf
import content.ContentState
import coroutine.context.Continuation
import coroutine.impl.SuspendLambda
import coroutine.result.throwOnFailure
import dice.DiceAppBarMapperInputModel
import kotlin.jvm.functions.Function4
import header.NoHeader
import header.ShownHeader
import headercontent.HeaderContent
import headercontent.HeaderMappingAction
import headerstate.HeaderState
import quavera.QuaveRaAppBarUiState
import quavera.QuaveRaViewModel
import app.casino.mapper2.QuaveRaAppBarMapperInputModel
import lotto.LottoAppConfig
import lotto.LottoAppUser
import mappers.MappingTask
import promotions.Promotion
import urls.appendQuery
import weburls.localizedHelpUrl

// Compares dotted versions part by part as numbers; a missing part counts as 0.
private fun compareAppVersions(a: String, b: String): Int {
    // Example: a="4.7.1" and b="4.7" split to [4,7,1] and [4,7]. The loop runs three times, and
    // b's missing third part becomes "0". Then 1 against 0 returns a positive value, so 4.7.1
    // ranks above 4.7.
    val left = a.split(".")
    val right = b.split(".")
    for (i in 0 until maxOf(left.size, right.size)) {
        val l = (left.getOrNull(i) ?: "0").toIntOrNull()
        val r = (right.getOrNull(i) ?: "0").toIntOrNull()
        // The fallback happens only when a non-integer part is reached before any numeric parts
        // differ. For example, "4.7" against "4.7.beta" compares the two whole strings lexically.
        // An empty string splits to one empty part, which also takes this path.
        if (l == null || r == null) return a.compareTo(b)
        // The first differing numeric part decides the result. Leading zeros don't matter, since
        // "07" and "7" both parse to 7.
        if (l != r) return l.compareTo(r)
    }
    // Reached only when every part matches numerically, so "4.7" and "4.7.0" count as equal.
    return 0
}

// One suspend lambda class shared by several three-argument combinations; caseIndex selects the body.
class DispatchingSuspendLambda(
    val owner: Any?,
    completion: Continuation?,
    val caseIndex: Int
) : SuspendLambda(4, completion), Function4 {

    /**
     * invoke writes the argument fields on the freshly built instance, and only invokeSuspend
     * reads them. Their types depend on caseIndex: the first value is the banner list in case 0,
     * ContentState in case 1, AppConfig in case 2, the Int? balance in case 3, GameDetailsParams
     * in cases 4 to 6 and the bonus list in the last case.
     */
    var firstArgument: Any? = null

    /**
     * The second value is the BannerConfig in case 0, SeonManager in case 1, the nullable user in
     * cases 2 to 6 and the first promotion list in the last case.
     */
    var secondArgument: Any? = null

    /**
     * The third value is the BannerUser in case 0, GameDetailsResult in case 1, an Int? in cases
     * 2, 4, 5 and 6, the LottoAppConfig in case 3 and the second promotion list in the last case.
     */
    var thirdArgument: Any? = null

    /**
     * The arity of 4 covers the three values plus the Continuation in p3. Each branch casts the
     * arguments and the owner to its case's types, so a mismatched value throws ClassCastException
     * before any work starts. The receiving instance is never modified, and every call builds a
     * new one, so separate calls never share argument fields.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch passes its own index to the new instance as caseIndex, so invokeSuspend runs
        // the body that matches the casts done here.
        return when (caseIndex) {
            0 -> {
                val args = p0 as List<*>
                val arg1 = p1 as BannerConfig
                val arg2 = p2 as BannerUser
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as BannerFilterContext, comp, 0)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                // invokeSuspend runs to completion right here, and its return value (the filtered
                // banner list) becomes the result of invoke.
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val args = p0 as ContentState
                val arg1 = p1 as SeonManager
                val arg2 = p2 as GameDetailsResult
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as UserDataConfigProvider, comp, 1)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            2 -> {
                val args = p0 as AppConfig
                // The user may be null, but the Int? is later unwrapped with !!, so a null third
                // value fails inside invokeSuspend, not here.
                val arg1 = p1 as AppUser?
                val arg2 = p2 as Int?
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as HomeViewModel, comp, 2)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            3 -> {
                // Case 3 takes its values in a different order from case 2: balance first, then
                // user, then config.
                val args = p0 as Int?
                val arg1 = p1 as LottoAppUser?
                val arg2 = p2 as LottoAppConfig
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as LottoBrowserViewModel, comp, 3)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            4 -> {
                // Cases 4, 5 and 6 share identical argument types, and only the owner cast and the
                // index tell them apart.
                val args = p0 as GameDetailsParams
                val arg1 = p1 as CasinoUser?
                val arg2 = p2 as Int?
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as CasinoViewModel, comp, 4)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            5 -> {
                val args = p0 as GameDetailsParams
                val arg1 = p1 as CasinoUser?
                val arg2 = p2 as Int?
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as QuaveRaViewModel, comp, 5)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            6 -> {
                val args = p0 as GameDetailsParams
                val arg1 = p1 as CasinoUser?
                val arg2 = p2 as Int?
                val comp = p3 as Continuation
                val lambda = DispatchingSuspendLambda(owner as DiceViewModel, comp, 6)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val args = p0 as List<*>
                val arg1 = p1 as List<*>
                val arg2 = p2 as List<*>
                val comp = p3 as Continuation
                // Any caseIndex outside 0..6 lands here. The new instance gets 7, which
                // invokeSuspend also routes to its else branch.
                val lambda = DispatchingSuspendLambda(owner as PromotionsDependencies, comp, 7)
                lambda.firstArgument = args
                lambda.secondArgument = arg1
                lambda.thirdArgument = arg2
                lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each branch first hands the resume value to throwOnFailure. It then works only from the
     * argument fields and the owner.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Starts as NoHeader and is replaced by a ShownHeader only inside the header blocks of
        // cases 2 to 6. When a block's user check fails, that case returns NoHeader.
        var headerState: HeaderState = NoHeader
        // emptyString fills in missing text and ids, trueFlag marks highlighting, and nullString
        // is used where the base URL or subtitle is absent.
        val emptyString = ""
        val trueFlag = true
        val nullString: String? = null

        return when (caseIndex) {
            0 -> {
                throwOnFailure(result)
                // Banners keep their input order in the result. Each element must be a Banner, or
                // the cast throws.
                val banners = firstArgument as List<*>
                val config = secondArgument as BannerConfig
                val user = thirdArgument as BannerUser
                val filtered = ArrayList<Banner>()
                for (item in banners) {
                    val banner = item as Banner
                    val minAppVersion = banner.minAppVersion
                    // Versions are compared part by part as numbers. The minimum
                    // is inclusive: a minAppVersion of "4.7.1" or "4.6.0" passes, and null means
                    // no lower bound.
                    val isShown = if (minAppVersion == null || compareAppVersions("4.7.1", minAppVersion) >= 0) {
                        // The maximum is exclusive. With the running version 4.7.1, a
                        // maxAppVersion of "4.7.1" hides the banner, while "4.7.2" or "4.8" shows
                        // it; null means no upper bound.
                        val maxAppVersion = banner.maxAppVersion
                        if (maxAppVersion == null || compareAppVersions("4.7.1", maxAppVersion) < 0) {
                            val startDate = banner.startDate
                            val endDate = banner.endDate
                            // When both dates are set, both checks must pass. With only one date,
                            // just that date's check applies, and with neither the banner counts
                            // as active.
                            val isActive = if (startDate != null && endDate != null) {
                                startDate.isBeforeNow() && endDate.isAfterNow()
                            } else if (startDate != null) {
                                startDate.isBeforeNow()
                            } else if (endDate != null) {
                                endDate.isAfterNow()
                            } else {
                                true
                            }
                            if (isActive) {
                                val deepLink = banner.deepLink
                                val restriction = banner.userRestriction
                                // A jalvedor link must be valid itself. A refer-friend link needs
                                // the feature enabled and a restriction other than ONLY_GUEST. Any
                                // other link, or none, passes.
                                val isLinkAllowed = if (deepLink is JalvedorDeepLinkData) {
                                    deepLink.isValid()
                                } else {
                                    deepLink !is ReferFriendDeepLinkData ||
                                        restriction != BannerUserRestriction.ONLY_GUEST && config.isReferFriendEnabled
                                }
                                if (isLinkAllowed) {
                                    // ALL_USERS passes everyone. Otherwise ONLY_GUEST needs a
                                    // guest and ONLY_LOGGED_IN needs a non-guest, and any other
                                    // restriction value gives false. Example: a logged-in user
                                    // facing an ONLY_GUEST banner gets false.
                                    if (restriction != BannerUserRestriction.ALL_USERS) {
                                        val isGuest = user.isGuest
                                        (isGuest && restriction == BannerUserRestriction.ONLY_GUEST) ||
                                            (!isGuest && restriction == BannerUserRestriction.ONLY_LOGGED_IN)
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                    if (isShown) {
                        filtered.add(banner)
                    }
                }
                // The result is a new list, and the input list is left as it was. An empty input,
                // or one where every banner fails a check, gives an empty list.
                filtered
            }
            1 -> {
                throwOnFailure(result)
                val contentState = firstArgument as ContentState
                val seonManager = secondArgument as SeonManager
                val gameDetailsResult = thirdArgument as GameDetailsResult
                val provider = owner as UserDataConfigProvider
                // Most values come from provider.appSettings. Only apiUrl comes from urlSettings,
                // and the locale comes from localeProvider.
                val appSettings = provider.appSettings
                val trimmedBaseUrl =
                    if (appSettings.isBaseUrlEnabled) contentState.baseUrl.removeSuffix("/") else nullString
                val returnUrl = contentState.returnUrl
                val webAppUrl = appSettings.webAppUrl
                val webApiUrl = appSettings.webApiUrl
                val urlSettings = provider.urlSettings
                val apiUrl = urlSettings.apiUrl
                val depositPath = appSettings.depositPath
                val withdrawPath = appSettings.withdrawPath
                val historyPath = appSettings.historyPath
                val limitsPath = appSettings.limitsPath
                // The success, pending and failed URLs differ only in the transactionStatus query
                // appended to the same contentState.returnUrl.
                val successUrl = appendQuery(returnUrl, "transactionStatus=success")
                val currentReturnUrl = contentState.returnUrl
                val pendingUrl = appendQuery(currentReturnUrl, "transactionStatus=pending")
                val failedUrl = appendQuery(currentReturnUrl, "transactionStatus=failed")
                val paymentConfig = appSettings.paymentConfig
                val isPaymentEnabled = appSettings.isPaymentEnabled
                val countryCode = appSettings.countryCode
                val isKycEnabled = appSettings.isKycEnabled
                val options = contentState.options
                val token = options.token
                // A missing token becomes emptyString. hasToken is false for a null, empty or
                // whitespace-only token, so a token of "  " is passed on as is but with hasToken
                // false.
                val tokenOrEmpty = token ?: emptyString
                val hasToken = token != null && !token.isBlank()
                val isRegistrationEnabled = appSettings.isRegistrationEnabled
                val isDepositEnabled = appSettings.isDepositEnabled
                val isWithdrawEnabled = appSettings.isWithdrawEnabled
                val localeProvider = provider.localeProvider
                val fullLocale = localeProvider.getFullLocale("-")
                // Verification is required only when the game details report availability and the
                // settings enable verification. If either is false, the result is false.
                val isVerificationRequired = gameDetailsResult.isAvailable && appSettings.isVerificationEnabled
                // The help URL and fullLocale are both built from the full locale joined with "-",
                // and getFullLocale is called once for each.
                val helpUrl = localizedHelpUrl(appSettings, localeProvider.getFullLocale("-"))
                val brand = appSettings.brand
                val isSeonEnabled = seonManager.isEnabled
                val isSessionShared = appSettings.isSessionShared
                val isLiveChatEnabled = appSettings.isLiveChatEnabled
                val deviceId = options.deviceId
                // Device and installation ids fall back to emptyString when absent, so
                // UserDataConfig always receives non-null values for them.
                val deviceIdOrEmpty = deviceId ?: emptyString
                val installationId = options.installationId
                val installationIdOrEmpty = installationId ?: emptyString
                val supportedMethods = appSettings.supportedMethods
                val sourceTag = contentState.sourceTag
                val isSessionActive = seonManager.isSessionActive
                val targetPath = contentState.targetPath
                val baseUrl = contentState.baseUrl
                val isDebug = options.isDebug
                // Arguments are positional, and many neighbours share a type (String or Boolean).
                // A reorder here or in the UserDataConfig constructor would still compile but
                // silently swap values. Note that limitsPath is passed before historyPath, the
                // reverse of the order they were read above.
                UserDataConfig(
                    trimmedBaseUrl,
                    returnUrl,
                    targetPath,
                    baseUrl,
                    webAppUrl,
                    webApiUrl,
                    apiUrl,
                    sourceTag,
                    depositPath,
                    withdrawPath,
                    limitsPath,
                    historyPath,
                    successUrl,
                    pendingUrl,
                    failedUrl,
                    isLiveChatEnabled,
                    helpUrl,
                    brand,
                    paymentConfig,
                    isPaymentEnabled,
                    isVerificationRequired,
                    countryCode,
                    isKycEnabled,
                    tokenOrEmpty,
                    hasToken,
                    isRegistrationEnabled,
                    isDebug,
                    isDepositEnabled,
                    isWithdrawEnabled,
                    fullLocale,
                    isSeonEnabled,
                    isSessionActive,
                    isSessionShared,
                    deviceIdOrEmpty,
                    installationIdOrEmpty,
                    supportedMethods
                )
            }
            2 -> {
                throwOnFailure(result)
                val appConfig = firstArgument as AppConfig
                val appUser = secondArgument as AppUser?
                val coinsBalance = thirdArgument as Int?
                val appBarMapper = (owner as HomeViewModel).appBarMapper
                val currency = appConfig.currency
                // The balance must be non-null even for logged-out users, because !! throws
                // NullPointerException on null before the login check is reached.
                val intValue = coinsBalance!!
                val moneyFormat = appConfig.moneyFormat
                val input = HomeAppBarMapperInputModel(appUser, currency, moneyFormat, intValue)
                // Cases 2 to 6 all resolve this same constant through their own mapper's resource
                // provider.
                val backgroundColor = appBarMapper.resourceProvider.resolveColor(2130969791)
                // An action built from the mapper, a selector number and the input model is handed
                // to runIf under the logged-in check. The result is cast to AppBarUiModel?, so it
                // may be null, and every read below guards for that.
                val uiModel = runIf(
                    appUser != null && appUser.isLoggedIn,
                    HeaderMappingAction(appBarMapper, 19, input)
                ) as AppBarUiModel?
                val content = uiModel?.content
                // This is the same logged-in test that guards the mapping above. Missing content
                // gives iconId 0, a null label and an empty value. Example: a model with a null
                // content value and isHighlighted true yields HeaderContent(icon, label,
                // emptyString, true).
                if (appUser != null && appUser.isLoggedIn) {
                    val label = content?.label
                    val value = content?.value
                    val valueOrEmpty = value ?: emptyString
                    val iconId = content?.iconId ?: 0
                    val isHighlighted = if (uiModel == null || !uiModel.isHighlighted) false else trueFlag
                    val headerContent = HeaderContent(iconId, label, valueOrEmpty, isHighlighted)
                    val title = uiModel?.title
                    val subtitle = if (uiModel != null) uiModel.subtitle else nullString
                    headerState = ShownHeader(title, subtitle, headerContent)
                }
                // A null or logged-out user still gets the resolved background color, paired with
                // NoHeader.
                HomeAppBarUiState(backgroundColor, headerState)
            }
            3 -> {
                throwOnFailure(result)
                val coinsBalance = firstArgument as Int?
                val lottoUser = secondArgument as LottoAppUser?
                val lottoConfig = thirdArgument as LottoAppConfig
                val appBarMapper = (owner as LottoBrowserViewModel).appBarMapper
                val currency = lottoConfig.currency
                // As in case 2, a null balance throws through !! before the login check.
                val intValue = coinsBalance!!
                val moneyFormat = lottoConfig.moneyFormat
                // The lotto input takes its values in a different order from the home one: user,
                // currency, balance, then money format.
                val input = LaunchGameAppBarMapperInputModel(lottoUser, currency, intValue, moneyFormat)
                val backgroundColor = appBarMapper.resourceProvider.resolveColor(2130969791)
                // The mapping is requested only for a non-null, logged-in lotto user, which is the
                // same test the header block below uses.
                val uiModel = runIf(
                    lottoUser != null && lottoUser.isLoggedIn,
                    SwitchFunction0(appBarMapper, 0, input)
                ) as AppBarUiModel?
                val content = uiModel?.content
                if (lottoUser != null && lottoUser.isLoggedIn) {
                    val label = content?.label
                    val value = content?.value
                    val valueOrEmpty = value ?: emptyString
                    val iconId = content?.iconId ?: 0
                    val isHighlighted = if (uiModel == null || !uiModel.isHighlighted) false else trueFlag
                    val headerContent = HeaderContent(iconId, label, valueOrEmpty, isHighlighted)
                    val title = uiModel?.title
                    val subtitle = if (uiModel != null) uiModel.subtitle else nullString
                    headerState = ShownHeader(title, subtitle, headerContent)
                }
                // The result pairs the background color with either NoHeader or the ShownHeader
                // built above.
                LottoBrowserAppBarUiState(backgroundColor, headerState)
            }
            4 -> {
                throwOnFailure(result)
                // Cases 4 to 6 read currency and money format from GameDetailsParams rather than
                // from an app config.
                val gameDetails = firstArgument as GameDetailsParams
                val casinoUser = secondArgument as CasinoUser?
                val personaIndex = thirdArgument as Int?
                val appBarMapper = (owner as CasinoViewModel).appBarMapper
                val currency = gameDetails.currency
                // The Int? third value is required, and !! throws NullPointerException when it is
                // null.
                val intValue = personaIndex!!
                val moneyFormat = gameDetails.moneyFormat
                val input = CasinoAppBarMapperInputModel(casinoUser, currency, moneyFormat, intValue)
                val backgroundColor = appBarMapper.resourceProvider.resolveColor(2130969791)
                // The mapping is requested only for a non-null casino user who is not a guest.
                val uiModel = runIf(
                    casinoUser != null && !casinoUser.isGuest,
                    SwitchFunction0(appBarMapper, 7, input)
                ) as AppBarUiModel?
                val content = uiModel?.content
                if (casinoUser == null || !casinoUser.isGuest) {
                    val label = content?.label
                    val value = content?.value
                    val valueOrEmpty = value ?: emptyString
                    val iconId = content?.iconId ?: 0
                    val isHighlighted = if (uiModel == null || !uiModel.isHighlighted) false else trueFlag
                    val headerContent = HeaderContent(iconId, label, valueOrEmpty, isHighlighted)
                    val title = uiModel?.title
                    val subtitle = if (uiModel != null) uiModel.subtitle else nullString
                    headerState = ShownHeader(title, subtitle, headerContent)
                }
                // The casino result pairs the resolved color with whichever header state the block
                // above left.
                CasinoAppBarUiState(backgroundColor, headerState)
            }
            5 -> {
                throwOnFailure(result)
                val gameDetails = firstArgument as GameDetailsParams
                val casinoUser = secondArgument as CasinoUser?
                val personaIndex = thirdArgument as Int?
                val appBarMapper = (owner as QuaveRaViewModel).appBarMapper
                val currency = gameDetails.currency
                val intValue = personaIndex!!
                val moneyFormat = gameDetails.moneyFormat
                val input = QuaveRaAppBarMapperInputModel(casinoUser, currency, moneyFormat, intValue)
                val backgroundColor = appBarMapper.resourceProvider.resolveColor(2130969791)
                val uiModel = runIf(
                    casinoUser != null && !casinoUser.isGuest,
                    SwitchFunction0(appBarMapper, 23, input)
                ) as AppBarUiModel?
                val content = uiModel?.content
                if (casinoUser == null || !casinoUser.isGuest) {
                    val label = content?.label
                    val value = content?.value
                    val valueOrEmpty = value ?: emptyString
                    val iconId = content?.iconId ?: 0
                    val isHighlighted = if (uiModel == null || !uiModel.isHighlighted) false else trueFlag
                    val headerContent = HeaderContent(iconId, label, valueOrEmpty, isHighlighted)
                    val title = uiModel?.title
                    val subtitle = if (uiModel != null) uiModel.subtitle else nullString
                    headerState = ShownHeader(title, subtitle, headerContent)
                }
                // The QuaveRa result has the same shape as the casino one: the color plus the
                // header state.
                QuaveRaAppBarUiState(backgroundColor, headerState)
            }
            6 -> {
                throwOnFailure(result)
                val gameDetails = firstArgument as GameDetailsParams
                val casinoUser = secondArgument as CasinoUser?
                val personaIndex = thirdArgument as Int?
                val appBarMapper = (owner as DiceViewModel).appBarMapper
                val currency = gameDetails.currency
                val intValue = personaIndex!!
                val moneyFormat = gameDetails.moneyFormat
                val input = DiceAppBarMapperInputModel(casinoUser, currency, moneyFormat, intValue)
                val backgroundColor = appBarMapper.resourceProvider.resolveColor(2130969791)
                val uiModel = runIf(
                    casinoUser != null && !casinoUser.isGuest,
                    MappingTask(appBarMapper, 9, input)
                ) as AppBarUiModel?
                val content = uiModel?.content
                if (casinoUser == null || !casinoUser.isGuest) {
                    val label = content?.label
                    val value = content?.value
                    val valueOrEmpty = value ?: emptyString
                    val iconId = content?.iconId ?: 0
                    val isHighlighted = if (uiModel == null || !uiModel.isHighlighted) false else trueFlag
                    val headerContent = HeaderContent(iconId, label, valueOrEmpty, isHighlighted)
                    val title = uiModel?.title
                    val subtitle = if (uiModel != null) uiModel.subtitle else nullString
                    headerState = ShownHeader(title, subtitle, headerContent)
                }
                // The dice result has the same shape: the resolved color plus the header state.
                DiceAppBarUiState(backgroundColor, headerState)
            }
            else -> {
                throwOnFailure(result)
                val bonuses = firstArgument as List<Bonus>
                val promotions = secondArgument as List<Promotion>
                val dependencyPromotions = thirdArgument as List<Promotion>
                // Promotions from the second value are searched before those from the third. So
                // when both lists hold the same bonusId, the second value's promotion supplies the
                // details.
                val allPromotions = promotions + dependencyPromotions
                val promotionsDependencies = owner as PromotionsDependencies
                buildList {
                    // Only bonuses in state COMPLETE, EXPIRED or LOST are kept, in input order.
                    // Example: [a in any other state, b EXPIRED] yields only b, and an empty bonus
                    // list gives an empty result.
                    bonuses.filter {
                        it.state == BonusState.COMPLETE ||
                            it.state == BonusState.EXPIRED ||
                            it.state == BonusState.LOST
                    }.map { bonus ->
                        val dependencyPromotion = allPromotions.firstOrNull { it.bonusId == bonus.id }
                        if (dependencyPromotion != null) {
                            add(bonus.withDetails(dependencyPromotion.details))
                        } else {
                            add(bonus)
                        }
                    }
                }.sortedWith(SortingComparator(3, promotionsDependencies))
            }
        }
    }
}
