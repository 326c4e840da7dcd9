/*
 * Loads one page of a category's channels by slug and hands the result to the view. Nothing loads
 * until loadCategoryList is called, and onDestroy clears every pending request.
 */
package com.norvilor.mvp.presenter;

import android.support.annotation.NonNull;

import com.norvilor.model.Data;
import com.norvilor.mvp.Presenter;
import com.norvilor.mvp.contract.CategoryListContract;

public class CategoryListPresenter extends Presenter implements CategoryListContract.Presenter {

    @NonNull
    private CategoryListContract.View view;

    public CategoryListPresenter(@NonNull CategoryListContract.View view) {
        this.view = view;
    }

    /**
     * Empty, so creating or subscribing the presenter fetches nothing by itself.
     */
    @Override
    public void onSubscribe() {

    }

    @Override
    public void onDestroy() {
        disposable.clear();
    }

    @Override
    public void loadCategoryList(String slug,int page) {
        // Example: loadCategoryList("music", 2) requests category/music?page=2. Each call adds its
        // own subscription, so overlapping calls can deliver pages out of order.
        disposable.add(
                norviLorClient.categoryChannelList(slug,page)
                        .subscribeOn(provider.ioScheduler())
                        .observeOn(provider.uiScheduler())
                        .doOnSubscribe(disposable -> view.onLoading())
                        .subscribe(
                                (Data data) -> view.onShowResponse(data),
                                (Throwable error) -> view.onShowError(error.getLocalizedMessage()),
                                () -> view.onComplete()
                        )
        );

    }
}
