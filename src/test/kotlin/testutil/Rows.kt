package testutil

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/** The texts of the rows the list has laid out (a list without a layout manager lays out none). */
fun RecyclerView.rowTexts(): List<String> = children.flatMap { it.texts() }.toList()

/** The texts of the view and the views under it. */
fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
    ?: (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()
