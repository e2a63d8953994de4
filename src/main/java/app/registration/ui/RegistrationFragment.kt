/*
 * Shows a multi-step registration flow and keeps its views in step with the RegistrationUiState
 * pushed from a BaseRegistrationPresenter. Each state passes through onBindState. It sets the
 * toolbar, the invite header and the animated progress bars. It then either hosts the social
 * onboarding screen as a child fragment or fills stepsListView with one view per step item. Item
 * views are built once per item id, cached in the adapter's viewsById and reused on later states,
 * while the adapter's bind applies each state's data to them. Back handling, the contact menu and
 * onPrepareContent all read the presenter's stateRelay, so they act on the current step and
 * loading flag.
 */
package app.registration.ui

import app.R
import android.animation.ObjectAnimator
import android.text.InputType
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.activity.result.contract.ActivityResultContracts
import app.mappers.BaseBindingFragment
import app.view.binding.BindingFrameLayout
import com.bumptech.glide.c_2
import com.norrivia.common.view.NorriviaCheckbox
import com.norrivia.common.view.input.NorriviaInputSelectedView
import com.norrivia.common.view.input.NorriviaPasswordInputView
import com.norrivia.common.view.input.NorriviaPrefixedInputView
import com.norrivia.common.view.input.NorriviaTextInputView
import com.norrivia.common.view.input.NorriviaTwoSelectionsInputView
import com.norrivia.core.list.CommonAdapterItemType
import com.norrivia.user.feature.registration.common.models.RegistrationItemViewType
import com.norrivia.user.feature.registration.common.models.RegistrationState
import com.norrivia.user.feature.registration.common.models.RegistrationStepType
import com.norrivia.user.navigation.UserDialogScreenType
import com.norrivia.user.navigation.UserSocialScreenType
import feature.promotion.active.SpaceItemViewHolder
import app.ui.binding2.ComponentBinding
import app.ui.binding2.RegistrationBinding
import maskedinput.MaskedInputView
import maskedinput.MaskedTextWatcher
import app.navigation4.NavigationHandler
import base.list.BaseListUiState
import com.norrivia.core.navigation.ScreenType
import com.norrivia.core.navigation.model.Modality
import registrationview.RegistrationView
import navigation.navigateTo
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import registration3.BaseRegistrationPresenter
import registration2.CouponState
import registration2.InputState
import registration2.KycScanState
import registration2.MobilePhoneItemData
import registration2.PasswordState
import registration2.PlaceholderState
import registration2.RegistrationTextCheckboxTypeData
import registration2.RegistrationUiState
import registration2.SectionTitleItemData
import app.registration.view.EmailVerificationView
import app.registration.view.ExpandableCouponView
import app.registration.view.HintTextView
import app.registration.view.IdentityProviderView
import app.registration.view.ManualEntryToggleView
import app.registration.view.PhoneInputView
import app.registration.view.ScanIdView
import registrationviews.StepsProgressView
import app.registration.view.SubmitButtonView
import testtags.setTestTag
import theme.resolveColorAttr
import theme.resolveFontAttr

/**
 * Implements RegistrationView by forwarding its calls to the base fragment's navigate, render and
 * showMessage. It finishes the hosting activity both on completion and on a back press.
 */
