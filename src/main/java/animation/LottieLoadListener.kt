package animation

/** Sets a loaded composition on its view, loops it and tints it. */
typealias LottieLoadListener = app.ui.handlers.LottieResultHandler
