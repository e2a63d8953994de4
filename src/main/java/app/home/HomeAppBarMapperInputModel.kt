/*
 * Carries the user, currency, money format and unread-message count for app-bar mapping.
 */
package app.home

import app.user.AppUser
import java.text.NumberFormat

data class HomeAppBarMapperInputModel(
    val user: AppUser?,
    val currency: String?,
    val moneyNumberFormat: NumberFormat?,
    val numberOfNewMessages: Int,
)
