/*
 * Bundles the shop list, the account feature config and the map state into one value, so the map
 * data can be compared as a whole.
 */
package app.obnetia

import app.featureflags3.UserFeatureAccountConfig
import com.norrivia.user.feature.obnetia.model.ObnetiaMapState

/**
 * Equal only when betshops, config and state all match. The betshops list compares element by
 * element through ObnetiaWrapper.equals.
 */
class ObnetiaMapDataWrapper(
    val betshops: List<ObnetiaWrapper>,
    val config: UserFeatureAccountConfig,
    val state: ObnetiaMapState
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObnetiaMapDataWrapper) return false

        if (betshops != other.betshops) return false
        if (config != other.config) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Combines the same three fields that equals checks, multiplying by 31 at each step, so equal
     * wrappers always hash alike.
     */
    override fun hashCode(): Int {
        var result = betshops.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "ObnetiaMapDataWrapper(betshops=$betshops, config=$config, state=$state)"
    }
}
