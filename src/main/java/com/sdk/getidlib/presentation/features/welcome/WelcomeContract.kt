package com.sdk.getidlib.presentation.features.welcome

import com.sdk.getidlib.model.app.welcome.WelcomeItem

/** The welcome screen's view and presenter: the pages to show, the accept button, moving on. */
interface WelcomeContract {
    interface View {
        fun setAgreeButtonTitle(title: String)
        fun setItemsList(items: List<WelcomeItem>)
    }

    interface Presenter {
        fun setView(view: View)
        fun onStart()
        /** The user accepted on the last page. */
        fun next()
    }
}
