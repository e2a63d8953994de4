/*
 * Screen where the user chooses whether a document image comes from the gallery or the camera,
 * with both clicks handed to the presenter. Setup binds the presenter to this view and starts it,
 * then wires the click listeners and applies theme colours. The translation override fills the
 * three visible texts, and every colour comes from the shared theme object.
 */
package com.sdk.getidlib.ui.features.document_type

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.camera.core.c_2

import com.sdk.getidlib.AppResourceIds
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.setTextColor
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentPickDocumentImageBinding
import com.sdk.getidlib.presentation.features.document_type.PickDocumentImageContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils

class PickDocumentImageFragment : BaseFragment<FragmentPickDocumentImageBinding, PickDocumentImageContract.Presenter>(), PickDocumentImageContract.View {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickDocumentImageBinding =
        FragmentPickDocumentImageBinding::inflate

    /**
     * Resolved on first access, which happens in setup; the non-null assertion throws if the SDK
     * dependency container is not set by then.
     */
    override val presenter: PickDocumentImageContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.pickDocumentImage()
    }

    //MARK: - Lifecycle
    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        // The view is attached before onStart so the presenter can already call back into this
        // fragment from its start logic.
        presenter.apply {
            setView(this@PickDocumentImageFragment)
            onStart()
        }
        setViews()
        setDesign()
    }

    override fun setTranslation() {
        binding.tvPickDocumentImageDescription.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_DESCRIPTION)
        binding.tvPickDocumentFromGallery.text = Localization.translation(TranslationKey.DOCUMENT_SOURCECHOICE_GALLERYOPTION_MOBILE)
        binding.btnPickDocumentFromCamera.text = Localization.translation(TranslationKey.GLOBAL_SHARED_MAKEPHOTO)
    }

    private fun changeAcceptBackground() {
        // The result is tinted with the theme's primary button colour and becomes the camera
        // button's background.
        c_2.q(requireContext(), AppResourceIds.drawable.ic_btn_main_gradient).also {
            it.addTint(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor), true)
            binding.btnPickDocumentFromCamera.background = it
        }
    }

    private fun changeSecondaryBackground(){
        // Uses the same drawable resource as the camera button but tints it with the secondary
        // colour, so the two choices look distinct.
        c_2.q(requireContext(), AppResourceIds.drawable.ic_btn_main_gradient).also {
            it.addTint(ColorUtils.getHex(ThemeInstance.theme.secondaryButtonBackgroundColor), true)
            binding.tvPickDocumentFromGallery.background = it
        }
    }

    private fun setDesign() {
        binding.run {
            tvPickDocumentImageDescription.setTextColor(ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor))
            // Tints the container's existing background, so the layout must give the container a
            // background or this call throws.
            pickDocumentImageContainer.background.setTint(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            // The status icon takes the primary button colour through the translucency helper,
            // drawn with SRC_IN so only the icon's own shape is filled.
            ivPassportStatus.setColorFilter(ColorTransparentUtils.transparentColor80(ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor)), PorterDuff.Mode.SRC_IN)
            tvPickDocumentFromGallery.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryButtonTextColor))
            btnPickDocumentFromCamera.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        }
        changeAcceptBackground()
        changeSecondaryBackground()
    }

    private fun setViews() {
        // Each click only forwards to the presenter, and this fragment keeps no state about the
        // choice.
        binding.tvPickDocumentFromGallery.setOnClickListener { presenter.showDocumentImageLibrary() }
        binding.btnPickDocumentFromCamera.setOnClickListener { presenter.showDocumentImageCamera() }
    }
}
