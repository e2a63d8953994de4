/*
 * An appcompat SearchView that restyles its inner query field and search icon, listens to its own
 * query text and pushes every change into an EventSubject. Expanding and collapsing each call the
 * superclass first and then post a SearchFocusRunnable 300 ms later, each with a different int
 * argument. Only expanding invokes the expand callback.
 */
package com.norrivia.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import annotations.CustomView
import kotlin.Unit
import events.EventSubject
import search.QueryTextListener
import styleable.Styleables
import views.tintEditTextCursor

@CustomView
class NorriviaSearchView : SearchView, QueryTextListener {
    /**
     * Invoked with true on expand; the collapse path does not call it.
     */
    private var expandChangeListener: ((Boolean) -> Unit)? = null

    private val eventSubject: EventSubject = EventSubject()

    /**
     * Property initializers run after the SearchView super constructor has built its layout, so
     * the id lookup can find the inner field; it is null if absent.
     */
    val editText: EditText? = findViewById(R.id.search_src_text)

    var onSearchExpandChangeListener: ((expand: Boolean) -> Unit)?
        get() = expandChangeListener
        set(value) {
            this.expandChangeListener = value
        }

    /** The query text, again on each change. */
    val querySubject: EventSubject
        get() = eventSubject

    var hint: CharSequence?
        get() = queryHint
        set(value) {
            this.queryHint = value
        }

    var text: CharSequence?
        get() = editText?.text
        set(value) { editText?.setText(value) }

    @SuppressLint("PrivateResource")
    constructor(context: Context) : super(context, null, 0) {
        val editText = editText
        editText?.setFocusable(false)
        // Clears the horizontal padding and keeps the vertical padding.
        editText?.setPadding(0, editText.paddingTop, 0, editText.paddingBottom)

        // attrs is null, so only DefaultSearchViewStyle supplies these values.
        val typedArray = context.theme.obtainStyledAttributes(null, Styleables.NorriviaSearchView, 0, R.style.DefaultSearchViewStyle)
        val textColor = typedArray.getColor(1, Color.MAGENTA)
        val hintColor = typedArray.getColor(2, Color.MAGENTA)
        // Read as a pixel dimension and applied below in px.
        val searchTextAppearance = typedArray.getDimensionPixelOffset(0, 0)

        if (editText != null) {
            editText.setTextColor(textColor)
            editText.tintEditTextCursor(textColor)

            editText.setHintTextColor(hintColor)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchTextAppearance.toFloat())
        }

        // The view registers itself as the query text listener, so onQueryTextChange below
        // receives every change.
        super.setOnQueryTextListener(this)

        val searchIcon = findViewById<View>(R.id.search_mag_icon)
        if (searchIcon != null) {
            // Only margin layout params get the start margin; others are set back unchanged
            searchIcon.layoutParams = (searchIcon.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.apply { marginStart = 0 }
                ?: searchIcon.layoutParams
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null query is sent as an empty string, so subscribers never receive null.
        eventSubject.onNext(newText.orEmpty())
        // Returning true marks the change as handled by this listener.
        return true
    }

    override fun onActionViewExpanded() {
        // SearchView saves the ime options, clears the text and expands only on the first call.
        super.onActionViewExpanded()

        expandChangeListener?.invoke(true)

        // The focus runnable is posted 300 ms after the expand and after the callback has run.
        postDelayed(SearchFocusRunnable(this, 1), 300L)
    }

    override fun onActionViewCollapsed() {
        // SearchView clears the text and focus, collapses and restores the saved ime options.
        super.onActionViewCollapsed()

        postDelayed(SearchFocusRunnable(this, 0), 300L)
    }
}
