/*
 * Shows one channel list that grows page by page. onCreate wraps the chosen presenter in an
 * IntConsumer that takes a page number, so the More button and the first load share one path
 * whatever the list. Each page handed to onShowResponse is merged into the Data held in the field
 * data, and show redraws all rows from it. That Data is saved with the instance state, so a
 * recreated screen redraws its pages without loading again. onLoading, onShowError and onComplete
 * only switch the progress bar and the error text.
 */
package com.norvilor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvilor.R;
import com.norvilor.model.Data;
import com.norvilor.mvp.BasePresenter;
import com.norvilor.mvp.contract.CategoryListContract;
import com.norvilor.mvp.contract.LatestChannelContract;
import com.norvilor.mvp.contract.PopularChannelContract;
import com.norvilor.mvp.contract.SearchChannelsContract;
import com.norvilor.mvp.presenter.CategoryListPresenter;
import com.norvilor.mvp.presenter.LatestChannelPresenter;
import com.norvilor.mvp.presenter.PopularChannelPresenter;
import com.norvilor.mvp.presenter.SearchChannelPresenter;

import java.util.function.IntConsumer;

/**
 * One paged channel list: the extra EXTRA_LIST picks the presenter, EXTRA_ARGUMENT carries the
 * category slug or the search query.
 */
public class ChannelsActivity extends Activity implements CategoryListContract.View,
        LatestChannelContract.View, PopularChannelContract.View, SearchChannelsContract.View {

    /**
     * Only LATEST, POPULAR and SEARCH are matched by a case; CATEGORY, any other value and a
     * missing extra all reach the category list.
     */
    public static final String EXTRA_LIST = "list";
    public static final String EXTRA_ARGUMENT = "argument";
    public static final String CATEGORY = "category";
    public static final String LATEST = "latest";
    public static final String POPULAR = "popular";
    public static final String SEARCH = "search";
    /**
     * Bundle key under which the merged Data survives recreation.
     */
    private static final String STATE_DATA = "data";

    private BasePresenter presenter;
    /**
     * Takes a page number and calls the chosen presenter; for search and category it also passes
     * the argument extra captured in onCreate.
     */
    private IntConsumer loader;
    /**
     * Every page merged so far, with the page number and itemCount of the last one; null until the
     * first response or restore.
     */
    private Data data;
    private ArrayAdapter<String> adapter;
    private ProgressBar progress;
    private TextView error;
    private Button more;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channels);
        progress = findViewById(R.id.progress);
        error = findViewById(R.id.error);
        more = findViewById(R.id.more);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.channels)).setAdapter(adapter);
        // Asks for the page after the last one merged, so this relies on data being non-null when
        // the button is tapped.
        more.setOnClickListener(v -> loader.accept(data.page + 1));

        String argument = getIntent().getStringExtra(EXTRA_ARGUMENT);
        // String.valueOf turns a missing extra into the text "null", since a switch on a null
        // String would throw a NullPointerException.
        switch (String.valueOf(getIntent().getStringExtra(EXTRA_LIST))) {
            case LATEST:
                LatestChannelPresenter latest = new LatestChannelPresenter(this);
                loader = latest::loadLatestChannels;
                presenter = latest;
                break;
            case POPULAR:
                PopularChannelPresenter popular = new PopularChannelPresenter(this);
                loader = popular::loadPopularChannels;
                presenter = popular;
                break;
            case SEARCH:
                SearchChannelPresenter search = new SearchChannelPresenter(this);
                loader = page -> search.searchChannels(argument, page);
                presenter = search;
                break;
            default:
                CategoryListPresenter category = new CategoryListPresenter(this);
                loader = page -> category.loadCategoryList(argument, page);
                presenter = category;
        }
        // Called before the first loader call below.
        presenter.onSubscribe();

        // A restored Data is drawn at once and no request is made; only a fresh screen loads page
        // 1.
        data = savedInstanceState == null ? null : savedInstanceState.getParcelable(STATE_DATA);
        if (data == null) {
            loader.accept(1);
        } else {
            show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_DATA, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Rebuilds every row from data rather than appending, because data already holds all pages.
     */
    private void show() {
        adapter.clear();
        for (Data.Channel channel : data.channels) {
            adapter.add(getString(R.string.channel_row, channel.title, channel.username, channel.members));
        }
        // More stays visible while fewer channels are shown than itemCount: for example, 3 rows of
        // 4 shows it, and after page 2 brings the fourth it is hidden.
        more.setVisibility(data.channels.size() < data.itemCount ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowResponse(Data page) {
        // A later page keeps the channels already shown before its own.
        if (data != null) {
            // The new Data object replaces the old one, so its page and itemCount become the
            // current ones; page 1 with 3 channels plus page 2 with 1 gives 4 rows and page 2.
            page.channels.addAll(0, data.channels);
        }
        data = page;
        show();
    }

    @Override
    public void onShowError(String message) {
        // The rows already shown stay; the progress bar is hidden here too, so it does not stay up
        // when an error is the last callback.
        error.setText(message);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        progress.setVisibility(View.GONE);
    }
}
