/*
 * Renders each ScreenState into the promo binding: header texts, store buttons, device image,
 * description texts and four feature rows. The view model is built lazily through
 * ViewModelSupplier the first time viewModelLazy is read. createViewModel and both click listeners
 * cast it to StorePresenter, so they share one instance. Rendering casts the binding and state to
 * their concrete types, so the inflater and the state producer must supply exactly those.
 */
package app.mibetra

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.navigation4.UiState
import app.effect.RxInteractorViewModel
import app.mappers.BaseRxFragment
import app.notifications.FragmentProvider
import app.notifications.ViewModelSupplier
import app.ui.binding2.RadioRowBinding
import app.ui.handlers.ImageLoading
import app.ixrotra.ScopeProvider
import databinding.FragmentSportPromoBinding
import mibetra.MibeTraFeatureUiState

class MibeTraFragment : BaseRxFragment<ViewBinding, UiState>(MibeTraBindingInflater.INFLATE) {
	val viewModelLazy: Lazy<Any?>

	init {
		val scopeProvider = ScopeProvider(this, 27)
		val fragmentProvider = FragmentProvider(this, 16)
		// NONE mode means no locking, so the lazy value must only be read from one thread at a
		// time.
		viewModelLazy = lazy(
			LazyThreadSafetyMode.NONE,
			ViewModelSupplier(this, fragmentProvider, scopeProvider, 15))
	}

	override fun ViewBinding.onRenderState(uiState: UiState) {
		val binding = this as FragmentSportPromoBinding
		// Throws ClassCastException if a different UiState is rendered.
		val state = uiState as ScreenState
		setupToolbar()

		with(binding.headerLayout) {
			// title
			titleText.text = state.headerUiState.titleText
			// subtitle
			subtitleText.text = state.headerUiState.subtitleText
			// store
			playStoreButtonView.setOnClickListener {
				(viewModelLazy.value as StorePresenter).handleAction(OpenStoreAction)
			}
			// The listener is attached on every render, but the button is shown only when the flag
			// is true.
			playStoreButtonView.isVisible = state.headerUiState.isAvailableOnGooglePlayStore
			landerButton.setTextAndVisibility(state.headerUiState.landerButtonLabel)
			landerButton.setOnClickListener {
				(viewModelLazy.value as StorePresenter).handleAction(OpenStoreAction)
			}
			// device image
			ImageLoading.loadImageSimple(state.headerUiState.deviceImageUrl, placeholderImageView)
			// under store button text
			underStoreButtonText.text = state.headerUiState.underStoreButtonText
		}

		with(binding.descriptionLayout) {
			// description text
			firstText.text = state.descriptionUiState.descriptionText
			// "Super features" text
			secondText.text = state.descriptionUiState.superFeaturesText
		}

		// Rows are rotated against the state numbering: row 1 shows features4UiState, and rows 2
		// to 4 show features1 to features3.
		binding.featureLayout1.apply {
			bindFeature(state.features4UiState)
		}
		binding.featureLayout2.apply {
			bindFeature(state.features1UiState)
		}
		binding.featureLayout3.apply {
			bindFeature(state.features2UiState)
		}
		binding.featureLayout4.apply {
			bindFeature(state.features3UiState)
		}
	}

	/**
	 * Both casts throw if the row's views are not an ImageView and a TextView.
	 */
	fun RadioRowBinding.bindFeature(uiState: MibeTraFeatureUiState) {
		ImageLoading.loadImageSimple(uiState.imageUrl, radioView as ImageView)
		(textView as TextView).text = uiState.text
	}

	/**
	 * Returns the same lazy instance the click listeners use.
	 */
	override fun createViewModel(): RxInteractorViewModel<*> = viewModelLazy.value as StorePresenter
}
