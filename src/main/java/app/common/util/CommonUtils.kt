package app.common.util

import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import theme.resolveColorAttr as themeColorAttr

/** View helpers the screens call in static form (the same helpers ct.CommonUtils holds as extensions). */
object CommonUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun makeVisible(view: View) = show(view)

    @JvmStatic
    fun makeGone(view: View) = hide(view)

    /** Sets the text that UI tests and accessibility find the view by. */
    @JvmStatic
    fun setContentDescriptionText(view: View, tag: String) {
        view.contentDescription = tag
    }

    @JvmStatic
    fun setAccessibilityTag(view: View, tag: String) = setContentDescriptionText(view, tag)

    @JvmStatic
    fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Runs [action] once, at the view's next global layout. */
    @JvmStatic
    fun onGlobalLayout(view: View, action: (View) -> Any?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(view)
            }
        })
    }

    /**
     * Rounds the view's outline by [radius] px and clips its children to it; the outline provider
     * alone shapes shadows but does not clip.
     */
    @JvmStatic
    fun setClipOutlineRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        view.clipToOutline = true
    }

    /** The color the theme attribute [attr] resolves to in the view's theme. */
    @JvmStatic
    fun resolveColorAttr(view: View, attr: Int): Int = view.context.themeColorAttr(attr)

    @JvmStatic
    fun resolveColor(view: View, attr: Int): Int = resolveColorAttr(view, attr)

    @JvmStatic
    fun getThemeColor(view: View, attr: Int): Int = resolveColorAttr(view, attr)

    @JvmStatic
    fun color(view: View, attr: Int): Int = resolveColorAttr(view, attr)

    @JvmStatic
    fun toDoubleOrZero(value: Number?): Double = value?.toDouble() ?: 0.0

    /** Hides the soft keyboard shown for the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
