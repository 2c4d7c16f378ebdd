/*
 * Shows a list of sign-up types in a RecyclerView with one fixed header row in front of them.
 * setData copies the list and refreshes the rows. Row 0 always uses the header layout, and every
 * later row shows the title of the type at index position - 1. Item clicks are reported to the
 * registered OnItemClickListener with the same shift, so the listener receives a list index rather
 * than an adapter position.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class SignUpTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private ArrayList<SignUpType> mSignUpTypeList;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public int getItemCount() {
        // The extra 1 is the header row. A list of 3 types gives 4 rows, and a null list (before
        // setData) still gives 1, so the header shows on its own.
        return (mSignUpTypeList != null ? mSignUpTypeList.size() + 1 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders need no per-position binding because their title is set once in the
        // holder's constructor.
        if (holder instanceof ItemViewHolder) {
            bindItemHolder((ItemViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER: {
                View pViewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_sign_up_header, parent, false);
                return new HeaderViewHolder(pViewHeader);
            }
            case TYPE_ITEM: {
                View pViewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sign_up_type_item, parent, false);
                return new ItemViewHolder(pViewItem);
            }
        }
        return null;
    }

    public void setData(ArrayList<SignUpType> signUpTypeArrayList) {
        // Copying means later changes to the caller's list do not reach the adapter until setData
        // is called again.
        mSignUpTypeList = new ArrayList<>(signUpTypeArrayList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private void bindItemHolder(ItemViewHolder holder, int position) {
        // The size check keeps get from running on an empty list. For example, adapter position 1
        // reads index 0, the first type.
        if (mSignUpTypeList != null && mSignUpTypeList.size() != 0) {
            // Позиция 0 занята заголовком
            SignUpType signUpType = mSignUpTypeList.get(position - 1);
            if (signUpType != null) {
                holder.tvSignUpTypeTitle.setText(signUpType.getTitle());
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_sign_up_type_title)
        TextView tvSignUpTypeTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The whole row view takes the click, not just the title.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The NO_POSITION check skips clicks while the holder has no known position.
            // Subtracting 1 turns adapter position 3 into list index 2.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition() - 1);
                }
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sign_up_title)
        TextView tvSignUpTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The header text is taken from a string resource once at creation, which is why
            // onBindViewHolder skips header holders.
            tvSignUpTitle.setText(FieldConverter.getString(R.string.sign_up_type_title_text));
        }
    }

    /**
     * Receives the zero-based index into the list passed to setData.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
