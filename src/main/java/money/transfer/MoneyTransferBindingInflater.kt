/*
 * Inflates the money transfer layout and builds its binding, throwing when a required child is
 * absent. Nine ids are checked in a fixed order inside a run block. The toolbar and loading view
 * only have to exist, while the root and the other seven views are passed into the binding.
 */
package money.transfer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import app.ui.binding2.FragmentMoneyTransferBinding
import com.norrivia.user.R
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaLoadingView
import com.norrivia.common.view.NorriviaValueItemView

/**
 * Inflates the money transfer layout and collects its required views.
 */
object MoneyTransferBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoneyTransferBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMoneyTransferBinding {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so it can be cast to RelativeLayout below; attaching is then done by hand.
        val rootView = inflater.inflate(R.layout.fragment_money_transfer, parent, false)
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here, before any child is
            // checked.
            parent!!.addView(rootView)
        }
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.toolbar
        // A null result from c_2.E leaves the block early while missingId still holds the id being
        // checked. Success returns from invoke inside the block, so the throw below is reached
        // only on a miss.
        run {
            // toolbar
            c_2.E(rootView, missingId) as NorriviaAppBarToolbar? ?: return@run
            // balanceTimer
            missingId = R.id.balanceTimer
            val balanceTimer = c_2.E(rootView, missingId) as NorriviaValueItemView? ?: return@run
            // kycWarningLabel
            missingId = R.id.kycWarningLabel
            val kycWarningLabel = c_2.E(rootView, missingId) as TextView? ?: return@run
            // loadingView
            missingId = R.id.loadingView
            c_2.E(rootView, missingId) as NorriviaLoadingView? ?: return@run
            // loadingViewContainer
            missingId = R.id.loadingViewContainer
            val loadingViewContainer = c_2.E(rootView, missingId) as FrameLayout? ?: return@run
            // scrollView
            missingId = R.id.scrollView
            val scrollView = c_2.E(rootView, missingId) as ScrollView? ?: return@run
            // title
            missingId = R.id.title
            val title = c_2.E(rootView, missingId) as TextView? ?: return@run
            // transferFeeInfoContainer
            missingId = R.id.transferFeeInfoContainer
            val transferFeeInfoContainer = c_2.E(rootView, missingId) as FrameLayout? ?: return@run
            // transferTypesContainer
            missingId = R.id.transferTypesContainer
            val transferTypesContainer = c_2.E(rootView, missingId) as LinearLayout? ?: return@run
            // The root must be a RelativeLayout; any other root fails here with ClassCastException
            // rather than the missing-view message.
            return FragmentMoneyTransferBinding(
                rootView as RelativeLayout,
                balanceTimer,
                kycWarningLabel,
                loadingViewContainer,
                scrollView,
                title,
                transferFeeInfoContainer,
                transferTypesContainer
            )
        }
        // For example, a missing scrollView leaves missingId at R.id.scrollView, and the message
        // names that resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
