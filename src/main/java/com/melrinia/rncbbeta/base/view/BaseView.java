/*
 * Abstract Android View base whose three constructors mirror View's code-created, XML-inflated and
 * default-style forms and pass their arguments straight through.
 */
package com.melrinia.rncbbeta.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public abstract class BaseView extends View
{
    public BaseView(Context context)
    {
        super(context);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
