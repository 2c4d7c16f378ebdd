/*
 * Shows a list of accounts as a swipeable carousel in a PageScrollView with a dot indicator, and
 * forwards taps on an account to a host listener. newInstance stores the list and a start page in
 * the arguments, and onCreate reads them back. onCreateView looks up the two views and calls
 * setAccountData to build the adapter. One account gets a plain adapter with the indicator hidden,
 * while two or more are wrapped in an InfiniteScrollAdapter and scrolled to the requested page.
 * updateAccount later replaces an account by id in the list and the adapter, reusing the start
 * item captured in setAccountData.
 */
package com.melrinia.rncbbeta.main.maincreen.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.main.maincreen.adapter.AccountAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class PageAccountsFragment extends Fragment implements AccountAdapter.OnItemClickListener {

    public static final String ARG_PAGE = "PageCardsFragment.ARG_PAGE";
    public static final String CARD = "PageCardsFragment.CARD";

    private int mPage;
    @BindView(R.id.psv_product)
    PageScrollView psvCard;
    @BindView(R.id.ci_product)
    CircleIndicator ciCard;
    private InfiniteScrollAdapter mInfiniteCardAdapter;
    /**
     * The scroll view's current item, read right after the infinite adapter gets its data;
     * updateAccount measures its scroll target from it. It stays 0 with a single account, and
     * updateAccount does not scroll in that case.
     */
    private int mStartItem;

    private OnItemClickListener mOnItemClickListener;

    /**
     * Positions reported by the adapter and those used by updateAccount are indexes into this
     * list.
     */
    private ArrayList<Account> mListAccounts;
    private AccountAdapter mAccountAdapter;

    public static PageAccountsFragment newInstance(ArrayList<Account> list, int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putParcelableArrayList(CARD, list);
        PageAccountsFragment fragment = new PageAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was built through newInstance, so creating it
        // any other way fails here.
        mPage = getArguments().getInt(ARG_PAGE);
        mListAccounts = getArguments().getParcelableArrayList(CARD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cards, container, false);
        // The views are looked up here, before setAccountData, because that method dereferences
        // psvCard and ciCard.
        psvCard = view.findViewById(R.id.psv_product);
        ciCard = view.findViewById(R.id.ci_product);
        setAccountData(mListAccounts, mPage);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void selectAccountPosition(int position) {
        if (this.mOnItemClickListener != null) {
            mOnItemClickListener.showAccountDetail(position, mListAccounts.get(position));
        }
    }

    public void setAccountData(ArrayList<Account> list, int page) {
        // A null or empty list falls to the last branch: a bare adapter with no click listener and
        // no indicator setup.
        if (list != null && list.size() != 0) {
            mAccountAdapter = new AccountAdapter(getActivity());
            mAccountAdapter.setOnItemClickListener(this);
            if (list.size() == 1) {
                psvCard.setSlideOnFling(true);
                psvCard.setAdapter(mAccountAdapter);
                ciCard.setVisibility(View.GONE);
                psvCard.addOnItemChangedListener(onCardChangeListener);
                psvCard.scrollToPosition(0);
                mAccountAdapter.setData(list);
            } else {
                psvCard.setOrientation(Orientation.HORIZONTAL);
                mInfiniteCardAdapter = InfiniteScrollAdapter.wrap(mAccountAdapter);
                psvCard.setAdapter(mInfiniteCardAdapter);
                psvCard.setItemTransitionTimeMillis(400);
                psvCard.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());
                mAccountAdapter.setData(list);
                // mStartItem is captured once here and reused by updateAccount. Example: with a
                // current item of 300, 3 accounts and page 1, the view scrolls to 300 - (3 - 1) =
                // 298.
                mStartItem = psvCard.getCurrentItem();
                psvCard.scrollToPosition(mStartItem - (list.size() - page));
                ciCard.setInfiniteScrollAdapter(psvCard, mInfiniteCardAdapter);
                psvCard.addOnItemChangedListener(onCardChangeListener);
            }
        } else {
            mAccountAdapter = new AccountAdapter(getActivity());
            psvCard.setAdapter(mAccountAdapter);
            mAccountAdapter.setData(list);
        }
    }

    /**
     * Registered in both branches, but its body does nothing when the item changes.
     */
    private PageScrollView.OnItemChangedListener onCardChangeListener = new PageScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder,
                                         int position) {

        }
    };

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Finds the account by id, replaces it in the list and the adapter, then scrolls to it with
     * the same offset formula as setAccountData. A null account, no adapter yet or an unknown id
     * leaves everything unchanged.
     */
    public void updateAccount(Account selectedAccount) {
        //обновляем счет в списке
        if (mListAccounts != null && mListAccounts.size() != 0) {
            if (mAccountAdapter != null && selectedAccount != null) {
                int position = getPosition(selectedAccount);
                if(position != -1) {
                    mListAccounts.set(position, selectedAccount);
                    mAccountAdapter.updateAccount(position, selectedAccount);
                    if (mListAccounts != null && mListAccounts.size() != 1) {
                        psvCard.scrollToPosition(mStartItem
                                - (mListAccounts.size() - position));
                    }
                }
            }

        }
    }

    private int getPosition(Account account) {
        // Returns the first index whose id matches, or -1 when none does.
        int pos = -1;
        for (int i=0; i<mListAccounts.size(); i++){
            if (mListAccounts.get(i).getId() == account.getId()){
                pos = i;
                break;
            }
        }
        return  pos;
    }

    public interface OnItemClickListener {
        void showAccountDetail(int position, Account account);
    }
}
