/*
 * Builds the item list for the mine tab from two parallel arrays of icon and label resources. It
 * then drops the first four entries depending on database lookups for the current account. Both
 * arrays are read with the same index and the loop runs over itemImageId's length, so entry i of
 * each array must belong together.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.TabMineBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.sql.NewsSql;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TabMainItemUtil {
    /**
     * Twelve entries, in the order that the index checks below rely on.
     */
    public static int[] itemImageId = {
            R.mipmap.tab_mine_pwd,
            R.mipmap.tab_mine_mchatid,
            R.mipmap.tab_mine_nickname,
            R.mipmap.tab_mine_head,
            R.mipmap.tab_mine_circle,
            R.mipmap.tab_mine_mark,
            R.mipmap.tab_mine_info,
            R.mipmap.tab_mine_qcord,
            R.mipmap.tab_mine_setting,
            R.mipmap.tab_mine_security,
            R.mipmap.tab_mine_feedback,
            R.mipmap.tab_mine_about,
    };

    public static int[] itemName = {
            R.string.tab_mine_pwd,
            R.string.tab_mine_mchatid,
            R.string.tab_mine_nickname,
            R.string.tab_mine_head,
            R.string.tab_mine_circle,
            R.string.tab_mine_mark,
            R.string.tab_mine_info,
            R.string.tab_mine_qcord,
            R.string.tab_mine_setting,
            R.string.tab_mine_security,
            R.string.tab_mine_feedback,
            R.string.tab_mine_about,
    };

    public static List<TabMineBean> getTabMianBeans(){
        List<TabMineBean> items = new ArrayList<>();
        // Per-index flags: the third constructor argument is true for indices 4, 7 and 8, only
        // index 7 gets an extra icon, and the last argument is false for 3, 6, 7 and 11.
        for(int i = 0;i<itemImageId.length;i++){
            if(i==3){
                items.add(new TabMineBean(itemImageId[i], itemName[i], false,0,false));
            }else if(i==4||i==8){
                items.add(new TabMineBean(itemImageId[i], itemName[i], true,0,true));
            }else if(i==6){
                items.add(new TabMineBean(itemImageId[i], itemName[i], false,0,false));
            }else if(i==7){
                items.add(new TabMineBean(itemImageId[i], itemName[i], true,R.mipmap.icon_qr_name_card,false));
            }else if(i==11){
                items.add(new TabMineBean(itemImageId[i], itemName[i], false,0,false));
            }else{
                items.add(new TabMineBean(itemImageId[i], itemName[i], false,0,true));
            }
        }
        // Iterator.remove is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<TabMineBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            TabMineBean data = iterator.next();
            if (data.getImageId() == R.mipmap.tab_mine_pwd) {
                // Each of the first four entries stays only if NewsSql.query for the current jid
                // returns non-null for its own key: 12 for pwd, 11 for mchatid, 10 for nickname, 9
                // for head.
                if (NewsSql.query(Variables.getInstance().getJid(), 12)==null){
                   iterator.remove();
                }
            }else if (data.getImageId() == R.mipmap.tab_mine_mchatid) {
                if (NewsSql.query(Variables.getInstance().getJid(), 11)==null){
                   iterator.remove();
                }
            }else if (data.getImageId() == R.mipmap.tab_mine_nickname) {
                if (NewsSql.query(Variables.getInstance().getJid(), 10)==null){
                   iterator.remove();
                }
            }else if (data.getImageId() == R.mipmap.tab_mine_head) {
                if (NewsSql.query(Variables.getInstance().getJid(), 9)==null){
                   iterator.remove();
                }
            }

        }
        // Entries from index 4 on are never removed, so the list is never empty here. Circle comes
        // first only when all four lookups returned null, and then its bottom flag is turned off;
        // if only the pwd lookup finds a row, the list starts pwd, circle and nothing changes.
        if (items.get(0).getImageId() == R.mipmap.tab_mine_circle) {
            items.get(0).setShowBottom(false);
        }
        return items;
    }
}
