package lambdas

import app.invite.SplashLocalizer
import app.splash.SplashInputData

/** A deferred value of [input], built by [mapper]; [tag] 17 is the splash onboarding of the splash input. */
class TaggedLambda(private val input: Any?, private val tag: Int, private val mapper: Any?) : () -> Any? {

    override fun invoke(): Any? = when (tag) {
        17 -> (mapper as SplashLocalizer).mapOnboarding((input as SplashInputData).dynamicLink)
        else -> throw IllegalArgumentException("Unknown tag $tag")
    }
}
