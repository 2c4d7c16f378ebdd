package com.melrinia.rncbbeta.main.payment;

import com.melrinia.rncbbeta.main.transfer.Screens;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static com.melrinia.rncbbeta.start.AppFlow.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void scratch() throws Exception {
        AppStart.server();
        Screens.touchMode();
        DrawerMenuActivity drawer = signedIn();
        AppStart.idle(3000);
        System.out.println("SCRATCH cards=" + dataManager().getDataSourceManager().getCardList());
        System.out.println("SCRATCH accounts=" + dataManager().getDataSourceManager().getAllAccountList());
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("bank.url.melrinia") + "prest-api/protected/cards").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + dataManager().getAccessToken());
        System.out.println("SCRATCH http " + c.getResponseCode() + " " + new String(c.getInputStream().readAllBytes(), "UTF-8"));
    }
}
