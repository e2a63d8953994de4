// Stand-in: the GetID SDK's document image side (not served), as
// bonus.promotion.binding.DelegatingClickListener kind 6 passes it to the library picker.
package com.sdk.getidlib.ui.features.photo_document

enum class ImageType {
    FRONT,
    BACK,
}
