// Stand-in for the Firebase entry object (vendor SDK not available); its services hang off it as extensions.
package com.google.firebase

object Firebase
