/*
 * Decides whether a message hint (recall, screenshot, or burn-keep-local) is on for a chat between
 * account and chatAccount. It combines a per-chat MsgSettingModel from MsgSettingSql with the
 * account's GlobalConfigModel from GlobalConfigSql. For each hint, an "active" flag on the
 * per-chat model chooses whether the per-chat value or the global value decides. Without a
 * per-chat record the global value decides, and with neither record the result is false. The
 * recall and screenshot flags are stored inverted, so both helpers negate them, while the burn
 * flag is used as stored.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.model.GlobalConfigModel;
import com.valdator.mchatmessenger.model.MsgSettingModel;
import com.valdator.mchatmessenger.model.sql.GlobalConfigSql;
import com.valdator.mchatmessenger.model.sql.MsgSettingSql;

public final class GlobalMsgConfigUtils {

    public enum MsgHintType {
        RETREAT_MSG, SCREENSHOTS, BURN_KEEP_LOCAL
    }

    private GlobalMsgConfigUtils() {

    }

    /**
     * 当前类型的消息是否打开
     *
     * @param account      本人
     * @param chatAccount  聊天对象
     * @param msgHintType  消息类型 {@link MsgHintType}
     * @return 是否打开。 true: 打开。
     */
    public static boolean hasOpenCertainMsgHint(String account, String chatAccount, MsgHintType msgHintType) {
        MsgSettingModel model = MsgSettingSql.queryMsgSetting(account, chatAccount);
        // The global config is fetched even when a per-chat record exists, because the inactive
        // branches below fall back to it. If it is null there, the global helper returns false.
        GlobalConfigModel globalConfig = GlobalConfigSql.querySingle(account);
        // 如果未设置, 查询全局
        if (model == null) {
            if (globalConfig == null) {
                return false;
            }
            return hasOpenCertainMsgHintInGlobal(globalConfig, msgHintType);
        }
        // 如果撤回消息是开启, 已个人配置为优先, 否则使用全局配置
        if (MsgHintType.RETREAT_MSG == msgHintType) {
            if (model.getIsActiveCancelPrompt()) {
                return hasOpenCertainMsgHintInUser(model, msgHintType);
            } else {
                return hasOpenCertainMsgHintInGlobal(globalConfig, msgHintType);
            }
            // 截图提示是开启, 优先个人, 未开启使用全局
        } else if (MsgHintType.SCREENSHOTS == msgHintType) {
            if (model.getIsActiveScreenshotPrompt()) {
                return hasOpenCertainMsgHintInUser(model, msgHintType);
            } else {
                return hasOpenCertainMsgHintInGlobal(globalConfig, msgHintType);
            }
        } else if (MsgHintType.BURN_KEEP_LOCAL == msgHintType) {
            if (model.getIsActiveBurnPrompt()) {
                return hasOpenCertainMsgHintInUser(model, msgHintType);
            } else {
                return hasOpenCertainMsgHintInGlobal(globalConfig, msgHintType);
            }
        } else {
            // 非以上场景, 可判断个人配置
            return hasOpenCertainMsgHintInUser(model, msgHintType);
        }
    }

    /**
     * 全局配置
     *
     * @param config      配置
     * @param msgHintType 消息类型
     * @return 是否开启
     */
    private static boolean hasOpenCertainMsgHintInGlobal(GlobalConfigModel config, MsgHintType msgHintType) {
        boolean setting = false;
        // 没有全局配置时视为未开启
        if (config == null) {
            return setting;
        }
        if (MsgHintType.RETREAT_MSG == msgHintType) {
            // For recall and screenshots a stored true means the hint is off, so the value is
            // negated. The burn flag is taken as stored, and an unmatched or null type stays
            // false.
            setting = !config.getOpenGlobalRetreat();
        } else if (MsgHintType.SCREENSHOTS == msgHintType) {
            setting = !config.getOpenGlobalScreenshots();
        } else if (MsgHintType.BURN_KEEP_LOCAL == msgHintType) {
            setting = config.getOpenGlobalBurnKeepLocal();
        }
        return setting;
    }

    /**
     * 个人配置
     *
     * @param userSetting 配置
     * @param msgHintType 消息类型
     * @return 是否开启
     */
    private static boolean hasOpenCertainMsgHintInUser(MsgSettingModel userSetting, MsgHintType msgHintType) {
        boolean setting = false;
        if (MsgHintType.RETREAT_MSG == msgHintType) {
            // These use the same inversions as the global helper: recall and screenshot flags are
            // negated, burn is used directly, and any other type yields false.
            setting = !userSetting.getIsCancelPrompt();
        } else if (MsgHintType.SCREENSHOTS == msgHintType) {
            setting = !userSetting.getIsScreenshotPrompt();
        } else if (MsgHintType.BURN_KEEP_LOCAL == msgHintType) {
            setting = userSetting.getIsBurnPrompt();
        }
        return setting;
    }
}
