/*
 * Holds per-account state for the privacy-space features in one process-wide singleton. That state
 * is a cached list of RightModel rows, the last valid GradeRightsBean, and a
 * PrivacySpaceConfigModel whose status the code treats as normal (1 or -1), camouflage (0 or 2) or
 * high camouflage (2). Right checks load rows lazily from RightSql for the jid held in Variables,
 * and every config change is written to the cached model and then saved. The goto methods set the
 * status, show or remove the bubble float window, may start MainActivity, and post an
 * AdvanceFunctionEvent and a ConversationEvent on EventBus. queryAdvanceFunctionData reloads
 * rights and config for the current jid, and destroy clears only the cached rights and grade
 * right.
 */
package com.galvatra.mliao.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.galvatra.mliao.bean.GradeRightsBean;
import com.galvatra.mliao.bean.RightsBean;
import com.galvatra.mliao.event.AdvanceFunctionEvent;
import com.galvatra.mliao.event.ConversationEvent;
import com.galvatra.mliao.model.AutoLockModel;
import com.galvatra.mliao.model.GradeRightModel;
import com.galvatra.mliao.model.GradeRightSql;
import com.galvatra.mliao.model.PrivacySpaceConfigModel;
import com.galvatra.mliao.model.RightModel;
import com.galvatra.mliao.model.sql.AutoLockSql;
import com.galvatra.mliao.model.sql.FriendSql;
import com.galvatra.mliao.model.sql.GroupSql;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.model.sql.NewsSql;
import com.galvatra.mliao.model.sql.PrivacySpaceConfigSql;
import com.galvatra.mliao.model.sql.RightSql;
import com.galvatra.mliao.ui.BaseApp;
import com.galvatra.mliao.ui.activity.MainActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 高级功能管理类
 *
 */
public class AdvanceFunctionManager {
    /**
     * Hot-patch hook shared by the whole class. Each guarded method first checks it, and when it
     * is set PatchProxy may handle the call; a supported result is returned in place of the method
     * body. While it is null, every guard is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly when the class loads, so its constructor runs once and getInstance never
     * returns null.
     */
    private static final AdvanceFunctionManager INSTANCE = new AdvanceFunctionManager();
    /**
     * Name of the SharedPreferences file that holds the camouflage password. The other settings in
     * this class live in PrivacySpaceConfigModel instead.
     */
    public static final String TABLE_ADVANCE_FUNCTION = "advance_function";
    public static final String SP_ADVANCE_FUNCTION_OPEN = "is_open";
    public static final String SP_KEY_FIRST_ENTER = "first_enter";
    public static final String SP_KEY_BUBBLE_GESTURE = "bubble_gesture";
    public static final String SP_KEY_CAMOUFLAGE_PSW = "camouflage_psw";

    /**
     * Plain flag with no patch guard and no side effects. Nothing in this class reads it, so its
     * meaning rests with the callers of setShowing.
     */
    private boolean isShowing = false;

    /**
     * Cached rights for the current jid. While it is null, each right check reloads it from
     * RightSql. If that query returns null, the next check queries again; an empty list stays
     * cached and makes every check false.
     */
    private List<RightModel> mRightModelList = null;
    /**
     * Set only by saveGradeRights and only from a bean whose valid flag is 1. hasUserPrivilege
     * reads it, and destroy clears it.
     */
    private GradeRightsBean mGradeRight = null;
    /**
     * Starts as PrivacySpaceConfigModel.ofInit() and is replaced by queryPrivacySpaceConfig. Every
     * mode, gesture and bubble accessor reads or writes this one instance, and each setter calls
     * save right after changing it.
     */
    private PrivacySpaceConfigModel mPrivacySpaceConfigModel = null;

    public static AdvanceFunctionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Gives the config a default model, so mode and gesture getters can be called before
     * queryPrivacySpaceConfig has run.
     */
    private AdvanceFunctionManager() {
        mPrivacySpaceConfigModel = PrivacySpaceConfigModel.ofInit();
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        this.isShowing = showing;
    }

