package app.pageindicator;

import android.database.DataSetObserver;

import com.rd.PageIndicatorView;

/**
 * Calls PageIndicatorView.updateState with the view whenever the observed data set changes.
 */
public class IndicatorDataObserver extends DataSetObserver {

    public final PageIndicatorView view;

    public IndicatorDataObserver(PageIndicatorView view) {
        super();
        this.view = view;
    }

    @Override
    public void onChanged() {
        PageIndicatorView.updateState(view);
    }
}
