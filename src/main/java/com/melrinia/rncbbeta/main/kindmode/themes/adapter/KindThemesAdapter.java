/*
 * Shows a list of themes, each row with a name, an icon and a background that marks whether it is
 * selected. Taps on a row go to a single listener as the adapter position. The list is held by
 * reference, so changes made to it elsewhere appear only after setData or another notify call
 * rebinds the rows.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

public class KindThemesAdapter extends RecyclerView.Adapter<KindThemesAdapter.ViewHolder> {

    private OnSelectKindThemeClickListener onSelectKindThemeClickListener;
    private ArrayList<KindTheme> kindThemeArrayList;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setData supplies data.
        return kindThemeArrayList != null ? kindThemeArrayList.size() : 0;
    }

    public void setData(ArrayList<KindTheme> kindThemeArrayList) {
        // The caller's list is kept, not copied, and notifyDataSetChanged makes the RecyclerView
        // rebind every visible row.
        this.kindThemeArrayList = kindThemeArrayList;
        this.notifyDataSetChanged();
    }

    public void setOnSelectKindThemeClickListener(OnSelectKindThemeClickListener onSelectKindThemeClickListener) {
        this.onSelectKindThemeClickListener = onSelectKindThemeClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        KindTheme kindTheme = kindThemeArrayList.get(position);
        // A null entry is skipped, so that row keeps whatever its recycled holder last showed.
        if (kindTheme != null) {
            holder.tvThemeName.setText(kindTheme.getThemeName());
            holder.ivThemeIcon.setImageResource(kindTheme.getThemeIcon());
            // isSelect alone decides the background, so changing selection means updating the
            // KindTheme and rebinding its row.
            holder.rlThemeImageBackground.setBackground(kindTheme.isSelect() ?
                    FieldConverter.getDrawable(R.drawable.shape_theme_item_background_select) : FieldConverter.getDrawable(R.drawable.shape_theme_item_background_unselect));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.item_kind_themes, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner, non-static class, so the click handler reads the adapter's current listener at tap
     * time; a listener set after rows exist still receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_theme_image_background)
        RelativeLayout rlThemeImageBackground;
        @BindView(R.id.iv_theme_icon)
        ImageView ivThemeIcon;
        @BindView(R.id.tv_theme_name)
        TextView tvThemeName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(v -> {
                // getAdapterPosition can be NO_POSITION, which is -1, while a removal is pending;
                // such a tap is ignored.
                if (onSelectKindThemeClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onSelectKindThemeClickListener.onSelectKindThemeClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Receives the adapter position of the tapped row, which is never NO_POSITION.
     */
    public interface OnSelectKindThemeClickListener {
        void onSelectKindThemeClick(int position);
    }
}
