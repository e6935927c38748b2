/*
 * Builds every emoji page up front as a view stored in mData, and adds or removes those same views
 * as the pager asks. Each page is a grid backed by a FaceAdapter, and taps from all grids go to
 * the one FaceChoiceListener. When type is 1 and the user has stored common emojis, an extra first
 * page shows them above the first 11 emojis. That common grid is queried again when position 1 is
 * instantiated.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.galvatra.mliao.R;
import com.galvatra.mliao.model.EmojiModel;
import com.galvatra.mliao.model.sql.EmojiSql;

import java.util.ArrayList;
import java.util.List;

public class FacePageAdapter extends PagerAdapter {
    private ArrayList<View> mData;

    private Context mContext;

    private FaceAdapter common;

    private int type;
    private String userJid;

    private boolean isHasCommon=false;

    private FaceChoiceListener listener;

    public FacePageAdapter(@NonNull List<String> emojiList, Context context,
                           FaceChoiceListener listener, int type, String userJid) {
        // Pages hold 20 emojis each, plus a trailing "-1". With 45 emojis, size is 3: pages of 20,
        // 20 and 5. With exactly 40, the third page holds only the "-1".
        int size = emojiList.size() / 20 + 1;
        mData = new ArrayList<>(size);
        this.mContext = context;
        this.type = type;
        this.userJid = userJid;
        this.listener = listener;


        int temp = 0;
        int len = emojiList.size();
        // For type 1, emojiList must hold at least 11 entries whenever common emojis exist,
        // because the loop below reads indices 0 to 10.
        if (type == 1) {
            List<EmojiModel> emojiModels = EmojiSql.queryCommonEmoji(userJid);
            if (emojiModels != null && !emojiModels.isEmpty()) {
                /**
                 * 首页为常用表情和前 11 个表情
                 */
                isHasCommon = true;
                LinearLayout headLayout = (LinearLayout) View.inflate(context, R.layout.layout_grid_face_head, null);
                List<String> content = new ArrayList<>();
                for (int j = 0; j < emojiModels.size(); j++) {
                    content.add(emojiModels.get(j).getEmoji());
                }
                common = new FaceAdapter(context, content);
                GridView gv_common = headLayout.findViewById(R.id.gv_common);
                common.setFaceChoiceListener(listener);
                gv_common.setAdapter(common);

                GridView gv_head = headLayout.findViewById(R.id.gv_head);
                List<String> eList = new ArrayList<>();
                // The head page shows the first 11 emojis plus "-1". The numbered pages below
                // still start from index 0, so these 11 appear on both.
                for (int j = 0; j < 11; j++) {
                    eList.add(emojiList.get(j));
                }
                eList.add("-1");
                FaceAdapter head = new FaceAdapter(context, eList);
                head.setFaceChoiceListener(listener);
                gv_head.setAdapter(head);
                mData.add(headLayout);
            }
        }

        // temp advances together with j, so each page reads emojiList from index i * 20 up to 20
        // entries or the end of the list.
        for (int i = 0; i < size; i++) {
            ArrayList<String> temList = new ArrayList<>();
            for (int j = i * 20; j < (i + 1) * 20 && j < len; j++)
                temList.add(emojiList.get(temp++));
            temList.add("-1");
            GridView gridView = (GridView) View.inflate(context, R.layout.layout_grid_face, null);
            FaceAdapter adapter = new FaceAdapter(context, temList);
            adapter.setFaceChoiceListener(listener);
            gridView.setAdapter(adapter);
            mData.add(gridView);
        }

    }

    @Override
    public int getCount() {
        return mData == null || mData.size() == 0 ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached. It stays in mData so the same view is added again later.
        container.removeView(mData.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // When the common page exists, instantiating position 1 reloads the common emojis and
        // pushes them into the existing adapter, so recent choices show up without rebuilding
        // pages.
        if (position == 1) {
            if (type == 1 && isHasCommon) {
                List<EmojiModel> emojiModels = EmojiSql.queryCommonEmoji(userJid);
                if (emojiModels != null && !emojiModels.isEmpty()) {
                    isHasCommon = true;
                    List<String> content = new ArrayList<>();
                    for (int j = 0; j < emojiModels.size(); j++) {
                        content.add(emojiModels.get(j).getEmoji());
                    }
                    common.setData(content);
                    common.notifyDataSetChanged();
                }

            }
        }
        // The view itself is returned as the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(mData.get(position));

        return mData.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are never re-created on notifyDataSetChanged. They stay fixed after construction.
        return POSITION_UNCHANGED;
    }


    public interface FaceChoiceListener {
        void choiceFace(String obj);
    }
}
