/*
 * Holds the state of one member row, which MemberAdapter reads when binding. The user may be null,
 * and choose and curUser start as false until a caller sets them.
 */
package zalvotia.net.module4GBloodGlucose.Adapter.Bean;

import com.normevik.greendaolib.bean.User;

/**
 * 认领记录的成员: 用户, 是否选中, 是否当前用户
 */
public class MemberBean {
    private User user;
    private boolean choose;
    private boolean curUser;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isCurUser() {
        return curUser;
    }

    public void setCurUser(boolean curUser) {
        this.curUser = curUser;
    }
}
