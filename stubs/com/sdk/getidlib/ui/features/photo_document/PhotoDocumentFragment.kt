// Stand-in: the GetID SDK's document photo screen (camera; not served). Only the click handler
// bonus.promotion.binding.DelegatingClickListener kind 7 calls; with no camera screen behind it
// there is nothing to act on.
package com.sdk.getidlib.ui.features.photo_document

import android.view.View
import androidx.viewbinding.ViewBinding

class PhotoDocumentFragment {
    companion object {
        @JvmStatic
        fun E(fragment: PhotoDocumentFragment, binding: ViewBinding, view: View) {
        }
    }
}
