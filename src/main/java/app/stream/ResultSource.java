/*
 * An HTTP error type that carries the failed Retrofit response, passed unchanged to HttpException.
 */
package app.stream;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResultSource extends HttpException {
    public ResultSource(Response prefsWriter) {
        super(prefsWriter);
    }
}
