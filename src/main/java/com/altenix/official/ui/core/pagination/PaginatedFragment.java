/*
 * Shows a swipe-to-refresh list of cards that is filled one page at a time from a URL. newInstance
 * stores a PageState as JSON in the arguments, and onCreateView restores it and wires up the
 * RecyclerView, adapter and refresh listener. When there is a next page or extra params are set,
 * onCreateView also schedules the first RESET load. loadPage builds a GetRequest from the cursor
 * or meta URL plus all params, adds a loading placeholder for NEXT or PREVIOUS, and passes the
 * response to a PageLoadCallback. The items, adapter, pageCursor and dataRequest fields are shared
 * state, also exposed through the static accessors at the end.
 */
package com.altenix.official.ui.core.pagination;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.support.EventTracker;
import app.common.player.DebugLog;
import app.ui.binding.BasePaginatedBinding;
import app.model.auth.PagedResponse;
import app.net.request.GetRequest;
import app.base.BaseFragment;
import app.pagination.FragmentPaginationListener;
import app.pagination.PageLoadCallback;
import app.pagination.PageState;
import app.pagination.ScrollEventListener;
import app.listings.adapter.Card;
import app.listings.adapter.CardAdapter;

import com.altenix.official.R;
import com.altenix.official.ui.listings.cards.LoadingCard;
import com.altenix.official.ui.listings.core.layoutManagers.JoshLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class PaginatedFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in onCreateView, so every method that touches binding.list or binding.swipeRefresh
     * must run after the view is created.
     */
    public BasePaginatedBinding binding;
    public PageState meta;
    /**
     * Last page response and the source of the next and previous URLs. loadPage in NEXT or
     * PREVIOUS mode dereferences it, so it must be set through setPageCursor first; refresh clears
     * it.
     */
    public PagedResponse pageCursor;
    /**
     * Most recent request; a RESET load cancels it before building a new one.
     */
    public GetRequest dataRequest;
    public LinearLayoutManager layoutManager;
    /**
     * The adapter is built on this same list, so any change to items appears on screen only after
     * one of the notify calls.
     */
    public ArrayList<Card> items = new ArrayList<>();
    public CardAdapter adapter = new CardAdapter(items);
    /**
     * Sent after the meta params on every request; when it is not empty, onCreateView starts
     * loading even if meta has no next page.
     */
    public HashMap<String, String> extraParams = new HashMap<>();
    /**
     * When true, the next onResume posts a full notifyDataSetChanged and resets the flag.
     */
    public boolean pendingNotify = false;
    public boolean viewCreated = false;

    /**
     * Remove all loading cards
     */
    public final void removeLoadingCards() {

        // Uses an explicit Iterator because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException; the adapter is not notified here, so the caller
        // has to do it.
        if (items.isEmpty()) return;

        Iterator<Card> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() instanceof LoadingCard) {
                iterator.remove();
            }
        }
    }

    /**
     * Creates an instance of the Paginated list with provided meta object.
     *
     * @param meta containing initial url and params.
     * @return instance of PaginatedFragment type
     */
    public static PaginatedFragment newInstance(PageState meta) {

        PaginatedFragment fragment = new PaginatedFragment();

        // add the meta data as a JSON string
        Bundle args = new Bundle();
        // The meta travels as a JSON string in the arguments Bundle, and onCreateView parses it
        // back with PageState.fromJson.
        args.putString("meta", meta.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    public void scrollToEnd() {

        // The size is read when the posted task runs, so items added before then are counted; the
        // empty check avoids scrolling to position -1.
        binding.list.post(() -> {
            if (items.size() == 0) {
                return;
            }
            binding.list.scrollToPosition(items.size() - 1);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_paginated, container, false);

        binding.setFragment(this);

        // extract meta data from json object
        meta = PageState.fromJson(getArguments().getString("meta"));

        layoutManager = new JoshLinearLayoutManager(getContext());

        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(adapter);
        // ScrollEventListener is attached at once, while FragmentPaginationListener is added only
        // inside the delayed task, after the first RESET load has been issued.
        binding.list.addOnScrollListener(new ScrollEventListener(this));
        binding.swipeRefresh.setOnRefreshListener(this);

        // If there is a next page or if there are extra params configured then
        // we should load the necessary data as soon as view is ready
        if (meta.hasNext() || !extraParams.isEmpty()) {

            // The no-argument Handler binds to the looper of the calling thread, which is the main
            // thread during onCreateView.
            Handler handler = new Handler();

            handler.postDelayed(() -> {

                // load the first ever call
                loadPage(Mode.RESET);

                // Start paginating only after first initial load
                binding.list.addOnScrollListener(new FragmentPaginationListener(this,
                        layoutManager));
            }, meta.getPage());
        }

        viewCreated = true;

        return binding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();

        if (pendingNotify) {

            // Trigger a notify
            binding.list.post(() -> adapter.notifyDataSetChanged());

            pendingNotify = false;

        }
    }

    @Override
    public void onRefresh() {

        // A swipe reloads in place without scrolling to the top.
        refresh(false);
    }

    /**
     * Add a loading spinner at last
     */
    public final void addLoadingCardAtEnd() {

        DebugLog.debug("devuser", "add first loading card: ");
        // The card joins the list at once, but the insert notification is posted; its index is
        // items.size() - 1, read when the post runs.
        items.add(new LoadingCard());
        binding.list.post(() -> {
            DebugLog.debug("devuser", "add first notify: ");
            adapter.notifyItemInserted(items.size() - 1);
        });
    }

    /**
     * Add a loading spinner at start
     */
    public final void addLoadingCardAtStart() {

        DebugLog.debug("devuser", "add last loading card");

        // Inserting at index 0 shifts every existing item down by one position.
        items.add(0, new LoadingCard());
        binding.list.post(() -> adapter.notifyItemInserted(0));
    }

    /**
     * Load a page of data for the given mode.
     */
    public final void loadPage(Mode mode) {

        // Cancel any other request in progress
        if (mode == Mode.RESET) {

            // The old request is cancelled before dataRequest is replaced further down.
            if (dataRequest != null)
                dataRequest.cancel();

            // Loading cards are removed on the list's message queue, followed by a full redraw.
            binding.list.post(() -> {
                removeLoadingCards();
                adapter.notifyDataSetChanged();
            });

            binding.swipeRefresh.setRefreshing(true);
        }

        // Add loader when necessary
        String url;
        // NEXT appends a loading card and requests pageCursor.getNext(), PREVIOUS prepends one and
        // requests pageCursor.getPrevious(), and RESET adds no placeholder and requests
        // meta.getUrl().
        if (mode == Mode.NEXT) {
            addLoadingCardAtEnd();
            url = pageCursor.getNext();
        } else if (mode == Mode.PREVIOUS) {
            addLoadingCardAtStart();
            url = pageCursor.getPrevious();
        } else {
            url = meta.getUrl();
        }

        dataRequest = new GetRequest(getContext(), url);

        // add the query params
        for (String key : meta.getParams().keySet()) {
            dataRequest.addParam(key, meta.getParams().get(key));
        }

        // Add any extra params
        for (String key : extraParams.keySet()) {
            dataRequest.addParam(key, extraParams.get(key));
        }

        // No need to track reset actions
        if (mode != Mode.RESET &&
                meta.getName() != null && !meta.getName().isEmpty()) {
            EventTracker tracker = EventTracker.create(meta.getName() + " scroll");
            tracker.addProperty("action", mode.name());
            tracker.send();
        }

        // Add extras
        HashMap<String, Object> extraData = new HashMap<>();
        // The mode name is attached to the request, so the response handler receives which kind of
        // load produced it.
        extraData.put("action", mode.name());
        dataRequest.setExtras(extraData);

        dataRequest.setListener(new PageLoadCallback(this));
        dataRequest.hit();
    }

    /**
     * Manually trigger a refresh on the page
     */
    public void refresh(boolean scrollToTop) {

        if (scrollToTop) {

            // scroll to top
            layoutManager.smoothScrollToPosition(binding.list, null, 0);
        }

        // Clearing the cursor is harmless because a RESET load reads only meta, never pageCursor.
        pageCursor = null;

        loadPage(Mode.RESET);
    }

    /**
     * Static wrappers that read, write or forward to the fragment's public fields and methods
     * without adding any logic.
     */
    public static BasePaginatedBinding getBinding(PaginatedFragment fragment) {
        return fragment.binding;
    }

    public static PageState getMeta(PaginatedFragment fragment) {
        return fragment.meta;
    }

    public static PagedResponse getPageCursor(PaginatedFragment fragment) {
        return fragment.pageCursor;
    }

    public static void setPageCursor(PaginatedFragment fragment, PagedResponse pageCursor) {
        fragment.pageCursor = pageCursor;
    }

    public static GetRequest getDataRequest(PaginatedFragment fragment) {
        return fragment.dataRequest;
    }

    public static ArrayList<Card> getItems(PaginatedFragment fragment) {
        return fragment.items;
    }

    public static CardAdapter getAdapter(PaginatedFragment fragment) {
        return fragment.adapter;
    }

    public static void clearLoading(PaginatedFragment fragment) {
        fragment.removeLoadingCards();
    }

    public static void load(PaginatedFragment fragment, Mode mode) {
        fragment.loadPage(mode);
    }

    /**
     * How loadPage picks its URL and placeholder: NEXT adds after the current items, PREVIOUS
     * before them, and RESET cancels and reloads from the meta URL.
     */
    public enum Mode {
        NEXT,
        PREVIOUS,
        RESET
    }
}
