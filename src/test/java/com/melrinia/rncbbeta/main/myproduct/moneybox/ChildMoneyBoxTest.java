package com.melrinia.rncbbeta.main.myproduct.moneybox;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.melrinia.rncbbeta.main.moneysendnew.P09Steps.tapRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 10.9, signed in from the app's start: the parent opens the money boxes of the child of a
 * kid's card (as the card's detail opens them), renames one and deletes another.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildMoneyBoxTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    private static JsonObject boxNamed(String name) throws Exception {
        for (JsonElement box : ivanov().array("moneyBoxes")) {
            if (name.equals(box.getAsJsonObject().get("name").getAsString())) return box.getAsJsonObject();
        }
        return null;
    }

    /**
     * The boxes of the kid's card's child, opened as CardDetailFragment opens them, and the box's
     * edit screen from its detail.
     */
    private static Activity editScreen(String boxName) throws Exception {
        signedIn();
        Intent intent = new Intent(App.mInstance, ChildMoneyBoxListActivity.class)
                .putExtra(ChildMoneyBoxListActivity.CHILD_EID, "CH1003");
        Activity list = Robolectric.buildActivity(ChildMoneyBoxListActivity.class, intent).setup().get();
        tapRow(list.findViewById(R.id.rv_money_box), boxName);
        Activity detail = next(list, 5000);
        assertTrue(detail instanceof ChildMoneyBoxDetailActivity);
        AppStart.waitFor(() -> shownTexts(detail).contains(boxName), 10000);
        shadowOf(detail).clickMenuItem(R.id.p10_action_edit_money_box);
        Activity edit = next(detail, 5000);
        assertTrue(edit instanceof ChildMoneyBoxEditActivity);
        return edit;
    }

    @Test
    public void parentRenamesAChildsMoneyBox() throws Exception {
        JsonObject box = null;
        for (JsonElement e : ivanov().array("moneyBoxes")) {
            if (e.getAsJsonObject().get("deposit_id").getAsLong() == 6301) box = e.getAsJsonObject();
        }
        String name = box.get("name").getAsString();
        String renamed = "На велосипед " + System.nanoTime() % 1000;
        Activity edit = editScreen(name);
        type(edit, R.id.et_name, renamed);
        tap(edit, R.id.btn_save);
        JsonObject kept = box;
        AppStart.waitFor(() -> renamed.equals(kept.get("name").getAsString()), 10000);
    }

    @Test
    public void parentDeletesAChildsMoneyBox() throws Exception {
        String name = "Удаляемая " + System.nanoTime() % 1000;
        JsonObject box = new JsonObject();
        box.addProperty("id", 900 + ivanov().array("moneyBoxes").size());
        box.addProperty("deposit_id", 6302);
        box.addProperty("parent_eid", 1001);
        box.addProperty("child", "CH1003");
        box.addProperty("target_sum", 1000.0);
        box.addProperty("name", name);
        box.addProperty("created_at", "2024-02-01 10:00:00");
        box.addProperty("updated_at", "2024-02-01 10:00:00");
        for (JsonElement e : ivanov().array("moneyBoxes")) {
            if (e.getAsJsonObject().get("deposit_id").getAsLong() == 6302) {
                ivanov().array("moneyBoxes").remove(e);
                break;
            }
        }
        ivanov().array("moneyBoxes").add(box);

        Activity edit = editScreen(name);
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        AppStart.idle(300);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager()
                .findFragmentByTag("ChildMoneyBoxDeleteDialog.TAG");
        tap(confirm.getDialog().findViewById(R.id.btn_yes));
        AppStart.waitFor(() -> {
            try {
                return boxNamed(name) == null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        assertNull(boxNamed(name));
    }
}
