/*
 * Exposes the generated home screen binding's inflate function as a plain function value.
 */
package app.home.events

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norrivia.casino.feature.databinding.FragmentHomeBinding

val homeBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding =
    FragmentHomeBinding::inflate
