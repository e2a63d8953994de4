package com.norrivia.casino.data.launchgame.model

/**
 * The games server's launch answer: either a page to load as HTML, or a launch description.
 */
data class ApiLaunchGameResponse(
    val launchDescription: ApiLaunchDescription?,
    val htmlToLoad: String?,
)

/** A game's launch URL (blank for NetEnt games) and the parameters to launch it with. */
data class ApiLaunchDescription(
    val url: String?,
    val parameters: List<ApiLaunchGameParameter>?,
)

/** One launch parameter: a query parameter of the launch URL, or a NetEnt launch setting. */
data class ApiLaunchGameParameter(
    val key: String,
    val value: String,
)
