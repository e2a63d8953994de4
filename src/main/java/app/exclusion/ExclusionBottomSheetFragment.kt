/*
 * Builds a bottom sheet from its parcelable arguments: a title, then one inflated row per item
 * with a label, an optional check icon and an optional subtitle, each row dispatching its item
 * when clicked. Once the view exists, the dialog gets a show listener that sizes the sheet to its
 * content.
 */
package app.exclusion

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.util.CommonUtils
import app.clicklisteners.DispatchingClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrivia.user.feature.peltetro.exclusion.models.ExclusionBottomSheetArgsData

class ExclusionBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is cast to LinearLayout and is also the parent passed when inflating each row.
        val view = LayoutInflater.from(context).inflate(
            2131558494,
            container,
            false
        ) as LinearLayout
        val fragmentArgs = arguments
        if (fragmentArgs != null) {
            val argsData = fragmentArgs.getParcelable<Parcelable>("args_data")
            if (argsData != null) {
                argsData as ExclusionBottomSheetArgsData
                (view.findViewById<View>(2131363314) as TextView).text =
                    (argsData.title)
                (view.findViewById<View>(2131362958) as ViewGroup).removeAllViews()
                for (rowItem in argsData.rows) {
                    val rowView = LayoutInflater.from(view.context).inflate(2131558620, view, false)
                    val textView = rowView.findViewById<TextView>(2131363314)!!
                    textView.text = (rowItem.text)
                    textView.setTextColor(CommonUtils.resolveColorAttr(rowView, rowItem.colorAttr))
                    val imageView = rowView.findViewById<ImageView>(2131362153)!!
                    val selected = rowItem.selected
                    // The icon is shown only for the selected row, and it and the label share the
                    // row's resolved colour.
                    imageView.visibility = if (!selected) View.GONE else 0
                    imageView.setColorFilter(CommonUtils.resolveColorAttr(rowView, rowItem.colorAttr), PorterDuff.Mode.SRC_IN)
                    val subtitle = rowView.findViewById<TextView>(2131363209)!!
                    val rowSubtitle = rowItem.subtitle
                    // A null subtitle hides the view with GONE instead of showing empty text.
                    subtitle.visibility = if (rowSubtitle != null) 0 else 8
                    subtitle.setText(rowSubtitle)
                    rowView.setOnClickListener(DispatchingClickListener(this, 12, rowItem))
                    (view.findViewById<View>(2131362958) as ViewGroup).addView(rowView)
                }
                return view
            }
        }
        // Reached when the arguments or their args_data parcelable are absent; a parcelable of
        // another type fails at the cast instead.
        throw IllegalStateException("Fragment args missing.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener(BottomSheetOnShowListener())
    }
}
