/*
 * Lets the user pick a place with the Play services place picker and hands it back to the calling
 * screen. before reads the own JID and the chat target and type from the launching intent. init
 * opens the picker under request code 1011. onActivityResult either finishes on cancel or passes
 * the chosen Place to sendPlace, which packs it into an AddressBean under the "map" extra with
 * result code 5001 and finishes. A main-thread handler also listens for MessageResponse events
 * whose id matches mSendMsgId, dismissing the loading view and showing the stored send state as a
 * toast before finishing.
 */
package com.valdator.mchatmessenger.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.bean.AddressBean;
import com.valdator.mchatmessenger.global.Variables;
import com.valdator.mchatmessenger.model.MessageModel;
import com.valdator.mchatmessenger.model.sql.MessageSql;
import com.valdator.mchatmessenger.util.LanguageUtils;
import com.valdator.mchatmessenger.util.ToastUtils;
import com.valdator.mchatmessenger.xmpp.response.MessageResponse;
import com.teltano.bxlib.log.BLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoogleMapSendActivity extends BaseActivity{

    private String mUserJid, mChatJid;
    private long mSendMsgId;
    private String mChatType = "0";

    private String[] permissions = { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    @Override
    protected void before() {
        super.before();
        Intent intent = getIntent();
        mUserJid = Variables.getInstance().getJid();
        mChatJid = intent.getStringExtra("targetJid");
        // getStringExtra returns null when "chatType" is absent, so the "0" default only lasts
        // until this line runs.
        mChatType = intent.getStringExtra("chatType");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            // The bounds are built from a single point, so the picker's initial viewport is that
            // one fixed coordinate rather than a region.
            LatLngBounds bounds = new LatLngBounds.Builder().include(new LatLng(22.540266,113.934703)).build();
            builder.setLatLngBounds(bounds);
            startActivityForResult(builder.build(GoogleMapSendActivity.this), 1011);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            BLog.i("GOOGLEMAP","e -> "+e.toString());
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BLog.i("GOOGLEMAP","requestCode: " + requestCode+ ", resultCode: "+ resultCode + ", data: " + (data==null?"":data.toString()) );
        switch (requestCode) {
            case 1011:
                // A cancelled picker or a missing result intent finishes the screen without
                // setting a result.
                if( resultCode==RESULT_OK && data!=null ) {
                    Place place = PlacePicker.getPlace(this, data);
                    if( null==place ) {
                        finish();
                    } else {
                        sendPlace(place);
                    }
                } else {
                    finish();
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageResponse message) {
        // Responses for other message ids are ignored; only a match dismisses loading and closes
        // the screen.
        if (message.getMsgId() == mSendMsgId){
            dismissLoading();
            // The toast reflects the send state stored in MessageSql for that id, not a field of
            // the event itself.
            if (MessageSql.queryFromId(message.getMsgId()).getSendState() == MessageModel.SEND_SUCCESS){
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_suc));
            } else {
                ToastUtils.toast(LanguageUtils.getString(R.string.toastUtils_send_fail));
            }
            finish();
        }
    }

    private void sendPlace(Place place) {
        BLog.i("GOOGLEMAP","latitude: " + place.getLatLng().latitude+ ", longitude: "+ place.getLatLng().longitude);
        // The AddressBean carries the place name, the formatted address, the latitude and
        // longitude, and the constant 1.
        AddressBean addressBean = new AddressBean(
                place.getName().toString(),
                place.getAddress().toString(),
                place.getLatLng().latitude,
                place.getLatLng().longitude,
                1
        );
        BLog.i("GOOGLEMAP","Address: " + addressBean.toString());
        Intent intent = new Intent();
        intent.putExtra("map",addressBean);
        // Result code 5001, not RESULT_OK, is what the caller receives together with the "map"
        // extra holding the AddressBean.
        setResult(5001,intent);
        finish();
    }
}
