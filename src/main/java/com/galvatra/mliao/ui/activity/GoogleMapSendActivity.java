/*
 * Lets the user pick a place with the Play Services place picker and sends it as a location
 * message to a chat. before reads the chat target and type from the launching intent, init opens
 * the picker, and onActivityResult passes a chosen place to sendPlace, which records the id of the
 * outgoing message. onEventMainThread then waits for the MessageResponse carrying that id, reads
 * the stored send state, shows a toast with the outcome and closes the screen. Cancelling the
 * picker, or getting back no place, closes the screen straight away.
 */
package com.galvatra.mliao.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galvatra.mliao.R;
import com.galvatra.mliao.bean.AddressBean;
import com.galvatra.mliao.global.Variables;
import com.galvatra.mliao.model.MessageModel;
import com.galvatra.mliao.model.sql.MessageSql;
import com.galvatra.mliao.util.LanguageUtils;
import com.galvatra.mliao.util.ToastUtils;
import com.galvatra.mliao.vm.SendLocationVm;
import com.galvatra.mliao.xmpp.response.MessageResponse;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

public class GoogleMapSendActivity extends BaseActivity {
    private static final int PLACE_PICKER_REQUEST = 1;
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String mChatJid;
    private String mUserJid;
    private String mChatType = "0";
    /**
     * Id returned by sendLocation. Responses for any other message id are ignored, so this must be
     * set before the matching response arrives.
     */
    private long mSendMsgId;

    @Override
    public void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = Variables.getInstance().getJid();
        mChatJid = intent.getStringExtra("targetJid");
        mChatType = intent.getStringExtra("chatType");
    }

    @Override
    public void init(@Nullable Bundle saveInstanceState) {
        super.init(saveInstanceState);

        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();

        // If Play Services is missing or needs repair, the exception is only printed and the
        // picker never opens.
        try {
            startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                Place place = PlacePicker.getPlace(data, GoogleMapSendActivity.this);
                if (place == null)
                    finish();
                else {
                    sendPlace(place);
                }
            } else {
                finish();
            }
        }
    }

    public void onEventMainThread(MessageResponse response) {
        // The send state is read back from the local message table rather than from the response.
        // A value of 1 gives the success toast and any other value gives the failure toast.
        if (response.getMsgId() == mSendMsgId) {
            dismissLoading();
            MessageModel model = MessageSql.queryFromId(response.getMsgId());
            if (model.getSendState() == 1)
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_suc));
            else ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_fail));
            finish();
        }
    }

    private void sendPlace(Place place) {
        showLoading();
        SendLocationVm vm = new SendLocationVm();
        AddressBean bean = new AddressBean(place.getName().toString(), place.getAddress().toString(),
                place.getLatLng().latitude, place.getLatLng().longitude, 1);
        mSendMsgId = vm.sendLocation(bean, place.getLatLng().latitude, place.getLatLng().longitude, mUserJid, mChatJid, mChatType);
    }
}
