/*
 * Walks the bank offers from a signed-in start against the server started once for the class,
 * opening each offer's screens and checking where they lead. An offer may end at the payment
 * screen with a provider and sum, at a web or store page, or at a new virtual card. Offers paid
 * through a partner provider end at paymentAsked, which checks the intent the detail screen starts
 * instead of running the payment. Several tests edit shared server records (a provider flag, a
 * certificate's recipient, the client's cards or profile) and put them back in finally blocks or
 * in the after-hook, because later tests read the same records.
 */
package com.melrinia.rncbbeta.main.bankoffers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeActivity;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleActivity;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailActivity;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view.InsuranceCalculateActivity;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view.InsuranceDetailActivity;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.view.InsuranceActivity;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view.LegalSupportCertificateListActivity;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view.LegalSupportCertificateDetailActivity;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view.LegalSupportInfoActivity;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferActivity;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesActivity;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailActivity;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListActivity;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailActivity;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoActivity;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessActivity;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.rest.Urls;
import com.melrinia.rncbbeta.start.AppStart;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.melrinia.rncbbeta.main.moneysendnew.CardToCardSteps.returnResult;
import static com.melrinia.rncbbeta.start.AppFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the app's start against the stand-in server: the offers, the offers paid
 * through a partner's provider (insurance, legal support, tax deduction, benefits, care for
 * relatives), the virtual card and the offers that open the bank's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BankOffersTest {

    /**
     * Snapshot of the client's cards, filled only by tests that add cards; left empty, it tells
     * the after-hook there is nothing to remove.
     */
    private final List<JsonElement> cardsBefore = new ArrayList<>();
    /**
     * Virtual cards a test marked closed so that a new one could be issued; the after-hook opens
     * them again.
     */
    private final List<JsonObject> closedHere = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        AppStart.server();
    }

    /**
     * The virtual cards a test issued are taken back and the ones it closed opened again: other
     * tests read the client's cards.
     */
    @After
    public void restoreCards() throws Exception {
        // Reopening does not depend on the snapshot, so it runs before the early return below.
        for (JsonObject card : closedHere) card.addProperty("closed", false);
        if (cardsBefore.isEmpty()) return;
        JsonArray cards = ivanov().array("cards");
        // Walks from the end so each removal leaves the unvisited indices unchanged; a card absent
        // from the snapshot was issued or added during the test.
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (!cardsBefore.contains(cards.get(i))) cards.remove(i);
        }
    }

    /**
     * Opens the offers list, taps the row with the given name and requires the opened screen's
     * class to equal the one given exactly, so a subclass would fail.
     */
    private static Activity offer(String name, Class<? extends Activity> screen) throws Exception {
        Activity offers = OfferSteps.bankOffers();
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, name);
        Activity opened = next(offers, 5000);
        assertEquals(screen, opened.getClass());
        return opened;
    }

    /**
     * The payment screen the offer asked for, with the provider the bank found and the offer's
     * sum (the payment itself is the payment screen's).
     */
    private static void paymentAsked(Activity from, String recipient, int sum) throws Exception {
        // A one-element array lets the lambda below keep the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] asked = new Intent[1];
        // Polls until the screen has started some activity, for up to 10000.
        AppStart.waitFor(() -> (asked[0] = shadowOf(from).getNextStartedActivity()) != null, 10000);
        assertEquals(PaymentExecuteActivity.class.getName(), asked[0].getComponent().getClassName());
        PaymentProvider provider = asked[0].getParcelableExtra(PaymentExecuteActivity.PROVIDER);
        assertEquals(recipient, provider.getRecipientName());
        assertEquals("c11", provider.getCategoryName());
        // getIntExtra falls back to 0, so an expected sum of 0 also passes when no sum was put in
        // the intent.
        assertEquals(sum, asked[0].getIntExtra(PaymentExecuteActivity.SUM, 0));
    }

    @Test
    public void offersAreListedTheClosedOnesGreyedOutAndAPartnersAppOpens() throws Exception {
        Activity offers = OfferSteps.bankOffers();
        // Tapping the hidden-content view unfolds the closed offers so their names can be found
        // and checked too.
        OfferSteps.tapInList(offers, R.id.rv_bank_offers, R.id.rl_bank_offer_invisible_content); // the closed ones unfold
        for (JsonElement element : server().state().array("bankOffers")) {
            JsonObject offer = element.getAsJsonObject();
            TextView name = OfferSteps.textInList(offers, R.id.rv_bank_offers, offer.get("name").getAsString());
            assertTrue(name.isShown());
            // An offer with status 1 is drawn at full alpha, any other status at 0.3; the
            // tolerance absorbs float rounding.
            assertEquals(offer.get("status").getAsInt() == 1 ? 1f : 0.3f, name.getAlpha(), 0.001f);
        }
        // This row opens a store page for a partner's app rather than an offer screen.
        OfferSteps.tapRow(offers, R.id.rv_bank_offers, "Mir Pay");
        Intent store = shadowOf(offers).getNextStartedActivity();
        assertEquals("market://details?id=ru.nspk.mirpay", store.getDataString());
    }

    @Test
    public void expressInsuranceIsCalculatedAndPaidToTheInsurer() throws Exception {
        Activity info = offer("Экспресс-страхование", InsuranceActivity.class);
        tap(info, R.id.btn_fragment_insurance_continue);
        Activity calculate = next(info, 10000);
        assertEquals(InsuranceCalculateActivity.class, calculate.getClass());

        tap(calculate, R.id.rb_fragment_insurance_calculate_adult);
        tap(calculate, R.id.rb_fragment_insurance_calculate_sum_2);
        // Adult, sum option 2 and sport together give a price starting with 1800, the same sum the
        // payment must carry below.
        tap(calculate, R.id.cb_fragment_insurance_calculate_sport);
        assertTrue(((TextView) calculate.findViewById(R.id.tv_fragment_insurance_calculate_sum)).getText().toString().startsWith("1800"));
        tap(calculate, R.id.btn_fragment_insurance_calculate_count);

        Activity detail = next(calculate, 5000);
        assertEquals(InsuranceDetailActivity.class, detail.getClass());
        assertTrue(shownTexts(detail).contains("Экспресс-защита Спорт 200"));
        tap(detail, R.id.btn_insurance_detail_confirm);
        // The insurer is the provider with recipient r1105.
        paymentAsked(detail, "r1105", 1800);
    }

    /**
     * The child's price ignores the sport option (ticked and locked for a child); continuing
     * needs both an age and a sum.
     */
    @Test
    public void insurancePriceFollowsAgeAndSumChosen() throws Exception {
        Activity info = offer("Экспресс-страхование", InsuranceActivity.class);
        tap(info, R.id.btn_fragment_insurance_continue);
        Activity calculate = next(info, 10000);
        TextView price = calculate.findViewById(R.id.tv_fragment_insurance_calculate_sum);
        CheckBox sport = calculate.findViewById(R.id.cb_fragment_insurance_calculate_sport);

        tap(calculate, R.id.rb_fragment_insurance_calculate_child);
        tap(calculate, R.id.btn_fragment_insurance_calculate_count);
        // With an age chosen but no sum, the count button opens nothing.
        assertNull("no sum chosen, nothing opens", shadowOf(calculate).getNextStartedActivity());

        tap(calculate, R.id.rb_fragment_insurance_calculate_sum_3);
        // For a child the sport box is ticked and disabled, and with sum option 3 the price starts
        // with 1300.
        assertTrue(sport.isChecked());
        assertFalse(sport.isEnabled());
        assertTrue(price.getText().toString().startsWith("1300"));

        tap(calculate, R.id.rb_fragment_insurance_calculate_adult);
        // After switching to adult with sum option 3 kept, tapping the sport box moves the price
        // to one starting with 1700.
        tap(sport);
        assertTrue(price.getText().toString().startsWith("1700"));
    }

    @Test
    public void insurerRefusedByTheBankKeepsThePaymentClosed() throws Exception {
        JsonObject insurer = partnerProvider(1105);
        // Provider 1105 loses its insurer flag so the bank refuses the detail screen's request;
        // the finally block restores it even if an assertion fails.
        insurer.addProperty("insurer", false);
        try {
            Activity info = offer("Экспресс-страхование", InsuranceActivity.class);
            tap(info, R.id.btn_fragment_insurance_continue);
            Activity calculate = next(info, 10000);
            tap(calculate, R.id.rb_fragment_insurance_calculate_adult);
            tap(calculate, R.id.rb_fragment_insurance_calculate_sum_1);
            tap(calculate, R.id.btn_fragment_insurance_calculate_count);
            Activity detail = next(calculate, 5000);
            tap(detail, R.id.btn_insurance_detail_confirm);
            AppStart.waitFor(() -> shownTexts(detail).contains(FieldConverter.getString(R.string.message_error_default)), 10000);
            // Besides the default error text, no payment screen may have been started.
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            insurer.addProperty("insurer", true);
        }
    }

    /**
     * Finds a provider record in the server's state by its id and throws an AssertionError naming
     * the id when none matches.
     */
    private static JsonObject partnerProvider(long id) throws Exception {
        for (JsonElement provider : server().state().array("providers")) {
            if (provider.getAsJsonObject().get("id").getAsLong() == id) return provider.getAsJsonObject();
        }
        throw new AssertionError("no provider " + id);
    }

    @Test
    public void legalSupportCertificateIsChosenAndPaid() throws Exception {
        Activity info = offer("Юридическая помощь", LegalSupportInfoActivity.class);
        tap(info, R.id.btn_legal_support_cert);
        Activity list = next(info, 5000);
        assertEquals(LegalSupportCertificateListActivity.class, list.getClass());
        OfferSteps.tapRow(list, R.id.rv_legal_support_cert_list, "Юрист и документы");
        Activity detail = next(list, 5000);
        assertEquals(LegalSupportCertificateDetailActivity.class, detail.getClass());
        OfferSteps.tapInList(detail, R.id.rv_legal_support_cert_detail, R.id.btn_legal_supportt_confirm);
        // Legal support is paid to recipient r1101 with sum 3500.
        paymentAsked(detail, "r1101", 3500);
    }

    /**
     * The certificates' screen recreated after its stored list was lost (the process died) asks
     * the bank for them again.
     */
    @Test
    public void legalSupportCertificatesComeAgainWhenTheirStoredListIsLost() throws Exception {
        Activity info = offer("Юридическая помощь", LegalSupportInfoActivity.class);
        tap(info, R.id.btn_legal_support_cert);
        // The list screen is built by hand from the intent the info screen started, so the test
        // controls its lifecycle instead of using next.
        Intent asked = shadowOf(info).getNextStartedActivity();
        ActivityController<LegalSupportCertificateListActivity> first =
                Robolectric.buildActivity(LegalSupportCertificateListActivity.class, asked).setup();
        // Finding the row shows that the first instance had loaded its list before its state is
        // saved.
        OfferSteps.row(first.get().findViewById(R.id.rv_legal_support_cert_list), "Юрист и документы");
        Bundle saved = new Bundle();
        // Saves the instance state into the bundle, then takes the activity through pause, stop
        // and destroy as the system would.
        first.saveInstanceState(saved).pause().stop().destroy();
        // Dropping the list StateManager keeps under this key leaves the recreated screen only the
        // bundle, so it has to ask the bank again.
        StateManager.getInstance().deleteState("LegalSupportCertificateListPresenter.SAVE_LEGAL_SUPPORT_CERTIFICATE_LIST");

        Activity list = Robolectric.buildActivity(LegalSupportCertificateListActivity.class, asked).setup(saved).get();
        RecyclerView rows = list.findViewById(R.id.rv_legal_support_cert_list);
        // Waits until the adapter holds more than one item, that is, until the list has come back
        // from the bank.
        AppStart.waitFor(() -> rows.getAdapter().getItemCount() > 1, 10000);
        OfferSteps.tapRow(list, R.id.rv_legal_support_cert_list, "Юрист и документы");
        assertEquals(LegalSupportCertificateDetailActivity.class, next(list, 5000).getClass());
    }

    @Test
    public void taxDeductionCertificateIsChosenAndPaid() throws Exception {
        Activity info = offer("Налоговый вычет", TaxRecoupmentnfoActivity.class);
        tap(info, R.id.btn_tax_recoupment_cert);
        Activity list = next(info, 5000);
        assertEquals(TaxRecoupmentCertificateListActivity.class, list.getClass());
        OfferSteps.tapRow(list, R.id.rv_tax_recoupment_cert_list, "Вычет за жильё");
        Activity detail = next(list, 5000);
        assertEquals(TaxRecoupmentCertificateDetailActivity.class, detail.getClass());
        OfferSteps.tapInList(detail, R.id.rv_tax_recoupment_cert_detail, R.id.btn_tax_recoupment_confirm);
        // The tax deduction is paid to recipient r1102 with sum 4000.
        paymentAsked(detail, "r1102", 4000);
    }

    /**
     * A certificate that names no provider is not paid: the code checks its category and
     * recipient before asking the bank.
     */
    @Test
    public void certificateWithoutItsProviderIsNotPaid() throws Exception {
        JsonObject certificate = server().state().array("taxDeduction").get(0).getAsJsonObject();
        // The first certificate loses its recipient id; the finally block writes "r1102" back, the
        // value the tax payment test above expects.
        certificate.addProperty("rcpt_id", "");
        try {
            Activity info = offer("Налоговый вычет", TaxRecoupmentnfoActivity.class);
            tap(info, R.id.btn_tax_recoupment_cert);
            Activity list = next(info, 5000);
            // Tapped by the edited certificate's own title, so the row opened is the one without a
            // recipient.
            OfferSteps.tapRow(list, R.id.rv_tax_recoupment_cert_list, certificate.get("title").getAsString());
            Activity detail = next(list, 5000);
            OfferSteps.tapInList(detail, R.id.rv_tax_recoupment_cert_detail, R.id.btn_tax_recoupment_confirm);
            // A fixed idle, since the test checks for a toast and for nothing started rather than
            // waiting on a change.
            AppStart.idle(500);
            assertEquals(FieldConverter.getString(R.string.message_universal_error), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            certificate.addProperty("rcpt_id", "r1102");
        }
    }

    @Test
    public void myBenefitsArePaidToTheirProvider() throws Exception {
        Activity privileges = offer("Мои льготы", PrivilegesActivity.class);
        tap(privileges, R.id.btn_privileges_next);
        Activity detail = next(privileges, 5000);
        assertEquals(PrivilegesDetailActivity.class, detail.getClass());
        tap(detail, R.id.btn_fragment_insurance_calculate_count);
        // Benefits are paid to recipient r1103 with sum 2250.
        paymentAsked(detail, "r1103", 2250);
    }

    @Test
    public void careForRelativesIsPaidToItsProvider() throws Exception {
        Activity dearPeople = offer("Забота о близких", DearPeopleActivity.class);
        tap(dearPeople, R.id.btn_fragment_dear_people_continue);
        Activity detail = next(dearPeople, 5000);
        assertEquals(DearPeopleDetailActivity.class, detail.getClass());
        tap(detail, R.id.btn_dear_people_pay);
        // Sum 0 here relies on the getIntExtra fallback noted in paymentAsked.
        paymentAsked(detail, "r1104", 0);
    }

    @Test
    public void privilegeCardOfferOpensItsPage() throws Exception {
        Activity privilege = offer("Привилегии по карте", CardPrivilegeActivity.class);
        tap(privilege, R.id.btn_card_privilege);
        Intent web = shadowOf(privilege).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The page is checked only by a part of its address.
        assertTrue(web.getDataString().contains("karta-privilegiya"));
    }

    @Test
    public void virtualCardIsIssuedToTheClient() throws Exception {
        JsonArray cards = ivanov().array("cards");
        // The snapshot comes first, so the after-hook can take back the card issued here.
        for (JsonElement card : cards) cardsBefore.add(card);
        for (JsonElement card : cards) {
            JsonObject open = card.getAsJsonObject();
            // Each open virtual card is closed and recorded, because an open one makes the bank
            // refuse another, as secondVirtualCardIsRefused shows.
            if (open.has("virtual") && open.get("virtual").getAsBoolean() && !open.get("closed").getAsBoolean()) {
                open.addProperty("closed", true);
                closedHere.add(open);
            }
        }
        Activity open = offer("Виртуальная карта", OpenVirtualCardActivity.class);
        tap(open, R.id.btn_fragment_open_virtual_card_open);
        Activity success = next(open, 10000);
        assertEquals(CardBlockSuccessActivity.class, success.getClass());
        // Exactly one card was added, and the last one is virtual.
        assertEquals(cardsBefore.size() + 1, cards.size());
        assertTrue(cards.get(cards.size() - 1).getAsJsonObject().get("virtual").getAsBoolean());
        // the success screen's button closes the card's screen too, with the success result
        tap(success, R.id.btn_card_block_success);
        // returnResult hands the success screen's result to the card's screen, which must then
        // finish with RESULT_CARD_BLOCK_SUCCESS.
        returnResult(open, success);
        assertTrue("the card's screen closes", open.isFinishing());
        assertEquals(Constants.RESULT_CARD_BLOCK_SUCCESS, shadowOf(open).getResultCode());

        // signed out and in again, «Мои продукты» lists the new card
        String pan = Utils.getMiddleMaskedPan(cards.get(cards.size() - 1).getAsJsonObject().get("number").getAsString());
        DrawerMenuActivity drawer = (DrawerMenuActivity) AppStart.launch();
        // Signing out and in with the PIN before opening the product list, so the list is read
        // after the card was issued.
        openMenu(drawer, MenuData.LOGOUT);
        AppStart.waitFor(() -> AppStart.screen(drawer) instanceof SignInFragment, 5000);
        enterPin(drawer, PIN);
        AppStart.waitFor(() -> AppStart.screen(drawer) instanceof AuthorizedFragment, 10000);
        openMenu(drawer, MenuData.MY_PRODUCT);
        assertTrue(OfferSteps.row(drawer.findViewById(R.id.rv_card_list), pan).isShown());
    }

    /**
     * A client without a middle name (left empty in the profile) gets the card too.
     */
    @Test
    public void virtualCardIsIssuedToAClientWithoutAMiddleName() throws Exception {
        JsonObject profile = ivanov().json().getAsJsonObject("profile");
        // The original element is kept so the finally block can put it back.
        JsonElement middleName = profile.get("middleName");
        profile.addProperty("middleName", "");
        try {
            // Runs the other test's body on this instance, so its snapshot and closed cards land
            // in this instance's fields and the after-hook restores them.
            virtualCardIsIssuedToTheClient();
        } finally {
            profile.add("middleName", middleName);
        }
    }

    @Test
    public void secondVirtualCardIsRefused() throws Exception {
        JsonArray cards = ivanov().array("cards");
        // The snapshot is taken before the record below is added, so the after-hook removes that
        // record.
        for (JsonElement card : cards) cardsBefore.add(card);
        JsonObject virtual = new JsonObject();
        // A minimal open virtual card record, enough for the bank to count one already issued.
        virtual.addProperty("id", 59999999L);
        virtual.addProperty("virtual", true);
        virtual.addProperty("closed", false);
        cards.add(virtual);
        Activity open = offer("Виртуальная карта", OpenVirtualCardActivity.class);
        tap(open, R.id.btn_fragment_open_virtual_card_open);
        AppStart.waitFor(() -> shownTexts(open).contains("Виртуальная карта уже выпущена"), 10000);
        assertNull(shadowOf(open).getNextStartedActivity());
        // Only the hand-added record is new, so the bank issued nothing.
        assertEquals(cardsBefore.size() + 1, cards.size());
    }

    @Test
    public void businessAccountOfferOpensTheBanksSite() throws Exception {
        Activity offer = offer("Счёт для бизнеса", OpenAccountBankOfferActivity.class);
        tap(offer, R.id.btn_open_account);
        Intent web = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The address must equal the app's constant exactly, not just contain part of it.
        assertEquals(Urls.OPEN_ACCOUNT_BANK_OFFER_URL, web.getDataString());
    }
}
