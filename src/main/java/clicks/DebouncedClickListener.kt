package clicks

import android.view.View

/**
 * Click listener that ignores clicks arriving less than [debounceMillis] after the last handled one.
 */
class DebouncedClickListener(private val debounceMillis: Long, private val listener: (View) -> Unit) : View.OnClickListener {

    /**
     * Starting at 0 lets the first click through.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()

        // Uses wall-clock time; if the clock moves back, clicks are ignored until it catches up.
        if (currentTime - lastClickTime >= debounceMillis) {
            lastClickTime = currentTime

            listener(view)
        }
    }
}
