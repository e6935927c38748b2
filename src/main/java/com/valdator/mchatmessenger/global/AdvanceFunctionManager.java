/*
 * Holds the signed-in user's privacy-space state in one eagerly created singleton. It keeps three
 * things: a cached list of rights loaded from RightSql by the current jid, grade rights taken from
 * the server bean, and a PrivacySpaceConfigModel whose status field picks normal or camouflage
 * mode. Each rights check lazily loads the list and scans it for a right id whose value is "1".
 * Each mode switch writes the status and saves the model, shows or removes the bubble float
 * window, sometimes starts MainActivity, and posts AdvanceFunctionEvent and ConversationEvent so
 * listeners refresh. The destroy-account paths wipe local messages, report through a signed
 * Retrofit call that rotates keys from a static list, and log the user out.
 */
package com.valdator.mchatmessenger.global;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.BaseRequestBean;
import com.valdator.mchatmessenger.bean.CustomKeyBean;
import com.valdator.mchatmessenger.bean.GradeRightsBean;
import com.valdator.mchatmessenger.bean.ReqClearApiBean;
import com.valdator.mchatmessenger.bean.RightsBean;
import com.valdator.mchatmessenger.bean.SecureCrtRequest;
import com.valdator.mchatmessenger.event.AdvanceFunctionEvent;
import com.valdator.mchatmessenger.event.ConversationEvent;
import com.valdator.mchatmessenger.http.RetrofitConfig;
import com.valdator.mchatmessenger.model.AutoLockModel;
import com.valdator.mchatmessenger.model.GradeRightModel;
import com.valdator.mchatmessenger.model.GradeRightSql;
import com.valdator.mchatmessenger.model.PrivacySpaceConfigModel;
import com.valdator.mchatmessenger.model.RightModel;
import com.valdator.mchatmessenger.model.UserModel;
import com.valdator.mchatmessenger.model.sql.AutoLockSql;
import com.valdator.mchatmessenger.model.sql.FriendSql;
import com.valdator.mchatmessenger.model.sql.GroupSql;
import com.valdator.mchatmessenger.model.sql.LockPswSql;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.model.sql.NewsSql;
import com.valdator.mchatmessenger.model.sql.PrivacySpaceConfigSql;
import com.valdator.mchatmessenger.model.sql.RightSql;
import com.valdator.mchatmessenger.model.sql.UserSql;
import com.valdator.mchatmessenger.ui.BaseApp;
import com.valdator.mchatmessenger.ui.activity.LoginActivity;
import com.valdator.mchatmessenger.ui.activity.MainActivity;
import com.valdator.mchatmessenger.ui.reserve.ReserveUtil;
import com.valdator.mchatmessenger.util.Constant;
import com.valdator.mchatmessenger.util.CustomTokenUtils;
import com.valdator.mchatmessenger.util.TextTransferUtil;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.valdator.mchatmessenger.xmpp.utils.OfflineMsgUtils;
import com.teltano.bxlib.log.BLog;
import com.teltano.bxlib.utils.ActivityStack;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 神秘空间管理
 */
public class AdvanceFunctionManager {

    /**
     * Created when the class loads; the private constructor seeds a default config model, so mode
     * getters work before any per-user query has run.
     */
    private final static AdvanceFunctionManager INSTANCE = new AdvanceFunctionManager();
    /**
     * SharedPreferences file name used by the camouflage password getter and setter.
     */
    public final static String TABLE_ADVANCE_FUNCTION = "advance_function";

    public final static String SP_ADVANCE_FUNCTION_OPEN = "is_open";
    public final static String SP_KEY_CAMOUFLAGE_PSW = "camouflage_psw";
    public final static String SP_KEY_BUBBLE_GESTURE = "bubble_gesture";
    public final static String SP_KEY_FIRST_ENTER = "first_enter";

    /**
     * Plain flag that only the two accessors read and write; no logic in this class depends on it.
     */
    private boolean isShowing = false;
    /**
     * A null value means "not loaded yet": every has*Right check and getRightValueById then loads
     * it from RightSql for the current jid. An empty list stays cached and is not reloaded until
     * queryRights, setRights or destroy runs.
     */
    private List<RightModel> mRightModelList = null;
    /**
     * Set only by saveGradeRights and cleared by destroy; hasSuperVip falls back to a Hawk copy
     * while this is null.
     */
    private GradeRightsBean mGradeRight = null;
    /**
     * Its status field drives every mode check: 1 and -1 are normal, 0 and 2 are camouflage, and 2
     * is also high camouflage. Other fields hold bubble and gesture types, the first-enter flag
     * and the last camouflage status.
     */
    private PrivacySpaceConfigModel mPrivacySpaceConfigModel = null;

