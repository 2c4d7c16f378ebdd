/*
 * Shows the visible bank offers as tappable rows and, when an invisible list exists, one trailing
 * footer row that expands to show the invisible offers dimmed. setData swaps in a data object and
 * asks for a full refresh. getItemCount and getItemViewType derive the row layout from which lists
 * are non-null. onBindViewHolder fills each row and rebuilds the footer's children when their
 * count no longer matches the invisible list. Row taps go to OnOfferClickListener.offerClicked,
 * and expanding the footer calls its skroll method 300 ms later.
 */
package com.melrinia.rncbbeta.main.bankoffers.offers.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferDataObject;
import com.melrinia.rncbbeta.dataclasses.bankoffer.BankOfferNew;
import com.melrinia.rncbbeta.utils.UI;
import com.facebook.drawee.view.SimpleDraweeView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class BankOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to convert dp margins to pixels, read dimensions and inflate the footer's child rows.
     */
    private Context mContext;
    /**
     * Null until setData is called; until then getItemCount reports no rows.
     */
    private BankOfferDataObject bankOfferDataObject;
    /**
     * View types: visible offers use TYPE_ITEM, and the single row holding the invisible offers
     * uses TYPE_FOOTER.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Receives item taps and the scroll request made after the footer expands.
     */
    private OnOfferClickListener onOfferClickListener;


    public BankOffersAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // No data yet means an empty list.
        if (bankOfferDataObject == null) {
            return 0;
        }
        else if(bankOfferDataObject.getVisibleBankOfferList()!=null){
            // A non-null invisible list adds one footer row even when it is empty. For example, 3
            // visible offers plus an invisible list give 4 rows, with the footer at index 3.
            if (bankOfferDataObject.getInvisibleBankOfferList()!=null)
                return bankOfferDataObject.getVisibleBankOfferList().size() + 1;
            else
                return bankOfferDataObject.getVisibleBankOfferList().size();
        }
        else if (bankOfferDataObject.getInvisibleBankOfferList()!=null) {
            // No visible list but an invisible one leaves the footer as the only row.
            return 1;
        }
        else {
            return 0;
        }
    }

    /**
     * RecyclerView asks for types only at existing positions, and there are none while the data is
     * null, so the missing null check on the data object is not reached.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer sits at index equal to the visible list size, right after the last visible
        // row. A missing visible list counts as size 0, so the footer is then the only row.
        if (bankOfferDataObject.getInvisibleBankOfferList()!=null) {
            if (position == (bankOfferDataObject.getVisibleBankOfferList() != null
                    ? bankOfferDataObject.getVisibleBankOfferList().size() : 0)) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Positions map straight onto the visible list, because the footer is always the last
            // row and has its own holder.
            BankOfferNew bankOfferNew = bankOfferDataObject.getVisibleBankOfferList().get(position);
            // A null entry leaves a recycled holder showing whatever it was last bound with.
            if (bankOfferNew != null) {
                // The first and middle rows get 4dp left, top and right margins and no bottom
                // margin. Only a row at getItemCount() - 1 also gets a 4dp bottom margin, which
                // happens only when there is no footer. For example, with 3 visible offers and no
                // footer, position 2 gets the bottom margin; with a footer the count is 4, so no
                // visible row does. A single row takes the first branch.
                if (position == 0) {
                    // The cast holds only while this view's parent is the RecyclerView, that is,
                    // while it is the root of the item layout.
                    ViewGroup.MarginLayoutParams itemData = (RecyclerView.LayoutParams) itemViewHolder.rlOffersBackground.getLayoutParams();
                    // applyDimension scales dp by screen density and the int cast truncates. For
                    // example, 4dp at density 2.625 is 10.5 and becomes 10 px.
                    itemData.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            0);

                    itemViewHolder.rlOffersBackground.setLayoutParams(itemData);

                } else if (position == getItemCount() - 1) {
                    ViewGroup.MarginLayoutParams itemData = (RecyclerView.LayoutParams) itemViewHolder.rlOffersBackground.getLayoutParams();
                    itemData.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()));

                    itemViewHolder.rlOffersBackground.setLayoutParams(itemData);

                } else {
                    ViewGroup.MarginLayoutParams itemData = (RecyclerView.LayoutParams) itemViewHolder.rlOffersBackground.getLayoutParams();
                    itemData.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                            0);

                    itemViewHolder.rlOffersBackground.setLayoutParams(itemData);
                }
                itemViewHolder.tvOffersTitle.setText(bankOfferNew.getName());


                // Both branches set visibility, so a recycled row never keeps a body shown or
                // hidden by a previous offer.
                if (bankOfferNew.getBody() != null && !bankOfferNew.getBody().isEmpty()) {
                    itemViewHolder.tvOffersBody.setVisibility(View.VISIBLE);
                    itemViewHolder.tvOffersBody.setText(bankOfferNew.getBody());
                } else {
                    itemViewHolder.tvOffersBody.setVisibility(View.GONE);
                }

                // The image field is a path appended to the base URL. A null path falls back to a
                // local drawable, so a recycled row never keeps an old image.
                if (bankOfferNew.getImage() != null) {

                    itemViewHolder.ivBackground.setImageURI("https://appweb.bank.example/" + bankOfferNew.getImage());

                } else {
                    itemViewHolder.ivBackground.setImageResource(R.drawable.bg_debit_rate_item_pressed);
                }
                // Resets full opacity for visible offers, in contrast to the 0.3 used for the
                // footer's invisible offers.
                itemViewHolder.ivBackground.setAlpha(1f);
            }

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The child views are rebuilt when their number no longer matches the current list,
            // so every invisible offer gets exactly one row.
            if (footerViewHolder.llBankOfferInvisible.getChildCount() != bankOfferDataObject.getInvisibleBankOfferList().size()) {
                // A fresh footer holder is built because its constructor inflates one correctly
                // margined child per invisible offer from the current data. Its inflated root is
                // only a source of children and is discarded.
                FooterViewHolder fresh = new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.include_bank_offer_footer, null, false));
                footerViewHolder.llBankOfferInvisible.removeAllViews();
                // Each child is removed from the temporary container before being added, since a
                // view with a parent cannot be added elsewhere.
                while (fresh.llBankOfferInvisible.getChildCount() > 0) {
                    View child = fresh.llBankOfferInvisible.getChildAt(0);
                    fresh.llBankOfferInvisible.removeViewAt(0);
                    footerViewHolder.llBankOfferInvisible.addView(child);
                }
            }
            // After any rebuild this equals the invisible list size, so get(i) below stays in
            // range.
            int childs = footerViewHolder.llBankOfferInvisible.getChildCount();

            if (childs > 0) {
                for (int i = 0; i < childs; i++) {
                    BankOfferNew bankOfferNew = bankOfferDataObject.getInvisibleBankOfferList().get(i);
                    if (bankOfferNew != null) {
                        View view = footerViewHolder.llBankOfferInvisible.getChildAt(i);
                        SimpleDraweeView ivInvisibleBackground = view.findViewById(R.id.iv_item_bank_offers_background);
                        TextView tvInvisibleBody = view.findViewById(R.id.tv_item_bank_offers_body);
                        TextView tvInvisibleTitle = view.findViewById(R.id.tv_item_bank_offers_title);

                        tvInvisibleTitle.setText(bankOfferNew.getName());

                        if (bankOfferNew.getBody() != null && !bankOfferNew.getBody().isEmpty()) {
                            tvInvisibleBody.setVisibility(View.VISIBLE);
                            tvInvisibleBody.setText(bankOfferNew.getBody());
                        } else {
                            tvInvisibleBody.setVisibility(View.GONE);
                        }

                        if (bankOfferNew.getImage() != null) {
                            ivInvisibleBackground.setImageURI("https://appweb.bank.example/" + bankOfferNew.getImage());
                        } else {
                            ivInvisibleBackground.setImageResource(R.drawable.bg_debit_rate_item_pressed);
                        }
                        // The 0.3 alpha on image, title and body marks these offers as the
                        // invisible ones.
                        ivInvisibleBackground.setAlpha(0.3f);
                        tvInvisibleBody.setAlpha(0.3f);
                        tvInvisibleTitle.setAlpha(0.3f);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two declared view types are ever returned by getItemViewType, so the null at
        // the end is not reached by them.
        if (viewType == TYPE_FOOTER) {
            // The parent is passed so the layout gets RecyclerView layout params, and attach is
            // false because RecyclerView adds the view itself.
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_bank_offer_footer, parent, false));
        } else if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_offers, parent, false));
        }
        return null;
    }


    /**
     * Replaces the whole data set and redraws every row. Existing footer holders rebuild their
     * children on rebind when the number of invisible offers changes.
     */
    public void setData(BankOfferDataObject dataObject) {
        bankOfferDataObject = dataObject;
        notifyDataSetChanged();
    }

    /**
     * Item taps are dropped while no listener is set.
     */
    public void setOnOfferClickListener(OnOfferClickListener onOfferClickListener) {
        this.onOfferClickListener = onOfferClickListener;
    }

    /**
     * A non-static inner class, so its click handler can read the adapter's current data and
     * listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private RelativeLayout rlOffersBackground;
        private TextView tvOffersTitle, tvOffersBody;
        private SimpleDraweeView ivBackground;

        public ItemViewHolder(View view) {
            super(view);
            rlOffersBackground = view.findViewById(R.id.rl_bank_offers_content);
            tvOffersTitle = view.findViewById(R.id.tv_item_bank_offers_title);
            tvOffersBody = view.findViewById(R.id.tv_item_bank_offers_body);
            ivBackground = view.findViewById(R.id.iv_item_bank_offers_background);

            // The whole row is the tap target.
            view.setOnClickListener(this);

        }

        /**
         * The listener receives null when the adapter has no data or the entry at that position is
         * null.
         */
        @Override
        public void onClick(View v) {
            // Uses the holder's current adapter position at click time, so the offer matches any
            // rebinding since; a tap while the position is unknown is ignored.
            if(onOfferClickListener!=null && getAdapterPosition() != RecyclerView.NO_POSITION) onOfferClickListener.offerClicked(
                    bankOfferDataObject!=null&&bankOfferDataObject.getVisibleBankOfferList().get(getAdapterPosition())!=null
                            ?bankOfferDataObject.getVisibleBankOfferList().get(getAdapterPosition()) :null);
        }
    }

    /**
     * Holds the expandable section of invisible offers. Its children are inflated from the data
     * the adapter holds when the holder is constructed, and they stay blank until onBindViewHolder
     * fills them.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rlBankOfferContent;
        private ImageView icArrow;
        private LinearLayout llBankOfferInvisible;
        private ExpandableLayout elBankOfferInvisible;

        public FooterViewHolder(View view) {
            super(view);
            rlBankOfferContent = view.findViewById(R.id.rl_bank_offer_invisible_content);
            icArrow = view.findViewById(R.id.ic_arrow);
            llBankOfferInvisible = view.findViewById(R.id.ll_bank_offer_invisible);
            elBankOfferInvisible = view.findViewById(R.id.el_bank_offer_invisible);

            // With no data yet, the container starts empty; the first bind then sees a count
            // mismatch and rebuilds it.
            if (bankOfferDataObject!=null && bankOfferDataObject.getInvisibleBankOfferList()!=null) {
                for (int i = 0; i < bankOfferDataObject.getInvisibleBankOfferList().size(); i++) {
                    // Inflated without a parent, so width and height come only from the explicit
                    // params: full width and a fixed height from the dimension resource.
                    View bankOfferInvisible = LayoutInflater.from(mContext).inflate(R.layout.item_bank_offer_invisible, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mContext.getResources().getDimensionPixelOffset(R.dimen.bank_offer_item_height));

                    // Every child gets 6dp side margins. The first has no top margin, middle ones
                    // get 4dp on top, and the last gets 4dp top and bottom. For example, with 3
                    // offers the top margins are 0, 4 and 4dp, and only the third has a bottom
                    // margin. A single offer takes the first branch, so it gets neither.
                    if (i == 0) {
                        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, mContext.getResources().getDisplayMetrics()));

                    } else if (i == bankOfferDataObject.getInvisibleBankOfferList().size() - 1) {
                        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()));

                    } else {
                        lp.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, mContext.getResources().getDisplayMetrics()),
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, mContext.getResources().getDisplayMetrics()));
                    }
                    llBankOfferInvisible.addView(bankOfferInvisible, lp);
                }
            }

            // Only the header area toggles the section; taps on the dimmed children are not
            // handled here.
            rlBankOfferContent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Collapsing is animated. Expanding is immediate, then after 300 ms the listener's
            // skroll is called so the host can scroll to the opened content. The Handler uses the
            // looper of the calling thread, which is the main thread for click events.
            if (elBankOfferInvisible.isExpanded()) {
                // The arrow is rotated and its drawable swapped, so the icon matches the new
                // expanded or collapsed state.
                UI.startRotate180LeftDownAnimation(icArrow);
                icArrow.setImageResource(R.drawable.ic_arrow_grey_down);
                elBankOfferInvisible.collapse(true);
            } else {
                UI.startRotate180LeftUpAnimation(icArrow);
                icArrow.setImageResource(R.drawable.ic_arrow_grey_up);
                elBankOfferInvisible.expand(false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onOfferClickListener.skroll();
                    }
                }, 300);
            }
        }
    }

    /**
     * Implemented by the host screen. offerClicked gets the tapped visible offer, possibly null,
     * and skroll is invoked once the footer has been expanded.
     */
    public interface OnOfferClickListener{
        void offerClicked(BankOfferNew bankOfferNew);
        void skroll();
    }

}
