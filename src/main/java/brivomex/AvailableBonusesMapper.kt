package brivomex

import com.norrivia.user.data.rest.model.AvailableBonusesResponse
import jr.j_2

/**
 * Stateless singleton that passes on only the response's bonuses list.
 */
object AvailableBonusesMapper : j_2<AvailableBonusesResponse, Any> {
    override fun apply_2(availableBonuses: AvailableBonusesResponse): Any =
        availableBonuses.bonuses.orEmpty()
}
