package profileimage

import java.text.NumberFormat

/**
 * The signed-in user's app-bar profile: id, name, count of new messages, money format, balance and
 * upper-cased currency.
 */
data class ProfileImageSource(
    val id: String?,
    val name: String?,
    val numberOfNewMessages: Int,
    val moneyNumberFormat: NumberFormat?,
    val balance: Double?,
    val currency: String?,
)
