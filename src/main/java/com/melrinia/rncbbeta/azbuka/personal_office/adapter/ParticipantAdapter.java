/*
 * Feeds a RecyclerView with participant rows, and adds one footer row after them when the list
 * holds exactly three participants. The adapter keeps its own copy of the list and changes it
 * through setData, addItem, deleteItem and editItem, each of which notifies the RecyclerView when
 * it changes the list. addItem, deleteItem and editItem do nothing until setData has supplied a
 * list. Each row shows one of three states, chosen from the participant's registered and current
 * sessions. Taps on a row or on its popup menu go to the OnParticipantEventListener with the row's
 * adapter position.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.adapter.BaseSingleClickAdapter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.OnSingleClickListener;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantSessions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ParticipantAdapter extends BaseSingleClickAdapter<RecyclerView.ViewHolder> {

    /**
     * View type for participant rows, which use positions 0 to size minus 1.
     */
    public static final int TYPE_ITEM = 0;
    /**
     * View type for the footer, used only at the position equal to the list size.
     */
    public static final int TYPE_FOOTER = 1;
    /**
     * The adapter's own copy of the participants. It is null until setData runs, and while null,
     * getItemCount returns 0 and the edit methods do nothing.
     */
    private ArrayList<Participant> mParticipantList;
    /**
     * May be null; every callback site checks for it, so taps are then ignored.
     */
    private OnParticipantEventListener mOnParticipantEventListener;

    /**
     * Copies the given list, so later changes to the caller's list do not reach the adapter. A
     * null argument throws from the ArrayList copy constructor.
     */
    public void setData(ArrayList<Participant> list) {
        mParticipantList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and redraws everything, which also adds the footer when this item brings
     * the count to three.
     */
    public void addItem(Participant item) {
        if (mParticipantList != null) {
            mParticipantList.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Only checks that the list is non-empty; the position must still be in range, or remove
     * throws IndexOutOfBoundsException. A full redraw also covers the footer disappearing when the
     * count falls from three.
     */
    public void deleteItem(int position) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            mParticipantList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the participant in place and refreshes only that row, because the count and the
     * footer stay the same. The position must be in range.
     */
    public void editItem(int position, Participant item) {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            mParticipantList.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * Turns a yyyy-MM-dd string into the day and the full Russian month name (pattern dd MMMM).
     * Null or empty input, and text that does not parse, give null. The formatters are created on
     * each call, so no SimpleDateFormat instance is shared.
     */
    public String formatDate(String currentDate) {
        if (currentDate != null && !currentDate.isEmpty()) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("dd MMMM", new Locale("ru", "RU"));
            Date date;
            try {
                date = mSimpleDateFormat.parse(currentDate);
            } catch (ParseException e) {
                return null;
            }
            return mSimpleDateFormat2.format(date);
        } else {
            return null;
        }
    }

    /**
     * Parses hours, minutes and a third colon-separated field, then keeps only hours and minutes,
     * so 09:30:00 becomes 09:30. Text without the third field, such as 09:30, fails to parse and
     * gives null, as do null and empty input.
     */
    public String formatTime(String currentTime) {
        if (currentTime != null && !currentTime.isEmpty()) {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:SS");
            SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("HH:mm");
            Date date;
            try {
                date = mSimpleDateFormat.parse(currentTime);
            } catch (ParseException e) {
                return null;
            }
            return mSimpleDateFormat2.format(date);
        } else {
            return null;
        }
    }

    /**
     * Any position equal to the list size is the footer. getItemCount only produces that position
     * when it has added the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // For example, three participants give 4 rows with the footer at position 3, while two
        // participants give 2 rows and no footer.
        if (mParticipantList != null) {
            // the footer row is only added once the participant limit is reached
            return isMaxParticipantCount() ? mParticipantList.size() + 1 : mParticipantList.size();
        }
        return 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only these two types, so the null default is not returned for
        // positions it describes.
        switch (viewType) {
            case TYPE_ITEM: {
                View rowItemView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.row_participant_item, parent, false);
                return new ItemViewHolder(rowItemView);
            }
            case TYPE_FOOTER: {
                View footerView = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.include_participant_footer, parent, false);
                return new FooterViewHolder(footerView);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Footer holders fail the instanceof check and keep their inflated layout unchanged. Holders
     * are recycled, so every state branch below sets the icon and all three visibilities, and no
     * state from a previously bound participant stays visible.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            if (mParticipantList != null && mParticipantList.size() != 0) {

                Participant mParticipantItem = mParticipantList.get(position);

                if (mParticipantItem != null) {
                    // The first row gets no top margin, and later rows get a 2dp gap converted to
                    // pixels, for example 6 px at a display density of 3. The cast to
                    // RecyclerView.LayoutParams only succeeds while the RelativeLayout is the root
                    // of the row layout.
                    if (position == 0) {
                        ViewGroup.MarginLayoutParams layoutParams =
                                (RecyclerView.LayoutParams) itemViewHolder.llRowItemParticipant.getLayoutParams();
                        layoutParams.setMargins(0, 0,
                                0, 0);
                        itemViewHolder.llRowItemParticipant.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams =
                                (RecyclerView.LayoutParams) itemViewHolder.llRowItemParticipant.getLayoutParams();
                        layoutParams.setMargins(0, (int) TypedValue.applyDimension
                                        (TypedValue.COMPLEX_UNIT_DIP, 2,
                                                itemViewHolder.itemView.getContext().getResources().getDisplayMetrics()),
                                0, 0);
                        itemViewHolder.llRowItemParticipant.setLayoutParams(layoutParams);
                    }
                    itemViewHolder.tvParticipantName.setText(mParticipantItem.getFullname());
                    // A registered session takes precedence over a current one. The row then shows
                    // the first registered session as start, dash, finish and date, and keeps the
                    // menu button visible.
                    if (mParticipantItem.getRegisteredSession() != null && mParticipantItem.getRegisteredSession().size() != 0) {
                        // Gender 1 picks one icon set and any other value picks the other, in all
                        // three branches.
                        if (mParticipantItem.getGender() == 1) {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_list_smile);
                        } else {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_girl_list_smile);
                        }
                        itemViewHolder.tvParticipantNameCurrentSession.setVisibility(View.VISIBLE);
                        itemViewHolder.llLocationContainer.setVisibility(View.GONE);
                        itemViewHolder.ivParticipantFunctionMore.setVisibility(View.VISIBLE);
                        ParticipantSessions mCurrentSession = mParticipantItem.getRegisteredSession().get(0);
                        String finalValue = formatTime(mCurrentSession.getStart())
                                + "\u2014"
                                + formatTime(mCurrentSession.getFinish())
                                + ", "
                                + formatDate(mCurrentSession.getDate());
                        itemViewHolder.tvParticipantNameCurrentSession.setText(finalValue);
                    } else if (mParticipantItem.getCurrentSession() != null && mParticipantItem.getCurrentSession().size() != 0) {
                        if (mParticipantItem.getGender() == 1) {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_list_smile);
                        } else {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_girl_list_smile);
                        }
                        itemViewHolder.tvParticipantNameCurrentSession.setVisibility(View.GONE);
                        itemViewHolder.llLocationContainer.setVisibility(View.VISIBLE);
                        itemViewHolder.ivParticipantFunctionMore.setVisibility(View.GONE);
                        ParticipantSessions mCurrentSession = mParticipantItem.getCurrentSession().get(0);
                        if (mCurrentSession.getLocations() != null && mCurrentSession.getLocations().size() != 0) {
                            itemViewHolder.tvCurrentLocation.setText(mCurrentSession.getLocations().get(mCurrentSession.getLocations().size() - 1).getName());
                        } else {
                            itemViewHolder.tvCurrentLocation.setText("\u2014");
                        }
                    } else {
                        // With neither kind of session, the row shows the sad icon and a
                        // placeholder text, and the menu then offers adding a session.
                        if (mParticipantItem.getGender() == 1) {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_list_sad);
                        } else {
                            itemViewHolder.ivParticipant.setImageResource(R.drawable.ic_azbuka_participant_girl_list_sad);
                        }
                        itemViewHolder.tvParticipantNameCurrentSession.setVisibility(View.VISIBLE);
                        itemViewHolder.llLocationContainer.setVisibility(View.GONE);
                        itemViewHolder.ivParticipantFunctionMore.setVisibility(View.VISIBLE);
                        itemViewHolder.tvParticipantNameCurrentSession.setText(FieldConverter.getString(R.string.azbuka_participant_current_session_null));
                    }
                }

            }
        }
    }

    /**
     * True only at exactly three participants. An empty, null or longer list gives false, so four
     * participants would show no footer.
     */
    public boolean isMaxParticipantCount() {
        if (mParticipantList != null && mParticipantList.size() != 0) {
            return mParticipantList.size() == 3;
        } else {
            return false;
        }
    }

    /**
     * Assumes mParticipantList is non-null. getItemViewType only asks about positions below
     * getItemCount, which is 0 while the list is null.
     */
    private boolean isPositionFooter(int position) {
        return position == mParticipantList.size();
    }

    /**
     * Holds the views of one participant row and sends both tappable views to one single-click
     * listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_participant)
        ImageView ivParticipant;
        @BindView(R.id.tv_participant_name)
        TextView tvParticipantName;
        @BindView(R.id.tv_current_location)
        TextView tvCurrentLocation;
        @BindView(R.id.ll_location_container)
        LinearLayout llLocationContainer;
        @BindView(R.id.tv_participant_name_current_session)
        TextView tvParticipantNameCurrentSession;
        @BindView(R.id.iv_participant_function_more)
        ImageView ivParticipantFunctionMore;
        @BindView(R.id.ll_row_item_participant)
        RelativeLayout llRowItemParticipant;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Must run before the listeners are attached, since it fills the fields they are
            // attached to. The listener field is already set here, because field initializers run
            // before the rest of the constructor body.
            ButterKnife.bind(this, itemView);
            llRowItemParticipant.setOnClickListener(onSingleClickListener);
            ivParticipantFunctionMore.setOnClickListener(onSingleClickListener);
        }

        /**
         * Reads the adapter position at tap time rather than at bind time, so it matches the row's
         * current place after insertions and deletions.
         */
        private OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_row_item_participant:
                        if (mOnParticipantEventListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            mOnParticipantEventListener.onItemClick(getAdapterPosition());
                        }
                        break;
                    case R.id.iv_participant_function_more:
                        if (mParticipantList != null && mParticipantList.size() != 0
                                && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            // A tap during a layout change gives NO_POSITION, so the menu is
                            // not shown then.
                            Participant mParticipantItem = mParticipantList.get(getAdapterPosition());
                            if (mParticipantItem != null) {
                                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                                popupMenu.getMenuInflater().inflate(R.menu.participant_menu, popupMenu.getMenu());
                                // The menu depends on the participant at tap time. With a
                                // registered session, add is hidden and cancel is shown, otherwise
                                // the reverse; edit and delete are always shown.
                                if (mParticipantItem.getRegisteredSession() != null && mParticipantItem.getRegisteredSession().size() != 0) {
                                    popupMenu.getMenu().findItem(R.id.session_add).setVisible(false);
                                    popupMenu.getMenu().findItem(R.id.session_cancel).setVisible(true);
                                    popupMenu.getMenu().findItem(R.id.participant_edit).setVisible(true);
                                    popupMenu.getMenu().findItem(R.id.participant_delete).setVisible(true);
                                } else {
                                    popupMenu.getMenu().findItem(R.id.session_add).setVisible(true);
                                    popupMenu.getMenu().findItem(R.id.session_cancel).setVisible(false);
                                    popupMenu.getMenu().findItem(R.id.participant_edit).setVisible(true);
                                    popupMenu.getMenu().findItem(R.id.participant_delete).setVisible(true);
                                }
                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem menuItem) {
                                        // Menu actions run only when the base adapter's
                                        // checkEnabledView returns true; otherwise the tap is
                                        // consumed and does nothing.
                                        if (checkEnabledView()) {
                                            switch (menuItem.getItemId()) {
                                                case R.id.session_add:
                                                    // The position is read again because the list can
                                                    // change while the menu is open. A row removed in
                                                    // the meantime gives NO_POSITION, and the action is
                                                    // dropped.
                                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnParticipantEventListener != null) {
                                                        mOnParticipantEventListener.sessionAdding(getAdapterPosition());
                                                    }
                                                    break;
                                                case R.id.session_cancel:
                                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnParticipantEventListener != null) {
                                                        mOnParticipantEventListener.sessionCancel(getAdapterPosition());
                                                    }
                                                    break;
                                                case R.id.participant_edit:
                                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnParticipantEventListener != null) {
                                                        mOnParticipantEventListener.editParticipant(getAdapterPosition());
                                                    }
                                                    break;
                                                case R.id.participant_delete:
                                                    if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnParticipantEventListener != null) {
                                                        mOnParticipantEventListener.deleteParticipant(getAdapterPosition());
                                                    }
                                                    break;
                                            }
                                        }
                                        // Always reports the click as handled, even when no action
                                        // ran.
                                        return true;
                                    }
                                });
                                popupMenu.show();
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * The footer has no bound views and no click handling; its content comes entirely from the
     * include_participant_footer layout.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passing null turns off all callbacks, since each call site checks for null.
     */
    public void setOnParticipantEventListener(OnParticipantEventListener listener) {
        mOnParticipantEventListener = listener;
    }

    /**
     * Receives adapter positions, which equal indexes into the participant list because the
     * footer, when present, is always the last row.
     */
    public interface OnParticipantEventListener {

        void onItemClick(int position);

        void sessionCancel(int position);

        void sessionAdding(int position);

        void editParticipant(int position);

        void deleteParticipant(int position);

    }
}
