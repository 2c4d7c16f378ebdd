package com.melrinia.rncbbeta.main.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.dataclasses.atm.FilterAtm;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmActivity;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.bankserver.BankState;

/**
 * Jobs 12.3, 12.4, 12.5, 12.9, 12.10 and the ATM filter of 12.1 against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest extends InfoTestSupport {

    @Test
    public void ratesShowTheBankAndCbrRates() {
        Activity screen = open(ExchangeActivity.class, intent(ExchangeActivity.class));
        waitUntil(() -> shows(screen, "Доллар США"));
        assertTrue(shows(screen, "Евро"));
    }

    @Test
    public void newsAreListedAndOneOpensOnTheSite() {
        Activity screen = open(NewsListActivity.class, intent(NewsListActivity.class));
        waitUntil(() -> shows(screen, "Переводы по номеру телефона"));
        RecyclerView list = screen.findViewById(R.id.rv_news_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(App.mInstance).getNextStartedActivity();
        assertEquals("https://appweb.bank.example/web/news/1", page.getDataString());
    }

    @Test
    public void aNewsPushOpensItsPageAndClosesTheList() {
        Activity screen = open(NewsListActivity.class, intent(NewsListActivity.class).putExtra(NewsListActivity.OFFER_ID, 2L));
        assertEquals("https://appweb.bank.example/web/news/2", shadowOf(App.mInstance).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myOffersAreTheClientsOwnAndShowingThemIsReported() {
        BankState.Client client = signIn();
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        RecyclerView list = screen.findViewById(R.id.rv_offer_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && client.json().has("crmFeedback"));
        JsonElement feedback = client.json().getAsJsonArray("crmFeedback").get(0);
        assertEquals("CRM-2", feedback.getAsJsonObject().get("crm_id").getAsString());
        assertEquals("2", feedback.getAsJsonObject().get("status_code").getAsString());
    }

    @Test
    public void myOffersWithoutABoundDeviceAreRefused() {
        signIn();
        AppStorage.removeDataByKey("api_key", App.mInstance);
        Activity screen = open(OfferListActivity.class, intent(OfferListActivity.class).putExtra(OfferListActivity.IS_ONLY_MY, true));
        String refusal = App.mInstance.getString(R.string.message_support_error_un_authorized);
        waitUntil(() -> shows(screen, refusal));
    }

    @Test
    public void helpShowsTheCategoriesOfTheServer() {
        Activity screen = open(FaqCategoriesActivity.class, intent(FaqCategoriesActivity.class));
        waitUntil(() -> shows(screen, "Блокировка карты"));
        assertTrue(shows(screen, "Вход в приложение"));
    }

    @Test
    public void aMessageToSupportReachesTheBank() {
        Activity screen = open(BankSupportActivity.class, intent(BankSupportActivity.class));
        ((EditText) screen.findViewById(R.id.et_theme)).setText("Карта");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Не приходит SMS");
        waitUntil(() -> screen.findViewById(R.id.btn_send_message).isEnabled());
        screen.findViewById(R.id.btn_send_message).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(10020, shadowOf(screen).getResultCode());
        JsonElement message = server.state().array("supportMessages").get(0);
        assertEquals("Не приходит SMS", message.getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void anEmptyMessageCannotBeSent() {
        Activity screen = open(BankSupportActivity.class, intent(BankSupportActivity.class));
        ((EditText) screen.findViewById(R.id.et_theme)).setText("Карта");
        ((EditText) screen.findViewById(R.id.et_message)).setText("Не приходит SMS");
        ((EditText) screen.findViewById(R.id.et_message)).setText("");
        assertFalse(screen.findViewById(R.id.btn_send_message).isEnabled());
    }

    @Test
    public void theAtmFilterReturnsTheKindsChosen() {
        Activity screen = open(FilterAtmActivity.class, intent(FilterAtmActivity.class)
                .putExtra(FilterAtmActivity.FILTER_ATM, new FilterAtm()));
        screen.findViewById(R.id.sw_filter_terminal).performClick();
        screen.findViewById(R.id.btn_filter_accept).performClick();
        assertEquals(10023, shadowOf(screen).getResultCode());
        FilterAtm chosen = shadowOf(screen).getResultIntent().getParcelableExtra("atm_filter_content");
        assertTrue(chosen.isAtmOn() && chosen.isTerminalOn() && !chosen.isBranchOn());
    }
}
