/*
 * Binds the live timer layout, which has no variables and no click listeners. The constructor maps
 * thirteen views into slots and passes them to LiveTimerBaseBinding. executeBindings only clears
 * the dirty flags, so hasPendingBindings reports true from construction until the first binding
 * pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altenix.official.R;

public class LiveTimerBinding extends LiveTimerBaseBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the screen root,
	 * so ids use slots 1-12.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// 0x2: full rebind pending
	public long mDirtyFlags = -1L;

	static {
	sViewsWithIds.put(R.id.llLiveTimerContainer, 1);
	sViewsWithIds.put(R.id.tvLive, 2);
	sViewsWithIds.put(R.id.tvTimer, 3);
	sViewsWithIds.put(R.id.tvFinish, 4);
	sViewsWithIds.put(R.id.clOnboarding, 5);
	sViewsWithIds.put(R.id.tvTitle, 6);
	sViewsWithIds.put(R.id.divider, 7);
	sViewsWithIds.put(R.id.tvTiming, 8);
	sViewsWithIds.put(R.id.tvSwitchCamera, 9);
	sViewsWithIds.put(R.id.tvGoLive, 10);
	sViewsWithIds.put(R.id.ivCancel, 11);
	sViewsWithIds.put(R.id.clProgress, 12);
	}

	public LiveTimerBinding(DataBindingComponent bindingComponent, View root) {
	// Thirteen slots, 0-12. Slot 0 is the root, and slots 1-12 come from the ids in sViewsWithIds.
	this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	public LiveTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

	// Argument order must match LiveTimerBaseBinding's constructor. For example, slot 7 (divider)
	// is passed as a plain View and slot 11 (ivCancel) as an ImageView. A wrong index would fail a
	// cast or bind the wrong view.
	super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[12], (android.view.View) bindings[7], (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6]);
	// Only the root layout's tag is cleared; the id-mapped views keep theirs.
	this.rootLayout.setTag(null);
	setRootTag(root);
	// Sets flag 0x2, so a binding pass is reported pending until executeBindings runs.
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
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// There is nothing to bind. Clearing the flags is the only effect, and it makes
			// hasPendingBindings return false afterwards.
			mDirtyFlags = 0;
		}
	}
}
