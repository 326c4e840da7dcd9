/*
 * Pairs a view that receives one Data page with a presenter that loads a category's channels by
 * slug and page.
 */
package com.norvilor.mvp.contract;

import com.norvilor.model.Data;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.BaseView;

public interface CategoryListContract {

    interface View extends BaseView<Data> {
    }

    interface Presenter extends BasePresenter {
        void loadCategoryList(String slug, int page);
    }
}
