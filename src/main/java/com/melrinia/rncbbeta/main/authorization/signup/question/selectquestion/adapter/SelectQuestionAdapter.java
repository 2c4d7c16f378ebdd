/*
 * Shows a list of questions in a RecyclerView, one row per item, with the item's value as the row
 * title. Row taps are passed to a single listener as positions. The list is replaced as a whole
 * through setData, which redraws every row. A click handler on each row's root view maps the tap
 * back to the row's current adapter position.
 */
package com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.auth.Questions;

import java.util.ArrayList;

public class SelectQuestionAdapter extends RecyclerView.Adapter<SelectQuestionAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Questions> mQuestionsList;

    private OnItemClickListener mOnItemClickListener;


    public SelectQuestionAdapter(Context context) {
        mContext = context;
        mQuestionsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as empty, so no rows exist and onBindViewHolder is
        // never called.
        return mQuestionsList == null ? 0 : mQuestionsList.size();
    }

    public void setData(ArrayList<Questions> questionList) {
        // The caller's list is stored by reference, not copied. Later changes to it show only
        // after another setData or notify call.
        this.mQuestionsList = questionList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Questions question = mQuestionsList.get(position);

        // A null entry skips setText, so a recycled row keeps the title it showed before.
        if (question != null) {
            viewHolder.tvTitle.setText(question.getValue());
        }
    }

    @Override
    public SelectQuestionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_select_document_type_row, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ll_select_container)
        LinearLayout llSelectContainer;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, not just the title text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                // getAdapterPosition can be NO_POSITION (-1) while the adapter is changing; such a
                // tap is ignored.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int NumberOfItem);
    }
}
