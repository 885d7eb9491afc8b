package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.ui.activities.NotificationsActivity;

/**
 * Holds the notifications screen's root, fragment container, close icon and title, each final and
 * set once in the constructor. activity is null until setActivity is called.
 */
public abstract class NotificationsBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final FrameLayout container;
	public final ImageView closeIcon;
	public final TextView titleText;
	public NotificationsActivity activity;

	public NotificationsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout container, ImageView closeIcon, TextView titleText) {

	super(bindingComponent, root, localFieldCount);
	this.rootLayout = rootLayout;
	this.container = container;
	this.closeIcon = closeIcon;
	this.titleText = titleText;
	}
	public abstract void setActivity(NotificationsActivity activity);
}
