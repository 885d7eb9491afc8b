/*
 * Shows the comment screen's send icon while the input holds any text, and hides it with GONE,
 * which also frees its layout space, once the text is emptied.
 */
package app.watch;

import android.text.Editable;
import android.view.View;

import app.common.player.TextWatcherAdapter;

import com.altenix.official.ui.activities.watch.MakeCommentActivity;

public class CommentTextWatcher extends TextWatcherAdapter {

    public final MakeCommentActivity activity;

    public CommentTextWatcher(MakeCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        MakeCommentActivity.getBinding(activity).ivSend.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
