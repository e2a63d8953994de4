package com.norrivia.quicklink.data.model

/** Quick-links response for one location: its quick links, each as the API sends it (every field may be missing). */
class ApiQuickLinks(val quickLinks: List<Item>?) {

    class Item(
        val id: String?,
        val name: String?,
        val titleLocalisationKey: String?,
        val imageUrl: String?,
        val backgroundImageUrl: String?,
        val minAppVersion: String?,
        val validFrom: String?,
        val validTo: String?,
        val deepLink: String?,
        val isVisible: Boolean?,
    )
}
