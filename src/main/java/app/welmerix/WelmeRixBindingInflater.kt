/*
 * Inflates the fragment_welcome_bonus layout and builds a FragmentWelmeRixBinding from its views,
 * checking each required id first. Each c_2.E result is cast to a nullable view type, and a null
 * throws NullPointerException naming the id's resource, so a layout that lacks a view fails at
 * inflation. Views under bonusClosedContainer are taken from that container and grouped in a
 * nested MultiFieldBinding.
 */
package app.welmerix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.ui.binding2.MultiFieldBinding
import com.bumptech.glide.c_2
import com.google.android.material.tabs.TabLayout
import com.norrivia.common.view.NorriviaLoadingContainer
import com.norrivia.ds.component.button.DsButtonView
import com.norrivia.user.feature_bonus.databinding.FragmentWelmeRixBinding

object WelmeRixBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWelmeRixBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentWelmeRixBinding {
        // Inflated with attachToRoot false so the new view itself is returned; it is added to p2
        // by hand only when p3 is true.
        val root = p1.inflate(R.layout.fragment_welcome_bonus, p2, false)
        if (p3) {
            // With p3 true, p2 must be non-null, or !! throws NullPointerException before any view
            // is checked.
            p2!!.addView(root)
        }
        // Checks run top to bottom, so only the first missing view is reported; a non-null view of
        // another class throws ClassCastException instead of reaching the elvis.
        val tabLayout = c_2.E(root, R.id.bonusTabLayout) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bonusTabLayout)}")
        val viewPager = c_2.E(root, R.id.bonusViewPager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bonusViewPager)}")
        // Views that must exist but are not kept in the binding
        c_2.E(root, R.id.bonusHeader) as Space?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bonusHeader)}")
        c_2.E(root, R.id.bonusProgress) as NorriviaLoadingContainer?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bonusProgress)}")
        // This topUpButtonContainer comes from root, while topUpButtonContainer2 below comes from
        // bonusClosed.
        val topUp = c_2.E(root, R.id.topUpButtonContainer) as DsButtonView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.topUpButtonContainer)}")
        // Cast only to View here; the binding later casts it to ConstraintLayout, so its real
        // class must be one.
        val bonusClosed = c_2.E(root, R.id.bonusClosedContainer) as View?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bonusClosedContainer)}")
        // From here c_2.E is given bonusClosed instead of root, and error messages take their
        // resources from it.
        val icon = c_2.E(bonusClosed, R.id.bonusClosedImage) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.bonusClosedImage)}")
        val title = c_2.E(bonusClosed, R.id.bonusClosedTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.bonusClosedTitle)}")
        val topUpAction = c_2.E(bonusClosed, R.id.topUpButtonContainer2) as DsButtonView?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.topUpButtonContainer2)}")
        val info = c_2.E(bonusClosed, R.id.bonusClosedInfo) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.bonusClosedInfo)}")
        // Not stored, yet a missing divider still aborts inflation.
        c_2.E(bonusClosed, R.id.bonusClosedDivider) as View?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.bonusClosedDivider)}")
        val licenceHeader = c_2.E(bonusClosed, R.id.licenceHeader) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${bonusClosed.resources.getResourceName(R.id.licenceHeader)}")
        // root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentWelmeRixBinding(
            root as ConstraintLayout,
            tabLayout,
            viewPager,
            topUp,
            MultiFieldBinding(bonusClosed as ConstraintLayout, icon, title, topUpAction, info, licenceHeader)
        )
    }
}
