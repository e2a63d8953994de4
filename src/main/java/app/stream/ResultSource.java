package app.stream;

import http.PrefsWriter;
import http.ResponseException;

/**
 * Passes the PrefsWriter response to ResponseException unchanged.
 */
public final class ResultSource extends ResponseException {
    public ResultSource(PrefsWriter prefsWriter) {
        super(prefsWriter);
    }
}
