/*
 * Screen where the user takes or picks a photo for identity verification and uploads it. The
 * presenter is resolved lazily from the fragment's Koin scope on first access, and most methods
 * read its state handler for isUploading and imagePath. Button taps go to
 * IdentityVerificationClickListener, and each new PhotoUploadState is rendered in onBindState.
 */
package app.dispatch7

import android.net.Uri
import androidx.core.view.isVisible
import com.norrivia.user.feature.verification.identity.model.IdentityVerificationState
import databinding.FragmentIdentityVerificationBinding
import app.imagepicker.BaseImagePickerFragment
import app.imagepicker.BitmapCache
import app.imagepicker.ImagePickerLabels
import app.navigation4.FragmentCallbacks
import app.version.dialog.DispatchingFunction
import photo.upload.PhotoUploadState
import java.io.File

class IdentityVerificationFragment : BaseImagePickerFragment<FragmentIdentityVerificationBinding>(
    FragmentIdentityVerificationInflater
), BitmapCache {
    
    /**
     * Resolver code 0 fetches IdentityVerificationPresenter from the fragment's scope; lazy caches
     * it, so every later access returns the same instance.
     */
    val viewModel: Lazy<Any?> = lazy(
        LazyViewModelResolver(this, 0)
    )
    
    /**
     * The JvmName keeps this getter from clashing with the getPresenter() override, which would
     * otherwise share its JVM signature.
     */
    @get:JvmName("getPresenterValue")
    val presenter: FragmentCallbacks?
        get() = viewModel.value as IdentityVerificationPresenter
    override fun getPresenter(): FragmentCallbacks = presenter!!
    
    override fun onPrepareContent() {
        val stateHandler = (viewModel.value as IdentityVerificationPresenter).stateHandler
        val currentState = stateHandler.getUiState() as IdentityVerificationState
        // The state is updated only when the screen is idle with a picked image, the same
        // condition the upload button checks.
        if (!currentState.isUploading && currentState.imagePath != null) {
            stateHandler.updateState(DispatchingFunction(10))
        }
    }
    
    override fun FragmentIdentityVerificationBinding.onBindingCreated() {
        takeButton.setOnClickListener(IdentityVerificationClickListener(this@IdentityVerificationFragment, 0))
        uploadButton.setOnClickListener(IdentityVerificationClickListener(this@IdentityVerificationFragment, 1))
    }
    
    override fun FragmentIdentityVerificationBinding.onBindState(state: ImagePickerLabels) {
        val uiState = state as PhotoUploadState
        
        setupToolbar(uiState.title)
        
        with(this) {
            description.text = uiState.description
            takeDescription.text = uiState.takeDescription
            takeButton.setText(uiState.takeButtonLabel)
            uploadButton.apply {
                setText(uiState.uploadButtonLabel)
                setLoading(uiState.removable)
            }
            // Setting isVisible to false hides the container with GONE, so it takes no layout
            // space when the camera is disabled.
            identityVerificationContainer.isVisible = uiState.cameraEnabled
            // A null imageUrl leaves whatever image is already shown in place.
            uiState.imageUrl?.let { imagePath ->
                image.setImageURI(Uri.fromFile(File(imagePath)))
            }
        }
    }
    
    override fun hasBackNavigation(): Boolean {
        val viewModel = viewModel.value as IdentityVerificationPresenter
        // Once an upload has succeeded this returns false; otherwise it is true when an image is
        // picked or an upload is running, and false on a fresh screen.
        if (viewModel.canNavigateNext) return false
        
        val uiState = viewModel.stateHandler.getUiState() as IdentityVerificationState
        return uiState.imagePath != null || uiState.isUploading
    }
}
