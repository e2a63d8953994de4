package runnable

/** The layout-time view runnable under the name the main activity's insets listener imports. */
typealias ViewRunnable = common.ui.ViewRunnable
