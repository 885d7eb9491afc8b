/*
 * Binds a topic card to a LiveEventDetailHolder. mapBindings fills six slots: 0 for the CardView
 * root and 1 to 5 for the ids registered in sViewsWithIds. The first executeBindings() after
 * invalidateAll() attaches one ItemClickListener to the whole card. That listener calls back
 * onItemClick, which calls onCardClicked() on whatever view model is stored at the time of the
 * click. setViewModel must therefore come before clicks, or they do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.cards.events.LiveEventDetailHolder;
import app.ui.listeners.ItemClickListener;
import com.altenix.official.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TopicCardBinding extends TopicCardBaseBinding implements ItemClickListener.OnItemClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivThumbnail, 1);
        sViewsWithIds.put(R.id.ivSpeakerImage, 2);
        sViewsWithIds.put(R.id.tvSpeakerName, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        // The description is placed in slot 5, although TopicCardBaseBinding takes it as the third
        // view argument.
        sViewsWithIds.put(R.id.tvDescription, 5);
    }

    public final CardView mCardView;

    public final View.OnClickListener mCallback1;

    public long mDirtyFlags = -1;

    public TopicCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the highest id index (5) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TopicCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order: avatar (slot 2), thumbnail (1), description (5),
        // speaker name (3), title (4). If the slot numbers are changed, these indexes must change
        // with them.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.mCardView = (CardView) bindings[0];
        // Only the root's binding tag is cleared; the other views were found by id, not by tag.
        this.mCardView.setTag(null);
        setRootTag(root);
        // The source id 1 is passed to onItemClick, but that method does not look at it.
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
            // Bit 0x2 is the bit that executeBindings checks to attach the card listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(LiveEventDetailHolder viewModel) {
        // The field is written before the flag is set, so a rebind triggered by this call already
        // sees the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of property id 1, the same id as the 0x1 dirty bit set just above.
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
        // Bit 0x2 comes from invalidateAll(), and setViewModel sets only 0x1. The listener is therefore
        // attached once and picks up a new view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is set on the whole card, whereas SpeakerCardBinding sets it only on
            // its watch-live button.
            this.mCardView.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reading the field once into a local means the null check and the call use the same
        // object, even if setViewModel runs at the same time.
        LiveEventDetailHolder viewModel = this.mViewModel;
        if (viewModel != null) {


            viewModel.onCardClicked();
        }
    }
}
