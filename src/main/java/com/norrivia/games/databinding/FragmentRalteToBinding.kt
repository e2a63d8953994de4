package com.norrivia.games.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.norrivia.common.view.NorriviaSubmitButton

/**
 * Views of the sport-app store screen (res/layout/fragment_ralte_to.xml) in the order
 * RalteToBindingInflater looks them up, under the names RalteToFragment renders into.
 */
class FragmentRalteToBinding(
    private val root: LinearLayout,
    val button: NorriviaSubmitButton,
    val placeholderImageView: ImageView,
    val playStoreButtonView: ImageView,
    val titleText: TextView,
    val subtitleText: TextView,
    val underButtonText: TextView,
) : ViewBinding {
    override fun getRoot(): View = root
}
