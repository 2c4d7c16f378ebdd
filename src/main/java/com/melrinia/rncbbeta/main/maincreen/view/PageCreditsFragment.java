/*
 * Shows credits as a carousel in a PageScrollView with a dot indicator, and forwards two kinds of
 * taps to a host listener: opening a credit and showing one credit's detail. newInstance stores
 * the list and a start page in the arguments, onCreate reads them, and onCreateView looks up the
 * views before calling setCreditData. One credit gets a plain adapter with the indicator hidden;
 * several get an InfiniteScrollAdapter with a scale effect and a scroll to the requested page.
 * Unlike the card and account pages, there is no update method and the start item is not kept.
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

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.main.maincreen.adapter.CreditAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class PageCreditsFragment extends Fragment implements CreditAdapter.OnItemClickListener {

    public static final String ARG_PAGE = "PageCardsFragment.ARG_PAGE";
    public static final String CREDITS = "PageCardsFragment.CREDITS";

    @BindView(R.id.psv_product)
    PageScrollView psvCredit;
    @BindView(R.id.ci_product)
    CircleIndicator ciCard;
    private int mPage;

    private ArrayList<Credit> mListCredits;

    private OnItemClickListener mOnItemClickListener;
    private CreditAdapter mCreditAdapter;
    /**
     * Set only when there are two or more credits; the indicator is attached to it.
     */
    public InfiniteScrollAdapter mInfiniteCardAdapter;

    public PageCreditsFragment() {
        // Required empty public constructor
    }

    /**
     * Implemented by the host; these calls are reached through openCreditClick and
     * selectCreditPosition.
     */
    public interface OnItemClickListener {
        void openCreditEvent();

        void showCreditDetail(int position, Credit credit);
    }

    public static PageCreditsFragment newInstance(ArrayList<Credit> credits, int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putParcelableArrayList(CREDITS, credits);
        PageCreditsFragment fragment = new PageCreditsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was not built through newInstance, since getArguments() is then
        // null.
        mPage = getArguments().getInt(ARG_PAGE);
        mListCredits = getArguments().getParcelableArrayList(CREDITS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cards, container, false);
        psvCredit = view.findViewById(R.id.psv_product);
        ciCard = view.findViewById(R.id.ci_product);
        setCreditData(mListCredits, mPage);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void openCreditClick() {
        if (this.mOnItemClickListener != null) {
            mOnItemClickListener.openCreditEvent();
        }
    }

    @Override
    public void selectCreditPosition(int position) {
        if (this.mOnItemClickListener != null) {
            mOnItemClickListener.showCreditDetail(position, mListCredits.get(position));
        }
    }

    public void setCreditData(ArrayList<Credit> list, int page) {
        // Null or empty lists go to the last branch, which, unlike the other two pages, still
        // registers this fragment as the adapter's click listener.
        if (list != null && list.size() != 0) {
            mCreditAdapter = new CreditAdapter(getActivity());
            mCreditAdapter.setOnItemClickListener(this);

            if (list.size() == 1) {
                psvCredit.setSlideOnFling(true);
                psvCredit.setAdapter(mCreditAdapter);
                ciCard.setVisibility(View.GONE);
                psvCredit.addOnItemChangedListener(onCardChangeListener);
                psvCredit.scrollToPosition(0);
                mCreditAdapter.setData(list);
            } else {
                psvCredit.setOrientation(Orientation.HORIZONTAL);
                mInfiniteCardAdapter = InfiniteScrollAdapter.wrap(mCreditAdapter);
                psvCredit.setAdapter(mInfiniteCardAdapter);
                psvCredit.setItemTransitionTimeMillis(400);
                psvCredit.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());
                mCreditAdapter.setData(list);
                // The offset is computed from the current item at this moment and is not stored.
                // Example: a current item of 300, 5 credits and page 2 give 300 - (5 - 2) = 297.
                psvCredit.scrollToPosition(psvCredit.getCurrentItem() - (list.size() - page));
                ciCard.setInfiniteScrollAdapter(psvCredit, mInfiniteCardAdapter);
                psvCredit.addOnItemChangedListener(onCardChangeListener);
            }
        } else {
            mCreditAdapter = new CreditAdapter(getActivity());
            mCreditAdapter.setOnItemClickListener(this);
            psvCredit.setAdapter(mCreditAdapter);
            mCreditAdapter.setData(list);
        }
    }

    /**
     * A no-op listener, created at construction, so it is non-null when setCreditData registers
     * it.
     */
    private PageScrollView.OnItemChangedListener onCardChangeListener = (viewHolder, position) -> {
    };

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
