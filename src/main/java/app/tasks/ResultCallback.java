package app.tasks;

import com.google.common.util.concurrent.FutureCallback;

/** What a finished future is handed to (TaggedTask tag 0): its value, or the failure that ended it. */
public interface ResultCallback extends FutureCallback<Object> {
}
