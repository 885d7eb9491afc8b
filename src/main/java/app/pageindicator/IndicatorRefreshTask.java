package app.pageindicator;

import com.rd.PageIndicatorView;

public class IndicatorRefreshTask implements Runnable {

    public final PageIndicatorView view;

    public IndicatorRefreshTask(PageIndicatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The config is marked idle before PageIndicatorView.hideWithAnimation runs, so that call sees the idle
        // flag.
        PageIndicatorView.getController(view).getConfig().setIdle(true);
        PageIndicatorView.hideWithAnimation(view);
    }
}
