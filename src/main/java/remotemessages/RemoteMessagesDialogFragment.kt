/*
 * Shows a remote message as a card-overlay dialog and renders the full UI state on each bind:
 * header image, title, a message with links, optional HTML, an optional box of titled rows, and a
 * row of buttons. Views come from RemoteMessagesBindingInflater, the presenter is created on first
 * access, and buttons are built by RemoteMessageButtonBinder. The WebView is created when needed,
 * kept across binds and released in onDestroyView.
 */
package remotemessages

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebView
import app.ui.bindings.DynamicViewBinder
import app.dispatch.SwitchLambda
import com.bumptech.glide.c_2
import com.norrivia.user.feature.remotemessages.model.RemoteMessagesUiState
import app.navigation4.FragmentCallbacks
import app.navigation4.NavigationHandler
import databinding.FragmentRemoteMessagesBinding
import cardoverlay.BaseCardOverlayFragment
import app.notifications.DependencyResolver
import app.common.util.AppUtils
import app.common.util.CommonUtils
import views.ViewGroupUtils
import app.browser.WebViewInflater

internal class RemoteMessagesDialogFragment :
    BaseCardOverlayFragment<FragmentRemoteMessagesBinding, RemoteMessagesUiState>(RemoteMessagesBindingInflater),
    NavigationHandler {
    /**
     * Created on the first getPresenter call and reused after that; the cast there requires the
     * resolver to produce a RemoteMessagesPresenter.
     */
    private val presenterLazy = lazy(DependencyResolver(this, 22))

    /**
     * Created the first time HTML content arrives and reused by later binds until the view is
     * destroyed.
     */
    var webView: WebView? = null

    var dismissed = false

    override fun getPresenter(): FragmentCallbacks {
        return presenterLazy.value as RemoteMessagesPresenter
    }

    override fun hasBackNavigation(): Boolean {
        return !dismissed
    }

    /**
     * Left empty, so this fragment adds no click handling to the overlay view.
     */
    override fun setupOverlayClick(overlayView: View) {
    }

    override fun FragmentRemoteMessagesBinding.onBindState(uiState: RemoteMessagesUiState) {
        val binding = this
        // The fragment's root view can be null here, and then no content description is set.
        val rootView = view
        if (rootView != null) {
            CommonUtils.setContentDescriptionText(rootView, uiState.tag)
        }

        binding.dialogHeaderView.setImage(uiState.headerImage)

        val text = uiState.title
        val titleTextView = binding.dialogTitleView
        AppUtils.setTextOrGone(titleTextView, text)

        val movementMethod = LinkMovementMethod.getInstance()
        val descriptionTextView = binding.dialogMessageView
        descriptionTextView.movementMethod = movementMethod

        val descriptionLabel = uiState.message
        val stateText = descriptionLabel
        var nextText = stateText
        // Only a Spannable message is passed on with a link-click action tied to this fragment;
        // any other text is shown unchanged.
        if (stateText is Spannable) {
            nextText = stateText
            val linkClickAction = SwitchLambda(6, this@RemoteMessagesDialogFragment)
            c_2.k0(stateText, linkClickAction::invoke)
        }
        AppUtils.setTextOrGone(descriptionTextView, nextText)

        val htmlData = uiState.webUiState
        // Stays false when there is no HTML state or no WebView could be obtained; any existing
        // WebView is then hidden rather than destroyed.
        var htmlHandled = false

        if (htmlData != null) {
            if (webView == null) {
                webView = WebViewInflater.createWebView(view, true)
            }
            val htmlWebView = webView

            if (htmlWebView != null) {
                // A transparent background lets the card show through behind the HTML content.
                htmlWebView.setBackgroundColor(0)
                CommonUtils.makeVisible(htmlWebView)
                val htmlContent = htmlData.data
                val htmlBaseUrl = htmlData.baseUrl
                val htmlEncoding = htmlData.encoding
                htmlWebView.loadDataWithBaseURL(
                    htmlBaseUrl,
                    htmlContent,
                    htmlData.mimeType,
                    htmlEncoding,
                    null
                )
                htmlHandled = true
            }
        }

        if (!htmlHandled) {
            val currentWebView = webView
            if (currentWebView != null) {
                CommonUtils.makeGone(currentWebView)
            }
        }

        val listContainer = binding.dialogBoxView
        val listUiState = uiState.boxUiState
        if (listUiState != null) {
            CommonUtils.makeVisible(listContainer)

            val titleRow = listUiState.titleRow
            val titleTextView = binding.dialogBoxTitleView
            val titleName = if (titleRow != null) titleRow.name else null
            titleTextView.setText(titleName)

            val secondaryValueTextView = binding.dialogBoxValueView
            val valueText = if (titleRow != null) titleRow.value else null
            secondaryValueTextView.setText(valueText)

            val rows = listUiState.listRows
            // A null row list is bound as an empty list rather than skipped.
            val actualRows = rows ?: emptyList()
            val contentContainer = binding.dialogBoxItemsView
            ViewGroupUtils.bindChildViews(
                contentContainer,
                actualRows,
                DynamicViewBinder(1),
                DynamicViewBinder(2)
            )
        } else {
            CommonUtils.makeGone(listContainer)
        }

        val buttonContainer = binding.dialogButtonsView
        val buttonOrientation = uiState.buttonsOrientation
        buttonContainer.setOrientation(buttonOrientation)

        val buttons = uiState.buttons
        val isEmpty = buttons.isEmpty()
        // An empty button list hides the container, but the binding below still runs with that
        // empty list.
        val visibility = if (isEmpty) {
            View.GONE
        } else {
            View.VISIBLE
        }
        buttonContainer.setVisibility(visibility)

        // One instance creates each button view and the other fills it with the entry's label,
        // color, click listener and tag.
        val buttonFactory = RemoteMessageButtonBinder(this@RemoteMessagesDialogFragment, 0)
        val buttonBinder = RemoteMessageButtonBinder(this@RemoteMessagesDialogFragment, 1)
        ViewGroupUtils.bindChildViews(buttonContainer, buttons, buttonFactory, buttonBinder)

        buttonContainer.setGravity(17)
    }

    /**
     * Destroying the WebView and clearing the reference before super means a bind after the view
     * is recreated builds a new WebView instead of reusing a destroyed one.
     */
    override fun onDestroyView() {
        val currentWebView = webView
        currentWebView?.destroy()
        webView = null
        super.onDestroyView()
    }
}
