package testtags

import android.view.View
import app.R

/** Marks a view for UI tests: the test tag is kept on the view under its own key, beside the view's plain tag. */
fun View.setTestTag(tag: String) {
    setTag(R.id.test_tag, tag)
}
