/*
 * Implements TextWatcher for several unrelated targets, chosen by kind, with target cast to the
 * needed type inside each callback. For kinds 0 to 3 only onTextChanged does work: kind 0 sends a
 * TextChangedEvent through the survey adapter, kinds 1 and 2 push the text as a query to a
 * presenter, and kind 3 updates a b_2 and its NorriviaSearchView. For other kinds,
 * beforeTextChanged saves a value on the EditSpinner that afterTextChanged reads, so this pair
 * relies on Android calling before, on and after in that order for each edit.
 */
package survey

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import app.progress.ItemPickerPresenter
import com.reginald.editspinner.EditSpinner
import com.norrivia.common.view.NorriviaSearchView
import settings.SettingsPresenter
import survey.model.TextChangedEvent

// Kinds 0-3 forward the changed text to their target; any other kind tracks an EditSpinner's popup state.
class SurveyTextWatcher(
    val kind: Int,
    val target: Any,
) : TextWatcher {

    private fun ignoreEditableOne(e: Editable?) = Unit

    private fun ignoreEditableTwo(e: Editable?) = Unit

    private fun ignoreEditableThree(e: Editable?) = Unit

    private fun ignoreEditableFour(e: Editable?) = Unit

    private fun ignoreTextChangeOne(start: Int, before: Int, after: Int, s: CharSequence?) = Unit

    private fun ignoreTextChangeTwo(start: Int, before: Int, after: Int, s: CharSequence?) = Unit

    private fun ignoreTextChangeThree(start: Int, before: Int, after: Int, s: CharSequence?) = Unit

    private fun ignoreTextChangeFour(start: Int, before: Int, after: Int, s: CharSequence?) = Unit

    private fun ignoreTextChangeFive(start: Int, before: Int, after: Int, s: CharSequence?) = Unit

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> {
                val spinner = target as EditSpinner
                Log.v("EditSpinner", "after text changed: openBefore=" + spinner.k + " open=" + spinner.a.isShowing)
                // With k true and a not showing, nothing more happens; whenever a is showing, a()
                // is called whatever k held.
                if (spinner.k && !spinner.a.isShowing) return
                if (spinner.a.isShowing) spinner.a()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> {
                val spinner = target as EditSpinner
                // Captured before the edit so afterTextChanged can compare the earlier isShowing
                // with the later one.
                spinner.k = spinner.a.isShowing
                Log.v("EditSpinner", "before text changed: open=" + spinner.k)
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            // With kind 0 the target must be a SurveyQuestionAdapter, and its getViewModel result
            // must be a SubscriptionViewModel.
            0 -> ((target as SurveyQuestionAdapter).getViewModel() as SubscriptionViewModel)
                .handleAction(TextChangedEvent(charSequence.toString()))
            1 -> (target as SettingsPresenter).setQuery(charSequence.toString())
            2 -> (target as ItemPickerPresenter).queryRelay.onNext(charSequence.toString())
            3 -> {
                val editText = target as b_2
                // I1 is refreshed from p before emptiness is computed, and x then receives whether
                // that text is non-empty.
                editText.I1 = editText.p.text
                val empty = TextUtils.isEmpty(editText.I1)
                editText.x(!empty)
                // w ends GONE unless G1 is true, z1 is false and the text is empty; only in that
                // case is u hidden and w shown.
                var visibility = View.GONE
                if (editText.G1 && !editText.z1 && empty) {
                    editText.u.visibility = View.GONE
                    visibility = View.VISIBLE
                }
                editText.w.visibility = visibility
                editText.t()
                editText.w()
                // H1 holds the text seen last time, so typing "ab" after "a" emits "ab" while a
                // repeat of "ab" emits nothing; a null v1 skips emitting.
                if (editText.v1 != null && !TextUtils.equals(charSequence, editText.H1)) {
                    (editText.v1 as NorriviaSearchView).querySubject.onNext(charSequence.toString())
                }
                // Updated only after the comparison, so the next call compares against this text.
                editText.H1 = charSequence.toString()
            }
            else -> Unit
        }
    }
}
