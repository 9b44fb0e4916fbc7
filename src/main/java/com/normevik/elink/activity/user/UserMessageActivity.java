/*
 * Shows a paged list of feedback messages fetched through FeedbackHttpUtils, with swipe-to-refresh
 * for the first page and loading of further pages when the list is scrolled to its end. mList is
 * the one list shared with the adapter: a refresh clears and refills it, and a load-more appends
 * to it, each followed by an adapter notify. The page field, reset by refresh and stepped by
 * load-more, decides which page each request asks for. initData uses the views bound in initView,
 * so the base class must call initView first. Tapping an item sends an amend request for it and
 * opens the detail screen with that item.
 */
package com.normevik.elink.activity.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.user.adapter.UserFaqMessageAdapter;
import com.normevik.httplib.OnHttpNewListener;
import com.normevik.httplib.app.bean.FeedBackDataDetail;
import com.normevik.httplib.app.bean.GetFeedBackDataBean;
import com.normevik.httplib.app.user.FeedbackHttpUtils;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.SP;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题消息列表
 */
public class UserMessageActivity extends AppBaseActivity implements UserFaqMessageAdapter.OnItemClick {
    private RecyclerView rv_me_message;
    private UserFaqMessageAdapter mAdapter;
    private TextView tv_no_data;
    private TabLayout tab_layout;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Passed to the adapter by reference in initData, so it must stay the same instance: updates
     * go through clear and addAll on this object, never by reassigning the field.
     */
    private List<FeedBackDataDetail> mList;

    private FeedbackHttpUtils feedbackHttpUtils;
    /**
     * Read once in initData together with the token and sent with every feedback request.
     */
    private long appId;
    private String token;
    /**
     * 1-based number of the last page requested: set to 1 by refresh, raised before each load-more
     * and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Set on every scroll step from the vertical delta, so it holds the direction of the latest
     * movement; a positive dy means the content moved toward the list end.
     */
    private boolean isSlidingUpward;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_faq_message;
    }

    /**
     * Uses rv_me_message, tv_no_data and swipeRefreshLayout directly, which initView must already
     * have bound.
     */
    @Override
    protected void initData() {
        appId = SP.getInstance().getAppUserId();
        token = SP.getInstance().getToken();
        feedbackHttpUtils = new FeedbackHttpUtils();
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(R.string.message_center_txt);
        }
        mList = new ArrayList<>();
        mAdapter = new UserFaqMessageAdapter(this, mList, this);
        rv_me_message.setAdapter(mAdapter);
        // The list was just created, so this always shows the no-data text until the first
        // response arrives.
        if (mList.isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRefreshData();
            }
        });

        rv_me_message.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fires only once scrolling stops with the last item fully visible; with 20 items,
                // position 19 must be completely on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // Requires the last movement to be toward the list end. A list short enough to
                    // fit on screen never scrolls with dy > 0, so it never loads more.
                    if (isSlidingUpward) {
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlidingUpward = dy > 0;
            }
        });
        // Setting the indicator in code does not call the OnRefreshListener, so the first load is
        // started by hand on the next line.
        swipeRefreshLayout.setRefreshing(true);
        onRefreshData();
    }

    /**
     * 刷新
     */
    private void onRefreshData() {
        // Always restarts from the first page, whatever load-more has reached.
        page = 1;
        feedbackHttpUtils.getFeedback(appId, token, page, new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T data) {
                // The cast assumes the success payload is a GetFeedBackDataBean.
                GetFeedBackDataBean bean = (GetFeedBackDataBean) data;
                if (bean != null) {
                    if (bean.getData() != null) {
                        // Replaces the contents instead of appending, so pages gathered by earlier
                        // load-more calls are dropped.
                        mList.clear();
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                        if (mList.isEmpty()) {
                            tv_no_data.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_data.setVisibility(View.GONE);
                        }
                    }
                }
                // Stops the spinner on every success, including a null bean or null data, which
                // leave the list and the no-data text unchanged.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public <T> void onFailed(T data) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        // Raised before the request. After a refresh page is 1, so the first load-more asks for
        // page 2.
        page++;
        MyToast.makeText(this, getString(R.string.add_more_tip), Toast.LENGTH_SHORT);
        feedbackHttpUtils.getFeedback(appId, token, page, new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T data) {
                GetFeedBackDataBean bean = (GetFeedBackDataBean) data;
                if (bean != null) {
                    // Null or empty data counts as the end of the list. page stays raised, so the
                    // next attempt asks for the page after it: an empty page 3 makes the next try
                    // ask for page 4.
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (UserMessageActivity.this != null) {
                            MyToast.makeText(UserMessageActivity.this, UserMessageActivity.this.getString(R.string.add_no_more_tip), Toast.LENGTH_SHORT);
                        }
                    }

                } else {
                    if (UserMessageActivity.this != null) {
                        MyToast.makeText(UserMessageActivity.this, UserMessageActivity.this.getString(R.string.add_no_more_tip), Toast.LENGTH_SHORT);
                    }
                }

            }

            @Override
            public <T> void onFailed(T data) {
                // Undoes the increment so that the next load-more asks for the same page again.
                page--;
                if (UserMessageActivity.this != null) {
                    MyToast.makeText(UserMessageActivity.this, UserMessageActivity.this.getString(R.string.add_no_more_tip), Toast.LENGTH_SHORT);
                }
            }
        });

    }


    @Override
    protected void initView() {
        tv_no_data = findViewById(R.id.tv_no_data);
        rv_me_message = findViewById(R.id.rv_me_message);
        tab_layout = findViewById(R.id.tab_layout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        rv_me_message.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void onItem(FeedBackDataDetail detail) {
        // Both callbacks are empty, so the result of the amend request is ignored and the detail
        // screen opens without waiting for it.
        feedbackHttpUtils.amendFeedBack(appId, token, 1, detail.getFid(), new OnHttpNewListener() {
            @Override
            public <T> void onSuccess(T data) {

            }

            @Override
            public <T> void onFailed(T data) {

            }
        });
        mAdapter.notifyDataSetChanged();
        Intent intent = new Intent(this, UserFaqMessageDetailActivity.class);
        // The whole item goes under the key "content"; putExtra only accepts it as a Serializable
        // or Parcelable object.
        intent.putExtra("content", detail);
        startActivity(intent);
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }
}
