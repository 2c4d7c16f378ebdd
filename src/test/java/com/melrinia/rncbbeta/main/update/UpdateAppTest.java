package com.melrinia.rncbbeta.main.update;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.14: the update screen downloads the new version the app info points to, or stops.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    private static UpdateAppActivity update(String path) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateAppActivity.class)
                .putExtra(UpdateAppActivity.DOWNLOAD_APP_URL, AppStart.server().baseUrl() + path);
        return Robolectric.buildActivity(UpdateAppActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsTheNewVersion() throws Exception {
        UpdateAppActivity activity = update("update/app.apk");
        AppStart.waitFor(() -> shadowOf(activity).getResultCode() == 10109, 10000);
        File apk = new File(shadowOf(activity).getResultIntent().getStringExtra("UPDATE_APP_FILE_PATH"));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        UpdateAppActivity activity = update("update/none.apk");
        activity.findViewById(R.id.tv_cancel).performClick();
        AppStart.idle(300);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                View ok = ((DialogFragment) fragment).getDialog().findViewById(R.id.btn_dialog_ok);
                if (ok != null) ok.performClick();
            }
        }
        AppStart.idle(300);
        assertEquals(10110, shadowOf(activity).getResultCode());
    }
}
