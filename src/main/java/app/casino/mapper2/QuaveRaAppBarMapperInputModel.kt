/*
 * Bundles the nullable user, currency and money format with the new-message count that
 * QuaveRaAppBarMapper.map reads back to build the account header, and gives the bundle value
 * equality over all four fields.
 */
package app.casino.mapper2

import java.text.NumberFormat
import casino.CasinoUser

class QuaveRaAppBarMapperInputModel(
    val user: CasinoUser?,
    val currency: String?,
    val moneyNumberFormat: NumberFormat?,
    val numberOfNewMessages: Int
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is QuaveRaAppBarMapperInputModel -> false
            user != other.user -> false
            currency != other.currency -> false
            moneyNumberFormat != other.moneyNumberFormat -> false
            numberOfNewMessages != other.numberOfNewMessages -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // A null user, currency or format adds 0, so with all three null and 4 new messages the
        // hash is 31*31*31*0 + 4 = 4.
        var result = user?.hashCode() ?: 0
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (moneyNumberFormat?.hashCode() ?: 0)
        result = 31 * result + numberOfNewMessages.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuaveRaAppBarMapperInputModel(user=$user, currency=$currency, moneyNumberFormat=$moneyNumberFormat, numberOfNewMessages=$numberOfNewMessages)"
    }
}
