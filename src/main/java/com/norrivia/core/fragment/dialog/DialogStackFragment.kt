/*
 * Fragment that hosts a stack of child fragments inside a transparent overlay layout. onCreate
 * restores the container id and then builds an ADD-type stack navigator on it. onCreateView gives
 * the root view that id, and onSaveInstanceState stores the id again for the next recreation.
 */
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
     * Generated once and kept across recreation; the root view below takes this id, so the stack's
     * fragments are placed inside it.
     */
    private var containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The id is restored before super.onCreate and navStack run, so restored children and the
        // navigator both target the earlier container; on first creation the generated value
        // stays.
        savedInstanceState?.let { containerId = it.getInt(KEY_CONTAINER_ID, containerId) }
        super.onCreate(savedInstanceState)
        navigator = navStack(containerId, StackType.ADD, true).value
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "dialog_stack_container_id"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        OverlayFrameLayout(inflater.context).apply {
            setBackgroundColor(Color.parseColor("#00000000"))
            id = containerId
        }
}
