/*
 * RecyclerView adapter for picking album images. Each cell shows a thumbnail and a check box whose
 * checked and enabled states come from its AlbumBean. Child listeners for the check box and for
 * the image are registered separately when the holder is created. Binding afterwards only updates
 * the image and the box state.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galvatra.bxlib.adapter.BaseRecyclerAdapter;
import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AlbumBean;
import com.galvatra.mliao.mvvm.ImgBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

@LayoutId(R.layout.item_moment_choice_album)
public class ChoiceAlbumAdapter extends BaseRecyclerAdapter<AlbumBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Instantiates a new Choice album adapter.
     *
     * @param context the context
     * @param list    the list
     */
    public ChoiceAlbumAdapter(Context context, List<AlbumBean> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the void methods, a supported redirect here also supplies the holder, and that
        // holder is returned in place of one built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6485, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Listeners are attached once per created holder rather than on every bind, so a recycled
        // cell is not registered again each time it is reused.
        viewHolder.setChildListener(R.id.item_moment_album_check);
        viewHolder.setChildListener(R.id.item_moment_album_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6486, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final AlbumBean bean = mData.get(position);
        ImgBindingAdapter.loadThumbnail(holder.getView(R.id.item_moment_album_img), bean.getImgPath());
        CheckBox checkBox = (CheckBox) holder.findViewById(R.id.item_moment_album_check);
        // Both the checked and the enabled state are set on every bind, so a recycled cell does
        // not keep the check or disabled look of a previous image.
        checkBox.setChecked(bean.isCheck());
        checkBox.setEnabled(bean.isEnable());
    }
}
