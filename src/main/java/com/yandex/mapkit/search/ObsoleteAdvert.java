/*
 * Wraps a native advert record holding a title, text, disclaimers, URL, phone, style, log id and
 * tags. The public constructor checks the three required fields, creates the native object with
 * init and caches every value. Wrapped around an existing native object, it leaves all values
 * unfetched, and each synchronized getter pulls its value from native code on first use and keeps
 * it. serialize exchanges the native object's bytes with an archive.
 */
package com.yandex.mapkit.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

public class ObsoleteAdvert implements Serializable {
    /**
     * Handle to the native counterpart, set by init, loadNative or the private constructor.
     */
    private NativeObject nativeObject;
    private List<String> disclaimers;
    /**
     * Each cached value has its own flag rather than a null check, because title, url, phone,
     * style and logId may really be null and must not cause a second native call.
     */
    private boolean disclaimers__is_initialized;
    private String logId;
    private boolean logId__is_initialized;
    private String phone;
    private boolean phone__is_initialized;
    private String style;
    private boolean style__is_initialized;
    private List<String> tags;
    private boolean tags__is_initialized;
    private String text;
    private boolean text__is_initialized;
    private String title;
    private boolean title__is_initialized;
    private String url;
    private boolean url__is_initialized;

    public static String getNativeName() {
                return "yandex::maps::mapkit::search::ObsoleteAdvert";
            }

    public ObsoleteAdvert() {
        disclaimers__is_initialized = false;
        logId__is_initialized = false;
        phone__is_initialized = false;
        style__is_initialized = false;
        tags__is_initialized = false;
        text__is_initialized = false;
        title__is_initialized = false;
        url__is_initialized = false;
    }

    @NonNull
    public synchronized List<String> getDisclaimers() {
        // All eight getters load lazily in the same way: the first call fetches under this
        // object's lock and caches, and later calls return the cached reference.
        if (!disclaimers__is_initialized) {
            disclaimers = getDisclaimers__Native();
            disclaimers__is_initialized = true;
        }
        return disclaimers;
    }
    private native List<String> getDisclaimers__Native();

    @Nullable
    public synchronized String getLogId() {
        // A null log id is cached like any other value, so the native getter runs only once even
        // when it returns null.
        if (!logId__is_initialized) {
            logId = getLogId__Native();
            logId__is_initialized = true;
        }
        return logId;
    }
    private native String getLogId__Native();

    /**
     * Phone number as text
     */
    @Nullable
    public synchronized String getPhone() {
        if (!phone__is_initialized) {
            phone = getPhone__Native();
            phone__is_initialized = true;
        }
        return phone;
    }
    private native String getPhone__Native();

    /**
     * Style tag
     */
    @Nullable
    public synchronized String getStyle() {
        if (!style__is_initialized) {
            style = getStyle__Native();
            style__is_initialized = true;
        }
        return style;
    }
    private native String getStyle__Native();

    @NonNull
    public synchronized List<String> getTags() {
        if (!tags__is_initialized) {
            tags = getTags__Native();
            tags__is_initialized = true;
        }
        return tags;
    }
    private native List<String> getTags__Native();

    @NonNull
    public synchronized String getText() {
        if (!text__is_initialized) {
            text = getText__Native();
            text__is_initialized = true;
        }
        return text;
    }
    private native String getText__Native();

    @Nullable
    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }
    private native String getTitle__Native();

    /**
     * Link for this advert
     */
    @Nullable
    public synchronized String getUrl() {
        if (!url__is_initialized) {
            url = getUrl__Native();
            url__is_initialized = true;
        }
        return url;
    }
    private native String getUrl__Native();

    @Override
    public void serialize(Archive archive) {
        // When reading, the bytes from archive.add(null) become a new native object through
        // loadNative; when writing, the bytes from saveNative are stored.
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
     * @param url Link for this advert
     * @param phone Phone number as text
     * @param style Style tag
     */
    public ObsoleteAdvert(
        @Nullable String title, @NonNull String text, @NonNull List<String> disclaimers, @Nullable String url, @Nullable String phone, @Nullable String style, @Nullable String logId, @NonNull List<String> tags) {
        // Only text, disclaimers and tags are required; the other five may be null and are passed
        // on as they are. The checks run before init, so a rejected argument creates no native
        // object.
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (disclaimers == null) {
            throw new IllegalArgumentException("Required field \"disclaimers\" cannot be null");
        }
        if (tags == null) {
            throw new IllegalArgumentException("Required field \"tags\" cannot be null");
        }
        // The arguments go to init in the same order as the native declaration below.
        nativeObject = init(title, text, disclaimers, url, phone, style, logId, tags);
        // With every argument cached, no getter on an instance built here ever calls native code.
        this.title = title;
        title__is_initialized = true;
        this.text = text;
        text__is_initialized = true;
        this.disclaimers = disclaimers;
        disclaimers__is_initialized = true;
        this.url = url;
        url__is_initialized = true;
        this.phone = phone;
        phone__is_initialized = true;
        this.style = style;
        style__is_initialized = true;
        this.logId = logId;
        logId__is_initialized = true;
        this.tags = tags;
        tags__is_initialized = true;
    }

    /**
     * Wraps an existing native object with all eight flags false, so each value is read from
     * native code on first access.
     */
    private ObsoleteAdvert(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        disclaimers__is_initialized = false;
        logId__is_initialized = false;
        phone__is_initialized = false;
        style__is_initialized = false;
        tags__is_initialized = false;
        text__is_initialized = false;
        title__is_initialized = false;
        url__is_initialized = false;
    }

    private native NativeObject init(
        String title, String text, List<String> disclaimers, String url, String phone, String style, String logId, List<String> tags);
}
