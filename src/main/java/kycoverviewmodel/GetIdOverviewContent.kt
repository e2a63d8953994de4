package kycoverviewmodel

import kycoverviewitems.KycOverviewItem

/**
 * The GetID verification overview: header, the remaining-days row with its text (null without a
 * deadline), the withdrawal, document, duration and personal-data rows, the start button and
 * whether the verification is loading.
 */
data class GetIdOverviewContent(
    val title: CharSequence,
    val subtitle: CharSequence,
    val remainingDaysItem: KycOverviewItem,
    val remainingDaysText: String?,
    val withdrawalItem: KycOverviewItem,
    val documentItem: KycOverviewItem,
    val durationItem: KycOverviewItem,
    val personalDataItem: KycOverviewItem,
    val buttonText: CharSequence,
    val isLoading: Boolean,
)
