/*
 * Creates an ItemPickerBinding for the item_picker layout, either from a fresh inflation or from
 * an already inflated view. invoke inflates, optionally attaches the view to the parent, and
 * always ends in rebind. rebind resolves the five required children in order and stops at the
 * first null by throwing through missingId. When all five are found, it wraps the root together
 * with them.
 */
package picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.c_2
import com.norrivia.common.view.flag.RemoteFlagView
import com.norrivia.user.feature_account.R
import com.norrivia.user.feature_account.databinding.ItemPickerBinding

object ItemPickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemPickerBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): ItemPickerBinding {
    // Inflating with attach set to false returns the layout root rather than the parent, and that
    // root is what rebind needs.
    val view = inflater.inflate(R.layout.item_picker, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent!!.addView(view)
    }
    return rebind(view)
  }

/**
 * rebind also serves views that were inflated elsewhere, so it checks every id again instead of
 * trusting the layout.
 */
fun rebind(view: View): ItemPickerBinding {
    
    val imageViewCheckmark = c_2.E(
    view,
    R.id.imageViewCheckmark
  ) as ImageView? ?: return missingId(view, R.id.imageViewCheckmark)
    
    val imageViewFlag = c_2.E(
    view,
    R.id.imageViewFlag
  ) as RemoteFlagView? ?: return missingId(view, R.id.imageViewFlag)
    
    val textViewCode = c_2.E(
    view,
    R.id.textViewCode
  ) as TextView? ?: return missingId(view, R.id.textViewCode)
    
    val textViewCountryName = c_2.E(
    view,
    R.id.textViewCountryName
  ) as TextView? ?: return missingId(view, R.id.textViewCountryName)
    
    val textViewPhoneCode = c_2.E(
    view,
    R.id.textViewPhoneCode
  ) as TextView? ?: return missingId(view, R.id.textViewPhoneCode)
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return ItemPickerBinding(
        (view as LinearLayout),imageViewCheckmark,imageViewFlag,textViewCode,textViewCountryName,textViewPhoneCode)
  }

  // Fails the same way as generated view bindings do for a missing child view
  private fun missingId(view: View, id: Int): Nothing {
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
