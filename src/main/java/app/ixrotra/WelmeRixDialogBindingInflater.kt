/*
 * Builds a FragmentWelmeRixDialogBinding from a LayoutInflater, an optional parent and an attach
 * flag. The layout is inflated unattached and added to the parent only when the flag is set.
 * Eleven child ids are then looked up through c_2.E one by one, and the two divider views are
 * wrapped in RootViewBinding. If any lookup yields null, the chain falls through to a
 * NullPointerException that names the missing id's resource, with i recording which id was being
 * looked up.
 */
package app.ixrotra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import functions.TriFunction
import app.ui.binding2.RootViewBinding
import app.ui.binding3.FragmentWelmeRixDialogBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaLoadingView
import com.norrivia.core.fragment.dialog.DialogHeaderView

class WelmeRixDialogBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentWelmeRixDialogBinding> {
    /**
     * p0 inflates, p1 is the parent and p2 says whether to attach; p2 true with a null p1 throws
     * NullPointerException at the !! below.
     */
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentWelmeRixDialogBinding {
        val inflate = p0.inflate(2131558573, p1, false)
        // Attaching happens before the lookups, so if one of them fails, the view has already been
        // added to p1.
        if (p2) {
            p1!!.addView(inflate)
        }
        // i is set just before each lookup, so when the chain stops it holds the failing id: if
        // the lookup for titleLabelView returns null, i is still 2131363312 and that id's resource
        // name goes into the message.
        var i = 2131362080
        // A non-null result of the wrong view type fails here with ClassCastException instead of
        // the NullPointerException below.
        val bottomTextLabelView = c_2.E(inflate, 2131362080) as TextView?
        if (bottomTextLabelView != null) {
            i = 2131362435
            val firstOptionDividerView: View? = c_2.E(inflate, 2131362435)
            if (firstOptionDividerView != null) {
                val firstOptionDivider = RootViewBinding(firstOptionDividerView, 1)
                i = 2131362436
                val firstOptionLabelView = c_2.E(inflate, 2131362436) as TextView?
                if (firstOptionLabelView != null) {
                    i = 2131362548
                    val dialogHeaderView = c_2.E(inflate, 2131362548) as DialogHeaderView?
                    if (dialogHeaderView != null) {
                        i = 2131362559
                        val highlightedTextLabelView = c_2.E(inflate, 2131362559) as TextView?
                        if (highlightedTextLabelView != null) {
                            i = 2131362735
                            val loadingView = c_2.E(inflate, 2131362735) as NorriviaLoadingView?
                            if (loadingView != null) {
                                i = 2131363102
                                val secondOptionDividerView: View? = c_2.E(inflate, 2131363102)
                                if (secondOptionDividerView != null) {
                                    val secondOptionDivider = RootViewBinding(secondOptionDividerView, 1)
                                    i = 2131363103
                                    val secondOptionLabelView = c_2.E(inflate, 2131363103) as TextView?
                                    if (secondOptionLabelView != null) {
                                        i = 2131363296
                                        val thirdOptionLabelView = c_2.E(inflate, 2131363296) as TextView?
                                        if (thirdOptionLabelView != null) {
                                            i = 2131363312
                                            val titleLabelView = c_2.E(inflate, 2131363312) as TextView?
                                            if (titleLabelView != null) {
                                                i = 2131363326
                                                val topTextLabelView = c_2.E(inflate, 2131363326) as TextView?
                                                if (topTextLabelView != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // root must be a LinearLayout, or this cast throws.
                                                    return FragmentWelmeRixDialogBinding(
                                                        inflate as LinearLayout,
                                                        bottomTextLabelView,
                                                        firstOptionDivider,
                                                        firstOptionLabelView,
                                                        dialogHeaderView,
                                                        highlightedTextLabelView,
                                                        loadingView,
                                                        secondOptionDivider,
                                                        secondOptionLabelView,
                                                        thirdOptionLabelView,
                                                        titleLabelView,
                                                        topTextLabelView,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if i has no resource name, and that
        // exception would replace the NullPointerException.
        val resourceName = inflate.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * One shared instance is passed to WelmeRixDialogFragment's base class constructor; the class
     * stores none of its constructor arguments, so each call depends only on its own arguments.
     */
    companion object {
        @JvmField
        val inflater =
            WelmeRixDialogBindingInflater(
                3,
                FragmentWelmeRixDialogBinding::class.java,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrivia/user/feature_bonus/databinding/FragmentWelmeRixDialogBinding;",
                0,
            )
    }
}
