/*
 * Shows bank cards as a swipeable carousel in a PageScrollView with a dot indicator, and forwards
 * taps to a host listener. newInstance stores the card list and a start page in the arguments,
 * onCreate reads them, and onCreateView looks up the views and calls setCardData. setCardData
 * first drops blocked or closed cards from the list it is given. It then uses a plain adapter for
 * one card, or an InfiniteScrollAdapter with a scale effect for several, scrolling to the
 * requested page. updateCard swaps a card by id in the list and the adapter and scrolls back to
 * it.
 */
package com.melrinia.rncbbeta.main.maincreen.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.main.maincreen.adapter.CardAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public class PageCardsFragment extends Fragment implements CardAdapter.OnItemClickListener {

    public static final String ARG_PAGE = "PageCardsFragment.ARG_PAGE";
    public static final String CARD = "PageCardsFragment.CARD";

    private int mPage;
    @BindView(R.id.psv_product)
    PageScrollView psvCard;
    @BindView(R.id.ci_product)
    CircleIndicator ciCard;
    private InfiniteScrollAdapter mInfiniteCardAdapter;
    /**
     * The current item captured after the infinite adapter gets its data, used as the base for the
     * scroll offset in updateCard. It is unset with a single card, where no scrolling happens.
     */
    private int mStartItem;

    /**
     * setCardData filters this list in place, because onCreateView passes this same list to it.
     * Positions from the adapter and from updateCard therefore refer to the filtered order.
     */
    private ArrayList<Card> mListCards;

    private OnItemClickListener mOnItemClickListener;
    private CardAdapter mCardAdapter;

    public static PageCardsFragment newInstance(ArrayList<Card> cards, int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putParcelableArrayList(CARD, cards);
        PageCardsFragment fragment = new PageCardsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fails if the arguments were not set through newInstance.
        mPage = getArguments().getInt(ARG_PAGE);
        mListCards = getArguments().getParcelableArrayList(CARD);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cards, container, false);
        // Looked up before setCardData, which uses both views.
        psvCard = view.findViewById(R.id.psv_product);
        ciCard = view.findViewById(R.id.ci_product);
        setCardData(mListCards, mPage);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void selectCardPosition(int position) {
        if (this.mOnItemClickListener != null) {
            mOnItemClickListener.showCardDetail(position, mListCards.get(position));
        }
    }

    public void setCardData(ArrayList<Card> list, int page) {
        // Logs only whether the list is null.
        Log.i("Card List", "CardList" + (list == null));
        // убираем заблокированные и закрытые карты
        if (list != null && list.size()!= 0)    {
            // Removing a card shifts later cards left, so i-- makes the loop recheck the same
            // index. Example: cards [ok, blocked, blocked, ok] with page 3: i=1 is removed and
            // page becomes 2, i=1 is checked again, removed, and page becomes 1, leaving [ok, ok]
            // with page 1.
            for (int i=0; i<list.size(); i++){
                if (list.get(i).getBlocked() || list.get(i).getClosed()){
                    list.remove(i);
                    // page is decreased only for a removed card that comes before page, so the
                    // start offset below stays on the requested card.
                    if (i < page) page--;
                    i--;
                }
            }
        }
        // Checked again after filtering: if every card was blocked or closed, the list is now
        // empty and the last branch shows an empty adapter.
        if (list != null && list.size() != 0) {
            mCardAdapter = new CardAdapter(getActivity());
            mCardAdapter.setOnItemClickListener(this);
            if (list.size() == 1) {
                psvCard.setSlideOnFling(true);
                psvCard.setAdapter(mCardAdapter);
                ciCard.setVisibility(View.GONE);
                psvCard.addOnItemChangedListener(onCardChangeListener);
                psvCard.scrollToPosition(0);
                mCardAdapter.setData(list);
            } else {
                psvCard.setOrientation(Orientation.HORIZONTAL);
                mInfiniteCardAdapter = InfiniteScrollAdapter.wrap(mCardAdapter);
                psvCard.setAdapter(mInfiniteCardAdapter);
                psvCard.setItemTransitionTimeMillis(400);
                psvCard.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build());
                mCardAdapter.setData(list);
                // Example: a current item of 300, 4 cards after filtering and page 1 give 300 - (4
                // - 1) = 297.
                mStartItem = psvCard.getCurrentItem();
                psvCard.scrollToPosition(mStartItem - (list.size() - page));
                ciCard.setInfiniteScrollAdapter(psvCard, mInfiniteCardAdapter);
                psvCard.addOnItemChangedListener(onCardChangeListener);
            }
        } else {
            mCardAdapter = new CardAdapter(getActivity());
            psvCard.setAdapter(mCardAdapter);
            mCardAdapter.setData(list);
        }
    }


    /**
     * Registered in both branches; its body is empty.
     */
    private PageScrollView.OnItemChangedListener onCardChangeListener = new PageScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int position) {

        }
    };

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Looks the card up by id, replaces it in mListCards and in the adapter, then, for more than
     * one card, scrolls to mStartItem - (size - position). A null card, no adapter yet or an id
     * not in the filtered list changes nothing.
     */
    public void updateCard(Card selectedCard) {
        //обновляем карту в списке
        if (mListCards != null && mListCards.size() != 0) {
            if (mCardAdapter != null && selectedCard != null) {
                int position = getPosition(selectedCard);
                if (position != -1){
                    mListCards.set(position, selectedCard);
                    mCardAdapter.updateAccount(position, selectedCard);
                    if (mListCards != null && mListCards.size() != 1) {
                        psvCard.scrollToPosition(mStartItem
                                - (mListCards.size() - position));
                    }
                }

            }

        }
    }

    private int getPosition(Card card) {
        // Returns the first index with a matching id, or -1.
        int pos = -1;
        for (int i=0; i<mListCards.size(); i++){
            if (mListCards.get(i).getId() == card.getId()){
                pos = i;
                break;
            }
        }
        return  pos;
    }

    public interface OnItemClickListener {
        void showCardDetail(int position, Card card);
    }
}
