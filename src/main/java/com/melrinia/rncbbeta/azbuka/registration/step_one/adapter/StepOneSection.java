/*
 * Renders one section of a sectioned RecyclerView for picking a session date: a header carrying
 * the title and status text, then one button for each date key in the map. Callers supply all
 * state through the setters before the adapter binds. isActive selects the behaviour: 1 enables
 * dates with places in the participant's age group, while 2 and 0 disable every button. On click,
 * an activated button passes its date key to onItemClick, and a disabled one calls
 * onDisabledItemClick with a message picked by isActive.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.Sessions;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StepOneSection extends Section {

  /**
   * Copy of all sessions. In state 0 the header scans it for the session whose date map equals
   * this section's map, to show when its registration opens.
   */
  private List<Sessions> mSessions;

  /**
   * Keys are date strings in TreeMap order, and item position n maps to the nth key. The value
   * holds that date's entries with per-group counts.
   */
  private Map<String, List<SessionsDate>> map;

  private String title;

  private ParticipantDetailData mParticipantDetailData;

  /**
   * Status code read by both bind methods and the click handler. 2 uses the already-closed texts,
   * 0 the registration-from and still-closed texts, and 1 is the only state that can enable
   * buttons.
   */
  private int isActive;

  /**
   * Listener для нажатия на элемент.
   */
  private OnDateEventListener mOnDateEventListener;

  /**
   * Setting a header layout makes the library show a header row above this section's date items.
   */
  public StepOneSection() {
    super(
        SectionParameters.builder()
            .itemResourceId(R.layout.row_item_azbuka_step_one_registration)
            .headerResourceId(R.layout.row_header_azbuka_step_one_registration)
            .build());
  }

  /**
   * map.values().size() equals the number of keys, so there is one item per date. setMap must be
   * called before the adapter asks for this count.
   */
  @Override
  public int getContentItemsTotal() {
    return map.values().size();
  }

  @Override
  public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
    return new HeaderViewHolder(view);
  }

  @Override
  public RecyclerView.ViewHolder getItemViewHolder(View view) {
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
    // Only a header at adapter position 0 shows the llHeader block. Headers further down show just
    // a divider, so the block appears once, at the top of the list.
    if (headerViewHolder.getAdapterPosition() == 0) {
      headerViewHolder.llHeader.setVisibility(View.VISIBLE);
      headerViewHolder.vDivider.setVisibility(View.GONE);
    } else {
      headerViewHolder.llHeader.setVisibility(View.GONE);
      headerViewHolder.vDivider.setVisibility(View.VISIBLE);
    }

    headerViewHolder.tvTitle.setText(title);

    switch (isActive) {
      case 1: {
        headerViewHolder.tvDate.setVisibility(View.GONE);
        headerViewHolder.tvTitle.setTextColor(FieldConverter.getColor(R.color.black));
        break;
      }
      case 2: {
        headerViewHolder.tvDate.setVisibility(View.VISIBLE);
        headerViewHolder.tvTitle.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
        headerViewHolder.tvDate
            .setText(FieldConverter.getString(R.string.azbuka_choose_registration_already_closed));
        break;
      }
      case 0: {
        headerViewHolder.tvDate.setVisibility(View.VISIBLE);
        headerViewHolder.tvTitle.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
        // A TreeMap copy of the session's date map is compared with this section's map by entries.
        // If several sessions match, the last one's text wins, and if the registration date does
        // not parse, tvDate keeps its previous text.
        for (Sessions session : mSessions) {
          if (new TreeMap<>(session.getSessionDate()).equals(map)) {

            Date registrBegin = DateTimeUtils.formatDate(session.getRegistrDate());
            if (registrBegin != null) {

              // The "dd MMMM" pattern produces a day number followed by the full month name, taken
              // from the shared symbols object.
              SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM",
                  DateTimeUtils.baseDateFormatSymbols2);
              headerViewHolder.tvDate.setText(
                  FieldConverter.getString(R.string.azbuka_choose_registration_from) + " " + simpleDateFormat
                      .format(registrBegin));
            }
          }
        }
        break;
      }
    }
  }

  @Override
  public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

    // The key array is rebuilt from the sorted map on each access, so a given position always
    // resolves to the same date key.
    if (map != null
        && map.keySet().toArray() != null
        && map.keySet().toArray()[position] != null) {

      List<SessionsDate> childGroupList = map.get(map.keySet().toArray()[position]);

      if (childGroupList != null) {
        switch (isActive) {
          case 1: {
            // If the participant is null, or the age falls outside 2–13, no branch below calls
            // setActivatedButton, so a recycled button keeps its earlier state.
            if (childGroupList.size() > 0) {
              if (mParticipantDetailData.getParticipant() != null) {
                Participant participant = mParticipantDetailData.getParticipant();
                if (participant.getAge() != null) {
                  // Only the counter for the participant's age band accumulates; the others stay
                  // 0. For example, at age 5 with entries of group_two 3 and null, groupTwo
                  // becomes 3 and the button is enabled.
                  int groupOne = 0, groupTwo = 0, groupThree = 0;

                  for (SessionsDate sessionData : childGroupList) {
                    if (sessionData != null) {
                      groupOne +=
                          (sessionData.getChildren_group_one() != null
                              && participant.getAge() >= 2 && participant.getAge() <= 3) ?
                              sessionData.getChildren_group_one() : 0;

                      groupTwo +=
                          (sessionData.getChildren_group_two() != null
                              && participant.getAge() >= 4 && participant.getAge() <= 6) ?
                              sessionData.getChildren_group_two() : 0;

                      groupThree +=
                          (sessionData.getChildren_group_three() != null
                              && participant.getAge() >= 7 && participant.getAge() <= 13) ?
                              sessionData.getChildren_group_three() : 0;
                    }
                  }

                  if (participant.getAge() >= 2 && participant.getAge() <= 3) {
                    if(groupOne == 0) {
                      setActivatedButton(itemViewHolder.btnDate, false);
                    } else {
                      setActivatedButton(itemViewHolder.btnDate, true);
                    }
                  }

                  if (participant.getAge() >= 4 && participant.getAge() <= 6) {
                    if(groupTwo == 0) {
                      setActivatedButton(itemViewHolder.btnDate, false);
                    } else {
                      setActivatedButton(itemViewHolder.btnDate, true);
                    }
                  }

                  if (participant.getAge() >= 7 && participant.getAge() <= 13) {
                    if(groupThree == 0) {
                      setActivatedButton(itemViewHolder.btnDate, false);
                    } else {
                      setActivatedButton(itemViewHolder.btnDate, true);
                    }
                  }

                } else {
                  // With no age known there is no group to check, so the date is enabled.
                  setActivatedButton(itemViewHolder.btnDate, true);
                }
              }

            } else {
              // A date with no entries is disabled, and clicking it in state 1 gives the
              // already-passed message.
              setActivatedButton(itemViewHolder.btnDate, false);
            }
            break;
          }
          case 2: {
            setActivatedButton(itemViewHolder.btnDate, false);
            break;
          }
          case 0: {
            setActivatedButton(itemViewHolder.btnDate, false);
            break;
          }
        }
      }

      // If the key does not parse as a date, the button text is left unchanged.
      Date date = DateTimeUtils.formatDate(map.keySet().toArray()[position].toString());
      if (date != null) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM",
            DateTimeUtils.baseDateFormatSymbols2);
        // Removing the transformation stops a style-level all-caps transform from overriding the
        // lower-cased text set next.
        itemViewHolder.btnDate.setTransformationMethod(null);
        itemViewHolder.btnDate.setText(simpleDateFormat.format(date).toLowerCase());
      }

      // The lambda captures the bind-time position and looks the key up again from the current map
      // when clicked. mOnDateEventListener must be set by then, because it is called without a
      // null check.
      itemViewHolder.btnDate.setOnClickListener(v -> {
        Object filter = map.keySet().toArray()[position];
        // The activated flag set by setActivatedButton is the only test for whether a click counts
        // as a selection.
        if (itemViewHolder.btnDate.isActivated()) {
          mOnDateEventListener.onItemClick(filter);
        } else {
          // Java matches case labels regardless of their order, so state 2 still reaches case 2
          // even though default is written before it. Only state 1 and unlisted values reach
          // default.
          switch (isActive) {
            case 0:
              mOnDateEventListener.onDisabledItemClick(v,
                  FieldConverter.getString(R.string.azbuka_choose_session_still_closed),
                  true);
              break;

            default:
              // In state 1, an empty entry list means the date is over, and showOtherSessions is
              // false. Any other disabled date means no places remain.
              if (isActive == 1 && map.get(map.keySet().toArray()[position]).size() == 0) {
                mOnDateEventListener.onDisabledItemClick(v,
                    FieldConverter.getString(R.string.azbuka_choose_session_already_passed),
                    false);
              } else {
                mOnDateEventListener.onDisabledItemClick(v,
                    FieldConverter.getString(R.string.azbuka_choose_session_no_places),
                    true);
              }
              break;

            case 2:
              mOnDateEventListener.onDisabledItemClick(v,
                  FieldConverter.getString(R.string.azbuka_choose_session_already_closed),
                  true);
              break;
          }

        }
      });
    }
  }

  /**
   * The activated flag doubles as the enabled marker that the click handler reads; the colours
   * only mirror it visually.
   */
  private void setActivatedButton(Button button, boolean activated) {
    if (activated) {
      button.setActivated(true);
      button.setBackgroundColor(FieldConverter.getColor(R.color.enabled_btn_color));
      button.setTextColor(FieldConverter.getColor(R.color.black));
    } else {
      button.setActivated(false);
      button.setBackgroundColor(FieldConverter.getColor(R.color.disabled_btn_color));
      button.setTextColor(FieldConverter.getColor(R.color.disabled_text_color));
    }
  }

  public void setMap(Map<String, List<SessionsDate>> map) {
    // The map is copied into a TreeMap, so keys are sorted in String natural order, which fixes
    // the item order, and later changes to the caller's map do not affect this section.
    this.map = new TreeMap<>(map);
  }

  public void setSessions(List<Sessions> sessions) {
    // The list is copied, so later changes to the caller's list are not seen.
    mSessions = new ArrayList<>(sessions);
  }

  public void setIsActive(int isActive) {
    this.isActive = isActive;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setOnDateEventListener(OnDateEventListener onDateEventListener) {
    mOnDateEventListener = onDateEventListener;
  }

  public void setParticipant(ParticipantDetailData participant) {
    mParticipantDetailData = participant;
  }

  /**
   * ViewHolder для хедера сессии.
   */
  private class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final LinearLayout llHeader;
    private final View vDivider;
    private final TextView tvTitle;
    private final TextView tvDate;

    HeaderViewHolder(View view) {
      super(view);

      this.llHeader = view.findViewById(R.id.ll_header);
      this.vDivider = view.findViewById(R.id.v_divider);
      // The title text goes into the view with id tv_town.
      this.tvTitle = view.findViewById(R.id.tv_town);
      this.tvDate = view.findViewById(R.id.tv_date);
    }
  }

  /**
   * ViewHolder для item сессии.
   */
  private class ItemViewHolder extends RecyclerView.ViewHolder {

    private final Button btnDate;

    ItemViewHolder(View view) {
      super(view);
      this.btnDate = view.findViewById(R.id.btn_date);
    }
  }

  /**
   * Listener для нажатия на item.
   */
  public interface OnDateEventListener {

    /**
     * Действие по нажатию на item.
     */
    void onItemClick(Object o);

    /**
     * Действие по нажатию на заблокированный item (предупреждение).
     */
    void onDisabledItemClick(View view, String text, boolean showOtherSessions);
  }
}
