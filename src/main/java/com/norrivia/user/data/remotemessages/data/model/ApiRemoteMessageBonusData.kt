package com.norrivia.user.data.remotemessages.data.model

import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig

/**
 * The bonus a remote message is about, as the user server sends it.
 */
data class ApiRemoteMessageBonusData(
    val bonusId: String?,
    val bonusConfig: ApiBonusConfig?,
    val domainType: ApiRemoteMessageDomainType?,
    val decimalClaimAmount: Double?,
    val amount: Double?,
    val currency: String?,
    val status: String?,
    val claimStatus: String?,
    val ggrContribution: Double?,
    val startDate: String?,
    val maxWinning: Double?,
    val maxWinningPercentage: Double?,
    val wageringMultiplier: Double?,
    val gameVariant: String?,
)
