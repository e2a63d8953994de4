package app.core

/** Delegate of a multi handler: works on [target] in the role selected by [kind]. */
class AppMultiDelegate(@JvmField val target: Any?, @JvmField val kind: Int)
