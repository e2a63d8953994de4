/*
 * Inflates the promo screen layout and builds a FragmentSportPromoBinding from it. Each child view
 * is looked up by id and cast to the widget type it must have. The description, four feature rows
 * and header are bound first, then handed to the top-level binding. A missing id stops inflation
 * with a NullPointerException that names the resource, and a wrong widget type throws
 * ClassCastException.
 */
package app.mibetra

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.LinearTwoTextBinding
import app.ui.binding2.RadioRowBinding
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaAppBarToolbar
import com.norrivia.common.view.NorriviaSubmitButton
import databinding.FragmentSportPromoBinding
import databinding.HeaderLayoutBinding
import functions.TriFunction

/**
 * Implements TriFunction so it can be passed as the binding factory, taking the inflater, an
 * optional parent and the attach flag.
 */
class MibeTraBindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentSportPromoBinding> {
	override fun invoke(
		viewLayoutInflater: LayoutInflater,
		viewGroup: ViewGroup?,
		attachToRoot: Boolean,
	): FragmentSportPromoBinding {
		// Inflating with attach set to false always returns the inflated root, so the later cast
		// to LinearLayout applies to the layout root and not to the parent.
		val view: View = viewLayoutInflater.inflate(2131558559, viewGroup, false)
		// When attachToRoot is true, viewGroup must be non-null, or the !! throws.
		if (attachToRoot) viewGroup!!.addView(view)

		// Only checked for presence
		view.requireChildView(2131361939) as NorriviaAppBarToolbar

		val descriptionView = view.requireChildView(2131362290)
		// These lookups search only within descriptionView's subtree, not the whole layout.
		val descriptionFirstText = descriptionView.requireChildView(2131362295) as TextView
		val descriptionSecondText = descriptionView.requireChildView(2131363220) as TextView
		val descriptionLayout =
			LinearTwoTextBinding(descriptionView as LinearLayout, descriptionFirstText, descriptionSecondText, 1)

		// The order of these four ids fixes which on-screen row becomes featureLayout1 to
		// featureLayout4.
		val featureLayout1 = RadioRowBinding.bindImageRow(view.requireChildView(2131362412))
		val featureLayout2 = RadioRowBinding.bindImageRow(view.requireChildView(2131362413))
		val featureLayout3 = RadioRowBinding.bindImageRow(view.requireChildView(2131362414))
		val featureLayout4 = RadioRowBinding.bindImageRow(view.requireChildView(2131362415))

		val headerView = view.requireChildView(2131362537)
		// Only checked for presence
		headerView.requireChildView(2131361959)
		headerView.requireChildView(2131361961)
		headerView.requireChildView(2131362103) as Barrier
		val landerButton = headerView.requireChildView(2131362705) as NorriviaSubmitButton
		val placeholderImageView = headerView.requireChildView(2131362981) as ImageView
		val playStoreButtonView = headerView.requireChildView(2131362982) as ImageView
		val subtitleText = headerView.requireChildView(2131363208) as TextView
		// Only checked for presence
		headerView.requireChildView(2131363310) as ImageView
		val titleText = headerView.requireChildView(2131363313) as TextView
		val underStoreButtonText = headerView.requireChildView(2131363398) as TextView
		// Only seven of the header's children are passed on; the rest are only checked for
		// presence and type.
		val headerLayout = HeaderLayoutBinding(
			headerView as ConstraintLayout,
			landerButton,
			placeholderImageView,
			playStoreButtonView,
			subtitleText,
			titleText,
			underStoreButtonText,
		)

		return FragmentSportPromoBinding(
			view as LinearLayout,
			descriptionLayout,
			featureLayout1,
			featureLayout2,
			featureLayout3,
			featureLayout4,
			headerLayout,
		)
	}

	// Looks up a child view by id and throws when it is absent
	private fun View.requireChildView(id: Int): View =
		c_2.E(this, id)
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

	companion object {
		// Shared instance that the fragment passes to its base class constructor.
		val INFLATE: MibeTraBindingInflater = MibeTraBindingInflater()
	}
}
