/*
 * Slide-in, slide-out message bar whose layout is inflated into the view itself, so every
 * visibility change below applies to the whole bar. show() animates in only from GONE, and the bar
 * becomes visible as that animation starts. The close icon, dismiss() and the delayed task from
 * autoClose() all run the slide-out, which sets GONE at its end and then calls the stored dismiss
 * listener with true. fixedDisplay() and hide() switch visibility at once, with no animation and
 * no listener call. autoClose, dismiss and setDismissListener all write the same listener field,
 * so the last one called wins.
 */
package com.melrinia.rncbbeta.view.snackbar;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.melrinia.rncbbeta.R;

public class SnackbarView extends RelativeLayout {

    private Context mContext;
    private Animation mShowAnimation;
    private Animation mHideAnimation;
    private ImageView mIvClose;
    private TextView mTvMessage;
    private SnackbarDismissListener mDismissListener;
    private View mContainer;
    /**
     * Delay in milliseconds before autoClose() runs the slide-out. It is read when autoClose()
     * posts its task, so setDisplayTime() must come first to affect that call.
     */
    private int mDisplayTime = 3000;

    private void init(Context context) {
        mContext = context;
        // With a non-null root, inflate attaches the layout and returns that root, so mContainer
        // is this view itself.
        mContainer = inflate(mContext, R.layout.view_snackbar, this);
        mIvClose = mContainer.findViewById(R.id.iv_snackbar_dismiss);
        mTvMessage = mContainer.findViewById(R.id.tv_snackbar_text);
        mShowAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_in);
        mHideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_slide_out);

        mIvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAnimation();
            }
        });
    }

    private void closeAnimation() {
        // There is no visibility check here, so a call while already GONE still plays the
        // slide-out and notifies the listener again.
        mContainer.startAnimation(mHideAnimation);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set before the listener runs, so the listener sees the bar already
                // hidden.
                mContainer.setVisibility(View.GONE);
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showAnimation() {
        mContainer.startAnimation(mShowAnimation);
        mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Visibility turns on only when the animation starts, so the bar stays GONE until
                // then.
                mContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public SnackbarView(Context context) {
        super(context);
        init(context);
    }

    public SnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SnackbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SnackbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void autoClose(SnackbarDismissListener snackbarDismissListener) {
        mDismissListener = snackbarDismissListener;
        // new Handler() binds to the calling thread's Looper and throws on a thread without one.
        // The close runs after mDisplayTime even if the bar was hidden in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               closeAnimation();
            }
        }, mDisplayTime);
    }

    public void dismiss(SnackbarDismissListener snackbarDismissListener) {
        mDismissListener = snackbarDismissListener;
        // Unlike autoClose, a bar that is GONE or INVISIBLE gets no animation and no listener
        // call.
        if (mContainer.getVisibility() == View.VISIBLE) {
            closeAnimation();
        }
    }

    //Display without dismiss hide
    public void fixedDisplay() {
        // Shows the bar instantly, skipping the slide-in. A VISIBLE or INVISIBLE bar is left as it
        // is.
        if (mContainer != null && mContainer.getVisibility() == GONE) {
            mContainer.setVisibility(VISIBLE);
        }
    }

    public void hide() {
        // Hides the bar instantly, with no slide-out and no dismiss callback.
        if (mContainer != null && mContainer.getVisibility() == VISIBLE) {
            mContainer.setVisibility(GONE);
        }
    }

    public void setDismissListener(SnackbarDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public void setDisplayTime(int displayTime) {
        mDisplayTime = displayTime;
    }

    public void setHideIcon(@DrawableRes int resId) {
        mIvClose.setImageResource(resId);
    }

    public void setMessage(@StringRes int resId) {
        mTvMessage.setText(resId);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }

    public void show() {
        // Only a GONE bar animates in. An INVISIBLE bar stays INVISIBLE.
        if (mContainer != null && mContainer.getVisibility() == GONE) {
            showAnimation();
        }
    }
}
