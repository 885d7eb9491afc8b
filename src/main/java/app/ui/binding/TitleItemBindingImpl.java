package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listing.holders.HeaderHolder;
import app.ui.listeners.ItemClickListener;

import com.altenix.official.R;

public class TitleItemBindingImpl extends TitleItemBinding implements ItemClickListener.OnItemClickListener {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// 0x1: item changed, 0x2: full rebind pending
	public long mDirtyFlags = -1L;

	static {
	// R.id.tvTitle fills slot 2, which the constructor passes as titleView. Slots 0 (container)
	// and 1 (ctaView) are not listed; their tags are cleared instead.
	sViewsWithIds.put(R.id.tvTitle, 2);
	}

	// views
	public final android.widget.LinearLayout container;
	// listeners
	public final android.view.View.OnClickListener clickListener;

	public TitleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
	// 3 is the highest slot (2) plus one.
	this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	public TitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

	super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
	this.container = (android.widget.LinearLayout) bindings[0];
	this.container.setTag(null);
	this.ctaView.setTag(null);
	setRootTag(root);
	// listeners
	clickListener = new ItemClickListener(this, 1);
	// Must follow listener creation, because the 0x2 pass attaches clickListener.
	invalidateAll();
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
	mDirtyFlags = 0x2L;
	}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
	synchronized(this) {
	if (mDirtyFlags != 0) {
		return true;
	}
	}
		return false;
	}

	@Override
	public void setItem(HeaderHolder item) {
		this.item = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) {
			// Only ctaView receives the listener. Container and title get none.
			this.ctaView.setOnClickListener(clickListener);
		}
	}
	@Override
	public final void onItemClick(int sourceId, View view) {
		// Only one listener exists, so sourceId is ignored. Nothing happens while item is null.
		if (item != null) {
			item.openAction();
		}
	}
}
