package textinput

import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import com.norrivia.common.view.input.BaseNorriviaTextInputView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Base of the app's text inputs: a hint above an edit text, an error line below it and an icon at
 * its end. Subclasses inflate their own layout and hand over these views.
 */
abstract class BaseTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    abstract val inputHintView: TextView
    abstract val inputErrorTextView: TextView
    abstract val inputEditText: EditText
    abstract val inputTextIcon: ImageView
    abstract val inputTextContainer: MotionLayout

    protected open val useLayoutTransition: Boolean get() = true

    /** Hint color while the input has focus or text. */
    var collapsedHintTextColor: Int = 0
        protected set

    /** Hint color while the input is empty and unfocused. */
    var expandedHintTextColor: Int = 0
        protected set

    /** Blends the hint color between the expanded and collapsed colors as the hint moves. */
    val colorEvaluator = ArgbEvaluator()

    var currentState: BaseNorriviaTextInputView.State = BaseNorriviaTextInputView.State.NONE
        private set

    private val states: BehaviorSubject<BaseNorriviaTextInputView.State> =
        BehaviorSubject.createDefault(BaseNorriviaTextInputView.State.NONE)

    /** Icon shown while the state is VALID. */
    var validIcon: Drawable? = null

    var text: CharSequence?
        get() = inputEditText.text
        set(value) {
            inputEditText.setText(value)
            refreshViews()
        }

    fun setHint(hint: CharSequence?) {
        inputHintView.text = hint
    }

    /**
     * A non-null message shows the error state with it; null clears the error.
     */
    fun setError(message: CharSequence?) {
        setState(
            if (message == null) BaseNorriviaTextInputView.State.NONE else BaseNorriviaTextInputView.State.ERROR,
            message,
        )
    }

    /**
     * The message is shown only in the ERROR state.
     */
    fun setState(state: BaseNorriviaTextInputView.State, message: CharSequence?) {
        currentState = state
        states.onNext(state)
        inputErrorTextView.text = if (state == BaseNorriviaTextInputView.State.ERROR) message else null
        refreshViews()
    }

    /** Only these characters can be typed. */
    fun setAllowedChars(chars: String) {
        addInputFilter(InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { chars.contains(it) }
            if (kept.length == end - start) null else kept
        })
    }

    /** These characters can't be typed. */
    fun setForbiddenChars(chars: String) {
        addInputFilter(InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filterNot { chars.contains(it) }
            if (kept.length == end - start) null else kept
        })
    }

    private fun addInputFilter(filter: InputFilter) {
        inputEditText.filters = inputEditText.filters + filter
    }

    /** Emits the current input state (none, valid, error) on subscribe and on every change. */
    fun stateChanges(): Observable<BaseNorriviaTextInputView.State> = states

    /**
     * Emits the current text on subscribe and on every change.
     */
    fun textChanges(): Observable<CharSequence> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                emitter.onNext(s?.toString().orEmpty() as CharSequence)
            }
        }
        emitter.onNext(inputEditText.text?.toString().orEmpty() as CharSequence)
        inputEditText.addTextChangedListener(watcher)
        // Removed after the current text-change dispatch: a subscriber may stop from inside it (firstOrError).
        emitter.setCancellable { inputEditText.post { inputEditText.removeTextChangedListener(watcher) } }
    }

    /**
     * Reads the hint and text given in XML and the hint colors of the hint view.
     */
    protected fun initDcView(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.text, android.R.attr.hint), defStyleAttr, 0
        )
        typedArray.getText(1)?.let { inputHintView.text = it }
        typedArray.getText(0)?.let { inputEditText.setText(it) }
        typedArray.recycle()
        collapsedHintTextColor = inputHintView.currentTextColor
        expandedHintTextColor = inputEditText.currentHintTextColor
    }

    /**
     * Hooks the edit text's focus and text changes and the container's clicks to the view state.
     */
    protected fun performInitializationSetup() {
        if (useLayoutTransition) {
            inputTextContainer.layoutTransition = LayoutTransition()
        }
        inputEditText.setOnFocusChangeListener { _, _ -> refreshViews() }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshViews()
            }
        })
        inputTextContainer.setOnClickListener { onInputClick() }
        refreshViews()
    }

    /**
     * Brings hint color, error line and icon in line with focus, text and state.
     */
    fun refreshViews() {
        val collapsed = inputEditText.hasFocus() || !inputEditText.text.isNullOrEmpty()
        inputHintView.setTextColor(if (collapsed) collapsedHintTextColor else expandedHintTextColor)
        inputErrorTextView.visibility =
            if (inputErrorTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        updateIcon()
        updateIconVisibility()
    }

    protected open fun updateIcon() {
        inputTextIcon.setImageDrawable(
            if (currentState == BaseNorriviaTextInputView.State.VALID) validIcon else null
        )
    }

    protected open fun updateIconVisibility() {
        inputTextIcon.visibility = if (inputTextIcon.drawable != null) View.VISIBLE else View.GONE
    }

    protected open fun onInputClick() {
        inputEditText.requestFocus()
    }

    protected open fun showDatePicker() {}

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        inputEditText.isEnabled = enabled
    }
}
