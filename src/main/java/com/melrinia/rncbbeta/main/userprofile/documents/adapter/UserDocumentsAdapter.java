/*
 * Shows a user's documents as RecyclerView rows and reports taps to a listener. setUserDocuments
 * supplies the list and refreshes every row; onBindViewHolder builds each row's description, shows
 * or hides the change link and chooses what a tap on the row does. Taps reach
 * DocumentClickListener with the document and an isEdit flag, so the owner decides which screen to
 * open.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.redmadrobot.inputmask.helper.Mask;
import com.redmadrobot.inputmask.model.CaretString;

import java.util.List;

public class UserDocumentsAdapter extends RecyclerView.Adapter<UserDocumentsAdapter.ViewHolder> {

    /**
     * isEdit is true for the change link and for any row of type 5, and false for an ordinary row
     * tap on a document that has a number.
     */
    public interface DocumentClickListener {

        void onEditClick(UserProfileDocument object, boolean isEdit);
    }

    private List<UserProfileDocument> userDocuments;
    private DocumentClickListener documentClickListener;

    /**
     * Applies a digit mask for types 5 and 3 and returns the raw number for every other type.
     * Called only for a non-empty number. With the caret at the end and autocompletion on, type 3
     * turns "1234567890" into "1234 567890".
     */
    private String formatDocumentNumber(UserProfileDocument document) {
        Mask mask = null;
        if (document.getType() == 5) {
            mask = new Mask("[00] [--] [000000]");
        } else if (document.getType() == 3){
            mask = new Mask("[00--] [000000]");
        }
        String number = document.getNumber();
        if (mask != null) {
            CaretString caretString = new CaretString(document.getNumber(), document.getNumber().length());
            number = mask.apply(caretString, true).getFormattedText().getString();
        }
        return number;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_document_icon)
        ImageView ivDocumentIcon;

        @BindView(R.id.tv_document_name)
        TextView tvDocumentName;

        @BindView(R.id.tv_document_description)
        TextView tvDocumentDescription;

        @BindView(R.id.tv_change_document)
        TextView tvChangeDocument;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDocumentClickListener(DocumentClickListener documentClickListener) {
        this.documentClickListener = documentClickListener;
    }

    @NonNull
    @Override
    public UserDocumentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_document, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserDocumentsAdapter.ViewHolder holder, int position) {
        UserProfileDocument document = userDocuments.get(position);
        holder.ivDocumentIcon.setImageDrawable(document.getImage());
        holder.tvDocumentName.setText(document.getName());
        // Type 0 shows the number, the word "выдан" and the issue date as dd.MM.yyyy; other types
        // show the masked number, or "Не указано" when the number is empty.
        String description = (document.getType() == 0) ? document.getNumber() + ", выдан "
                + DateTimeUtils.formatWithPattern(document.getIssueDate(), "dd.MM.yyyy") :
                (!ObjectUtils.isEmpty(document.getNumber())) ? formatDocumentNumber(document) : "Не указано";
        holder.tvDocumentDescription.setText(description);
        // The change link is hidden for type 5 and for documents that are not editable; its label
        // reads "добавить" for an empty number and "изменить" otherwise.
        holder.tvChangeDocument.setVisibility(document.isEditable() && document.getType() != 5? View.VISIBLE : View.GONE);
        String changeDocumentBtn = ObjectUtils.isEmpty(document.getNumber()) ? "добавить" : "изменить";
        holder.tvChangeDocument.setText(changeDocumentBtn);
        // A row of another type with an empty number has its item click cleared, so a recycled
        // holder drops whatever listener it had before.
        if(!ObjectUtils.isEmpty(document.getNumber()) && document.getType() != 5) {
            holder.itemView.setOnClickListener(v -> documentClickListener.onEditClick(document, false));
        } else if(document.getType() == 5){
            holder.itemView.setOnClickListener(v -> {
                documentClickListener.onEditClick(document, true);
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
        // documentClickListener must be set before any tap, since every handler calls it directly.
        holder.tvChangeDocument.setOnClickListener(v -> documentClickListener.onEditClick(document, true));

    }

    /**
     * setUserDocuments must have supplied a list before the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return userDocuments.size();
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * notify; notifyDataSetChanged rebinds every visible row.
     */
    public void setUserDocuments(List<UserProfileDocument> userDocuments) {
        this.userDocuments = userDocuments;
        notifyDataSetChanged();
    }
}
