package utm

import com.norrivia.core.link.UtmParams

/**
 * Supplies the UTM parameters current at the moment it is called, so each Firebase event carries
 * the latest ones.
 */
typealias UtmParamsAction = () -> UtmParams?
