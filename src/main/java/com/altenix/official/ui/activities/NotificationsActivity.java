/*
 * Shows the paginated notifications list in a screen that starts transparent. onCreate hides the
 * root and registers NotificationsLayoutListener on the view tree, so the reveal runs once the
 * layout has sizes. It then places a PaginatedFragment built from a PageState keyed
 * "notifications", with the notifications endpoint and the card list type.
 */
package com.altenix.official.ui.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import api.endpoints.Endpoints;
import app.base.BaseActivity;
import app.pagination.PageState;
import app.ui.binding.NotificationsBinding;
import app.ui.callbacks.NotificationCardListType;
import app.ui.callbacks.NotificationsLayoutListener;

import com.altenix.official.R;
import com.altenix.official.ui.core.pagination.PaginatedFragment;

/**
 * The notifications list, revealed in a circle from the close icon; the close icon and the scrim
 * finish it.
 */
public class NotificationsActivity extends BaseActivity {
    public NotificationsBinding binding;

    /**
     * Static accessor for helpers that are given the activity.
     */
    public static NotificationsBinding getBinding(NotificationsActivity activity) {
        return activity.binding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications);
        binding.setActivity(this);

        // Hidden until NotificationsLayoutListener reveals and fades it in.
        binding.rootLayout.setAlpha(0.0f);
        // A global layout listener fires after layout, when the root has a size to reveal from.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new NotificationsLayoutListener(this));

        PageState meta = new PageState("notifications", Endpoints.notificationsUrl());
        // The list type is set before newInstance receives this PageState.
        meta.setType(new NotificationCardListType(this).getType());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fmFragmentContainer, PaginatedFragment.newInstance(meta))
                .commit();
    }
}
