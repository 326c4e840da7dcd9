/*
 * Lifecycle hooks each presenter implements to start work and release subscriptions.
 */
package com.norvilor.mvp;

public interface BasePresenter {
    void onSubscribe();

    void onDestroy();
}
