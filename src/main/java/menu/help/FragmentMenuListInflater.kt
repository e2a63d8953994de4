/*
 * Lets the base fragment build a FragmentMenuListBinding through a three-argument function that
 * takes the inflater, an optional parent and the attach-to-parent flag.
 */
package menu.help

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norrivia.menu.databinding.FragmentMenuListBinding



object FragmentMenuListInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMenuListBinding> {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) =
        FragmentMenuListBinding.inflate(p1, p2, p3)

}
