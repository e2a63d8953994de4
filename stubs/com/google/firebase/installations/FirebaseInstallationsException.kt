// Stand-in for Firebase Installations' failure (firebase-installations is not served).
package com.google.firebase.installations

class FirebaseInstallationsException(message: String?) : Exception(message)
