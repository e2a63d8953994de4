/*
 * Immutable value holder: the user, currency and money format may each be null, but the count of
 * new messages cannot.
 */
package app.casino.mapper

import java.text.NumberFormat
import casino.CasinoUser

data class CasinoAppBarMapperInputModel(
    val user: CasinoUser?,
    val currency: String?,
    val moneyNumberFormat: NumberFormat?,
    val numberOfNewMessages: Int
)
