package kycoverviewmodel

/** The verification overview: document-upload [content] (type 2) or GetID [getIdContent] (type 1). */
data class KycOverviewUiState(
    val content: KycOverviewContent?,
    val getIdContent: GetIdOverviewContent?,
    val type: Int,
)
