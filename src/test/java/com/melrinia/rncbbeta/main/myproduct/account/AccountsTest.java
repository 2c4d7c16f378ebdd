package com.melrinia.rncbbeta.main.myproduct.account;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.myproduct.ProductSteps.*;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertTrue;

/**
 * Jobs of the accounts and deposits (5.1-5.5, 5.8-5.10) from the app's start on a bound device
 * against the stand-in server (client 1001: current accounts 6101 "Текущий счёт" and 6102 in
 * dollars, deposit 6201 "Накопительный", bonus account B0001001), with the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * My products (drawer item 3), the accounts and deposits tab, with the list loaded.
     */
    private static DrawerMenuActivity myAccounts() throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        ((ViewPager) drawer.findViewById(R.id.vp_my_product)).setCurrentItem(1);
        RecyclerView list = drawer.findViewById(R.id.rv_debit_with_account);
        AppStart.waitFor(() -> listTexts(list).contains("Текущий счёт"), 10000);
        return drawer;
    }

    private static Activity accountDetail(String name) throws Exception {
        DrawerMenuActivity drawer = myAccounts();
        tapRow(drawer.findViewById(R.id.rv_debit_with_account), name);
        Activity detail = next(drawer, 5000);
        assertTrue(detail instanceof AccountDetailActivity);
        return detail;
    }

    // 5.1
    @Test
    public void myAccountsListsTheAccountsAndDeposits() throws Exception {
        DrawerMenuActivity drawer = myAccounts();
        String rows = listTexts(drawer.findViewById(R.id.rv_debit_with_account));
        assertTrue(rows, rows.contains("Накопительный"));
        assertTrue(rows, rows.contains("42305 810 0 0000 0003001"));
        assertTrue(rows, rows.contains("40817 840 0 0000 0002002"));
    }

    // 5.2
    @Test
    public void accountDetailShowsTheStatement() throws Exception {
        Activity detail = accountDetail("Текущий счёт");
        AppStart.waitFor(() -> screenTexts(detail).contains("Зарплата"), 10000);
        String texts = screenTexts(detail);
        assertTrue(texts, texts.contains("Оплата связи"));
        System.out.println("DETAIL " + texts.replace('\n', '|'));
    }
}
