/*
 * Turns a bonuses response into its list of bonuses, giving an empty list when the list is null.
 */
package brivomex

import com.norrivia.user.data.rest.model.AvailableBonusesResponse

object AvailableBonusesMapper : io.reactivex.rxjava3.functions.Function<AvailableBonusesResponse, Any> {
    override fun apply(availableBonuses: AvailableBonusesResponse): Any =
        availableBonuses.bonuses.orEmpty()
}
