package events

/**
 * Three values seen together, under the name the merged holders use for Kotlin's Triple: the casino
 * config, the casino user and the last response time for the free-to-play eligibility filter; a
 * list diff's two change sets and the state; a welcome-bonus list with its config and state.
 */
typealias LaunchEvent = Triple<Any?, Any?, Any?>
