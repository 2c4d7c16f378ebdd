// Stand-in for kennyc BottomSheet (com.kennyc:bottomsheet), which no registry serves: a dialog at
// the bottom of the screen showing a title above a custom view.
package com.kennyc.bottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a dialog pinned to the bottom of the screen, full width and as tall as its content, with
 * an optional padded title stacked above an optional view on white.
 */
public class BottomSheet extends Dialog {

    private BottomSheet(Activity activity, String title, View view) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        if (title != null) {
            int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setPadding(padding, padding, padding, padding);
            content.addView(titleView);
        }
        if (view != null) {
            content.addView(view);
        }
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {

        private final Activity activity;
        private View view;
        private String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(activity, title, view);
        }
    }
}
