/*
 * Inflates an icon-and-text binding into this ConstraintLayout when it is created, and sets a
 * minimum width computed from 80f.
 */
package app.ui.layout2

import util.layoutInflater
import app.ui.binding2.IconTextBinding

import android.content.Context

import androidx.constraintlayout.widget.ConstraintLayout

class ContentItemView(
    context: Context
): ConstraintLayout(context, null, 0) {

    val binding: IconTextBinding = IconTextBinding.inflate(layoutInflater, this)

    init {
        minWidth = android.support.v4.media.session.a_2.o(80f).toInt()
    }
}
