package brivomex

import com.norrivia.user.data.rest.model.AvailableBonusesResponse
import a.a_2
import jr.j_2

/**
 * Stateless singleton that passes on only the response's bonuses list.
 */
object AvailableBonusesMapper : j_2<AvailableBonusesResponse, Any> {
    override fun apply_2(availableBonuses: AvailableBonusesResponse): Any =
        a_2.t0(availableBonuses.bonuses)
}
