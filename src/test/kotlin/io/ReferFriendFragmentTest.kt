/*
 * Drives the refer-a-friend screen end to end. A loopback API server answers the loyalty
 * endpoints, the app's navigator opens the screen from a plain FragmentActivity, and the test
 * builds the activity that was started and waits for the view model's ReferFriendUiState. Compose
 * content is read through the semantics nodes under every ComposeView in the window. Taps and
 * typing call the nodes' semantics actions, found by test tag. The tests cover the code and invite
 * link with copying, redeeming codes (trimmed, refused, empty), a code kept across closing the
 * form, the terms link, and the friends list.
 */
package io

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import app.featureflags3.ConfigProvider
import app.consent.loggedIn
import app.integration.BoldMarkupFormatter
import app.navigation.ScreenNavigator
import com.norrivia.activity.navigation.CommonActivityScreenType
import com.norrivia.activity.single.SingleFragmentActivityArgsData
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import com.norrivia.core.navigation.ScreenData
import com.norrivia.core.navigation.model.Modality
import com.norrivia.user.navigation.UserScreenType
import java.time.Duration
import ko.AlreadyClaimedReward
import ko.ClaimableReward
import localization3.TextFormatter
import loopback.LoopbackApiServer
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import testutil.idleUntil
import testutil.online
import testutil.put
import com.norrivia.user.feature.raf.model.RafEntrypoint
import com.norrivia.user.feature.raf.model.ReferFriendArgsData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReferFriendFragmentTest {
    /** The bundled user API's host (http://localhost/user/), served here. */
    private val server = LoopbackApiServer(80)

    @After
    fun tearDown() {
        server.close()
        stopKoin()
    }

    /**
     * The refer-a-friend screen as a refer-a-friend link (banner) opens it through the app's navigator, for the
     * signed-in player ana, whose status the bundled loyalty server (the loopback server) serves as [status]. Gives the
     * activity it opens in and its fragment once the screen's state is combined.
     */
    private fun openScreen(status: String): Pair<FragmentActivity, ReferFriendFragment> {
        // Only the status response varies per test; getInfo always answers with an empty object.
        server.put("/user/api-gw/loyalty/getStatus?username=ana", status)
        server.put("/user/api-gw/loyalty/getInfo", "{}")
        online()
        // The app's managers follow the process lifecycle, as the manifest's startup provider sets it up.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        loggedIn()
        // A plain FragmentActivity serves only as a launcher: the navigator starts a new activity
        // from it and does not show the screen inside it.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The session manager's resume sync hands the bundled user API to the loyalty client.
        GlobalContext.get().get<ScreenNavigator>().navigate(
            host, CommonActivityScreenType.MAIN_SCREEN,
            ScreenData(UserScreenType.REFER_FRIEND, ReferFriendArgsData(RafEntrypoint.BANNER)), Modality.UNSPECIFIED,
        )
        // Takes the intent the navigator started, which Robolectric records rather than launching,
        // and builds that activity class from the intent's component name.
        val intent = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Depth-first search for the refer-a-friend fragment, looking through child fragment
        // managers.
        fun FragmentManager.find(): ReferFriendFragment? =
            fragments.firstNotNullOfOrNull { it as? ReferFriendFragment ?: it.childFragmentManager.find() }
        // A lambda, so every call searches the current fragment tree again.
        val fragment = { (screen as FragmentActivity).supportFragmentManager.find() }
        // Polls in 16 ms steps until the state is ReferFriendUiState and not some other state.
        idleUntil(Duration.ofMillis(16)) { fragment()?.viewModel?.uiState?.value is ReferFriendUiState }
        val state = fragment()?.viewModel?.uiState?.value
        // On failure the message shows the state reached and the paths the server was asked for.
        assertTrue("$state, requests ${server.requests.map { it.path }}", state is ReferFriendUiState)
        return screen as FragmentActivity to fragment()!!
    }

    /**
     * All nodes under a semantics node, in pre-order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /**
     * A ComposeView's first child is taken as its compose root. Other view groups are searched
     * recursively, and plain views give none.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is ComposeView -> listOfNotNull(view.getChildAt(0) as? RootForTest)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node the activity's compose views show (the screen's and the snackbar host's). */
    private fun Activity.shown() = roots(window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node's Text can hold several strings, and all of them are kept; nodes without Text give
     * none.
     */
    private fun Activity.texts() = shown().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) }

    /**
     * The first node in tree order with the given test tag, or null while the screen has not drawn
     * it.
     */
    private fun Activity.tagged(tag: String) = shown().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node tagged [tag] once the screen draws it. */
    private fun Activity.tap(tag: String) {
        idleUntil(Duration.ofMillis(16)) { tagged(tag) != null }
        // Invokes the click action directly; the !! fails the test if the node has no click
        // action.
        tagged(tag)!!.config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun aPlayerSeesTheirCodeAndLinkAndCopiesTheLink() {
        // A status holding a code and an invite link, with no friends.
        val (screen, _) = openScreen("""{"friends":[],"code":"ANA10","invitationLink":"https://invite.test/ana"}""")

        idleUntil(Duration.ofMillis(16)) { "https://invite.test/ana" in screen.texts() }
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("ANA10", "https://invite.test/ana")))

        // Copying the link puts it on the clipboard and also shows a confirmation text, and the
        // wait below needs both.
        screen.tap("raf_copy_link")
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val copied = GlobalContext.get().get<TextFormatter>().format2("label_raf_copied")
        idleUntil(Duration.ofMillis(16)) { clipboard.hasPrimaryClip() && copied in screen.texts() }
        assertEquals("https://invite.test/ana", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertTrue(screen.texts().toString(), copied in screen.texts())
    }

    /** The text of the node tagged [tag] once the screen draws it. */
    private fun Activity.shownText(tag: String): String? {
        idleUntil(Duration.ofMillis(16)) { tagged(tag) != null }
        return tagged(tag)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    }

    /** Opens the friend's-code form and waits for its field. */
    private fun Activity.openCodeForm() {
        tap("raf_have_a_code")
        idleUntil(Duration.ofMillis(16)) { tagged("raf_code_input") != null }
    }

    /**
     * SetText replaces the whole field content; it does not append to it.
     */
    private fun Activity.typeCode(code: String) {
        tagged("raf_code_input")!!.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
    }

    /**
     * Every redeem request the server received, in the order it received them.
     */
    private fun redeems() = server.requests.filter { it.path == "/user/api-gw/loyalty/redeemCode" }

    /**
     * The plain text of a key formatted with bold markup, which is the form the code form shows.
     */
    private fun localized(key: String) = GlobalContext.get().get<BoldMarkupFormatter>().formatWithBold(key).text

    @Test
    fun aFriendsCodeIsRedeemedAsTypedAndAnEmptyOneIsSentTooEachShowingItsResult() {
        val (screen, _) = openScreen("""{"friends":[]}""")

        screen.openCodeForm()
        // The code is typed with spaces around it to show that it is trimmed before sending.
        screen.typeCode(" FRIEND7 ")
        screen.tap("raf_code_submit")
        idleUntil(Duration.ofMillis(16)) { redeems().isNotEmpty() }
        // The code goes out trimmed, for the player the form was opened for (the request's first field).
        val redeemed = JSONObject(redeems().single().body)
        // The request carries the username in "email" and the code in "captchaToken".
        assertEquals("ana" to "FRIEND7", redeemed.getString("email") to redeemed.getString("captchaToken"))
        // The loyalty server took it: the form says the code is validated.
        assertEquals(localized("account.raf.code_validated"), screen.shownText("raf_code_success"))

        // Another code, which the server refuses (400): the form says the code is invalid, and no longer validated.
        server.put("/user/api-gw/loyalty/redeemCode", "{}", status = 400)
        // Replaces the earlier code in the field, and the submit sends this one to the server,
        // which now answers 400.
        screen.typeCode("FRIEND8")
        screen.tap("raf_code_submit")
        idleUntil(Duration.ofMillis(16)) { redeems().size == 2 }
        assertEquals(localized("account.raf.code_invalid"), screen.shownText("raf_code_error"))
        // The success message is gone, so a refusal removes the earlier validated state.
        assertEquals(null, screen.tagged("raf_code_success"))

        // The view model sends an empty code as it is; the cleared form keeps its player. Refused too.
        screen.tap("raf_code_clear")
        // Submits the field after it was cleared.
        screen.tap("raf_code_submit")
        idleUntil(Duration.ofMillis(16)) { redeems().size == 3 }
        val empty = JSONObject(redeems().last().body)
        // The cleared code is sent as an empty string, still for "ana".
        assertEquals("ana" to "", empty.getString("email") to empty.getString("captchaToken"))
        assertEquals(localized("account.raf.code_invalid"), screen.shownText("raf_code_error"))
    }

    @Test
    fun aCodeTypedBeforeTheFormWasClosedIsShownWhenItReopensAndIsTheOneSent() {
        val (screen, _) = openScreen("""{"friends":[]}""")

        screen.openCodeForm()
        screen.typeCode("OLD-999")
        // Closes the form. The field's text is kept, and the next opening shows it again.
        screen.tap("raf_code_hide")
        screen.openCodeForm()
        // Reads the field's editable text after reopening, before submit, so the test compares
        // what is shown with what is sent.
        val shown = screen.tagged("raf_code_input")!!.config.getOrNull(SemanticsProperties.EditableText)?.text
        screen.tap("raf_code_submit")
        idleUntil(Duration.ofMillis(16)) { redeems().isNotEmpty() }
        assertEquals("OLD-999" to "OLD-999", shown to JSONObject(redeems().single().body).getString("captchaToken"))
    }

    @Test
    fun theTermsOpenInTheBrowserScreen() {
        val (screen, _) = openScreen("""{"friends":[]}""")

        screen.tap("raf_terms")
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity below can
        // still read it.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }

        val started = shadowOf(screen).nextStartedActivity
        // The started activity gets its screen through the "activity_args_data" extra.
        val screenData = started.getParcelableExtra<SingleFragmentActivityArgsData>("activity_args_data")!!.screenData
        val koin = GlobalContext.get()
        // The expected URL is the first value the config provider emits, so the test follows
        // whatever config is bundled.
        val termsUrl = koin.get<ConfigProvider>().configObservable.blockingFirst().rafTermsAndConditionsUrl
        val title = koin.get<TextFormatter>().format2("bonus_comms.common.terms_and_conditions")
        assertEquals(CoreUiScreenType.BROWSER, screenData.screenType)
        assertEquals(BrowserFragmentArgsData(termsUrl, title), screenData.data)
    }

    @Test
    fun theReferAFriendScreenOpenedFromALinkShowsTheSignedInPlayersFriends() {
        // Friend 11 is confirmed and friend 12 is not.
        val (_, fragment) = openScreen("""{"friends":[{"id":11,"firstName":"Rita","isConfirmed":true},{"id":12,"firstName":"Ivo","isConfirmed":false}]}""")

        val state = fragment.viewModel.uiState.value as ReferFriendUiState
        // A confirmed friend becomes AlreadyClaimedReward and an unconfirmed one ClaimableReward,
        // with its numeric id as a string.
        assertEquals(listOf(AlreadyClaimedReward("11"), ClaimableReward("12")), state.friendsUiState!!.items)
    }
}
