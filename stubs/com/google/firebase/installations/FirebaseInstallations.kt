// Stand-in for Firebase Installations (firebase-installations is not served): registering or refreshing this
// installation, which without the Firebase backend has nothing to refresh.
package com.google.firebase.installations

class FirebaseInstallations private constructor() {
    companion object {
        @JvmStatic
        fun a(installations: FirebaseInstallations): Any = Unit
    }
}
