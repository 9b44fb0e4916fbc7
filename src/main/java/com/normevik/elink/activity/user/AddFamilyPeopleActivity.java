/*
 * Form that creates a family sub-user. The nickname, birthday, sex, relation and avatar chosen in
 * dialogs and popups are written both to fields and to one in-memory User, mUser. After each
 * change, showBtn writes a Boolean tag on the confirm button, and onClick submits only when that
 * tag is true. A successful submission saves the returned user through DBHelper and hands its
 * subUserId back as the activity result. An avatar is uploaded to OSS first, and its remote path
 * goes into mUser before a HTTP_DATA message refreshes the avatar views.
 */
package com.normevik.elink.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.normevik.elink.R;
import com.normevik.elink.activity.base.AppBaseActivity;
import com.normevik.elink.activity.user.adapter.UserRelationAdapter;
import com.normevik.elink.db.TableUtils;
import com.normevik.elink.views.SetBirthPopupWindow;
import com.normevik.elink.views.SetSexPopupWindow;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.OnHttpListener;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.httplib.app.user.SubUserHttpUtils;
import com.normevik.httplib.oss.OssUploadFilesUtils;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;
import com.normevik.modulebase.dialog.MoveDataDialog;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.OpenPhotoDialog;
import com.normevik.modulebase.listener.HttpCodeIm;
import com.normevik.modulebase.utils.AvatarUtils;
import com.normevik.modulebase.utils.PictureSelectUtil;
import com.normevik.modulebase.utils.SP;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UserDataUtils;
import com.normevik.modulebase.widget.MyTextHintImage;
import com.normevik.modulebase.widget.RoundBgTextView;
import com.normevik.modulebase.widget.SpaceItemDecoration;

/**
 * Opened through ARouter at this path. The "deviceType" int extra decides which relation list and
 * birthday range are used.
 */
@Route(path = "/app/AddFamilyPeopleActivity")
public class AddFamilyPeopleActivity extends AppBaseActivity implements View.OnClickListener, UserRelationAdapter.OnItemClickListener {
    private static String TAG = AddFamilyPeopleActivity.class.getName();

    /**
     * Message code sent to mHandler after an avatar upload succeeds, so uiHandlerMessage swaps the
     * avatar views.
     */
    private final int HTTP_DATA = 6;

    //控件
    private ImageView img_add_people_avatar;//頭像
    private MyTextHintImage mLayoutCompatNickName;//昵稱
    private MyTextHintImage mLayoutCompatBirthday;//生日
    private MyTextHintImage mLayoutCompatSex;//性別
    /**
     * Its tag holds the Boolean written by showBtn, which is read back before a submission is
     * allowed.
     */
    private TextView tv_add_people_ok;//確定添加
    private RecyclerView mRecyclerView;
    private RoundBgTextView roundBgTextView;

    //用戶數據
    private User mUser;

    //參數數據
    private int sex = 2;//性別
    /**
     * These defaults count as "not filled" in showBtn: sex 2, an empty nickname, and a birthday of
     * "" or "1900-01-01". With them, the form starts with the confirm button disabled.
     */
    private String nickname = "";//昵稱
    private String birthday = "1900-01-01";//生日
    /**
     * Height and weight are copied into mUser as strings, so the default 0f becomes "0.0".
     */
    private float height = 0;//身高
    private String heightUnit = "";//身高單位
    private float weight = 0;//體重
    private String weightUnit = "";//體重單位
    private OssUploadFilesUtils ossUploadHttpUtils;

    private LoadingIosDialogFragment mDialogFragment;

    private SubUserHttpUtils mSubUserHttpUtils;

