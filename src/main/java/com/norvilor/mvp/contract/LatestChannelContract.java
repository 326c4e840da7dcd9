package com.norvilor.mvp.contract;

import com.norvilor.model.Data;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.BaseView;

/**
 * Latest channels screen; loadLatestChannels takes the page number to fetch.
 */
public interface LatestChannelContract {

    interface View extends BaseView<Data> {
    }

    interface Presenter extends BasePresenter {
        void loadLatestChannels(int page);
    }
}
