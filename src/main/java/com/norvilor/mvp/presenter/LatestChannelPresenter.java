/*
 * Loads a page of latest channels and relays it to the view through the same pipeline as the other
 * presenters. The request is subscribed on the provider's ioScheduler, results are observed on its
 * uiScheduler, and the subscription is kept in the inherited CompositeDisposable.
 */
package com.norvilor.mvp.presenter;

import android.support.annotation.NonNull;

import com.norvilor.model.Data;
import com.norvilor.mvp.Presenter;
import com.norvilor.mvp.contract.LatestChannelContract;

public class LatestChannelPresenter extends Presenter implements LatestChannelContract.Presenter {

    @NonNull
    private LatestChannelContract.View view;

    public LatestChannelPresenter(@NonNull LatestChannelContract.View view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // clear disposes pending requests but leaves the composite usable, so a later
        // loadLatestChannels still runs.
        disposable.clear();
    }

    @Override
    public void loadLatestChannels(int page) {
        disposable.add(
                norviLorClient.latestChannelList(page)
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

    /**
     * Does nothing; loading starts only through loadLatestChannels(page).
     */
    @Override
    public void onSubscribe() {

    }
}
