/*
 * Adapts the generated binding's three-argument inflate call to the TriFunction shape, so a base
 * fragment can inflate the free-to-play game layout itself.
 */
package app.freetoplay

import android.view.LayoutInflater
import android.view.ViewGroup
import functions.TriFunction
import com.norrivia.casino.feature.databinding.FragmentFreeToPlayGameBinding

object FreeToPlayBindingInflater :
    TriFunction<LayoutInflater, ViewGroup?, Boolean, FragmentFreeToPlayGameBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = FragmentFreeToPlayGameBinding.inflate(inflater, container, attachToParent)
}
