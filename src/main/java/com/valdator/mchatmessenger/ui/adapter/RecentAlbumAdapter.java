/*
 * Shows a grid of recent local media, with a checkbox and a selection number on each thumbnail.
 * The caller owns the selection list and hands it in through setCheckList. Each bind looks the
 * item up in that list to set the checked state and the number shown. Taps on the checkbox and on
 * the image are registered as child clicks when each holder is created.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_recent_album)
public class RecentAlbumAdapter extends BaseRecyclerAdapter<LocalMedia> {


    /**
     * Selected items, owned by the caller. It must be set before the first bind, because
     * onBindViewHolder reads it directly.
     */
    private List<LocalMedia> checkList;


    public RecentAlbumAdapter(Context context, List<LocalMedia> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder<LocalMedia>(mInflater.inflate(getLayoutId(viewType), parent, false), this);
        holder.setChildListener(R.id.checkbox);
        holder.setChildListener(R.id.imageView);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        LocalMedia data = mData.get(position);
        View duration = holder.findViewById(R.id.video_icon);
        String thumb;
        // A mime type of 1 uses the original path and hides the video badge. Any other value uses
        // the compressed path and shows the badge.
        if (data.getMimeType() == 1) {
            thumb = data.getPath();
            duration.setVisibility(View.INVISIBLE);
        } else {
            thumb = data.getCompressPath();
            duration.setVisibility(View.VISIBLE);
        }
        ImgBindingAdapter.loadThumbnail(holder.findViewById(R.id.imageView), thumb);
        CheckBox checkBox = holder.findViewById(R.id.checkbox);
        TextView num = holder.findViewById(R.id.textView);
        // indexOf matches by LocalMedia equality. The number shown comes from the matching entry
        // in checkList, so a selected item shows its own stored num, not its grid position.
        int index = checkList.indexOf(data);
        if (index >= 0) {
            checkBox.setChecked(true);
            num.setVisibility(View.VISIBLE);
            num.setText(checkList.get(index).getNum() + "");
        } else {
            checkBox.setChecked(false);
            num.setVisibility(View.GONE);
        }
    }

    public void setCheckList(List<LocalMedia> checkList) {
        this.checkList = checkList;
    }


}
