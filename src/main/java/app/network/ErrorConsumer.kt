package app.network

import app.freetoplay.api.FreeToPlayCallback

/**
 * The API step of AppsFlyerLinkService's request: the same step as FreeToPlayCallback's (the API
 * built from each client is published to the source's subscribers, then the step completes).
 */
typealias ErrorConsumer = FreeToPlayCallback.RequestStep
