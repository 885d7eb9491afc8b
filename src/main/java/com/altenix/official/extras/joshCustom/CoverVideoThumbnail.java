/*
 * Frame that inflates a thumbnail image with a play button over it and measures itself to a 16:9
 * box from whatever width it is given. aspectRatio is public, so changing it affects the height at
 * the next measure pass.
 */
package com.altenix.official.extras.joshCustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.altenix.official.R;

public class CoverVideoThumbnail extends FrameLayout {

    public ImageView thumbnailView;
    public ImageView playButton;

    /**
     * Width divided by height; the measured height is width / aspectRatio.
     */
    public double aspectRatio = (double) 16 / 9;

    public CoverVideoThumbnail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CoverVideoThumbnail(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_cover_play_overlay, this, true);
        thumbnailView = findViewById(R.id.ivThumbnail);
        playButton = findViewById(R.id.ivPlayButton);
        // Makes the frame itself receive clicks.
        setClickable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass runs first so the measured width is known; only the height is
        // replaced afterwards. Example: width 1080 gives 1080 / 1.777... = 607.5, truncated to
        // 607.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get measured width
        int width = getMeasuredWidth();
        // Compute height based from known width and aspect ratio
        int height = (int) (width / aspectRatio);

        for (int i = 0; i < getChildCount(); i++) {
            // Retrieve layout parameters
            FrameLayout.LayoutParams pms = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            // Change height only
            pms.height = height;
            // Update child's layout params
            getChildAt(0).setLayoutParams(pms);
        }

        // Update current view dimension
        setMeasuredDimension(width, height);
    }


}
