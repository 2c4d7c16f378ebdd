/*
 * Shows one participant as a scrolling list: a header card at position 0 describing their session
 * state, then one row per past session. setParticipant stores the Participant and calls
 * notifyDataSetChanged. RecyclerView then calls getItemCount, getItemViewType and
 * onCreateViewHolder, and onBindViewHolder fills either the header or a row. The header shows a
 * registered, current or no-session state; each row shows getPastSessions at index position minus
 * one. The holders are inner classes, so the header's click handler reads the adapter's listener
 * and participant fields at click time. The format helpers turn the sessions' date and time
 * strings into display text and return null for empty or unparsable input.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.OnSingleClickListener;
import com.ralrarex.azbuka.dataclasses.Location;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantSessions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Item count and binding both depend on mParticipant alone. With no participant the list is empty.
 */
public class ParticipantDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional receiver of header clicks. Each click path checks it for null, so clicks before
     * setOnParticipantDetailListener do nothing.
     */
    private OnParticipantDetailListener mOnParticipantDetailListener;
    /**
     * Written only by setParticipant. It stays null until then, which makes getItemCount return 0.
     */
    private Participant mParticipant;

    /**
     * View types: the header appears only at position 0, and every later position is an item.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;


    /**
     * Header holder. It is non-static so its click handler can reach mOnParticipantDetailListener
     * and mParticipant of the owning adapter.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_participant_status_icon)
        ImageView ivParticipantStatusIcon;

        @BindView(R.id.tv_participant_name)
        TextView tvParticipantName;

        @BindView(R.id.tv_participant_current_session)
        TextView tvParticipantCurrentSession;

        @BindView(R.id.tv_participant_status)
        TextView tvParticipantStatus;

        @BindView(R.id.btn_show_sessions)
        Button btnShowSessions;

        @BindView(R.id.ll_no_session_container)
        LinearLayout llNoSessionContainer;

        @BindView(R.id.tv_session_cancel)
        TextView tvSessionCancel;

        @BindView(R.id.tv_registration_session_city)
        TextView tvRegistrationSessionCity;

        @BindView(R.id.tv_registration_session_date)
        TextView tvRegistrationSessionDate;

        @BindView(R.id.tv_registration_session_time)
        TextView tvRegistrationSessionTime;

        @BindView(R.id.btn_registration_session_show_qr)
        Button btnRegistrationSessionShowQr;

        @BindView(R.id.ll_registration_session_container)
        LinearLayout llRegistrationSessionContainer;

        @BindView(R.id.tv_current_session_current_location)
        TextView tvCurrentSessionCurrentLocation;

        @BindView(R.id.tv_current_session_locations)
        TextView tvCurrentSessionLocations;

        @BindView(R.id.tv_current_session_current_profi_count)
        TextView tvCurrentSessionCurrentProfiCount;

        @BindView(R.id.tv_current_session_written_off_profi_count)
        TextView tvCurrentSessionWrittenOffProfiCount;

        @BindView(R.id.tv_current_session_enroll_profi_count)
        TextView tvCurrentSessionEnrollProfiCount;

        @BindView(R.id.btn_current_session_show_qr)
        Button btnCurrentSessionShowQr;

        @BindView(R.id.ll_current_session_container)
        LinearLayout llCurrentSessionContainer;

        @BindView(R.id.ll_finish_sessions)
        LinearLayout llFinishSessions;

        @BindView(R.id.ll_locations)
        LinearLayout llLocations;

        @BindView(R.id.ll_current_location)
        LinearLayout llCurrentLocation;

        @BindView(R.id.ll_current_session_statistics)
        LinearLayout llCurrentSessionStatistics;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the setOnClickListener calls, because the view fields are
            // null until it fills them.
            ButterKnife.bind(this, itemView);
            // onSingleClickListener is declared below but is already assigned here. Instance field
            // initializers run right after super(itemView) and before the rest of this constructor
            // body.
            btnShowSessions.setOnClickListener(onSingleClickListener);
            tvSessionCancel.setOnClickListener(onSingleClickListener);
            btnCurrentSessionShowQr.setOnClickListener(onSingleClickListener);
            btnRegistrationSessionShowQr.setOnClickListener(onSingleClickListener);
        }

        /**
         * A single listener serves all four clickable views and chooses the action by the clicked
         * view's id.
         */
        private OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Only the four views registered in the constructor reach this switch. An unlisted
                // id would fall through with no action.
                switch (v.getId()) {
                    case R.id.btn_show_sessions: {
                        if (mOnParticipantDetailListener != null) {
                            // The position is normally 0 for the header. RecyclerView can report
                            // NO_POSITION (-1) while the holder is not tied to an adapter
                            // position.
                            mOnParticipantDetailListener.showSelectSessionScreen(mParticipant, getAdapterPosition());
                        }
                        break;
                    }
                    case R.id.btn_current_session_show_qr:
                    // Both QR buttons share one action, so the registered-session and
                    // current-session cards lead to the same showQr call.
                    case R.id.btn_registration_session_show_qr: {
                        if (mOnParticipantDetailListener != null) {
                            mOnParticipantDetailListener.showQr();
                        }
                        break;
                    }
                    case R.id.tv_session_cancel: {
                        if (mOnParticipantDetailListener != null) {
                            mOnParticipantDetailListener.sessionCancel();
                        }
                        break;
                    }
                }
            }
        };

    }

    /**
     * Row holder for one past session. It has no click handling, and only onBindViewHolder writes
     * to its views.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_session_info)
        TextView tvSessionInfo;

        @BindView(R.id.tv_current_session_write_off_count)
        TextView tvCurrentSessionWriteOffCount;

        @BindView(R.id.tv_current_session_enroll_count)
        TextView tvCurrentSessionEnrollCount;

        @BindView(R.id.tv_current_session_enter_azbuka)
        TextView tvCurrentSessionEnterAzbuka;

        @BindView(R.id.tv_current_session_exit_azbuka)
        TextView tvCurrentSessionExitAzbuka;

        @BindView(R.id.cv_session)
        CardView cvSession;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Position 0 is the header whenever the list is non-empty. For example, with three past
     * sessions, positions 1 to 3 are items.
     */
    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    /**
     * The header is filled in exactly one of three states, checked in order: a registered session
     * wins over a current session, which wins over none. Each state sets visibility on the session
     * containers, because a rebound holder keeps whatever a previous bind left visible.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // With no participant nothing is reset. getItemCount is 0 in that case, so no header
            // is bound.
            if (mParticipant != null) {
                headerViewHolder.tvParticipantName.setText(mParticipant.getFullname());

                // Only the first registered session is shown, even if the list holds more.
                if (mParticipant.getRegisteredSession() != null && mParticipant.getRegisteredSession().size() != 0) {
                    // Gender 1 selects one drawable. Any other value, including 0, selects the
                    // other one.
                    if (mParticipant.getGender() == 1) {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_detail_smile);
                    } else {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_girl_detail_smile);
                    }
                    headerViewHolder.tvParticipantStatus.setText(FieldConverter.getString(R.string.azbuka_detail_session_status));
                    headerViewHolder.tvParticipantCurrentSession.setVisibility(View.GONE);
                    headerViewHolder.llNoSessionContainer.setVisibility(View.GONE);
                    headerViewHolder.llCurrentSessionContainer.setVisibility(View.GONE);
                    headerViewHolder.llRegistrationSessionContainer.setVisibility(View.VISIBLE);

                    // A null first element skips the text fields, leaving values from an earlier
                    // bind in place.
                    ParticipantSessions registeredParticipantSession = mParticipant.getRegisteredSession().get(0);
                    if (registeredParticipantSession != null) {
                        // The city comes from the first address only.
                        headerViewHolder.tvRegistrationSessionCity.setText(registeredParticipantSession.getAddress().get(0).getCity());
                        headerViewHolder.tvRegistrationSessionDate.setText(formatDate(registeredParticipantSession.getDate()));
                        // Example: start 10:00:00 and finish 12:30:00 show as 10:00—12:30. A null
                        // result from formatTime appears as the text null through string
                        // concatenation.
                        headerViewHolder.tvRegistrationSessionTime.setText(formatTime(registeredParticipantSession.getStart()) + "—" + formatTime(registeredParticipantSession.getFinish()));
                    }
                } else if (mParticipant.getCurrentSession() != null && mParticipant.getCurrentSession().size() != 0) {
                    if (mParticipant.getGender() == 1) {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_detail_smile);
                    } else {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_girl_detail_smile);
                    }

                    // The containers are switched only when the first current session is non-null.
                    // A null element leaves the layout as a previous bind set it.
                    ParticipantSessions participantSessions = mParticipant.getCurrentSession().get(0);
                    if (participantSessions != null) {
                        headerViewHolder.llNoSessionContainer.setVisibility(View.GONE);
                        headerViewHolder.llRegistrationSessionContainer.setVisibility(View.GONE);
                        headerViewHolder.llCurrentSessionContainer.setVisibility(View.VISIBLE);
                        // The status line reads city, formatted date, then start—finish, built the
                        // same way as a past-session row.
                        headerViewHolder.tvParticipantStatus.setText(participantSessions.getAddress().get(0).getCity() + ", " +
                                formatDate(participantSessions.getDate()) + ", "
                                + formatTime(participantSessions.getStart()) + "—"
                                + formatTime(participantSessions.getFinish()));

                        headerViewHolder.tvParticipantCurrentSession.setVisibility(View.VISIBLE);
                        // The format string receives the HH:mm of the first operation's updatedAt,
                        // parsed as yyyy-MM-dd HH:mm:ss. The operations list must be non-empty
                        // here.
                        headerViewHolder.tvParticipantCurrentSession.setText(String.format(
                                FieldConverter.getString(R.string.azbuka_detail_current_session_time),
                                formatTimeFromTimezone(participantSessions.getOperations().get(0).getUpdatedAt())));

                        // The last location in the list is treated as the current one, and the
                        // whole list is joined by getLocations. For example, names A, B, C show C
                        // as current and "A, B, C" as the list.
                        if (participantSessions.getLocations() != null && !participantSessions.getLocations().isEmpty()) {
                            headerViewHolder.llLocations.setVisibility(View.VISIBLE);
                            headerViewHolder.llCurrentLocation.setVisibility(View.VISIBLE);
                            headerViewHolder.tvCurrentSessionCurrentLocation.setText(participantSessions.getLocations().get(participantSessions.getLocations().size() - 1).getName());
                            headerViewHolder.tvCurrentSessionLocations.setText(
                                    getLocations(participantSessions.getLocations()));
                        } else {
                            headerViewHolder.llLocations.setVisibility(View.GONE);
                            headerViewHolder.llCurrentLocation.setVisibility(View.GONE);
                        }

                        // Without a statistic the whole statistics block is hidden instead of
                        // showing stale numbers.
                        if (participantSessions.getStatistic() != null) {
                            headerViewHolder.llCurrentSessionStatistics.setVisibility(View.VISIBLE);
                            headerViewHolder.tvCurrentSessionCurrentProfiCount.setText(String.valueOf(participantSessions.getStatistic().getCurrentMoney()));
                            // The earned amount gets a + prefix, and the subtracted amount is
                            // shown as an absolute integer. For example, earned 20 and subtract
                            // -15 display +20 and 15.
                            headerViewHolder.tvCurrentSessionEnrollProfiCount.setText("+" + participantSessions.getStatistic().getEarnedMoney());
                            headerViewHolder.tvCurrentSessionWrittenOffProfiCount.setText(String.valueOf(Math.abs(participantSessions.getStatistic().getSubtractMoney().intValue())));
                        } else {
                            headerViewHolder.llCurrentSessionStatistics.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // The no-session state uses the no_smile drawables and shows only the
                    // no-session container.
                    if (mParticipant.getGender() == 1) {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_detail_no_smile);
                    } else {
                        headerViewHolder.ivParticipantStatusIcon.setImageResource(R.drawable.ic_azbuka_participant_girl_detail_no_smile);
                    }
                    headerViewHolder.tvParticipantStatus.setText(FieldConverter.getString(R.string.azbuka_detail_no_session_status));
                    headerViewHolder.tvParticipantCurrentSession.setVisibility(View.GONE);
                    headerViewHolder.llCurrentSessionContainer.setVisibility(View.GONE);
                    headerViewHolder.llRegistrationSessionContainer.setVisibility(View.GONE);
                    headerViewHolder.llNoSessionContainer.setVisibility(View.VISIBLE);
                }

                // The header's past-sessions block appears only when at least one row follows it.
                if (mParticipant.getPastSessions() != null && mParticipant.getPastSessions().size() != 0) {
                    headerViewHolder.llFinishSessions.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.llFinishSessions.setVisibility(View.GONE);
                }

            }
        } else if (holder instanceof ItemViewHolder) {
            // Rows map to past sessions by position - 1 because the header occupies position 0, so
            // position 1 is index 0.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            if (mParticipant != null) {
                List<ParticipantSessions> pastSessionsList = mParticipant.getPastSessions();
                if (pastSessionsList != null && pastSessionsList.size() != 0) {
                    ParticipantSessions pastSession = pastSessionsList.get(position - 1);
                    if (pastSession != null) {
                        itemViewHolder.tvSessionInfo.setText(pastSession.getAddress().get(0).getCity() + ", " +
                                formatDate(pastSession.getDate()) + ", "
                                + formatTime(pastSession.getStart()) + "—"
                                + formatTime(pastSession.getFinish()));
                        // Past rows show the earned amount without a + sign, unlike the header.
                        // They also call getStatistic without a null check, so it must be present.
                        itemViewHolder.tvCurrentSessionWriteOffCount.setText(String.valueOf(Math.abs(pastSession.getStatistic().getSubtractMoney().intValue())));
                        itemViewHolder.tvCurrentSessionEnrollCount.setText(String.valueOf(pastSession.getStatistic().getEarnedMoney()));
                        // The entry time comes from the first operation and the exit time from the
                        // last. With a single operation, both show the same time.
                        itemViewHolder.tvCurrentSessionEnterAzbuka.setText(formatTimeFromTimezone(pastSession.getOperations().get(0).getUpdatedAt()));
                        itemViewHolder.tvCurrentSessionExitAzbuka.setText(
                                formatTimeFromTimezone(
                                        pastSession.getOperations().get(pastSession.getOperations().size() - 1).getUpdatedAt()));
                    }
                }
            }
        }
    }

    /**
     * Only index 0 is special; the list has no footer.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_HEADER and TYPE_ITEM, the two values getItemViewType returns, assign this.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                // attachToRoot is false because RecyclerView attaches the view itself. Passing
                // parent lets the layout's params be resolved.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_participant_detail_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_participant_detail_session, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }
        // onBindViewHolder picks the branch by the holder's class with instanceof, not by
        // viewType.
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        // One header plus one row per past session: 3 past sessions give 4. A participant whose
        // past sessions are null gives 1, and no participant gives 0.
        int size = 0;
        if (mParticipant != null) {
            size = 1;
            if (mParticipant.getPastSessions() != null) {
                size += mParticipant.getPastSessions().size();
            }
        }
        return size;
    }

    /**
     * Can be called before or after setParticipant, because clicks read this field only when they
     * happen.
     */
    public void setOnParticipantDetailListener(OnParticipantDetailListener onParticipantDetailListener) {
        mOnParticipantDetailListener = onParticipantDetailListener;
    }

    /**
     * Replaces the whole data set and rebinds every position. Changes made to the Participant
     * object afterwards appear only after another notify call.
     */
    public void setParticipant(Participant participant) {
        mParticipant = participant;
        notifyDataSetChanged();
    }

    /**
     * Callbacks from the header. The show-sessions button passes the participant and the holder
     * position; the cancel text and both QR buttons pass nothing.
     */
    public interface OnParticipantDetailListener {
        void showSelectSessionScreen(Participant participant, int adapterPosition);

        void sessionCancel();

        void showQr();
    }

    /**
     * Parses a yyyy-MM-dd string and outputs a two-digit day followed by the full month name in
     * Russian. Null, empty or unparsable input returns null, because the ParseException is caught
     * and finalDate stays null.
     */
    public String formatDate(String s) {
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatTo = new SimpleDateFormat("dd MMMM", new Locale("ru", "RU"));
        Date date;
        String finalDate = null;

        if (s != null && !s.isEmpty()) {
            try {
                date = formatFrom.parse(s);
                finalDate = formatTo.format(date);
            } catch (ParseException e) {
            }
        }
        return finalDate;
    }

    /**
     * Reduces a time string to HH:mm, so 14:05:00 becomes 14:05. Null, empty or unparsable input
     * returns null.
     */
    public String formatTime(String s) {
        SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm:SS");
        SimpleDateFormat formatTo = new SimpleDateFormat("HH:mm");
        Date date;
        String finalDate = null;

        if (s != null && !s.isEmpty()) {
            try {
                date = formatFrom.parse(s);
                finalDate = formatTo.format(date);
            } catch (ParseException e) {
            }
        }
        return finalDate;
    }

    /**
     * Keeps only the HH:mm part of a yyyy-MM-dd HH:mm:ss timestamp; a value ending in 18:42:10
     * gives 18:42. Both formatters use the default time zone, so no zone conversion happens
     * between parsing and formatting.
     */
    public String formatTimeFromTimezone(String s) {
        SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatTo = new SimpleDateFormat("HH:mm");
        Date date;
        String finalDate = null;

        if (s != null && !s.isEmpty()) {
            try {
                date = formatFrom.parse(s);
                finalDate = formatTo.format(date);
            } catch (ParseException e) {
            }
        }
        return finalDate;
    }

    /**
     * Joins location names with a comma and a space and no trailing separator, so A, B, C gives
     * "A, B, C". A null or empty list gives an empty string.
     */
    private String getLocations(List<Location> locationsList) {
        StringBuilder stringBuilder = new StringBuilder();
        if (locationsList != null && locationsList.size() != 0) {
            for (int i = 0; i < locationsList.size(); i++) {
                // The last element is appended without the separator.
                if (i == locationsList.size() - 1) {
                    stringBuilder.append(locationsList.get(i).getName());
                } else {
                    stringBuilder.append(locationsList.get(i).getName() + ", ");
                }
            }
        }
        return stringBuilder.toString();
    }
}
