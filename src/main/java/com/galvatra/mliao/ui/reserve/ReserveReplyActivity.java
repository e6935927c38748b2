/*
 * Shows the user's saved quick replies (ReserveBean entries) in a list capped at five, with an
 * "n/5" counter below it. The rows in data are reloaded from ReserveUtil in onResume, so edits
 * made in ReserveReplyInfoActivity appear when the user comes back. Tapping a row opens that
 * activity with the row's text and index so it can be edited. The right button opens it with no
 * extras to add a reply, but only while fewer than five exist. A long press offers a delete that
 * saves the shortened list straight back through ReserveUtil.
 */
package com.galvatra.mliao.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.ListHandleBean;
import com.galvatra.mliao.dialog.ListHandleDialog;
import com.galvatra.mliao.ui.activity.BaseActivity;
import com.galvatra.mliao.ui.adapter.ListReplyAdapter;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ReserveReplyActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ListView reserve_reply_list;
    private TextView reserve_reply_prompt;
    private ListReplyAdapter mAdapter;
    /**
     * Rows shown by mAdapter. onResume refills this list in place from storage and delete shortens
     * it in place, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ReserveBean> data=new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        // When a Robust patch handles this method, isSupported is true and the body below is
        // skipped. Every method in this class opens with the same check.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7127, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_reply);
        reserve_reply_list= (ListView) findViewById(R.id.reserve_reply_list);
        reserve_reply_prompt= (TextView) findViewById(R.id.reserve_reply_prompt);
        mAdapter=new ListReplyAdapter(this,data,R.layout.item_msg_handling);
        reserve_reply_list.setAdapter(mAdapter);
        reserve_reply_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // When a patch handles the long press, its boolean is returned as the consumed
                // flag.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7132, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                showFunctionDialog(position);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });
        reserve_reply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7133, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
                    return;
                }
                Intent intent = new Intent(ReserveReplyActivity.this, ReserveReplyInfoActivity.class);
                // Passing the index tells ReserveReplyInfoActivity to overwrite this entry instead
                // of appending one; the text pre-fills its editor.
                intent.putExtra("reply", data.get(position).reserveDesc);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        // At this point data is still empty, so the counter reads 0/5; onResume runs after
        // onCreate and sets the real count.
        reserve_reply_prompt.setText(data.size()+"/5");
    }

    @Override
    public void onResume(){
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // A null result means nothing is saved for the current account yet; in that case the list
        // is left as it was, not cleared.
        if (ReserveUtil.getReserveBean(this)!=null) {
            data.clear();
            data.addAll(ReserveUtil.getReserveBean(this));
            mAdapter.notifyDataSetChanged();
        }
        reserve_reply_prompt.setText(data.size()+"/5");

    }
    @Override
    public void back(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7129, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    public void rightClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7130, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Five is the cap. With 5 rows, the toast is shown and nothing opens; with 4 rows, the
        // editor opens with no extras, so it appends a new entry.
        if (data.size()>=5) {
            ToastUtil.showLong(this, LanguageUtils.getString(R.string.reserve_reply_max));
        } else {
            startActivity(new Intent(this,ReserveReplyInfoActivity.class));
        }
    }
    
    private void showFunctionDialog(final int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7131, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog gets a single delete option, so any item tap in it means delete.
        List<ListHandleBean> context = new ArrayList<>(1);
        context.add(new ListHandleBean(getString(R.string.momentsActivity_vm_layout_del), 0));
        new ListHandleDialog(this, context, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(itemPosition), new Long(id)}, this, changeQuickRedirect, false, 7134, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Removes the row whose index was captured when the long press happened, not
                // itemPosition. The list is then saved so the deletion survives the reload in
                // onResume.
                data.remove(position);
                mAdapter.notifyDataSetChanged();
                reserve_reply_prompt.setText(data.size()+"/5");
                ReserveUtil.putReserveBean(ReserveReplyActivity.this,data);
            }
        }).show();
    }
}
