package core.view

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates a row's view binding with this view group as its parent, without attaching it (the
 * adapter attaches the row).
 */
fun <T> ViewGroup.inflateWithAction(inflate: (LayoutInflater, ViewGroup, Boolean) -> T): T =
    inflate(LayoutInflater.from(context), this, false)
