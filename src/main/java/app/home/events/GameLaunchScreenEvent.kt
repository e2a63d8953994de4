package app.home.events

/** The events the home screen handles: the screen events its view model emits. */
typealias GameLaunchScreenEvent = app.navigation4.ScreenEvent

/** The home screen's navigation event: a deep link to open, with its title as the link text. */
typealias NavigationEvent = NavigateToDeepLink

/** The link the screen opens. */
val NavigateToDeepLink.screen: com.norrivia.core.link.DeepLinkData
    get() = deeplink

/** The link's title, passed to the screen as its target text. */
val NavigateToDeepLink.argsData: String?
    get() = title