class RegistrationFragment : BaseBindingFragment<RegistrationBinding, RegistrationUiState>(
    RegistrationBinding::inflate
), NavigationHandler, RegistrationView {

    /**
     * Created lazily by Koin on first access, with this fragment passed as the parameter.
     */
    private val viewModel by lazy<BaseRegistrationPresenter> { get { parametersOf(this) } }
    /**
     * Built lazily from the presenter. Its viewsById cache lives as long as this fragment keeps
     * the adapter, so item views outlast single state renders.
     */
    private val adapter by lazy { RegistrationItemBinder(viewModel) }

    /**
     * Registered in a field initializer because the activity-result API requires registration
     * before the fragment is created. Every returned result goes to the presenter unchanged.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        getPresenter().onActivityResultReceived(it)
    }

    /**
     * Rolls the flow back one step when content is prepared: SECOND becomes FIRST and THIRD
     * becomes SECOND. FIRST, SUCCESS and any other step stay as they are.
     */
    override fun onPrepareContent() {
        val stateRelay = viewModel.stateRelay
        when (stateRelay.currentState().stepType) {
            RegistrationStepType.SECOND -> stateRelay.updateState {
                it.copy(stepType = RegistrationStepType.FIRST)
            }
            RegistrationStepType.THIRD -> stateRelay.updateState {
                it.copy(stepType = RegistrationStepType.SECOND)
            }
            else -> {
            }
        }
    }

    override fun RegistrationBinding.onBindingCreated() {
        // Inflates the toolbar menu as soon as the binding exists; its contact item is handled in
        // onMenuItemSelected.
        inflateMenu(R.menu.registration)
    }

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_contact -> {
                // The contact dialog is not opened while a request is loading, and other menu ids
                // are ignored.
                if (!viewModel.stateRelay.currentState().isLoading) {
                    navigateTo(UserDialogScreenType.CONTACT_DIALOG)
                }
            }
        }
    }

    override fun handleBackPress() {
        // Only the SUCCESS step logs the close event, but the activity finishes on every back
        // press, whatever the step.
        if (viewModel.stateRelay.currentState().stepType == RegistrationStepType.SUCCESS) {
            viewModel.analyticsEventLogger.trackEvent(null, "Registration_Step3_X")
        }
        activity?.finish()
    }

    override fun getPresenter() = viewModel

    // RegistrationView's names for the handler's own actions.
    override fun navigateTo(screenType: ScreenType, extras: Any?, modality: Modality) = navigate(screenType, extras, modality)

    /**
     * Both this and showToast forward unchanged to the base fragment's render and showMessage.
     */
    override fun showState(uiState: BaseListUiState, config: (() -> Unit)?) = render(uiState, config)

    override fun showToast(message: String?) = showMessage(message)

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is notified only after the base class has handled the view's destruction.
        viewModel.onViewDestroyed()
    }

    /** A completed registration leaves the screen, as a back press does: the activity finishes. */
    override fun onRegistrationCompleted() {
        activity?.finish()
    }

    override fun scrollToTop() {
        // binding is null once the view is gone, so the call then does nothing. FOCUS_UP makes
        // fullScroll jump to the top of the scroll view.
        binding?.run {
            scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    override fun RegistrationBinding.onBindState(uiState: RegistrationUiState) {
        setupToolbar(uiState.title)

        // The header is hidden when the state carries no header model, and it is rendered only
        // when one is present.
        socialInviteHeaderView.run {
            isVisible = uiState.socialInviteHeaderViewModel != null
            uiState.socialInviteHeaderViewModel?.let { render(it) }
        }

        progressContainerView.run {
            isVisible = uiState.progressViewModel != null
            uiState.progressViewModel?.let {
                // Each child of progressContainerView is cast to ProgressBar, so any other child
                // type fails the cast. A bar with no matching entry in progressPairs gets (0, 0)
                // and animates to 0.
                for (i in 0 until childCount) {
                    val (fromPercentage, stepFactor) = it.progressPairs.getOrNull(i)
                        ?: (0 to 0)
                    val progressBar = getChildAt(i) as ProgressBar
                    val max = progressBar.max
                    val currentValue = progressBar.progress
                    // With max 100, fromPercentage 40 and stepFactor 0, the target is 40; with
                    // stepFactor 1 it is 40 + 60 = 100, a full bar. Each animation starts from the
                    // bar's current progress, so successive states animate on from where the last
                    // one stopped.
                    val newValue = (fromPercentage / 100.0 * max).toInt() + (100 - fromPercentage) * stepFactor
                    ObjectAnimator.ofInt(progressBar, "progress", currentValue, newValue)
                    .apply {
                        duration = PROGRESS_BAR_ANIMATION_DURATION
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                }
            }
        }
        // Horizontal padding comes from a dimension resource id in the state, with 0 on both sides
        // when it is null. Top and bottom padding are kept.
        stepsListView.setPadding(
            uiState.containerHorizontalPadding?.let { resources.getDimensionPixelSize(it) } ?: 0,
            stepsListView.paddingTop,
            uiState.containerHorizontalPadding?.let { resources.getDimensionPixelSize(it) } ?: 0,
            stepsListView.paddingBottom
        )

        // When binding is null, no step content is drawn for this state.
        binding?.let { currentBinding ->
            uiState.step.run {
                // A step with a screenType hosts the social onboarding screen. The child fragment
                // is added only while its container is hidden and no fragment with SOCIAL_TAG
                // exists, so repeated states do not add it twice. The return then leaves
                // onBindState itself, because run and let are inline, and the item list is not
                // touched. If the fragment is already there, control falls through to the items
                // below.
                if (screenType != null) {
                    if (!currentBinding.socialFragmentView.isVisible &&
                        childFragmentManager.findFragmentByTag(SOCIAL_TAG) == null
                    ) {
                        currentBinding.stepsListView.isVisible = false
                        currentBinding.socialFragmentView.isVisible = true

                        childFragmentManager
                            .beginTransaction()
                            .add(
                                R.id.socialFragmentView,
                                requireNavigationProvider().createScreenFragment(
                                    UserSocialScreenType.REGISTRATION_ONBOARDING,
                                    payload
                                ),
                                SOCIAL_TAG
                            )
                            .commit()
                        return
                    }
                }

                // A null items list leaves stepsListView and its children unchanged. A non-null
                // list shows the list and hides the social container.
                items?.let { stepItems ->
                    currentBinding.stepsListView.isVisible = true
                    currentBinding.socialFragmentView.isVisible = false

                    with(adapter) {
                        // For the item at index i, the view is taken from the cache or built,
                        // placed at child position i and then bound. Setup done while building,
                        // such as listeners, watchers and input types, therefore runs once per
                        // item id, while bind runs on every state.
                        stepItems.forEachIndexed { index, item ->
                            // Views are cached by item id and reused across state updates.
                            val view = viewsById[item.id] ?: when (item.type) {
                                // The input type from InputState is applied only when it is
                                // non-null; otherwise the view keeps its default.
                                RegistrationItemViewType.INPUT -> {
                                    NorriviaTextInputView(stepsListView.context).apply {
                                        (item.data as InputState).inputType?.let { inputEditText.inputType = it }
                                    }
                                }
                                RegistrationItemViewType.INPUT_PREFIXED -> {
                                    NorriviaPrefixedInputView(stepsListView.context).apply {
                                        (item.data as InputState).inputType?.let { inputEditText.inputType = it}
                                    }
                                }
                                RegistrationItemViewType.INPUT_PASSWORD -> {
                                    NorriviaPasswordInputView(stepsListView.context).apply {
                                        item.data as PasswordState
                                        // TYPE_CLASS_TEXT with the password variation makes the
                                        // field hide its characters. This is set whatever the
                                        // PasswordState holds.
                                        inputEditText.inputType =
                                            InputType.TYPE_CLASS_TEXT or
                                                InputType.TYPE_TEXT_VARIATION_PASSWORD
                                    }
                                }
                                RegistrationItemViewType.INPUT_MASKED -> {
                                    MaskedInputView(stepsListView.context).apply {
                                        iconTint = ""
                                        inputEditText.run {
                                            // The edit text's start margin is zeroed when its
                                            // layout params support margins; otherwise the params
                                            // are left as they are.
                                            layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                                                ?.apply { marginStart = 0 }
                                                ?: layoutParams
                                            // The watcher is attached only when the view is built,
                                            // so a reused view does not collect extra watchers
                                            // across states.
                                            addTextChangedListener(
                                                MaskedTextWatcher(inputEditText, this@apply)
                                            )
                                        }
                                        (item.data as InputState).inputType?.let { inputEditText.inputType = it}
                                    }
                                }
                                RegistrationItemViewType.BUTTON -> {
                                    SubmitButtonView(stepsListView.context).apply {
                                        // The listener captures the item object of the render that
                                        // built the view. Later states reuse the view, so it keeps
                                        // that first item; the same holds for the picker listeners
                                        // below.
                                        binding.submitButton.setOnClickListener(
                                            RegistrationClickListener(adapter, item, 0)
                                        )
                                    }
                                }
                                RegistrationItemViewType.PICKER -> {
                                    NorriviaInputSelectedView(stepsListView.context).apply {
                                        setOnClickListener(
                                            RegistrationClickListener(
                                                adapter,
                                                item,
                                                1
                                            )
                                        )
                                    }
                                }
                                RegistrationItemViewType.PICKER_TWO_LINES -> {
                                    NorriviaTwoSelectionsInputView(stepsListView.context).apply {
                                        setOnClickListener(
                                            RegistrationClickListener(
                                                adapter,
                                                item,
                                                2
                                            )
                                        )
                                    }
                                }
                                RegistrationItemViewType.COUPON -> {
                                    ExpandableCouponView(stepsListView.context).apply {
                                        (item.data as CouponState).run {
                                            // Checking binding.expandable.isExpanded first keeps
                                            // toggleExpanded from running on a view that is
                                            // already expanded.
                                            if (isExpanded && !binding.expandable.isExpanded) {
                                                toggleExpanded()
                                            }
                                        }
                                    }
                                }
                                RegistrationItemViewType.SPACE_WEIGHT_1 -> {
                                    Space(stepsListView.context).apply {
                                        // Zero size with weight 1 lets a LinearLayout parent give
                                        // this spacer the space left over along its orientation.
                                        layoutParams =
                                            LinearLayout.LayoutParams(0, 0, 1f)
                                    }
                                }
                                RegistrationItemViewType.TEXT -> {
                                    TextView(stepsListView.context).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT
                                            )

                                        (item.data as PlaceholderState).let {
                                            typeface = context.resolveFontAttr(it.fontAttr)
                                            // getDimension already returns pixels, so the size is
                                            // set in COMPLEX_UNIT_PX to avoid scaling it a second
                                            // time.
                                            setTextSize(
                                                TypedValue.COMPLEX_UNIT_PX,
                                                resources.getDimension(it.textSizeRes)
                                            )
                                            setTextColor(context.resolveColorAttr(it.colorAttr))
                                            // marginRes is optional. When it is set, the same
                                            // pixel margin goes on the start and end sides, and
                                            // only if the params support margins.
                                            it.marginRes?.let { marginRes ->
                                                val margin = resources.getDimensionPixelSize(marginRes)
                                                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                                                    ?.apply {
                                                        marginStart = margin
                                                        marginEnd = margin
                                                    }
                                                    ?: layoutParams
                                            }
                                            // LinkMovementMethod makes clickable spans in the text
                                            // respond to taps.
                                            movementMethod =
                                                LinkMovementMethod.getInstance()
                                            c_2.j0(it.text, *spannableClickPairs)
                                            text = it.text
                                        }
                                    }
                                }
                                RegistrationItemViewType.TEXT_WITH_CHECKBOX -> {
                                    NorriviaCheckbox(stepsListView.context).apply {
                                        layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        (item.data as RegistrationTextCheckboxTypeData).run {
                                            // Margins follow the same rule as TEXT rows: one pixel
                                            // value on start and end, only when marginRes is set.
                                            marginRes?.let { res ->
                                                val margin = resources.getDimensionPixelSize(res)
                                                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)
                                                    ?.apply {
                                                        marginStart = margin
                                                        marginEnd = margin
                                                    }
                                                    ?: layoutParams
                                            }
                                            movementMethod =
                                                LinkMovementMethod.getInstance()
                                            // The data's text is cast to Spannable, so a plain
                                            // String here fails the cast.
                                            c_2.j0(text as Spannable, *spannableClickPairs)
                                            // Inside run, a bare text names the data's field, so
                                            // the label is needed to set the checkbox's own text.
                                            this@apply.text = text
                                            // The row's label, the checkbox layout's textView.
                                            findViewById<TextView>(R.id.textView)!!.setTextColor(
                                                context.resolveColorAttr(
                                                    R.attr.primaryHalfColor
                                                )
                                            )
                                            // paddingRes, when set, becomes the same pixel padding
                                            // on all four sides through setPadding(Int).
                                            paddingRes
                                                ?.let { resources.getDimensionPixelSize(it) }
                                                ?.let { setPadding(it) }

                                            // Inside run, a bare this is the
                                            // RegistrationTextCheckboxTypeData. The adapter
                                            // therefore receives the item data together with the
                                            // new checked value.
                                            setOnCheckedChangeListener { _, isChecked ->
                                                adapter.handleCheckboxChanged(
                                                    this,
                                                    isChecked
                                                )
                                            }
                                        }
                                    }
                                }
                                RegistrationItemViewType.KYC_SCAN -> {
                                    ScanIdView(stepsListView.context).apply {
                                        (item.data as KycScanState).run {
                                            // The title, button text and click handler are set
                                            // only when the view is built. Later states reach this
                                            // view only through bind.
                                            binding.run {
                                                textView.text = title
                                                submitButton.run {
                                                    setText(buttonText)
                                                    setOnClickListener {
                                                        adapter.onScanIdClicked()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                RegistrationItemViewType.IDENTITY_PROVIDER -> {
                                    IdentityProviderView(stepsListView.context)
                                }
                                RegistrationItemViewType.PHONE_WITH_PREFIX_FLAG -> {
                                    PhoneInputView(stepsListView.context)
                                        .apply {
                                            (item.data as MobilePhoneItemData).run {
                                                // The input type from phoneInput goes to the inner
                                                // phoneView's edit text, and only when it is
                                                // non-null.
                                                phoneInput.inputType?.let { phoneView.inputEditText.inputType = it }
                                            }
                                        }
                                }
                                RegistrationItemViewType.SECTION_TITLE -> {
                                    // binding is cast to ComponentBinding to reach titleView, so a
                                    // different binding type fails the cast.
                                    BindingFrameLayout(stepsListView.context, 1).apply {
                                        (item.data as SectionTitleItemData).run {
                                            (binding as ComponentBinding).titleView.text = title
                                        }
                                    }
                                }
                                RegistrationItemViewType.SUCCESS -> {
                                    EmailVerificationView(stepsListView.context)
                                        .apply {
                                            // The success view fills the list's width and height.
                                            layoutParams = LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT
                                                )
                                        }
                                }
                                RegistrationItemViewType.MANUAL_ENTRY_TOGGLE -> {
                                    ManualEntryToggleView(stepsListView.context)
                                }
                                RegistrationItemViewType.SUCCESS_ROW -> {
                                    HintTextView(stepsListView.context)
                                }
                                RegistrationItemViewType.STEPS_PROGRESS -> {
                                    // Its children are laid out in a centered horizontal row.
                                    StepsProgressView(context = stepsListView.context)
                                        .apply {
                                            setOrientation(LinearLayout.HORIZONTAL)
                                            setGravity(Gravity.CENTER)
                                        }
                                }
                                RegistrationItemViewType.WARNING_ALERT -> {
                                    ComposeView(context = stepsListView.context).apply {
                                        // setContent runs only when the view is built, so the
                                        // composable gets the item object of that render.
                                        setContent {
                                            RegistrationWarningAlert(item)
                                        }
                                    }
                                }
                                is CommonAdapterItemType -> {
                                    // Common item types are built through SpaceItemViewHolder with
                                    // the list as parent, and only its itemView is kept.
                                    SpaceItemViewHolder(
                                        stepsListView,
                                        item.type as CommonAdapterItemType
                                    ).itemView
                                }
                                else -> {
                                    // Any other item type stops the render with an
                                    // IllegalStateException.
                                    throw IllegalStateException("Unknown type")
                                }
                            }.also { createdView ->
                                createdView.tag = item.id
                                createdView.setTestTag(item.id?.toString() ?: "")
                                // The view is cached under item.id cast to String, so a null or
                                // non-String id fails here. The tag set above is what the
                                // placement step compares.
                                viewsById[item.id as String] = createdView
                            }
                            stepsListView.run {
                                // Placement keeps each child index equal to its item index. For
                                // example, with children tagged a, b, c and items a, c, index 0
                                // matches and stays. At index 1, child b differs from c, so c is
                                // detached from index 2, b is removed and c is inserted, giving a,
                                // c with nothing left to trim.
                                val viewAtPosition = getChildAt(index)
                                if (viewAtPosition == null) {
                                    // A cached view may still sit in a parent, and addView rejects
                                    // a child that already has one, so the view is detached first.
                                    view.parent?.run { (this as ViewGroup).removeView(view) }
                                    addView(view, index)
                                } else if (viewAtPosition.tag != view.tag) {
                                    // A different tag at this position means a different item, so
                                    // the old child is removed and this view takes its place. A
                                    // matching tag leaves the child where it is.
                                    view.parent?.run { (this as ViewGroup).removeView(view) }
                                    removeViewAt(index)
                                    addView(view, index)
                                }
                            }

                            // bind runs for new and cached views alike, so per-state data reaches
                            // reused views here.
                            bind(view, item)
                        }

                        // Trailing children left from a longer list are removed: with 5 children
                        // and 3 items, removeViews(3, 2) drops the last two. They stay in
                        // viewsById and are reused if their ids return.
                        if (stepItems.size < stepsListView.childCount) {
                            stepsListView.removeViews(
                                stepItems.size,
                                stepsListView.childCount - stepItems.size
                            )
                        }
                    }
                }
            }
        }
    }

    override fun hasBackNavigation(): Boolean {
        // Back navigation is offered only on the SECOND and THIRD steps and never while loading.
        // These are the same steps that onPrepareContent rolls back.
        return viewModel.stateRelay.currentState().let {
            !it.isLoading &&
                (it.stepType == RegistrationStepType.SECOND ||
                    it.stepType == RegistrationStepType.THIRD)
        }
    }

    /**
     * Opens the device's e-mail app, where the activation e-mail to [email] waits (RegistrationActionLambda 2).
     */
    fun openMyInbox(email: String?) {
        // makeMainSelectorActivity builds an ACTION_MAIN launch intent whose selector targets apps
        // in CATEGORY_APP_EMAIL, so the system opens an e-mail app's main screen.
        val intent = android.content.Intent.makeMainSelectorActivity(android.content.Intent.ACTION_MAIN, android.content.Intent.CATEGORY_APP_EMAIL)
        // FLAG_ACTIVITY_NEW_TASK starts the e-mail app in its own task.
        startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /**
         * Used both to add the social child fragment and to detect that it already exists, which
         * keeps it from being added twice.
         */
        private const val SOCIAL_TAG = "social_onboarding_tag"
        /**
         * Length in milliseconds of each progress bar animation.
         */
        private const val PROGRESS_BAR_ANIMATION_DURATION = 400L
    }
}
