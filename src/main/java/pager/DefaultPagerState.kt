@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package pager

import androidx.compose.foundation.pager.PagerState

/** The pager state the section lists scroll (compose's own pager state, built by rememberPagerState). */
typealias DefaultPagerState = PagerState
