package app.ui.layout

/**
 * The draw cache a [DrawWithCacheNode] fills: [node] is what it is built for, [drawResult] what the node's onDraw
 * block leaves to draw with (its callback draws into the content scope).
 */
class CacheHolder {
    var node: PushState? = null

    var drawResult: ConsumerDispatcher? = null
}
