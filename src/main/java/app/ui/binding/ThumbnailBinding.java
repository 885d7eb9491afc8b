package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.listing.holders.ImageHolder;

import com.altenix.official.extras.joshCustom.JoshThumbnail;

/**
 * Holds the thumbnail view and the container, both final and set once. item is null until
 * setItem is called.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {

	public final JoshThumbnail thumbnail;
	public final FrameLayout container;
	public ImageHolder item;

	public ThumbnailBinding(Object bindingComponent, View root, int localFieldCount, JoshThumbnail thumbnail, FrameLayout container) {

	super(bindingComponent, root, localFieldCount);
	this.thumbnail = thumbnail;
	this.container = container;
	}
	public abstract void setItem(ImageHolder item);
}
