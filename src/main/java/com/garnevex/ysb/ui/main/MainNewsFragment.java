/*
 * Shows a list of news items on the home screen's second page and opens a detail screen when an
 * item is tapped. onFragmentReady builds the adapter over newsList, attaches it, registers the tap
 * handler and calls refreshNews. The adapter and the fragment share that one list, so the screen
 * updates by clearing or appending to it and then notifying the adapter. MainFragment also calls
 * refreshNews on pull-to-refresh.
 */
package com.garnevex.ysb.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnevex.ysb.R;
import com.garnevex.ysb.adapter.NewsAdapter;
import com.garnevex.ysb.model.main.NewsInfoModel;
import com.garnevex.ysb.ui.base.BaseFragment;
import com.garnevex.ysb.views.PerfectArcView;

import app.callback.ApiCallback;

import app.api.BackendApi;

import java.util.ArrayList;
import java.util.List;

public class MainNewsFragment extends BaseFragment {

    @BindView(R.id.banner)
    public PerfectArcView mBanner;
    @BindView(R.id.newsRecyclerView)
    public RecyclerView newsRecyclerView;

    public NewsAdapter adapter;
    public List<NewsInfoModel> newsList;

    public MainNewsFragment() {
        this.newsList = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        return inflater.inflate(R.layout.fragment_main_news, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFragmentReady() {
        adapter = new NewsAdapter(getContext(), R.layout.adapter_news, newsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(linearLayoutManager);
        newsRecyclerView.setAdapter(adapter);
        // Turns off the list's own nested scrolling so that it moves with its enclosing container.
        newsRecyclerView.setNestedScrollingEnabled(false);
        initListeners();
        refreshNews();
    }

    public final void loadNews(){
        // Requests the first page of up to 20 items. Results are appended, so the clear in
        // refreshNews is what keeps earlier items from repeating.
        BackendApi.getNewsList(getContext(), 1, 20, new ApiCallback<List<NewsInfoModel>>() {
            @Override
            public void onSuccess(List<NewsInfoModel> result) {
                newsList.addAll(result);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String err) {

            }
        });
    }

    public void refreshNews(){
        this.newsList.clear();
        loadNews();
    }

    /**
     * Must run after onFragmentReady creates the adapter. The tapped model is passed as a
     * Parcelable extra under "newsInfoModel".
     */
    public void initListeners() {
        adapter.setListener((adapter, view, model) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("newsInfoModel", model);
            startActivity(new Intent(activity, NewsInfoActivity.class).putExtras(bundle));
        });
    }

}
