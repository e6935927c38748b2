/*
 * Shows album images as a grid of thumbnails, each with a checkbox for picking images for a
 * moment. The checkbox's checked and enabled states come from each AlbumBean, and clicks on the
 * checkbox and the image are registered as separate child clicks.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AlbumBean;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_moment_choice_album)
public class ChoiceAlbumAdapter extends BaseRecyclerAdapter<AlbumBean> {

    public ChoiceAlbumAdapter(Context context, List<AlbumBean> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Child listeners are registered once when the holder is created, so the click handler can
        // tell a checkbox tap from an image tap.
        holder.setChildListener(R.id.item_moment_album_check);
        holder.setChildListener(R.id.item_moment_album_img);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        AlbumBean bean = mData.get(position);
        ImageView imageView = (ImageView) holder.getView(R.id.item_moment_album_img);
        ImgBindingAdapter.loadThumbnail(imageView, bean.getImgPath());
        CheckBox checkBox = (CheckBox) holder.findViewById(R.id.item_moment_album_check);
        // Both checked and enabled are set on every bind, so a recycled checkbox never keeps the
        // state of the previous image.
        checkBox.setChecked(bean.isCheck());
        checkBox.setEnabled(bean.isEnable());
    }
}