    /**
     * Each call re-reads the "custom_all_keys" JSON from Hawk and replaces the static keyBeanList.
     * The list therefore reflects the stored keys, not keys removed in memory by uploadCrtData
     * since the previous call.
     */
    public static AdvanceFunctionManager getInstance() {
        String customKeyString = Hawk.get("custom_all_keys", "");

        if (TextUtils.isEmpty(customKeyString)) {
            // On first use, Constant.keys is stored as JSON so later calls parse the same set.
            Hawk.put("custom_all_keys", JSON.toJSONString(Constant.keys));
            // Wrapped in an ArrayList because Arrays.asList is fixed-size, and uploadCrtData calls
            // remove(0), which would throw UnsupportedOperationException on it.
            keyBeanList = new ArrayList<>(Arrays.asList(Constant.keys));
        } else {
            keyBeanList = JSON.parseArray(customKeyString, CustomKeyBean.class);
        }
        return INSTANCE;
    }

    /**
     * Starting from ofInit means the getters below can dereference mPrivacySpaceConfigModel
     * without a null check, until queryPrivacySpaceConfig replaces it.
     */
    private AdvanceFunctionManager() {
        //保证Model一定不为空
        mPrivacySpaceConfigModel = PrivacySpaceConfigModel.ofInit();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public boolean isFirstEnterPrivacySpace() {
        // Reads the in-memory model only; it reflects stored values after queryPrivacySpaceConfig
        // has loaded them.
        return mPrivacySpaceConfigModel.getIsFirstEnterPrivacy();
    }

    public void setFirstEnterPrivacySpace(boolean value) {
        mPrivacySpaceConfigModel.setIsFirstEnterPrivacy(value);
        mPrivacySpaceConfigModel.save();
    }

    public boolean getBubbleGesture() {
        // Only bubble type 1 counts as enabled; 0 and the unset value -1 both return false.
        if (mPrivacySpaceConfigModel.getCamousflageBubbleType() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public void setBubbleGesture(boolean value) {
        // Maps true to 1 and false to 0, and saves at once so the choice survives a restart.
        mPrivacySpaceConfigModel.setCamousflageBubbleType(value ? 1 : 0);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 清除所有隐私空间设置，恢复默认
     */
    public void resetAdvanceFunctionConfig() {
        // Sets status 0, which isCamouflageMode treats as camouflage, and sets the gesture type to
        // 0. Bubble type, last status and first-enter flag are left as they are.
        mPrivacySpaceConfigModel.setStatus(0);
        mPrivacySpaceConfigModel.setCamousflageGestureType(0);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 设置伪装密码
     */
    public void setCamouflagePsw(String camouPsw) {
        // commit() writes synchronously and returns only after the value is stored.
        BaseApp.getInstance().getSharedPreferences(TABLE_ADVANCE_FUNCTION, Context.MODE_PRIVATE)
                .edit()
                .putString(SP_KEY_CAMOUFLAGE_PSW, camouPsw)
                .commit();
    }

    /**
     * 获取伪装密码
     */
    public String getCamouflagePsw() {
        // Returns an empty string when no camouflage password has been stored.
        return BaseApp.getInstance().getSharedPreferences(TABLE_ADVANCE_FUNCTION, Context.MODE_PRIVATE)
                .getString(SP_KEY_CAMOUFLAGE_PSW, "");
    }

    public void queryAdvanceFunctionData() {
        // Reloads rights and then the config model for the current jid, replacing both caches; run
        // it after the jid is set so the caches belong to that account.
        queryRights();
        queryPrivacySpaceConfig();
    }

    public void queryPrivacySpaceConfig() {
        // Replaces the model with whatever the query returns for the current jid.
        mPrivacySpaceConfigModel = PrivacySpaceConfigSql.query(Variables.getInstance().getJid());
    }

    public void queryRights() {
        mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
    }

    /**
     * 查询权限值
     *
     * @param rightId 权限id
     * @return 权限值
     */
    public int getRightValueById(int rightId) {
        // Returns 1 when any cached right has this id and the value "1", otherwise 0; an empty or
        // unloadable list gives 0.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return 0;
        }
        for (int i = 0; i < this.mRightModelList.size(); i++) {
            RightModel rightModel = this.mRightModelList.get(i);
            // Ids are stored as strings, so the int is turned into text first; for example,
            // rightId 7 is compared as "7".
            if (rightModel.getRightId().equals(rightId + "") && rightModel.getRightValue().equals("1")) {
                return 1;
            }
        }

        return 0;
    }

    public List<RightModel> getRights() {
        return mRightModelList;
    }

    public void setRights(List<RightModel> rightModelList) {
        // Replaces the cache directly. The config query runs only when the model is null and right
        // id 1 is granted in the new list.
        this.mRightModelList = rightModelList;
        if (hasPrivacySpaceRight() && mPrivacySpaceConfigModel == null) {
            queryPrivacySpaceConfig();
        }
    }

    public void saveRights(RightsBean rightsBean) {
        // Null beans, beans whose valid flag is not 1, and beans without a rights map are ignored,
        // and the cache is left untouched.
        if (rightsBean == null) return;
        if (rightsBean.getValid() != 1) return;
        if (rightsBean.getRights() == null) return;
        List<RightModel> list = new ArrayList<>();
        Set<String> keys = rightsBean.getRights().keySet();
        for (String key : keys) {
            RightModel rightModel = new RightModel();
            rightModel.setJid(Variables.getInstance().getJid());
            rightModel.setRightId(key);
            // Each map value is cast to String, so a non-string value in the map throws
            // ClassCastException here, and rows already saved in earlier iterations stay saved.
            rightModel.setRightValue((String) rightsBean.getRights().get(key));
            list.add(rightModel);
            // Each right is saved on its own as it is built; the cache is replaced only after the
            // loop finishes.
            RightSql.save(rightModel);
        }
        setRights(list);
    }

    /**
     * Keeps the bean in memory and rewrites the stored grade rights for the current jid. A valid
     * bean with a null list just clears the stored rows.
     */
    public void saveGradeRights(GradeRightsBean rightsBean) {
        if (rightsBean == null) return;
        if (rightsBean.getValid() != 1) return;
        this.mGradeRight = rightsBean;
        List<GradeRightModel> list = new ArrayList<>();
        if (rightsBean.getGrade_rights() != null) {
            list.addAll(rightsBean.getGrade_rights());
        }
        // Existing rows are deleted first so grades dropped by the server do not linger next to
        // the new ones.
        GradeRightSql.delete(Variables.getInstance().getJid());
        for (GradeRightModel rightModel : list) {
            GradeRightSql.save(rightModel);
        }

    }

    public int getMode() {
        return mPrivacySpaceConfigModel.getStatus();
    }

    public boolean isNormalMode() {
        // Status 1 and -1 count as normal; for example, a fresh model with status -1 reads as
        // normal here and not as camouflage.
        if (mPrivacySpaceConfigModel.getStatus() == 1 || mPrivacySpaceConfigModel.getStatus() == -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCamouflageMode() {
        // Status 0 and 2 count as camouflage, so high mode (2) passes both this check and
        // isHighCamouflageMode.
        if (mPrivacySpaceConfigModel.getStatus() == 0 || mPrivacySpaceConfigModel.getStatus() == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是高级模式
     */
    public boolean isHighCamouflageMode() {
        if (mPrivacySpaceConfigModel.getStatus() == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores any int as the status without validation; values other than -1, 0, 1 and 2 match none
     * of the mode checks.
     */
    public void setAdvanceFunctionMode(int advanceFunctionMode) {
        mPrivacySpaceConfigModel.setStatus(advanceFunctionMode);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 切换高级模式
     */
    public void setHighCamouflageMode() {
        mPrivacySpaceConfigModel.setStatus(2);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 判断是否有神秘空间菜单请求的权限 ， 也就是1,2,3,4,的权限
     */
    public boolean hasMenuAdvanceFunctionRights() {
        // Returns true when at least one of right ids 1 to 4 has the value "1"; other ids are
        // ignored.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }
        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(1)) ||
                    rightModel.getRightId().equals(String.valueOf(2)) ||
                    rightModel.getRightId().equals(String.valueOf(3)) ||
                    rightModel.getRightId().equals(String.valueOf(4))) {

                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 判断是否有隐私空间权限或者是否有隐私功能权限
     */
    public boolean hasAdvanceFunctionRights() {
        // Unlike the single-id checks, this is true when any cached right, whatever its id, has
        // the value "1".
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }
        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightValue().equals(String.valueOf(1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有自动锁屏权限
     */
    public boolean hasAutoLockRight() {
        // Lazily loads the cache, then looks only at right id 2; the id checks below follow the
        // same pattern, each with its own id.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(2))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有入侵保护权限
     */
    public boolean hasIntrusionProtectRight() {
        // Checks right id 3.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(3))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有进入隐私空间权限
     */
    public boolean hasPrivacySpaceRight() {
        // Checks right id 1. Every mode switch and updateAFUILogic are gated on this check.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(1))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有隐私模式下截屏权限
     */
    public boolean hasAFScreenshotRight() {
        // Checks right id 7.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(7))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有隐私模式VIP免打扰权限
     */
    public boolean hasAFVipNoDisturbRight() {
        // Checks right id 11.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(11))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有隐私模式专属消息开关
     */
    public boolean hasAFCancelRight() {
        // Checks right id 8.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(8))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有隐私模式开启后阅后即焚消息开关
     */
    public boolean hasAFBurnRight() {
        // Checks right id 5.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(5))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否有隐私模式开启后紧急消息销毁消息开关
     */
    public boolean hasAFUrgentMsgRight() {
        // Checks right id 9.
        if (this.mRightModelList == null)
            this.mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        if (this.mRightModelList == null || this.mRightModelList.size() == 0) {
            return false;
        }

        for (RightModel rightModel : this.mRightModelList) {
            if (rightModel.getRightId().equals(String.valueOf(9))) {
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setCamousflageGesture(int camousflageGestureType) {
        //手势进入，如果之前没有设置状态，默认为气泡进入
        if (camousflageGestureType == 1) {
            // Both types at -1 means neither was ever set; for example, a fresh model (gesture -1,
            // bubble -1) given 1 ends with bubble 1 and gesture 1. An existing bubble choice is
            // left alone.
            if (mPrivacySpaceConfigModel.getCamousflageGestureType() == -1 && mPrivacySpaceConfigModel.getCamousflageBubbleType() == -1) {
                mPrivacySpaceConfigModel.setCamousflageBubbleType(1);//默认为气泡进入
            }

        } else if (camousflageGestureType == 0) {
            // Turning the gesture off also turns the bubble off. Values other than 0 and 1 change
            // only the gesture type.
            mPrivacySpaceConfigModel.setCamousflageBubbleType(0);
        }

        mPrivacySpaceConfigModel.setCamousflageGestureType(camousflageGestureType);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 获取背景手势状态  1：打开  0 ：关闭  -1:未进化密码或者手势
     */
    public int getCamousflageGesture() {
        // Returns the stored gesture type without lazy loading; gotoCamouflageModel falls back to
        // normal mode when this is 0 or -1.
        return mPrivacySpaceConfigModel.getCamousflageGestureType();
    }

    /**
     * 按钮切换隐私模式
     */
    public void execAdvanceFunctionSwitch(Context context) {
        // Does nothing without right id 1. From a camouflage status it goes to normal and
        // remembers which camouflage status it left; from any other status it returns to that
        // remembered status.
        if (!hasPrivacySpaceRight()) {
            return;
        }

        int status = getMode();
        if (status == 2 || status == 0) {
            gotoNormalModel(context);
            // gotoNormalModel has already saved status 1, so this second save only adds
            // lastStatus. For example, from status 2 it ends with status 1 and lastStatus 2, and
            // the next call goes straight to high mode.
            mPrivacySpaceConfigModel.setLastStatus(status);
            mPrivacySpaceConfigModel.save();

        } else {
            //入口状态为高级，手势切换仍然进入高级模式
            if (mPrivacySpaceConfigModel.getLastStatus() == 2) {
                // Any lastStatus other than 2, including 0 and an unset value, leads to
                // gotoCamouflageModel. That method may itself fall back to normal if no gesture is
                // set.
                gotoHighCamousflageModel(context);
            } else {
                gotoCamouflageModel(context);
            }
        }
    }

    /**
     * UI逻辑变动广播
     */
    public void changeUILogic() {
        Log.e("prodGoogle", "changeUILogic");

        // Defers the update to BaseApp's handler instead of running it on the caller's stack.
        BaseApp.getInstance().mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateAFUILogic();

            }
        });
    }

    private boolean isCanGotoCamouflage() {
        //是否设置了解锁密码
        if (LockPswSql.query(Variables.getInstance().getJid(), 1) == null
                && LockPswSql.query(Variables.getInstance().getJid(), 5) == null) {
            return false;
        }

        //解锁后返回开关
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        // It also needs a stored auto-lock record with its back-to-lock switch on; without one,
        // camouflage is refused.
        if (autoLockModel == null) {
            return false;
        } else {
            if (!autoLockModel.getIsBacksAutoLock()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新UI,在各个环节变动后调用
     */
    public void updateAFUILogic() {

        Log.e("prodGoogle", "updateAFUILogic---");
        // Without right id 1 the bubble is removed and event 1 is posted; with it, the bubble
        // follows the mode and event 2 is posted. Event 9 is posted in both cases.
        if (AdvanceFunctionManager.getInstance().hasPrivacySpaceRight()) {


            if (!isCanGotoCamouflage()) {
                // The status is forced to 1 in memory only; it reaches storage only when a later
                // call saves the model.
                mPrivacySpaceConfigModel.setStatus(1);
            }
            //气泡是否开启，伪装模式下不显示
            if (isNormalMode() && AdvanceFunctionManager.getInstance().getBubbleGesture()) {
                // The bubble is shown only when the current activity has float-window permission;
                // otherwise nothing is shown and no error is raised.
                if (BubbleFloatWindowManager.getInstance().hasPermission(BaseApp.getInstance().getCurrentActivity())) {
                    BubbleFloatWindowManager.getInstance().showFloatWindow(BaseApp.getInstance().getCurrentActivity(), null);
                }
            } else {
                if (BubbleFloatWindowManager.getInstance().isShow()) {
                    BubbleFloatWindowManager.getInstance().distory();
                }
            }
            EventBus.getDefault().post(new AdvanceFunctionEvent(2));
            EventBus.getDefault().post(new ConversationEvent());
        } else {
            Log.e("prodGoogle", "close advance function");
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
                Log.e("prodGoogle", "hide bubble");
            }

            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());


        }

        EventBus.getDefault().post(new AdvanceFunctionEvent(9));
    }

    /**
     * Static and shared by every caller. getInstance refills it, and gotoDestoryAccountModelEx and
     * the uploadCrtData callback read and remove its head entry.
     */
    private static List<CustomKeyBean> keyBeanList;

    /**
     * 判断是否高级模式隐私好友
     *
     * @param userId    : 当前登录用户
     * @param contactId ：当前聊天用户
     */

    public boolean isPrivacyFriend(String userId, String contactId) {
        // An empty contact id or an empty current jid always yields false, even in high mode.
        if (TextUtils.isEmpty(contactId)) {
            return false;
        }

        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return false;
        }
        // This is a substring test, so a contact id contained in the current jid (such as the
        // user's own account) is never treated as private.
        if (Variables.getInstance().getJid().contains(contactId)) {
            return false;
        }
        // In high camouflage every other contact counts as private, so the friend table is not
        // consulted.
        if (isHighCamouflageMode()) {
            return true;
        }
        return FriendSql.queryIsPrivacyFriendById(userId, contactId);
    }

    /**
     * 判断是否高级模式隐私群
     *
     * @param userId  : 当前登录用户
     * @param groupId ：当前群
     */
    public boolean isPrivacyGroup(String userId, String groupId) {
        // High mode marks every group private. There is no empty-id guard here, unlike
        // isPrivacyFriend.
        if (isHighCamouflageMode()) {
            return true;
        }
        return GroupSql.queryIsPrivacyGroup(userId, groupId);
    }

    public void gotoNormalModel(Context context) {
        // Saves status 1 before the bubble and events run, so listeners that read the mode see
        // normal.
        setAdvanceFunctionMode(1);

        //气泡是否开启
        if (AdvanceFunctionManager.getInstance().getBubbleGesture()) {
            if (BubbleFloatWindowManager.getInstance().hasPermission(context)) {
                BubbleFloatWindowManager.getInstance().showFloatWindow(context, null);
            }
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
        }

        // Starts MainActivity from the given context. The Ex variant below is identical except
        // that it starts no activity.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);//打开界面
        EventBus.getDefault().post(new AdvanceFunctionEvent(2));
        EventBus.getDefault().post(new ConversationEvent());
    }

    public void gotoNormalModelEx(Context context) {
        // Same as gotoNormalModel but starts no activity, for callers that are already on the
        // right screen.
        setAdvanceFunctionMode(1);

        //气泡是否开启
        if (AdvanceFunctionManager.getInstance().getBubbleGesture()) {
            if (BubbleFloatWindowManager.getInstance().hasPermission(context)) {
                BubbleFloatWindowManager.getInstance().showFloatWindow(context, null);
            }
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
        }
        EventBus.getDefault().post(new AdvanceFunctionEvent(2));
        EventBus.getDefault().post(new ConversationEvent());
    }

    public void gotoCamouflageModel(Context context) {

        // Without right id 1, the request is turned into normal mode.
        if (!hasPrivacySpaceRight()) {
            gotoNormalModel(context);
            return;
        }

        // With no gesture set (0 or -1), there would be no way back out of camouflage, so normal
        // mode is used instead.
        if (mPrivacySpaceConfigModel.getCamousflageGestureType() == 0 || mPrivacySpaceConfigModel.getCamousflageGestureType() == -1) {
            gotoNormalModel(context);
            return;
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
            // The bubble is removed before status 0 is saved, so it never shows in camouflage.
            setAdvanceFunctionMode(0);
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);//打开界面
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());
        }


    }

    /**
     * Unlike gotoCamouflageModel, this checks only right id 1 and does not consult the gesture
     * type before setting status 0. It starts no activity.
     */
    public void gotoCamouflageModelEx(Context context) {

        if (!hasPrivacySpaceRight()) {
            gotoNormalModel(context);
            return;
        }
        if (BubbleFloatWindowManager.getInstance().isShow()) {
            BubbleFloatWindowManager.getInstance().distory();
        }
        setAdvanceFunctionMode(0);
        EventBus.getDefault().post(new AdvanceFunctionEvent(1));
        EventBus.getDefault().post(new ConversationEvent());
    }

    /**
     * Falls back to normal without right id 1. Otherwise it removes the bubble, saves status 2,
     * opens MainActivity and posts event 1.
     */
    public void gotoHighCamousflageModel(Context context) {
        if (!hasPrivacySpaceRight()) {
            gotoNormalModel(context);
            return;
        }

        if (BubbleFloatWindowManager.getInstance().isShow()) {
            BubbleFloatWindowManager.getInstance().distory();
        }
        //切换高级模式
        AdvanceFunctionManager.getInstance().setHighCamouflageMode();

        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);//打开界面
        EventBus.getDefault().post(new AdvanceFunctionEvent(1));
        EventBus.getDefault().post(new ConversationEvent());
    }

    /**
     * Same as gotoHighCamousflageModel without starting an activity.
     */
    public void gotoHighCamousflageModelEx(Context context) {
        if (!hasPrivacySpaceRight()) {
            gotoNormalModel(context);
            return;
        }

        if (BubbleFloatWindowManager.getInstance().isShow()) {
            BubbleFloatWindowManager.getInstance().distory();
        }
        //切换高级模式
        AdvanceFunctionManager.getInstance().setHighCamouflageMode();

        EventBus.getDefault().post(new AdvanceFunctionEvent(1));
        EventBus.getDefault().post(new ConversationEvent());
    }


    /**
     * Order matters. Local messages and news are deleted and listeners notified first. The report
     * is then sent using the current user's id and nickname, which stay empty if no user row
     * exists. Friends are cleared and the account logged out last, because loginOut clears the jid
     * the earlier queries need.
     */
    public void gotoDestoryAccountModelEx(Context context) {

        //清理数据
        MessageSql.deleteAll();
        NewsSql.deleteAll();
        EventBus.getDefault().post(new AdvanceFunctionEvent(5));
        EventBus.getDefault().post(new ConversationEvent());


        //上传数据
        String userId = "";
        String nickName = "";
        UserModel userModel = UserSql.queryUser(Variables.getInstance().getJid());
        if (userModel != null) {
            userId = userModel.getUser_id();
            nickName = userModel.getNickName();
        }

        // Kept in a field so the key-rotation retry in uploadCrtData can resend the same payload.
        mClearBean = new ReqClearApiBean(userId, nickName, 0, BaseApp.getInstance().getResources().getString(R.string.destroy_password_to_unlock));

        // keyBeanList must not be empty here; get(0) throws IndexOutOfBoundsException on an empty
        // list.
        CustomKeyBean customKeyBean = keyBeanList.get(0);

        // The upload is asynchronous, so logout goes ahead without waiting for the response.
        uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);

        //清理好友信息
        OfflineMsgUtils.saveOffineTime(System.currentTimeMillis());
        FriendSql.deleteAll();
        //登出XMPP
        loginOut(context);


    }

    private ReqClearApiBean mClearBean;


    /**
     * Deletes messages and news, opens MainActivity and posts event 5, then logs out after 200 ms.
     * No report is sent in this variant.
     */
    public void gotoDestoryAccountModel(Context context) {

        //清理数据
        MessageSql.deleteAll();
        NewsSql.deleteAll();
        //跳转界面

        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);//打开界面
        EventBus.getDefault().post(new AdvanceFunctionEvent(5));
        EventBus.getDefault().post(new ConversationEvent());

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, or Android throws a RuntimeException.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loginOut(context);
            }
        }, 200);


    }

    public boolean checkLockReceivePush() {
        // Pushes are allowed whenever auto-lock does not apply: no right id 2, no current jid, or
        // lock status 0.
        if (!hasAutoLockRight()) {
            return true;
        }

        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return true;
        }
        // The result is dereferenced without a null check in the following line.
        AutoLockModel model = AutoLockSql.queryExternal(Variables.getInstance().getJid());

        if (model.getLockStatus() == 0) {
            return true;
        }
        // While locked, the record's own receive-push switch decides the result.
        if (model.getIsLockScreenReceivePush()) {
            return true;
        } else {
            return false;
        }
    }


    public GradeRightsBean getGradeRight() {
        return mGradeRight;
    }

    /**
     * Uses the in-memory grade bean when present and refreshes the Hawk copy keyed by
     * "gradeRightModels" plus the jid. When the bean is null, it reads that copy instead. It is
     * true when any non-null entry with a non-zero enable flag has grade "1", with no expiry
     * check. For example, entries [{enable 0, grade "1"}, {enable 1, grade "1"}] give true because
     * of the second entry.
     */
    public boolean hasSuperVip() {
        List<GradeRightModel> gradeRightModels;

        if (null == this.mGradeRight) {
            gradeRightModels = (List<GradeRightModel>) Hawk.get("gradeRightModels" + Variables.getInstance().getJid());//未缓存

        } else {
            // An invalid in-memory bean returns false at once and leaves the Hawk copy unchanged.
            if (mGradeRight.getValid() == 0) {
                return false;
            } else {
                gradeRightModels = this.mGradeRight.getGrade_rights();
                Hawk.put("gradeRightModels" + Variables.getInstance().getJid(), gradeRightModels);//已缓存

            }
        }

        if (null != gradeRightModels) {

            for (GradeRightModel gradeRight : gradeRightModels) {//有一边符合都有权限，否则没有权限
                if (null != gradeRight) {
                    int enable = gradeRight.getEnable();
                    if (enable != 0) {

                        if ("1".equals(gradeRight.getGrade())) {
                            return true;
                        }
                    }

                }

            }
        }

        return false;
    }

    /**
     * Uses only the in-memory bean, with no Hawk fallback. It is true when any entry is enabled
     * and its expire field is not "1", whatever its grade.
     */
    public boolean hasUserPrivilege() {
        if (null == mGradeRight) return false;
        if (mGradeRight.getValid() == 0 || mGradeRight.getGrade_rights() == null) {
            return false;
        } else {
            for (GradeRightModel gradeRight : this.mGradeRight.getGrade_rights()) {//有一边符合都有权限，否则没有权限
                int enable = gradeRight.getEnable();
                if (enable == 0) {
                    continue;
                }

                // An expire value of "1" skips the entry; a null expire value would throw here.
                if (gradeRight.getExpire().equals("1")) {//到期了
                    continue;
                }

                return true;
            }
            return false;

        }
    }

    /**
     * Clears only the rights caches, so the next rights check reloads from the database. The
     * config model and keyBeanList are kept.
     */
    public void destroy() {
        this.mRightModelList = null;
        this.mGradeRight = null;
    }


    public void loadFriend() {

    }

    /**
     * Builds the request (millisecond timestamp, UUID request id, title and content built from the
     * clear bean), signs it with the given key version, and posts it asynchronously through
     * Retrofit.
     */
    private void uploadCrtData(int version, String key, ReqClearApiBean requestBean) {
        BLog.i("BLog", "version: " + version + ", ReqClearApiBean: " + requestBean.toString());
        SecureCrtRequest secureCrtRequest = new SecureCrtRequest();
        secureCrtRequest.setTimestamp(System.currentTimeMillis() + "");
        secureCrtRequest.setRequest_id(TextTransferUtil.getUUID());
        SecureCrtRequest.SecureCrtData secureCrtData = new SecureCrtRequest.SecureCrtData();
        secureCrtData.setTitle("预警消息：");
        secureCrtData.setContent(SecureCrtRequest.getContent(requestBean.getUserId(), requestBean.getNickname(), requestBean.getContent()));
        secureCrtRequest.setData(secureCrtData);

        // The token is computed from the JSON of the finished request, so any field added to the
        // request must be set before this line.
        String token = CustomTokenUtils.getToken(version, key, JSON.toJSONString(secureCrtRequest));

        Call<ResponseBody> call = RetrofitConfig.crmService().post_secure_crt(token, secureCrtRequest);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For non-2xx responses Retrofit's body() is null; the resulting exception is
                    // caught below and no retry happens.
                    String data = response.body().string();
                    Log.e("prodGoogle", "uploadCrtData response:" + data);
                    BaseRequestBean baseRequestBean = JSON.parseObject(data, BaseRequestBean.class);
                    // A type of "401" or "402" drops the head key and retries with the next one.
                    // With three stored keys, at most two retries follow before the list is used
                    // up.
                    if ("401".equals(baseRequestBean.getType()) || "402".equals(baseRequestBean.getType())) {
                        //key失效
                        keyBeanList.remove(0);
                        if (!keyBeanList.isEmpty()) {
                            //切换到备用key
                            CustomKeyBean customKeyBean = keyBeanList.get(0);
                            //再发一次
                            uploadCrtData(customKeyBean.getVersion(), customKeyBean.getKey(), mClearBean);
                        } else {
                            //key存完了
                            XmppManager.getInstance().getAesGcmToken();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are only logged; no key is rotated and no retry is made.
                if (t != null) {
                    Log.e("prodGoogle", "onFailure:" + t.getMessage());
                }
            }
        });
    }

    public boolean isSeniorVIP() {
        // Does not lazy-load, so an unloaded (null) cache gives false. Otherwise it is true only
        // when every cached right has the value "1", so one "0" anywhere gives false.
        if (mRightModelList == null || mRightModelList.size() == 0) {
            return false;
        }
        for (RightModel rightModel : mRightModelList) {
            if (rightModel.getRightValue().equals("1")) {
            } else {
                return false;
            }
        }
        return true;
    }

    private void loginOut(Context context) {
        // Tears down in order: roster version, XMPP connection, then switching to LoginActivity
        // and finishing every activity before the per-user data is cleared.
        ReserveUtil.putRosterVersion(BaseApp.getInstance(), "");
        XmppManager.getInstance().exit();
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ActivityStack.finishAllActivity();
        // Auto-lock rows are deleted for all users, not just the current jid.
        AutoLockSql.deleteAll();
        // From here on, any per-user query in this class runs with an empty jid.
        Variables.getInstance().setJid("");
        if (Variables.getInstance().aesKey != null) {
            // The key contents are cleared before the field is nulled, so other references to the
            // same object also see it empty.
            Variables.getInstance().aesKey.clear();
        }
        Variables.getInstance().clearPrivateKey();
        Variables.getInstance().aesKey = null;
        // Removes two login-related Hawk entries; other stored keys, including custom_all_keys,
        // stay.
        Hawk.delete("Login_For_bidden");
        Hawk.delete("marks_load_version");
    }
}
