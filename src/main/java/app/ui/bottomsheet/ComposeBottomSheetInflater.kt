/*
 * Adapts FragmentBottomSheetComposeBinding.inflate to the three-argument function type that
 * fragment constructors take, as one shared instance.
 */
package app.ui.bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.core.ui.databinding.FragmentBottomSheetComposeBinding

object ComposeBottomSheetInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentBottomSheetComposeBinding {

  override fun invoke(
    p1: LayoutInflater,
    p2: ViewGroup?,
    p3: Boolean
  ): FragmentBottomSheetComposeBinding = FragmentBottomSheetComposeBinding.inflate(p1, p2, p3)
}
