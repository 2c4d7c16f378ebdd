/*
 * Shows the block-card form: a reason text field and a block button. Each user event goes to an
 * ICardBlockContract.Presenter, which calls back into this view to enable the button, fill in the
 * reason, show or hide the FAQ menu item and open the confirmation or FAQ screens. The card and
 * document from the arguments reach the presenter in onCreate, before the view exists. The
 * presenter's own onCreate gets the saved state later, in onViewCreated. When the confirmation
 * activity returns its success code, that result is passed on to the host activity, which is then
 * finished.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Confirmation;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.ICardBlockContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter.CardBlockPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class CardBlockFragment extends BaseMvpFragment implements ICardBlockContract.View {

  public static final String CARD_BLOCK_FRAGMENT_CARD = "CARD_BLOCK_FRAGMENT_CARD";
  public static final String CARD_BLOCK_FRAGMENT_DOC = "CARD_BLOCK_FRAGMENT_DOC";

  @Inject
  ICardBlockContract.Presenter presenter;
  @BindView(R.id.et_card_block_reason)
  CustomIconEditText etReason;
  @BindView(R.id.btn_block_card_block)
  EnableButton btnBlock;
  private MenuItem faqPageItem;

  /**
   * The keys are literal strings, so they must match, character for character, the ones
   * CardBlockConfirmActivity reads.
   */
  private Bundle createBundle(String reason, String cardNumber, Confirmation confirmation) {
    Bundle bundle = new Bundle();
    bundle.putString("CardBlockConfirmActivity.REASON", reason);
    bundle.putString("CardBlockConfirmActivity.CARD_NUMBER", cardNumber);
    bundle.putParcelable("CardBlockConfirmActivity.CONFIRMATION", confirmation);
    return bundle;
  }

  /**
   * Missing entries reach the presenter as null.
   */
  private void getArgs() {
    if (getArguments() != null) {
      getPresenter().setArguments(getArguments().getParcelable(CARD_BLOCK_FRAGMENT_CARD),
              getArguments().getParcelable(CARD_BLOCK_FRAGMENT_DOC));
    }
  }

  /**
   * Builds a CardBlockPresenter if injection left the field null, and attaches this view whenever
   * the presenter is detached, so every caller gets an attached presenter.
   */
  private ICardBlockContract.Presenter getPresenter() {
    if (presenter == null) {
      presenter = new CardBlockPresenter();
    }
    if (!presenter.isViewAttached()) {
      presenter.attachView(this);
    }
    return presenter;
  }

  private void setListeners() {
    btnBlock.setOnClickListener(v -> getPresenter().btnBlockClicked());
    etReason.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit, including programmatic setText calls, is validated.
        getPresenter().validateReason(s.toString());
        // An empty field hides the clear icon; any text shows the gray close icon on the right.
        if (s.toString().isEmpty()) {
          etReason.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
          etReason.setCompoundDrawablesWithIntrinsicBounds(null, null, FieldConverter.getDrawable(R.drawable.ic_close_gray), null);
        }
      }
    });
    // Clearing the text fires afterTextChanged again, which validates "" and removes the icon.
    etReason.setDrawableClickListener(target -> {
      if (target == CustomIconEditText.DrawableClickListener.DrawablePosition.RIGHT) {
        etReason.setText("");
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_card_block;
  }

  @Override
  protected ProgressView createProgressView() {
    // This screen has no progress view.
    return null;
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  protected void setUp() {
    getPresenter().attachView(this);
  }

  @Override
  public void enableBtnConfirm(boolean isEnabled) {
    btnBlock.enable(isEnabled);
    if (isEnabled) {
      btnBlock.setTextColor(FieldConverter.getColor(R.color.white));
    } else {
      btnBlock.setTextColor(FieldConverter.getColor(R.color.coolGrey));
    }
  }

  @Override
  public String getFragmentTag() {
    return CardBlockFragment.class.getName();
  }

  @Override
  public void initCard(Card card, String reason) {
    // The card is not used here; a null reason leaves the field as it is.
    if (reason != null) {
      etReason.setText(reason);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Confirmation screen finished with its success result: pass it on and close
    if (requestCode == Constants.START_CARD_BLOCK_CONFIRM_SCREEN && resultCode == Constants.RESULT_CARD_BLOCK_SUCCESS) {
      getBaseActivity().setResult(Constants.RESULT_CARD_BLOCK_SUCCESS);
      getBaseActivity().finish();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never called.
    setHasOptionsMenu(true);
    getArgs();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.product_menu_blue, menu);
    // The item is kept so showFaqPageMenuItem can toggle it; initOptionMenu runs after this, so
    // its callback finds the item set.
    faqPageItem = menu.findItem(R.id.action_help);
    getPresenter().initOptionMenu();
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  protected void onRetry2() {

  }

  @Override
  public void onFinishEvent() {
    getPresenter().destroyObject();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_help:
        getPresenter().openFaqPageScreen();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Sends the current field text to the presenter again before it writes its state into
    // outState.
    getPresenter().validateReason(etReason.getText().toString());
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Listeners are attached before the presenter's onCreate, so a reason it restores through
    // setReason passes through the watcher and is validated.
    setListeners();
    getPresenter().onCreate(savedInstanceState);
  }

  @Override
  protected void tearDown() {
    getPresenter().detachView();
  }

  @Override
  public void openConfirmScreen(String reason, String cardNumber, Confirmation confirmation) {
    // The request code routes the confirmation result back to onActivityResult.
    getScreenCreator().startActivity(this, getBaseActivity(),
            CardBlockConfirmActivity.class, createBundle(reason, cardNumber, confirmation),
            Constants.START_CARD_BLOCK_CONFIRM_SCREEN);
  }

  @Override
  public void setReason(String reason) {
    etReason.setText(reason);
  }

  @Override
  public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
    FaqQuestionsDialog.newInstance(slides).show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
  }

  @Override
  public void showFaqPageMenuItem(boolean isVisible) {
    // Before the menu is inflated the item is null, and the visibility request is dropped.
    if (faqPageItem != null) {
      faqPageItem.setVisible(isVisible);
    }
  }
}
