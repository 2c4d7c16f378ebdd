package com.melrinia.rncbbeta.base.screen.creator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.utils.UI;

/**
 * Singleton entry point for fragment creation and activity navigation; every public overload
 * funnels into one of two private methods.
 */
public class ScreenCreator implements IScreenCreator
{
    private static ScreenCreator mInstance;

    private ScreenCreator()
    {
    }

    /**
     * Возвращает единственный экземпляр менеджера окон
     *
     * @return instance
     */
    public static ScreenCreator getInstance()
    {
        // Lazy init without synchronization; it holds no state, so a second instance made by a
        // race would behave the same.
        if (null == mInstance)
            mInstance = new ScreenCreator();

        return mInstance;
    }

    /**
     * Возвращает экземпляр класса фрагмента без аргументов
     *
     * @param tClass тип класса фрагмента
     * @return экземпляр фрагмента
     */
    @Override
    public <T extends BaseFragment> T newInstance(Class<T> tClass)
    {
        return newInstance(tClass, null);
    }

    /**
     * Возвращает экземпляр класса фрагмента
     *
     * @param tClass тип класса фрагмента
     * @param args   аргументы фрагмента
     * @return экземпляр фрагмента
     */
    @Override
    public <T extends BaseFragment> T newInstance(Class<T> tClass, Bundle args)
    {
        // Needs a public no-argument constructor on the fragment class; any other shape makes the
        // reflective call fail.
        try
        {
            BaseFragment object = tClass.newInstance();

            // A null args leaves any existing arguments untouched instead of clearing them.
            if (null != args)
                object.setArguments(args);

            // Unchecked cast, but tClass.newInstance() already produced an instance of T, so it
            // cannot fail here.
            return (T) object;
        }
        catch (InstantiationException e)
        {
            // The cause is dropped, so the stack trace only shows that creation failed, not why.
            throw new FragmentNotCreateException();
        }
        catch (IllegalAccessException e)
        {
            throw new FragmentNotCreateException();
        }
    }

    /**
     * Открывает экран по переданному классу активити без аргументов
     *
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     */
    @Override
    public void startActivity(Activity activity, Class targetClass)
    {
        // A null activity or target is a silent no-op: nothing opens and no exception surfaces to
        // the caller.
        if (null == activity || null == targetClass)
            return;

        // Note the argument order of the private helper: requestCode comes before bundle, unlike
        // the public overloads.
        startActivity(activity, targetClass, 0, null);
    }

    /**
     * Открывает экран по переданному классу активити с передачей аргументов
     *
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param bundle      аргументы активити
     */
    @Override
    public void startActivity(Activity activity, Class targetClass, Bundle bundle)
    {
        if (null == activity || null == targetClass)
            return;

        startActivity(activity, targetClass, 0, bundle);
    }

    /**
     * Открывает экран по переданному классу активити без аргументов и запускает его для получения результата
     *
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param requestCode код запроса результата
     */
    @Override
    public void startActivity(Activity activity, Class targetClass, int requestCode)
    {
        if (null == activity || null == targetClass)
            return;

        // Passing 0 here makes the call behave like a plain start with no result expected.
        startActivity(activity, targetClass, requestCode, null);
    }

    /**
     * Открывает экран по переданному классу активити с передачей аргументов и запускает его для получения результата
     *
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param bundle      аргументы активити
     * @param requestCode код запроса результата
     */
    @Override
    public void startActivity(Activity activity, Class targetClass, Bundle bundle, int requestCode)
    {
        if (null == activity || null == targetClass)
            return;

        startActivity(activity, targetClass, requestCode, bundle);
    }

    /**
     * Открывает экран из фрагмента по переданному классу активити без аргументов
     *
     * @param fragment    фрагмент, из которого открывается активити
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     */
    @Override
    public void startActivity(Fragment fragment, Activity activity, Class targetClass)
    {
        // All three references must be present; the fragment is required even though the activity
        // alone could start the screen.
        if (null == fragment || null == activity || null == targetClass)
            return;

        startActivity(fragment, activity, targetClass, 0, null);
    }

    /**
     * Открывает экран из фрагмента по переданному классу активити с передачей аргументов
     *
     * @param fragment    фрагмент, из которого открывается активити
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param bundle      аргументы Активити
     */
    @Override
    public void startActivity(Fragment fragment, Activity activity, Class targetClass, Bundle bundle)
    {
        if (null == fragment || null == activity || null == targetClass)
            return;

        startActivity(fragment, activity, targetClass, 0, bundle);
    }

    /**
     * Открывает экран по переданному классу активити без аргументов и запускает его для получения результата из фрагмента
     *
     * @param fragment    фрагмент, из которого открывается активити, возвращающая результат
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param requestCode код запроса результата
     */
    @Override
    public void startActivity(Fragment fragment, Activity activity, Class targetClass, int requestCode)
    {
        if (null == fragment || null == activity || null == targetClass)
            return;

        startActivity(fragment, activity, targetClass, requestCode, null);
    }

    /**
     * Открывает экран по переданному классу активити с передачей аргументов и запускает его для получения результата из фрагмента
     *
     * @param fragment    фрагмент, из которого открывается активити, возвращающая результат
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param bundle      аргументы Активити
     * @param requestCode код запроса результата
     */
    @Override
    public void startActivity(Fragment fragment, Activity activity, Class targetClass, Bundle bundle, int requestCode)
    {
        if (null == fragment || null == activity || null == targetClass)
            return;

        startActivity(fragment, activity, targetClass, requestCode, bundle);
    }

    /**
     * Открывает экран из активити по переданному классу активити с переданными параметрами;
     * при ненулевом коде запроса запускает его для получения результата
     *
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param requestCode код запроса результата, 0 - без результата
     * @param bundle      аргументы Активити
     */
    private void startActivity(Activity activity, Class targetClass, int requestCode, Bundle bundle)
    {
        // The Intent is explicit, built from the activity context and the target class, so it
        // never goes through intent resolution.
        Intent intent = new Intent(activity, targetClass);

        if (null != bundle)
            intent.putExtras(bundle);

        // Only a non-zero code starts for a result; 0 falls back to a plain start and no result is
        // delivered.
        if (0 != requestCode)
            activity.startActivityForResult(intent, requestCode);
        else
            activity.startActivity(intent);

        // The open transition runs after the start call; moving it before the start would detach
        // it from the new screen.
        UI.animationOpenActivity(activity);
    }

    /**
     * Открывает экран из фрагмента по переданному классу активити с переданными параметрами;
     * при ненулевом коде запроса запускает его для получения результата
     *
     * @param fragment    фрагмент, из которого открывается активити
     * @param activity    активити
     * @param targetClass класс активити, на которое нужно перейти
     * @param requestCode код запроса результата, 0 - без результата
     * @param bundle      аргументы Активити
     */
    private void startActivity(Fragment fragment, Activity activity, Class targetClass, int requestCode, Bundle bundle)
    {
        Intent intent = new Intent(activity, targetClass);

        if (null != bundle)
            intent.putExtras(bundle);

        // Starting through the fragment routes the result back to that fragment rather than only
        // to the hosting activity.
        if (0 != requestCode)
            fragment.startActivityForResult(intent, requestCode);
        else
            fragment.startActivity(intent);

        UI.animationOpenActivity(activity);
    }

    /**
     * Исключение при ошибке создания фрагмента
     */
    private static class FragmentNotCreateException extends RuntimeException
    {
        /**
         * Private, so callers can only catch it as a RuntimeException.
         */
        FragmentNotCreateException()
        {
            super("Error when created fragment");
        }
    }
}
