package app.ui.listheader

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.common.ui.databinding.ItemListHeaderBinding

// Inflates the list header item, attaching it to the parent when requested.
val itemListHeaderBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemListHeaderBinding =
    ItemListHeaderBinding::inflate
