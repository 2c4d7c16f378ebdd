/*
 * Robolectric UI tests in which a signed-in parent opens a child's money box and renames or
 * deletes it, checking the result in the server-side data returned by ivanov(). The server starts
 * once for the class. Each test then reaches the box's edit screen through editScreen: drawer item
 * 3, the card with id 5003, its money-box tile, the box list, the box detail and the edit action.
 * Results show up as changes to the JsonObjects in the "moneyBoxes" array, which the tests poll.
 * The delete test seeds its own box under deposit_id 6302 and never touches the 6301 box that the
 * rename test edits.
 */
package com.melrinia.rncbbeta.main.myproduct.moneybox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.myproduct.card.detail.dialog.OpenChildDebitDialog;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppStart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.tapRow;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Signed in from the app's start: the parent opens the money boxes of the child of a
 * kid's card (as the card's detail opens them), renames one and deletes another.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildMoneyBoxTest {

    /**
     * Runs once before any test of the class, so every signedIn call below finds the server
     * already up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * Linear search of "moneyBoxes" for the first box whose name equals the given one. It returns
     * null when none matches, and the delete test takes that null as proof that the box is gone.
     */
    private static JsonObject boxNamed(String name) throws Exception {
        for (JsonElement box : ivanov().array("moneyBoxes")) {
            if (name.equals(box.getAsJsonObject().get("name").getAsString())) return box.getAsJsonObject();
        }
        return null;
    }

    /**
     * The boxes of the kid's card's child, from the money-box tile of the card's detail (its
     * money-box offer closed), and the box's edit screen from its detail.
     */
    private static Activity editScreen(String boxName) throws Exception {
        DrawerMenuActivity drawer = signedIn();
        openMenu(drawer, 3);
        // The card list fills after the menu opens, so the test waits up to 10 s for the view to
        // exist and hold at least one row before it reads positions.
        AppStart.waitFor(() -> drawer.findViewById(R.id.rv_card_list) != null
                && ((RecyclerView) drawer.findViewById(R.id.rv_card_list)).getAdapter().getItemCount() > 0, 10000);
        // The row is located in the data manager's card list, on the assumption that the adapter
        // shows cards in that same order; the loop stops at the first card with id 5003.
        List<Card> cards = dataManager().getDataSourceManager().getCardList();
        int position = 0;
        while (cards.get(position).getId() != 5003) position++;
        RecyclerView cardList = drawer.findViewById(R.id.rv_card_list);
        // A RecyclerView binds only rows near the screen, and findViewHolderForAdapterPosition
        // returns null for an unbound row, so the list is scrolled and given time to lay out
        // before the row is looked up.
        cardList.scrollToPosition(position);
        AppStart.idle(100);
        tap(cardList.findViewHolderForAdapterPosition(position).itemView);
        Activity card = next(drawer, 5000);
        // The card's detail opens the child-debit offer dialog over its content; it is awaited and
        // closed so that the money-box tile beneath it can be tapped.
        AppStart.waitFor(() -> ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag(OpenChildDebitDialog.TAG) != null, 10000);
        tap(((DialogFragment) ((FragmentActivity) card).getSupportFragmentManager().findFragmentByTag(OpenChildDebitDialog.TAG))
                .getDialog().findViewById(R.id.iv_close_dialog));
        tap(card, R.id.rl_money_box);
        Activity list = next(card, 5000);
        assertTrue(list instanceof ChildMoneyBoxListActivity);
        tapRow(list.findViewById(R.id.rv_money_box), boxName);
        Activity detail = next(list, 5000);
        assertTrue(detail instanceof ChildMoneyBoxDetailActivity);
        // Waiting for the box's name on the detail means its data has loaded before the edit
        // action is used.
        AppStart.waitFor(() -> shownTexts(detail).contains(boxName), 10000);
        // The edit action is a toolbar menu item with no view in the layout under that id, so it
        // is found with tapMenuItem rather than tap(activity, id).
        tapMenuItem(detail, R.id.action_edit_money_box);
        Activity edit = next(detail, 5000);
        assertTrue(edit instanceof ChildMoneyBoxEditActivity);
        return edit;
    }

    /**
     * Taps the toolbar's action of the menu item, as a finger does.
     */
    private static void tapMenuItem(Activity activity, int id) throws Exception {
        // The search starts at the window's decor view, so it covers whichever toolbar the
        // activity uses.
        View item = menuItemView(activity.getWindow().getDecorView(), id);
        if (item == null) throw new AssertionError("no toolbar action " + activity.getResources().getResourceEntryName(id));
        tap(item);
    }

    /**
     * Depth-first recursive search that returns the first ActionMenuItemView whose menu item has
     * the given id, or null when no view in the tree matches.
     */
    private static View menuItemView(View view, int id) {
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = menuItemView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void parentRenamesAChildsMoneyBox() throws Exception {
        JsonObject box = null;
        // Takes the box with deposit_id 6301; if several match, the last one wins.
        for (JsonElement e : ivanov().array("moneyBoxes")) {
            if (e.getAsJsonObject().get("deposit_id").getAsLong() == 6301) box = e.getAsJsonObject();
        }
        String name = box.get("name").getAsString();
        // The suffix is nanoTime modulo 1000, so a rerun against the same data types a name that
        // differs from the one already stored.
        String renamed = "На велосипед " + System.nanoTime() % 1000;
        Activity edit = editScreen(name);
        type(edit, R.id.et_name, renamed);
        tap(edit, R.id.btn_save);
        // box is reassigned in the loop and so cannot be captured by the lambda; this effectively
        // final copy points to the same object.
        JsonObject kept = box;
        // Passes once the server has rewritten the name inside that same JsonObject.
        AppStart.waitFor(() -> renamed.equals(kept.get("name").getAsString()), 10000);
    }

    @Test
    public void parentDeletesAChildsMoneyBox() throws Exception {
        // The random suffix keeps the name unique, so boxNamed finds this box alone.
        String name = "Удаляемая " + System.nanoTime() % 1000;
        JsonObject box = new JsonObject();
        // The id is 900 plus the current number of boxes, for example 903 when three boxes exist.
        box.addProperty("id", 900 + ivanov().array("moneyBoxes").size());
        box.addProperty("deposit_id", 6302);
        box.addProperty("parent_eid", 1001);
        box.addProperty("child", "CH1003");
        box.addProperty("target_sum", 1000.0);
        box.addProperty("name", name);
        box.addProperty("created_at", "2024-02-01 10:00:00");
        box.addProperty("updated_at", "2024-02-01 10:00:00");
        // Removes an earlier box with deposit_id 6302 before adding the new one. The break is
        // required because removing from a JsonArray while iterating over it throws
        // ConcurrentModificationException.
        for (JsonElement e : ivanov().array("moneyBoxes")) {
            if (e.getAsJsonObject().get("deposit_id").getAsLong() == 6302) {
                ivanov().array("moneyBoxes").remove(e);
                break;
            }
        }
        ivanov().array("moneyBoxes").add(box);

        Activity edit = editScreen(name);
        tapMenuItem(edit, R.id.action_delete);
        // Gives the confirmation dialog time to appear before it is looked up by tag.
        AppStart.idle(300);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) edit).getSupportFragmentManager()
                .findFragmentByTag("ChildMoneyBoxDeleteDialog.TAG");
        tap(confirm.getDialog().findViewById(R.id.btn_yes));
        // boxNamed declares Exception, so the condition rethrows any failure unchecked.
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
