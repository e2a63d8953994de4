/*
 * Converts raw table-state records from the API into domain QuaveRaStats, one output per input
 * that carries an id. Each record's API table type is translated into the domain table type. That
 * same API type also decides which one of the record's several per-game history lists is read and
 * turned into QuaveRaHistory entries. Missing names, flags, numbers and strings get fixed
 * defaults, while missing winner or result enums stay null. The mapper keeps no state, so calls do
 * not depend on each other.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper

import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiAndarBaharWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiBaccaratWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiBoomCityResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiDragonTigerWinner
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiFormType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiQuaveRaSubType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiQuaveRaType
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiSweetBonanzaResult
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.model.ApiTableState
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.AndarBaharWinnerType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BaccaratWinnerType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.BoomCityResultType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.DragonTigerWinnerType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaHistory
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaStats
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.QuaveRaTableType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.SweetBonanzaResultType
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model.TopCardFormType

internal class QuaveRaMapperImpl : QuaveRaMapper {

    /**
     * Keeps the input order, minus skipped records. A record with a null id produces nothing, so
     * the output can be shorter than the input; an empty input gives an empty list.
     */
    override fun mapToQuaveRaStats(tableStates: List<ApiTableState>): List<QuaveRaStats> {
        // Returning null from this lambda is what drops a record, because mapNotNull filters those
        // out instead of failing.
        return tableStates.mapNotNull { apiTableState ->
            val tableId = apiTableState.id ?: return@mapNotNull null

            // Any API type not listed below falls to DEFAULT rather than throwing. A new API value
            // therefore still maps, but silently.
            val tableType = when (apiTableState.tableType) {
                ApiQuaveRaType.BLACKJACK -> QuaveRaTableType.BLACKJACK
                ApiQuaveRaType.ROULETTE -> QuaveRaTableType.ROULETTE
                ApiQuaveRaType.HOLDEM -> QuaveRaTableType.HOLDEM
                ApiQuaveRaType.TOP_CARD -> QuaveRaTableType.TOP_CARD
                ApiQuaveRaType.MEGAWHEEL -> QuaveRaTableType.MEGAWHEEL
                ApiQuaveRaType.ANDAR_BAHAR -> QuaveRaTableType.ANDAR_BAHAR
                ApiQuaveRaType.SIC_BO -> QuaveRaTableType.SIC_BO
                ApiQuaveRaType.DRAGON_TIGER -> QuaveRaTableType.DRAGON_TIGER
                ApiQuaveRaType.SWEET_BONANZA -> QuaveRaTableType.SWEET_BONANZA
                ApiQuaveRaType.BACCARAT -> QuaveRaTableType.BACCARAT
                ApiQuaveRaType.BOOM_CITY -> QuaveRaTableType.BOOM_CITY
                else -> QuaveRaTableType.DEFAULT
            }

            // Only name, betBehind and isOpen get defaults here ("" and false). The other scalar
            // fields pass through unchanged, so they may still be null. isFreeBet is true only
            // when the sub type is exactly FREE_BET; a null or any other sub type gives false.
            QuaveRaStats(
                id = tableId,
                name = apiTableState.name ?: "",
                tableType = tableType,
                updatedAt = apiTableState.updatedAt,
                betLimit = apiTableState.betLimit,
                deletedAt = apiTableState.deletedAt,
                availableSeatsCount = apiTableState.availableSeatsCount,
                betBehind = apiTableState.betBehind ?: false,
                isOpen = apiTableState.isOpen ?: false,
                playersCount = apiTableState.playersCount,
                results = apiTableState.results,
                history = when (apiTableState.tableType) {
                    // History is picked by the table type, not by which list is filled. For
                    // example, a BACCARAT record whose baccaratHistory is null gets a null
                    // history, even if another list such as dragonTigerHistory has items. A
                    // present but empty list maps to an empty list. TOP_CARD reads the plain
                    // history list, whose items are the form enum itself and are matched without a
                    // null branch.
                    ApiQuaveRaType.TOP_CARD -> apiTableState.history?.map { historyItem ->
                        val winnerType = when (historyItem) {
                            ApiFormType.RIGHT -> TopCardFormType.RIGHT
                            ApiFormType.LEFT -> TopCardFormType.LEFT
                            ApiFormType.TIE -> TopCardFormType.TIE
                        }
                        QuaveRaHistory.TopCard(formType = winnerType)
                    }

                    // A missing number becomes 0, so a 0 here cannot be told apart from an absent
                    // value.
                    ApiQuaveRaType.MEGAWHEEL -> apiTableState.megaWheelHistory?.map { historyItem ->
                        QuaveRaHistory.MegaWheel(number = historyItem.number ?: 0)
                    }

                    // A null winner stays null in the domain item, so callers must handle an
                    // AndarBahar entry with no winner. A missing card becomes an empty string.
                    ApiQuaveRaType.ANDAR_BAHAR -> apiTableState.andarBaharHistory?.map { historyItem ->
                        val winnerType = when (historyItem.winner) {
                            ApiAndarBaharWinner.ANDAR -> AndarBaharWinnerType.ANDAR
                            ApiAndarBaharWinner.BAHAR -> AndarBaharWinnerType.BAHAR
                            null -> null
                        }
                        QuaveRaHistory.AndarBahar(
                            winnerType = winnerType,
                            card = historyItem.card ?: "",
                        )
                    }

                    // SIC_BO tables read belsaTorHistory and produce BelsaTor items. Missing
                    // values become false and 0.
                    ApiQuaveRaType.SIC_BO -> apiTableState.belsaTorHistory?.map { historyItem ->
                        QuaveRaHistory.BelsaTor(
                            isTriple = historyItem.isTriple ?: false,
                            total = historyItem.total ?: 0,
                        )
                    }

                    // As with the other winner enums, null maps to null rather than to TIE. For
                    // example, items with winners DRAGON and null give [DragonTiger(DRAGON),
                    // DragonTiger(null)].
                    ApiQuaveRaType.DRAGON_TIGER -> apiTableState.dragonTigerHistory?.map { historyItem ->
                        val winnerType = when (historyItem.winner) {
                            ApiDragonTigerWinner.DRAGON -> DragonTigerWinnerType.DRAGON
                            ApiDragonTigerWinner.TIGER -> DragonTigerWinnerType.TIGER
                            ApiDragonTigerWinner.TIE -> DragonTigerWinnerType.TIE
                            null -> null
                        }
                        QuaveRaHistory.DragonTiger(winnerType = winnerType)
                    }

                    // Each API result maps one-to-one to the domain value with the same name, and
                    // null stays null.
                    ApiQuaveRaType.SWEET_BONANZA -> apiTableState.sweetBonanzaHistory?.map { historyItem ->
                        val resultType = when (historyItem.result) {
                            ApiSweetBonanzaResult.ONE -> SweetBonanzaResultType.ONE
                            ApiSweetBonanzaResult.TWO -> SweetBonanzaResultType.TWO
                            ApiSweetBonanzaResult.FIVE -> SweetBonanzaResultType.FIVE
                            ApiSweetBonanzaResult.CANDY_DROP -> SweetBonanzaResultType.CANDY_DROP
                            ApiSweetBonanzaResult.BUBBLE_SURPRISE -> SweetBonanzaResultType.BUBBLE_SURPRISE
                            ApiSweetBonanzaResult.SWEET_SPINS -> SweetBonanzaResultType.SWEET_SPINS
                            ApiSweetBonanzaResult.SUGAR_BOMB -> SweetBonanzaResultType.SUGAR_BOMB
                            null -> null
                        }
                        QuaveRaHistory.SweetBonanza(resultType = resultType)
                    }

                    // Winners map by name, and a null winner yields a Baccarat item with a null
                    // winnerType rather than being skipped.
                    ApiQuaveRaType.BACCARAT -> apiTableState.baccaratHistory?.map { historyItem ->
                        val winnerType = when (historyItem.winner) {
                            ApiBaccaratWinner.PLAYER -> BaccaratWinnerType.PLAYER
                            ApiBaccaratWinner.BANKER -> BaccaratWinnerType.BANKER
                            ApiBaccaratWinner.TIE -> BaccaratWinnerType.TIE
                            null -> null
                        }
                        QuaveRaHistory.Baccarat(winnerType = winnerType)
                    }

                    // Only this history keeps a text field next to the result enum. A missing
                    // displayValue becomes an empty string, while a null result stays null. Table
                    // types with no branch here, such as BLACKJACK, ROULETTE and HOLDEM, get a
                    // null history through the final else.
                    ApiQuaveRaType.BOOM_CITY -> apiTableState.boomCityHistory?.map { historyItem ->
                        val resultType = when (historyItem.result) {
                            ApiBoomCityResult.TIMES_ONE -> BoomCityResultType.TIMES_ONE
                            ApiBoomCityResult.TIMES_TWO -> BoomCityResultType.TIMES_TWO
                            ApiBoomCityResult.TIMES_FIVE -> BoomCityResultType.TIMES_FIVE
                            ApiBoomCityResult.BLANK -> BoomCityResultType.BLANK
                            ApiBoomCityResult.LUCKY_DROP -> BoomCityResultType.LUCKY_DROP
                            ApiBoomCityResult.DICE_BATTLE -> BoomCityResultType.DICE_BATTLE
                            ApiBoomCityResult.BOOM_OR_BUST -> BoomCityResultType.BOOM_OR_BUST
                            ApiBoomCityResult.POWER_UP -> BoomCityResultType.POWER_UP
                            null -> null
                        }
                        QuaveRaHistory.BoomCity(
                            resultType = resultType,
                            displayValue = historyItem.displayValue ?: "",
                        )
                    }

                    else -> null
                },
                isFreeBet = apiTableState.quaveRaSubType == ApiQuaveRaSubType.FREE_BET,
            )
        }
    }
}
