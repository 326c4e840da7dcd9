/*
 * Callbacks a presenter drives through one request: loading, result, error, completion.
 */
package com.norvilor.mvp;

public interface BaseView<T> {
    void onLoading();

    void onShowResponse(T t);

    void onShowError(String message);

    void onComplete();
}
