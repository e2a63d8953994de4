/*
 * Delegates the three-argument inflate function type to FragmentLaunchGameBinding::inflate, so
 * this object can be passed to BaseComposeFragment as its binding factory.
 */
package app.launch.bridge

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.casino.feature.databinding.FragmentLaunchGameBinding

internal object LaunchGameBindingInflater :
    (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentLaunchGameBinding by FragmentLaunchGameBinding::inflate
