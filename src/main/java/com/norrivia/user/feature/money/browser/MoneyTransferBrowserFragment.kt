package com.norrivia.user.feature.money.browser

import android.net.Uri
import app.browser.BaseBrowserFragment
import app.navigation4.FragmentCallbacks
import com.norrivia.core.ui.databinding.FragmentBrowserBinding

/**
 * The money transfer browser screen: the payment page of its MoneyTransferBrowserArgsData (UserScreenRouter
 * hands them under "args_data"); its view model ends the page on a transaction return URL.
 */
class MoneyTransferBrowserFragment : BaseBrowserFragment(FragmentBrowserBinding::inflate) {

    val viewModel: MoneyTransferBrowserViewModel by presenter()

    override fun getPresenter(): FragmentCallbacks = viewModel

    override fun shouldOverrideUrl(url: Uri): Boolean = viewModel.onUrl(url)
}
