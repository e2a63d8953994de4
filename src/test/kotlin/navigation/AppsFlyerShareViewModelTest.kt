package navigation

import androidx.test.core.app.ApplicationProvider
import app.appsflyer.AppsFlyerConfigProvider
import app.core.concurrency.RxSchedulers
import com.google.gson.Gson
import com.norrivia.link.appsflyer.AppsFlyerShareViewModel
import com.norrivia.link.share.ShareItemData
import io.reactivex.rxjava3.schedulers.Schedulers
import localization3.KeyEchoTextFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.StateHolder
import ui.QuickLinkConfig

@RunWith(RobolectricTestRunner::class)
class AppsFlyerShareViewModelTest {

    private data class GameShare(val gameId: String, val gameName: String) : ShareItemData

    private val formatter = KeyEchoTextFormatter()

    private val configProvider = object : AppsFlyerConfigProvider {
        override fun provideContentCache() = StateHolder(2, QuickLinkConfig())
    }

    private fun viewModel() = AppsFlyerShareViewModel(
        ApplicationProvider.getApplicationContext(),
        RxSchedulers(background = Schedulers.io()),
        formatter,
        Gson(),
        configProvider,
    )

    @Test
    fun repeatedShareWithinASecondIsIgnoredAndLaterServedFromTheCache() {
        val viewModel = viewModel()
        val shared = viewModel.resultSubject.test()
        val item = GameShare("g-7", "Lucky Seven")

        viewModel.updateShareData(item)
        viewModel.updateShareData(item)
        shared.awaitCount(1)
        Thread.sleep(300)
        shared.assertValues(Gson().toJson(item))

        // After the one-second window the same item may be shared again; its text comes from
        // the cache.
        Thread.sleep(1200)
        viewModel.updateShareData(item)
        shared.awaitCount(2)
        shared.assertValues(Gson().toJson(item), Gson().toJson(item))
    }
}
