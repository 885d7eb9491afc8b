/*
 * Declares the header row's call-to-action and title views plus its HeaderHolder item. The
 * subclass supplies both views through the constructor and implements setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listing.holders.HeaderHolder;

public abstract class TitleItemBinding extends ViewDataBinding {

	public final TextView ctaView;
	public final TextView titleView;
	public HeaderHolder item;

	public TitleItemBinding(Object bindingComponent, View root, int localFieldCount, TextView ctaView, TextView titleView) {

	super(bindingComponent, root, localFieldCount);
	this.ctaView = ctaView;
	this.titleView = titleView;
	}
	public abstract void setItem(HeaderHolder item);
}
