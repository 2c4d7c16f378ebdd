package com.melrinia.rncbbeta.main.bankoffers;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.start.AppFlow;
import com.melrinia.rncbbeta.start.AppStart;

import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;

/**
 * Steps of the bank offers' tests: the offers screen from the main screen's tile, and a tap on a
 * row of a list by the text it shows.
 */
public final class OfferSteps {

    private OfferSteps() {
    }

    /**
     * Signed in from the start, the main screen's "bank offers" tile, the offers loaded.
     */
    public static Activity bankOffers() throws Exception {
        DrawerMenuActivity drawer = AppFlow.signedIn();
        AppStart.waitFor(() -> drawer.findViewById(R.id.ll_bank_offers) != null, 10000);
        AppFlow.tap(drawer, R.id.ll_bank_offers);
        Activity offers = AppFlow.next(drawer, 5000);
        assertTrue(offers instanceof BankOffersActivity);
        RecyclerView list = offers.findViewById(R.id.rv_bank_offers);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        return offers;
    }

    /**
     * The list once loaded, laid out whole (every row bound) on a screen's width.
     */
    public static RecyclerView laidOut(Activity activity, int listId) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.requestLayout(); // the next tap lays the window out again
        return list;
    }

    /**
     * Taps the row of the list that shows the text.
     */
    public static void tapRow(Activity activity, int listId, String text) throws Exception {
        AppFlow.tap(row(activity.findViewById(listId), text));
    }

    /**
     * The row of the list that shows the text, the list scrolled to it in its window.
     */
    public static View row(RecyclerView list, String text) throws Exception {
        View row = rowWhere(list, view -> find(view, text) != null);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    private static View rowWhere(RecyclerView list, Predicate<View> wanted) throws Exception {
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && wanted.test(holder.itemView)) return holder.itemView;
        }
        return null;
    }

    /**
     * The text view of the list that shows the text (in a row or in a footer).
     */
    public static TextView textInList(Activity activity, int listId, String text) throws Exception {
        TextView found = find(laidOut(activity, listId), text);
        if (found == null) throw new AssertionError("the list does not show " + text);
        return found;
    }

    /**
     * Taps a view that one of the list's rows holds (a button in a list's footer).
     */
    public static void tapInList(Activity activity, int listId, int viewId) throws Exception {
        View row = rowWhere(activity.findViewById(listId), view -> view.findViewById(viewId) != null);
        if (row == null) throw new AssertionError("the list shows no such view");
        AppFlow.tap(row.findViewById(viewId));
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
