/*
 * Recycler adapter for the album thumbnails of one moment. It shows at most four images and sizes
 * each cell in pixels from how many are shown.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.model.ImgModel;
import com.valdator.mchatmessenger.mvvm.ImgBindingAdapter;
import com.teltano.bxlib.adapter.BaseRecyclerAdapter;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.List;

@LayoutId(R.layout.item_user_moment_album)
public class UserMomentsAlbumAdapter extends BaseRecyclerAdapter<ImgModel> {
    @Override
    public int getItemCount() {
        // Caps the count at 4, so a moment with 6 images shows its first 4. The size switch below
        // only has cases for 1 to 4.
        return super.getItemCount() <= 4 ? super.getItemCount() : 4;
    }

    public UserMomentsAlbumAdapter(Context context, List<ImgModel> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final ImageView img = (ImageView) holder.findViewById(R.id.item_user_moment_album_img);
        ViewGroup.LayoutParams params = img.getLayoutParams();
        // Sizes come from the capped count, not the full list. One image gets a 240 by 240 cell,
        // each of two images gets 120 wide by 240 tall, and four images get 120 squares.
        switch (getItemCount()) {
            case 1 :
                params.width = 240;
                params.height = 240;
                break;
            case 2 :
                params.width = 120;
                params.height = 240;
                break;
            case 3 :
                params.width = 120;
                // With three images, the first is 120 by 240 and the other two are 120 squares, so
                // the tall one matches the height of the other two stacked.
                if (position == 0) params.height = 240;
                else
                    params.height = 120;
                break;
            case 4 :
                params.width = 120;
                params.height = 120;
                break;
        }
        // The params are set back so the changed size is applied and the view is laid out again.
        img.setLayoutParams(params);
        // The thumbnail loads into the resized view after the size is fixed.
        ImgBindingAdapter.loadThumbnail(img, mData.get(position).getThumbnail());
    }
}
