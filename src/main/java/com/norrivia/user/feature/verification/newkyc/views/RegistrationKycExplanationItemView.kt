/*
 * Shows one KYC explanation row by inflating an icon-and-text layout into this RelativeLayout and
 * filling its title, description and icon from the ui state passed to setUiState.
 */
package com.norrivia.user.feature.verification.newkyc.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.ui.binding2.IconTextBinding
import views.setTextOrGone
import registration.kyc.RegKycExplanationItemUiState

class RegistrationKycExplanationItemView(
	context: Context,
	attrs: AttributeSet?,
) : RelativeLayout(
	context,
	attrs,
	0,
) {

	val binding = IconTextBinding.inflate(
		LayoutInflater.from(context),
		this
	)

	fun setUiState(uiState: RegKycExplanationItemUiState) {
		with(binding) {
			// Only the title goes through setTextOrGone; the description and icon are set
			// directly.
			titleView.setTextOrGone(uiState.title)
			subtitleView.text = uiState.description
			iconView.setImageResource(uiState.iconResId)
		}
	}
}
