/*
 * Toggles the search field's focus when posted. Task id 0 makes the edit text unfocusable and
 * reports collapse by invoking the expand-change listener with false. Any other id makes it
 * focusable in touch mode, focuses it and opens the soft keyboard.
 */
package com.norrivia.common.view

import android.view.View
import android.view.inputmethod.InputMethodManager

class SearchFocusRunnable(searchView: NorriviaSearchView, taskId: Int) : Runnable {
    val taskId: Int
    val searchView: NorriviaSearchView

    init {
        this.searchView = searchView
        this.taskId = taskId
    }

    override fun run() {
        when (this.taskId) {
            0 -> {
                val view: View? = this.searchView.editText
                if (view != null) {
                    view.setFocusable(false)
                }
                val onSearchExpandChangeListener = this.searchView.onSearchExpandChangeListener
                if (onSearchExpandChangeListener != null) {
                    onSearchExpandChangeListener.invoke(false)
                }
                return
            }

            else -> {
                // Without an edit text there is nothing to focus, so the keyboard request is
                // skipped as well.
                val view: View = this.searchView.editText ?: return
                view.setFocusable(true)
                view.setFocusableInTouchMode(true)
                view.requestFocus()
                val systemService: Any? = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 0)
            }
        }
    }
}
