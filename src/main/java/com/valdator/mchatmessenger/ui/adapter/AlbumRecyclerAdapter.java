/*
 * Shows album items as item_album rows, each loading the thumbnail of the item's message through
 * ImgBindingAdapter.loadThumbnail.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.AlbumModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_album)
public class AlbumRecyclerAdapter extends BaseRecyclerAdapter<AlbumModel> {

    public AlbumRecyclerAdapter(Context context, List<AlbumModel> data) {
        super(context, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ImgBindingAdapter.loadThumbnail(holder.getView(R.id.item_album_img), mData.get(position).getMsg().getThumbnail());

        // Registers the image as a child click target, so the base adapter's child listener
        // receives taps on it with this position.
        holder.setChildListener(R.id.item_album_img);
    }
}
