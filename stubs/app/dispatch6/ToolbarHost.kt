// Stand-in for appcompat's ToolbarActionBar (its window callback is package-private in appcompat 1.6.1): the
// window callback a toolbar's menu clicks go to.
package app.dispatch6

import android.view.Window

class ToolbarHost(val windowCallback: Window.Callback)
