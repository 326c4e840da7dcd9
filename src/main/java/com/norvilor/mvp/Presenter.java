/*
 * Base for presenters. Each instance builds its own REST client, scheduler provider and
 * CompositeDisposable; subclasses add their request subscriptions to the composite and clear it on
 * destroy.
 */
package com.norvilor.mvp;

import com.norvilor.rest.NorviLorClient;
import com.norvilor.rest.NorviLorClientIntetface;
import com.norvilor.util.AppSchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class Presenter {

    protected CompositeDisposable disposable = new CompositeDisposable();
    protected NorviLorClientIntetface norviLorClient = new NorviLorClient().create();
    protected AppSchedulerProvider provider = new AppSchedulerProvider();

    protected Presenter() {
    }
}
