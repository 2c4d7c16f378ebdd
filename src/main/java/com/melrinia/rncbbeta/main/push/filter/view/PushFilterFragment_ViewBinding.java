/*
 * Connects a PushFilterFragment to the views of its layout and routes taps on the accept button
 * and checks on five radio buttons to the fragment's handlers. The constructor finds each view
 * under source, stores it in a field of the fragment, and keeps every view that got a listener in
 * a field of its own. unbind() later clears those fragment fields and removes the listeners. It
 * may be called once per binding; a second call throws IllegalStateException. Every lookup is
 * required, so a layout that lacks one of these ids makes the constructor throw, with the quoted
 * field name in the message.
 */
package com.melrinia.rncbbeta.main.push.filter.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.BaseSelectionView;
import com.github.clans.fab.FloatingActionButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class PushFilterFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as already cleared.
     */
    private PushFilterFragment target;

    /**
     * These six fields hold the views that received listeners, so unbind can detach those
     * listeners without searching the layout again.
     */
    private View view7f0a0143;
    private View view7f0a02eb;
    private View view7f0a02ec;
    private View view7f0a02ee;
    private View view7f0a02ef;
    private View view7f0a02ed;

    /**
     * Must run on the UI thread. source must be the root of an inflated layout that contains every
     * id bound below.
     */
    @UiThread
    public PushFilterFragment_ViewBinding(final PushFilterFragment target, View source) {
        this.target = target;

        View view;
        target.elFilterPeriod = Utils.findRequiredViewAsType(source, R.id.el_filter_period, "field 'elFilterPeriod'", ExpandableLayout.class);
        target.bsvStartDate = Utils.findRequiredViewAsType(source, R.id.bsv_start_date, "field 'bsvStartDate'", BaseSelectionView.class);
        target.bsvEndDate = Utils.findRequiredViewAsType(source, R.id.bsv_end_date, "field 'bsvEndDate'", BaseSelectionView.class);
        // findRequiredView and castView are used separately because the plain View is also needed
        // as the listener holder. The description names both the field and the method, so a lookup
        // error says why the view is required.
        view = Utils.findRequiredView(source, R.id.fab_accept, "field 'fabAccept' and method 'onViewClicked'");
        target.fabAccept = Utils.castView(view, R.id.fab_accept, "field 'fabAccept'", FloatingActionButton.class);
        view7f0a0143 = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so rapid taps do not stack calls to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_kvartal, "field 'rbFilterKvartal' and method 'onCheckedChanged'");
        target.rbFilterKvartal = Utils.castView(view, R.id.rb_filter_kvartal, "field 'rbFilterKvartal'", RadioButton.class);
        // All five radio buttons share one fragment handler, which receives the button and its new
        // state. A button reports being unchecked as well as checked, with p1 false, so the
        // handler must tell the two cases apart.
        view7f0a02eb = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_month, "field 'rbFilterMonth' and method 'onCheckedChanged'");
        target.rbFilterMonth = Utils.castView(view, R.id.rb_filter_month, "field 'rbFilterMonth'", RadioButton.class);
        view7f0a02ec = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_week, "field 'rbFilterWeek' and method 'onCheckedChanged'");
        target.rbFilterWeek = Utils.castView(view, R.id.rb_filter_week, "field 'rbFilterWeek'", RadioButton.class);
        view7f0a02ee = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_year, "field 'rbFilterYear' and method 'onCheckedChanged'");
        target.rbFilterYear = Utils.castView(view, R.id.rb_filter_year, "field 'rbFilterYear'", RadioButton.class);
        view7f0a02ef = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_filter_period, "field 'rbFilterPeriod' and method 'onCheckedChanged'");
        target.rbFilterPeriod = Utils.castView(view, R.id.rb_filter_period, "field 'rbFilterPeriod'", RadioButton.class);
        view7f0a02ed = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // The radio group and the start-date error text are bound without listeners.
        target.rgBboFilter = Utils.findRequiredViewAsType(source, R.id.rg_bbo_filter, "field 'rgBboFilter'", RadioGroup.class);
        target.tvStartDateError = Utils.findRequiredViewAsType(source, R.id.tv_start_date_error, "field 'tvStartDateError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushFilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, so any later unbind call hits the check above.
        this.target = null;

        // Dropping these references keeps the fragment from using views after its layout is gone.
        target.elFilterPeriod = null;
        target.bsvStartDate = null;
        target.bsvEndDate = null;
        target.fabAccept = null;
        target.rbFilterKvartal = null;
        target.rbFilterMonth = null;
        target.rbFilterWeek = null;
        target.rbFilterYear = null;
        target.rbFilterPeriod = null;
        target.rgBboFilter = null;
        target.tvStartDateError = null;

        // Each listener captures the fragment, so it is detached before the field is nulled;
        // otherwise the views could still call into the fragment.
        view7f0a0143.setOnClickListener(null);
        view7f0a0143 = null;
        ((CompoundButton) view7f0a02eb).setOnCheckedChangeListener(null);
        view7f0a02eb = null;
        ((CompoundButton) view7f0a02ec).setOnCheckedChangeListener(null);
        view7f0a02ec = null;
        ((CompoundButton) view7f0a02ee).setOnCheckedChangeListener(null);
        view7f0a02ee = null;
        ((CompoundButton) view7f0a02ef).setOnCheckedChangeListener(null);
        view7f0a02ef = null;
        ((CompoundButton) view7f0a02ed).setOnCheckedChangeListener(null);
        view7f0a02ed = null;
    }
}
