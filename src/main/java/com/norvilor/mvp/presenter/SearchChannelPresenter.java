/*
 * Runs a paged channel search for a query and reports the result to the view. Each call starts an
 * independent request tracked in the inherited CompositeDisposable, and onDestroy disposes them
 * all.
 */
package com.norvilor.mvp.presenter;

import android.support.annotation.NonNull;

import com.norvilor.model.Data;
import com.norvilor.mvp.Presenter;
import com.norvilor.mvp.contract.SearchChannelsContract;

public class SearchChannelPresenter extends Presenter implements SearchChannelsContract.Presenter {

    @NonNull
    private SearchChannelsContract.View view;

    /**
     * Presenter constructor
     *
     * @param view is the @View that will be display
     */
    public SearchChannelPresenter(@NonNull SearchChannelsContract.View view) {
        this.view = view;
    }

    /**
     * Does nothing; searching starts only through searchChannels.
     */
    @Override
    public void onSubscribe() {

    }

    @Override
    public void onDestroy() {
        disposable.clear();
    }

    @Override
    public void searchChannels(String query, int page) {

        // Example: searchChannels("news", 1) requests search?q=news&page=1. Unlike the other
        // presenters, this passes getMessage rather than getLocalizedMessage; either may be null,
        // so onShowError must accept a null message.
        disposable.add(
                norviLorClient.searchChannelList(query, page)
                        .subscribeOn(provider.ioScheduler())
                        .observeOn(provider.uiScheduler())
                        .doOnSubscribe(disposable -> view.onLoading())
                        .subscribe(
                                (Data data) -> view.onShowResponse(data),
                                (Throwable error) -> view.onShowError(error.getMessage()),
                                () -> view.onComplete()
                        )
        );

    }
}
