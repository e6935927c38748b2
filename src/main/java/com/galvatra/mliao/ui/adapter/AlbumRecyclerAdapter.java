/*
 * Binds each album entry's message thumbnail into a grid cell and, on every bind, passes the image
 * view's id to setChildListener.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.model.AlbumModel;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;

import java.util.List;

/**
 * 相册绑定适配器RecyclerView
 */
@LayoutId(R.layout.item_album)
public class AlbumRecyclerAdapter extends BaseRecyclerAdapter<AlbumModel> {

    public AlbumRecyclerAdapter(Context context, List<AlbumModel> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The thumbnail URL is read from the entry's message, so each entry must carry a non-null
        // message.
        ImgBindingAdapter.loadThumbnail(holder.getView(R.id.item_album_img), mData.get(position).getMsg().getThumbnail());
        holder.setChildListener(R.id.item_album_img);
    }
}
