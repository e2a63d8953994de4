/*
 * Displays the store lander screen. Each ScreenState from RalteToViewModel fills its texts, image
 * and two store buttons, and both buttons send the same action back to the view model.
 */
package ralteto

import android.view.View
import app.mappers.BaseRxFragment
import base.showMessage
import com.norrivia.games.databinding.FragmentRalteToBinding
import image.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Renders each ScreenState from RalteToViewModel into the binding.
 */
internal class RalteToFragment :
	BaseRxFragment<FragmentRalteToBinding, ScreenState>(RalteToBindingInflater) {

	private val ralteToViewModel: RalteToViewModel by viewModel()

	override fun getContract() = delegate

	/**
	 * getContract returns the same instance that createViewModel returns.
	 */
	private val delegate: RalteToScreenContract by lazy { ralteToViewModel }

	override fun createViewModel() = ralteToViewModel

	override fun FragmentRalteToBinding.onRenderState(state: ScreenState): Unit = when (state) {
		is ScreenState -> {
			state.uiState.let { uiState ->
				showMessage(uiState.toolbarTitleText)

				titleText.text = uiState.titleText
				subtitleText.text = uiState.subtitleText

				playStoreButtonView.run {
					visibility = if (uiState.isAvailableOnGooglePlayStore) View.VISIBLE else View.GONE
					// Listeners are set again on every render, and each new one replaces the
					// previous listener.
					setOnClickListener {
						openPlayStore()
					}
				}

				button.run {
					setTextAndVisibility(uiState.landerButtonLabel)
					setOnClickListener {
						openPlayStore()
					}
				}

				underButtonText.text = uiState.underButtonText

				loadImage(uiState.imageUrl, placeholderImageView)
			}
		}
	}

	// Both store taps go to the view model, which opens the sport app's store page.
	private fun openPlayStore() {
		ralteToViewModel.handleAction(RalteToActionData())
	}
}
