package com.norvilor.mvp.contract;

import com.norvilor.model.Data;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.BaseView;

/**
 * Popular channels screen; loadPopularChannels takes the page number to fetch.
 */
public interface PopularChannelContract {

    interface View extends BaseView<Data> {
    }

    interface Presenter extends BasePresenter {
        void loadPopularChannels(int page);
    }
}
