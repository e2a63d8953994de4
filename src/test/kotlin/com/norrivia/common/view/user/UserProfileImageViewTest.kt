/*
 * Checks that an avatar inflated from the account binding draws a bitmap of initials when the
 * image has no url. It also checks that apply rebuilds that bitmap only when the url or initials
 * change, and not when another field such as the color seed changes.
 */
package com.norrivia.common.view.user

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.user.nav.AccountBindingInflater
import gc.ProfileImage
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserProfileImageViewTest {

    /**
     * Wraps the application context in the AppCompat light theme, so attributes read by the
     * inflated layout resolve against that theme.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(),
        androidx.appcompat.R.style.Theme_AppCompat_Light,
    )

    @Test
    fun accountAvatarWithoutPictureDrawsInitialsAndSkipsAnUnchangedState() {
        val binding = AccountBindingInflater.inflate(LayoutInflater.from(context), null, false)
        val avatar: UserProfileImageView = binding.avatarView
        // An exact 96 pixel spec on both axes, then a layout at the same bounds, gives the view a
        // fixed 96 by 96 size before the first apply.
        val size = View.MeasureSpec.makeMeasureSpec(96, View.MeasureSpec.EXACTLY)
        avatar.measure(size, size)
        avatar.layout(0, 0, 96, 96)

        val image = ProfileImage(url = null, initials = "AM", colorIndexSeed = 3, size = 48)
        avatar.apply(image)
        val drawn = avatar.drawable
        assertTrue(avatar.scaledDrawable is BitmapDrawable)
        assertNotSame(avatar.placeholderDrawable, drawn)

        // Same url and initials: nothing is rebuilt.
        val shown = avatar.scaledDrawable
        avatar.apply(image.copy(colorIndexSeed = 5))
        assertSame(shown, avatar.scaledDrawable)

        // Changing the initials from AM to JD is enough to get a new drawable.
        avatar.apply(image.copy(initials = "JD"))
        assertNotSame(shown, avatar.scaledDrawable)
    }
}
