/*
 * Shows a paged welcome walkthrough. The presenter supplies the items and the button title, a
 * ViewPager2 pages through the items, and a tab row of dots marks the current page. prevPage is
 * the shared state: the page callback keeps it equal to the visible page. The done button reads
 * prevPage to either advance one page or, on the last page, hand control to presenter.next().
 * Colors are read from ThemeInstance.theme at setup time.
 */
package com.sdk.getidlib.ui.features.welcome

import com.google.android.material.tabs.TabLayoutMediator
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentWelcomeBinding
import com.sdk.getidlib.model.app.welcome.WelcomeItem
import com.sdk.getidlib.presentation.features.welcome.WelcomeContract
import com.sdk.getidlib.ui.global.BaseFragment
import com.sdk.getidlib.utils.ColorUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.viewpager2.widget.ViewPager2

class WelcomeFragment : BaseFragment<FragmentWelcomeBinding, WelcomeContract.Presenter>(), WelcomeContract.View {

    /**
     * Set only by setItemsList. Because it is lateinit, reading it before then throws, so the
     * items must arrive before setup builds the adapter and before any button click.
     */
    private lateinit var itemList: List<WelcomeItem>

    /**
     * Index of the page currently shown, updated in onPageSelected and also read by the static x
     * handler.
     */
    var prevPage = 0

    private fun changeAcceptBackground() {
        with(binding) {
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_btn_main_gradient)
            drawable.addTint(
                ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
                true
            )
            btnDone.background = drawable
        }
    }

    /**
     * With three items the last index is 2, so this is true only when prevPage is 2. An empty list
     * gives -1, so it is never true.
     */
    private fun isLastItem() = prevPage == itemList.size - 1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeBinding =
        FragmentWelcomeBinding::inflate

    override val presenter: WelcomeContract.Presenter by lazy {
        GetIDSDK.di!!.presentation.welcome()
    }

    private fun setDesign() {
        with(binding) {
            btnDone.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
            pagerTabLayout.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
            changeAcceptBackground()
        }
    }

    private fun setViews() {
        with(binding) {
            btnDone.setOnClickListener {
                // Before the last page the button only moves the pager forward one page, which
                // fires onPageSelected and updates prevPage. On the last page the presenter
                // decides what follows.
                if (isLastItem()) {
                    presenter.next()
                } else {
                    viewPager.setCurrentItem(prevPage + 1)
                }
            }
        }
    }

    override fun setTranslation() {
    }

    override fun setup() {
        setLogoImageView(binding.ivPoweredby)
        setViews()
        // setView and onStart run before the adapter is built because the adapter below reads
        // itemList, which must already be set by then.
        presenter.setView(this)
        presenter.onStart()
        setDesign()

        val adapter = WelcomeItemsAdapter(this.itemList)
        binding.viewPager.adapter = adapter
        // Each call yields a fresh drawable instance, so no two tabs share the same object.
        val drawable = { tintedDrawable(R.drawable.tab_pager_selector) }
        val defDrawable = { tintedDrawable(R.drawable.default_pager_dot) }

        // Moves the selected dot from the previous page's tab to the current one
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The old page's tab gets its unselected dot back before prevPage moves. Reversing the
            // order would leave the new tab with the unselected dot.
            override fun onPageSelected(position: Int) {
                binding.pagerTabLayout.getTabAt(prevPage)?.view?.background = defDrawable()
                prevPage = binding.viewPager.currentItem
                binding.pagerTabLayout.getTabAt(prevPage)?.view?.background = drawable()
            }
        })

        // The mediator creates one tab per adapter item and gives each the unselected dot. The
        // selected dot is applied only by the page callback above.
        TabLayoutMediator(
            binding.pagerTabLayout, binding.viewPager
        ) { tab, _ ->
            tab.view.background = defDrawable()
        }.attach()

    }

    /**
     * Tints the resource with the theme accent color using SRC_ATOP, which recolors only the
     * drawable's drawn pixels. Yields null if the resource cannot be loaded, so the tab background
     * is then cleared.
     */
    private fun tintedDrawable(resId: Int) =
        ResourcesCompat.getDrawable(resources, resId, null)?.apply {
            setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ColorUtils.parse(ThemeInstance.theme.accentColor),
                    BlendModeCompat.SRC_ATOP
                )
            )
        }

    override fun setAgreeButtonTitle(title: String) {
        binding.btnDone.text = title
    }

    override fun setItemsList(items: List<WelcomeItem>) {
        this.itemList = items
    }

    companion object {
        /** The done button's click, as the shared click listener hands it on (its kind 10). */
        @JvmStatic
        fun x(fragment: WelcomeFragment, binding: FragmentWelcomeBinding, view: View) {
            // Same branch as the listener in setViews: advance one page unless prevPage is the
            // last index, otherwise call presenter.next().
            if (fragment.isLastItem()) {
                fragment.presenter.next()
            } else {
                binding.viewPager.setCurrentItem(fragment.prevPage + 1)
            }
        }
    }
}
