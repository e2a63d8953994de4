/*
 * Value holder that bundles an optional user, currency and number format with a count of new
 * messages.
 */
package app.appbar

import lotto.LottoAppUser
import java.text.NumberFormat

data class LaunchGameAppBarMapperInputModel(
        val user: LottoAppUser?,
        val currency: String?,
        val numberOfNewMessages: Int,
        val moneyNumberFormat: NumberFormat?
                                           )
