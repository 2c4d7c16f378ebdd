/*
 * Abstract BaseView subclass whose three constructors forward context, attributes and default
 * style attribute unchanged to BaseView, and which declares a private ViewComponent field.
 */
package com.melrinia.rncbbeta.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.di.component.ViewComponent;

public abstract class BaseMvpView extends BaseView
{

    private ViewComponent mViewComponent;

    public BaseMvpView(Context context)
    {
        super(context);
    }

    public BaseMvpView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseMvpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

}
