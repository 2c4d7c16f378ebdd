/*
 * Fills a RecyclerView with one header row followed by one row per session date, and uses the
 * participant's age to decide whether each session can be booked. Position 0 is the header, so
 * item rows read the session list at position minus one. Callers set the list and the participant
 * from outside. Call setParticipant before setSessionsDates, because only setSessionsDates
 * triggers a redraw. Row taps go to the OnTimeEventListener, which receives the session id when
 * the row is activated and a no-places message otherwise.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import java.util.List;

public class StepTwoRegistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private ParticipantDetailData       mParticipantDetailData;
    private List<SessionsDate>          mSessionsDates;
    private StepTwoRegistrationAdapter.OnTimeEventListener mOnTimeEventListener;
    /**
     * View-type codes: the header for position 0, the item type for every other position.
     */
    private static final int            TYPE_HEADER = 0;
    private static final int            TYPE_ITEM   = 1;

    public void                         setOnTimeEventListener(StepTwoRegistrationAdapter.OnTimeEventListener pEventListener)
    {
        mOnTimeEventListener = pEventListener;
    }

    public void                         setParticipant(ParticipantDetailData pParticipantDetailData)
    {
        mParticipantDetailData = pParticipantDetailData;
    }

    public void                         setSessionsDates(List<SessionsDate> pSessionsDates)
    {
        mSessionsDates = pSessionsDates;
        // This is the only setter that redraws, so the header and all rows rebind from the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // The extra one is the header row, so an empty session list still shows the header.
        return mSessionsDates.size() + 1;
    }

    @Override
    public int                          getItemViewType(int position)
    {
        if (isPositionHeader(position))
        {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    private boolean                     isPositionHeader(int position)
    {
        return position == 0;
    }

    @Override
    public void                         onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Header holders are left untouched; only session rows get bound.
        if (holder instanceof StepTwoRegistrationAdapter.ItemViewHolder)
        {

            StepTwoRegistrationAdapter.ItemViewHolder itemViewHolder = (StepTwoRegistrationAdapter.ItemViewHolder) holder;
            // Shifted by one for the header; for example, position 3 shows the third session,
            // index 2.
            SessionsDate sessionData = mSessionsDates.get(position - 1);

            Participant participant = mParticipantDetailData.getParticipant();

            // A row is disabled when the participant's own age band has no free places: ages 2–3
            // use group one, 4–6 group two and 7–13 group three. A null count for that band, or an
            // age outside 2–13, leaves the row enabled. Example: age 5 with group two at 0
            // disables the row even if groups one and three still have places.
            if (participant.getAge() >= 2 && participant.getAge() <= 3 && sessionData.getChildren_group_one() != null && sessionData.getChildren_group_one() == 0 ||
                    participant.getAge() >= 4 && participant.getAge() <= 6 && sessionData.getChildren_group_two() != null && sessionData.getChildren_group_two() == 0 ||
                    participant.getAge() >= 7 && participant.getAge() <= 13 && sessionData.getChildren_group_three() != null && sessionData.getChildren_group_three() == 0)
            {
                // The activated flag serves as the bookable state that the click listener below
                // reads.
                itemViewHolder.itemView.setActivated(false);
                itemViewHolder.itemView.setBackgroundColor(FieldConverter.getColor(R.color.disabled_btn_color));
                itemViewHolder.tvChildGroupTwo.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
                itemViewHolder.tvChildGroupOne.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
                itemViewHolder.tvTime.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
            }
            else
            {
                // Colors are set in both branches because holders are reused between rows and
                // would otherwise keep the previous row's look.
                itemViewHolder.itemView.setActivated(true);
                itemViewHolder.itemView.setBackgroundColor(FieldConverter.getColor(R.color.enabled_btn_color));
                itemViewHolder.tvChildGroupTwo.setTextColor(FieldConverter.getColor(R.color.black));
                itemViewHolder.tvChildGroupOne.setTextColor(FieldConverter.getColor(R.color.black));
                itemViewHolder.tvTime.setTextColor(FieldConverter.getColor(R.color.black));
            }

            // Shows the start and finish with the HH:mm pattern joined by an em dash, for example
            // 09:30—10:15.
            itemViewHolder.tvTime.setText(DateTimeUtils.formatWithPattern(sessionData.getStart(),
                    "HH:mm") + "—" + DateTimeUtils.formatWithPattern(sessionData.getFinish(), "HH:mm"));

            // Each group label shows the occupied text at 0, a capped "50+" above 50, and the
            // exact count otherwise (12 becomes "12" plus the place word). A null count leaves the
            // label's earlier text as it was.
            if (sessionData.getChildren_group_one() != null)
            {
                if (sessionData.getChildren_group_one() == 0)
                {
                    itemViewHolder.tvChildGroupOne.setText(FieldConverter.getString(R.string.azbuka_choose_time_places_occupied));
                }
                else if (sessionData.getChildren_group_one() > 50)
                {
                    itemViewHolder.tvChildGroupOne.setText("50+ " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
                else
                {
                    itemViewHolder.tvChildGroupOne.setText("" + sessionData.getChildren_group_one() + " " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
            }

            if (sessionData.getChildren_group_two() != null)
            {
                if (sessionData.getChildren_group_two() == 0)
                {
                    itemViewHolder.tvChildGroupTwo.setText(FieldConverter.getString(R.string.azbuka_choose_time_places_occupied));
                }
                else if (sessionData.getChildren_group_two() > 50)
                {
                    itemViewHolder.tvChildGroupTwo.setText("50+ " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
                else
                {
                    itemViewHolder.tvChildGroupTwo.setText("" + sessionData.getChildren_group_two() + " " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
            }

            if (sessionData.getChildren_group_three() != null)
            {
                if (sessionData.getChildren_group_three() == 0)
                {
                    itemViewHolder.tvChildGroupThree.setText(FieldConverter.getString(R.string.azbuka_choose_time_places_occupied));
                }
                else if (sessionData.getChildren_group_three() > 50)
                {
                    itemViewHolder.tvChildGroupThree.setText("50+ " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
                else
                {
                    itemViewHolder.tvChildGroupThree.setText("" + sessionData.getChildren_group_three() + " " + FieldConverter.getString(R.string.azbuka_choose_time_place));
                }
            }

            // The listener checks isActivated at tap time instead of repeating the age check, so
            // it follows the state set above; mOnTimeEventListener has to be set before any row is
            // tapped.
            itemViewHolder.itemView.setOnClickListener(view ->
            {
                if (itemViewHolder.itemView.isActivated())
                {
                    mOnTimeEventListener.onClick(sessionData.getId());
                }
                else
                {
                    mOnTimeEventListener.onDisabledClick(view, FieldConverter.getString(R.string.azbuka_choose_time_no_places));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder      onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_step_two_header, parent, false);
                return new StepTwoRegistrationAdapter.HeaderViewHolder(headerView);

            case TYPE_ITEM:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_azbuka_step_two, parent, false);
                return new StepTwoRegistrationAdapter.ItemViewHolder(itemView);
        }
        return null;
    }

    /**
     * Holds the static header layout and needs no binding.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        HeaderViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    public class                        ItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_time)                 TextView    tvTime;
        @BindView(R.id.tv_child_group_one)      TextView    tvChildGroupOne;
        @BindView(R.id.tv_child_group_two)      TextView    tvChildGroupTwo;
        @BindView(R.id.tv_child_group_three)    TextView    tvChildGroupThree;

        public                          ItemViewHolder(View pView)
        {
            super(pView);
            // Connects the @BindView fields to the views inside this row's layout.
            ButterKnife.bind(this, pView);
        }
    }

    /**
     * Receives row taps: onClick gets the session id of a bookable row, and onDisabledClick gets
     * the tapped view and a no-places message.
     */
    public interface                    OnTimeEventListener
    {
        void                            onClick         (long pId);

        void                            onDisabledClick (View pView, String pMessage);
    }
}
