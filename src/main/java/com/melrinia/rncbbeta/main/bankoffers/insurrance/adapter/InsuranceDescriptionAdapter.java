/*
 * Shows insurance description lines in a RecyclerView, one TextView per row, each filled from a
 * string resource id. The owner supplies the ids through setDescription and, optionally, a link
 * listener through setShowWebView. Two particular ids are drawn as text with a tappable part whose
 * tap asks that listener to open a page. Every other id is shown as plain text. No row is bound
 * until a list has been set, since the count stays zero before then.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.adapter;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.callback.IHyperLinkActionCallback;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;

public class InsuranceDescriptionAdapter extends RecyclerView.Adapter<InsuranceDescriptionAdapter.ViewHolder> {

    /**
     * String resource ids in display order, one per row; null until setDescription is called.
     */
    private ArrayList<Integer> description;
    /**
     * Receives link taps; while it is null, taps on a link do nothing.
     */
    private IInsuranceWebViewOpen showWebView;

    public InsuranceDescriptionAdapter() {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a row before
        // setDescription runs.
        return description == null ? 0 : description.size();
    }

    public void setDescription(ArrayList<Integer> description) {
        this.description = description;
        // The whole list is replaced rather than edited, so every row is redrawn.
        notifyDataSetChanged();
    }

    public void setShowWebView(IInsuranceWebViewOpen showWebView) {
        this.showWebView = showWebView;
    }

    @Override
    public void onBindViewHolder(@NonNull InsuranceDescriptionAdapter.ViewHolder holder, int position) {

        // The resource id itself decides how the row is drawn; the Integer is unboxed and compared
        // with the resource constants.
        switch (description.get(position)) {
            case R.string.insurance_offer_0:
                // Without LinkMovementMethod the clickable span in the text would not react to
                // taps.
                holder.tvDescription.setMovementMethod(new LinkMovementMethod());
                holder.tvDescription.setText(Utils.makeHyperLink(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getString(R.string.insurance_offer_0),
                        26, 32, new IHyperLinkActionCallback() {
                            @Override
                            public void hyperLinkAction() {
                                // The listener is read when the link is tapped, not when the row
                                // is bound, so setting it after binding still takes effect.
                                if (showWebView != null) {
                                    showWebView.openTab("https://www.bank.example/fizicheskkim-litsam/spetsialnye-predlozheniya/strakhovanie/ekspress-strakhovanie/");
                                }
                            }
                        }));

                break;

            case R.string.insurance_offer_4:
                holder.tvDescription.setMovementMethod(new LinkMovementMethod());
                holder.tvDescription.setText(Utils.makeHyperLink(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getString(R.string.insurance_offer_4),
                        35, 41, new IHyperLinkActionCallback() {
                            @Override
                            public void hyperLinkAction() {
                                if (showWebView != null) {
                                    showWebView.openTab("https://docs.google.com/gview?embedded=true&url=http://iig-ltd.ru/upload/iblock/980/Таблица%20выплат.pdf");
                                }
                            }
                        }));
                break;

            default:
                // The Integer unboxes to int, so TextView.setText(int) loads the string resource
                // with that id.
                holder.tvDescription.setText(description.get(position));

                break;
        }
    }

    @NonNull
    @Override
    public InsuranceDescriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_insurance_description, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDescription = itemView.findViewById(R.id.tv_fragment_insurance_offer);
        }
    }

    public interface IInsuranceWebViewOpen {

        void openTab(String url);
    }
}
