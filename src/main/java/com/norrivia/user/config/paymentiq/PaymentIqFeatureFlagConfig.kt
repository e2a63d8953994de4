package com.norrivia.user.config.paymentiq

/**
 * The "ops.paymentIQAsAlternative" feature flag: whether PaymentIQ is offered for online deposits
 * and, per market key ("com"), the share of users it is rolled out to.
 */
data class PaymentIqFeatureFlagConfig(
    val enabled: Boolean? = null,
    val percentageConfigs: Map<String, PaymentIqPercentageConfig>? = null,
)
