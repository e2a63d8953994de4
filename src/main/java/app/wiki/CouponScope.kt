package app.wiki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.coupon.CouponSession
import app.wiki.presentation.WikiContentUiState
import app.wiki.presentation.WikiErrorUiState
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The wiki screen: the navigators hand it WikiArgsData through withArgs, and its Koin definition
 * (app.di.definitions3.DefinitionFactory) reads them back to build the wiki page's session. It shows the
 * session's page state: the title, then the page in a web view or the error text.
 */
class CouponScope : Fragment() {

    private val session: CouponSession by inject { parametersOf(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_wiki, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.wikiTitle)!!
        val error = view.findViewById<TextView>(R.id.wikiError)!!
        val page = view.findViewById<WebView>(R.id.wikiWebView)!!
        viewLifecycleOwner.lifecycleScope.launch {
            session.observePage().collect { state ->
                title.text = state.appBar.middleSection.label
                error.visibility = if (state is WikiErrorUiState) View.VISIBLE else View.GONE
                page.visibility = if (state is WikiContentUiState) View.VISIBLE else View.GONE
                if (state is WikiErrorUiState) error.text = state.message
                if (state is WikiContentUiState) {
                    page.loadDataWithBaseURL(state.webBaseUrl, state.html, "text/html", "utf-8", null)
                }
            }
        }
    }
}
