package app.freetoplay

/**
 * The object the free-to-play game page reaches as "android" (FreeToPlayGameFragment.findViews):
 * it holds the fragment the page runs in. The page calls no method on it that the app's files name.
 */
internal class FreeToPlayJavascriptInterface(val fragment: FreeToPlayGameFragment)
