/*
 * Wraps a native rating record holding a rating count, a review count and an optional average
 * score. The public constructor builds the native object and caches all three values. Otherwise
 * each synchronized getter fetches its value from the native side on first call and keeps it.
 * serialize moves the native object's bytes into or out of an archive.
 */
package com.yandex.mapkit.search;

import androidx.annotation.Nullable;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

public class BusinessRating2xObjectMetadata implements Serializable {
    private NativeObject nativeObject;
    private int ratings;
    /**
     * Each value has its own flag instead of a sentinel, because 0 ratings or a null score are
     * real values; a flag turns true once its value is cached.
     */
    private boolean ratings__is_initialized;
    private int reviews;
    private boolean reviews__is_initialized;
    private Float score;
    private boolean score__is_initialized;

    public static String getNativeName() {
                return "yandex::maps::mapkit::search::BusinessRating2xObjectMetadata";
            }

    public BusinessRating2xObjectMetadata() {
        ratings__is_initialized = false;
        reviews__is_initialized = false;
        score__is_initialized = false;
    }

    /**
     * Number of ratings.
     */
    public synchronized int getRatings() {
        // The first call asks the native object and caches the answer, and later calls return the
        // cache; synchronized stops two threads from fetching at the same time.
        if (!ratings__is_initialized) {
            ratings = getRatings__Native();
            ratings__is_initialized = true;
        }
        return ratings;
    }
    private native int getRatings__Native();

    /**
     * Number of reviews.
     */
    public synchronized int getReviews() {
        if (!reviews__is_initialized) {
            reviews = getReviews__Native();
            reviews__is_initialized = true;
        }
        return reviews;
    }
    private native int getReviews__Native();

    /**
     * Average score, may be null.
     */
    @Nullable
    public synchronized Float getScore() {
        if (!score__is_initialized) {
            score = getScore__Native();
            score__is_initialized = true;
        }
        return score;
    }
    private native Float getScore__Native();

    @Override
    public void serialize(Archive archive) {
        // When reading, archive.add(null) yields the stored bytes and loadNative turns them into a
        // new native object; when writing, the bytes from saveNative go into the archive.
        if (archive.isReader()) {
                    nativeObject = loadNative(archive.add(null));
                } else {
                    ByteBuffer.allocateDirect(10);
                    archive.add(saveNative());
                }
    }
    private static native NativeObject loadNative(ByteBuffer bytes);
    private native ByteBuffer saveNative();

    /**
     * @param ratings Number of ratings.
     * @param reviews Number of reviews.
     * @param score Average score, may be null.
     */
    public BusinessRating2xObjectMetadata(
        int ratings, int reviews, @Nullable Float score) {
        // All values are cached right away, so the getters never call native code for an object
        // built this way.
        nativeObject = init(ratings, reviews, score);
        this.ratings = ratings;
        ratings__is_initialized = true;
        this.reviews = reviews;
        reviews__is_initialized = true;
        this.score = score;
        score__is_initialized = true;
    }

    /**
     * Wraps an existing native object and leaves every flag false, so each getter fetches its
     * value on first call.
     */
    private BusinessRating2xObjectMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        ratings__is_initialized = false;
        reviews__is_initialized = false;
        score__is_initialized = false;
    }

    private native NativeObject init(
        int ratings, int reviews, Float score);
}
