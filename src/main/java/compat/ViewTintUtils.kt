/*
 * Applies tint lists through the androidx compat helpers, either to a text view's compound
 * drawables or to an image view's image. Three of the four methods set the same compound-drawable
 * tint and differ only in name.
 */
package compat

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat

object ViewTintUtils {

    /** Tints the compound drawables of the text view. */
    @JvmStatic
    fun setDrawableTint(textView: TextView, tint: ColorStateList?) {
        // A null tint clears the compound drawables' tint.
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }

    @JvmStatic
    fun setCompoundDrawableTintList(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }

    @JvmStatic
    fun setIconTintList(imageView: ImageView, tint: ColorStateList?) {
        // A null tint removes the image's tint.
        ImageViewCompat.setImageTintList(imageView, tint)
    }

    /** Tints the compound icons of the text view. */
    @JvmStatic
    fun setIconTintList(textView: TextView, tint: ColorStateList?) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    }
}
