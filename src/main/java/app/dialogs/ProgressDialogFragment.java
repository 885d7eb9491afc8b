/*
 * Shows a progress dialog on a transparent, heavily dimmed window that back presses and outside
 * taps cannot dismiss. Its layout is inflated with data binding and bound to the fragment itself.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.BaseItemBinding;
import app.base.BaseDialogFragment;

import com.altenix.official.R;

public class ProgressDialogFragment extends BaseDialogFragment {
    public BaseItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, and window styling is
        // skipped in that case.
        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setDimAmount(0.8f);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_progress, container, false);
        binding.setItem(this);

        setCancelable(false);
        return binding.getRoot();
    }
}
