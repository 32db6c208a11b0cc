/*
 * Binds the news screen's title, date, detail text and scroll view from the inflated layout and
 * clears them on unbind. Every lookup is required, so a layout missing any of these ids makes
 * binding throw instead of leaving a field null.
 */
package com.garnevex.ysb.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class NewsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    public NewsInfoActivity target;

    public NewsInfoActivity_ViewBinding(NewsInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.mSrollView = Utils.findRequiredViewAsType(source, R.id.mSrollView, "field 'mSrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        NewsInfoActivity target = this.target;
        // target is cleared first, so a second unbind throws "Bindings already cleared." instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvDate = null;
        target.tvDetail = null;
        target.mSrollView = null;

        super.unbind();
    }
}
