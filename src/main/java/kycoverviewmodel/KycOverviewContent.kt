package kycoverviewmodel

import kycoverviewitems.KycOverviewItem

/** The document-upload overview: title, description, the document, IBAN (not in every country) and GDPR rows, and the button label. */
data class KycOverviewContent(
    val title: CharSequence,
    val description: CharSequence,
    val documentItem: KycOverviewItem,
    val ibanItem: KycOverviewItem?,
    val gdprItem: KycOverviewItem,
    val buttonText: CharSequence,
)
