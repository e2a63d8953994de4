package app.dispatch

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norrivia.casino.feature.prisatia.details.model.JackpotDetailsArgsData

/** Reads a value of type [T] from a screen's arguments bundle. */
interface ArgsSerializer<T> {
    fun read(arguments: Bundle): T
}

/** The screen's arguments as given: the bundle itself. */
object DetailsScreenArgsSerializer : ArgsSerializer<Bundle> {
    override fun read(arguments: Bundle): Bundle = arguments
}

/** The jackpot details arguments withArgs put under "args_data"; missing ones fail as the screen's Koin definition does. */
object JackpotDetailsArgsDataSerializer : ArgsSerializer<JackpotDetailsArgsData> {
    override fun read(arguments: Bundle): JackpotDetailsArgsData =
        arguments.getParcelable<JackpotDetailsArgsData>("args_data") ?: throw IllegalStateException("Fragment args missing.")
}

/** The fragment's arguments read through [serializer] on first access (so they must be set by then). */
fun <T> Fragment.fromArgs(serializer: ArgsSerializer<T>): Lazy<T> = lazy { serializer.read(requireArguments()) }
