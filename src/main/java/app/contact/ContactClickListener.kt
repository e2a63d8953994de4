/*
 * Handles taps on the contact dialog's rows, with kind choosing the action. Kind 0 opens the FAQ
 * link, and 3 or any other value opens the web link, both in the in-app browser after navigating
 * back. Kind 1 acts on the email address and kind 2 on the phone number; these two branches do not
 * navigate back and instead ask the overlay to update its layout.
 */
package app.contact

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.camera.core.c_2
import app.ui3.UiHelpers
import cardoverlay.BaseCardOverlayFragment
import com.norrivia.core.fragment.browser.BrowserFragmentArgsData
import com.norrivia.core.navigation.CoreUiScreenType
import contactui.ContactUiState
import java.util.regex.Pattern
import logging.Log2

internal class ContactClickListener(
    private val fragment: ContactDialogFragment,
    private val data: ContactUiState,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            fragment.navigateBack()
            val title = data.faqLinkText
            UiHelpers.navigate(fragment, CoreUiScreenType.BROWSER,
                BrowserFragmentArgsData(data.faqUrl, title))
        } else {
            if (kind == 1) {
                val email = data.emailAddress
                try {
                    val emailPattern = Pattern.compile("^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\$")
                    // The address is trimmed only for this check, and the untrimmed string goes
                    // into the mailto URI. A value that fails the pattern is treated as a URL and
                    // opened in the external browser instead.
                    if (emailPattern.matcher(email.trim().toString()).matches()) {
                        fragment.startActivity(Intent.createChooser(Intent("android.intent.action.SENDTO", Uri.fromParts(
                            "mailto", email, null as String?)), null as CharSequence?))
                    } else {
                        UiHelpers.navigate(fragment, CoreUiScreenType.BROWSER_EXTERNAL,
                            BrowserFragmentArgsData(email))
                    }
                } catch (throwable: Throwable) {
                    Log2.logger.log("Email app not installed on device.")
                }

                BaseCardOverlayFragment.scheduleLayoutUpdate(fragment)
            } else {
                if (kind == 2) {
                    var phoneNumber = data.phoneNumber
                    val builder = StringBuilder()
                    val length = phoneNumber.length
                    var index = 0
                    // Keeps only digits and '+', so "+1 (555) 010-9999" becomes "+15550109999";
                    // Character.isDigit also accepts non-ASCII digits.
                    while (index < length) {
                        val c = phoneNumber[index]
                        if (Character.isDigit(c) || c == '+') {
                            builder.append(c)
                        }
                        ++index
                    }
                    phoneNumber = builder.toString()
                    c_2.A(fragment, phoneNumber)

                    BaseCardOverlayFragment.scheduleLayoutUpdate(fragment)
                } else {
                    fragment.navigateBack()
                    val title = data.webLinkText
                    UiHelpers.navigate(fragment, CoreUiScreenType.BROWSER,
                        BrowserFragmentArgsData(data.webUrl, title))
                }
            }
        }
    }
}
