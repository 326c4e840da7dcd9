package com.norvilor.mvp.contract;

import com.norvilor.model.Data;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.BaseView;

/**
 * Search screen: the query text is sent along with a page number.
 */
public interface SearchChannelsContract {

    interface View extends BaseView<Data> {

    }

    interface Presenter extends BasePresenter {
        void searchChannels(String query, int page);
    }
}
