package com.norrivia.user.feature_bonus.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding2.MultiFieldBinding
import com.google.android.material.tabs.TabLayout
import com.norrivia.ds.component.button.DsButtonView

/**
 * Views of the welcome-bonus sheet (res/layout/fragment_welcome_bonus.xml): the bonus tabs and
 * pager, the top-up button, and the "bonus closed" block (image, title, top-up action, info and
 * licence header).
 */
class FragmentWelmeRixBinding(
    private val root: ConstraintLayout,
    val bonusTabLayout: TabLayout,
    val bonusViewPager: ViewPager2,
    val topUpButtonContainer: DsButtonView,
    val bonusClosedContainer: MultiFieldBinding,
) : ViewBinding {
    override fun getRoot(): View = root
}
