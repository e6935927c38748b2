/*
 * Adapter for the user's privilege cards. Each row shows a grade label with a matching background
 * and colour and an expiry line, and it opens the advanced-function screen when tapped. Rows read
 * from the adapter's own list field. bindData replaces that field together with the superclass
 * data before notifying, so updates made through bindData keep both in step.
 */
package com.valdator.mchatmessenger.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.keeper.LanguageKeeper;
import com.valdator.mchatmessenger.model.GradeRightModel;
import com.valdator.mchatmessenger.ui.activity.AdvancedFunctionActivity;
import com.valdator.mchatmessenger.util.TimeUtils;
import com.teltano.bxlib.adapter.BaseViewHolder;
import com.teltano.bxlib.annotation.LayoutId;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.item_user_privilege)
public class UserPrivilegeAdapter extends ExtendAdapter<GradeRightModel> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * The list that refreshHolder reads rows from. The constructor replaces this initial empty
     * list with the list passed in.
     */
    private List<GradeRightModel> list = new ArrayList<>();

    public UserPrivilegeAdapter(Context context, List<GradeRightModel> dataList) {
        super(context, dataList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = dataList;
    }


    /**
     * Points both the list field and the superclass data at the new list, then redraws every row.
     */
    public void bindData(List<GradeRightModel> list) {
        this.list = list;
        setData(list);
        notifyDataSetChanged();
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);

    }

    @Override
    public void refreshHolder(BaseViewHolder holder, final int position) {
        GradeRightModel gradeRightModel = list.get(position);
        String expireTme = gradeRightModel.getExpire_time();

        // Grade "1" gives the super-user card and colour, and "2" gives the VIP label. Any other
        // value falls back to the high-user label on the common background.
        if (gradeRightModel.getGrade().equals("1")) {
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_super_user);
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setTextColor(ContextCompat.getColor(context, R.color.orange_blue1));
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setText(context.getString(R.string.super_user));
        }else if ("2".equals(gradeRightModel.getGrade())){
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_common_user);
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setTextColor(ContextCompat.getColor(context, R.color.orange_blue2));
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setText(context.getString(R.string.vip_user));
        }else {
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_common_user);
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setTextColor(ContextCompat.getColor(context, R.color.orange_blue2));
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setText(context.getString(R.string.high_user));
        }

        // This exact string is shown as permanent instead of being formatted as a timestamp.
        if(expireTme.equals("9999999999999")){
            ((TextView)holder.findViewById(R.id.tv_privilege_expiry)).setText(context.getString(R.string.expiry_to)+context.getString(R.string.permanent));
        }else{
            // Otherwise the string is parsed as a long and formatted by TimeUtils. A non-numeric
            // value is only logged, so the view keeps whatever expiry text it already had.
            try {
                long expire = Long.parseLong(expireTme);
                ((TextView)holder.findViewById(R.id.tv_privilege_expiry)).setText(context.getString(R.string.expiry_to)+ TimeUtils.getStampToTimes(expire));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The language is read on every bind. For "en", the grade text is set to size 24 and the
        // expiry and function-list texts to 13, in the scaled pixels that setTextSize uses by
        // default.
        LanguageKeeper languageKeeper= new LanguageKeeper(mContext);
        String lang = languageKeeper.getLanguage();
        if (lang.equals("en")){
            ((TextView)holder.findViewById(R.id.tv_privilege_grade)).setTextSize(24);
            ((TextView)holder.findViewById(R.id.tv_privilege_expiry)).setTextSize(13);
            ((TextView)holder.findViewById(R.id.tv_privilege_function_list)).setTextSize(13);
        }

        // Every row opens the same screen, and neither the position nor the row's data is passed
        // along.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, AdvancedFunctionActivity.class)));


    }
}