    private OpenPhotoDialog mOpenPhotoDialog;
    private MoveDataDialog moveDataDialog;
    private MoveDataDialog moveRelationDialog;
    /**
     * Read from the intent with -1 when absent. Only the value 4 switches to the baby relation
     * list and a 5-year birth range.
     */
    private int mDeviceType;
    private UserRelationAdapter mAdapter;
    /**
     * Index of the chosen relation in mListRelation. The last index is the slot for user-typed
     * text.
     */
    private int mSelectId = 0;
    /**
     * Loaded from a string array resource. Its last element is overwritten in place when a custom
     * relation is entered.
     */
    private String[] mListRelation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_people;
    }

    @Override
    protected void initListener() {
        img_add_people_avatar.setOnClickListener(this);
        mLayoutCompatNickName.setOnClickListener(this);
        mLayoutCompatBirthday.setOnClickListener(this);
        mLayoutCompatSex.setOnClickListener(this);
        tv_add_people_ok.setOnClickListener(this);
        roundBgTextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both avatar views open the same picker. uiHandlerMessage keeps only one of them visible.
        if (id == R.id.img_add_people_avatar || id == R.id.roundBgTextView) {
            showOpenPhotoDialog();
        } else if (id == R.id.ll_add_people_name) {
            showMoveName(nickname);
        } else if (id == R.id.ll_user_info_birthday) {
            showBirthPop();
        } else if (id == R.id.ll_user_info_sex) {
            showSexPop();
        } else if (id == R.id.tv_add_people_ok) {
            // Submits only when showBtn last marked the form complete. mUser already carries every
            // chosen value.
            if ((boolean) tv_add_people_ok.getTag()) {
                addUser(mUser);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the last item opens a text dialog instead of selecting it, so the selection
        // moves there only after MoveRelationListener accepts the text. For example, with 8
        // entries, position 7 opens the dialog and positions 0 to 6 select at once.
        if (position == (mListRelation.length - 1)) {
            showMoveRelation(mListRelation[position]);
        } else {
            mSelectId = position;
            mAdapter.setSelectId(mSelectId);
            mAdapter.notifyDataSetChanged();
            mUser.setRelation(mListRelation[mSelectId]);
        }
    }


    /**
     * 添加會員
     *
     * @param user
     */
    private void addUser(User user) {
        // Created on first submission and reused afterwards.
        if (mSubUserHttpUtils == null) {
            mSubUserHttpUtils = new SubUserHttpUtils();
        }

        long appUserId = SP.getInstance().getAppUserId();
        String mToken = SP.getInstance().getToken();

        // Without a stored account id and a non-empty token, nothing is sent and no loading dialog
        // is shown.
        if (appUserId == 0 || mToken == null || mToken.equals("")) {
            return;
        }
        showLoading();
        mSubUserHttpUtils.postAddSubUser(appUserId, mToken, user.getNickname(), user.getPhoto(), user.getSex(), user.getBirthday(), user.getHeight(), user.getWeight(), user.getHeightUnit(), user.getWeightUnit(),
                user.getRelation(), user.getWieghtGoal(), user.getWeightGoalUnit(), new OnHttpListener<SubUserDataBean>() {
                    @Override
                    public void onSuccess(SubUserDataBean response) {
                        dismissLoading();
                        int code = response.getCode();
                        if (code == 200) {

                            // On code 200, the returned data is converted into a local User and
                            // stored. Its subUserId is added to the launching intent, which is
                            // returned as RESULT_OK before the screen closes.
                            User user = TableUtils.getUser(response.getData());
                            DBHelper.getInstance().addUser(user);

                            Intent intent = getIntent();
                            intent.putExtra("subUserId", user.getSubUserId());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // Any other server code is passed to the shared HttpCodeIm handler.
                            httpDataProcess(code);
                        }
                    }

                    @Override
                    public void onFailed(SubUserDataBean error) {
                        dismissLoading();
                        // A failed request is reported to the same handler as code 400.
                        httpDataProcess(400);
                    }
                });
    }

    private void httpDataProcess(int code) {
        HttpCodeIm.getInstance().onCode(code);
    }


    private void showLoading() {
        // One loading dialog instance is kept and shown again on later calls.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    private void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
        }
    }


    /**
     * 打開選擇相冊或拍照的對話框
     */
    private void showOpenPhotoDialog() {
        if (mOpenPhotoDialog == null) {
            // Built once. Each callback dismisses the dialog through the field, then either route
            // turns the cropped image URI into a file path and uploads it.
            mOpenPhotoDialog = new OpenPhotoDialog(this, new OpenPhotoDialog.DialogListener() {
                @Override
                public void onCancelListener(View view) {
                    mOpenPhotoDialog.dismiss();
                }

                @Override
                public void onOpenPhotoListener(View view) {
                    mOpenPhotoDialog.dismiss();
                    PictureSelectUtil.with(AddFamilyPeopleActivity.this).gallery().crop().setCallback(new PictureSelectUtil.OnCallback() {
                        @Override
                        public void onCallback(Uri uri) {
                            String mAvatarPath = PictureSelectUtil.getFileFromMediaUri(mContext, uri);
                            uploadOss(mAvatarPath);
                        }
                    }).select();
                }

                @Override
                public void onOpenCameraListener(View view) {
                    mOpenPhotoDialog.dismiss();
                    PictureSelectUtil.with(AddFamilyPeopleActivity.this).camera().crop().setCallback(new PictureSelectUtil.OnCallback() {
                        @Override
                        public void onCallback(Uri uri) {
                            String mAvatarPath = PictureSelectUtil.getFileFromMediaUri(mContext, uri);
                            uploadOss(mAvatarPath);
                        }
                    }).select();
                }
            });
        }
        mOpenPhotoDialog.show();
    }


    /**
     * 頭像更新OSS
     */
    private void uploadOss(String filePath) {
        if (ossUploadHttpUtils == null) {
            ossUploadHttpUtils = new OssUploadFilesUtils();
        }

        // A fresh remote object path is generated for each upload attempt. An empty local path
        // then ends the attempt without uploading.
        final String mPhoto = ossUploadHttpUtils.newImagePath();

        if (TextUtils.isEmpty(filePath)) {
            dismissLoading();
            return;
        }

        ossUploadHttpUtils.upAvatarOss(mContext, mPhoto, filePath, new OssUploadFilesUtils.OnOssListener() {
            @Override
            public void onSuccess(PutObjectRequest request) {
                dismissLoading();
                // mUser's photo changes only after a successful upload. The view update is left to
                // uiHandlerMessage through HTTP_DATA.
                mUser.setPhoto(mPhoto);
                mHandler.sendEmptyMessage(HTTP_DATA);
            }

            @Override
            public void onFailed(PutObjectRequest request) {
                // On failure a toast is shown and mUser keeps its previous photo.
                MyToast.makeText(mContext, com.normevik.modulebase.R.string.upload_failed_tips, Toast.LENGTH_SHORT);
                dismissLoading();
            }

            @Override
            public void onUploading(long currentSize, long totalSize) {

            }
        });

    }

    /**
     * 選擇生日
     */

    private void showBirthPop() {
        String mModifyInformation = getString(R.string.birthday);
        String endTime;//选择时间结束
        // For device type 4, the birthday is cleared each time the picker opens and the range ends
        // at TimeUtils.getBabyStartTime(5). Otherwise, an unset birthday is seeded with
        // TimeUtils.getStartTime(18) followed by "-06-15", and the range ends at
        // getBabyStartTime(100).
        if (mDeviceType == 4) {
            birthday = "";
            endTime = TimeUtils.getBabyStartTime(5);//5岁
        } else {
            if (birthday.equals("") || birthday.equals("1900-01-01")) {
                String startTime = TimeUtils.getStartTime(18);//18岁
                birthday = startTime + "-06-15";//六月十五日
            }
            endTime = TimeUtils.getBabyStartTime(100);//100岁
        }
        SetBirthPopupWindow popupWindow = new SetBirthPopupWindow(mContext, birthday, endTime, new BirthListener(), mModifyInformation);
        // The window is dimmed while the popup is open, and the dismiss listener restores full
        // opacity.
        isShowPop(true);
        popupWindow.setOnDismissListener(() -> isShowPop(false));
        popupWindow.showAtLocation(mLayoutCompatBirthday, Gravity.CENTER, 0, 0);
    }

    private class BirthListener implements SetBirthPopupWindow.OnBirthChangeListener {

        @Override
        public void onBirthChanged(String brith) {
            // The field, the displayed text, the button state and mUser are all updated together,
            // so submission sees the picked date.
            birthday = brith;
            showBirthday(birthday);
            showBtn(sex, nickname, birthday, tv_add_people_ok);
            mUser.setBirthday(birthday);
        }
    }


    /**
     * 選擇性別
     */
    private void showSexPop() {
        String modifyInformation = getString(R.string.gender);
        // The current value is read from the tag that showSex stored, not from the field.
        sex = (int) mLayoutCompatSex.getTag();
        SetSexPopupWindow popupWindow = new SetSexPopupWindow(mContext, sex, new SexListener(), modifyInformation);
        isShowPop(true);
        popupWindow.setOnDismissListener(() -> isShowPop(false));
        popupWindow.showAtLocation(mLayoutCompatBirthday, Gravity.CENTER, 0, 0);
    }

    private class SexListener implements SetSexPopupWindow.OnSexChangedListener {

        @Override
        public void onSexListener(int sex) {
            // The parameter has the same name as the field, so the field is qualified with the
            // outer instance.
            AddFamilyPeopleActivity.this.sex = sex;
            showSex(AddFamilyPeopleActivity.this.sex);
            showBtn(AddFamilyPeopleActivity.this.sex, nickname, birthday, tv_add_people_ok);
            mUser.setSex(AddFamilyPeopleActivity.this.sex);
        }
    }


    /**
     * 選擇性名
     */
    private void showMoveName(String nickName) {
        // The dialog is created on first use. Later calls reinitialise it with the current
        // nickname before showing it.
        if (moveDataDialog == null) {
            String nickname = getString(R.string.nickname);
            moveDataDialog = new MoveDataDialog(mContext, new MoveNameListener(), nickname, "", nickName, 1);
            moveDataDialog.show();
        } else {
            moveDataDialog.initData(getString(R.string.nickname), "", nickName, 1);
            moveDataDialog.show();
        }
    }

    private class MoveNameListener implements MoveDataDialog.DialogListener {

        @Override
        public void etModifyName(EditText et_modify_name) {

        }

        @Override
        public void tvCancelListener(View view) {
            if (moveDataDialog != null) {
                moveDataDialog.dismiss();
            }
        }

        @Override
        public void tvSucceedListener(View view, String str) {
            if (moveDataDialog != null) {
                moveDataDialog.dismiss();
            }
            // Any text is accepted. An empty nickname makes showBtn disable the confirm button
            // again.
            nickname = str;
            mLayoutCompatNickName.setTextHint(nickname);
            mUser.setNickname(nickname);
            showBtn(sex, nickname, birthday, tv_add_people_ok);
        }
    }


    /**
     * 選擇關係
     */
    private void showMoveRelation(String nickname) {
        if (moveRelationDialog == null) {
            // Prefilled with the current custom relation, passed in a different argument slot than
            // the nickname dialog uses.
            moveRelationDialog = new MoveDataDialog(mContext, new MoveRelationListener(), getString(R.string.relationship_txt), nickname, "", 1);
            moveRelationDialog.show();
        } else {
            moveRelationDialog.initData(getString(R.string.relationship_txt), nickname, "", 1);
            moveRelationDialog.show();
        }
    }

    private class MoveRelationListener implements MoveDataDialog.DialogListener {

        @Override
        public void etModifyName(EditText et_modify_name) {

        }

        @Override
        public void tvCancelListener(View view) {
            if (moveRelationDialog != null) {
                moveRelationDialog.dismiss();
            }
        }

        @Override
        public void tvSucceedListener(View view, String str) {
            // Text equal to a predefined entry is rejected with a toast, and the dialog stays
            // open. Text equal to the current last entry is allowed. With [A, B, Other], entering
            // "A" is refused, while "Other" or "C" is accepted.
            for (String s : mListRelation) {
                if (s.equals(str)) {
                    if (mListRelation[mListRelation.length - 1].equals(s)) {
                        break;
                    } else {
                        MyToast.makeText(mContext, R.string.relationship_exists_tips, Toast.LENGTH_SHORT);
                        return;
                    }
                }
            }
            if (moveRelationDialog != null) {
                moveRelationDialog.dismiss();
            }
            // The custom text replaces the last entry and becomes the selection, both in the
            // adapter and in mUser.
            mListRelation[mListRelation.length - 1] = str;
            mAdapter.setSelectId(mListRelation.length - 1);
            mSelectId = mListRelation.length - 1;
            mAdapter.notifyDataSetChanged();
            mUser.setRelation(str);
        }
    }


    /**
     * Sets the window alpha to 0.6 while a popup is shown and back to 1 when it closes.
     */
    private void isShowPop(boolean isShow) {
        if (isShow) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.6f;
            getWindow().setAttributes(lp);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }


    @Override
    protected void initWindows() {
        super.initWindows();
        getWindow().setStatusBarColor(getResources().getColor(R.color.public_white));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so initData reads its deviceType. initData then rebuilds mUser and
        // the adapter from the current field values, resetting the photo to the default.
        setIntent(intent);
        initData();
    }


    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            case HTTP_DATA:
                dismissLoading();
                // Without a photo, only the plain avatar image is shown.
                if (mUser.getPhoto() != null) {
                    img_add_people_avatar.setVisibility(View.INVISIBLE);
                    roundBgTextView.setVisibility(View.VISIBLE);
                    try {
                        // TimeUtils.getAge is attempted on the stored birthday. If anything
                        // throws, the avatar is drawn with age 20, and with sex 1 when no sex is
                        // set.
                        AvatarUtils.showAvatarNoFlash(this, roundBgTextView, 160, mUser.getPhoto(),
                                mUser.getSex(), TimeUtils.getAge(mUser.getBirthday()));
                    } catch (Exception ignored) {
                        int sex = mUser.getSex() == null ? 1 : mUser.getSex();
                        AvatarUtils.showAvatarNoFlash(this, roundBgTextView, 160, mUser.getPhoto(),
                                sex, 20);
                    }
                } else {
                    img_add_people_avatar.setVisibility(View.VISIBLE);
                    roundBgTextView.setVisibility(View.INVISIBLE);
                }

                break;
        }
    }

    @Override
    protected void initData() {
        //參數數據
        mDeviceType = getIntent().getIntExtra("deviceType", -1);
        // Device type 4 uses the baby relation array, and every other value uses the general one.
        if (mDeviceType == 4) {
            mListRelation = mContext.getResources().getStringArray(R.array.user_relation_bady);
        } else {
            mListRelation = mContext.getResources().getStringArray(R.array.user_relation);
        }

        //初始化Info
        mUser = new User();
        // mUser is seeded from the current field values, so the form and the object start out
        // equal.
        mUser.setNickname(nickname);
        mUser.setBirthday(birthday);
        mUser.setSex(sex);
        mUser.setHeight(height + "");
        mUser.setHeightUnit(heightUnit);
        mUser.setWeight(weight + "");
        mUser.setWeightUnit(weightUnit);
        mUser.setUserFlag(0);
        // With mSelectId at its default 0, the first relation in the list is preselected.
        mUser.setRelation(mListRelation[mSelectId]);
        // The default family avatar from AvatarUtils is used until an upload succeeds.
        mUser.setPhoto(AvatarUtils.addFamily(mContext));
        //界面顯示
        if (!TextUtils.isEmpty(nickname)) {
            mLayoutCompatNickName.setTextHint(nickname);
        }
        showBirthday(birthday);
        showSex(sex);
        // The adapter is rebuilt on each initData call with the current list and selection.
        mAdapter = new UserRelationAdapter(mListRelation, this, mContext, mSelectId);
        mRecyclerView.setAdapter(mAdapter);

        // With the starting values sex 2, nickname "" and birthday "1900-01-01", the button is
        // gray and its tag is false.
        showBtn(sex, nickname, birthday, tv_add_people_ok);
    }


    /**
     * 是否顯示確定
     */
    private void showBtn(int sex, String name, String brith, View tv_ok) {
        // Incomplete when the sex is 2, the name is empty, or the birthday is empty or
        // "1900-01-01". For example, sex 1, name "Ann" and birthday "1990-05-01" gives a blue
        // button and a true tag.
        if (sex == 2 || name.equals("") || brith.equals("") || brith.equals("1900-01-01")) {
            tv_ok.setTag(false);
            tv_ok.setBackgroundResource(R.drawable.bg_btn_rectangle_gray);
        } else {
            tv_ok.setBackgroundResource(R.drawable.bg_btn_rectangle_blue);
            tv_ok.setTag(true);
        }
    }


    private void showSex(int sex) {
        String strNotFilled = mContext.getString(R.string.personal_information_not_fill_tips);
        // The label comes from UserDataUtils with male, female and not-filled texts. The raw int
        // is kept in the tag for showSexPop.
        String strSex = UserDataUtils.showSex(sex, mContext.getString(R.string.male), mContext.getString(R.string.female), strNotFilled);
        mLayoutCompatSex.setTextHint(strSex);
        mLayoutCompatSex.setTag(sex);

    }

    private void showBirthday(String birthday) {
        String strNotFilled2 = mContext.getString(R.string.personal_information_not_fill_tips);
        // UserDataUtils turns the stored date into display text, with the not-filled tip passed as
        // its alternative.
        String strBirth = UserDataUtils.showBirthday(birthday, strNotFilled2);
        mLayoutCompatBirthday.setTextHint(strBirth);
    }

    ;

    protected void SaveActivityData(Bundle savedInstanceState) {
        super.SaveActivityData(savedInstanceState);

    }

    ;


    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    protected void initView() {
        // ARouter injection runs before the views are looked up.
        ARouter.getInstance().inject(this);
        img_add_people_avatar = findViewById(R.id.img_add_people_avatar);
        mLayoutCompatNickName = findViewById(R.id.ll_add_people_name);
        mLayoutCompatBirthday = findViewById(R.id.ll_user_info_birthday);
        mLayoutCompatSex = findViewById(R.id.ll_user_info_sex);
        tv_add_people_ok = findViewById(R.id.tv_add_people_ok);
        mRecyclerView = findViewById(R.id.rv_relation_data);
        // Relations are laid out four per row, spaced by SpaceItemDecoration(10).
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        roundBgTextView = findViewById(R.id.roundBgTextView);
    }

}
