package pager

import androidx.viewpager2.widget.ViewPager2

/** Accessibility actions (previous/next page) of a [viewPager]. */
class PagerAccessibilityProvider(val viewPager: ViewPager2)
