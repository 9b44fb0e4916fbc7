/*
 * Hosts either one page of the me tab or an add-member form, chosen by intent extras at creation.
 * The form edits a single User held by the activity through small dialogs, and save sends it to
 * the server through HttpUtil. On success the server's copy is converted to a User and stored
 * through DBHelper. It then becomes the current data sub-user in SPBroadCastBodyFat, and the
 * activity finishes with RESULT_OK.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Fragment.SettingBodyfatFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ThemesFragment;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HttpUtil;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normevik.elink.db.TableUtils;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.httplib.app.bean.SubUserDataBean;
import com.normevik.modulebase.BaseLanguageActivity;
import com.normevik.modulebase.utils.SP;

import java.util.Locale;

/**
 * Hosts one page of the "me" tab in me_fl, chosen by the extra PAGE: the theme picker or the
 * device settings. With the extra AcToSFg 404 it adds a family member instead: nickname, sex,
 * birthday and height, sent to the server; the member is kept and becomes the one measured.
 */
public class MeActivity extends BaseLanguageActivity {
    public static final String PAGE = "me_page";
    public static final int PAGE_THEMES = 1;
    public static final int PAGE_SETTING = 2;

    /**
     * Filled in field by field by the form's dialogs, and sent by save as it stands.
     */
    private final User user = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__bodyfat_broad_me);
        // The member form is inflated on every creation because it is plain views, while a page
        // fragment is added only on a fresh start, since the fragment manager restores it after
        // recreation.
        if (getIntent().getIntExtra("AcToSFg", 0) == 404) {
            addMember(findViewById(R.id.me_fl));
        } else if (savedInstanceState == null) {
            // Any PAGE other than PAGE_THEMES, including a missing one, opens the device settings.
            Fragment page = getIntent().getIntExtra(PAGE, PAGE_SETTING) == PAGE_THEMES ? new ThemesFragment() : new SettingBodyfatFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.me_fl, page).commit();
        }
    }

    private void addMember(FrameLayout container) {
        getLayoutInflater().inflate(R.layout.layout_user_detail_bodyfat_broad, container, true);
        // Defaults are sex 1, both units "0" and an empty photo and weight; of these the form lets
        // the user change only the sex.
        user.setSex(1);
        user.setHeightUnit("0");
        user.setWeightUnit("0");
        user.setPhoto("");
        user.setWeight("");
        TextView nickname = findViewById(R.id.fragment_nickname_value);
        TextView gender = findViewById(R.id.fragment_gender_value);
        TextView birthday = findViewById(R.id.fragment_birthday_value);
        TextView height = findViewById(R.id.fragment_height_value);
        gender.setText(Tools.sextostr(this, user.getSex()));
        nickname.setOnClickListener(v -> input(nickname, InputType.TYPE_CLASS_TEXT, text -> user.setNickname(text)));
        height.setOnClickListener(v -> input(height, InputType.TYPE_CLASS_NUMBER, text -> user.setHeight(text)));
        gender.setOnClickListener(v -> {
            // Toggles between 1 and 2, and any other value would become 1.
            user.setSex(user.getSex() == 1 ? 2 : 1);
            gender.setText(Tools.sextostr(this, user.getSex()));
        });
        birthday.setOnClickListener(v -> new DatePickerDialog(this, (view, y, m, d) -> {
            // DatePickerDialog months count from 0, hence m + 1: picking 5 March 2000 stores
            // "2000-03-05", and Locale.US keeps the digits ASCII.
            user.setBirthday(String.format(Locale.US, "%04d-%02d-%02d", y, m + 1, d));
            birthday.setText(user.getBirthday());
        }, 1990, 0, 1).show());
        findViewById(R.id.tv_user_ok).setOnClickListener(v -> save());
    }

    private interface OnText {
        void onText(String text);
    }

    /**
     * Opens a dialog pre-filled with the field's current text, and only OK writes the text back to
     * the field and to onText; dismissing it changes neither.
     */
    private void input(TextView field, int type, OnText onText) {
        EditText edit = new EditText(this);
        edit.setInputType(type);
        edit.setText(field.getText());
        new AlertDialog.Builder(this).setView(edit).setPositiveButton(android.R.string.ok, (d, w) -> {
            field.setText(edit.getText());
            onText.onText(edit.getText().toString());
        }).show();
    }

    private void save() {
        // Nickname, birthday and height must all be non-empty or save returns silently; sex always
        // has a value from addMember.
        if (TextUtils.isEmpty(user.getNickname()) || TextUtils.isEmpty(user.getBirthday()) || TextUtils.isEmpty(user.getHeight())) {
            return;
        }
        // The logged-in app user id is attached just before the request.
        user.setAppUserId(SP.getInstance().getAppUserId());
        HttpUtil.getHttpUtil().addUser(user, new HttpUtil.ResultCallback<SubUserDataBean>() {
            @Override
            public void onSuccess(SubUserDataBean bean) {
                // The server's copy, with its subUserId, is what gets stored and selected, not the
                // local form object.
                User added = TableUtils.getUser(bean.getData());
                DBHelper.getInstance().addUser(added);
                SPBroadCastBodyFat.getInstance().setDataSubUserId(added.getSubUserId());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
