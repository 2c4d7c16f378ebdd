/*
 * Shows one event's time, date, title and body, and leaves loading to an MVP presenter. Arguments
 * reach the presenter in onCreate, and the presenter's onCreate runs once the views exist. The
 * presenter calls initNotification back to fill the text views. getPresenter creates a presenter
 * if none was injected and attaches this view whenever it is detached. tearDown detaches the
 * presenter and drops it, so a later call builds a new one that has not received setArguments.
 */
package com.melrinia.rncbbeta.main.event.detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.event.detail.IEventDetailContract;
import com.melrinia.rncbbeta.main.event.detail.presenter.EventDetailPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class EventDetailFragment extends BaseMvpFragment implements IEventDetailContract.View {

    /**
     * Argument keys filled by EventDetailActivity.createBundle.
     */
    public static final String EVENT_DATA = "EventDetailFragment.EVENT_DATA";
    public static final String EVENT_ID = "EventDetailFragment.EVENT_ID";

    /**
     * Set by EventDetailFragment_MembersInjector through injectDependencies. It is null before
     * injection and after tearDown.
     */
    @Inject
    IEventDetailContract.Presenter presenter;

    @BindView(R.id.iv_event_icon)
    ImageView ivEventIcon;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_date)
    TextView tvEventDate;
    @BindView(R.id.rl_event_title_container)
    RelativeLayout rlEventTitleContainer;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;
    @BindView(R.id.tv_event_description)
    TextView tvEventDescription;
    @BindView(R.id.ll_event_container)
    LinearLayout llEventContainer;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;


    //region ==================== Mvp ====================

    /**
     * Get the presenter associated with this view
     */
    private IEventDetailContract.Presenter getPresenter() {
        // Fallback for when injection has not run or tearDown cleared the field. The new instance
        // has not been given this fragment's arguments.
        if (presenter == null) {
            presenter = new EventDetailPresenter();
        }
        // Attaching here gives every caller a presenter bound to this view. That includes getArgs,
        // which runs from onCreate before the views are bound.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Cleared even when there was nothing to detach, so the next getPresenter call builds a
        // replacement.
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Обработка повторного вызова
     */
    @Override
    protected void onRetry2() {
        // Retries by asking the presenter to load the event again.
        getPresenter().loadEventDetail();
    }

    /**
     * Установка мвп связи в текущий фрагмент
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            // Reads the field directly; the getPresenter call in the condition has already made it
            // non-null.
            presenter.attachView(this);
        }
    }

    //endregion

    //region ==================== Set up ====================

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event_detail;
    }

    //endregion

    //region ==================== Lifecycle ====================

    /**
     * Обработка переданных аргументов
     */
    private void getArgs() {
        if (getArguments() != null) {
            // A missing key yields null for the notification and 0 for the id.
            getPresenter().setArguments(getArguments().getParcelable(EVENT_DATA),
                    getArguments().getLong(EVENT_ID));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passing savedInstanceState lets the presenter restore what saveInstanceState wrote into
        // the bundle.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the superclass saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getFragmentTag() {
        return EventDetailFragment.class.getName();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    //endregion

    //region ==================== MVP ====================

    @Override
    public void initNotification(Notification notification) {
        // A null notification leaves every view unchanged.
        if (notification != null) {
            // Both lines format the same creation time: "HH:mm" gives 24-hour hours and minutes,
            // and "dd.MM.yyyy" gives day, month and four-digit year.
            tvEventTime.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                    "HH:mm"));
            tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                    "dd.MM.yyyy"));
            tvEventTitle.setText(notification.getTitle());
            tvEventDescription.setText(notification.getBody());
        }
    }

    //endregion

}