    public boolean isFirstEnterPrivacySpace() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2927, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // Reads the cached model only; it does not query the database.
        return mPrivacySpaceConfigModel.getIsFirstEnterPrivacy();
    }

    public void setFirstEnterPrivacySpace(boolean firstEnterPrivacy) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(firstEnterPrivacy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2928, new Class[]{Boolean.TYPE}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Persists at once, so the flag survives a restart without a separate save call.
        mPrivacySpaceConfigModel.setIsFirstEnterPrivacy(firstEnterPrivacy);
        mPrivacySpaceConfigModel.save();
    }

    public boolean getBubbleGesture() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2929, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // Only a bubble type of exactly 1 counts as on; 0, -1 and any other value give false.
        if (mPrivacySpaceConfigModel.getCamousflageBubbleType() == 1) {
            return true;
        } else return false;
    }

    public void setBubbleGesture(boolean bubbleGesture) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Byte(bubbleGesture ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2930, new Class[]{Boolean.TYPE}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Maps true to 1 and false to 0, so a bubble type of -1 never comes from this setter. It
        // can only come from elsewhere, for example the value setCamousflageGesture tests for.
        mPrivacySpaceConfigModel.setCamousflageBubbleType(bubbleGesture ? 1 : 0);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * 关于高级功能设置页面，各项内容恢复默认
     */
    public void resetAdvanceFunctionConfig() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2931, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Status 0 is one that isCamouflageMode reports as camouflage. With gesture type 0, the
        // gotoCamouflage methods then fall back to gotoNormalModel, so this reset effectively
        // disables switching into a camouflage space.
        mPrivacySpaceConfigModel.setStatus(0);
        mPrivacySpaceConfigModel.setCamousflageGestureType(0);
        mPrivacySpaceConfigModel.save();

    }

    /**
     * Writes with commit, which blocks until the value is on disk, so a getCamouflagePsw right
     * after this sees the new value.
     */
    public void setCamouflagePsw(String psw) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{psw}, this, changeQuickRedirect, false, 2932, new Class[]{String.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(TABLE_ADVANCE_FUNCTION, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(SP_KEY_CAMOUFLAGE_PSW, psw).commit();
    }

    public String getCamouflagePsw() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2933, new Class[0], String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(TABLE_ADVANCE_FUNCTION, Context.MODE_PRIVATE);
        // Returns an empty string, never null, when nothing has been stored.
        return sharedPreferences.getString(SP_KEY_CAMOUFLAGE_PSW, "");
    }

    public void queryAdvanceFunctionData() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2934, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Rights load first; only then is the config for the same jid read. Both use
        // Variables.getJid() at the moment of the call, so the jid must already be set.
        queryRights();
        queryPrivacySpaceConfig();
    }

    public void loadFriend() {
    }

    public void queryPrivacySpaceConfig() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2935, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Replaces the cached model outright, so any unsaved edits to the previous instance are
        // dropped.
        mPrivacySpaceConfigModel = PrivacySpaceConfigSql.query(Variables.getInstance().getJid());
    }

    public void queryRights() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Unlike the lazy checks below, this reloads even when a list is already cached.
        mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
    }

    /**
     * Returns 1 when any cached row has this id (compared as its decimal string) and value "1",
     * and 0 otherwise. For example, id 7 is matched against "7", so a row ("7","1") yields 1 and
     * ("7","0") alone yields 0.
     */
    public int getRightValueById(int id) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 2937, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
        }
        // Lazy load: the first check after destroy, or on a fresh instance, reads the rows for the
        // current jid.
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        // A null or empty list falls through to 0 without looping.
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (int index = 0;index < mRightModelList.size(); index++) {
                RightModel rightModel = mRightModelList.get(index);
                // Matching stops at the first row with value "1", so a duplicate id with another
                // value earlier in the list does not block a later "1".
                if(rightModel.getRightId().equals(""+id) && rightModel.getRightValue().equals("1")){
                    return 1;
                }
            }
        }
        return 0;
    }

    public List<RightModel> getRights() {
        return mRightModelList;
    }

    /**
     * Replaces the cached list without writing to the database; saveRights is the method that
     * persists.
     */
    public void setRights(List<RightModel> mRightModelList) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{mRightModelList}, this, changeQuickRedirect, false, 2938, new Class[]{List.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        this.mRightModelList = mRightModelList;
        // Uses the new list straight away. If the privacy-space right (id "1" with value "1") is
        // now held and no config model is cached, the config is loaded. Passing null makes
        // hasPrivacySpaceRight reload the rows from RightSql.
        if (hasPrivacySpaceRight() && mPrivacySpaceConfigModel == null) {
            queryPrivacySpaceConfig();
        }
    }

    /**
     * Turns a server RightsBean into RightModel rows for the current jid, saves each row and
     * caches the whole set.
     */
    public void saveRights(RightsBean rightsBean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rightsBean}, this, changeQuickRedirect, false, 2939, new Class[]{RightsBean.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // A null bean, a valid flag other than 1 or a null rights map leaves both the cache and
        // the database unchanged.
        if (rightsBean != null && rightsBean.getValid() == 1 && rightsBean.getRights() != null) {
            List<RightModel> mRightModelList = new ArrayList<>();
            // Each map key becomes one row with the map's value as a string. For example,
            // {"1":"1","2":"0"} gives two rows, and only the first passes the "1" checks below.
            for (String id : rightsBean.getRights().keySet()) {
                RightModel rightModel = new RightModel();
                rightModel.setJid(Variables.getInstance().getJid());
                rightModel.setRightId(id);
                rightModel.setRightValue(rightsBean.getRights().get(id));
                mRightModelList.add(rightModel);
                // Saved row by row, so a failure part way leaves the earlier rows already written.
                RightSql.save(rightModel);
            }
            // Called after the loop so the cache holds exactly the rows built from this bean. An
            // empty map caches an empty list, which makes every right check false.
            setRights(mRightModelList);
        }
    }

    /**
     * Caches a valid bean and rebuilds the grade-right table for the current jid from its list.
     */
    public void saveGradeRights(GradeRightsBean gradeRightsBean) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{gradeRightsBean}, this, changeQuickRedirect, false, 2940, new Class[]{GradeRightsBean.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        if (gradeRightsBean != null && gradeRightsBean.getValid() == 1) {
            // The cache is updated before the database work, so hasUserPrivilege already reflects
            // the new bean even if the later saves fail.
            mGradeRight = gradeRightsBean;
            List<GradeRightModel> gradeRightList = new ArrayList<>();
            if (gradeRightsBean.getGrade_rights() != null) {
                gradeRightList.addAll(gradeRightsBean.getGrade_rights());
            }
            // Existing rows for the jid are deleted before inserting. A null grade_rights list
            // therefore leaves the table empty for that jid.
            GradeRightSql.delete(Variables.getInstance().getJid());
            for (GradeRightModel gradeRightModel : gradeRightList) {
                GradeRightSql.save(gradeRightModel);
            }
        }
    }

    /**
     * Returns the raw status. execAdvanceFunctionSwitch treats 0 and 2 as camouflage and every
     * other value as normal.
     */
    public int getMode() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2941, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
        }
        return mPrivacySpaceConfigModel.getStatus();
    }

    public boolean isNormalMode() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2942, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // Status 1 and -1 count as normal; 0, 2 and unknown values do not.
        if (mPrivacySpaceConfigModel.getStatus() == 1
                || mPrivacySpaceConfigModel.getStatus() == -1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCamouflageMode() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2943, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // Both 0 and 2 count here, so high camouflage also reports as camouflage.
        if (mPrivacySpaceConfigModel.getStatus() == 0
                || mPrivacySpaceConfigModel.getStatus() == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only for status 2, the value set by setHighCamouflageMode.
     */
    public boolean isHighCamouflageMode() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2944, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if (mPrivacySpaceConfigModel.getStatus() == 2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores any int without checking it. The mode queries above only recognise -1, 0, 1 and 2.
     */
    public void setAdvanceFunctionMode(int mode) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 2945, new Class[]{Integer.TYPE}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        mPrivacySpaceConfigModel.setStatus(mode);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * Same as setAdvanceFunctionMode(2), and it is what the gotoHighCamousflage methods call.
     */
    public void setHighCamouflageMode() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2946, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        mPrivacySpaceConfigModel.setStatus(2);
        mPrivacySpaceConfigModel.save();
    }

    /**
     * True when any of ids "1" to "4" has value "1". Rows with other ids, such as "5" or "7", do
     * not count here.
     */
    public boolean hasMenuAdvanceFunctionRights() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2947, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                // String.valueOf builds each id, so ids are compared as strings. A stored id like
                // "01" does not match "1".
                if ((rightModel.getRightId().equals(String.valueOf(1))
                        || rightModel.getRightId().equals(String.valueOf(2))
                        || rightModel.getRightId().equals(String.valueOf(3))
                        || rightModel.getRightId().equals(String.valueOf(4))) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any cached row, whatever its id, has value "1".
     */
    public boolean hasAdvanceFunctionRights() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2948, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                // The id is not checked here, so a single enabled right of any kind is enough.
                if (rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "2". checkLockReceivePush relies on this check.
     */
    public boolean hasAutoLockRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2949, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(2)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "3"; the structure is otherwise identical to hasAutoLockRight.
     */
    public boolean hasIntrusionProtectRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2950, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(3)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "1". It gates execAdvanceFunctionSwitch, updateAFUILogic, every
     * gotoCamouflage method and the config reload in setRights.
     */
    public boolean hasPrivacySpaceRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2951, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(1)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "7".
     */
    public boolean hasAFScreenshotRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2952, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(7)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "8".
     */
    public boolean hasAFCancelRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2953, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(8)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "5".
     */
    public boolean hasAFBurnRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2954, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(5)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks right id "9".
     */
    public boolean hasAFUrgentMsgRight() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2955, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        if(mRightModelList == null){
            mRightModelList = RightSql.queryAll(Variables.getInstance().getJid());
        }
        if (mRightModelList != null && mRightModelList.size() != 0) {
            for (RightModel rightModel : mRightModelList) {
                if (rightModel.getRightId().equals(String.valueOf(9)) && rightModel.getRightValue().equals(String.valueOf(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the gesture type and adjusts the bubble type to match, then saves once at the end.
     */
    public void setCamousflageGesture(int value) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 2956, new Class[]{Integer.TYPE}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Value 1 turns the bubble on only when both gesture and bubble types are still -1. For
        // example, gesture -1 and bubble -1 give bubble 1, while gesture -1 and bubble 0 keep
        // bubble at 0.
        if (value == 1) {
            if (mPrivacySpaceConfigModel.getCamousflageGestureType() == -1 && mPrivacySpaceConfigModel.getCamousflageBubbleType() == -1) {
                mPrivacySpaceConfigModel.setCamousflageBubbleType(1);
            }
        } else if (value == 0) {
            // Value 0 forces the bubble off as well. Any value other than 0 or 1 leaves the bubble
            // type alone.
            mPrivacySpaceConfigModel.setCamousflageBubbleType(0);
        }
        // Written after the bubble check, because that check needs the previous gesture type.
        mPrivacySpaceConfigModel.setCamousflageGestureType(value);
        mPrivacySpaceConfigModel.save();
    }

    public int getCamousflageGesture() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2957, new Class[0], Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }
        }
        return mPrivacySpaceConfigModel.getCamousflageGestureType();
    }

    /**
     * Toggles between the normal space and the last camouflage space. Without the privacy-space
     * right it does nothing.
     */
    public void execAdvanceFunctionSwitch(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2958, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Both branches below rely on this right, and the goto methods check it again.
        boolean hasAdvanceFunactionRights = hasPrivacySpaceRight();
        if (hasAdvanceFunactionRights) {
            int mode = getMode();
            // from a camouflage mode go back to normal and remember which one it was
            if (mode == 0 || mode == 2) {
                // gotoNormalModel already saves status 1. The last status is set and saved again
                // afterwards, so the mode being left is remembered.
                gotoNormalModel(context);
                // For example, leaving status 2 stores last status 2, so the next toggle from
                // normal goes to high camouflage; leaving 0 stores 0.
                mPrivacySpaceConfigModel.setLastStatus(mode);
                mPrivacySpaceConfigModel.save();
            } else {
                // Any last status other than 2, including an unset default, leads to ordinary
                // camouflage. Either target still falls back to normal when the gesture type is 0
                // or -1.
                if (mPrivacySpaceConfigModel.getLastStatus() == 2) {
                    gotoHighCamousflageModel(context);
                } else {
                    gotoCamouflageModel(context);
                }
            }

        }
    }

    /**
     * Posts the work to BaseApp's handler, so updateAFUILogic runs on that handler's thread later
     * rather than inside this call.
     */
    public void changeUILogic() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2959, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        Log.e("MChat_com", "changeUILogic");
        // The Runnable has its own patch hook, separate from the class's, so it can be patched on
        // its own.
        BaseApp.getInstance().mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (changeQuickRedirect != null) {
                    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2973, new Class[0], Void.TYPE);
                    if (patchProxyResult.isSupported) {
                        return;
                    }
                }
                updateAFUILogic();
            }
        });

    }

    /**
     * Brings the bubble window and listeners in line with the current right and mode without
     * changing either.
     */
    public void updateAFUILogic() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        Log.e("MChat_com", "updateAFUILogic---");
        // Goes through getInstance(), which is this same singleton, so it reads the same cached
        // rights and config.
        boolean hasAdvanceFunction = AdvanceFunctionManager.getInstance().hasPrivacySpaceRight();
        // Only the normal space (status 1 or -1) with the privacy-space right takes the first
        // branch. A missing right or any camouflage status takes the else branch.
        if (hasAdvanceFunction && AdvanceFunctionManager.getInstance().isNormalMode()) {
            boolean useBubbleGesture = AdvanceFunctionManager.getInstance().getBubbleGesture();
            if (useBubbleGesture) {
                // The window is shown only when the permission check on the current activity
                // passes. Otherwise no bubble appears, but the events are still posted.
                boolean hasPermission = BubbleFloatWindowManager.getInstance().hasPermission(BaseApp.getInstance().getCurrentActivity());
                if (hasPermission) {
                    BubbleFloatWindowManager.getInstance().showFloatWindow(BaseApp.getInstance().getCurrentActivity(),null);
                }
            } else {
                // With the bubble gesture off, an already shown window is removed so it does not
                // stay on top of the normal space.
                if (BubbleFloatWindowManager.getInstance().isShow()) {
                    BubbleFloatWindowManager.getInstance().distory();
                }
            }
            // Posts event code 2, the same code gotoNormalModel sends, and a ConversationEvent,
            // presumably so conversation listeners refresh for the new space.
            EventBus.getDefault().post(new AdvanceFunctionEvent(2));
            EventBus.getDefault().post(new ConversationEvent());
        } else {
            // Reached both without the right and in a camouflage mode; each case removes the
            // bubble and posts code 1.
            Log.e("MChat_com", "close advance function");
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
                Log.e("MChat_com", "hide bubble");
            }
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());
        }
    }

    /**
     * 是否是隐私好友
     */
    public boolean isPrivacyFriend(String accountJid, String jid) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{accountJid, jid}, this, changeQuickRedirect, false, 2961, new Class[]{String.class, String.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // An empty jid, an empty current jid, or a current jid that contains the given jid (such
        // as one's own account) always gives false.
        if (!TextUtils.isEmpty(jid) && !TextUtils.isEmpty(Variables.getInstance().getJid()) && !Variables.getInstance().getJid().contains(jid)) {
            // In high camouflage every other contact counts as private without a database lookup.
            if (isHighCamouflageMode()) {
                return true;
            }else {
                // Otherwise the answer comes from FriendSql for this account and contact.
                return FriendSql.queryIsPrivacyFriendById(accountJid, jid);
            }
        }
        return false;
    }

    /**
     * 是否是隐私群
     */
    public boolean isPrivacyGroup(String accountJid, String groupJid) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{accountJid, groupJid}, this, changeQuickRedirect, false, 2962, new Class[]{String.class, String.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }

        }
        // Has none of the empty-jid checks that isPrivacyFriend makes. High camouflage alone makes
        // every group count as private.
        if (isHighCamouflageMode()) {
            return true;
        }else {
            return GroupSql.queryIsPrivacyGroup(accountJid, groupJid);
        }
    }

    /**
     * 进入普通聊天空间
     */
    public void gotoNormalModel(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2963, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Status 1 is saved before anything else, so isNormalMode is already true when listeners
        // handle the events below.
        setAdvanceFunctionMode(1);
        // The bubble is shown or removed with the same rule as updateAFUILogic, except that the
        // permission is checked on the given context.
        boolean useBubbleGesture = AdvanceFunctionManager.getInstance().getBubbleGesture();
        if (useBubbleGesture) {
            boolean hasPermission = BubbleFloatWindowManager.getInstance().hasPermission(context);
            if (hasPermission) {
                BubbleFloatWindowManager.getInstance().showFloatWindow(context,null);
            }
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
        }
        //切换activity
        Intent intent = new Intent(context, MainActivity.class);
        // Starts MainActivity from the given context. A context outside an activity may need
        // FLAG_ACTIVITY_NEW_TASK, which is not added here.
        context.startActivity(intent);
        // Code 2 marks the normal space for AdvanceFunctionEvent listeners in this class.
        EventBus.getDefault().post(new AdvanceFunctionEvent(2));
        EventBus.getDefault().post(new ConversationEvent());
    }

    /**
     * Same as gotoNormalModel except that no activity is started, for callers that are already on
     * the screen they want.
     */
    public void gotoNormalModelEx(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2964, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        setAdvanceFunctionMode(1);
        boolean useBubbleGesture = AdvanceFunctionManager.getInstance().getBubbleGesture();
        if (useBubbleGesture) {
            boolean hasPermission = BubbleFloatWindowManager.getInstance().hasPermission(context);
            if (hasPermission) {
                BubbleFloatWindowManager.getInstance().showFloatWindow(context,null);
            }
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
        }
        EventBus.getDefault().post(new AdvanceFunctionEvent(2));
        EventBus.getDefault().post(new ConversationEvent());
    }

    /**
     * 进入伪装空间
     */
    public void gotoCamouflageModel(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2965, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Without the right, the gesture type is not consulted and the normal space is entered.
        if (!hasPrivacySpaceRight()) { //没有权限直接返回，不判断手势与否
            gotoNormalModel(context);
            return;
        }
        // Gesture type 0 or -1 means no camouflage gesture is set, so the normal space is used
        // instead of camouflage.
        if (mPrivacySpaceConfigModel.getCamousflageGestureType() == 0
                || mPrivacySpaceConfigModel.getCamousflageGestureType() == -1) {
            gotoNormalModel(context);
        } else {
            // The bubble is removed before switching, so it is not left visible inside the
            // camouflage space.
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
            // Status 0 here. The high variant sets 2, and both post event code 1.
            setAdvanceFunctionMode(0);
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());

        }
    }

    /**
     * Same steps as gotoCamouflageModel without starting MainActivity. Its fallbacks still call
     * gotoNormalModel, which does start MainActivity.
     */
    public void gotoCamouflageModelEx(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2966, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        if (!hasPrivacySpaceRight()) { //没有权限直接返回，不判断手势与否
            gotoNormalModel(context);
            return;
        }
        if (mPrivacySpaceConfigModel.getCamousflageGestureType() == 0
                || mPrivacySpaceConfigModel.getCamousflageGestureType() == -1) {
            gotoNormalModel(context);
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
            setAdvanceFunctionMode(0);
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());

        }
    }

    /**
     * 进入高级伪装空间
     */
    public void gotoHighCamousflageModel(Context context) {

        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2967, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Same fallbacks as gotoCamouflageModel: with no right, or with gesture type 0 or -1, it
        // ends in the normal space.
        if (!hasPrivacySpaceRight()) { //没有权限直接返回，不判断手势与否
            gotoNormalModel(context);
            return;
        }
        if (mPrivacySpaceConfigModel.getCamousflageGestureType() == 0
                || mPrivacySpaceConfigModel.getCamousflageGestureType() == -1) {
            gotoNormalModel(context);
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
            // Sets status 2, so isHighCamouflageMode, and isCamouflageMode too, become true and
            // every friend and group reads as private.
            getInstance().setHighCamouflageMode();
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());
        }
    }

    /**
     * Same steps as gotoHighCamousflageModel without starting MainActivity. As with the other Ex
     * methods, its fallback still starts MainActivity through gotoNormalModel.
     */
    public void gotoHighCamousflageModelEx(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2968, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        if (!hasPrivacySpaceRight()) { //没有权限直接返回，不判断手势与否
            gotoNormalModel(context);
            return;
        }
        if (mPrivacySpaceConfigModel.getCamousflageGestureType() == 0
                || mPrivacySpaceConfigModel.getCamousflageGestureType() == -1) {
            gotoNormalModel(context);
        } else {
            if (BubbleFloatWindowManager.getInstance().isShow()) {
                BubbleFloatWindowManager.getInstance().distory();
            }
            getInstance().setHighCamouflageMode();
            EventBus.getDefault().post(new AdvanceFunctionEvent(1));
            EventBus.getDefault().post(new ConversationEvent());
        }
    }

    /**
     * Deletes the data without starting MainActivity, then posts event code 5.
     */
    public void gotoDestoryAccountModelEx(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2969, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }

        // deleteAll takes no jid, so it clears every message and news row, not only the current
        // account's.
        MessageSql.deleteAll();
        NewsSql.deleteAll();
        EventBus.getDefault().post(new AdvanceFunctionEvent(5));
        EventBus.getDefault().post(new ConversationEvent());

    }

    /**
     * 销毁当前账户 信息
     */
    public void gotoDestoryAccountModel(Context context) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 2970, new Class[]{Context.class}, Void.TYPE);
            if (patchProxyResult.isSupported) {
                return;
            }
        }
        // Same deletion as gotoDestoryAccountModelEx. MainActivity starts only after the tables
        // are cleared, so it opens on the emptied data.
        MessageSql.deleteAll();
        NewsSql.deleteAll();
        // The activity is started before the events are posted, so listeners get code 5 after the
        // start request.
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        EventBus.getDefault().post(new AdvanceFunctionEvent(5));
        EventBus.getDefault().post(new ConversationEvent());

    }

    /**
     * Returns false only when the auto-lock right is held, a jid is set, the lock status is
     * non-zero and the receive-push flag is off; in every other case it returns true.
     */
    public boolean checkLockReceivePush() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2971, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // Without auto-lock right id "2", lock settings are ignored and pushes are allowed.
        if (!hasAutoLockRight()) {
            return true;
        }

        // With no logged-in jid there is no lock record to check, so the answer is true.
        if (TextUtils.isEmpty(Variables.getInstance().getJid())) {
            return true;
        }
        // queryExternal is used as if it never returns null, since its result is dereferenced
        // right away.
        AutoLockModel autoLockModel = AutoLockSql.queryExternal(Variables.getInstance().getJid());
        if (autoLockModel.getLockStatus() == 0) {//未设置自动加锁
            return true;
        } else {
            // A lock is set, so the stored push flag decides the result.
            if (autoLockModel.getIsLockScreenReceivePush()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the bean cached by saveGradeRights, or null before that call or after destroy. It is
     * not read back from GradeRightSql.
     */
    public GradeRightsBean getGradeRight() {
        return mGradeRight;
    }

    /**
     * Uses only the cached bean, so after a restart or destroy it stays false until
     * saveGradeRights runs again.
     */
    public boolean hasUserPrivilege() {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2972, new Class[0], Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return (boolean) patchProxyResult.result;
            }
        }
        // A bean whose valid flag is 0 counts as having no privilege. Only beans with valid 1 are
        // ever cached.
        if (mGradeRight == null || mGradeRight.getValid() == 0) {
            return false;
        }
        List<GradeRightModel> gradeRightList = mGradeRight.getGrade_rights();
        if (gradeRightList == null) {
            return false;
        }
        for (GradeRightModel gradeRightModel : gradeRightList) {
            // Entries with enable 0 are skipped whatever their expiry.
            if (gradeRightModel.getEnable() == 0) {
                continue;
            }
            // The first enabled entry whose expire is not "1" gives true. For example, entries
            // (enable 0, expire "0") then (enable 1, expire "1") give false.
            if (!gradeRightModel.getExpire().equals("1")) {//没过期
                return true;
            }
        }
        return false;
    }

    /**
     * The privacy config model is kept. The next right check reloads rows for whatever jid
     * Variables holds at that point.
     */
    public void destroy() {
        mRightModelList = null;
        mGradeRight = null;
    }



}
