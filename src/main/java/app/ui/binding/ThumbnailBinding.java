package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.listing.holders.ImageHolder;

import com.altenix.official.extras.joshCustom.JoshThumbnail;

/**
 * Holds the thumbnail view and the player container, both final and set once. item is null until
 * setItem is called.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {

	public final JoshThumbnail thumbnail;
	public final FrameLayout playerContainer;
	public ImageHolder item;

	public ThumbnailBinding(Object bindingComponent, View root, int localFieldCount, JoshThumbnail thumbnail, FrameLayout playerContainer) {

	super(bindingComponent, root, localFieldCount);
	this.thumbnail = thumbnail;
	this.playerContainer = playerContainer;
	}
	public abstract void setItem(ImageHolder item);
}
