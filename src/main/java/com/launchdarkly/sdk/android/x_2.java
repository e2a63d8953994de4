/*
 * Turns a format string and its arguments into one line for the Android log, tagged with this
 * channel's name, at the priority matching the given level.
 */
package com.launchdarkly.sdk.android;

import android.util.Log;

import com.launchdarkly.logging.LDLogLevel;

import logadapter.LogAdapter;
import logadapter.LogChannel;

/** A named logger on a log adapter: messages go to the Android log under its name, "{}" filled in order. */
public final class x_2 implements LogChannel {
    public final LogAdapter adapter;

    public final String name;

    public x_2(LogAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    public void logWithArgs(LDLogLevel level, String format, Object... args) {
        StringBuilder message = new StringBuilder();
        int from = 0;
        // Each argument fills the next "{}" from left to right. Extra arguments are dropped and
        // extra placeholders stay as written, so "a {} b {}" with the one argument 1 gives "a 1 b
        // {}".
        for (Object arg : args) {
            int at = format.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            message.append(format, from, at).append(arg);
            from = at + 2;
        }
        message.append(format.substring(from));
        int priority;
        switch (level) {
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            case ERROR:
                priority = Log.ERROR;
                break;
            // Any level other than these four writes nothing.
            default:
                return;
        }
        Log.println(priority, name, message.toString());
    }
}
