/*
 * Drives a document-capture screen with three possible sections, selection, camera and success,
 * each shown only while the presenter's state holds its sub-state. Each state emitted by the
 * presenter's store is drawn by onBindState. Taps go back to the presenter through numbered
 * KycDocumentClickListener instances, and the capture menu item dispatches ImageSelectAction. Back
 * presses and content preparation are decided from the current step and camera step. The file and
 * gallery pickers return results through onActivityResult under request codes 2 and 2404, which
 * hand the file to the presenter or load the bitmap. The camera session is created lazily on first
 * use and cleared on every pause.
 */
package app.kyc.document

import app.navigation4.FragmentCallbacks
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import app.camera2.CameraSession
import app.mappers.BaseBindingFragment
import app.navigation4.NavigationHandler
import app.snackbar3.SnackbarInfo
import app.ui.binding2.AccountScreenBinding
import app.ui.handlers.ImageLoading
import app.ui3.UiHelpers
import cache2.SharedObservableCache
import com.norrivia.user.R
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAdditionalType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentAnimationType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentCameraStepType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentSelectionType
import com.norrivia.user.feature.verification.newkyc.document.models.KycDocumentStepType
import com.norrivia.user.navigation.UserDialogScreenType
import filepicker.FileData
import app.freetoplay.FreeToPlayLambda
import filepicker.SUPPORTED_MIME_TYPES
import filepicker.getFileData
import java.io.File
import kycstate.KycDocumentCameraPermission
import org.koin.android.ext.android.get
import permissions.openPermissionsSettings
import viewutils.setHeight
import viewutils.setTextOrGone
import viewutils.setWidth

