/*
 * Fetches the category list through the inherited client and relays the outcome to the view.
 * onSubscribe starts the load, and onDestroy clears the subscriptions.
 */
package com.norvilor.mvp.presenter;

import android.support.annotation.NonNull;

import com.norvilor.model.Categories;
import com.norvilor.mvp.Presenter;
import com.norvilor.mvp.contract.CategoriesContract;

import java.util.ArrayList;

public class CategoriesPresenter extends Presenter implements CategoriesContract.Presenter {

    @NonNull
    private CategoriesContract.View view;

    public CategoriesPresenter(CategoriesContract.View view) {
        this.view = view;
    }

    @Override
    public void loadCategories() {
        // The view gets onLoading at subscription, then onShowResponse with the list, then exactly
        // one of onShowError or onComplete, since an Observable ends with an error or a completion
        // but not both.
        disposable.add(
                norviLorClient.catagories()
                        .subscribeOn(provider.ioScheduler())
                        .observeOn(provider.uiScheduler())
                        .doOnSubscribe(disposable -> view.onLoading())
                        .subscribe(
                                (ArrayList<Categories> list) -> view.onShowResponse(list),
                                error -> view.onShowError(error.getLocalizedMessage()),
                                () -> view.onComplete()

                        )
        );
    }

    @Override
    public void onSubscribe() {
        loadCategories();
    }

    @Override
    public void onDestroy() {
        disposable.clear();
    }
}
