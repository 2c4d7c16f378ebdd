package com.melrinia.rncbbeta.main.kindmode;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success.SuccessAttachChildDeviceActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.moneysendnew.P09Steps.returnResult;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 10.1 and 10.2 from the app's start: a child's device bound from the guest screen with the
 * parent's login, the SMS code and a PIN, for the kid's card the parent registered; the child
 * signing in with that PIN into the child's home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KindModeTest {

    static final String KID_CARD = "5003";

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The kid's card registered for the child's app, as the parent's registration (P04) leaves it.
     */
    static void kidCardRegistered() throws Exception {
        for (JsonElement e : ivanov().array("childrenCards")) {
            if (KID_CARD.equals(e.getAsJsonObject().get("card_id").getAsString())) {
                e.getAsJsonObject().addProperty("is_register", true);
                return;
            }
        }
        JsonObject childrenCard = new JsonObject();
        childrenCard.addProperty("card_id", KID_CARD);
        childrenCard.addProperty("is_register", true);
        ivanov().array("childrenCards").add(childrenCard);
    }

    /**
     * A child's device bound earlier: its credentials and PIN kept, kind mode on.
     */
    static void childDevice() throws Exception {
        kidCardRegistered();
        boundDevice();
        AppStorage.setBooleanValue("is_enable_kind_mode", true, App.mInstance);
    }

    /**
     * The result of each finished screen handed back to the one below it, topmost first.
     */
    private static void unwind(Activity... stack) throws Exception {
        for (int i = stack.length - 1; i > 0; i--) {
            returnResult(stack[i - 1], stack[i]);
        }
    }

    @Test
    public void childDeviceIsBoundFromTheGuestScreen() throws Exception {
        kidCardRegistered();
        int devices = server().state().devicesOf(ivanov()).size();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        assertTrue(AppStart.screen(drawer) instanceof UnAuthorizedFragment);
        // the authorization block's "for children" button, as AuthBlockView reports its tap
        ((UnAuthorizedFragment) AppStart.screen(drawer)).blockItemClickEvent(8, null);
        Activity attach = next(drawer, 5000);
        assertTrue(attach instanceof AttachChildDeviceMainActivity);
        type(attach, R.id.et_login, "ivanov");
        type(attach, R.id.et_password, ivanov().json().get("password").getAsString());
        tap(attach, R.id.btn_continue);
        Activity sms = next(attach, 10000);
        assertTrue(sms instanceof ChildSmsCodeActivity);
        type(sms, R.id.et_code, smsCode(PHONE));
        tap(sms, R.id.btn_code_confirm);
        Activity pin = next(sms, 10000);
        assertTrue(pin instanceof ChildPinCodeActivity);
        assertEquals(devices + 1, server().state().devicesOf(ivanov()).size());
        enterPin(pin, PIN);
        Activity confirm = next(pin, 5000);
        enterPin(confirm, PIN);
        Activity success = next(confirm, 5000);
        assertTrue(success instanceof SuccessAttachChildDeviceActivity);
        tap(success, R.id.p10_btn_attach_child_success);
        unwind(drawer, attach, sms, pin, confirm, success);

        assertTrue("the bound child's device signs in as a child", next(drawer, 5000) instanceof ChildSignInActivity);
    }

    @Test
    public void childSignsInWithThePinIntoTheChildsHome() throws Exception {
        childDevice();
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        Activity signIn = next(drawer, 5000);
        assertTrue(signIn instanceof ChildSignInActivity);
        enterPin(signIn, PIN);
        AppStart.waitFor(() -> dataManager().getAccessToken() != null && signIn.isFinishing(), 10000);
        returnResult(drawer, signIn);
        assertTrue(next(drawer, 5000) instanceof KindModeActivity);
    }
}
