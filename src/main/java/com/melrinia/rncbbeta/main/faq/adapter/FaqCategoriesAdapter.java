/*
 * Feeds a RecyclerView with a mixed list of FAQ entries. It shows each FaqSubCategory as an
 * expandable card, each FaqQuestion as a row with a coloured dot, and any other FaqBaseClass as a
 * divider. setCategories supplies the list and the found mode, getItemViewType picks a row kind
 * for each position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it. In found mode, subcategories and questions alike render as flat question rows. Taps on
 * questions, and on categories that have no questions, pass the item's slides to the
 * OnFaqQuestionClicked set through setListener.
 */
package com.melrinia.rncbbeta.main.faq.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.faq.FaqBaseClass;
import com.melrinia.rncbbeta.dataclasses.faq.FaqQuestion;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSubCategory;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FaqCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<FaqBaseClass> categories;

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * holder built for a code must match the cast done when binding that code.
     */
    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_QUESTION = 1;
    private static final int TYPE_DIVIDER = 2;
    /**
     * Largest question count among the categories bound so far. It only grows and setCategories
     * does not reset it, so every category card is padded to at least this many question rows.
     */
    private int maxQuestions;
    /**
     * When true, subcategories are drawn as question rows instead of expandable cards.
     */
    private boolean isFoundMode;
    private OnFaqQuestionClicked listener;

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty, so no rows are requested.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Found mode is checked first so it overrides the card layout: a FaqSubCategory gives
        // TYPE_CATEGORY normally but TYPE_QUESTION in found mode.
        if((categories.get(position) instanceof FaqSubCategory || categories.get(position) instanceof FaqQuestion) &&
                isFoundMode){
            return TYPE_QUESTION;
        }
        if (categories.get(position) instanceof FaqSubCategory) {
            return TYPE_CATEGORY;
        } else if (categories.get(position) instanceof FaqQuestion) {
            return TYPE_QUESTION;
        }
        // Any entry that is neither a subcategory nor a question becomes a divider row.
        return TYPE_DIVIDER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the current list, so the cast below matches the holder
        // created for this position.
        switch (getItemViewType(position)) {
            case TYPE_CATEGORY:
                ViewHolderCategory categoryHolder = (ViewHolderCategory) holder;
                FaqSubCategory category = (FaqSubCategory) categories.get(position);
                categoryHolder.sdvItemFaqCategoryIc.setImageURI("https://appweb.bank.example/" + category.getImage());
                categoryHolder.tvTitle.setText(category.getTitle());
                categoryHolder.tvDescription.setText(category.getBody());
                // Only a category with at least one question expands. A null or empty question
                // list goes to the else branch, where a tap opens the category's own slides.
                if (category.getQuestions() != null && !category.getQuestions().isEmpty()) {
                    categoryHolder.ivArrow.setVisibility(View.VISIBLE);
                    // A tap toggles the question panel and then picks the arrow drawable from the
                    // panel's new state.
                    categoryHolder.rlFaqCategoryContainer.setOnClickListener((View.OnClickListener) v -> {
                        if (categoryHolder.elItemFaqCategories.isExpanded())
                            categoryHolder.elItemFaqCategories.collapse();
                        else categoryHolder.elItemFaqCategories.expand();
                        categoryHolder.ivArrow.setImageResource(categoryHolder.elItemFaqCategories.isExpanded() ? R.drawable.ic_arrow_down_grey : R.drawable.ic_arrow_up_grey);
                    });
                    // Every category container keeps enough question rows for the largest category seen so far
                    if (maxQuestions < category.getQuestions().size()) maxQuestions = category.getQuestions().size();
                    // Rows are only ever added, so a recycled card keeps the rows it got for
                    // earlier categories. For example, with maxQuestions at 5 and a card holding 3
                    // rows, 2 rows are inflated; a category with 3 questions then shows rows 0 to
                    // 2 and hides rows 3 and 4.
                    if (categoryHolder.llQuestionsContainer.getChildCount() < maxQuestions) {
                        // Read before the loop because addView raises getChildCount while the loop
                        // runs.
                        int existCount = categoryHolder.llQuestionsContainer.getChildCount();
                        for (int i = 0; i < maxQuestions - existCount; i++) {
                            View llItemFaqQuestion = LayoutInflater.from(categoryHolder.llQuestionsContainer.getContext()).inflate(R.layout.item_faq_question, null);
                            categoryHolder.llQuestionsContainer.addView(llItemFaqQuestion);
                        }
                    }
                    for (int j = 0; j < categoryHolder.llQuestionsContainer.getChildCount(); j++) {
                        if (j < category.getQuestions().size()) {
                            // Copy of j for the click lambda, since the loop variable is not
                            // effectively final.
                            int pos = j;
                            categoryHolder.llQuestionsContainer.getChildAt(j).setVisibility(View.VISIBLE);
                            categoryHolder.llQuestionsContainer.getChildAt(j).setOnClickListener(view -> {
                                listener.questionClick(category.getQuestions().get(pos).getSlides());
                            });
                            ((TextView) categoryHolder.llQuestionsContainer.getChildAt(j).findViewById(R.id.tv_item_faq_question_name)).setText(category.getQuestions().get(j).getTitle());
                            GradientDrawable shape = new GradientDrawable();
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so the category color must be in a form it accepts,
                            // such as #RRGGBB.
                            shape.setColor(Color.parseColor(category.getColor()));
                            shape.setShape(GradientDrawable.OVAL);
                            categoryHolder.llQuestionsContainer.getChildAt(j).findViewById(R.id.v_question_dot).setBackground(shape);
                        } else {
                            // Rows beyond this category's questions are hidden and lose their
                            // listener, so a recycled row cannot open the slides of a category
                            // bound earlier.
                            categoryHolder.llQuestionsContainer.getChildAt(j).setVisibility(View.GONE);
                            categoryHolder.llQuestionsContainer.getChildAt(j).setOnClickListener(null);
                        }
                    }
                } else {
                    categoryHolder.ivArrow.setVisibility(View.GONE);
                    categoryHolder.rlFaqCategoryContainer.setOnClickListener((View.OnClickListener) v -> {
                        listener.questionClick(category.getSlides());
                    });
                    // A holder reused from an expanded card would otherwise still show its open
                    // panel.
                    if (categoryHolder.elItemFaqCategories.isExpanded()) {
                        categoryHolder.elItemFaqCategories.collapse();
                    }
                }
                break;
            case TYPE_DIVIDER:
                ViewHolderDivider dividerViewHolder = (ViewHolderDivider) holder;
                break;
            case TYPE_QUESTION:
                ViewHolderQuestion questionViewHolder = (ViewHolderQuestion) holder;
                // The dot color is read from whichever of the two types the item is; in found mode
                // that includes subcategories.
                GradientDrawable shape = new GradientDrawable();
                if (categories.get(position) instanceof FaqQuestion)
                    shape.setColor(Color.parseColor(((FaqQuestion) categories.get(position)).getColor()));
                else if (categories.get(position) instanceof FaqSubCategory)
                    shape.setColor(Color.parseColor(((FaqSubCategory) categories.get(position)).getColor()));
                shape.setShape(GradientDrawable.OVAL);
                questionViewHolder.vQuestionDot.setBackground(shape);
                // getTitle comes from FaqBaseClass, so the same call serves both questions and
                // subcategories.
                questionViewHolder.tvName.setText(categories.get(position).getTitle());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CATEGORY:
                return new ViewHolderCategory(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_category, parent, false));
            case TYPE_DIVIDER:
                return new ViewHolderDivider(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_divider, parent, false));
            case TYPE_QUESTION:
                return new ViewHolderQuestion(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_question, parent, false));
        }
        // Reached only for a viewType other than the three codes, which getItemViewType never
        // returns.
        return null;
    }

    /**
     * Stores the given list reference and redraws every row; isFound decides whether subcategories
     * show as cards or as question rows.
     */
    public void setCategories(ArrayList<FaqBaseClass> categories, boolean isFound) {
        this.categories = categories;
        this.isFoundMode = isFound;
        notifyDataSetChanged();
    }

    /**
     * Holds a divider row, which needs no view fields.
     */
    public class ViewHolderDivider extends RecyclerView.ViewHolder {

        public ViewHolderDivider(View itemView) {
            super(itemView);
        }
    }

    /**
     * Card for a subcategory. Its fields are filled by ButterKnife.bind in the constructor, which
     * assigns them directly, so they must not be private.
     */
    public class ViewHolderCategory extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_faq_category_container)
        RelativeLayout rlFaqCategoryContainer;

        @BindView(R.id.sdv_item_faq_category_ic)
        SimpleDraweeView sdvItemFaqCategoryIc;

        @BindView(R.id.rl_item_faq_header)
        RelativeLayout rlItemFaqHeader;

        @BindView(R.id.el_item_faq_categories)
        ExpandableLayout elItemFaqCategories;

        @BindView(R.id.iv_item_faq_category_arrow)
        ImageView ivArrow;

        @BindView(R.id.tv_item_faq_category_title)
        TextView tvTitle;

        @BindView(R.id.tv_item_faq_category_description)
        TextView tvDescription;

        @BindView(R.id.ll_item_faq_categories_question_container)
        LinearLayout llQuestionsContainer;

        public ViewHolderCategory(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Not static, so the click listener below can read the adapter's current list and listener.
     */
    public class ViewHolderQuestion extends RecyclerView.ViewHolder {

        @BindView(R.id.v_question_dot)
        View vQuestionDot;

        @BindView(R.id.tv_item_faq_question_name)
        TextView tvName;

        public ViewHolderQuestion(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click reads the item from the current adapter position, so it follows the row
            // after insertions or moves. If the row is being removed, getAdapterPosition can be
            // NO_POSITION (-1), and the tap is ignored.
            itemView.setOnClickListener(view -> {
                // In found mode the tapped item may be a subcategory, in which case its own slides
                // are sent.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                    listener.questionClick(categories.get(getAdapterPosition()).getSlides());
            });
        }
    }

    /**
     * Receives the slides of a tapped question, or of a tapped category that has no questions.
     */
    public interface OnFaqQuestionClicked {
        void questionClick(ArrayList<FaqSlide> slides);
    }

    /**
     * Can be replaced at any time, because every click handler reads this field when the tap
     * happens, not when the row was bound.
     */
    public void setListener(OnFaqQuestionClicked listener) {
        this.listener = listener;
    }
}
