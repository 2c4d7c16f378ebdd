/*
 * Pays a provider's bill first, then drives the signed-in app to the favourites list, taps that
 * provider by the name it shows and expects its payment form. The server starts once for the
 * class, before any test, and touch mode is set before each test, so every tap acts on a screen
 * already in touch mode.
 */
package com.melrinia.rncbbeta.main.favoriteprovider;

import android.app.Activity;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListActivity;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.operation.OperationTest.paidBill;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertTrue;

/**
 * From the app's start against the stand-in server: the providers the client has paid
 * are offered as favourites, and one opens its payment.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteProviderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Before
    public void touchMode() {
        Screens.touchMode();
    }

    @Test
    public void aPaidProviderIsAFavouriteThatOpensItsPayment() throws Exception {
        // The payment is made before any screen opens, so the favourites fetched after sign-in can
        // already hold its provider.
        paidBill("120.00", 1);
        DrawerMenuActivity drawer = signedIn();
        Screens.tapWhenShown(drawer, R.id.ll_favorite);
        Activity favourites = Screens.next(drawer);
        assertTrue(favourites instanceof FavoriteProviderListActivity);
        Screens.tapText(favourites, "Крымэнерго");
        Activity form = Screens.next(favourites);
        assertTrue(form instanceof PaymentExecuteActivity);
        // The form is told apart by the label of its account field, which shows once its content
        // has loaded.
        Screens.waitForText(form, "Лицевой счёт");
    }
}
