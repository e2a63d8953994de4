package app.home.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The home screen's layout (fragment_home, holding the compose view its content is set into). */
internal val GameLaunchScreenInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = homeBindingInflater
