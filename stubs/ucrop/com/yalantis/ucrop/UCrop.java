// Stand-in for uCrop (com.yalantis:ucrop); the served 2.2.0 is built on the old support library
// and cannot start from an androidx Fragment. No cropping screen: the picked image's URI comes
// back as the crop result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class UCrop {

    public static final int REQUEST_CROP = 69;

    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Bundle options = new Bundle();

    private UCrop(Uri source) {
        this.source = source;
    }

    /** The destination is left untouched: nothing is cropped into it. */
    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source);
    }

    public UCrop withMaxResultSize(int width, int height) {
        options.putInt("com.yalantis.ucrop.MaxSizeX", width);
        options.putInt("com.yalantis.ucrop.MaxSizeY", height);
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
        options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options options) {
        this.options.putAll(options.bundle);
        return this;
    }

    /**
     * Answers the fragment as the crop screen would, with REQUEST_CROP and RESULT_OK, on the main
     * thread once the caller has returned. The result's output is the source image.
     */
    public void start(Context context, Fragment fragment) {
        Intent result = new Intent()
                .putExtra(EXTRA_OUTPUT_URI, source)
                .putExtras(options);
        new Handler(Looper.getMainLooper()).post(
                () -> fragment.onActivityResult(REQUEST_CROP, Activity.RESULT_OK, result));
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop screen's look; kept with the request, there is no screen to apply it to. */
    public static class Options {

        private final Bundle bundle = new Bundle();

        public void setCircleDimmedLayer(boolean isCircle) {
            bundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setCompressionQuality(int compressQuality) {
            bundle.putInt("com.yalantis.ucrop.CompressionQuality", compressQuality);
        }

        public void setCropFrameColor(int color) {
            bundle.putInt("com.yalantis.ucrop.CropFrameColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setToolbarTitle(String text) {
            bundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", text);
        }
    }
}
