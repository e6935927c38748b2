package android.databinding;

import android.view.View;

/**
 * Maps layout resource ids and layout tag strings to their binding classes, and numeric ids back
 * to property names. The layout lists in getDataBinder and getLayoutId must cover the same
 * layouts. A tag that resolves to an id with no case in getDataBinder ends up bound to null.
 */
public class DataBinderMapper {
  final static int TARGET_MIN_SDK = 19;
  /**
   * Binds an already inflated single-root view to the binding class for layoutId. Any layout id
   * without a case returns null, and so does 0, which getLayoutId returns for an unknown tag.
   * Callers therefore have to check for null rather than expect an exception. bindingComponent is
   * passed unchanged to each bind call.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Case labels must be compile-time constants, so this switch compiles only while the R.layout
    // fields are constant, as they are in an application module's R class. Two layouts with the
    // same id value would be duplicate labels and would not compile.
    switch(layoutId) {
      // Cases are listed alphabetically by layout name. The order has no effect on lookup; it only
      // makes a new entry easy to place and a duplicate easy to spot.
      case com.galvatra.mliao.R.layout.activity_account_security:
        // Each bind call takes the view first and the component second, the reverse of this
        // method's parameter order, so a new case must swap them.
        return com.galvatra.mliao.databinding.ActivityAccountSecurityBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_add_friend:
        return com.galvatra.mliao.databinding.ActivityAddFriendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_add_member:
        return com.galvatra.mliao.databinding.ActivityAddMemberBinding.bind(view, bindingComponent);
      // activity_af_create_gesture and activity_create_af_gesture are two separate layouts with
      // separate binding classes, so check which one a change is meant for.
      case com.galvatra.mliao.R.layout.activity_af_create_gesture:
        return com.galvatra.mliao.databinding.ActivityAfCreateGestureBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_agora:
        return com.galvatra.mliao.databinding.ActivityAgoraBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_all_collect:
        return com.galvatra.mliao.databinding.ActivityAllCollectBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_background_album:
        return com.galvatra.mliao.databinding.ActivityBackgroundAlbumBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_base:
        return com.galvatra.mliao.databinding.ActivityBaseBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_base_list:
        return com.galvatra.mliao.databinding.ActivityBaseListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_bind_account:
        return com.galvatra.mliao.databinding.ActivityBindAccountBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_camouflage_password:
        return com.galvatra.mliao.databinding.ActivityCamouflagePasswordBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_chat_background:
        return com.galvatra.mliao.databinding.ActivityChatBackgroundBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_chat_group_setting:
        return com.galvatra.mliao.databinding.ActivityChatGroupSettingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_chat_related:
        return com.galvatra.mliao.databinding.ActivityChatRelatedBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_chat_service:
        return com.galvatra.mliao.databinding.ActivityChatServiceBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_chat_single_setting:
        return com.galvatra.mliao.databinding.ActivityChatSingleSettingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_check_gesture:
        return com.galvatra.mliao.databinding.ActivityCheckGestureBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_choice_group:
        return com.galvatra.mliao.databinding.ActivityChoiceGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_choice_head:
        return com.galvatra.mliao.databinding.ActivityChoiceHeadBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_close_range_group:
        return com.galvatra.mliao.databinding.ActivityCloseRangeGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_collect:
        return com.galvatra.mliao.databinding.ActivityCollectBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_collect_details:
        return com.galvatra.mliao.databinding.ActivityCollectDetailsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_create_af_gesture:
        return com.galvatra.mliao.databinding.ActivityCreateAfGestureBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_create_gesture:
        return com.galvatra.mliao.databinding.ActivityCreateGestureBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_create_group:
        return com.galvatra.mliao.databinding.ActivityCreateGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_down_file:
        return com.galvatra.mliao.databinding.ActivityDownFileBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_edit:
        return com.galvatra.mliao.databinding.ActivityEditBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_edit_group_name:
        return com.galvatra.mliao.databinding.ActivityEditGroupNameBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_edit_my_info:
        return com.galvatra.mliao.databinding.ActivityEditMyInfoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_edit_text:
        return com.galvatra.mliao.databinding.ActivityEditTextBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_email_setting:
        return com.galvatra.mliao.databinding.ActivityEmailSettingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_enter_group:
        return com.galvatra.mliao.databinding.ActivityEnterGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_file_list:
        return com.galvatra.mliao.databinding.ActivityFileListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_forward:
        return com.galvatra.mliao.databinding.ActivityForwardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_forward_list:
        return com.galvatra.mliao.databinding.ActivityForwardListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_forward_searchs:
        return com.galvatra.mliao.databinding.ActivityForwardSearchsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_fragment:
        return com.galvatra.mliao.databinding.ActivityFragmentBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_group_list:
        return com.galvatra.mliao.databinding.ActivityGroupListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_group_members:
        return com.galvatra.mliao.databinding.ActivityGroupMembersBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_help:
        return com.galvatra.mliao.databinding.ActivityHelpBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_lock_screen_background:
        return com.galvatra.mliao.databinding.ActivityLockScreenBackgroundBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_login_equipment_management:
        return com.galvatra.mliao.databinding.ActivityLoginEquipmentManagementBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_login_phone:
        return com.galvatra.mliao.databinding.ActivityLoginPhoneBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_login_phone_psw:
        return com.galvatra.mliao.databinding.ActivityLoginPhonePswBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_login_user:
        return com.galvatra.mliao.databinding.ActivityLoginUserBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_main:
        return com.galvatra.mliao.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_map:
        return com.galvatra.mliao.databinding.ActivityMapBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_map_location:
        return com.galvatra.mliao.databinding.ActivityMapLocationBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_map_search:
        return com.galvatra.mliao.databinding.ActivityMapSearchBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_mark_details:
        return com.galvatra.mliao.databinding.ActivityMarkDetailsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_member_manage:
        return com.galvatra.mliao.databinding.ActivityMemberManageBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_message_setting:
        return com.galvatra.mliao.databinding.ActivityMessageSettingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_modify_password:
        return com.galvatra.mliao.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_moment_album:
        return com.galvatra.mliao.databinding.ActivityMomentAlbumBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_moment_details:
        return com.galvatra.mliao.databinding.ActivityMomentDetailsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_new_chat:
        return com.galvatra.mliao.databinding.ActivityNewChatBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_new_chat_group:
        return com.galvatra.mliao.databinding.ActivityNewChatGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_new_chat_pri:
        return com.galvatra.mliao.databinding.ActivityNewChatPriBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_new_chat_single:
        return com.galvatra.mliao.databinding.ActivityNewChatSingleBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_new_chat_stranger:
        return com.galvatra.mliao.databinding.ActivityNewChatStrangerBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_official_account_detail:
        return com.galvatra.mliao.databinding.ActivityOfficialAccountDetailBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_phone_contact:
        return com.galvatra.mliao.databinding.ActivityPhoneContactBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_privacy_settings:
        return com.galvatra.mliao.databinding.ActivityPrivacySettingsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_private_chat_session:
        return com.galvatra.mliao.databinding.ActivityPrivateChatSessionBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_private_friends:
        return com.galvatra.mliao.databinding.ActivityPrivateFriendsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_private_space:
        return com.galvatra.mliao.databinding.ActivityPrivateSpaceBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_publish_moment:
        return com.galvatra.mliao.databinding.ActivityPublishMomentBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_qrcode:
        return com.galvatra.mliao.databinding.ActivityQrcodeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_replace_phone:
        return com.galvatra.mliao.databinding.ActivityReplacePhoneBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_search_user:
        return com.galvatra.mliao.databinding.ActivitySearchUserBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_searchs:
        return com.galvatra.mliao.databinding.ActivitySearchsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_select_friend:
        return com.galvatra.mliao.databinding.ActivitySelectFriendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_select_privacy_friend:
        return com.galvatra.mliao.databinding.ActivitySelectPrivacyFriendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_select_privacy_group:
        return com.galvatra.mliao.databinding.ActivitySelectPrivacyGroupBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_send_add_friend_text:
        return com.galvatra.mliao.databinding.ActivitySendAddFriendTextBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_send_collect:
        return com.galvatra.mliao.databinding.ActivitySendCollectBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_send_sms:
        return com.galvatra.mliao.databinding.ActivitySendSmsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_set_password:
        return com.galvatra.mliao.databinding.ActivitySetPasswordBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_show_more_data:
        return com.galvatra.mliao.databinding.ActivityShowMoreDataBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_snapchat_img:
        return com.galvatra.mliao.databinding.ActivitySnapchatImgBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_tab_main:
        return com.galvatra.mliao.databinding.ActivityTabMainBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_up_opinion:
        return com.galvatra.mliao.databinding.ActivityUpOpinionBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_user_info:
        return com.galvatra.mliao.databinding.ActivityUserInfoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_user_moments:
        return com.galvatra.mliao.databinding.ActivityUserMomentsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_username_login:
        return com.galvatra.mliao.databinding.ActivityUsernameLoginBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_verify_login_code:
        return com.galvatra.mliao.databinding.ActivityVerifyLoginCodeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_verify_register_code:
        return com.galvatra.mliao.databinding.ActivityVerifyRegisterCodeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_verify_retrieve_code:
        return com.galvatra.mliao.databinding.ActivityVerifyRetrieveCodeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_voice_add_friend:
        return com.galvatra.mliao.databinding.ActivityVoiceAddFriendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_voice_introduction:
        return com.galvatra.mliao.databinding.ActivityVoiceIntroductionBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_web:
        return com.galvatra.mliao.databinding.ActivityWebBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.activity_webrtc:
        return com.galvatra.mliao.databinding.ActivityWebrtcBinding.bind(view, bindingComponent);
      // This case binds through a class from a different package than every other case. The layout
      // id is still taken from this app's R, so it is matched the same way as the rest.
      case com.galvatra.mliao.R.layout.bga_baseadapter_item_databinding_dummy:
        return cn.bingoogolapple.baseadapter.databinding.BgaBaseadapterItemDatabindingDummyBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.galvatra_list_item:
        return com.galvatra.mliao.databinding.GalvatraListItemBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.default_top:
        return com.galvatra.mliao.databinding.DefaultTopBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.dialog_custom:
        return com.galvatra.mliao.databinding.DialogCustomBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.dialog_personal_card:
        return com.galvatra.mliao.databinding.DialogPersonalCardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.dialog_progress:
        return com.galvatra.mliao.databinding.DialogProgressBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.dialog_snapchat_edittext:
        return com.galvatra.mliao.databinding.DialogSnapchatEdittextBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_base:
        return com.galvatra.mliao.databinding.FragmentBaseBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_base_list:
        return com.galvatra.mliao.databinding.FragmentBaseListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_register_phone:
        return com.galvatra.mliao.databinding.FragmentRegisterPhoneBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_register_user_name:
        return com.galvatra.mliao.databinding.FragmentRegisterUserNameBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_retrieve_password_phone:
        return com.galvatra.mliao.databinding.FragmentRetrievePasswordPhoneBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_tab_finder:
        return com.galvatra.mliao.databinding.FragmentTabFinderBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_tab_friends:
        return com.galvatra.mliao.databinding.FragmentTabFriendsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_tab_mine:
        return com.galvatra.mliao.databinding.FragmentTabMineBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_tab_news:
        return com.galvatra.mliao.databinding.FragmentTabNewsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.fragment_tab_recent_calls:
        return com.galvatra.mliao.databinding.FragmentTabRecentCallsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_all_friends:
        return com.galvatra.mliao.databinding.ItemAllFriendsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_chat_background:
        return com.galvatra.mliao.databinding.ItemChatBackgroundBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_chat_record_list:
        return com.galvatra.mliao.databinding.ItemChatRecordListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_choice_group_list:
        return com.galvatra.mliao.databinding.ItemChoiceGroupListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_choice_privacy_group_list:
        return com.galvatra.mliao.databinding.ItemChoicePrivacyGroupListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_collect:
        return com.galvatra.mliao.databinding.ItemCollectBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_contacts_list:
        return com.galvatra.mliao.databinding.ItemContactsListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_country:
        return com.galvatra.mliao.databinding.ItemCountryBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_decrypt_err:
        return com.galvatra.mliao.databinding.ItemDecryptErrBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_face:
        return com.galvatra.mliao.databinding.ItemFaceBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_fg_receive_message:
        return com.galvatra.mliao.databinding.ItemFgReceiveMessageBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_file:
        return com.galvatra.mliao.databinding.ItemFileBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_forward:
        return com.galvatra.mliao.databinding.ItemForwardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_forward_content:
        return com.galvatra.mliao.databinding.ItemForwardContentBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_forward_title:
        return com.galvatra.mliao.databinding.ItemForwardTitleBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_friends_list:
        return com.galvatra.mliao.databinding.ItemFriendsListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_group_search_list:
        return com.galvatra.mliao.databinding.ItemGroupSearchListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_head:
        return com.galvatra.mliao.databinding.ItemHeadBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_intrusion_record:
        return com.galvatra.mliao.databinding.ItemIntrusionRecordBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_load_state:
        return com.galvatra.mliao.databinding.ItemLoadStateBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_mark_list:
        return com.galvatra.mliao.databinding.ItemMarkListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_mark_record_list:
        return com.galvatra.mliao.databinding.ItemMarkRecordListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_moment_comment:
        return com.galvatra.mliao.databinding.ItemMomentCommentBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_moments:
        return com.galvatra.mliao.databinding.ItemMomentsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_group_announcement:
        return com.galvatra.mliao.databinding.ItemMsgGroupAnnouncementBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_group_remind:
        return com.galvatra.mliao.databinding.ItemMsgGroupRemindBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_hint:
        return com.galvatra.mliao.databinding.ItemMsgHintBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_merge_forward:
        return com.galvatra.mliao.databinding.ItemMsgMergeForwardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_rec:
        return com.galvatra.mliao.databinding.ItemMsgRecBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_msg_send:
        return com.galvatra.mliao.databinding.ItemMsgSendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_news:
        return com.galvatra.mliao.databinding.ItemNewsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_official_accounts:
        return com.galvatra.mliao.databinding.ItemOfficialAccountsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_official_accounts_top:
        return com.galvatra.mliao.databinding.ItemOfficialAccountsTopBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_order_list:
        return com.galvatra.mliao.databinding.ItemOrderListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_personal_card_send:
        return com.galvatra.mliao.databinding.ItemPersonalCardSendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_phone_contact_list:
        return com.galvatra.mliao.databinding.ItemPhoneContactListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_privacy_friend_list:
        return com.galvatra.mliao.databinding.ItemPrivacyFriendListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_recent_calls:
        return com.galvatra.mliao.databinding.ItemRecentCallsBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_req_friend:
        return com.galvatra.mliao.databinding.ItemReqFriendBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_forward:
        return com.galvatra.mliao.databinding.ItemSelectForwardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_forward2:
        return com.galvatra.mliao.databinding.ItemSelectForward2Binding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_friend_list:
        return com.galvatra.mliao.databinding.ItemSelectFriendListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_friend_top:
        return com.galvatra.mliao.databinding.ItemSelectFriendTopBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_members:
        return com.galvatra.mliao.databinding.ItemSelectMembersBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_select_membersex:
        return com.galvatra.mliao.databinding.ItemSelectMembersexBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_send_collect:
        return com.galvatra.mliao.databinding.ItemSendCollectBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_show_merge_forward:
        return com.galvatra.mliao.databinding.ItemShowMergeForwardBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_special_friends_list:
        return com.galvatra.mliao.databinding.ItemSpecialFriendsListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.item_tab_mine_head:
        return com.galvatra.mliao.databinding.ItemTabMineHeadBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_input_phone:
        return com.galvatra.mliao.databinding.LayoutInputPhoneBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_mine_info:
        return com.galvatra.mliao.databinding.LayoutMineInfoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_moment_head:
        return com.galvatra.mliao.databinding.LayoutMomentHeadBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_file:
        return com.galvatra.mliao.databinding.LayoutMsgFileBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_location:
        return com.galvatra.mliao.databinding.LayoutMsgLocationBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_audio:
        return com.galvatra.mliao.databinding.LayoutMsgRecAudioBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_file:
        return com.galvatra.mliao.databinding.LayoutMsgRecFileBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_img:
        return com.galvatra.mliao.databinding.LayoutMsgRecImgBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_revert:
        return com.galvatra.mliao.databinding.LayoutMsgRecRevertBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_text:
        return com.galvatra.mliao.databinding.LayoutMsgRecTextBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_rec_video:
        return com.galvatra.mliao.databinding.LayoutMsgRecVideoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_audio:
        return com.galvatra.mliao.databinding.LayoutMsgSendAudioBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_file:
        return com.galvatra.mliao.databinding.LayoutMsgSendFileBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_img:
        return com.galvatra.mliao.databinding.LayoutMsgSendImgBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_revert:
        return com.galvatra.mliao.databinding.LayoutMsgSendRevertBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_text:
        return com.galvatra.mliao.databinding.LayoutMsgSendTextBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_msg_send_video:
        return com.galvatra.mliao.databinding.LayoutMsgSendVideoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_new_chat:
        return com.galvatra.mliao.databinding.LayoutNewChatBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_phone_contact:
        return com.galvatra.mliao.databinding.LayoutPhoneContactBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_picture_list:
        return com.galvatra.mliao.databinding.LayoutPictureListBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_setting:
        return com.galvatra.mliao.databinding.LayoutSettingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_sound_recording:
        return com.galvatra.mliao.databinding.LayoutSoundRecordingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_user_info:
        return com.galvatra.mliao.databinding.LayoutUserInfoBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_user_information:
        return com.galvatra.mliao.databinding.LayoutUserInformationBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.layout_verify_code:
        return com.galvatra.mliao.databinding.LayoutVerifyCodeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.pop_burn_time:
        return com.galvatra.mliao.databinding.PopBurnTimeBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.pop_chat_voice:
        return com.galvatra.mliao.databinding.PopChatVoiceBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.pop_sound_recording:
        return com.galvatra.mliao.databinding.PopSoundRecordingBinding.bind(view, bindingComponent);
      case com.galvatra.mliao.R.layout.top_tab_news:
        return com.galvatra.mliao.databinding.TopTabNewsBinding.bind(view, bindingComponent);
    }
    // Reached for any layout id that has no case, including 0.
    return null;
  }
  /**
   * Overload for views with several root views. It always returns null, so none of the layouts
   * listed here can be bound through it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }
  /**
   * Maps a view tag to its layout resource id. It returns 0 when the tag is null or is not one of
   * the listed strings; 0 is never a valid resource id, so callers can test for it. Only tags of
   * the exact form "layout/<layout name>_0" match. Any other suffix, prefix or letter case returns
   * 0.
   */
  int getLayoutId(String tag) {
    // A null tag cannot be hashed. Returning 0 here avoids a NullPointerException from
    // tag.hashCode() below.
    if (tag == null) {
      return 0;
    }
    // String.hashCode computes s[0]*31^(n-1) + ... + s[n-1] in int arithmetic, so the sum wraps
    // and can be negative. For "ab" it is 97*31 + 98 = 3105. The result depends only on the
    // characters, so the case labels below hold on every run and every device.
    final int code = tag.hashCode();
    // Switching on the hash first narrows the tag to at most one candidate string, instead of
    // comparing it against every listed tag. Cases are in ascending hash order, and that order
    // does not affect the result.
    switch(code) {
      // Each case still calls equals because different strings can share a hash. On a mismatch the
      // case breaks out and the method ends at return 0. If two tags ever share a hash, both
      // equals checks must go inside one case, because a repeated case label does not compile.
      case -2145814410: {
        if(tag.equals("layout/layout_msg_send_file_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_file;
        }
        // The break keeps a string that matched the hash but not the text from running into the
        // next case. It goes straight to return 0 instead.
        break;
      }
      // For example, the tag "layout/top_tab_news_0" returns R.layout.top_tab_news. That is the
      // same id getDataBinder switches on, so the two methods together turn a tag into a binding.
      case -2132732835: {
        if(tag.equals("layout/top_tab_news_0")) {
          return com.galvatra.mliao.R.layout.top_tab_news;
        }
        break;
      }
      case -2131311408: {
        if(tag.equals("layout/item_personal_card_send_0")) {
          return com.galvatra.mliao.R.layout.item_personal_card_send;
        }
        break;
      }
      case -2128276984: {
        if(tag.equals("layout/activity_edit_text_0")) {
          return com.galvatra.mliao.R.layout.activity_edit_text;
        }
        break;
      }
      case -2109544290: {
        if(tag.equals("layout/activity_message_setting_0")) {
          return com.galvatra.mliao.R.layout.activity_message_setting;
        }
        break;
      }
      case -2069377230: {
        if(tag.equals("layout/bga_baseadapter_item_databinding_dummy_0")) {
          return com.galvatra.mliao.R.layout.bga_baseadapter_item_databinding_dummy;
        }
        break;
      }
      case -2015369472: {
        if(tag.equals("layout/item_friends_list_0")) {
          return com.galvatra.mliao.R.layout.item_friends_list;
        }
        break;
      }
      case -2013610577: {
        if(tag.equals("layout/activity_send_collect_0")) {
          return com.galvatra.mliao.R.layout.activity_send_collect;
        }
        break;
      }
      case -2009696282: {
        if(tag.equals("layout/activity_login_equipment_management_0")) {
          return com.galvatra.mliao.R.layout.activity_login_equipment_management;
        }
        break;
      }
      case -1940764120: {
        if(tag.equals("layout/activity_edit_my_info_0")) {
          return com.galvatra.mliao.R.layout.activity_edit_my_info;
        }
        break;
      }
      case -1935364462: {
        if(tag.equals("layout/activity_base_list_0")) {
          return com.galvatra.mliao.R.layout.activity_base_list;
        }
        break;
      }
      case -1901990690: {
        if(tag.equals("layout/layout_msg_send_audio_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_audio;
        }
        break;
      }
      case -1829726461: {
        if(tag.equals("layout/activity_voice_introduction_0")) {
          return com.galvatra.mliao.R.layout.activity_voice_introduction;
        }
        break;
      }
      case -1823879315: {
        if(tag.equals("layout/fragment_register_phone_0")) {
          return com.galvatra.mliao.R.layout.fragment_register_phone;
        }
        break;
      }
      case -1822696771: {
        if(tag.equals("layout/item_msg_hint_0")) {
          return com.galvatra.mliao.R.layout.item_msg_hint;
        }
        break;
      }
      case -1748328473: {
        if(tag.equals("layout/layout_msg_send_text_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_text;
        }
        break;
      }
      case -1703419248: {
        if(tag.equals("layout/activity_private_space_0")) {
          return com.galvatra.mliao.R.layout.activity_private_space;
        }
        break;
      }
      case -1689313771: {
        if(tag.equals("layout/item_face_0")) {
          return com.galvatra.mliao.R.layout.item_face;
        }
        break;
      }
      case -1681657484: {
        if(tag.equals("layout/item_file_0")) {
          return com.galvatra.mliao.R.layout.item_file;
        }
        break;
      }
      case -1651015738: {
        if(tag.equals("layout/item_phone_contact_list_0")) {
          return com.galvatra.mliao.R.layout.item_phone_contact_list;
        }
        break;
      }
      case -1648892318: {
        if(tag.equals("layout/activity_map_0")) {
          return com.galvatra.mliao.R.layout.activity_map;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.galvatra.mliao.R.layout.activity_web;
        }
        break;
      }
      case -1638808493: {
        if(tag.equals("layout/fragment_base_list_0")) {
          return com.galvatra.mliao.R.layout.fragment_base_list;
        }
        break;
      }
      case -1631227458: {
        if(tag.equals("layout/activity_agora_0")) {
          return com.galvatra.mliao.R.layout.activity_agora;
        }
        break;
      }
      case -1628421928: {
        if(tag.equals("layout/item_head_0")) {
          return com.galvatra.mliao.R.layout.item_head;
        }
        break;
      }
      case -1617318093: {
        if(tag.equals("layout/activity_email_setting_0")) {
          return com.galvatra.mliao.R.layout.activity_email_setting;
        }
        break;
      }
      case -1603669333: {
        if(tag.equals("layout/item_send_collect_0")) {
          return com.galvatra.mliao.R.layout.item_send_collect;
        }
        break;
      }
      case -1573712548: {
        if(tag.equals("layout/item_msg_rec_0")) {
          return com.galvatra.mliao.R.layout.item_msg_rec;
        }
        break;
      }
      case -1549024025: {
        if(tag.equals("layout/activity_map_search_0")) {
          return com.galvatra.mliao.R.layout.activity_map_search;
        }
        break;
      }
      case -1547754211: {
        if(tag.equals("layout/activity_choice_group_0")) {
          return com.galvatra.mliao.R.layout.activity_choice_group;
        }
        break;
      }
      case -1542050742: {
        if(tag.equals("layout/activity_chat_service_0")) {
          return com.galvatra.mliao.R.layout.activity_chat_service;
        }
        break;
      }
      case -1531488198: {
        if(tag.equals("layout/item_select_forward_0")) {
          return com.galvatra.mliao.R.layout.item_select_forward;
        }
        break;
      }
      case -1511485570: {
        if(tag.equals("layout/item_msg_send_0")) {
          return com.galvatra.mliao.R.layout.item_msg_send;
        }
        break;
      }
      case -1487936887: {
        if(tag.equals("layout/activity_webrtc_0")) {
          return com.galvatra.mliao.R.layout.activity_webrtc;
        }
        break;
      }
      case -1478038836: {
        if(tag.equals("layout/activity_fragment_0")) {
          return com.galvatra.mliao.R.layout.activity_fragment;
        }
        break;
      }
      case -1467566985: {
        if(tag.equals("layout/layout_msg_rec_img_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_img;
        }
        break;
      }
      case -1455977205: {
        if(tag.equals("layout/item_news_0")) {
          return com.galvatra.mliao.R.layout.item_news;
        }
        break;
      }
      case -1426169710: {
        if(tag.equals("layout/activity_all_collect_0")) {
          return com.galvatra.mliao.R.layout.activity_all_collect;
        }
        break;
      }
      case -1404621723: {
        if(tag.equals("layout/activity_chat_group_setting_0")) {
          return com.galvatra.mliao.R.layout.activity_chat_group_setting;
        }
        break;
      }
      case -1383556110: {
        if(tag.equals("layout/layout_msg_rec_revert_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_revert;
        }
        break;
      }
      case -1355645888: {
        if(tag.equals("layout/activity_chat_related_0")) {
          return com.galvatra.mliao.R.layout.activity_chat_related;
        }
        break;
      }
      case -1350534618: {
        if(tag.equals("layout/activity_edit_group_name_0")) {
          return com.galvatra.mliao.R.layout.activity_edit_group_name;
        }
        break;
      }
      case -1300519380: {
        if(tag.equals("layout/fragment_base_0")) {
          return com.galvatra.mliao.R.layout.fragment_base;
        }
        break;
      }
      case -1293218324: {
        if(tag.equals("layout/item_tab_mine_head_0")) {
          return com.galvatra.mliao.R.layout.item_tab_mine_head;
        }
        break;
      }
      case -1164097754: {
        if(tag.equals("layout/activity_chat_single_setting_0")) {
          return com.galvatra.mliao.R.layout.activity_chat_single_setting;
        }
        break;
      }
      case -1155643735: {
        if(tag.equals("layout/item_recent_calls_0")) {
          return com.galvatra.mliao.R.layout.item_recent_calls;
        }
        break;
      }
      case -1146699945: {
        if(tag.equals("layout/item_req_friend_0")) {
          return com.galvatra.mliao.R.layout.item_req_friend;
        }
        break;
      }
      case -1144553839: {
        if(tag.equals("layout/activity_searchs_0")) {
          return com.galvatra.mliao.R.layout.activity_searchs;
        }
        break;
      }
      case -1135711406: {
        if(tag.equals("layout/item_mark_record_list_0")) {
          return com.galvatra.mliao.R.layout.item_mark_record_list;
        }
        break;
      }
      case -1094851499: {
        if(tag.equals("layout/activity_phone_contact_0")) {
          return com.galvatra.mliao.R.layout.activity_phone_contact;
        }
        break;
      }
      case -1086311225: {
        if(tag.equals("layout/activity_select_friend_0")) {
          return com.galvatra.mliao.R.layout.activity_select_friend;
        }
        break;
      }
      case -1081155430: {
        if(tag.equals("layout/activity_group_list_0")) {
          return com.galvatra.mliao.R.layout.activity_group_list;
        }
        break;
      }
      case -1058965434: {
        if(tag.equals("layout/activity_verify_retrieve_code_0")) {
          return com.galvatra.mliao.R.layout.activity_verify_retrieve_code;
        }
        break;
      }
      case -1054442928: {
        if(tag.equals("layout/dialog_progress_0")) {
          return com.galvatra.mliao.R.layout.dialog_progress;
        }
        break;
      }
      case -1048990176: {
        if(tag.equals("layout/layout_moment_head_0")) {
          return com.galvatra.mliao.R.layout.layout_moment_head;
        }
        break;
      }
      case -1039289296: {
        if(tag.equals("layout/activity_collect_0")) {
          return com.galvatra.mliao.R.layout.activity_collect;
        }
        break;
      }
      case -959572037: {
        if(tag.equals("layout/activity_chat_background_0")) {
          return com.galvatra.mliao.R.layout.activity_chat_background;
        }
        break;
      }
      case -903435327: {
        if(tag.equals("layout/activity_select_privacy_group_0")) {
          return com.galvatra.mliao.R.layout.activity_select_privacy_group;
        }
        break;
      }
      case -897619125: {
        if(tag.equals("layout/layout_msg_send_img_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_img;
        }
        break;
      }
      case -840626740: {
        if(tag.equals("layout/activity_mark_details_0")) {
          return com.galvatra.mliao.R.layout.activity_mark_details;
        }
        break;
      }
      case -829027588: {
        if(tag.equals("layout/activity_username_login_0")) {
          return com.galvatra.mliao.R.layout.activity_username_login;
        }
        break;
      }
      case -826158427: {
        if(tag.equals("layout/item_fg_receive_message_0")) {
          return com.galvatra.mliao.R.layout.item_fg_receive_message;
        }
        break;
      }
      case -824972533: {
        if(tag.equals("layout/activity_forward_0")) {
          return com.galvatra.mliao.R.layout.activity_forward;
        }
        break;
      }
      case -814751457: {
        if(tag.equals("layout/activity_private_friends_0")) {
          return com.galvatra.mliao.R.layout.activity_private_friends;
        }
        break;
      }
      case -787951549: {
        if(tag.equals("layout/layout_msg_send_video_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_video;
        }
        break;
      }
      case -772272035: {
        if(tag.equals("layout/activity_login_user_0")) {
          return com.galvatra.mliao.R.layout.activity_login_user;
        }
        break;
      }
      case -762557732: {
        if(tag.equals("layout/galvatra_list_item_0")) {
          return com.galvatra.mliao.R.layout.galvatra_list_item;
        }
        break;
      }
      case -729703787: {
        if(tag.equals("layout/activity_send_add_friend_text_0")) {
          return com.galvatra.mliao.R.layout.activity_send_add_friend_text;
        }
        break;
      }
      case -645170340: {
        if(tag.equals("layout/activity_camouflage_password_0")) {
          return com.galvatra.mliao.R.layout.activity_camouflage_password;
        }
        break;
      }
      case -607945594: {
        if(tag.equals("layout/item_choice_group_list_0")) {
          return com.galvatra.mliao.R.layout.item_choice_group_list;
        }
        break;
      }
      case -577406221: {
        if(tag.equals("layout/dialog_snapchat_edittext_0")) {
          return com.galvatra.mliao.R.layout.dialog_snapchat_edittext;
        }
        break;
      }
      case -567220046: {
        if(tag.equals("layout/fragment_tab_friends_0")) {
          return com.galvatra.mliao.R.layout.fragment_tab_friends;
        }
        break;
      }
      case -558010029: {
        if(tag.equals("layout/activity_new_chat_group_0")) {
          return com.galvatra.mliao.R.layout.activity_new_chat_group;
        }
        break;
      }
      case -495462179: {
        if(tag.equals("layout/item_choice_privacy_group_list_0")) {
          return com.galvatra.mliao.R.layout.item_choice_privacy_group_list;
        }
        break;
      }
      case -460347756: {
        if(tag.equals("layout/item_select_friend_list_0")) {
          return com.galvatra.mliao.R.layout.item_select_friend_list;
        }
        break;
      }
      case -400467907: {
        if(tag.equals("layout/activity_official_account_detail_0")) {
          return com.galvatra.mliao.R.layout.activity_official_account_detail;
        }
        break;
      }
      case -381867190: {
        if(tag.equals("layout/activity_qrcode_0")) {
          return com.galvatra.mliao.R.layout.activity_qrcode;
        }
        break;
      }
      case -378433679: {
        if(tag.equals("layout/layout_setting_0")) {
          return com.galvatra.mliao.R.layout.layout_setting;
        }
        break;
      }
      case -338406433: {
        if(tag.equals("layout/activity_tab_main_0")) {
          return com.galvatra.mliao.R.layout.activity_tab_main;
        }
        break;
      }
      case -325383064: {
        if(tag.equals("layout/activity_user_info_0")) {
          return com.galvatra.mliao.R.layout.activity_user_info;
        }
        break;
      }
      case -322540429: {
        if(tag.equals("layout/activity_login_phone_psw_0")) {
          return com.galvatra.mliao.R.layout.activity_login_phone_psw;
        }
        break;
      }
      case -312304636: {
        if(tag.equals("layout/item_official_accounts_0")) {
          return com.galvatra.mliao.R.layout.item_official_accounts;
        }
        break;
      }
      case -310832828: {
        if(tag.equals("layout/activity_choice_head_0")) {
          return com.galvatra.mliao.R.layout.activity_choice_head;
        }
        break;
      }
      case -301366220: {
        if(tag.equals("layout/activity_map_location_0")) {
          return com.galvatra.mliao.R.layout.activity_map_location;
        }
        break;
      }
      case -301322668: {
        if(tag.equals("layout/layout_verify_code_0")) {
          return com.galvatra.mliao.R.layout.layout_verify_code;
        }
        break;
      }
      case -300165121: {
        if(tag.equals("layout/activity_verify_register_code_0")) {
          return com.galvatra.mliao.R.layout.activity_verify_register_code;
        }
        break;
      }
      case -231535622: {
        if(tag.equals("layout/item_select_forward2_0")) {
          return com.galvatra.mliao.R.layout.item_select_forward2;
        }
        break;
      }
      case -174009804: {
        if(tag.equals("layout/layout_msg_location_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_location;
        }
        break;
      }
      case -134956717: {
        if(tag.equals("layout/activity_new_chat_0")) {
          return com.galvatra.mliao.R.layout.activity_new_chat;
        }
        break;
      }
      case -118823050: {
        if(tag.equals("layout/activity_new_chat_single_0")) {
          return com.galvatra.mliao.R.layout.activity_new_chat_single;
        }
        break;
      }
      case -85256254: {
        if(tag.equals("layout/activity_create_gesture_0")) {
          return com.galvatra.mliao.R.layout.activity_create_gesture;
        }
        break;
      }
      case -72579938: {
        if(tag.equals("layout/layout_msg_send_revert_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_send_revert;
        }
        break;
      }
      case -30863429: {
        if(tag.equals("layout/layout_mine_info_0")) {
          return com.galvatra.mliao.R.layout.layout_mine_info;
        }
        break;
      }
      case -24775940: {
        if(tag.equals("layout/activity_close_range_group_0")) {
          return com.galvatra.mliao.R.layout.activity_close_range_group;
        }
        break;
      }
      case -15945004: {
        if(tag.equals("layout/activity_forward_list_0")) {
          return com.galvatra.mliao.R.layout.activity_forward_list;
        }
        break;
      }
      case 3021055: {
        if(tag.equals("layout/activity_down_file_0")) {
          return com.galvatra.mliao.R.layout.activity_down_file;
        }
        break;
      }
      case 53339860: {
        if(tag.equals("layout/activity_set_password_0")) {
          return com.galvatra.mliao.R.layout.activity_set_password;
        }
        break;
      }
      case 68225339: {
        if(tag.equals("layout/layout_msg_file_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_file;
        }
        break;
      }
      case 81391130: {
        if(tag.equals("layout/activity_background_album_0")) {
          return com.galvatra.mliao.R.layout.activity_background_album;
        }
        break;
      }
      case 109121677: {
        if(tag.equals("layout/activity_base_0")) {
          return com.galvatra.mliao.R.layout.activity_base;
        }
        break;
      }
      case 115301786: {
        if(tag.equals("layout/item_official_accounts_top_0")) {
          return com.galvatra.mliao.R.layout.item_official_accounts_top;
        }
        break;
      }
      case 128861086: {
        if(tag.equals("layout/activity_select_privacy_friend_0")) {
          return com.galvatra.mliao.R.layout.activity_select_privacy_friend;
        }
        break;
      }
      case 133929738: {
        if(tag.equals("layout/layout_msg_rec_audio_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_audio;
        }
        break;
      }
      case 147525304: {
        if(tag.equals("layout/activity_add_friend_0")) {
          return com.galvatra.mliao.R.layout.activity_add_friend;
        }
        break;
      }
      case 160344926: {
        if(tag.equals("layout/activity_enter_group_0")) {
          return com.galvatra.mliao.R.layout.activity_enter_group;
        }
        break;
      }
      case 183466233: {
        if(tag.equals("layout/layout_user_information_0")) {
          return com.galvatra.mliao.R.layout.layout_user_information;
        }
        break;
      }
      case 197496198: {
        if(tag.equals("layout/activity_edit_0")) {
          return com.galvatra.mliao.R.layout.activity_edit;
        }
        break;
      }
      case 215465801: {
        if(tag.equals("layout/item_forward_content_0")) {
          return com.galvatra.mliao.R.layout.item_forward_content;
        }
        break;
      }
      case 226437491: {
        if(tag.equals("layout/activity_collect_details_0")) {
          return com.galvatra.mliao.R.layout.activity_collect_details;
        }
        break;
      }
      case 231428032: {
        if(tag.equals("layout/layout_picture_list_0")) {
          return com.galvatra.mliao.R.layout.layout_picture_list;
        }
        break;
      }
      case 269956166: {
        if(tag.equals("layout/item_special_friends_list_0")) {
          return com.galvatra.mliao.R.layout.item_special_friends_list;
        }
        break;
      }
      case 284392701: {
        if(tag.equals("layout/activity_help_0")) {
          return com.galvatra.mliao.R.layout.activity_help;
        }
        break;
      }
      case 288638874: {
        if(tag.equals("layout/item_mark_list_0")) {
          return com.galvatra.mliao.R.layout.item_mark_list;
        }
        break;
      }
      case 356327483: {
        if(tag.equals("layout/activity_new_chat_pri_0")) {
          return com.galvatra.mliao.R.layout.activity_new_chat_pri;
        }
        break;
      }
      case 393847165: {
        if(tag.equals("layout/item_decrypt_err_0")) {
          return com.galvatra.mliao.R.layout.item_decrypt_err;
        }
        break;
      }
      case 415601694: {
        if(tag.equals("layout/activity_send_sms_0")) {
          return com.galvatra.mliao.R.layout.activity_send_sms;
        }
        break;
      }
      case 418074096: {
        if(tag.equals("layout/activity_member_manage_0")) {
          return com.galvatra.mliao.R.layout.activity_member_manage;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.galvatra.mliao.R.layout.activity_main;
        }
        break;
      }
      case 433222807: {
        if(tag.equals("layout/activity_forward_searchs_0")) {
          return com.galvatra.mliao.R.layout.activity_forward_searchs;
        }
        break;
      }
      case 448004514: {
        if(tag.equals("layout/activity_snapchat_img_0")) {
          return com.galvatra.mliao.R.layout.activity_snapchat_img;
        }
        break;
      }
      case 499301923: {
        if(tag.equals("layout/default_top_0")) {
          return com.galvatra.mliao.R.layout.default_top;
        }
        break;
      }
      case 706773289: {
        if(tag.equals("layout/activity_replace_phone_0")) {
          return com.galvatra.mliao.R.layout.activity_replace_phone;
        }
        break;
      }
      case 709546299: {
        if(tag.equals("layout/activity_user_moments_0")) {
          return com.galvatra.mliao.R.layout.activity_user_moments;
        }
        break;
      }
      case 722690992: {
        if(tag.equals("layout/layout_phone_contact_0")) {
          return com.galvatra.mliao.R.layout.layout_phone_contact;
        }
        break;
      }
      case 723065231: {
        if(tag.equals("layout/activity_verify_login_code_0")) {
          return com.galvatra.mliao.R.layout.activity_verify_login_code;
        }
        break;
      }
      case 726136283: {
        if(tag.equals("layout/pop_burn_time_0")) {
          return com.galvatra.mliao.R.layout.pop_burn_time;
        }
        break;
      }
      case 778605796: {
        if(tag.equals("layout/activity_new_chat_stranger_0")) {
          return com.galvatra.mliao.R.layout.activity_new_chat_stranger;
        }
        break;
      }
      case 803345857: {
        if(tag.equals("layout/item_all_friends_0")) {
          return com.galvatra.mliao.R.layout.item_all_friends;
        }
        break;
      }
      case 817702601: {
        if(tag.equals("layout/activity_lock_screen_background_0")) {
          return com.galvatra.mliao.R.layout.activity_lock_screen_background;
        }
        break;
      }
      case 863864118: {
        if(tag.equals("layout/fragment_tab_recent_calls_0")) {
          return com.galvatra.mliao.R.layout.fragment_tab_recent_calls;
        }
        break;
      }
      case 893598331: {
        if(tag.equals("layout/item_msg_group_remind_0")) {
          return com.galvatra.mliao.R.layout.item_msg_group_remind;
        }
        break;
      }
      case 911498528: {
        if(tag.equals("layout/item_country_0")) {
          return com.galvatra.mliao.R.layout.item_country;
        }
        break;
      }
      case 921141172: {
        if(tag.equals("layout/activity_add_member_0")) {
          return com.galvatra.mliao.R.layout.activity_add_member;
        }
        break;
      }
      case 927721396: {
        if(tag.equals("layout/item_show_merge_forward_0")) {
          return com.galvatra.mliao.R.layout.item_show_merge_forward;
        }
        break;
      }
      case 967302520: {
        if(tag.equals("layout/activity_create_group_0")) {
          return com.galvatra.mliao.R.layout.activity_create_group;
        }
        break;
      }
      case 970600300: {
        if(tag.equals("layout/activity_publish_moment_0")) {
          return com.galvatra.mliao.R.layout.activity_publish_moment;
        }
        break;
      }
      case 1007736070: {
        if(tag.equals("layout/activity_modify_password_0")) {
          return com.galvatra.mliao.R.layout.activity_modify_password;
        }
        break;
      }
      case 1008005439: {
        if(tag.equals("layout/item_chat_background_0")) {
          return com.galvatra.mliao.R.layout.item_chat_background;
        }
        break;
      }
      case 1021304039: {
        if(tag.equals("layout/item_order_list_0")) {
          return com.galvatra.mliao.R.layout.item_order_list;
        }
        break;
      }
      case 1043860824: {
        if(tag.equals("layout/item_moment_comment_0")) {
          return com.galvatra.mliao.R.layout.item_moment_comment;
        }
        break;
      }
      case 1050510973: {
        if(tag.equals("layout/item_msg_group_announcement_0")) {
          return com.galvatra.mliao.R.layout.item_msg_group_announcement;
        }
        break;
      }
      case 1061666072: {
        if(tag.equals("layout/activity_create_af_gesture_0")) {
          return com.galvatra.mliao.R.layout.activity_create_af_gesture;
        }
        break;
      }
      case 1077178691: {
        if(tag.equals("layout/layout_user_info_0")) {
          return com.galvatra.mliao.R.layout.layout_user_info;
        }
        break;
      }
      case 1103291122: {
        if(tag.equals("layout/item_privacy_friend_list_0")) {
          return com.galvatra.mliao.R.layout.item_privacy_friend_list;
        }
        break;
      }
      case 1141712939: {
        if(tag.equals("layout/fragment_tab_finder_0")) {
          return com.galvatra.mliao.R.layout.fragment_tab_finder;
        }
        break;
      }
      case 1162211905: {
        if(tag.equals("layout/item_select_membersex_0")) {
          return com.galvatra.mliao.R.layout.item_select_membersex;
        }
        break;
      }
      case 1202709016: {
        if(tag.equals("layout/fragment_tab_mine_0")) {
          return com.galvatra.mliao.R.layout.fragment_tab_mine;
        }
        break;
      }
      case 1227925656: {
        if(tag.equals("layout/fragment_tab_news_0")) {
          return com.galvatra.mliao.R.layout.fragment_tab_news;
        }
        break;
      }
      case 1239639393: {
        if(tag.equals("layout/item_select_friend_top_0")) {
          return com.galvatra.mliao.R.layout.item_select_friend_top;
        }
        break;
      }
      case 1241658274: {
        if(tag.equals("layout/layout_sound_recording_0")) {
          return com.galvatra.mliao.R.layout.layout_sound_recording;
        }
        break;
      }
      case 1243578557: {
        if(tag.equals("layout/item_moments_0")) {
          return com.galvatra.mliao.R.layout.item_moments;
        }
        break;
      }
      case 1243926006: {
        if(tag.equals("layout/activity_privacy_settings_0")) {
          return com.galvatra.mliao.R.layout.activity_privacy_settings;
        }
        break;
      }
      case 1247968879: {
        if(tag.equals("layout/layout_msg_rec_video_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_video;
        }
        break;
      }
      case 1263305034: {
        if(tag.equals("layout/item_msg_merge_forward_0")) {
          return com.galvatra.mliao.R.layout.item_msg_merge_forward;
        }
        break;
      }
      case 1297803582: {
        if(tag.equals("layout/fragment_register_user_name_0")) {
          return com.galvatra.mliao.R.layout.fragment_register_user_name;
        }
        break;
      }
      case 1310389070: {
        if(tag.equals("layout/activity_show_more_data_0")) {
          return com.galvatra.mliao.R.layout.activity_show_more_data;
        }
        break;
      }
      case 1377494616: {
        if(tag.equals("layout/activity_check_gesture_0")) {
          return com.galvatra.mliao.R.layout.activity_check_gesture;
        }
        break;
      }
      case 1381022238: {
        if(tag.equals("layout/activity_login_phone_0")) {
          return com.galvatra.mliao.R.layout.activity_login_phone;
        }
        break;
      }
      case 1395426721: {
        if(tag.equals("layout/item_intrusion_record_0")) {
          return com.galvatra.mliao.R.layout.item_intrusion_record;
        }
        break;
      }
      case 1434307864: {
        if(tag.equals("layout/layout_new_chat_0")) {
          return com.galvatra.mliao.R.layout.layout_new_chat;
        }
        break;
      }
      case 1442337204: {
        if(tag.equals("layout/item_collect_0")) {
          return com.galvatra.mliao.R.layout.item_collect;
        }
        break;
      }
      case 1471214618: {
        if(tag.equals("layout/activity_up_opinion_0")) {
          return com.galvatra.mliao.R.layout.activity_up_opinion;
        }
        break;
      }
      case 1521239828: {
        if(tag.equals("layout/dialog_custom_0")) {
          return com.galvatra.mliao.R.layout.dialog_custom;
        }
        break;
      }
      case 1533019807: {
        if(tag.equals("layout/pop_sound_recording_0")) {
          return com.galvatra.mliao.R.layout.pop_sound_recording;
        }
        break;
      }
      case 1584745774: {
        if(tag.equals("layout/dialog_personal_card_0")) {
          return com.galvatra.mliao.R.layout.dialog_personal_card;
        }
        break;
      }
      case 1606358740: {
        if(tag.equals("layout/item_contacts_list_0")) {
          return com.galvatra.mliao.R.layout.item_contacts_list;
        }
        break;
      }
      case 1656653967: {
        if(tag.equals("layout/item_forward_0")) {
          return com.galvatra.mliao.R.layout.item_forward;
        }
        break;
      }
      case 1660638410: {
        if(tag.equals("layout/layout_msg_rec_file_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_file;
        }
        break;
      }
      case 1661183077: {
        if(tag.equals("layout/activity_voice_add_friend_0")) {
          return com.galvatra.mliao.R.layout.activity_voice_add_friend;
        }
        break;
      }
      case 1696753767: {
        if(tag.equals("layout/activity_bind_account_0")) {
          return com.galvatra.mliao.R.layout.activity_bind_account;
        }
        break;
      }
      case 1749270143: {
        if(tag.equals("layout/activity_moment_details_0")) {
          return com.galvatra.mliao.R.layout.activity_moment_details;
        }
        break;
      }
      case 1774429710: {
        if(tag.equals("layout/activity_account_security_0")) {
          return com.galvatra.mliao.R.layout.activity_account_security;
        }
        break;
      }
      case 1784008175: {
        if(tag.equals("layout/pop_chat_voice_0")) {
          return com.galvatra.mliao.R.layout.pop_chat_voice;
        }
        break;
      }
      case 1826784991: {
        if(tag.equals("layout/activity_group_members_0")) {
          return com.galvatra.mliao.R.layout.activity_group_members;
        }
        break;
      }
      case 1870177200: {
        if(tag.equals("layout/item_load_state_0")) {
          return com.galvatra.mliao.R.layout.item_load_state;
        }
        break;
      }
      case 1900521629: {
        if(tag.equals("layout/item_chat_record_list_0")) {
          return com.galvatra.mliao.R.layout.item_chat_record_list;
        }
        break;
      }
      case 1925868916: {
        if(tag.equals("layout/fragment_retrieve_password_phone_0")) {
          return com.galvatra.mliao.R.layout.fragment_retrieve_password_phone;
        }
        break;
      }
      case 1927197606: {
        if(tag.equals("layout/activity_af_create_gesture_0")) {
          return com.galvatra.mliao.R.layout.activity_af_create_gesture;
        }
        break;
      }
      case 1956903303: {
        if(tag.equals("layout/activity_file_list_0")) {
          return com.galvatra.mliao.R.layout.activity_file_list;
        }
        break;
      }
      case 1980640039: {
        if(tag.equals("layout/activity_private_chat_session_0")) {
          return com.galvatra.mliao.R.layout.activity_private_chat_session;
        }
        break;
      }
      case 2007910798: {
        if(tag.equals("layout/item_select_members_0")) {
          return com.galvatra.mliao.R.layout.item_select_members;
        }
        break;
      }
      case 2022990239: {
        if(tag.equals("layout/item_group_search_list_0")) {
          return com.galvatra.mliao.R.layout.item_group_search_list;
        }
        break;
      }
      case 2058124347: {
        if(tag.equals("layout/layout_msg_rec_text_0")) {
          return com.galvatra.mliao.R.layout.layout_msg_rec_text;
        }
        break;
      }
      case 2063584154: {
        if(tag.equals("layout/layout_input_phone_0")) {
          return com.galvatra.mliao.R.layout.layout_input_phone;
        }
        break;
      }
      case 2134736168: {
        if(tag.equals("layout/item_forward_title_0")) {
          return com.galvatra.mliao.R.layout.item_forward_title;
        }
        break;
      }
      case 2135003784: {
        if(tag.equals("layout/activity_search_user_0")) {
          return com.galvatra.mliao.R.layout.activity_search_user;
        }
        break;
      }
      case 2144913004: {
        if(tag.equals("layout/activity_moment_album_0")) {
          return com.galvatra.mliao.R.layout.activity_moment_album;
        }
        break;
      }
    }
    // Reached when the tag's hash has no case, or when the string differs from the one its case
    // expects.
    return 0;
  }
  /**
   * Returns the property name for an id, or null for an id outside the table. The id is used
   * directly as an array index, so id 0 gives "_all" and id 2 gives "addFriend". With the entries
   * listed, valid ids run from 0 to 135; -1 and 136 both return null.
   */
  String convertBrIdToString(int id) {
    // Checking both ends prevents an ArrayIndexOutOfBoundsException for negative ids and for ids
    // past the end of the table.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * The names sit in a nested class, so the array is created only when this lookup is first used,
   * not when DataBinderMapper itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Entry i is the name returned for id i. Inserting, removing or reordering an entry changes
     * the name every later id maps to. Entries are sorted by character code, which puts
     * "HelpActivity" before the lowercase names and "unReadCount" before "unreadCount". Those two
     * spellings are distinct entries with different ids.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"HelpActivity"
      ,"addFriend"
      ,"age"
      ,"area"
      ,"areaCode"
      ,"at"
      ,"autoDelete"
      ,"back"
      ,"bgColor"
      ,"block"
      ,"burn"
      ,"burnTime"
      ,"callback"
      ,"cancel"
      ,"cancelClick"
      ,"chatJid"
      ,"chatRecord"
      ,"check"
      ,"checks"
      ,"city"
      ,"click"
      ,"collectD"
      ,"confirm"
      ,"confirmClick"
      ,"contacts"
      ,"content"
      ,"contentData"
      ,"count"
      ,"data"
      ,"defaultHead"
      ,"describe"
      ,"digits"
      ,"doing"
      ,"down"
      ,"downing"
      ,"emoji"
      ,"existMemoName"
      ,"faceFunc"
      ,"fileName"
      ,"fileUrl"
      ,"fragment"
      ,"friend"
      ,"friendCount"
      ,"friends"
      ,"group"
      ,"groupBurnTime"
      ,"groupCountHint"
      ,"groupHead"
      ,"groupName"
      ,"groupNote"
      ,"groups"
      ,"head"
      ,"headDrawable"
      ,"headUrl"
      ,"hint"
      ,"id"
      ,"imgUrl"
      ,"inputData"
      ,"item"
      ,"itemEventHandler"
      ,"itemName"
      ,"itemType"
      ,"keyword"
      ,"letter"
      ,"lock"
      ,"lockAudio"
      ,"loginEM"
      ,"male"
      ,"markRecord"
      ,"maxLength"
      ,"memoName"
      ,"model"
      ,"modifyTime"
      ,"momentNotice"
      ,"momentNoticeCount"
      ,"moreFunc"
      ,"msgTime"
      ,"multiSelect"
      ,"name"
      ,"network"
      ,"nickName"
      ,"notDisturb"
      ,"password"
      ,"phone"
      ,"phoneFunc"
      ,"played"
      ,"playing"
      ,"preCancel"
      ,"preLock"
      ,"progress"
      ,"province"
      ,"qRString"
      ,"radio"
      ,"recState"
      ,"relationState"
      ,"reqVm"
      ,"resource"
      ,"restBurnTime"
      ,"search"
      ,"searchContent"
      ,"searchVm"
      ,"selectAlbums"
      ,"selectCount"
      ,"selectFileSize"
      ,"selectList"
      ,"self"
      ,"sendClick"
      ,"sendSms"
      ,"sendState"
      ,"senderBgColor"
      ,"senderHead"
      ,"senderName"
      ,"showLetter"
      ,"showName"
      ,"showOriginal"
      ,"sign"
      ,"sizeString"
      ,"specialCare"
      ,"text"
      ,"textWatcher"
      ,"thumb"
      ,"thumbContent"
      ,"time"
      ,"title"
      ,"top"
      ,"topTime"
      ,"translationX"
      ,"unReadCount"
      ,"unreadCount"
      ,"userId"
      ,"userName"
      ,"viewHolder"
      ,"vm"
      ,"voice"
      ,"voicePath"};
  }
}
