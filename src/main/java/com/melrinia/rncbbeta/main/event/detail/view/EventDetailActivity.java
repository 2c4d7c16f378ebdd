/*
 * Hosts the event detail screen. It reads a Notification and a long id from the launching intent,
 * repacks them under the fragment's own argument keys and places EventDetailFragment into
 * R.id.container. The fragment is added only on a fresh start.
 */
package com.melrinia.rncbbeta.main.event.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class EventDetailActivity extends BaseBackContainerActivity {

    /**
     * Intent extra keys that callers use. They differ from the fragment's keys, so createBundle
     * copies the values across instead of forwarding the intent bundle.
     */
    public static final String EVENT_DATA = "EventDetailActivity.EVENT_DATA";
    public static final String EVENT_ID = "EventDetailActivity.EVENT_ID";

    private Notification mNotification;
    private long mId;


    //region ==================== Create ====================

    /**
     * Создание аргументов для фрагмента
     */
    private Bundle createBundle() {
        Bundle args = new Bundle();
        args.putParcelable(EventDetailFragment.EVENT_DATA, mNotification);
        args.putLong(EventDetailFragment.EVENT_ID, mId);
        return args;
    }

    /**
     * Получение данных, переданных в экран.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mNotification = getIntent().getExtras().getParcelable(EVENT_DATA);
            // With no extras, mNotification stays null and mId stays 0. If extras exist but the id
            // key is missing, getLong also returns 0. These defaults are passed on to the
            // fragment.
            mId = getIntent().getExtras().getLong(EVENT_ID);
        }
    }

    //endregion

    //region ==================== Lifecycle ====================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.event_detail_screen_title));
        // Extras must be read before openFragment, because createBundle reads the fields they
        // fill.
        getExtras();
        // On recreation the fragment manager restores the earlier fragment, so replacing it again
        // would discard its state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    //endregion

    //region ==================== Navigation ====================

    protected void openFragment() {
        // commitAllowingStateLoss lets the commit go ahead after state has been saved. The cost is
        // that the transaction is lost if the activity is later restored from that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                getScreenCreator().newInstance(EventDetailFragment.class, createBundle())).commitAllowingStateLoss();
    }

    //endregion

}
