/*
 * Declares the views and the activity variable that a date-of-birth screen binding exposes,
 * leaving setActivity to a subclass. The constructor runs the base ViewDataBinding setup and then
 * stores each view in a final field, so each view reference is set once and never replaced.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altenix.official.ui.activities.onboarding.profile.DateOfBirthActivity;

public abstract class BaseDateOfBirthBinding extends ViewDataBinding {
    @Bindable
    public DateOfBirthActivity mActivity;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvPicker;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvLblDay;
    @NonNull
    public final TextView tvLblMonth;
    @NonNull
    public final TextView tvLblYear;

    /**
     * Subclasses decide whether assigning the activity marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setActivity(@Nullable DateOfBirthActivity activity);

    public BaseDateOfBirthBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RecyclerView rvPicker, TextView tvHeader, TextView tvLblDay, TextView tvLblMonth, TextView tvLblYear) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rvPicker = rvPicker;
        this.tvHeader = tvHeader;
        this.tvLblDay = tvLblDay;
        this.tvLblMonth = tvLblMonth;
        this.tvLblYear = tvLblYear;
    }
}
