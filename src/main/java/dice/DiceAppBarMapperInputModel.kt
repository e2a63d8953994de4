/*
 * Holds the user, currency, money format and message count that DiceAppBarMapper.map hands to
 * accountHeader.
 */
package dice

import java.text.NumberFormat

import casino.CasinoUser

data class DiceAppBarMapperInputModel(
    val user: CasinoUser?,
    val currency: String?,
    val moneyNumberFormat: NumberFormat?,
    val numberOfNewMessages: Int,
)
