package app.ixrotra

import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.functions.Function
import app.user.session.UserSession
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixState
import com.norrivia.user.feature.bonus.welcomebonusdialog.model.WelmeRixType
import java.util.NoSuchElementException

/**
 * Acts as both mapper and filter. apply() expects a WelmeRixState and test() expects a
 * UserSession, so each instance must be used in the matching role.
 */
class OtherBonusTypeFinder : Function<Any, Any>, Predicate<Any> {
    override fun apply(input: Any): Any {
        val welmeRixState = input as WelmeRixState
        // Returns the first enum entry not identical to the state's type, which is the first entry
        // when that type is null. It throws only when no other entry exists.
        for (type in WelmeRixType.entries) {
            if (type !== welmeRixState.bonusType) {
                return type
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override fun test(input: Any): Boolean = !(input as UserSession).isLoggedIn()

    companion object {
        @JvmField
        val mapper = OtherBonusTypeFinder()

        @JvmField
        val predicate = OtherBonusTypeFinder()
    }
}
