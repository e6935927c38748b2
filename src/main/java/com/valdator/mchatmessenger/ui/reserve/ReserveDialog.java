/*
 * Pops up a paged list of scheduled messages sized to 90% of the display width and 70% of its
 * height. Construction asks the server over XMPP for page 1 with a count of 5. Results arrive
 * later through setData, which appends them and re-sorts newest first. Scrolling to the end bumps
 * the page number and requests the next page. Swiping a row offers delete, which sends a delete
 * request and drops the row locally. The add button opens ReserveActivity, and the adapter can
 * close the dialog through its DialogDismiss callback.
 */
package com.valdator.mchatmessenger.ui.reserve;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.widget.MyLoadMoreHead;
import com.valdator.mchatmessenger.xmpp.XmppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public class ReserveDialog extends Dialog {
    private Context context;
    private SwipeRecyclerView reserve_dialog_list;
    private ReserveDialogAdapter mAdapter;

    /**
     * This list is handed to the adapter, and both setData and the swipe delete change it in
     * place.
     */
    private ArrayList<ReserveData> reserveData = new ArrayList<>();
    /**
     * Request body for get_list. Its page string is kept in step with the page counter.
     */
    private PageInfo info = new PageInfo();

    /**
     * One-based number of the last page requested.
     */
    private int page;

    private SmartRefreshLayout refresh;

    public ReserveDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init(context);
    }

    public ReserveDialog(Context context) {
        this(context, R.style.customDialog);
    }

    /**
     * Runs from the constructor after the field initializers, so reserveData, info and both swipe
     * listeners already exist here. The context field is assigned just before this call.
     */
    private void init(Context context) {
        page = 1;
        info.count="5";
        info.page=1+"";
        reserveData.clear();
        View inflate = View.inflate(context, R.layout.reserve_dialog, null);
        setContentView(inflate);
        setCancelable(true);

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // With a 1080 by 1920 display, for example, the dialog is 972 by 1344 pixels, since each
        // product is truncated to an int.
        attributes.width = (int) (point.x * 0.9);
        attributes.height = (int) (point.y * 0.7);
        window.setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        inflate.findViewById(R.id.reserve_dialog_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ReserveActivity.class));
                dismiss();
            }
        });
        refresh = findViewById(R.id.reserve_dialog_refresh);
        refresh.setEnableLoadMore(true);//开启加载更多
        refresh.setEnableAutoLoadMore(true);//开启自动加载
        refresh.setRefreshFooter(new MyLoadMoreHead(context));
        refresh.setEnableRefresh(false);//禁用下拉刷新
        // The page counter goes up before the reply arrives. A page that comes back empty still
        // counts, so the next load asks for the page after it.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //需要添加一页 只取5条数据
                page++;
                info.page = page+"";
                // Nothing is returned here. The reply is expected to reach the dialog through
                // setData.
                XmppManager.getInstance().getReserveAbout("get_list", info.toJson());
            }
        });

        reserve_dialog_list = findViewById(R.id.reserve_dialog_list);
        reserve_dialog_list.setLayoutManager(new LinearLayoutManager(context));//添加布局管理器

        reserve_dialog_list.setSwipeMenuCreator(swipeMenuCreator);
        reserve_dialog_list.setOnItemMenuClickListener(mMenuItemClickListener);

        // Lets a row's actions close this dialog without the adapter holding a reference to it.
        mAdapter = new ReserveDialogAdapter(context, reserveData, new ReserveDialogAdapter.DialogDismiss() {
            @Override
            public void onDialogDismiss() {
                ReserveDialog.this.dismiss();
            }
        });

        reserve_dialog_list.setAdapter(mAdapter);

        // Requests the first page with count "5" and page "1".
        XmppManager.getInstance().getReserveAbout("get_list", info.toJson());
    }

    /**
     * finishLoadMore runs first so the footer stops spinning even when the page is null or empty.
     * An empty page leaves the list unchanged.
     */
    public void setData(ArrayList<ReserveData> data) {
        refresh.finishLoadMore();
        if (data == null || data.size() == 0) {
            return;
        }
        reserveData.addAll(data);
        // Sorts descending by create_time. For example, with create_time 100 and 200 the
        // comparator returns 100 for o1=100, so the 200 record comes first.
        Collections.sort(reserveData,(o1, o2)->(int)(o2.create_time-o1.create_time));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu,
                                 SwipeMenu swipeRightMenu,
                                 int viewType) {
            // The context field is read when the menu is built for a row, not when this field is
            // initialized, so it is already set by then.
            int width = context.getResources().getDimensionPixelSize(R.dimen.tab_new_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackground(R.drawable.selector_red)
                    .setText(LanguageUtils.getString(R.string.reserve_item_del))
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Only a right-side menu is added, so the delete action appears when a row is swiped
            // from the right.
            swipeRightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            // Sends the delete request with the record's total_id, then removes the row at once
            // without waiting for a reply.
            XmppManager.getInstance().getReserveAbout("delete", new ReserveDialogAdapter.Cancle(reserveData.get(position).total_id).toJson());
            reserveData.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Page request body. Gson writes count and page as strings, for example count "5" and page
     * "2".
     */
    public class PageInfo {
        public String count;
        public String page;
        public String toJson() {
            return new Gson().toJson(this);
        }
    }
}
