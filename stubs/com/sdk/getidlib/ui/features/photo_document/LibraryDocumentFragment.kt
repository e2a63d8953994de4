// Stand-in: the GetID SDK's pick-from-library document screen (not served). Only the click
// handler bonus.promotion.binding.DelegatingClickListener kind 6 calls; with no screen behind it
// there is nothing to act on.
package com.sdk.getidlib.ui.features.photo_document

import android.view.View

class LibraryDocumentFragment {
    companion object {
        @JvmStatic
        fun A(fragment: LibraryDocumentFragment, imageType: ImageType, view: View) {
        }
    }
}
