/*
 * Shows the categories a CategoriesPresenter fetches and starts ChannelsActivity for the chosen
 * list. A tapped row opens that category by its slug, the Latest and Popular buttons open their
 * lists with no argument, and Search passes the typed query. The categories list and the adapter
 * rows stay aligned by index, which is how a tap finds its slug.
 */
package com.norvilor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.norvilor.R;
import com.norvilor.model.Categories;
import com.norvilor.mvp.contract.CategoriesContract;
import com.norvilor.mvp.presenter.CategoriesPresenter;

import java.util.ArrayList;

public class MainActivity extends Activity implements CategoriesContract.View {

    private CategoriesPresenter presenter;
    /**
     * Starts empty and is replaced as a whole in onShowResponse, so list positions always index
     * into the last response.
     */
    private ArrayList<Categories> categories = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progress = findViewById(R.id.progress);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.categories);
        list.setAdapter(adapter);
        // The position of the tapped row picks the category whose slug goes in the extra.
        list.setOnItemClickListener((parent, view, position, id) ->
                open(ChannelsActivity.CATEGORY, categories.get(position).slug));
        EditText query = findViewById(R.id.query);
        findViewById(R.id.latest).setOnClickListener(v -> open(ChannelsActivity.LATEST, null));
        findViewById(R.id.popular).setOnClickListener(v -> open(ChannelsActivity.POPULAR, null));
        // The query text is read when Search is tapped, not when the screen is created.
        findViewById(R.id.search).setOnClickListener(v ->
                open(ChannelsActivity.SEARCH, query.getText().toString()));
        presenter = new CategoriesPresenter(this);
        presenter.onSubscribe();
    }

    /**
     * The argument may be null, as for Latest and Popular; ChannelsActivity reads it for search
     * and category lists only.
     */
    private void open(String list, String argument) {
        startActivity(new Intent(this, ChannelsActivity.class)
                .putExtra(ChannelsActivity.EXTRA_LIST, list)
                .putExtra(ChannelsActivity.EXTRA_ARGUMENT, argument));
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowResponse(ArrayList<Categories> list) {
        // Kept as the same list object the callback received, not a copy, and set before the rows
        // are redrawn.
        categories = list;
        adapter.clear();
        for (Categories category : list) {
            adapter.add(category.name);
        }
    }

    @Override
    public void onShowError(String message) {
        // Errors show as a long toast and leave the rows already listed.
        progress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        progress.setVisibility(View.GONE);
    }
}
