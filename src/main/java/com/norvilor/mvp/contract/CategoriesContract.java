/*
 * Pairs the categories view, which receives a list of Categories, with a presenter that loads them
 * without arguments.
 */
package com.norvilor.mvp.contract;

import com.norvilor.model.Categories;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.BaseView;

import java.util.ArrayList;

public interface CategoriesContract {

    interface View extends BaseView<ArrayList<Categories>> {
    }

    interface Presenter extends BasePresenter {
        void loadCategories();
    }
}
