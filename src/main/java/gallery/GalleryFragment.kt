package gallery

import bottomnotification.NotificationBanner
import coil.load
import com.norrivia.casino.feature.databinding.FragmentGalleryBinding
import app.mappers.BaseRxFragment
import app.effect.RxInteractorViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The casino bottom notification (CasinoDialogScreenType.NAPOLEON_BOTTOM_NOTIFICATION): the club wheel or daily spin
 * banner its view model builds from the args' type; the action button closes it.
 */
class GalleryFragment : BaseRxFragment<FragmentGalleryBinding, NotificationBanner>(FragmentGalleryBinding::inflate) {

    override val viewModel: GalleryViewModel by viewModel { parametersOf(this) }

    override fun createViewModel(): RxInteractorViewModel<*> = viewModel

    override fun FragmentGalleryBinding.onBindingCreated() {
        actionButton.setOnClickListener { navigateBack() }
    }

    override fun FragmentGalleryBinding.onRenderState(state: NotificationBanner) {
        imageView.load(state.imageUrl)
        titleView.text = state.title
        descriptionView.text = state.description
        actionButton.text = state.action
    }
}
