package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventHolder;
import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a speaker card. A click on the watch-live button calls the bound LiveEventHolder.
 */
public class SpeakerCardBinding extends SpeakerCardBaseBinding implements ItemClickListener.OnItemClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot the constructor casts. Slot 1, the watch-live button, is not listed
        // and has its tag cleared instead.
        sViewsWithIds.put(R.id.ivThumbnail, 2);
        sViewsWithIds.put(R.id.ivSpeakerImage, 3);
        sViewsWithIds.put(R.id.tvSpeakerName, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    public final CardView mCardView;

    public final View.OnClickListener mCallback1;

    public long mDirtyFlags = -1;

    public SpeakerCardBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SpeakerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                );
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mWatchLiveButton.setTag(null);
        setRootTag(root);
        // Id 1 is the only click source, so the click handler ignores sourceId.
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    // true while bindings are still dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks all bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LiveEventHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // applies the pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // The listener is attached only on bit 0x2 from invalidateAll(). The 0x1 bit from setViewModel needs
        // no rebind because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mWatchLiveButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Clicks while no view model is bound are ignored.
        LiveEventHolder viewModel = this.mViewModel;
        if (viewModel != null) {


            viewModel.onCardClicked();
        }
    }
}
