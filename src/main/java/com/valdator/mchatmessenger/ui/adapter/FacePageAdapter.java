/*
 * Builds every emoji page up front as a prebuilt GridView: pages of up to 20 emoji, each followed
 * by a "-1" delete entry. When type is 1 and the user has stored common emoji, a first page is
 * added that holds that common list, plus a grid of the first 11 emoji and a delete entry.
 * instantiateItem and destroyItem only add and remove these views. The one exception is showing
 * position 1, which reloads the common list from the database into the common adapter.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.EmojiModel;
import com.valdator.mchatmessenger.model.sql.EmojiSql;

import java.util.ArrayList;
import java.util.List;

public class FacePageAdapter extends PagerAdapter {

    private ArrayList<View> mData;

    private int type;
    private Context mContext;
    private FaceChoiceListener listener;
    private String userJid;
    private FaceAdapter common;
    /**
     * Set only when the common page was built; instantiateItem uses it as a guard because common
     * is null otherwise.
     */
    private boolean isHasCommon = false;

    public FacePageAdapter(List<String> facesList, Context mContext, FaceChoiceListener listener, int type, String userJid) {
        // One page more than the count of whole pages of 20, e.g. 45 faces give 45 / 20 + 1 = 3
        // pages of 20, 20 and 5, and an empty list gives one page holding just the delete entry.
        int pageCount = facesList.size() / 20 + 1;
        mData = new ArrayList<>(pageCount);
        this.mContext = mContext;
        this.type = type;
        this.userJid = userJid;
        this.listener = listener;
        int faceTotal = facesList.size();

        if (type == 1) {
            //类型为1时添加常用表情页
            List<EmojiModel> list = EmojiSql.queryCommonEmoji(userJid);
            if (list != null && !list.isEmpty()) {
                isHasCommon = true;
                LinearLayout commonFace = (LinearLayout) View.inflate(mContext, R.layout.layout_grid_face_head, null);

                List<String> datas = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    datas.add(list.get(i).getEmoji());
                }
                common = new FaceAdapter(mContext, datas);
                GridView gvCommon = (GridView) commonFace.findViewById(R.id.gv_common);
                common.setFaceChoiceListener(listener);
                gvCommon.setAdapter(common);

                GridView gvHead = (GridView) commonFace.findViewById(R.id.gv_head);
                List<String> gvHeaddatas = new ArrayList<>();
                // Reads indexes 0 to 10 directly, so facesList must hold at least 11 entries
                // whenever the common page is built.
                for (int i = 0; i < 11; i++) {
                    gvHeaddatas.add(facesList.get(i));
                }
                gvHeaddatas.add("-1");
                FaceAdapter faceAdapter = new FaceAdapter(mContext, gvHeaddatas);
                faceAdapter.setFaceChoiceListener(listener);
                gvHead.setAdapter(faceAdapter);
                // Added before the loop below, so the common page is page 0 and the regular pages
                // follow it.
                mData.add(commonFace);
            }
        }

        /** 循环存放加入表格的表情, 每页最多20个表情 */
        int key = 0;
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            ArrayList<String> items = new ArrayList<>();
            for (int j = pageIndex * 20; j < (pageIndex + 1) * 20 && j < faceTotal; j++) {
                // key moves in step with j, so each page takes the next run of faces, e.g. the
                // second page reads indexes 20 to 39.
                items.add(facesList.get(key));
                key++;
            }
            //定位最后删除按钮位置
            items.add("-1");

            GridView grid = (GridView) View.inflate(mContext, R.layout.layout_grid_face, null);
            FaceAdapter adapter = new FaceAdapter(mContext, items);
            adapter.setFaceChoiceListener(listener);
            grid.setAdapter(adapter);

            mData.add(grid);
        }
    }

    public interface FaceChoiceListener {
        void choiceFace(String faceName);
    }

    @Override
    public int getCount() {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the page stays in mData and is added back unchanged when the
        // pager needs it again.
        container.removeView(mData.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 1 && type == 1 && isHasCommon) {
            List<EmojiModel> list = EmojiSql.queryCommonEmoji(userJid);
            if (list != null && !list.isEmpty()) {
                isHasCommon = true;

                List<String> datas = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    datas.add(list.get(i).getEmoji());
                }
                // Replacing the common adapter's data refreshes the common emoji without
                // rebuilding the page view.
                common.setData(datas);
                common.notifyDataSetChanged();
            }
        }

        container.addView(mData.get(position));

        return mData.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED keeps pages in place on notifyDataSetChanged; mData is filled only in
        // the constructor.
        return POSITION_UNCHANGED;
    }
}
