/*
 * Wraps Retrofit's RxJava 2 adapter: get asks it for an adapter and, when it gives one, wraps it
 * so that every error of the stream it makes is mapped through RequestDataException.from. Return
 * types it does not handle get null, leaving them to later factories. The response type passes
 * through unchanged, so body conversion is not affected.
 */
package com.melrinia.rncbbeta.rest.error;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapter whose streams fail with a RequestDataException instead of the raw
 * IOException or other error of the call.
 */
public class ErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    /**
     * The plain create() variant makes calls that run on the thread that subscribes.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    private ErrorHandlingCallAdapterFactory() {
    }

    public static CallAdapter.Factory create() {
        return new ErrorHandlingCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null means the return type is not an RxJava type, and Retrofit then moves on to the next
        // factory.
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        return adapter == null ? null : new RxCallAdapterWrapper<>(adapter);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(CallAdapter<R, ?> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        public Object adapt(Call<R> call) {
            // Each reactive type needs its own onErrorResumeNext. An HttpException, raised for an
            // error status when the declared type is the body itself, is not an IOException and so
            // becomes KIND_UNEXPECTED.
            Object result = wrapped.adapt(call);
            if (result instanceof Single) {
                return ((Single<?>) result).onErrorResumeNext(e -> Single.error(RequestDataException.from(e)));
            }
            if (result instanceof Observable) {
                return ((Observable<?>) result).onErrorResumeNext(e -> { return Observable.error(RequestDataException.from(e)); });
            }
            if (result instanceof Flowable) {
                return ((Flowable<?>) result).onErrorResumeNext(e -> { return Flowable.error(RequestDataException.from(e)); });
            }
            if (result instanceof Maybe) {
                return ((Maybe<?>) result).onErrorResumeNext(e -> { return Maybe.error(RequestDataException.from(e)); });
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(e -> Completable.error(RequestDataException.from(e)));
            }
            // Any other result is returned as the inner adapter made it, with its errors left
            // unmapped.
            return result;
        }
    }
}
