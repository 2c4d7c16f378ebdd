/*
 * Feeds FAQ slides to a ViewPager, creating one FaqQuestionsItemFragment per slide as pages are
 * needed. setData swaps the list and tells the pager to refresh. getCount reports zero until data
 * is set, so the pager shows no pages.
 */
package com.melrinia.rncbbeta.main.faq.dialog.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;

import java.util.ArrayList;

public class FaqQuestionsAdapter extends FragmentStatePagerAdapter {

    private ArrayList<FaqSlide> faqSlides;

    public FaqQuestionsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return faqSlides == null ? 0 : faqSlides.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position stays below getCount, so get never goes past the list.
        return FaqQuestionsItemFragment.newInstance(faqSlides.get(position));
    }

    public void setData(ArrayList<FaqSlide> faqSlides) {
        this.faqSlides = faqSlides;
        notifyDataSetChanged();
    }
}
