// Stand-in for the query-text state of appcompat's SearchView (its fields and update methods are private in the served jar), as SurveyTextWatcher's search-text case reads and updates it.
package survey

import android.text.TextUtils
import android.view.View
import android.widget.TextView

class b_2(
    /** The query text field. */
    @JvmField val p: TextView,
    /** The submit button. */
    @JvmField val u: View,
    /** The voice search button. */
    @JvmField val w: View,
    /** The clear-text button. */
    @JvmField val closeButton: View,
) {
    /** The query as the user typed it. */
    @JvmField var I1: CharSequence? = null

    /** Whether voice search is offered. */
    @JvmField var G1: Boolean = false

    /** Whether the search view is collapsed to its icon. */
    @JvmField var z1: Boolean = false

    /** The query text listener; NorriviaSearchView listens to its own query. */
    @JvmField var v1: Any? = null

    /** The query text of the previous change. */
    @JvmField var H1: CharSequence? = null

    var submitButtonEnabled: Boolean = false

    /** Shows the submit button while there is text to submit. */
    fun x(hasText: Boolean) {
        u.visibility = if (submitButtonEnabled && hasText && !z1) View.VISIBLE else View.GONE
    }

    /** Shows the clear button while the field has text. */
    fun t() {
        closeButton.visibility = if (!z1 && !TextUtils.isEmpty(p.text)) View.VISIBLE else View.GONE
    }

    /** Hides the voice button while the query has text or voice search is off. */
    fun w() {
        if (!G1 || z1 || !TextUtils.isEmpty(p.text)) w.visibility = View.GONE
    }
}
