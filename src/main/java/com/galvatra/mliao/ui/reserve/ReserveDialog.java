/*
 * Shows a dialog that pages through reservation records. Construction runs init, which sizes the
 * window and wires the add button, the load-more footer and the swipe-to-delete list. init then
 * sends the first get_list request through XmppManager with page "1" and count "5". Results arrive
 * through setData, which appends them to reserveData, sorts them newest first and refreshes
 * ReserveDialogAdapter, and each load-more sends the request for the next page. Deleting a row
 * sends a delete request with that row's total_id and drops the row from reserveData at once.
 */
package com.galvatra.mliao.ui.reserve;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galvatra.mliao.R;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.widget.MyLoadMoreHead;
import com.galvatra.mliao.xmpp.XmppManager;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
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
import java.util.Comparator;

public class ReserveDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * This same list is handed to ReserveDialogAdapter. setData and the delete handler change it
     * in place and then call notifyDataSetChanged.
     */
    private ArrayList<ReserveData> reserveData;

    public ReserveDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The list must exist before init runs, because init clears it and passes it to the
        // adapter.
        this.reserveData = new ArrayList();

        this.init(context);
    }

    public ReserveDialog(Context context) {
        this(context, R.style.customDialog);
        // The two-argument constructor has already set this. init uses its own parameter, while
        // the swipe menu reads this field later.
        this.context = context;
    }

    private SmartRefreshLayout refresh;
    /**
     * Holds the number of the last requested page. It is reset to 1 in init and only grows as
     * load-more fires.
     */
    private int page;
    private SwipeRecyclerView reserve_dialog_list;

    /**
     * Field initializers, including this one and the two swipe listeners below, run after super()
     * and before the constructor body. That is why init can use them even though they are declared
     * further down.
     */
    private PageInfo info = new PageInfo();

    private void init(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7077, new Class[]{Context.class}, void.class).isSupported) {
            // page is the int counter, and info carries the same values as strings for the request
            // JSON. The first request goes out with count "5" and page "1".
            page = 1;
            info.count = "5";
            info.page = "1";
            reserveData.clear();
            View contentView = View.inflate(context, R.layout.reserve_dialog, null);
            setContentView(contentView);
            setCancelable(true);

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);

            final Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            // For example, a 1080 x 1920 display gives a dialog 972 pixels wide and 1344 tall; the
            // casts drop any fraction.
            lp.width = (int) ((double) point.x * 0.9d);
            lp.height = (int) ((double) point.y * 0.7d);
            win.setAttributes(lp);
            setCanceledOnTouchOutside(true);

            contentView.findViewById(R.id.reserve_dialog_add).setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7080, new Class[]{View.class}, void.class).isSupported) {
                        context.startActivity(new Intent(context, ReserveActivity.class));
                        ReserveDialog.this.dismiss();
                    }
                }
            });

            refresh = findViewById(R.id.reserve_dialog_refresh);
            // Only the footer is active, since pull-down refresh is turned off. With auto
            // load-more on, the footer asks for the next page when the list is scrolled to its
            // end.
            refresh.setEnableLoadMore(true);

            refresh.setEnableAutoLoadMore(true);
            refresh.setRefreshFooter(new MyLoadMoreHead(context));
            refresh.setEnableRefresh(false);
            refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                    if (!PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 7081, new Class[]{RefreshLayout.class}, void.class).isSupported) {
                        // For example, after the first page the counter goes from 1 to 2 and the
                        // request carries page "2", while count stays "5". The footer keeps
                        // loading until setData calls finishLoadMore.
                        page++;
                        info.page = page + "";
                        XmppManager.getInstance().getReserveAbout("get_list", info.toJson());
                    }
                }
            });

            reserve_dialog_list = findViewById(R.id.reserve_dialog_list);
            reserve_dialog_list.setLayoutManager(new LinearLayoutManager(context));
            // Every row gets one red delete item on its right. The click listener maps the clicked
            // row back to reserveData by adapter position.
            reserve_dialog_list.setSwipeMenuCreator(swipeMenuCreator);
            reserve_dialog_list.setOnItemMenuClickListener(mMenuItemClickListener);

            // The adapter receives a callback that closes this dialog, so actions inside a row can
            // dismiss it.
            mAdapter = new ReserveDialogAdapter(context, reserveData, new ReserveDialogAdapter.DialogDismiss() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDialogDismiss() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7082, new Class[0], void.class).isSupported) {
                        ReserveDialog.this.dismiss();
                    }
                }
            });
            reserve_dialog_list.setAdapter(mAdapter);
            // Requests the first page. Nothing is listed until the response reaches setData.
            XmppManager.getInstance().getReserveAbout("get_list", info.toJson());
        }
    }

    public void setData(ArrayList<ReserveData> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 7078, new Class[]{ArrayList.class}, void.class).isSupported) {
            // The footer is stopped before the empty check, so a response with no records still
            // ends the loading state.
            refresh.finishLoadMore();
            if (list == null || list.size() == 0) {
                return;
            }
            // New records are appended and the whole list is sorted again, so records from
            // different pages end up interleaved by create_time rather than grouped by page.
            reserveData.addAll(list);
            // newest first
            Collections.sort(reserveData, new Comparator<ReserveData>() {
                public ChangeQuickRedirect changeQuickRedirect;
                @Override
                public int compare(ReserveData o1, ReserveData o2) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 7079, new Class[]{Object.class, Object.class}, int.class);
                    if (proxy.isSupported) {
                        return (int) proxy.result;
                    } else {
                        // For example, o1 at 100 and o2 at 200 give a positive result, so the
                        // record at 200 sorts ahead.
                        return Long.compare(o2.create_time, o1.create_time);
                    }
                }
            });

            mAdapter.notifyDataSetChanged();
        }
    }

    private ReserveDialogAdapter mAdapter;

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        public ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            if (!PatchProxy.proxy(new Object[]{leftMenu, rightMenu, position}, this, changeQuickRedirect, false, 7083, new Class[]{SwipeMenu.class, SwipeMenu.class, int.class}, void.class).isSupported) {
                // This reads the context field, which the two-argument constructor assigns.
                int width = context.getResources().getDimensionPixelSize(R.dimen.tab_new_width);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                        .setBackground(R.drawable.selector_red)
                        .setText(LanguageUtils.getString(R.string.reserve_item_del))
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };
    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        public ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            if (!PatchProxy.proxy(new Object[]{menuBridge, adapterPosition}, this, changeQuickRedirect, false, 7084, new Class[]{SwipeMenuBridge.class, int.class}, void.class).isSupported) {
                menuBridge.closeMenu();
                // total_id is read before the row is removed, and adapterPosition is used directly
                // as the index into reserveData. The local list is updated without waiting for a
                // reply to the delete request.
                XmppManager.getInstance().getReserveAbout("delete", new ReserveDialogAdapter.Cancle(reserveData.get(adapterPosition).total_id).toJson());
                reserveData.remove(adapterPosition);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Request body for get_list. Gson writes count and page as string values, so the second page
     * goes out as "2" rather than the number 2.
     */
    public class PageInfo {
        public ChangeQuickRedirect changeQuickRedirect;
        public String count;
        public String page;

        public String toJson() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7085, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            } else {
                return new Gson().toJson(this);
            }
        }
    }
}
