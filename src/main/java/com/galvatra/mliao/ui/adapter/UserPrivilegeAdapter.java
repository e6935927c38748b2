/*
 * Renders a user's privilege grades as one card per GradeRightModel, with a grade-specific
 * background, title text and colour, an expiry line, and a link to AdvancedFunctionActivity. The
 * adapter keeps its own list reference, which refreshHolder indexes, next to the list handed to
 * ExtendAdapter. The constructor and bindData set both to the same list, so the row count and the
 * rows read stay in step. Three text sizes are reduced when the saved language is English.
 */
package com.galvatra.mliao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvatra.bxlib.adapter.BaseViewHolder;
import com.galvatra.bxlib.annotation.LayoutId;
import com.galvatra.mliao.R;
import com.galvatra.mliao.keeper.LanguageKeeper;
import com.galvatra.mliao.model.GradeRightModel;
import com.galvatra.mliao.ui.activity.AdvancedFunctionActivity;
import com.galvatra.mliao.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

@LayoutId(R.layout.item_user_privilege)
public class UserPrivilegeAdapter extends ExtendAdapter<GradeRightModel> {

    private LayoutInflater mInflater;
    /**
     * Indexed by position in refreshHolder; it must hold the same items as the superclass list, or
     * positions within the row count can fall outside it.
     */
    private List<GradeRightModel> list = new ArrayList<>();
    /**
     * Used for colours, strings and starting the activity; refreshHolder also reads the superclass
     * mContext for LanguageKeeper.
     */
    private Context context;

    public UserPrivilegeAdapter(Context context, List<GradeRightModel> list) {
        super(context, list);
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list refreshHolder reads, and the superclass list the row count comes from, and
     * redraws every row.
     */
    public void bindData(List<GradeRightModel> data) {
        this.list = data;
        setData(data);
        notifyDataSetChanged();
    }

    @Override
    public void afterCreateHolder(BaseViewHolder holder) {
        super.afterCreateHolder(holder);
    }

    @Override
    public void refreshHolder(BaseViewHolder holder, int position) {
        GradeRightModel rightModel = list.get(position);
        String expiretime = rightModel.getExpire_time();
        // Grade "1" gets the super-user card, "2" the VIP card, and any other value the high-user
        // text on the common background.
        if (rightModel.getGrade().equals("1")) {
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_super_user);
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setTextColor(ContextCompat.getColor(context, R.color.orange_blue1));
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setText(context.getString(R.string.super_user));
        } else if ("2".equals(rightModel.getGrade())) {
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_common_user);
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setTextColor(ContextCompat.getColor(context, R.color.orange_blue2));
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setText(context.getString(R.string.vip_user));
        } else {
            // This fallback shares the background and colour of grade "2" and differs only in its
            // title string.
            holder.findViewById(R.id.fl_container).setBackgroundResource(R.drawable.bg_common_user);
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setTextColor(ContextCompat.getColor(context, R.color.orange_blue2));
            ((TextView) (holder.findViewById(R.id.tv_privilege_grade))).setText(context.getString(R.string.high_user));
        }
        // An expire_time equal to this literal is shown as permanent instead of being converted to
        // a date.
        if (expiretime.equals("9999999999999")) {
            ((TextView) (holder.findViewById(R.id.tv_privilege_expiry))).setText(context.getString(R.string.expiry_to) + context.getString(R.string.permanent));
        } else {
            // Any other value is parsed as a timestamp and formatted by TimeUtils.getStampToTimes.
            // A non-numeric value is only logged, and the expiry view's text is left unchanged.
            try {
                long time = Long.parseLong(expiretime);
                ((TextView) (holder.findViewById(R.id.tv_privilege_expiry))).setText(context.getString(R.string.expiry_to) + TimeUtils.getStampToTimes(time));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A new LanguageKeeper is created for each bound row. When its language is "en", the grade
        // text is set to 24 sp and the expiry and function-list texts to 13 sp.
        LanguageKeeper languageKeeper = new LanguageKeeper(mContext);
        if (languageKeeper.getLanguage().equals("en")) {
            ((TextView) holder.findViewById(R.id.tv_privilege_grade)).setTextSize(24);
            ((TextView) holder.findViewById(R.id.tv_privilege_expiry)).setTextSize(13);
            ((TextView) holder.findViewById(R.id.tv_privilege_function_list)).setTextSize(13);
        }
        // A new listener is set on every bind and replaces the previous one; it starts
        // AdvancedFunctionActivity from the adapter's context.
        holder.findViewById(R.id.tv_privilege_function_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AdvancedFunctionActivity.class));
            }
        });

    }
}
