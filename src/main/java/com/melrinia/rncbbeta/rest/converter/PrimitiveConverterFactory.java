/*
 * Returns a converter only when the requested type is one of five number or boolean types, boxed
 * or primitive, and null otherwise so Retrofit asks the next factory in its list. Each converter
 * reads the whole body as text, trims surrounding whitespace and parses it.
 */
package com.melrinia.rncbbeta.rest.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a reply that is a bare number or boolean into the primitive or boxed type asked for.
 */
public class PrimitiveConverterFactory extends Converter.Factory {

    public static PrimitiveConverterFactory create() {
        return new PrimitiveConverterFactory();
    }

    private PrimitiveConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A body of " 12\n" becomes 12 after trim, while text such as 12.5 or an empty body makes
        // Integer.valueOf throw NumberFormatException out of convert.
        if (type == Integer.class || type == int.class) {
            return (Converter<ResponseBody, Integer>) body -> Integer.valueOf(body.string().trim());
        }
        if (type == Long.class || type == long.class) {
            return (Converter<ResponseBody, Long>) body -> Long.valueOf(body.string().trim());
        }
        if (type == Double.class || type == double.class) {
            return (Converter<ResponseBody, Double>) body -> Double.valueOf(body.string().trim());
        }
        if (type == Float.class || type == float.class) {
            return (Converter<ResponseBody, Float>) body -> Float.valueOf(body.string().trim());
        }
        if (type == Boolean.class || type == boolean.class) {
            // Boolean.valueOf never throws: "true" in any letter case gives true, and any other
            // text, including an empty body, gives false.
            return (Converter<ResponseBody, Boolean>) body -> Boolean.valueOf(body.string().trim());
        }
        return null;
    }
}
