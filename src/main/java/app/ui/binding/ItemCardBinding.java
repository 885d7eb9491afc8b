/*
 * Declares the item card's views and its SpeakerEventHolder variable. ItemCardBindingImpl passes
 * each view in through the constructor, which stores it once in a final field, and implements
 * setItem to hold the item that clicks act on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.SpeakerEventHolder;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCardBinding extends ViewDataBinding {

	public final ImageView subscribeIcon;
	public final CircleImageView speakerImageView;
	public final ImageView thumbnailView;
	public final TextView descriptionView;
	public final TextView actionLabel;
	public final TextView speakerNameView;
	public final TextView subscribeButton;
	public final TextView timingView;
	public final TextView titleView;
	/**
	 * Null until setItem runs. ItemCardBindingImpl reads this field at click time rather than
	 * copying anything from it into the views.
	 */
	public SpeakerEventHolder item;

	public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView subscribeIcon, CircleImageView speakerImageView, ImageView thumbnailView, TextView descriptionView, TextView actionLabel, TextView speakerNameView, TextView subscribeButton, TextView timingView, TextView titleView) {

	super(bindingComponent, root, localFieldCount);
	this.subscribeIcon = subscribeIcon;
	this.speakerImageView = speakerImageView;
	this.thumbnailView = thumbnailView;
	this.descriptionView = descriptionView;
	this.actionLabel = actionLabel;
	this.speakerNameView = speakerNameView;
	this.subscribeButton = subscribeButton;
	this.timingView = timingView;
	this.titleView = titleView;
	}
	/**
	 * Implemented by ItemCardBindingImpl, which stores the holder, sets dirty bit 0x1 and requests
	 * a rebind.
	 */
	public abstract void setItem(SpeakerEventHolder item);
}
