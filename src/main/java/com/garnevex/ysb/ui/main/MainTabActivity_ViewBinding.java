/*
 * Binds the activity's bottom navigation view from the inflated layout and clears it again on
 * unbind. The lookup is optional, so if the id is missing navView is left null instead of the
 * lookup throwing.
 */
package com.garnevex.ysb.ui.main;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnevex.ysb.R;
import com.garnevex.ysb.ui.base.BaseActivity_ViewBinding;

public class MainTabActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MainTabActivity target;

    public MainTabActivity_ViewBinding(MainTabActivity target, View source) {
        super(target, source);

        this.target = target;

        target.navView = Utils.findOptionalViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainTabActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navView = null;

        super.unbind();
    }
}
