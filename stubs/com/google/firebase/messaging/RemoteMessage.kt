// Stand-in for the Firebase Cloud Messaging message (firebase-messaging is not served): its data entries.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
