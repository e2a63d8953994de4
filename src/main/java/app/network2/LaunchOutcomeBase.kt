package app.network2

/** The provider of the app's OkHttp clients, under the name SseStreamClient takes it: the network client factory. */
typealias LaunchOutcomeBase = app.integration.NetworkClientFactory
