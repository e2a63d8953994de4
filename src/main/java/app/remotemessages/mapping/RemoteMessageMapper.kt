/*
 * Turns API remote messages into domain RemoteMessage objects in input order. Entries with no id
 * are dropped, and so are entries with no buttons unless their API type is REALITY_CHECK. Each
 * message's type comes from its tag or its API type. The optional bonus payload becomes BonusData,
 * with a bonus type chosen from its config and domain. parseGameVariant cuts any trailing
 * generation suffix off the game variant.
 */
package app.remotemessages.mapping

import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageDomainType
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageType
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageBonusType
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import remotemessages.BonusData
import remotemessages.RemoteButton
import app.remotemessages.model.RemoteMessage

//region Remote Message Mapping
object RemoteMessageMapper {

    /**
     * JvmStatic lets Java callers invoke this as a static method on RemoteMessageMapper rather
     * than through its INSTANCE.
     */
    @JvmStatic
    fun toDomainMessages(input: List<ApiRemoteMessage>): ArrayList<RemoteMessage> {
        val list = ArrayList<RemoteMessage>()
        for (apiRemoteMessage in input) {
            // A message without an id is skipped entirely, so the result can be shorter than the
            // input.
            val id = apiRemoteMessage.id ?: continue

            val date = apiRemoteMessage.date

            // The tag check wins over the type: a message tagged KYCStatusChangedToPassed becomes
            // KYC_SUCCESS whatever its API type, and any type not listed below, null included,
            // maps to UNKNOWN.
            val remoteMessageType = (if (apiRemoteMessage.tag == "KYCStatusChangedToPassed") {
                RemoteMessageType.KYC_SUCCESS
            } else when (apiRemoteMessage.type) {
                ApiRemoteMessageType.TERMS_UPDATE -> RemoteMessageType.TERMS_UPDATE
                ApiRemoteMessageType.ELIGIBLE_FOR_CAMPAIGN -> RemoteMessageType.ELIGIBLE_FOR_CAMPAIGN
                ApiRemoteMessageType.EXPIRED_BONUS -> RemoteMessageType.EXPIRED_BONUS
                ApiRemoteMessageType.NEW_BONUS -> RemoteMessageType.NEW_BONUS
                ApiRemoteMessageType.BONUS_ABUSER -> RemoteMessageType.BONUS_ABUSER
                ApiRemoteMessageType.COMPLETED_BONUS -> RemoteMessageType.COMPLETED_BONUS
                ApiRemoteMessageType.KYC_SUCCESS -> RemoteMessageType.KYC_SUCCESS
                ApiRemoteMessageType.REALITY_CHECK -> RemoteMessageType.REALITY_CHECK
                else -> RemoteMessageType.UNKNOWN
            })

            val messageContent = apiRemoteMessage.content

            val bonusData = apiRemoteMessage.data?.let { apiBonusData ->
                val id = apiBonusData.bonusId
                val bonusType = apiBonusData.bonusConfig
                val remoteDomainType = apiBonusData.domainType

                // Wagering and bonus funds each need a matching domain, free spins need GAMING,
                // and promo reward ignores the domain. For example, FREE_SPINS with domain SPORT,
                // or WAGERING with a null domain, ends as UNKNOWN.
                val remoteMessageBonusType = if (bonusType == ApiBonusConfig.WAGERING &&
                    remoteDomainType == ApiRemoteMessageDomainType.SPORT) {
                    RemoteMessageBonusType.SPORT_WAGERING
                } else if (bonusType == ApiBonusConfig.WAGERING &&
                    remoteDomainType == ApiRemoteMessageDomainType.GAMING) {
                    RemoteMessageBonusType.CASINO_WAGERING
                } else if (bonusType == ApiBonusConfig.BONUS_FUNDS &&
                    remoteDomainType == ApiRemoteMessageDomainType.SPORT) {
                    RemoteMessageBonusType.FREE_BET
                } else if (bonusType == ApiBonusConfig.BONUS_FUNDS &&
                    remoteDomainType == ApiRemoteMessageDomainType.GAMING) {
                    RemoteMessageBonusType.CASINO
                } else if (bonusType == ApiBonusConfig.FREE_SPINS && remoteDomainType == ApiRemoteMessageDomainType.GAMING) {
                    RemoteMessageBonusType.FREE_SPINS
                } else if (bonusType == ApiBonusConfig.PROMO_REWARD) {
                    RemoteMessageBonusType.PROMO_REWARD
                } else {
                    RemoteMessageBonusType.UNKNOWN
                }

                BonusData(
                    id = id,
                    bonusType = remoteMessageBonusType,
                    decimalClaimAmount = apiBonusData.decimalClaimAmount,
                    amount = apiBonusData.amount,
                    currency = apiBonusData.currency,
                    status = apiBonusData.status,
                    claimStatus = apiBonusData.claimStatus,
                    ggrContribution = apiBonusData.ggrContribution,
                    startDate = apiBonusData.startDate,
                    maxWinning = apiBonusData.maxWinning,
                    maxWinningPercentage = apiBonusData.maxWinningPercentage,
                    wageringMultiplier = apiBonusData.wageringMultiplier,
                    gameVariant = apiBonusData.gameVariant.parseGameVariant(),
                )
            }

            // Null here means the message has no buttons and is not a reality check; the check
            // below drops exactly those.
            val buttons =  when {
                apiRemoteMessage.buttons?.isNotEmpty() == true -> {
                    apiRemoteMessage.buttons!!.map {
                        RemoteButton(actionType = it.actionType, title = it.title, link = it.link)
                    }
                }

                apiRemoteMessage.type == ApiRemoteMessageType.REALITY_CHECK -> {
                    emptyList()
                }

                else -> {
                    null
                }
            }

            // A kept message always has a non-null button list, since a reality check with no
            // buttons gets an empty one. The check reads the API type, so a buttonless message
            // that became KYC_SUCCESS only through its tag is dropped.
            if (buttons != null || apiRemoteMessage.type == ApiRemoteMessageType.REALITY_CHECK) {
                list.add(RemoteMessage(
                    id = id,
                    date = date,
                    type = remoteMessageType,
                    content = messageContent,
                    bonusData = bonusData,
                    buttons = buttons ?: emptyList()
                ))
            }
        }
        return list
    }

}

/**
 * The greedy (.*) makes group 1 everything before the last --gen followed by digits, e.g.
 * slots--gen2--gen3 gives slots--gen2; anything after the digits is ignored.
 */
val GAME_VARIANT_SUFFIX_REGEX = Regex(pattern = "(.*)(--gen\\d+)")
/**
 * Returns null both for a null receiver and for a string with no --gen<digits> part, so a plain
 * name like roulette yields null rather than itself.
 */
internal fun String?.parseGameVariant(): String? {
    if (this == null) return null
    val result = GAME_VARIANT_SUFFIX_REGEX.find(input = this)

    return result?.groupValues?.getOrNull(1)
}
//endregion
