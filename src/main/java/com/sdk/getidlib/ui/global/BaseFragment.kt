package com.sdk.getidlib.ui.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the SDK's screens: inflates the screen's binding, then lets the screen set itself up
 * and put in its translated texts. [P] is the screen's presenter.
 */
abstract class BaseFragment<VB : ViewBinding, P> : Fragment() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract val presenter: P

    private var _binding: VB? = null

    /** The screen's views; only between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = bindingInflater(inflater, container, false)
        _binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        setTranslation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** Wires the screen's views and presenter. */
    abstract fun setup()

    /** Puts the loaded translations into the screen's texts. */
    abstract fun setTranslation()

    /** The "powered by" logo each screen shows at its foot. */
    fun setLogoImageView(imageView: ImageView) {
        imageView.setImageResource(com.sdk.getidlib.R.drawable.ic_getid_powered_by)
    }
}
