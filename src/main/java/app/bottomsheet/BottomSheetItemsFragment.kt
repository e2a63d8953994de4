/*
 * Builds a bottom sheet with one TextView row per entry in menuItems and passes a tapped entry to
 * action. menuItems is read only when the view is created, so it must be set before the sheet is
 * shown. action is read again on each tap, so it can be set or replaced later.
 */
package app.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.R
import app.common.util.CommonUtils
import app.ui3.UiHelpers
import bottomsheet.BaseBottomSheetFragment
import com.norrivia.core.fragment.dialog.bottomsheet.model.BottomSheetDialogItem
import views.applyScaling

class BottomSheetItemsFragment : BaseBottomSheetFragment() {
    /**
     * While this is null, tapping a row does nothing.
     */
    var action: ((BottomSheetDialogItem) -> Unit)? = null
    var menuItems: List<BottomSheetDialogItem> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container; returning it hands it to
        // the fragment machinery.
        val rootView = inflater.inflate(R.layout.fragment_bottom_sheet_items_layout, container, false) as ViewGroup
        menuItems.forEach { item ->
            val view = inflater.inflate(R.layout.item_bottom_sheet_menu, rootView, false).also { v ->
                val textView = v as TextView
                applyScaling(textView)

                // A content description is set only when the item has a testId.
                item.testId?.let { CommonUtils.setContentDescriptionText(textView, it) }

                textView.text = item.label
                // Puts the item's icon in the start slot, or clears that slot when iconRes is
                // null, and passes the view's existing drawables at positions 1 to 3 back
                // unchanged.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    item.iconRes?.let { UiHelpers.resolveDrawableAttr(textView.context, it) },
                    textView.compoundDrawables[1],
                    textView.compoundDrawables[2],
                    textView.compoundDrawables[3]
                )
                textView.setOnClickListener {
                    action?.invoke(item)
                }
            }
            // Rows are added in list order, so the sheet shows items in the same order as
            // menuItems.
            rootView.addView(view)
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
