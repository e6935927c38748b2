/*
 * Builds the ordered list of entries for the mine tab from two parallel resource arrays, then
 * drops any of the first four entries whose per-user record lookup returns nothing. Each bean
 * takes its icon and label from the same index, and its flags are chosen by index position, so
 * reordering the arrays changes which entry gets which flags. The list is rebuilt on every call,
 * with one store query per conditional entry.
 */
package com.galvatra.mliao.util;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.TabMineBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.NewsModel;
import com.galvatra.mliao.model.sql.NewsSql;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabMainItemUtil {
    /**
     * Must keep the same length and order as itemName: both hold twelve entries, and the builder
     * reads itemName at each index of this array.
     */
    public static int[] itemImageId = new int[]{R.mipmap.tab_mine_pwd, R.mipmap.tab_mine_mchatid, R.mipmap
            .tab_mine_nickname, R.mipmap.tab_mine_head, R.mipmap.tab_mine_circle, R.mipmap.tab_mine_mark, R.mipmap
            .tab_mine_info, R.mipmap.tab_mine_qcord, R.mipmap.tab_mine_setting, R.mipmap.tab_mine_security, R.mipmap
            .tab_mine_feedback, R.mipmap.tab_mine_about};

    public static int[] itemName = new int[]{R.string.tab_mine_pwd, R.string.tab_mine_mchatid, R.string
            .tab_mine_nickname, R.string.tab_mine_head, R.string.tab_mine_circle, R.string.tab_mine_mark, R.string
            .tab_mine_info, R.string.tab_mine_qcord, R.string.tab_mine_setting, R.string.tab_mine_security, R.string
            .tab_mine_feedback, R.string.tab_mine_about};

    public static List<TabMineBean> getTabMianBeans() {
        List<TabMineBean> tabMineBeans = new ArrayList<>();
        for (int i = 0; i < itemImageId.length; i++) {
            TabMineBean bean;
            // Flags are chosen by position: indices 3, 6 and 11 get both flags false, 4 and 8 get
            // both true, 7 gets the first flag plus an extra icon, and every other index gets only
            // the last flag true.
            if (i == 3) {
                bean = new TabMineBean(itemImageId[i], itemName[i], false, 0, false);
            } else if (i == 4 || i == 8) {
                bean = new TabMineBean(itemImageId[i], itemName[i], true, 0, true);

            } else if (i == 6) {
                bean = new TabMineBean(itemImageId[i], itemName[i], false, 0, false);
            } else if (i == 7) {
                bean = new TabMineBean(itemImageId[i], itemName[i], true, R.mipmap.icon_qr_name_card, false);
            } else if (i == 11) {
                bean = new TabMineBean(itemImageId[i], itemName[i], false, 0, false);
            } else {
                bean = new TabMineBean(itemImageId[i], itemName[i], false, 0, true);
            }
            tabMineBeans.add(bean);
        }

        // Items for password, id, nickname and head are only shown while a news entry of the matching type exists
        Iterator<TabMineBean> iterator = tabMineBeans.iterator();
        while (iterator.hasNext()) {
            TabMineBean bean = iterator.next();
            if (bean.getImageId() == R.mipmap.tab_mine_pwd) {
                // Each lookup is keyed on the current user's jid, and a null result removes the
                // entry; removing through the iterator keeps the loop from throwing a
                // ConcurrentModificationException.
                NewsModel pwd = NewsSql.query(Variables.getInstance().getJid(), 12);
                if (pwd == null) {
                    iterator.remove();
                }
            } else if (bean.getImageId() == R.mipmap.tab_mine_mchatid) {
                NewsModel mchatId = NewsSql.query(Variables.getInstance().getJid(), 11);
                if (mchatId == null) {
                    iterator.remove();
                }
            } else if (bean.getImageId() == R.mipmap.tab_mine_nickname) {
                NewsModel nickName = NewsSql.query(Variables.getInstance().getJid(), 10);
                if (nickName == null) {
                    iterator.remove();
                }
            } else if (bean.getImageId() == R.mipmap.tab_mine_head) {
                NewsModel head = NewsSql.query(Variables.getInstance().getJid(), 9);
                if (head == null) {
                    iterator.remove();
                }
            }

        }
        // If all four conditional entries were removed, the circle entry comes first and its
        // bottom flag is cleared. The list is never empty here, since only four of the twelve
        // entries can be removed.
        if (tabMineBeans.get(0).getImageId() == R.mipmap.tab_mine_circle) {
            tabMineBeans.get(0).setShowBottom(false);
        }
        return tabMineBeans;
    }
}
