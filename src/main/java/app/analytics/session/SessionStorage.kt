package app.analytics.session

import com.norrivia.link.utm.UtmParamsProvider

/** The session's UTM store, as the session tracker's definition looks it up: the UTM params provider. */
typealias SessionStorage = UtmParamsProvider
