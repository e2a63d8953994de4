/*
 * A sealed set of history entries, one data class per game kind, so a when over QuaveRaHistory can
 * list every case without an else branch, and entries compare by value. Most subclasses carry a
 * nullable enum, while MegaWheel and BelsaTor carry plain numbers instead.
 */
package com.norrivia.multiplatform.data.gaming.offer.quavera.domain.model

sealed class QuaveRaHistory {
    data class SweetBonanza(val resultType: SweetBonanzaResultType?) : QuaveRaHistory()
    data class TopCard(val formType: TopCardFormType) : QuaveRaHistory()
    data class MegaWheel(val number: Int) : QuaveRaHistory()
    data class AndarBahar(val winnerType: AndarBaharWinnerType?, val card: String) : QuaveRaHistory()
    data class BelsaTor(val isTriple: Boolean, val total: Int) : QuaveRaHistory()
    data class DragonTiger(val winnerType: DragonTigerWinnerType?) : QuaveRaHistory()
    data class Baccarat(val winnerType: BaccaratWinnerType?) : QuaveRaHistory()
    data class BoomCity(val resultType: BoomCityResultType?, val displayValue: String) : QuaveRaHistory()
}
