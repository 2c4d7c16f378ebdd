/*
 * Displays one FAQ slide, with its image, title and body, as a page of the FAQ pager. newInstance
 * stores the slide in the arguments bundle so it survives the fragment being recreated. onCreate
 * reads it back before onCreateView fills the views from it.
 */
package com.melrinia.rncbbeta.main.faq.dialog.adapter;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.facebook.drawee.view.SimpleDraweeView;

public class FaqQuestionsItemFragment extends Fragment {

    private static final String FAQ_SLIDE = "FaqQuestionsItemFragment.FAQ_SLIDE";

    private FaqSlide faqSlide;

    /**
     * Leaves faqSlide null when no arguments were set; onCreateView then keeps the layout's
     * defaults.
     */
    private void getArgs() {
        if (getArguments() != null) {
            faqSlide = getArguments().getParcelable(FAQ_SLIDE);
        }
    }

    public static FaqQuestionsItemFragment newInstance(FaqSlide faqSlide) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FAQ_SLIDE, faqSlide);
        FaqQuestionsItemFragment fragment = new FaqQuestionsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_question, container, false);
        SimpleDraweeView questionImage = view.findViewById(R.id.sdv_question_image);
        TextView questionTitle = view.findViewById(R.id.tv_question_title);
        TextView questionBody = view.findViewById(R.id.tv_question_body);
        // With no slide the image, title and body keep whatever the layout defines.
        if (faqSlide != null) {
            // The slide's image path is appended to a fixed base address, and SimpleDraweeView
            // loads the image from the resulting URI.
            questionImage.setImageURI(Uri.parse("https://appweb.bank.example/" + faqSlide.getImage()));
            questionTitle.setText(faqSlide.getTitle());
            questionBody.setText(faqSlide.getBody());
        }
        return view;
    }
}
