package com.melrinia.rncbbeta.view.transferfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;

import java.util.HashMap;

/**
 * Base for form fields built for a transfer; each subclass reports its value and validation
 * through the abstract methods below.
 */
public abstract class BaseField extends LinearLayout {

    public BaseField(Context context) {
        super(context);
    }

    public BaseField(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scales from zero to full size on both axes from the top-left pivot each time the field
        // is attached.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1f, 0, 1);
        scaleAnimation.setDuration(500);
        // fillAfter keeps the final full-size frame after the 500 ms animation ends.
        scaleAnimation.setFillAfter(true);
        startAnimation(scaleAnimation);
    }

    /**
     * required = true/false
     *
     * @return - обязательно ли поле для заполнения
     */
    public abstract boolean isRequired();

    public abstract void setRequired(boolean required);

    /**
     * Метод возвращает тип поля
     *
     * @return int - тип поля (1 - текстовое поле)
     */
    public abstract int getType();

    /**
     * @param checkRequired - флаг того, нужно ли проверять поле на пустоту
     * @return - проверенное или нет значение поля
     */
    public abstract boolean getCheckValue(boolean checkRequired);

    /**
     * @return - значение поля
     */
    public abstract String getValue();

    /**
     * @return - заполненная и провереная мапа
     */
    public abstract HashMap<String, String> getParams();

    /**
     * Метод по установки ошибки поля
     *
     * @param error - сообщение об ошибке
     */
    public abstract void setError(String error);

    /**
     * @return - специальный обьект с проинициализированным значением и параметром поля
     */
    public abstract Prop getSaveInstanceStateProp();

}
