/*
 * Loads a page of popular channels and passes it to the view. loadPopularChannels is the only
 * entry point, and onDestroy cancels whatever is still in flight.
 */
package com.norvilor.mvp.presenter;

import android.support.annotation.NonNull;

import com.norvilor.model.Data;
import com.norvilor.mvp.Presenter;
import com.norvilor.mvp.contract.PopularChannelContract;

public class PopularChannelPresenter extends Presenter implements PopularChannelContract.Presenter {

    @NonNull
    private PopularChannelContract.View view;

    public PopularChannelPresenter(@NonNull PopularChannelContract.View view) {
        this.view = view;
    }

    /**
     * Does nothing; loading starts only through loadPopularChannels(page).
     */
    @Override
    public void onSubscribe() {

    }

    @Override
    public void onDestroy() {
        disposable.clear();
    }

    @Override
    public void loadPopularChannels(int page) {
        // doOnSubscribe runs onLoading on the thread that calls loadPopularChannels, before the
        // request reaches the ioScheduler; the response, error and completion arrive through the
        // uiScheduler.
        disposable.add(
                norviLorClient.popularChannelList(page)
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
