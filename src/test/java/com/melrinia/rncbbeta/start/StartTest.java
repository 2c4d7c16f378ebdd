/*
 * Drives the app under Robolectric through its start and first screens, each test either booting
 * it as the launcher does with AppStart.launch or building one activity directly. The main looper
 * is then pumped with AppStart.waitFor or AppStart.idle until the expected screen, texts or
 * finishing state shows up. Server answers arrive on other threads, so a single synchronous pass
 * would not see them. Every test class in the JVM shares the one server from AppStart.server().
 * Some tests read or lock that server's state directly.
 */
package com.melrinia.rncbbeta.start;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.main.MyProductFragment;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher, the splash, the drawer menu and the first screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    @Test
    public void freshInstallOpensTheGuestMainScreenWithItsBlocks() throws Exception {
        // launch returns the window the splash opened, already resumed, so its type and its
        // container fragment can be checked at once.
        Activity main = AppStart.launch();
        assertTrue(main instanceof DrawerMenuActivity);
        assertTrue(AppStart.screen(main) instanceof UnAuthorizedFragment);
        // The blocks' texts come from the server after the screen is shown, so the whole view tree
        // is walked again on each poll until both texts appear or 10 s pass.
        AppStart.waitFor(() -> AppStart.visibleTexts(main).contains("Войти")
                && AppStart.visibleTexts(main).contains("Новые условия по вкладам"), 10000);
    }

    /**
     * The splash brought back from its saved state, after its process was gone, still leaves for
     * the main window.
     */
    @Test
    public void aSplashRestoredFromItsSavedStateStillLeaves() throws Exception {
        Bundle saved = new Bundle();
        // The first splash saves its state into the bundle and is then taken down completely, as
        // when its process is gone.
        Robolectric.buildActivity(SplashScreenActivity.class).setup().saveInstanceState(saved).pause().stop().destroy();
        // The second instance gets the non-null bundle in onCreate, the path a restored splash
        // takes.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup(saved).get();
        // isFinishing turns true only once the splash leaves; waitFor advances the looper clock so
        // the splash's delay can run out.
        AppStart.waitFor(splash::isFinishing, 10000);
    }

    /**
     * A turn of the phone during the splash's delay still leaves the splash for the main window.
     */
    @Test
    public void aTurnDuringTheSplashStillLeavesIt() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // recreate replaces the instance held by the controller in the middle of the splash's
        // delay.
        splash.recreate();
        // splash.get() is read on each poll because after recreate it returns the new instance,
        // not the one from setup.
        AppStart.waitFor(() -> splash.get().isFinishing(), 10000);
    }

    @Test
    public void boundDeviceAndRightPinOpenTheSignedInMainScreen() throws Exception {
        DrawerMenuActivity drawer = AppFlow.signedIn();
        assertTrue(AppStart.screen(drawer) instanceof AuthorizedFragment);
        // This masked card number must come from the server's data, which shows the signed-in
        // screen really loaded the products.
        AppStart.waitFor(() -> AppStart.visibleTexts(drawer).contains("2200 02** **** 5678"), 10000);
    }

    /**
     * The main screen's products: a tap on a card's row opens the card, a tab shows its page and
     * a tap on an account's row there opens the account.
     */
    @Test
    public void theMainScreensProductsOpenTheirDetail() throws Exception {
        DrawerMenuActivity drawer = AppFlow.signedIn();
        // The card row exists only once the products are loaded, so the tap waits for the number
        // to show.
        AppStart.waitFor(() -> AppStart.visibleTexts(drawer).contains("2200 02** **** 5678"), 10000);
        AppFlow.tap(drawer, R.id.rl_card);
        assertTrue(AppFlow.next(drawer, 5000) instanceof CardDetailActivity);

        AppFlow.tap(drawer, R.id.btn_accounts_or_debits);
        // The accounts page is built after the tab switch, so its row is polled for rather than
        // expected right away.
        AppStart.waitFor(() -> drawer.findViewById(R.id.rl_account) != null, 5000);
        AppFlow.tap(drawer, R.id.rl_account);
        assertTrue(AppFlow.next(drawer, 5000) instanceof AccountDetailActivity);
    }

    @Test
    public void theFirstSignInOnThisVersionShowsTheOnboardingSlides() throws Exception {
        AppFlow.boundDevice();
        // A stored version of 60, set before launch, against the 61 expected at the end makes this
        // sign-in the first one on the current version.
        AppStorage.setIntValue("last_onboarded_version", 60, App.mInstance);
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        AppFlow.enterPin(drawer, AppFlow.PIN);
        Activity onboarding = AppFlow.next(drawer, 10000);
        assertTrue(onboarding instanceof OnBoardingActivity);
        assertTrue(AppStart.visibleTexts(onboarding).contains("Платежи в одно касание"));
        assertEquals(61, AppStorage.getIntValue("last_onboarded_version", App.mInstance));
    }

    @Test
    public void aDrawerItemOpensItsScreen() throws Exception {
        DrawerMenuActivity drawer = AppFlow.signedIn();
        AppFlow.openMenu(drawer, MenuData.MY_PRODUCT);
        assertTrue(AppStart.screen(drawer) instanceof MyProductFragment);

        // back leaves the screen for the main one, and on the main one asks before closing the app
        drawer.onBackPressed();
        // Each back press commits a fragment change or shows a dialog through the looper, so it is
        // idled before checking.
        AppStart.idle(300);
        assertTrue(AppStart.screen(drawer) instanceof AuthorizedFragment);
        drawer.onBackPressed();
        AppStart.idle(300);
        AppFlow.tap(drawer, R.id.base_btn_dialog_positive);
        AppStart.idle(100);
        assertTrue(drawer.isFinishing());
    }

    @Test
    public void theExitQuestionStillClosesTheAppAfterATurn() throws Exception {
        // Built directly, without the launcher, so there is no splash and the window is the drawer
        // itself.
        ActivityController<DrawerMenuActivity> drawer = Robolectric.buildActivity(DrawerMenuActivity.class).setup();
        AppStart.waitFor(() -> AppStart.screen(drawer.get()) instanceof UnAuthorizedFragment, 10000);
        drawer.get().onBackPressed();
        AppStart.idle(300);
        // The exit question is shown when the window is recreated, and the tap goes to the
        // recreated instance that drawer.get() returns.
        drawer.recreate();
        AppFlow.tap(drawer.get(), R.id.base_btn_dialog_positive);
        assertTrue(drawer.get().isFinishing());
    }

    /**
     * The drawer's logout has the bank revoke the token, then asks for the PIN again.
     */
    @Test
    public void theDrawersLogoutEndsTheTokenAtTheBank() throws Exception {
        DrawerMenuActivity drawer = AppFlow.signedIn();
        // The token is kept before logout, because afterwards the data manager holds no token.
        String token = AppFlow.dataManager().getAccessToken().getAccessToken();
        AppFlow.openMenu(drawer, MenuData.LOGOUT);
        AppStart.waitFor(() -> AppFlow.dataManager().getAccessToken() == null
                && AppStart.screen(drawer) instanceof SignInFragment, 5000);
        // The server's state must no longer map the old token to a client.
        assertNull(AppStart.server().state().clientByAccessToken(token));
    }

    @Test
    public void aScreenShowsItsProgressWhileLoadingAndHidesItWhenTheDataCame() throws Exception {
        OfferListActivity offers;
        ProgressView progress;
        // Holding the state's monitor keeps the server from answering, so the spinner is seen
        // before any data can arrive; leaving the block lets the answer through.
        synchronized (AppStart.server().state()) { // the server answers once the state is free
            offers = Robolectric.buildActivity(OfferListActivity.class).setup().get();
            progress = AppStart.screen(offers).getView().findViewById(R.id.pv_load);
            assertEquals(View.VISIBLE, progress.getVisibility());
        }
        AppStart.waitFor(() -> progress.getVisibility() == View.GONE, 10000);
    }
}
