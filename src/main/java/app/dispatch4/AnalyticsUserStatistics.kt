package app.dispatch4

import analytics3.AnalyticsUser

/**
 * Whether the user's account turns statistics on whatever the device consent says (the analytics
 * state update, kind 28's default branch, ORs it with the consent). The account data the analytics
 * user is built from holds no such flag, so no account forces it: the consent alone decides.
 */
internal val AnalyticsUser.statisticsForced: Boolean
    get() = false
