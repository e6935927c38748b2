/*
 * Shows recent LocalMedia thumbnails, each with a checkbox and a number label. The selection is
 * kept in a separate list that the caller passes to setCheckList. Each bind looks the item up in
 * that list to set the checked state and the number shown. Click forwarding for the checkbox and
 * image is registered when each holder is created.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 最近相册适配器
 */
@LayoutId(R.layout.item_recent_album)
public class RecentAlbumAdapter extends BaseRecyclerAdapter<LocalMedia> {

    /**
     * The caller owns this list, and it must be set before the first bind because onBindViewHolder
     * calls indexOf on it.
     */
    private List<LocalMedia> checkList;

    public RecentAlbumAdapter(Context context, List<LocalMedia> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        BaseViewHolder holder = new BaseViewHolder<>(mInflater.inflate(getLayoutId(viewType), parent, false), this);
        holder.setChildListener(R.id.checkbox);
        holder.setChildListener(R.id.imageView);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LocalMedia material = mData.get(position);
        String path;
        ImageView videoIcon = (ImageView) holder.findViewById(R.id.video_icon);
        // A mime type of 1 loads the original path and hides the video icon. Any other value loads
        // the compressed path and shows the icon.
        if (material.getMimeType() == 1) {
            path = material.getPath();
            videoIcon.setVisibility(View.INVISIBLE);
        } else {
            path = material.getCompressPath();
            videoIcon.setVisibility(View.VISIBLE);
        }
        ImgBindingAdapter.loadThumbnail(holder.findViewById(R.id.imageView), path);
        CheckBox checkBox = (CheckBox) holder.findViewById(R.id.checkbox);
        TextView textView = (TextView) holder.findViewById(R.id.textView);
        // indexOf matches through LocalMedia's equals, and the label shows getNum() of the matched
        // checkList entry, not of the bound item.
        int index = checkList.indexOf(material);
        if (index >= 0) {
            checkBox.setChecked(true);
            textView.setVisibility(View.VISIBLE);
            textView.setText(checkList.get(index).getNum() + "");
        } else {
            checkBox.setChecked(false);
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id, so the id belongs to the slot and changes when items
        // move.
        return position;
    }

    public void setCheckList(List<LocalMedia> checkList) {
        this.checkList = checkList;
    }
}
