package app.featureflags3

/**
 * The payment, help and account switches the account config is built with.
 */
data class ContentFlagsState(
    val isDepositEnabled: Boolean,
    val isWithdrawEnabled: Boolean,
    val isHelpCenterEnabled: Boolean,
    val isNativeAppsBannerEnabled: Boolean,
    val isRiskRiseEnabled: Boolean,
    val isTaxLimitEnabled: Boolean,
    val isPromotionConditionsEnabled: Boolean,
    val isBonusShopEnabled: Boolean,
    val isSocialLoginEnabled: Boolean,
    val isGlobalAdultDetailsEnabled: Boolean,
    val isResponsibleGamingDepositEnabled: Boolean,
)
