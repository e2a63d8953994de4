package com.sdk.getidlib.ui.features.form

/**
 * A small holder of the app's callback roles, selected by [a], over its target [b] (the push
 * manager opens URLs from the application it holds there).
 */
class g_2(@JvmField val a: Int, @JvmField val b: Any?)
