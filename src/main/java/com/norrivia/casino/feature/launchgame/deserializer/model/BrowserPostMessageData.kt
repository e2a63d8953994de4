package com.norrivia.casino.feature.launchgame.deserializer.model

/**
 * A message the launched game's page posts to the app, as Gson reads it: what kind of message it
 * is, the event it reports and a URL some events carry; anything the page leaves out is null.
 */
data class BrowserPostMessageData(
    val type: BrowserPostMessageType?,
    val event: BrowserPostMessageEvent?,
    val url: String?,
)
