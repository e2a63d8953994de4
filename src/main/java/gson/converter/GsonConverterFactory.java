/*
 * Retrofit converter factory backed by one Gson instance. Request bodies go through
 * GsonRequestBodyConverter and response bodies through ConfigFetchFunction, each given the Gson
 * TypeAdapter for the declared type. The annotations and the Retrofit instance are not consulted.
 */
package gson.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.core.ConfigFetchFunction;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    /**
     * @return a converter that writes values of {@code type} as a JSON request body.
     */
    @Override
    public Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, final Retrofit retrofit) {
        // TypeToken keeps the full parameterised Type, so generic types are resolved completely.
        TypeAdapter c = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, c);
    }

    public static GsonConverterFactory create(final Gson gson) {
        // Rejecting null here means every converter built later receives a usable Gson.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }


    @Override
    public Converter responseBodyConverter(Type type, Annotation[] annotationArr, final Retrofit retrofit) {
        TypeAdapter c = gson.getAdapter(TypeToken.get(type));
        return new ConfigFetchFunction(gson, 7, c);
    }


    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

}
