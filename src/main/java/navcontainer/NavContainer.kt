package navcontainer

import android.os.Bundle

/** A navigation container; [savedState] holds what it saved of its back stack ("navState"). */
interface NavContainer {
    val savedState: Bundle
}
