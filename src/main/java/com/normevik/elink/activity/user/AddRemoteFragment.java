/*
 * Lets the user enter a user ID and pick a relation from a four-column grid, then shows both in a
 * toast when the confirm view is tapped. initView builds the grid, initData loads the relation
 * string array into the adapter, and initListener wires the confirm tap, so the views must exist
 * before data and listeners are attached. The array's last entry acts as a custom slot: tapping it
 * opens a text dialog, and confirming that dialog writes the typed text into the slot and selects
 * it. Both selection paths set mSelectId and the adapter's selected index to the same value.
 */
package com.normevik.elink.activity.user;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseFragment;
import com.normevik.elink.activity.user.adapter.UserRelationAdapter;
import com.normevik.modulebase.dialog.MoveDataDialog;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.widget.SpaceItemDecoration;

public class AddRemoteFragment extends AppBaseFragment implements View.OnClickListener, UserRelationAdapter.OnItemClickListener {
    private EditText mEtUserId;
    private TextView mTvAddRemotePeople;
    private RecyclerView mRecyclerView;
    private UserRelationAdapter mAdapter;
    private String[] mListRelation;
    //选中的位置
    private int mSelectId = 0;
    private MoveDataDialog moveRelationDialog;//数据对话框

    public AddRemoteFragment() {

        // Required empty public constructor
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_remote_people;
    }

    @Override
    protected void uiHandlerMessage(Message message) {

    }

    @Override
    protected void initListener() {
        mTvAddRemotePeople.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_remote_ok) {
            String userId = mEtUserId.getText().toString().trim();
            // mListRelation[mSelectId] is read at tap time, so after a custom relation is
            // confirmed in the dialog, its typed text appears here.
            MyToast.makeText(mContext, "用户ID:" + userId + "||关系:" + mListRelation[mSelectId], Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onItemClick(int position) {
        // Tapping the last cell does not select it yet; the selection only moves there when the
        // dialog's confirm callback runs.
        if (position == mListRelation.length - 1) {
            showMoveRelation(mListRelation[position]);
            return;
        }

        mSelectId = position;
        mAdapter.setSelectId(position);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 自定义关系
     */
    private void showMoveRelation(String Relation) {
        // The dialog is built once and then reused, with initData refreshing its titles and
        // presetting the slot's current text.
        if (moveRelationDialog == null) {
            moveRelationDialog = new MoveDataDialog(mContext, new MoveRelationListener(), getString(R.string.relationship_txt), getString(R.string.relationship_txt), Relation, 1);
            moveRelationDialog.show();
        } else {
            moveRelationDialog.initData(getString(R.string.relationship_txt), getString(R.string.relationship_txt), Relation);
            moveRelationDialog.show();
        }

    }

    /**
     * 取消和确定按钮监听
     */
    private class MoveRelationListener implements MoveDataDialog.DialogListener {

        @Override
        public void tvCancelListener(View view) {
            if (moveRelationDialog != null)
                moveRelationDialog.dismiss();
        }

        @Override
        public void tvSucceedListener(View view, String data) {
            if (moveRelationDialog != null)
                moveRelationDialog.dismiss();
            // Overwrites the last array entry in place, so the grid shows the typed text and a
            // later tap on that cell opens the dialog prefilled with it.
            mListRelation[mListRelation.length - 1] = data;
            mSelectId = mListRelation.length - 1;
            mAdapter.setSelectId(mListRelation.length - 1);
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void etModifyName(EditText editText) {

        }

    }


    @Override
    protected void initData() {
        mListRelation = mContext.getResources().getStringArray(R.array.user_relation);
        mAdapter = new UserRelationAdapter(mListRelation, this, mContext, 0);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView(View view) {
        mEtUserId = view.findViewById(R.id.et_add_remote_userid);
        mTvAddRemotePeople = view.findViewById(R.id.tv_add_remote_ok);
        mRecyclerView = view.findViewById(R.id.rv_relation_data);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));

    }


}
