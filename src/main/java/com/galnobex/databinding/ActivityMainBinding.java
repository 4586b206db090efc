/*
 * Binds activity_main and requires all three of its children: inflate looks up the tab bar, the
 * fragment container and the toolbar in that order and builds the binding only when each is
 * present.
 */
package com.galnobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnobex.R;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_main: the root, the tab bar, the tabs' container and the toolbar. */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final LinearLayout tabBar;
    public final FrameLayout fragmentContainer;
    public final MaterialToolbar toolbar;

    public ActivityMainBinding(CoordinatorLayout root, LinearLayout tabBar, FrameLayout fragmentContainer, MaterialToolbar toolbar) {
        this.root = root;
        this.tabBar = tabBar;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id last looked up, so the exception below names the first missing
        // view; e.g. with tabBar found and no fragmentContainer, the nested ifs stop with id set
        // to R.id.fragmentContainer.
        int id = R.id.tabBar;
        LinearLayout tabBar = ViewBindings.findChildViewById(view, id);
        if (tabBar != null) {
            id = R.id.fragmentContainer;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new ActivityMainBinding((CoordinatorLayout) view, tabBar, container, toolbar);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
