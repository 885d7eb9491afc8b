/*
 * Inflates card_post through DataBindingUtil inside a real activity, binds a PostCard parsed from
 * JSON with PostHolder, and checks the duration text. It shows that the data binding mapper
 * returns VideoCardBinding for that layout and that PostHolder fills its views.
 */
package app.databinding;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.TestBackend;
import app.listing.holders.PostHolder;
import app.ui.binding.VideoCardBinding;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.PostCard;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    @BeforeClass
    public static void backend() {
        TestBackend.get();
    }

    @Test
    public void cardBindsViews() {
        // A real activity gives inflation a themed context and a window for the parent.
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Inflating against the FrameLayout without attaching gives the root that parent's layout
        // params; addView then attaches it.
        VideoCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.card_post, parent, false);
        parent.addView(binding.getRoot());
        PostHolder holder = new PostHolder(binding);
        // Only the fields the holder reads are set, including the nested
        // mentor.profile.first_name.
        holder.bind(new Gson().fromJson("{\"id\":7,\"duration\":65000,\"published\":1700000000,"
                + "\"mentor\":{\"profile\":{\"first_name\":\"Asha\"}}}", PostCard.class));
        // Data binding applies changes on a posted frame, so the looper must run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // 65000 ms is 65 seconds, that is 1 minute 5 seconds, shown as zero-padded "01:05".
        assertEquals("01:05", binding.tvVideoLength.getText().toString());
    }
}
