/*
 * Bundles card, credit and account lists into one Parcelable object, filled from plain lists, from
 * the bodies of three Retrofit responses, or from a Parcel. It does not extend
 * BaseSupportApiResponse and has no Gson annotations, so its parcel holds only the three lists.
 * Reading accounts goes through a filter that drops closed accounts and builds a new list. Cards
 * and credits come back exactly as stored.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyProductResponse implements Parcelable {

    public static final Creator<MyProductResponse> CREATOR = new Creator<MyProductResponse>() {
        @Override
        public MyProductResponse createFromParcel(Parcel in) {
            return new MyProductResponse(in);
        }

        @Override
        public MyProductResponse[] newArray(int size) {
            return new MyProductResponse[size];
        }
    };

    private List<Card> mCardList;
    private List<Credit> mCreditList;
    private List<Account> mAccountList;

    /**
     * Arguments arrive as cards, accounts, credits, unlike the cards, credits, accounts order of
     * the parcel; the lists are stored as passed.
     */
    public MyProductResponse(List<Card> cardList, List<Account> accountList, List<Credit> creditList) {
        this.mCardList = cardList;
        this.mAccountList = accountList;
        this.mCreditList = creditList;
    }

    // Returns only the accounts that are not closed
    public List<Account> getAccountList() {
        // A new list is built on each call, so changing the result never alters mAccountList, and
        // the result is empty rather than null when no accounts are stored.
        List<Account> accountList = new ArrayList<>();
        if (mAccountList == null || mAccountList.size() == 0) {
            return accountList;
        }
        for (Account account : mAccountList
                ) {
            // getClosed is a Boolean and null counts as open; for closed flags true, null, false,
            // the second and third accounts are kept.
            if (account.getClosed() == null || !account.getClosed()) {
                if (accountList.isEmpty()) {
                    accountList = new ArrayList<>();
                }
                accountList.add(account);
            }
        }
        return accountList;

    }

    public List<Card> getCardList() {
        // Unlike getAccountList, this returns the stored list itself, which may be null.
        return mCardList;
    }

    public List<Credit> getCreditList() {
        return mCreditList;
    }

    /**
     * The setters accept only ArrayList, while the constructors accept any List.
     */
    public void setAccountList(ArrayList<Account> accountList) {
        mAccountList = accountList;
    }

    public void setCardList(ArrayList<Card> cardList) {
        mCardList = cardList;
    }

    public void setCreditList(ArrayList<Credit> creditList) {
        mCreditList = creditList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Cards, credits and accounts are written in this order.
        dest.writeTypedList(this.mCardList);
        dest.writeTypedList(this.mCreditList);
        dest.writeTypedList(this.mAccountList);
    }

    /**
     * Retrofit's body() is null for an unsuccessful response, so a failed call leaves its list
     * null; none of the three Response arguments may itself be null.
     */
    public MyProductResponse(Response<List<Card>> responseCard, Response<List<Account>> responseAccount, Response<List<Credit>> responseCredit) {
        this.mCardList = responseCard.body();
        this.mAccountList = responseAccount.body();
        this.mCreditList = responseCredit.body();
    }

    /**
     * All three lists stay null until a setter fills them.
     */
    public MyProductResponse() {

    }

    /**
     * Reads in the same order as writeToParcel: cards, then credits, then accounts.
     */
    protected MyProductResponse(Parcel in) {
        this.mCardList = in.createTypedArrayList(Card.CREATOR);
        this.mCreditList = in.createTypedArrayList(Credit.CREATOR);
        this.mAccountList = in.createTypedArrayList(Account.CREATOR);
    }
}