class KycDocumentFragment : BaseBindingFragment<AccountScreenBinding, KycDocumentCameraPermission>(
    @Suppress("UNCHECKED_CAST")
    (KycDocumentBindingInflater.INFLATER as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> AccountScreenBinding)
), NavigationHandler {

    // The presenter is scoped to this fragment (DependencyModule 10), not in the root scope.
    private val viewModelLazy: Lazy<KycDocumentPresenter> = presenter()

    override fun getPresenter(): FragmentCallbacks = presenter

    val presenter: KycDocumentPresenter by viewModelLazy

    val cameraHelperLazy = lazy { CameraSession(requireContext(), presenter) }

    /**
     * Returns true while loading. On the first camera step it returns true unless the arguments
     * already fix a document type. On any other step it returns true only on the camera step with
     * no step load running. For example, on SUCCESS the result is false, and the current
     * elapsedRealtime value is pushed to SharedObservableCache.subject.
     */
    override fun hasBackNavigation(): Boolean {
        val state = presenter.stateStore.state
        val isLoading = state.isLoading
        var stepAvailable = true

        if (!isLoading) {
            val cameraStepType = state.cameraStep
            val stepType = state.stepType
            if (stepType == KycDocumentStepType.CAMERA && cameraStepType == KycDocumentCameraStepType.FIRST) {
                if (presenter.argsData.validateRegistrationData?.documentType != null) {
                    stepAvailable = false
                }
            } else {
                if (stepType != KycDocumentStepType.CAMERA || presenter.stepLoading) {
                    stepAvailable = false
                }
                if (!stepAvailable && (stepType == KycDocumentStepType.SUCCESS || cameraStepType != KycDocumentCameraStepType.FIRST)) {
                    SharedObservableCache.subject.onNext(SystemClock.elapsedRealtime())
                }
            }
        }

        return stepAvailable
    }

    /**
     * Does nothing while loading. On the first camera step, a preset document type opens the exit
     * dialog, and otherwise the screen goes back to step selection. The early returns keep the
     * final exit-dialog navigation from also running. Every other step goes straight to the exit
     * dialog.
     */
    override fun onPrepareContent() {
        val state = presenter.stateStore.state
        if (state.isLoading) return

        if (state.stepType == KycDocumentStepType.CAMERA && state.cameraStep == KycDocumentCameraStepType.FIRST) {
            when {
                presenter.argsData.validateRegistrationData?.documentType != null -> {
                    UiHelpers.navigate(presenter.view as NavigationHandler, UserDialogScreenType.EXIT_KYC_DIALOG)
                    return
                }

                else -> {
                    presenter.stateStore.updateState(KycDocumentAction.ShowKycStepSelection)
                    return
                }
            }
        }
        UiHelpers.navigate(presenter.view as NavigationHandler, UserDialogScreenType.EXIT_KYC_DIALOG)
    }

    override fun AccountScreenBinding.onBindingCreated() {
        // The menu is inflated before the listeners are attached, so onBindState can later find
        // action_capture in the toolbar.
        inflateMenu(R.menu.kyc_document_menu)
        // Each control gets its own KycDocumentClickListener; the action number picks its branch: the selection's
        // continue (5), take photo (6), flash (7), turn (8), upload (9), the success step's buttons (3, finish) and
        // the taken photo's label (take again, 4).
        secondaryRadio.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 0))
        tertiaryRadio.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 1))
        primaryRadio.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 2))
        primaryButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 5))
        backButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 6))
        closeButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 7))
        flashButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 8))
        confirmButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 9))
        secondaryButton.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 3))
        // secondValueView shows the success state's secondaryButtonText, so action 10 belongs to
        // the success step together with secondaryButton's 3.
        secondValueView.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 10))
        labelView.setOnClickListener(KycDocumentClickListener(this@KycDocumentFragment, 4))
    }

    /**
     * Only action_capture is handled, and only when not loading. The analytics call gets a lambda,
     * so it reads the state at the moment it runs. A gallery picker opens only for the ADDITIONAL
     * selection with GALLERY type, but ImageSelectAction is dispatched in every non-loading case.
     */
    override fun onMenuItemSelected(item: MenuItem) {
        if (item.itemId == R.id.action_capture) {
            if (!presenter.stateStore.state.isLoading) {
                presenter.kycAnalyticsLogger.subscribe(presenter.userManager, presenter.userFeatureAccountConfigProvider) {
                    presenter.stateStore.state
                }
                if (presenter.stateStore.state.selectionType == KycDocumentSelectionType.ADDITIONAL && presenter.stateStore.state.additionalType == KycDocumentAdditionalType.GALLERY) {
                    (presenter.view as KycDocumentFragment).openGalleryPicker()
                }
                presenter.stateStore.updateState(KycDocumentAction.ImageSelectAction)
            }
        }
    }

    /**
     * The three text views start transparent and fade in after 500 ms. Old animator listeners are
     * removed first, so an earlier animation's end cannot report a stale type. The new listener
     * reports this type to handleAnimationEnd when playback finishes.
     */
    fun playAnimation(type: KycDocumentAnimationType, res: Int) {
        binding?.apply {
            headerView.alpha = 0f
            headerView.animate().alpha(1f).setStartDelay(500L).start()
            footnoteView.alpha = 0f
            footnoteView.animate().alpha(1f).setStartDelay(500L).start()
            secondDetailView.alpha = 0f
            secondDetailView.animate().alpha(1f).setStartDelay(500L).start()
            topRow.isVisible = true
            animationView.removeAllAnimatorListeners()
            animationView.setAnimation(res)
            animationView.addAnimatorListener(object : AnimatorListenerAdapter() {

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    presenter.handleAnimationEnd(type)
                }
            })
            animationView.playAnimation()
        }
    }

    /**
     * Each container's visibility follows whether its sub-state exists: bottomRow for selection,
     * contentRow for camera and actionRow for success. A state with only cameraState therefore
     * hides the selection and success sections.
     */
    override fun AccountScreenBinding.onBindState(state: KycDocumentCameraPermission) {
        setupToolbar(state.toolbarTitle)
        findToolbar()?.menu?.findItem(R.id.action_capture)?.apply {
            title = state.menuItemTitle
            isVisible = state.isMenuItemVisible
        }
        state.selectionState?.let {
            headerLayout.isVisible = it.isPendingVisible
            actionView.text = it.pendingTitle
            valueView.text = it.pendingDescription
            detailView.let { view ->
                (view.parent as View).isVisible = it.detailText != null
                view.text = it.detailText
            }
            hintView.text = it.hintText
            secondaryRadio.apply {
                text = it.firstOptionText
                isSelected = it.isFirstOptionSelected
            }

            tertiaryRadio.apply {
                text = it.secondOptionText
                isSelected = it.isSecondOptionSelected
            }

            primaryRadio.apply {
                isVisible = it.isAdditionalOptionVisible
                text = it.additionalOptionText
                isSelected = it.isAdditionalOptionSelected
            }

            primaryButton.setText(it.submitText)
        }
        bottomRow.isVisible = state.selectionState != null

        state.cameraState?.apply {
            // Reading cameraHelperLazy.value here creates the CameraSession on the first camera
            // state. The preview is updated only while isCameraActive is true, and the session is
            // cleared only when shouldReleaseCamera is true, but the flash mode is applied on
            // every bind.
            cameraHelperLazy.value.takeIf { isCameraActive }?.updateCameraPreview(previewView, useFrontCamera, flashType)

            cameraHelperLazy.value.takeIf { shouldReleaseCamera }?.clear()
            cameraHelperLazy.value.setCameraFlashMode(flashType)
            backButton.apply {
                isVisible = isTakePhotoVisible
                isClickable = true
            }
            closeButton.apply {
                isVisible = isFlashVisible
                setImageResource(flashIconRes)
                isClickable = true
            }
            flashButton.isVisible = isFlipCameraVisible
            previewView.isVisible = isCameraPreviewVisible
            imageView.isVisible = isCapturedPhotoVisible

            // Before layout, the preview reports zero size, so the resize is skipped. Once it is
            // laid out, for example at 1080 by 1440, the captured photo view takes the same size
            // and covers the same area.
            if (previewView.height > 0 && previewView.width > 0) {
                imageView.setHeight(previewView.height)
                imageView.setWidth(previewView.width)
            }

            // The captured photo is loaded from a local file path turned into a file Uri. With no
            // path, the previous image stays set.
            capturedPhotoPath?.let {
                imageView.setImageURI(Uri.fromFile(File(it)))
            }

            confirmButton.apply {
                isVisible = isUploadVisible
                setLoading(isUploadLoading)
                setText(uploadText)
            }

            cameraView.isVisible = isDarkOverlayVisible
            // hideAnimation only hides topRow. Showing it again is left to playAnimation.
            if (hideAnimation) topRow.isVisible = false
            footnoteView.setTextOrGone(animationTitle)
            headerView.setTextOrGone(animationDescription)
            secondDetailView.setTextOrGone(animationSuccess)

            labelView.text = labelText
            rightFrame.isVisible = isCameraContentVisible

            detailActionRow.isVisible = isFileContentVisible
            footerView.text = fileTitle
            thirdDetailView.text = fileDescription
            leftFrame.isVisible = isBottomActionsVisible
        }
        contentRow.isVisible = state.cameraState != null

        state.successState?.apply {
            secondActionView.text = title
            captionView.text = description
            secondaryButton.setText(primaryButtonText)
            secondValueView.text = secondaryButtonText
        }
        actionRow.isVisible = state.successState != null
    }

    /**
     * The given snackbar is copied with an action that opens the app's permission settings, so the
     * caller's SnackbarInfo is not changed.
     */
    fun showSnackbarWithAction(snackbarInfo: SnackbarInfo) {
        showSnackbar(snackbarInfo.copy(action = {
            openPermissionsSettings(requireContext())
        }))
    }

    /**
     * The primary type is PDF, but EXTRA_MIME_TYPES widens the picker to every type in
     * SUPPORTED_MIME_TYPES. Request code 2 routes the result to the upload branch of
     * onActivityResult.
     */
    fun openDocumentPicker() {
        var intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_MIME_TYPES, SUPPORTED_MIME_TYPES)
        }

        startActivityForResult(intent, 2)
    }

    /**
     * Any exception from starting the pick is caught and dropped, such as no app being able to
     * handle it. In that case nothing opens and no result arrives.
     */
    fun openGalleryPicker() {
        val intent = Intent(Intent.ACTION_PICK).apply { type = "image/*" }
        runCatching {
            startActivityForResult(intent, 2404)
        }
    }

    /**
     * Cancelled results and results without data are ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && intent != null) {
            when (requestCode) {
                2 -> {
                    // The result is handed to getFileData along with its codes. Only a FileData
                    // result is uploaded, by name and input stream, and any other return is
                    // ignored.
                    when (val fileData = getFileData(requestCode, resultCode, intent)) {
                        is FileData -> {
                            presenter.uploadFile(fileData.fileName, fileData.inputStream)
                        }

                        else -> Unit
                    }
                }

                2404 -> {
                    // The overlay is shown before the asynchronous bitmap load starts. The loaded
                    // result is then passed to FreeToPlayLambda with code 14 and this fragment.
                    binding?.overlayFrame?.isVisible = true
                    ImageLoading.loadBitmap(requireContext(), intent.data, { res ->
                        FreeToPlayLambda(14, this)(res)
                    }, null, null)
                }
            }
        }
    }

    /**
     * The camera is released on every pause. If no camera state was ever bound, this call creates
     * a session just to clear it.
     */
    override fun onPause() {
        super.onPause()
        cameraHelperLazy.value.clear()
    }

}
