/*
 * Exposes the UTM params interactor as a UtmParamsSource, adding no members.
 */
package app.integration

import app.link.UtmParamsSource
import com.norrivia.link.utm.UtmParamsProvider as UtmParamsInteractor

class UtmParamsProvider(
    val utmParamsInteractor: UtmParamsInteractor,
) : UtmParamsSource
