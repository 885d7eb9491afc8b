/*
 * Lets the user write a comment on a post and sends it as a PUT request. The post id and optional
 * extra parameters come from the launching intent, and the keyboard's send action calls
 * submitComment, whose response goes to a PostCommentCallback built with the comment text. Back
 * with text present asks before discarding, and finish drops the exit animation.
 */
package com.altenix.official.ui.activities.watch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import app.common.DeviceIdProvider;
import app.support.ImageLoader;
import app.base.BaseActivity;
import app.ui.binding.MakeCommentActivityBinding;
import app.net.request.JsonPutRequest;
import app.watch.PostCommentCallback;
import app.watch.CommentTextWatcher;
import api.endpoints.Endpoints;
import api.request.BaseRequest;

import com.altenix.official.R;
import com.altenix.official.extras.models.User;

import java.util.HashMap;

public class MakeCommentActivity extends BaseActivity {

    public MakeCommentActivityBinding binding;
    public String postId;
    /**
     * Extra key-value pairs added to every comment request; empty unless the intent carries
     * extra_variables.
     */
    public HashMap<String, String> extraVariables = new HashMap<>();

    public static MakeCommentActivityBinding getBinding(MakeCommentActivity activity) {
        return activity.binding;
    }

    public static String getPostId(MakeCommentActivity activity) {
        return activity.postId;
    }

    /**
     * The static accessors let code holding the activity read its binding and post id and toggle
     * the loading state.
     */
    public static void setLoading(MakeCommentActivity activity, boolean isLoading) {
        activity.setLoading(isLoading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_comment);
        binding.setActivity(this);

        postId = getStringParam("postId");

        if(hasIntentExtra("extra_variables")) {
            // Replaces the empty default map with the one passed in.
            extraVariables = (HashMap<String,String>) getIntent().getSerializableExtra("extra_variables");
        }

        binding.etComment.requestFocus();

        ImageLoader.loadImage(this, User.getInstance().getProfile().getPhoto(), binding.ivProfileImage);

        // Only the IME send action submits; any other action returns false so the keyboard handles
        // it.
        binding.etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitComment();
                return true;
            }
            return false;
        });

        binding.etComment.addTextChangedListener(new CommentTextWatcher(this));
    }

    /**
     * The spinner takes the avatar's place during a send, and submitComment reads the spinner's
     * visibility as its in-progress flag.
     */
    public final void setLoading(boolean isLoading) {
        binding.pbLoading.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
        binding.ivProfileImage.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, matching the way WatchActivity opens this
        // screen.
        overridePendingTransition(0,0);
    }

    public void submitComment() {

        String comment = binding.etComment.getText().toString();

        // Empty text does nothing; no loading state is shown. A comment still being sent is not sent again.
        if(comment.isEmpty() || binding.pbLoading.getVisibility() == View.VISIBLE) {
            return;
        }

        setLoading(true);

        String src = getStringParam("src");
        // A missing src becomes empty, so the watch comment endpoint is used.
        if(src == null) src = "";

        // Comments on live events go to a separate endpoint
        String url = src.equals("live") ? Endpoints.commentEventUrl() : Endpoints.watchCommentUrl();

        BaseRequest<JsonPutRequest> request = new JsonPutRequest(this, url);
        request.addParam("video_id", postId);
        // The same post id is sent under both names, whichever endpoint is chosen.
        request.addParam("event_id", postId);
        request.addParam("comment", comment);
        // The extra variables are added after the fixed fields.
        for(String key : extraVariables.keySet()) {
            request.addParam(key, extraVariables.get(key));
        }
        request.setListener(new PostCommentCallback(this, comment));
        request.hit();
    }

    @Override
    public void onBackPressed() {
        // With no text, back closes at once with RESULT_CANCELED; otherwise a dialog asks first.
        if(binding.etComment.getText().toString().length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        new AlertDialog.Builder(this)
                .setMessage("Discard Comment?")
                .setPositiveButton("Keep Writing", (dialog, which) -> {
                    // Keep Writing only brings the keyboard back; the text stays in the field.
                    DeviceIdProvider.showKeyboard(binding.etComment);
                })
                .setNegativeButton("Discard", (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .create()
                .show();

    }
}
