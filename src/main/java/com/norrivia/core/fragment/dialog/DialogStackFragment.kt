package com.norrivia.core.fragment.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrivia.core.navigator.StackNavigator.StackType
import app.navigation3.FragmentStackNavigator
import navigation.navStack
import cardoverlay.OverlayFrameLayout

class DialogStackFragment : Fragment() {

    lateinit var navigator: FragmentStackNavigator
        private set

    /**
     * Generated once per fragment instance; the root view below takes this id, so the stack's
     * fragments are placed inside it.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = navStack(containerId, StackType.ADD, true).value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OverlayFrameLayout(inflater.context).apply {
            // Fully transparent, so whatever lies beneath stays visible around the stacked
            // fragments.
            setBackgroundColor(Color.parseColor("#00000000"))
            id = containerId
        }
}
