/*
 * Tests ProgressView by itself inside a bare Activity. A plain Application replaces the app's own,
 * so nothing of the app starts. The test walks through the cover's three states in order: loading,
 * error with retry, then done.
 */
package com.melrinia.rncbbeta.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.start.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens' loading cover: spinner, then an error with retry, then nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressViewTest {

    @Test
    public void showsLoadingThenTheErrorWithRetryThenHides() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressView view = new ProgressView(screen);
        screen.setContentView(view);
        // An array, since the lambda cannot change a local int.
        int[] retries = new int[1];
        view.setOnRetryListener(() -> retries[0]++);

        view.startLoading();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.base_pb_progress).getVisibility());

        // An IOException is wrapped as a request error. The expected text is the no-connection
        // message.
        view.errorLoading(RequestDataException.from(new java.io.IOException("timeout")));
        assertEquals(View.GONE, view.findViewById(R.id.base_pb_progress).getVisibility());
        assertEquals("Нет связи с сервером. Проверьте подключение к интернету", ((TextView) view.findViewById(R.id.base_tv_progress_error)).getText().toString());
        // One tap on retry must call the listener exactly once.
        AppFlow.tap(view.findViewById(R.id.base_btn_progress_retry));
        assertEquals(1, retries[0]);

        view.completeLoading();
        // completeLoading hides the whole cover, not just the spinner.
        assertEquals(View.GONE, view.getVisibility());
    }
}
