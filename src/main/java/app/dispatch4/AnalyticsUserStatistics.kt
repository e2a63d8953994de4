package app.dispatch4

import analytics3.AnalyticsUser

/**
 * Whether the user's account turns statistics on whatever the device consent says (the analytics
 * state update, kind 28's default branch, ORs it with the consent): the general privacy terms the
 * account accepted.
 */
internal val AnalyticsUser.statisticsForced: Boolean
    get() = generalPrivacyAccepted
