/*
 * Shows the user's saved cards as recipient rows and reports row and delete taps by adapter
 * position. setData supplies the cards and setMoneySendNewBanksList supplies the banks. Each bind
 * fills a row with the card name, the last four PAN characters, a bank logo and a brand icon; the
 * logo comes from matching the card BIN against each bank's BIN prefixes, and the brand from the
 * BIN's first two characters. Taps flow from the holder's onClickItem to the
 * OnItemViewClickListener set by the owner.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.main.moneysendnew.dataclasses.CardBrand;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SelectRecipientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private OnItemViewClickListener onItemViewClickListener;
  private List<SavedCard> savedCardList = new ArrayList<>();
  private ArrayList<MoneySendNewBanks> moneySendNewBanksList;

  /**
   * Returns the first bank, in list order, that has a BIN prefix the card BIN starts with; for
   * example, BIN "427601" matches a bank listing "4276". Null entries are skipped, and the result
   * is null when no bank matches or the list is empty.
   */
  private MoneySendNewBanks findCardBankInfo(@NonNull String cardBin) {
    if (!ObjectUtils.isEmpty(moneySendNewBanksList)) {
      for (MoneySendNewBanks money : moneySendNewBanksList) {
        if (money != null && !ObjectUtils.isEmpty(money.getBinsArray())) {
          for (String nc : money.getBinsArray()) {
            if (cardBin.startsWith(nc)) {
              return money;
            }
          }
        }
      }
    }
    return null;
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder vh = ((ViewHolder) holder);
    if (!ObjectUtils.isEmpty(savedCardList)) {
      SavedCard savedCard = savedCardList.get(position);
      if (savedCard != null) {
        vh.tvCardName.setText(savedCard.getDisplayName());

        String cardNumber = savedCard.getPan();
        // Shows a mask and the last four characters, so a 16-character PAN ending in "1234"
        // becomes "•• 1234"; the PAN needs at least four characters.
        vh.tvCardNumber.setText("•• " + savedCard.getPan().substring(cardNumber.length() - 4));

        MoneySendNewBanks bank = findCardBankInfo(savedCard.getBin());
        // Falls back to the placeholder drawable when no bank matches or its icon is empty, which
        // also replaces a logo left over from the row's earlier card.
        if (bank != null && !ObjectUtils.isEmpty(bank.getIcon())) {
          vh.ivBankLogo.setImageURI("https://bank.example/" + bank.getIcon());
        } else {
          vh.ivBankLogo.setImageResource(R.drawable.ic_empty_saved_card);
        }

        CardBrand cardBrand = getCardBrand(savedCard.getBin());
        if (cardBrand != null) {
          // Each case sets visibility as well as the background, because a recycled row may still
          // be invisible from an earlier card with no known brand.
          switch (cardBrand) {
            case MIR:
              vh.ivCardBrand.setVisibility(View.VISIBLE);
              vh.ivCardBrand.setBackground(FieldConverter.getDrawable(R.drawable.ic_card_brand_mir));
              break;
            case VISA:
              vh.ivCardBrand.setVisibility(View.VISIBLE);
              vh.ivCardBrand.setBackground(FieldConverter.getDrawable(R.drawable.ic_card_brand_visa));
              break;
            case MAESTRO:
              vh.ivCardBrand.setVisibility(View.VISIBLE);
              vh.ivCardBrand.setBackground(FieldConverter.getDrawable(R.drawable.ic_card_brand_maestro));
              break;
            case MASTER_CARD:
              vh.ivCardBrand.setVisibility(View.VISIBLE);
              vh.ivCardBrand.setBackground(FieldConverter.getDrawable(R.drawable.ic_card_brand_mastercard));
              break;
            default:
              vh.ivCardBrand.setVisibility(View.INVISIBLE);
              break;
          }
        } else {
          vh.ivCardBrand.setVisibility(View.INVISIBLE);
        }

        // Hides the divider under the final row only, judged by the item count at bind time.
        if (position == (getItemCount() - 1)) {
          vh.vDivider.setVisibility(View.GONE);
        } else {
          vh.vDivider.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Picks the brand from the first two BIN characters: '2' is MIR, '4' is VISA, "50", "56" to
   * "58", "63" and "67" are MAESTRO, and "51" to "55" are MASTER_CARD. Anything else, such as "59"
   * or "90", and a null BIN yield EMPTY.
   */
  private CardBrand getCardBrand(String bin) {
    if (bin != null) {
      char[] binSnippet = bin.toCharArray();

      char firstChar = binSnippet[0];
      char secondChar = binSnippet[1];
      if (firstChar == '2') {
        return CardBrand.MIR;
      } else if (firstChar == '4') {
        return CardBrand.VISA;
      } else if (firstChar == '5') {
        if (secondChar == '0' || secondChar == '6' || secondChar == '7' || secondChar == '8') {
          return CardBrand.MAESTRO;
        } else if (secondChar == '1' || secondChar == '2' || secondChar == '3' || secondChar == '4' || secondChar == '5') {
          return CardBrand.MASTER_CARD;
        }
      } else if (firstChar == '6') {
        if (secondChar == '3' || secondChar == '7') {
          return CardBrand.MAESTRO;
        }
      }
    }
    return CardBrand.EMPTY;
  }



  /**
   * Every row uses the same layout, so viewType is not used.
   */
  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(
            parent.getContext()).inflate(R.layout.row_money_send_recipient, parent, false);
    return new ViewHolder(view);
  }

  /**
   * Keeps the given list object itself rather than a copy, so deleteItem removes from the caller's
   * list too; a null list gives zero items.
   */
  public void setData(List<SavedCard> list) {
    this.savedCardList = list;
    notifyDataSetChanged();
  }

  /**
   * Only the removed row is animated out; the remaining rows are not rebound by this call.
   */
  public void deleteItem(int position) {
    savedCardList.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Triggers no refresh, so set the banks before setData; otherwise logos change only when rows
   * are next bound.
   */
  public void setMoneySendNewBanksList(ArrayList<MoneySendNewBanks> moneySendNewBanksList) {
    this.moneySendNewBanksList = moneySendNewBanksList;
  }

  @Override
  public int getItemCount() {
    return savedCardList == null ? 0 : savedCardList.size();
  }

  public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
    this.onItemViewClickListener = onItemViewClickListener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_bank_logo)
    SimpleDraweeView ivBankLogo;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.iv_card_brand)
    ImageView ivCardBrand;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_row_item_recipient)
    LinearLayout llRowItemRecipient;
    @BindView(R.id.v_divider)
    View vDivider;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * Both the delete icon and the whole row land here, and the view id decides which listener
     * method receives the holder's adapter position.
     */
    @OnClick({R.id.ll_row_item_recipient,
            R.id.iv_delete})
    void onClickItem(View view) {

      switch (view.getId()) {
        case R.id.iv_delete:
          // getAdapterPosition can be NO_POSITION while a removal is animating; such a tap is
          // ignored.
          if (onItemViewClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemViewClickListener.onDeleteClick(getAdapterPosition());
          }
          break;
        case R.id.ll_row_item_recipient:
          if (onItemViewClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemViewClickListener.onViewClick(getAdapterPosition());
          }
          break;
      }
    }
  }

  /**
   * Implemented by the adapter's owner; both methods receive adapter positions that index the list
   * given to setData.
   */
  public interface OnItemViewClickListener {
    void onDeleteClick(int position);
    void onViewClick(int position);
  }
}
