/*
 * Holds one table's state as decoded by kotlinx.serialization. The @SerialName annotations map
 * wire keys such as gameType, open and players onto differently named properties. Each game
 * variant's history arrives in its own list field beside the generic history and results lists.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent key decodes to null. betBehind and isOpen instead
 * fall back to false, though an explicit JSON null still yields null.
 */
@Serializable
internal data class ApiTableState(
    val id: String? = null,
    val name: String? = null,
    @SerialName("gameType")
    val tableType: ApiQuaveRaType? = null,
    val updatedAt: Long? = null,
    val betLimit: Double? = null,
    val deletedAt: Long? = null,
    @SerialName("numAvailableSeats")
    val availableSeatsCount: Int? = null,
    val betBehind: Boolean? = false,
    @SerialName("open")
    val isOpen: Boolean? = false,
    @SerialName("players")
    val playersCount: Int? = null,
    val provider: String? = null,
    val results: List<String>? = null,
    @SerialName("history")
    val history: List<ApiFormType>? = null,
    @SerialName("historyMegaWheel")
    val megaWheelHistory: List<ApiMegaWheelHistory>? = null,
    @SerialName("historyAndarBahar")
    val andarBaharHistory: List<ApiAndarBaharHistory>? = null,
    @SerialName("historyBelsaTor")
    val belsaTorHistory: List<ApiBelsaTorHistory>? = null,
    @SerialName("historyDragonTiger")
    val dragonTigerHistory: List<ApiDragonTigerHistory>? = null,
    @SerialName("historySweetBonanza")
    val sweetBonanzaHistory: List<ApiSweetBonanzaHistory>? = null,
    @SerialName("historyBaccarat")
    val baccaratHistory: List<ApiBaccaratHistory>? = null,
    @SerialName("historyBoomCity")
    val boomCityHistory: List<ApiBoomCityHistory>? = null,
    @SerialName("gameSubType")
    val quaveRaSubType: ApiQuaveRaSubType? = null,
)
