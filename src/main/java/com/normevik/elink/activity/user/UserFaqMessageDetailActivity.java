/*
 * Shows one feedback entry passed in the starting Intent. initData reads it from the "content"
 * extra and fills the question, creation time and reply views, and sets the shared top title to
 * the message center string.
 */
package com.normevik.elink.activity.user;

import android.os.Message;
import android.widget.TextView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.httplib.app.bean.FeedBackDataDetail;

/**
 * One feedback message (extra content): the question, its time and the answer.
 */
public class UserFaqMessageDetailActivity extends AppBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_message_detail;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The extra must be a FeedBackDataDetail. When it is absent, the method returns before
        // touching any view, so the screen stays as inflated.
        FeedBackDataDetail detail = (FeedBackDataDetail) getIntent().getSerializableExtra("content");
        if (detail == null) {
            return;
        }
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(R.string.message_center_txt);
        }
        ((TextView) findViewById(R.id.tv_faq_content)).setText(detail.getContent());
        ((TextView) findViewById(R.id.tv_faq_time)).setText(detail.getCreateTime());
        ((TextView) findViewById(R.id.tv_faq_reply)).setText(detail.getReply());
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void uiHandlerMessage(Message msg) {
    }
}
