/*
 * Gives the avatar image path, profile/avatar.jpg, in the app's internal files directory. Each
 * access builds a new File and creates nothing on disk.
 */
package com.sdk.getidlib.app.common

import android.content.Context
import java.io.File

class FileManager(private val context: Context) {

    private val profileDir get() = File(context.filesDir, Companion.profileDir)

    val profileImageFile get() = File(profileDir, "$profileImage$imageFormat")

    companion object {
        private const val profileDir = "profile"
        private const val profileImage = "avatar"
        private const val imageFormat = ".jpg"
    }
}
