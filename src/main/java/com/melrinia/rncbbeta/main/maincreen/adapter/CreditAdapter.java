/*
 * Feeds a RecyclerView with credit rows. When the list is empty it shows one placeholder with an
 * underlined open-credit link. Filled rows show the credit name and the current debt with its
 * currency, and the amount is hidden when the stored "is_hide_balance" flag is true. Click
 * handlers are attached once per holder: the link calls openCreditClick, a row tap reports a
 * position, and tapping the amount toggles it locally. With more than one credit, the reported
 * position comes from the PageCreditsFragment listener's infinite adapter, not from the tapped
 * holder.
 */
package com.melrinia.rncbbeta.main.maincreen.adapter;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.main.maincreen.view.PageCreditsFragment;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

import java.util.ArrayList;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.ViewHolder> {

    private ArrayList<Credit> mCreditList = new ArrayList<>();
    private FragmentActivity mActivity;
    private OnItemClickListener mOnItemClickListener;

    public CreditAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item so that the placeholder with the link is drawn; 4
        // credits give 4.
        return mCreditList != null && mCreditList.size() != 0 ? mCreditList.size() : 1;
    }

    public void setData(ArrayList<Credit> creditList) {
        // Keeps the caller's list itself, not a copy, unlike the account and card adapters; a null
        // list is kept as an empty list.
        mCreditList = creditList != null ? creditList : new ArrayList<Credit>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.creditInfo.setVisibility(mCreditList.size() == 0 ? View.GONE : View.VISIBLE);
        holder.emptyLayout.setVisibility(mCreditList.size() == 0 ? View.VISIBLE : View.GONE);
        // The underline span covers the whole string, from 0 to its length, so the placeholder
        // text reads as a link.
        if (mCreditList.size() == 0){
            SpannableString content = new SpannableString(FieldConverter.getString(R.string.main_open_credit));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            holder.emptyText.setText(content);
        } else {
            // The "show" text is cleared first and then set again from the stored flag, so a
            // recycled holder does not keep a toggled state.
            holder.balanceShow.setVisibility(View.GONE);
            Credit credit = mCreditList.get(position);
            holder.balance.setText(Utils.formatMoneyValue(credit.getCurrentCreditDebts()) + " " + FieldConverter.getCurrency(credit.getCurrency()));
            holder.creditName.setText(credit.getCreditName());
            // When the flag is true, the debt amount is hidden and the "show" text takes its
            // place.
            holder.balance.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.GONE : View.VISIBLE);
            holder.balanceShow.setVisibility(AppStorage.getBooleanValue("is_hide_balance", mActivity) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_credit, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView creditName;
        TextView balanceShow;
        TextView balance;
        RelativeLayout creditLayout;
        RelativeLayout creditInfo;
        RelativeLayout emptyLayout;
        TextView emptyText;

        public ViewHolder(View itemView) {
            super(itemView);
            TextView tvCreditTitle = (TextView) itemView.findViewById(R.id.tv_credit_title);
            creditName = (TextView) itemView.findViewById(R.id.tv_credit_name);
            balanceShow = (TextView) itemView.findViewById(R.id.tv_credit_balance_show);
            balance = (TextView) itemView.findViewById(R.id.tv_credit_balance);
            creditLayout = (RelativeLayout) itemView.findViewById(R.id.rl_credit);
            creditInfo = (RelativeLayout) itemView.findViewById(R.id.rl_credit_info);
            emptyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_empty);
            emptyText = (TextView) itemView.findViewById(R.id.tv_empty);

            balance.setOnClickListener(this);
            balanceShow.setOnClickListener(this);
            emptyText.setOnClickListener(this);
            // Row taps read the position when the tap happens, not at bind time, because this
            // handler is set once per holder.
            creditLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // With one credit, the holder's own adapter position is used, and the tap
                        // is skipped while that position is NO_POSITION.
                        if (mCreditList.size() == 1) {
                            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                                mOnItemClickListener.selectCreditPosition(getAdapterPosition());
                        } else if (mCreditList.size() != 0) {
                            // With two or more credits, the listener must be a
                            // PageCreditsFragment, otherwise the cast throws; the position comes
                            // from its infinite adapter's real current position. An empty list
                            // reports nothing.
                            mOnItemClickListener.selectCreditPosition(((PageCreditsFragment) mOnItemClickListener).mInfiniteCardAdapter.getRealCurrentPosition());
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The amount and the "show" text swap visibility in this holder only; the next
                // bind applies the stored flag again.
                case R.id.tv_credit_balance:
                    balance.setVisibility(View.GONE);
                    balanceShow.setVisibility(View.VISIBLE);
                    break;
                case R.id.tv_credit_balance_show:
                    balance.setVisibility(View.VISIBLE);
                    balanceShow.setVisibility(View.GONE);
                    break;
                // Only the placeholder row shows this text, and nothing happens when no listener
                // is set.
                case R.id.tv_empty:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.openCreditClick();
                    }
                    break;
            }
        }
    }

    /**
     * Receives taps on credit rows and on the open-credit link of the empty list.
     */
    public interface OnItemClickListener {
        void selectCreditPosition(int position);

        void openCreditClick();
    }
}
