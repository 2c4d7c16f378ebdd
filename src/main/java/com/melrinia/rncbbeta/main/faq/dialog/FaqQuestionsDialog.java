/*
 * Shows a list of FAQ slides as a swipeable pager inside an alert dialog, with a page indicator
 * and a close icon. A caller builds it with newInstance, which stores the slides in the arguments
 * bundle, and onCreate reads them back. onCreateDialog inflates the layout and binds the views;
 * the dialog fragment framework calls it before onCreateView. onCreateView then fills the pager,
 * using the bound views and the slides, and returns the same view that was handed to the dialog
 * builder.
 */
package com.melrinia.rncbbeta.main.faq.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.main.faq.dialog.adapter.FaqQuestionsAdapter;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;

import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class FaqQuestionsDialog extends DialogFragment {
    public static final String TAG = "FaqQuestionsDialog.TAG";
    /**
     * Bundle key for the slide list; newInstance writes it and getArgs reads it, so the list
     * survives the fragment being recreated.
     */
    private static final String SLIDES_LIST = "FaqQuestionsDialog.SLIDES_LIST";

    @BindView(R.id.vp_on_boarding)
    ViewPager vpOnBoarding;
    @BindView(R.id.ci_indicators)
    ScrollingPagerIndicator ciIndicators;
    @BindView(R.id.iv_close_dialog)
    ImageView ivCloseDialog;

    private FaqQuestionsAdapter adapter;
    private ArrayList<FaqSlide> faqSlides;
    private View customView;

    /**
     * Leaves faqSlides null when no arguments were set; initViewPager then builds nothing.
     */
    private void getArgs() {
        if (getArguments() != null) {
            faqSlides = getArguments().getParcelableArrayList(SLIDES_LIST);
        }
    }

    /**
     * Builds the pager only when ObjectUtils.isEmpty does not report the list empty. With exactly
     * one slide the indicator is hidden, since there is nothing to page through; with two or more
     * it is shown and attached, so its dots follow the current page.
     */
    private void initViewPager() {
        if (!ObjectUtils.isEmpty(faqSlides)) {
            // The child fragment manager ties the slide fragments to this dialog's lifecycle
            // rather than the activity's.
            adapter = new FaqQuestionsAdapter(getChildFragmentManager());
            if (faqSlides.size() == 1) {
                adapter.setData(faqSlides);
                vpOnBoarding.setAdapter(adapter);
                ciIndicators.setVisibility(View.GONE);
            } else {
                adapter.setData(faqSlides);
                vpOnBoarding.setAdapter(adapter);
                ciIndicators.setVisibility(View.VISIBLE);
                ciIndicators.attachToPager(vpOnBoarding);
            }
        }
    }

    public static FaqQuestionsDialog newInstance(ArrayList<FaqSlide> faqSlides) {
        FaqQuestionsDialog faqQuestionsDialog = new FaqQuestionsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(SLIDES_LIST, faqSlides);
        faqQuestionsDialog.setArguments(bundle);
        return faqQuestionsDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the dialog builder hosts the view. Binding here fills
        // vpOnBoarding, ciIndicators and ivCloseDialog before onCreateView needs them.
        customView = getActivity().getLayoutInflater().inflate(R.layout.dialog_faq_question, null);
        ButterKnife.bind(this, customView);
        AlertDialog.Builder makePaymentDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.Theme_Dialog);
        makePaymentDialogBuilder.setView(customView);
        return makePaymentDialogBuilder.create();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViewPager();
        return customView;
    }


    /**
     * Only the close icon is wired to this handler, so a tap on it dismisses the dialog.
     */
    @OnClick(R.id.iv_close_dialog)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close_dialog)
            dismiss();
    }
}
