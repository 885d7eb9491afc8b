/*
 * Binds the item card layout. The constructor maps ten views into slots, hands them to
 * ItemCardBinding, and creates three click listeners, each tagged with a source id. On a full
 * rebind, executeBindings attaches those listeners. onItemClick then routes each id to whichever
 * SpeakerEventHolder is in item when the click happens. mDirtyFlags, read and written under this
 * object's lock, links setItem and invalidateAll to the next executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.SpeakerEventHolder;
import app.ui.listeners.ItemClickListener;

import com.altenix.official.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemCardBindingImpl extends ItemCardBinding implements ItemClickListener.OnItemClickListener {

	/**
	 * There are no included layouts, so mapBindings gets null for them.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 0-3 (card, subscribe button, subscribe icon, action label) are not listed here; the
	 * constructor clears their tags. Ids map only to slots 4-9.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// 0x1: item changed, 0x2: full rebind pending
	public long mDirtyFlags = -1L;

	static {
	sViewsWithIds.put(R.id.ivThumbnail, 4);
	sViewsWithIds.put(R.id.ivSpeakerImage, 5);
	sViewsWithIds.put(R.id.tvSpeakerName, 6);
	sViewsWithIds.put(R.id.tvTitle, 7);
	sViewsWithIds.put(R.id.tvDescription, 8);
	sViewsWithIds.put(R.id.tvTiming, 9);
	}

	// views
	public final CardView cardView;
	// listeners
	public final android.view.View.OnClickListener subscribeIconClickListener;
	public final android.view.View.OnClickListener labelClickListener;
	public final android.view.View.OnClickListener subscribeClickListener;

	public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
	// Ten slots, 0-9, sized to hold the highest id slot, 9 (tvTiming).
	this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}
	public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

	// Argument order maps slots to fields. For example, bindings[2] becomes subscribeIcon and
	// bindings[1] becomes subscribeButton. A wrong index would cast the wrong view or fail with
	// ClassCastException.
	super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (CircleImageView) bindings[5], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7]);
	this.subscribeIcon.setTag(null);
	this.cardView = (CardView) bindings[0];
	this.cardView.setTag(null);
	this.actionLabel.setTag(null);
	this.subscribeButton.setTag(null);
	// Records this binding on the root view once the per-view tags have been cleared.
	setRootTag(root);
	// listeners
	subscribeIconClickListener = new ItemClickListener(this, 2);
	labelClickListener = new ItemClickListener(this, 3);
	// Ids must match the cases in onItemClick. 1 is the subscribe button and 2 the subscribe
	// icon, both calling onSubscribeToggled. 3 is the action label, calling onStartSpeaking.
	subscribeClickListener = new ItemClickListener(this, 1);
	// Sets flag 0x2, so the first executeBindings attaches all three listeners.
	invalidateAll();
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
	// Overwrites every flag with 0x2, so a pending 0x1 is dropped; executeBindings acts only on
	// 0x2.
	mDirtyFlags = 0x2L;
	}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
	synchronized(this) {
	// Returns true from construction until executeBindings clears the flags, and again after any
	// setItem or invalidateAll.
	if (mDirtyFlags != 0) {
		return true;
	}
	}
		return false;
	}

	@Override
	public void setItem(SpeakerEventHolder item) {
		this.item = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		// Sets 0x1 and requests a rebind, but executeBindings reads nothing from item. The new
		// holder simply takes effect on the next click.
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Flags are copied and cleared under the lock, so a setItem that arrives during
			// binding sets a bit for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Listeners are set only on the full-rebind pass. They are final fields built once, so
		// repeating the pass reattaches the same objects.
		if ((dirtyFlags & 0x2L) != 0) {
			this.subscribeIcon.setOnClickListener(subscribeIconClickListener);
			this.actionLabel.setOnClickListener(labelClickListener);
			this.subscribeButton.setOnClickListener(subscribeClickListener);
		}
	}
	@Override
	public final void onItemClick(int sourceId, View view) {
		switch(sourceId) {
			case 1:
				// A click before setItem, or after setItem(null), does nothing. Cases 1 and 2 both
				// toggle the subscription.
				if (item != null) {
					item.onSubscribeToggled();
				}
				break;
			case 2:
				if (item != null) {
					item.onSubscribeToggled();
				}
				break;
			case 3:
				if (item != null) {
					item.onStartSpeaking();
				}
				break;
		}
	}
}
