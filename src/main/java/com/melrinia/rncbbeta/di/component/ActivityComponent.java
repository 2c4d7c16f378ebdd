/*
 * This activity-scoped Dagger subcomponent combines ActivityModule and PresenterModule to inject
 * members into six activities. Instances come from ConfigPersistentComponent.activityComponent,
 * which is given an ActivityModule that wraps the activity. Each activity therefore has to build
 * its own component and call inject before it uses its injected fields.
 */
package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.MainActivity;
import com.melrinia.rncbbeta.di.module.ActivityModule;
import com.melrinia.rncbbeta.di.module.PresenterModule;
import com.melrinia.rncbbeta.di.scope.PerActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {
        ActivityModule.class, PresenterModule.class
})
public interface ActivityComponent {
    void inject(MainActivity activity);

    void inject(KindModeActivity kindModeActivity);

    void inject(QrScanActivity qrScanActivity);

    void inject(UpdateAppActivity updateAppActivity);

    void inject(DrawerMenuActivity drawerMenuActivity);

    void inject(SplashScreenActivity splashScreenActivity);
}
