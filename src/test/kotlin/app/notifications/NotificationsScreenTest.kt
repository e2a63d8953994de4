package app.notifications

import androidx.core.os.bundleOf
import com.norrivia.user.feature.notification.model.NotificationsHubArgsData
import com.norrivia.user.feature.notification.model.NotificationsHubPageType
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun openingTheHubPutsTheNotificationsTitleInTheAppBar() {
        val screen = NotificationsScreen().apply {
            arguments = bundleOf("args_data" to NotificationsHubArgsData(NotificationsHubPageType.USER_INBOX))
        }
        // The hub's view model as NotificationsScreen's Koin scope builds it for the screen.
        val viewModel = GlobalContext.get()
            .createScope(UUID.randomUUID().toString(), TypeQualifier(NotificationsScreen::class))
            .get<NotificationsHubViewModel> { parametersOf(screen) }
        assertEquals(NotificationsHubPageType.USER_INBOX, viewModel.argsData.pageType)

        viewModel.start()

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.screenState.value !is AppBarUiState && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val title = (viewModel.screenState.value as AppBarUiState).title.toString()
        assertEquals(viewModel.appBarMapper.formatSpannable("navigation_label_notifications").toString(), title)
        assertTrue(title.isNotBlank())
        viewModel.stop()
    }
}
