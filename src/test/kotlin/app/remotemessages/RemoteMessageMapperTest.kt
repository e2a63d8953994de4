/*
 * Feeds API remote messages through MessageListMapper with RemoteMessageMapper, the same path the
 * message feed uses. The tests check which messages survive, how a tag overrides the type, how
 * bonus config and domain pick the bonus type, and how the game variant is trimmed. Two builders
 * fix every field except the ones a test varies, so each assertion isolates one mapping rule.
 */
package app.remotemessages

import app.remotemessages.mapping.RemoteMessageMapper
import app.remotemessages.model.RemoteMessage
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessage
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageBonusData
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageButton
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageDomainType
import com.norrivia.user.data.remotemessages.data.model.ApiRemoteMessageType
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageBonusType
import com.norrivia.user.data.remotemessages.domain.model.RemoteMessageType
import com.norrivia.user.data.rest.model.bonus.ApiBonusConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RemoteMessageMapperTest {

    private fun message(
        id: String?,
        type: ApiRemoteMessageType?,
        tag: String? = null,
        data: ApiRemoteMessageBonusData? = null,
        buttons: List<ApiRemoteMessageButton>? = listOf(ApiRemoteMessageButton("dismiss", "OK")),
    ) = ApiRemoteMessage(id, "2026-12-01", tag, type, "<b>text</b>", data, buttons)

    private fun bonus(config: ApiBonusConfig, domain: ApiRemoteMessageDomainType, variant: String? = null) =
        ApiRemoteMessageBonusData(
            "b1", config, domain, 1.5, 10.0, "EUR", "ACTIVE", "CLAIMED", 0.2, "2026-12-01", 100.0, 50.0, 3.0, variant,
        )

    /** The message list the server-message feed (MessageSyncHandler) hands on to the popup queue. */
    private fun mapThroughFeed(vararg messages: ApiRemoteMessage): List<RemoteMessage> {
        @Suppress("UNCHECKED_CAST")
        return MessageListMapper(RemoteMessageMapper, 0).apply(messages.toList()) as List<RemoteMessage>
    }

    @Test
    fun feedKeepsMessagesWithButtonsOrRealityChecksAndDropsTheRest() {
        // Four inputs cover the drop rules. A null id is dropped even with a button, and a
        // NEW_BONUS with null buttons is dropped. A REALITY_CHECK with null buttons is kept, and
        // so is a TERMS_UPDATE with its default button.
        val result = mapThroughFeed(
            message(null, ApiRemoteMessageType.NEW_BONUS),
            message("1", ApiRemoteMessageType.NEW_BONUS, buttons = null),
            message("2", ApiRemoteMessageType.REALITY_CHECK, buttons = null),
            message("3", ApiRemoteMessageType.TERMS_UPDATE),
        )

        // Survivors keep their input order, and the reality check's null button list comes out
        // empty rather than null.
        assertEquals(listOf("2", "3"), result.map { it.id })
        assertEquals(RemoteMessageType.REALITY_CHECK, result[0].type)
        assertTrue(result[0].buttons.isEmpty())
        assertEquals("OK", result[1].buttons.single().title)
    }

    @Test
    fun kycPassedTagOverridesTheMessageType() {
        // The KYCStatusChangedToPassed tag wins over the NEW_BONUS type, giving KYC_SUCCESS.
        val result = mapThroughFeed(message("7", ApiRemoteMessageType.NEW_BONUS, tag = "KYCStatusChangedToPassed"))

        assertEquals(RemoteMessageType.KYC_SUCCESS, result.single().type)
    }

    @Test
    fun bonusTypeDependsOnConfigAndDomain() {
        fun typeOf(config: ApiBonusConfig, domain: ApiRemoteMessageDomainType) =
            mapThroughFeed(message("b", ApiRemoteMessageType.NEW_BONUS, data = bonus(config, domain)))
                .single().bonusData!!.bonusType

        // WAGERING with SPORT gives SPORT_WAGERING, and BONUS_FUNDS with GAMING gives CASINO.
        // FREE_SPINS with SPORT matches nothing and falls to UNKNOWN, while PROMO_REWARD stays
        // PROMO_REWARD under SPORT.
        assertEquals(RemoteMessageBonusType.SPORT_WAGERING, typeOf(ApiBonusConfig.WAGERING, ApiRemoteMessageDomainType.SPORT))
        assertEquals(RemoteMessageBonusType.CASINO, typeOf(ApiBonusConfig.BONUS_FUNDS, ApiRemoteMessageDomainType.GAMING))
        assertEquals(RemoteMessageBonusType.UNKNOWN, typeOf(ApiBonusConfig.FREE_SPINS, ApiRemoteMessageDomainType.SPORT))
        assertEquals(RemoteMessageBonusType.PROMO_REWARD, typeOf(ApiBonusConfig.PROMO_REWARD, ApiRemoteMessageDomainType.SPORT))
    }

    @Test
    fun gameVariantKeepsTheNameBeforeTheLastGenerationSuffix() {
        val result = mapThroughFeed(
            message("g", ApiRemoteMessageType.NEW_BONUS, data = bonus(ApiBonusConfig.FREE_SPINS, ApiRemoteMessageDomainType.GAMING, "slots--gen2--gen12")),
            message("h", ApiRemoteMessageType.NEW_BONUS, data = bonus(ApiBonusConfig.FREE_SPINS, ApiRemoteMessageDomainType.GAMING, "slots")),
        )

        // Only the last suffix is cut: "slots--gen2--gen12" loses "--gen12" and keeps
        // "slots--gen2". Plain "slots" with no suffix yields null rather than the name.
        assertEquals("slots--gen2", result[0].bonusData!!.gameVariant)
        assertEquals(null, result[1].bonusData!!.gameVariant)
    }
}
