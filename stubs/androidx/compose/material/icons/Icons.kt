// Stand-in for the compose material-icons Icons holder (library not served); nothing reads its members.
package androidx.compose.material.icons

object Icons
