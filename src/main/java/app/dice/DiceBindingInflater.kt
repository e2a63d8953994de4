/*
 * Inflates a fixed layout and binds it as FragmentDiceBinding, and can be passed wherever a
 * three-argument function is expected.
 */
package app.dice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import databinding.FragmentDiceBinding

object DiceBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiceBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDiceBinding {
        val root = inflater.inflate(2131558492, container, false)
        // Inflation itself never attaches the root, so it is added here; attachToParent true needs
        // a non-null container or this throws.
        if (attachToParent) container!!.addView(root)
        if (root == null) throw NullPointerException("rootView")
        val binding = FragmentDiceBinding.bind(root)
        return binding
    }
}
