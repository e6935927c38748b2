/*
 * Turns an inflated layout into its typed binding object for the data binding runtime. A static
 * table maps each R.layout id of this module to a compact internal number from 1 to 212.
 * getDataBinder looks up that number, requires the root view to carry a tag, and routes by range
 * to one of five helper switches. Each helper accepts only the exact tag "layout/<name>_0" before
 * building the matching BindingImpl. getLayoutId runs the reverse path from tag text to R.layout
 * id, and convertBrIdToString maps BR ids to property names from tables held in nested classes
 * that fill on first use. Unknown ids give null or 0, so the mappers listed by collectDependencies
 * can answer instead.
 */
package com.valdator.mchatmessenger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutKnowBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutPhoneAuthBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAccountLogoutReasonBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAccountSecurityBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAddFriendBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAddMemberBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAdvancedOtherSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAfCreateGestureBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAgoraBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityAllCollectBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityBackgroundAlbumBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityBaseBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityBaseListBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityBindAccountBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCamouflagePasswordBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChatBackgroundBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChatGroupSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChatRelatedBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChatServiceBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChatSingleSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCheckGestureBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChoiceGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChoiceHeadBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityChoiceUserBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCloseRangeGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCollectBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCollectDetailsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCreateAfGestureBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCreateGestureBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCreateGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityCreateGroupInfoBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityDownFileBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEditBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEditGroupNameBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEditMyInfoBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEditTextBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEmailSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityEnterGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityFileListBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityForwardBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityForwardListBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityForwardSearchsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityFragmentBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityGlobalRegionSelectorBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityGroupListBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityGroupMembersBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityGroupRobotBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityHelpBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityLockScreenBackgroundBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityLoginEquipmentManagementBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityLoginPhoneBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityLoginPhonePswBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityLoginUserBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMainBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMapBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMapLocationBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMapSearchBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMarkDetailsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMemberManageBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMessageFileManagerBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMessageSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityModifyPasswordBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMomentAlbumBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityMomentDetailsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewAdvancedFunctionBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewChatBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewChatGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewChatPriBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewChatSingleBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityNewChatStrangerBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityOfficialAccountDetailBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPhoneContactBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPrivacySettingsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPrivateChatSessionBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPrivateFriendsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPrivateSpaceBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityPublishMomentBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityQrcodeBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityReplacePhoneBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySearchUserBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySearchsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySelectFriendBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySelectPrivacyFriendBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySelectPrivacyGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySendAddFriendTextBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySendCollectBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySendSmsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySetPasswordBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityShowMoreDataBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivitySnapchatImgBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityTabMainBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityUpOpinionBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityUserFriendGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityUserInfoBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityUserMomentsBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityUsernameLoginBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityVerifyLoginCodeBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityVerifyRegisterCodeBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityVerifyRetrieveCodeBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityVoiceAddFriendBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityVoiceIntroductionBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityWebBindingImpl;
import com.valdator.mchatmessenger.databinding.ActivityWebrtcBindingImpl;
import com.valdator.mchatmessenger.databinding.BaseActivityAgentwebBindingImpl;
import com.valdator.mchatmessenger.databinding.BaseFragmentAgentwebBindingImpl;
import com.valdator.mchatmessenger.databinding.CommonDialogBindingImpl;
import com.valdator.mchatmessenger.databinding.DefaultTopBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogCommonEditBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogCustomBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogPersonalCardBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogPrivateProtocolBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogProgressBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogSnapchatEdittextBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogUmengPrivacyBindingImpl;
import com.valdator.mchatmessenger.databinding.DialogUpgradeChannelBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentBaseBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentBaseListBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentRegionSelectorBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentRegisterPhoneBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentRegisterUserNameBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentRetrievePasswordPhoneBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabFinderBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabFriendsBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabFriendsNewBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabMineBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabNewsBindingImpl;
import com.valdator.mchatmessenger.databinding.FragmentTabRecentCallsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemAllFriendsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemChatBackgroundBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemChatRecordListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemChoiceGroupListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemChoicePrivacyGroupListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemCollectBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemContactsListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemConvenienceSettingRecyclerBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemCountryBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemDecryptErrBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemFaceBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemFgReceiveMessageBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemFileBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemForwardBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemForwardContentBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemForwardTitleBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemFriendGroupBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemFriendsListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemGroupSearchListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemHeadBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemIntrusionRecordBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemListFileBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemLoadStateBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMarkListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMarkRecordListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMomentCommentBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMomentsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgGroupAnnouncementBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgGroupRemindBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgHintBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgMergeForwardBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgRecBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemMsgSendBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemNewsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemOfficialAccountsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemOfficialAccountsTopBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemOrderListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemPersonalCardSendBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemPhoneContactListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemPrivacyFriendListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemRecentCallsBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemRegionSelectLayoutBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemReqFriendBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectForward2BindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectForwardBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectFriendListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectFriendTopBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectMembersBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSelectMembersexBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSendCollectBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemShowMergeForwardBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemSpecialFriendsListBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemTabMineHeadBindingImpl;
import com.valdator.mchatmessenger.databinding.ItemUserBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutInputPhoneBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMineInfoBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMomentHeadBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgFileBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgLocationBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecAudioBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecFileBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecImgBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecRevertBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecTextBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgRecVideoBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendAudioBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendFileBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendImgBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendRevertBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendTextBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutMsgSendVideoBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutNewChatBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutPhoneContactBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutPictureListBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutSettingBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutSettingItemViewBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutSoundRecordingBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutUserInfoBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutUserInformationBindingImpl;
import com.valdator.mchatmessenger.databinding.LayoutVerifyCodeBindingImpl;
import com.valdator.mchatmessenger.databinding.OfficialAccountListItemBindingImpl;
import com.valdator.mchatmessenger.databinding.PopBurnTimeBindingImpl;
import com.valdator.mchatmessenger.databinding.PopChatVoiceBindingImpl;
import com.valdator.mchatmessenger.databinding.PopSoundRecordingBindingImpl;
import com.valdator.mchatmessenger.databinding.TopTabNewsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance state: every table is static and final, so all instances share them.
 * The internal ids 1 to 212 are contiguous and unique, and both the routing switch in
 * getDataBinder and the five helpers rely on that. Adding a layout therefore takes five edits: a
 * constant, a put in the static block, a case in the helper that owns its range, a label in the
 * routing group, and a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ids start at 1 because SparseIntArray.get answers 0 for an absent key, and getDataBinder reads
   * 0 as "not a layout of this module". Ids 1 to 50 are served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUTKNOW = 1;

  /**
   * Every value must differ from all the others, since two equal constants would become duplicate
   * case labels in the switches and the class would not compile.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUTPHONEAUTH = 2;

  /**
   * The numbering follows the ASCII order of the layout file names, so the three
   * "activity_account_logout_*" names take 1 to 3 in suffix order: "know", "phone_auth", "reason".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGOUTREASON = 3;

  /**
   * Id 4, "activity_account_security", comes after the logout names because 's' sorts after 'l' at
   * the first differing character.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 4;

  /**
   * Id 5. It is reached from R.layout.activity_add_friend through the static table and handled in
   * the first helper, since 5 lies in 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYADDFRIEND = 5;

  /**
   * Id 6 traced end to end. The static block maps R.layout.activity_add_member to 6, getDataBinder
   * sees 6 in its first group, and internalGetViewDataBinding0 builds ActivityAddMemberBindingImpl
   * once the tag matches.
   */
  private static final int LAYOUT_ACTIVITYADDMEMBER = 6;

  /**
   * Id 7. "advanced" sorts before the "af" name at 8 because 'd' precedes 'f' in the second
   * letter.
   */
  private static final int LAYOUT_ACTIVITYADVANCEDOTHERSETTING = 7;

  /**
   * Id 8 sits between id 7, which starts "ad", and the "ag" name at 9, following the same byte
   * order.
   */
  private static final int LAYOUT_ACTIVITYAFCREATEGESTURE = 8;

  private static final int LAYOUT_ACTIVITYAGORA = 9;

  /**
   * Id 10. Constants stay private; callers outside the class only ever pass R.layout values, never
   * these numbers.
   */
  private static final int LAYOUT_ACTIVITYALLCOLLECT = 10;

  /**
   * Id 11. Its only uses are as a key value in the static table and as a case label in the first
   * helper and in the routing switch.
   */
  private static final int LAYOUT_ACTIVITYBACKGROUNDALBUM = 11;

  /**
   * Id 12 is the bare "activity_base". A name that is a prefix of another sorts first, so
   * "activity_base_list" gets 13; the same rule orders 26/27, 33/34 and 66 to 70.
   */
  private static final int LAYOUT_ACTIVITYBASE = 12;

  /**
   * Id 13. It extends id 12's name with "_list", and the helpers tell their tags apart by
   * full-string equality.
   */
  private static final int LAYOUT_ACTIVITYBASELIST = 13;

  /**
   * Id 14. Its value appears exactly three times in behaviour: the table entry, the routing label
   * and the helper case.
   */
  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYCAMOUFLAGEPASSWORD = 15;

  /**
   * Id 16. Ids 16 to 20 share the "activity_chat_" prefix and are ordered by the next word:
   * background, group, related, service, single.
   */
  private static final int LAYOUT_ACTIVITYCHATBACKGROUND = 16;

  private static final int LAYOUT_ACTIVITYCHATGROUPSETTING = 17;

  private static final int LAYOUT_ACTIVITYCHATRELATED = 18;

  private static final int LAYOUT_ACTIVITYCHATSERVICE = 19;

  /**
   * Id 20, the last of the "activity_chat_*" run.
   */
  private static final int LAYOUT_ACTIVITYCHATSINGLESETTING = 20;

  /**
   * Id 21. "check" sorts after "chat" because 'e' follows 'a' in the third letter.
   */
  private static final int LAYOUT_ACTIVITYCHECKGESTURE = 21;

  /**
   * Ids 22 to 24 share "activity_choice_" and split on group, head and user, in that order.
   */
  private static final int LAYOUT_ACTIVITYCHOICEGROUP = 22;

  private static final int LAYOUT_ACTIVITYCHOICEHEAD = 23;

  private static final int LAYOUT_ACTIVITYCHOICEUSER = 24;

  /**
   * Id 25. "close" follows "choice" since 'l' sorts after 'h'.
   */
  private static final int LAYOUT_ACTIVITYCLOSERANGEGROUP = 25;

  /**
   * Id 26, whose name is a prefix of id 27's; prefix order puts the bare "collect" first.
   */
  private static final int LAYOUT_ACTIVITYCOLLECT = 26;

  private static final int LAYOUT_ACTIVITYCOLLECTDETAILS = 27;

  /**
   * Id 28, "activity_create_af_gesture", sorts before "activity_create_gesture" at 29 because 'a'
   * precedes 'g'.
   */
  private static final int LAYOUT_ACTIVITYCREATEAFGESTURE = 28;

  private static final int LAYOUT_ACTIVITYCREATEGESTURE = 29;

  /**
   * Id 30. "activity_create_group" is a prefix of id 31's name, so 31 follows directly.
   */
  private static final int LAYOUT_ACTIVITYCREATEGROUP = 30;

  private static final int LAYOUT_ACTIVITYCREATEGROUPINFO = 31;

  /**
   * Id 32. "down" sorts after "create" and before "edit" because 'd' falls between 'c' and 'e'.
   */
  private static final int LAYOUT_ACTIVITYDOWNFILE = 32;

  /**
   * Id 33 is the bare "activity_edit". The longer "activity_edit_*" names take 34 to 36, and each
   * is matched only by its own exact tag.
   */
  private static final int LAYOUT_ACTIVITYEDIT = 33;

  private static final int LAYOUT_ACTIVITYEDITGROUPNAME = 34;

  private static final int LAYOUT_ACTIVITYEDITMYINFO = 35;

  /**
   * Id 36, the last of the edit family; "text" sorts after "my_info" and "group_name".
   */
  private static final int LAYOUT_ACTIVITYEDITTEXT = 36;

  /**
   * Id 37. "email" comes after every "edit" name because 'm' follows 'd' in the second letter.
   */
  private static final int LAYOUT_ACTIVITYEMAILSETTING = 37;

  private static final int LAYOUT_ACTIVITYENTERGROUP = 38;

  private static final int LAYOUT_ACTIVITYFILELIST = 39;

  /**
   * Id 40, the bare "activity_forward"; ids 41 and 42 extend it with "_list" and "_searchs".
   */
  private static final int LAYOUT_ACTIVITYFORWARD = 40;

  private static final int LAYOUT_ACTIVITYFORWARDLIST = 41;

  private static final int LAYOUT_ACTIVITYFORWARDSEARCHS = 42;

  /**
   * Id 43. "fragment" sorts after "forward" since 'r' follows 'o'.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENT = 43;

  private static final int LAYOUT_ACTIVITYGLOBALREGIONSELECTOR = 44;

  /**
   * Ids 45 to 47 share "activity_group_" and split on list, members and robot.
   */
  private static final int LAYOUT_ACTIVITYGROUPLIST = 45;

  private static final int LAYOUT_ACTIVITYGROUPMEMBERS = 46;

  private static final int LAYOUT_ACTIVITYGROUPROBOT = 47;

  private static final int LAYOUT_ACTIVITYHELP = 48;

  /**
   * Id 49. "lock" sorts before the "login" names because 'c' precedes 'g'.
   */
  private static final int LAYOUT_ACTIVITYLOCKSCREENBACKGROUND = 49;

  /**
   * Id 50 is the last id served by internalGetViewDataBinding0. The first routing group ends with
   * this constant, so each of the first four helpers holds exactly fifty cases.
   */
  private static final int LAYOUT_ACTIVITYLOGINEQUIPMENTMANAGEMENT = 50;

  /**
   * Id 51 opens the second block, 51 to 100, which internalGetViewDataBinding1 serves.
   * "activity_login_phone" comes before "activity_login_phone_psw" at 52 by the prefix rule.
   */
  private static final int LAYOUT_ACTIVITYLOGINPHONE = 51;

  private static final int LAYOUT_ACTIVITYLOGINPHONEPSW = 52;

  /**
   * Id 53. "login_user" follows both "login_phone" names because 'u' sorts after 'p'.
   */
  private static final int LAYOUT_ACTIVITYLOGINUSER = 53;

  /**
   * Id 54, "activity_main", is unrelated in numbering to "activity_tab_main" at 91; each has its
   * own tag, table entry and binding class.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 54;

  /**
   * Ids 55 to 57 are the three "activity_map" names: the bare one first, then "_location" before
   * "_search" since 'l' precedes 's'.
   */
  private static final int LAYOUT_ACTIVITYMAP = 55;

  private static final int LAYOUT_ACTIVITYMAPLOCATION = 56;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 57;

  /**
   * Id 58. "mark" follows "map" because 'r' sorts after 'p'.
   */
  private static final int LAYOUT_ACTIVITYMARKDETAILS = 58;

  private static final int LAYOUT_ACTIVITYMEMBERMANAGE = 59;

  /**
   * Id 60. "message_file_manager" precedes "message_setting" because 'f' sorts before 's'.
   */
  private static final int LAYOUT_ACTIVITYMESSAGEFILEMANAGER = 60;

  private static final int LAYOUT_ACTIVITYMESSAGESETTING = 61;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 62;

  /**
   * Ids 63 and 64 share "activity_moment_", and "album" sorts before "details".
   */
  private static final int LAYOUT_ACTIVITYMOMENTALBUM = 63;

  private static final int LAYOUT_ACTIVITYMOMENTDETAILS = 64;

  /**
   * Id 65. "new_advanced_function" comes before "new_chat" since 'a' precedes 'c'.
   */
  private static final int LAYOUT_ACTIVITYNEWADVANCEDFUNCTION = 65;

  /**
   * Ids 66 to 70 are "activity_new_chat" and its four suffixed forms. The bare name comes first,
   * then "_group", "_pri", "_single", "_stranger" in letter order.
   */
  private static final int LAYOUT_ACTIVITYNEWCHAT = 66;

  private static final int LAYOUT_ACTIVITYNEWCHATGROUP = 67;

  private static final int LAYOUT_ACTIVITYNEWCHATPRI = 68;

  private static final int LAYOUT_ACTIVITYNEWCHATSINGLE = 69;

  private static final int LAYOUT_ACTIVITYNEWCHATSTRANGER = 70;

  /**
   * Id 71. "official" sorts after the "new_*" names and before "phone".
   */
  private static final int LAYOUT_ACTIVITYOFFICIALACCOUNTDETAIL = 71;

  private static final int LAYOUT_ACTIVITYPHONECONTACT = 72;

  /**
   * Id 73, "privacy_settings", precedes "private_*" at 74 to 76 because 'c' sorts before 't' at
   * the sixth letter.
   */
  private static final int LAYOUT_ACTIVITYPRIVACYSETTINGS = 73;

  private static final int LAYOUT_ACTIVITYPRIVATECHATSESSION = 74;

  private static final int LAYOUT_ACTIVITYPRIVATEFRIENDS = 75;

  private static final int LAYOUT_ACTIVITYPRIVATESPACE = 76;

  /**
   * Id 77. "publish" comes after "private" since 'u' follows 'r'.
   */
  private static final int LAYOUT_ACTIVITYPUBLISHMOMENT = 77;

  private static final int LAYOUT_ACTIVITYQRCODE = 78;

  /**
   * Id 79 is the last id before the two search layouts, whose constants are declared just below in
   * the opposite order to their values.
   */
  private static final int LAYOUT_ACTIVITYREPLACEPHONE = 79;

  /**
   * This constant is declared ahead of the id-80 constant below, yet numbered 81. The values
   * follow the ASCII order of the layout names, where "activity_search_user" sorts before
   * "activity_searchs" because '_' (95) is lower than 's' (115). Declaration order has no effect;
   * only the values matter.
   */
  private static final int LAYOUT_ACTIVITYSEARCHS = 81;

  /**
   * Id 80 belongs to "activity_search_user". The static table, the routing switch and
   * internalGetViewDataBinding1 all list it before 81, matching the numeric order.
   */
  private static final int LAYOUT_ACTIVITYSEARCHUSER = 80;

  /**
   * Id 82. "select_friend" follows "searchs" because 'l' sorts after 'a' in the third letter of
   * the word.
   */
  private static final int LAYOUT_ACTIVITYSELECTFRIEND = 82;

  /**
   * Ids 83 and 84 share "activity_select_privacy_" and differ only in "friend" versus "group".
   */
  private static final int LAYOUT_ACTIVITYSELECTPRIVACYFRIEND = 83;

  private static final int LAYOUT_ACTIVITYSELECTPRIVACYGROUP = 84;

  /**
   * Id 85. Ids 85 to 87 share "activity_send_" and split on add_friend_text, collect and sms.
   */
  private static final int LAYOUT_ACTIVITYSENDADDFRIENDTEXT = 85;

  private static final int LAYOUT_ACTIVITYSENDCOLLECT = 86;

  private static final int LAYOUT_ACTIVITYSENDSMS = 87;

  /**
   * Id 88. "set_password" sorts after the "send_*" names because 't' follows 'n'.
   */
  private static final int LAYOUT_ACTIVITYSETPASSWORD = 88;

  private static final int LAYOUT_ACTIVITYSHOWMOREDATA = 89;

  private static final int LAYOUT_ACTIVITYSNAPCHATIMG = 90;

  /**
   * Id 91, "activity_tab_main". It is distinct from id 54 and reached only through its own
   * R.layout value.
   */
  private static final int LAYOUT_ACTIVITYTABMAIN = 91;

  /**
   * Id 92. "up_opinion" precedes "user_*" because 'p' sorts before 's'.
   */
  private static final int LAYOUT_ACTIVITYUPOPINION = 92;

  private static final int LAYOUT_ACTIVITYUSERFRIENDGROUP = 93;

  private static final int LAYOUT_ACTIVITYUSERINFO = 94;

  private static final int LAYOUT_ACTIVITYUSERMOMENTS = 95;

  /**
   * Id 96. "activity_username_login" sorts after "activity_user_moments" at 95 because '_' (95) is
   * lower than 'n' (110).
   */
  private static final int LAYOUT_ACTIVITYUSERNAMELOGIN = 96;

  /**
   * Ids 97 to 99 are the three "activity_verify_*" names, ordered "login_code", "register_code",
   * "retrieve_code".
   */
  private static final int LAYOUT_ACTIVITYVERIFYLOGINCODE = 97;

  private static final int LAYOUT_ACTIVITYVERIFYREGISTERCODE = 98;

  private static final int LAYOUT_ACTIVITYVERIFYRETRIEVECODE = 99;

  /**
   * Id 100 is the last id of the second block; every id above it goes to
   * internalGetViewDataBinding2 or later.
   */
  private static final int LAYOUT_ACTIVITYVOICEADDFRIEND = 100;

  /**
   * Id 101 opens the third block, 101 to 150, served by internalGetViewDataBinding2. This block
   * mixes activity, base, dialog, fragment and item layouts because the split is by count, not by
   * kind.
   */
  private static final int LAYOUT_ACTIVITYVOICEINTRODUCTION = 101;

  private static final int LAYOUT_ACTIVITYWEB = 102;

  private static final int LAYOUT_ACTIVITYWEBRTC = 103;

  /**
   * Id 104 is the first "base_*" name. All "base_*" names follow every "activity_*" name, since
   * 'b' sorts after 'a'.
   */
  private static final int LAYOUT_BASEACTIVITYAGENTWEB = 104;

  private static final int LAYOUT_BASEFRAGMENTAGENTWEB = 105;

  /**
   * Id 106. "common_dialog" follows both "base_*" names because 'c' sorts after 'b'.
   */
  private static final int LAYOUT_COMMONDIALOG = 106;

  /**
   * Id 107. "default_top" precedes all "dialog_*" names since 'e' sorts before 'i'.
   */
  private static final int LAYOUT_DEFAULTTOP = 107;

  /**
   * Ids 108 to 115 are the eight "dialog_*" layouts, each with its own tag and binding class.
   */
  private static final int LAYOUT_DIALOGCOMMONEDIT = 108;

  private static final int LAYOUT_DIALOGCUSTOM = 109;

  private static final int LAYOUT_DIALOGPERSONALCARD = 110;

  private static final int LAYOUT_DIALOGPRIVATEPROTOCOL = 111;

  private static final int LAYOUT_DIALOGPROGRESS = 112;

  private static final int LAYOUT_DIALOGSNAPCHATEDITTEXT = 113;

  private static final int LAYOUT_DIALOGUMENGPRIVACY = 114;

  /**
   * Id 115 is the last dialog id; "upgrade_channel" sorts after every other dialog suffix.
   */
  private static final int LAYOUT_DIALOGUPGRADECHANNEL = 115;

  /**
   * Ids 116 to 127 are the "fragment_*" layouts. 116, "fragment_base", precedes 117,
   * "fragment_base_list", by the prefix rule.
   */
  private static final int LAYOUT_FRAGMENTBASE = 116;

  private static final int LAYOUT_FRAGMENTBASELIST = 117;

  private static final int LAYOUT_FRAGMENTREGIONSELECTOR = 118;

  /**
   * Ids 119 and 120 are the two register fragments; "phone" sorts before "user_name".
   */
  private static final int LAYOUT_FRAGMENTREGISTERPHONE = 119;

  private static final int LAYOUT_FRAGMENTREGISTERUSERNAME = 120;

  private static final int LAYOUT_FRAGMENTRETRIEVEPASSWORDPHONE = 121;

  /**
   * Ids 122 to 127 are the six "fragment_tab_*" layouts.
   */
  private static final int LAYOUT_FRAGMENTTABFINDER = 122;

  /**
   * Id 123, "fragment_tab_friends", is the prefix of id 124's name.
   */
  private static final int LAYOUT_FRAGMENTTABFRIENDS = 123;

  /**
   * Id 124, "fragment_tab_friends_new", follows 123 because "fragment_tab_friends" is its prefix.
   */
  private static final int LAYOUT_FRAGMENTTABFRIENDSNEW = 124;

  private static final int LAYOUT_FRAGMENTTABMINE = 125;

  private static final int LAYOUT_FRAGMENTTABNEWS = 126;

  private static final int LAYOUT_FRAGMENTTABRECENTCALLS = 127;

  /**
   * Id 128 is the first "item_*" id. Item layouts run from 128 to 181 and span the third and
   * fourth helpers, split at 150/151.
   */
  private static final int LAYOUT_ITEMALLFRIENDS = 128;

  private static final int LAYOUT_ITEMCHATBACKGROUND = 129;

  private static final int LAYOUT_ITEMCHATRECORDLIST = 130;

  private static final int LAYOUT_ITEMCHOICEGROUPLIST = 131;

  private static final int LAYOUT_ITEMCHOICEPRIVACYGROUPLIST = 132;

  private static final int LAYOUT_ITEMCOLLECT = 133;

  private static final int LAYOUT_ITEMCONTACTSLIST = 134;

  private static final int LAYOUT_ITEMCONVENIENCESETTINGRECYCLER = 135;

  /**
   * Id 136. "item_country" follows "item_convenience_..." because 'u' sorts after 'n' at the
   * fourth letter of the word.
   */
  private static final int LAYOUT_ITEMCOUNTRY = 136;

  private static final int LAYOUT_ITEMDECRYPTERR = 137;

  private static final int LAYOUT_ITEMFACE = 138;

  private static final int LAYOUT_ITEMFGRECEIVEMESSAGE = 139;

  private static final int LAYOUT_ITEMFILE = 140;

  private static final int LAYOUT_ITEMFORWARD = 141;

  private static final int LAYOUT_ITEMFORWARDCONTENT = 142;

  private static final int LAYOUT_ITEMFORWARDTITLE = 143;

  private static final int LAYOUT_ITEMFRIENDGROUP = 144;

  private static final int LAYOUT_ITEMFRIENDSLIST = 145;

  private static final int LAYOUT_ITEMGROUPSEARCHLIST = 146;

  private static final int LAYOUT_ITEMHEAD = 147;

  private static final int LAYOUT_ITEMINTRUSIONRECORD = 148;

  private static final int LAYOUT_ITEMLISTFILE = 149;

  /**
   * Id 150 is the last id served by internalGetViewDataBinding2; the next id, 151, starts the
   * fourth helper's block.
   */
  private static final int LAYOUT_ITEMLOADSTATE = 150;

  /**
   * Id 151 opens the fourth block, 151 to 200, served by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_ITEMMARKLIST = 151;

  private static final int LAYOUT_ITEMMARKRECORDLIST = 152;

  private static final int LAYOUT_ITEMMOMENTCOMMENT = 153;

  private static final int LAYOUT_ITEMMOMENTS = 154;

  /**
   * Ids 155 to 160 are the "item_msg_*" layouts, ordered group_announcement, group_remind, hint,
   * merge_forward, rec, send.
   */
  private static final int LAYOUT_ITEMMSGGROUPANNOUNCEMENT = 155;

  private static final int LAYOUT_ITEMMSGGROUPREMIND = 156;

  private static final int LAYOUT_ITEMMSGHINT = 157;

  private static final int LAYOUT_ITEMMSGMERGEFORWARD = 158;

  /**
   * Ids 159 and 160 are "item_msg_rec" and "item_msg_send", ordered by 'r' before 's'. The same
   * rule puts every "layout_msg_rec_*" id (187 to 192) ahead of the "layout_msg_send_*" ids (193
   * to 198).
   */
  private static final int LAYOUT_ITEMMSGREC = 159;

  private static final int LAYOUT_ITEMMSGSEND = 160;

  private static final int LAYOUT_ITEMNEWS = 161;

  /**
   * Id 162. Its name is a prefix of id 163's, which adds "_top".
   */
  private static final int LAYOUT_ITEMOFFICIALACCOUNTS = 162;

  /**
   * Id 163 extends the name of id 162 with "_top", so it sorts directly after it.
   */
  private static final int LAYOUT_ITEMOFFICIALACCOUNTSTOP = 163;

  private static final int LAYOUT_ITEMORDERLIST = 164;

  private static final int LAYOUT_ITEMPERSONALCARDSEND = 165;

  private static final int LAYOUT_ITEMPHONECONTACTLIST = 166;

  private static final int LAYOUT_ITEMPRIVACYFRIENDLIST = 167;

  private static final int LAYOUT_ITEMRECENTCALLS = 168;

  private static final int LAYOUT_ITEMREGIONSELECTLAYOUT = 169;

  private static final int LAYOUT_ITEMREQFRIEND = 170;

  /**
   * Id 171, "item_select_forward", is a prefix of id 172's name.
   */
  private static final int LAYOUT_ITEMSELECTFORWARD = 171;

  /**
   * Id 172 belongs to "item_select_forward2". Its tag ends in "forward2_0", so the "_0" suffix
   * follows the full name, digit included.
   */
  private static final int LAYOUT_ITEMSELECTFORWARD2 = 172;

  private static final int LAYOUT_ITEMSELECTFRIENDLIST = 173;

  private static final int LAYOUT_ITEMSELECTFRIENDTOP = 174;

  /**
   * Id 175. The next id extends this name by two letters.
   */
  private static final int LAYOUT_ITEMSELECTMEMBERS = 175;

  /**
   * Id 176 extends the name of id 175 with "ex", so it sorts immediately after. Their tags differ
   * only in those letters, and equals keeps them apart.
   */
  private static final int LAYOUT_ITEMSELECTMEMBERSEX = 176;

  private static final int LAYOUT_ITEMSENDCOLLECT = 177;

  private static final int LAYOUT_ITEMSHOWMERGEFORWARD = 178;

  private static final int LAYOUT_ITEMSPECIALFRIENDSLIST = 179;

  private static final int LAYOUT_ITEMTABMINEHEAD = 180;

  /**
   * Id 181 is the last "item_*" id; the "layout_*" names begin at 182.
   */
  private static final int LAYOUT_ITEMUSER = 181;

  /**
   * Ids 182 to 207 are the "layout_*" names, spread over the fourth and fifth helpers.
   */
  private static final int LAYOUT_LAYOUTINPUTPHONE = 182;

  private static final int LAYOUT_LAYOUTMINEINFO = 183;

  private static final int LAYOUT_LAYOUTMOMENTHEAD = 184;

  /**
   * Id 185. "layout_msg_file" and "layout_msg_location" (186) sort before the rec and send groups
   * because 'f' and 'l' precede 'r' and 's'.
   */
  private static final int LAYOUT_LAYOUTMSGFILE = 185;

  private static final int LAYOUT_LAYOUTMSGLOCATION = 186;

  /**
   * Id 187 starts the six rec layouts: audio, file, img, revert, text, video.
   */
  private static final int LAYOUT_LAYOUTMSGRECAUDIO = 187;

  private static final int LAYOUT_LAYOUTMSGRECFILE = 188;

  private static final int LAYOUT_LAYOUTMSGRECIMG = 189;

  private static final int LAYOUT_LAYOUTMSGRECREVERT = 190;

  private static final int LAYOUT_LAYOUTMSGRECTEXT = 191;

  private static final int LAYOUT_LAYOUTMSGRECVIDEO = 192;

  /**
   * Id 193 starts the six send layouts in the same suffix order, so each send id equals its rec
   * counterpart plus 6, for example audio 187 and 193, video 192 and 198.
   */
  private static final int LAYOUT_LAYOUTMSGSENDAUDIO = 193;

  private static final int LAYOUT_LAYOUTMSGSENDFILE = 194;

  private static final int LAYOUT_LAYOUTMSGSENDIMG = 195;

  private static final int LAYOUT_LAYOUTMSGSENDREVERT = 196;

  private static final int LAYOUT_LAYOUTMSGSENDTEXT = 197;

  private static final int LAYOUT_LAYOUTMSGSENDVIDEO = 198;

  private static final int LAYOUT_LAYOUTNEWCHAT = 199;

  /**
   * Id 200 is the last id of the fourth block; internalGetViewDataBinding3 ends with this case.
   */
  private static final int LAYOUT_LAYOUTPHONECONTACT = 200;

  /**
   * Id 201 opens the fifth and smallest block, 201 to 212: twelve layouts served by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_LAYOUTPICTURELIST = 201;

  private static final int LAYOUT_LAYOUTSETTING = 202;

  private static final int LAYOUT_LAYOUTSETTINGITEMVIEW = 203;

  private static final int LAYOUT_LAYOUTSOUNDRECORDING = 204;

  /**
   * Id 205, "layout_user_info", is the prefix of id 206's name.
   */
  private static final int LAYOUT_LAYOUTUSERINFO = 205;

  /**
   * Id 206 extends "layout_user_info" (205), so it sorts right after it; a tag of
   * "layout/layout_user_info_0" matches only 205.
   */
  private static final int LAYOUT_LAYOUTUSERINFORMATION = 206;

  private static final int LAYOUT_LAYOUTVERIFYCODE = 207;

  /**
   * Id 208 is the only name starting with "official"; it sorts after every "layout_*" name.
   */
  private static final int LAYOUT_OFFICIALACCOUNTLISTITEM = 208;

  /**
   * Ids 209 to 211 are the three "pop_*" layouts.
   */
  private static final int LAYOUT_POPBURNTIME = 209;

  private static final int LAYOUT_POPCHATVOICE = 210;

  private static final int LAYOUT_POPSOUNDRECORDING = 211;

  /**
   * Id 212 is the highest. It equals the initial capacity of the lookup table below and the number
   * of keys in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOPTABNEWS = 212;

  /**
   * Maps each R.layout id of this module to its internal id. SparseIntArray keeps its int keys
   * sorted and finds them by binary search, so a lookup among 212 keys takes about eight
   * comparisons. The capacity equals the 212 puts below, so the backing arrays never grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  static {
    // The first put pairs R.layout.activity_account_logout_know with id 1. Insertion order does
    // not affect lookups, because SparseIntArray keeps its keys sorted whatever order they arrive
    // in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout_know, LAYOUT_ACTIVITYACCOUNTLOGOUTKNOW);
    // A layout missing from this block would make get return 0 for it. getDataBinder would then
    // return null even though a case for it exists in a helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout_phone_auth, LAYOUT_ACTIVITYACCOUNTLOGOUTPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_logout_reason, LAYOUT_ACTIVITYACCOUNTLOGOUTREASON);
    // Each R.layout key appears once. A second put with the same key would replace the earlier id
    // rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_member, LAYOUT_ACTIVITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advanced_other_setting, LAYOUT_ACTIVITYADVANCEDOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_af_create_gesture, LAYOUT_ACTIVITYAFCREATEGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agora, LAYOUT_ACTIVITYAGORA);
    // Each value must be the constant whose name matches the layout. A mismatched pair here would
    // still compile and would send the view to the wrong case, where the tag check throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_collect, LAYOUT_ACTIVITYALLCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_background_album, LAYOUT_ACTIVITYBACKGROUNDALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camouflage_password, LAYOUT_ACTIVITYCAMOUFLAGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_background, LAYOUT_ACTIVITYCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_group_setting, LAYOUT_ACTIVITYCHATGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_related, LAYOUT_ACTIVITYCHATRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_service, LAYOUT_ACTIVITYCHATSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_single_setting, LAYOUT_ACTIVITYCHATSINGLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_gesture, LAYOUT_ACTIVITYCHECKGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_group, LAYOUT_ACTIVITYCHOICEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_head, LAYOUT_ACTIVITYCHOICEHEAD);
    // R.layout.activity_choice_user maps to 24, and from there getDataBinder's first group
    // forwards to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choice_user, LAYOUT_ACTIVITYCHOICEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_close_range_group, LAYOUT_ACTIVITYCLOSERANGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_details, LAYOUT_ACTIVITYCOLLECTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_af_gesture, LAYOUT_ACTIVITYCREATEAFGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_gesture, LAYOUT_ACTIVITYCREATEGESTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group, LAYOUT_ACTIVITYCREATEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_group_info, LAYOUT_ACTIVITYCREATEGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down_file, LAYOUT_ACTIVITYDOWNFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    // R.layout.activity_edit_group_name maps to 34, one past the bare "activity_edit" at 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group_name, LAYOUT_ACTIVITYEDITGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_my_info, LAYOUT_ACTIVITYEDITMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_text, LAYOUT_ACTIVITYEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_email_setting, LAYOUT_ACTIVITYEMAILSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_group, LAYOUT_ACTIVITYENTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_list, LAYOUT_ACTIVITYFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward, LAYOUT_ACTIVITYFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_list, LAYOUT_ACTIVITYFORWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forward_searchs, LAYOUT_ACTIVITYFORWARDSEARCHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_region_selector, LAYOUT_ACTIVITYGLOBALREGIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_list, LAYOUT_ACTIVITYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_members, LAYOUT_ACTIVITYGROUPMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_robot, LAYOUT_ACTIVITYGROUPROBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_background, LAYOUT_ACTIVITYLOCKSCREENBACKGROUND);
    // R.layout.activity_login_equipment_management maps to 50, the last id of the first block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_equipment_management, LAYOUT_ACTIVITYLOGINEQUIPMENTMANAGEMENT);
    // R.layout.activity_login_phone maps to 51, which moves routing to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_phone_psw, LAYOUT_ACTIVITYLOGINPHONEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_user, LAYOUT_ACTIVITYLOGINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_location, LAYOUT_ACTIVITYMAPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mark_details, LAYOUT_ACTIVITYMARKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_manage, LAYOUT_ACTIVITYMEMBERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_file_manager, LAYOUT_ACTIVITYMESSAGEFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_setting, LAYOUT_ACTIVITYMESSAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_album, LAYOUT_ACTIVITYMOMENTALBUM);
    // Only this module's layouts are keyed here. Layouts from the dependency libraries are absent
    // and look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moment_details, LAYOUT_ACTIVITYMOMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_advanced_function, LAYOUT_ACTIVITYNEWADVANCEDFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat, LAYOUT_ACTIVITYNEWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_group, LAYOUT_ACTIVITYNEWCHATGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_pri, LAYOUT_ACTIVITYNEWCHATPRI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_single, LAYOUT_ACTIVITYNEWCHATSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_chat_stranger, LAYOUT_ACTIVITYNEWCHATSTRANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_account_detail, LAYOUT_ACTIVITYOFFICIALACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_contact, LAYOUT_ACTIVITYPHONECONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_settings, LAYOUT_ACTIVITYPRIVACYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_chat_session, LAYOUT_ACTIVITYPRIVATECHATSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_friends, LAYOUT_ACTIVITYPRIVATEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_space, LAYOUT_ACTIVITYPRIVATESPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_moment, LAYOUT_ACTIVITYPUBLISHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replace_phone, LAYOUT_ACTIVITYREPLACEPHONE);
    // These two are put as 80 then 81, in numeric order, while the constants were declared 81
    // first. The table comes out the same either way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_user, LAYOUT_ACTIVITYSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchs, LAYOUT_ACTIVITYSEARCHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_friend, LAYOUT_ACTIVITYSELECTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_privacy_friend, LAYOUT_ACTIVITYSELECTPRIVACYFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_privacy_group, LAYOUT_ACTIVITYSELECTPRIVACYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_add_friend_text, LAYOUT_ACTIVITYSENDADDFRIENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_collect, LAYOUT_ACTIVITYSENDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_sms, LAYOUT_ACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_more_data, LAYOUT_ACTIVITYSHOWMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snapchat_img, LAYOUT_ACTIVITYSNAPCHATIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_main, LAYOUT_ACTIVITYTABMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_up_opinion, LAYOUT_ACTIVITYUPOPINION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_friend_group, LAYOUT_ACTIVITYUSERFRIENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_moments, LAYOUT_ACTIVITYUSERMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_username_login, LAYOUT_ACTIVITYUSERNAMELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_login_code, LAYOUT_ACTIVITYVERIFYLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_register_code, LAYOUT_ACTIVITYVERIFYREGISTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_retrieve_code, LAYOUT_ACTIVITYVERIFYRETRIEVECODE);
    // R.layout.activity_voice_add_friend maps to 100, the end of the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_add_friend, LAYOUT_ACTIVITYVOICEADDFRIEND);
    // R.layout.activity_voice_introduction maps to 101, the start of the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_introduction, LAYOUT_ACTIVITYVOICEINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webrtc, LAYOUT_ACTIVITYWEBRTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_agentweb, LAYOUT_BASEACTIVITYAGENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragment_agentweb, LAYOUT_BASEFRAGMENTAGENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog, LAYOUT_COMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_top, LAYOUT_DEFAULTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_edit, LAYOUT_DIALOGCOMMONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_card, LAYOUT_DIALOGPERSONALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_private_protocol, LAYOUT_DIALOGPRIVATEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_snapchat_edittext, LAYOUT_DIALOGSNAPCHATEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_umeng_privacy, LAYOUT_DIALOGUMENGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade_channel, LAYOUT_DIALOGUPGRADECHANNEL);
    // R.layout.fragment_base maps to 116, the first fragment id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_list, LAYOUT_FRAGMENTBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_region_selector, LAYOUT_FRAGMENTREGIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_phone, LAYOUT_FRAGMENTREGISTERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_user_name, LAYOUT_FRAGMENTREGISTERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_password_phone, LAYOUT_FRAGMENTRETRIEVEPASSWORDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_finder, LAYOUT_FRAGMENTTABFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_friends, LAYOUT_FRAGMENTTABFRIENDS);
    // R.layout.fragment_tab_friends_new maps to 124, one after its prefix layout at 123.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_friends_new, LAYOUT_FRAGMENTTABFRIENDSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_mine, LAYOUT_FRAGMENTTABMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_news, LAYOUT_FRAGMENTTABNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_recent_calls, LAYOUT_FRAGMENTTABRECENTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_friends, LAYOUT_ITEMALLFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_background, LAYOUT_ITEMCHATBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_record_list, LAYOUT_ITEMCHATRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_group_list, LAYOUT_ITEMCHOICEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_privacy_group_list, LAYOUT_ITEMCHOICEPRIVACYGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contacts_list, LAYOUT_ITEMCONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_convenience_setting_recycler, LAYOUT_ITEMCONVENIENCESETTINGRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_decrypt_err, LAYOUT_ITEMDECRYPTERR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face, LAYOUT_ITEMFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fg_receive_message, LAYOUT_ITEMFGRECEIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file, LAYOUT_ITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forward, LAYOUT_ITEMFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forward_content, LAYOUT_ITEMFORWARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forward_title, LAYOUT_ITEMFORWARDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_group, LAYOUT_ITEMFRIENDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friends_list, LAYOUT_ITEMFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group_search_list, LAYOUT_ITEMGROUPSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head, LAYOUT_ITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intrusion_record, LAYOUT_ITEMINTRUSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_file, LAYOUT_ITEMLISTFILE);
    // R.layout.item_load_state maps to 150, the end of the third block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_state, LAYOUT_ITEMLOADSTATE);
    // R.layout.item_mark_list maps to 151, which routes to the fourth helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mark_list, LAYOUT_ITEMMARKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mark_record_list, LAYOUT_ITEMMARKRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_comment, LAYOUT_ITEMMOMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moments, LAYOUT_ITEMMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_group_announcement, LAYOUT_ITEMMSGGROUPANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_group_remind, LAYOUT_ITEMMSGGROUPREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_hint, LAYOUT_ITEMMSGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_merge_forward, LAYOUT_ITEMMSGMERGEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_rec, LAYOUT_ITEMMSGREC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_send, LAYOUT_ITEMMSGSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_accounts, LAYOUT_ITEMOFFICIALACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_accounts_top, LAYOUT_ITEMOFFICIALACCOUNTSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_card_send, LAYOUT_ITEMPERSONALCARDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_contact_list, LAYOUT_ITEMPHONECONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privacy_friend_list, LAYOUT_ITEMPRIVACYFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_calls, LAYOUT_ITEMRECENTCALLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_region_select_layout, LAYOUT_ITEMREGIONSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_req_friend, LAYOUT_ITEMREQFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_forward, LAYOUT_ITEMSELECTFORWARD);
    // R.layout.item_select_forward2 maps to 172; the trailing 2 is part of the resource name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_forward2, LAYOUT_ITEMSELECTFORWARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_friend_list, LAYOUT_ITEMSELECTFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_friend_top, LAYOUT_ITEMSELECTFRIENDTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_members, LAYOUT_ITEMSELECTMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_membersex, LAYOUT_ITEMSELECTMEMBERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_send_collect, LAYOUT_ITEMSENDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_show_merge_forward, LAYOUT_ITEMSHOWMERGEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_special_friends_list, LAYOUT_ITEMSPECIALFRIENDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_mine_head, LAYOUT_ITEMTABMINEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_phone, LAYOUT_LAYOUTINPUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_info, LAYOUT_LAYOUTMINEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moment_head, LAYOUT_LAYOUTMOMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_file, LAYOUT_LAYOUTMSGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_location, LAYOUT_LAYOUTMSGLOCATION);
    // R.layout.layout_msg_rec_audio maps to 187; its send counterpart on the line six below maps
    // to 193.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_audio, LAYOUT_LAYOUTMSGRECAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_file, LAYOUT_LAYOUTMSGRECFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_img, LAYOUT_LAYOUTMSGRECIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_revert, LAYOUT_LAYOUTMSGRECREVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_text, LAYOUT_LAYOUTMSGRECTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_rec_video, LAYOUT_LAYOUTMSGRECVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_audio, LAYOUT_LAYOUTMSGSENDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_file, LAYOUT_LAYOUTMSGSENDFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_img, LAYOUT_LAYOUTMSGSENDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_revert, LAYOUT_LAYOUTMSGSENDREVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_text, LAYOUT_LAYOUTMSGSENDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_msg_send_video, LAYOUT_LAYOUTMSGSENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_chat, LAYOUT_LAYOUTNEWCHAT);
    // R.layout.layout_phone_contact maps to 200, the end of the fourth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_phone_contact, LAYOUT_LAYOUTPHONECONTACT);
    // R.layout.layout_picture_list maps to 201, the start of the fifth block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_picture_list, LAYOUT_LAYOUTPICTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_item_view, LAYOUT_LAYOUTSETTINGITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sound_recording, LAYOUT_LAYOUTSOUNDRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_info, LAYOUT_LAYOUTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_information, LAYOUT_LAYOUTUSERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_verify_code, LAYOUT_LAYOUTVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.official_account_list_item, LAYOUT_OFFICIALACCOUNTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_burn_time, LAYOUT_POPBURNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_chat_voice, LAYOUT_POPCHATVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sound_recording, LAYOUT_POPSOUNDRECORDING);
    // This is the 212th put. The table was created with room for exactly 212 entries, so all of
    // them fit without growing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_tab_news, LAYOUT_TOPTABNEWS);
  }

  /**
   * Serves internal ids 1 to 50. For the matching id it returns a new binding only when the tag is
   * exactly "layout/<name>_0". Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. tag is never null here, because getDataBinder rejects null first. Each call
   * builds a fresh binding, and nothing is cached.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch looks only at the internal id; the raw R.layout value never reaches any helper.
    switch(internalId) {
      // Id 1 arrives here through the table entry for R.layout.activity_account_logout_know. The
      // literal is the receiver of equals, so a tag that is not a String compares false and
      // reaches the throw rather than failing with ClassCastException.
      case  LAYOUT_ACTIVITYACCOUNTLOGOUTKNOW: {
        if ("layout/activity_account_logout_know_0".equals(tag)) {
          // Each call creates a new binding object; asking twice for the same view gives two
          // distinct bindings.
          return new ActivityAccountLogoutKnowBindingImpl(component, view);
        }
        // Throwing here instead of returning null means a known layout with an unexpected tag
        // fails at once. The concatenation calls the tag's toString(), so the message shows what
        // the view actually carried.
        throw new IllegalArgumentException("The tag for activity_account_logout_know is invalid. Received: " + tag);
      }
      // Id 2. Matching is exact, suffix included, so a tag such as
      // "layout/activity_account_logout_phone_auth_1" for this layout is rejected below.
      case  LAYOUT_ACTIVITYACCOUNTLOGOUTPHONEAUTH: {
        if ("layout/activity_account_logout_phone_auth_0".equals(tag)) {
          return new ActivityAccountLogoutPhoneAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_logout_phone_auth is invalid. Received: " + tag);
      }
      // Id 3. The case body is braced and ends in either return or throw, so control can never
      // fall through into the case for id 4.
      case  LAYOUT_ACTIVITYACCOUNTLOGOUTREASON: {
        if ("layout/activity_account_logout_reason_0".equals(tag)) {
          return new ActivityAccountLogoutReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_logout_reason is invalid. Received: " + tag);
      }
      // Id 4. A view tagged "layout/activity_account_logout_reason_0" but passed with
      // R.layout.activity_account_security lands here and throws, because that tag names id 3's
      // layout.
      case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
        if ("layout/activity_account_security_0".equals(tag)) {
          return new ActivityAccountSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
      }
      // Id 5. getLayoutId("layout/activity_add_friend_0") returns R.layout.activity_add_friend,
      // which the table maps back to 5, so the tag accepted here and the reverse lookup agree.
      case  LAYOUT_ACTIVITYADDFRIEND: {
        if ("layout/activity_add_friend_0".equals(tag)) {
          return new ActivityAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
      }
      // Id 6. Its tag and id 5's share "activity_add_" and differ only in the final word.
      case  LAYOUT_ACTIVITYADDMEMBER: {
        if ("layout/activity_add_member_0".equals(tag)) {
          return new ActivityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_member is invalid. Received: " + tag);
      }
      // Id 7. The check keeps a view tree built from another layout away from this binding class;
      // a mismatched layoutId and view surface here as IllegalArgumentException.
      case  LAYOUT_ACTIVITYADVANCEDOTHERSETTING: {
        if ("layout/activity_advanced_other_setting_0".equals(tag)) {
          return new ActivityAdvancedOtherSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advanced_other_setting is invalid. Received: " + tag);
      }
      // Id 8. Its tag uses the same words as id 28's ("activity_create_af_gesture") in a different
      // order, and full-string equality keeps the two apart.
      case  LAYOUT_ACTIVITYAFCREATEGESTURE: {
        if ("layout/activity_af_create_gesture_0".equals(tag)) {
          return new ActivityAfCreateGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_af_create_gesture is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAGORA: {
        if ("layout/activity_agora_0".equals(tag)) {
          return new ActivityAgoraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agora is invalid. Received: " + tag);
      }
      // Id 10. The tag argument is the same object getDataBinder read from view.getTag(), already
      // known to be non-null.
      case  LAYOUT_ACTIVITYALLCOLLECT: {
        if ("layout/activity_all_collect_0".equals(tag)) {
          return new ActivityAllCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_collect is invalid. Received: " + tag);
      }
      // Id 11. A match returns directly from inside the switch, so no later case is examined.
      case  LAYOUT_ACTIVITYBACKGROUNDALBUM: {
        if ("layout/activity_background_album_0".equals(tag)) {
          return new ActivityBackgroundAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_background_album is invalid. Received: " + tag);
      }
      // Id 12, the bare "activity_base". Since equals compares whole strings, id 13's tag,
      // "layout/activity_base_list_0", does not match here even though it starts with the same
      // text.
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      // Id 13, the reverse of the case above: only the longer "_list" tag is accepted.
      case  LAYOUT_ACTIVITYBASELIST: {
        if ("layout/activity_base_list_0".equals(tag)) {
          return new ActivityBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
      }
      // Id 14. A view inflated from a different layout but given this layout id carries that other
      // layout's tag and throws below.
      case  LAYOUT_ACTIVITYBINDACCOUNT: {
        if ("layout/activity_bind_account_0".equals(tag)) {
          return new ActivityBindAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
      }
      // Id 15. getDataBinder sends this helper any id from 1 to 50, and the switch picks this case
      // by value alone.
      case  LAYOUT_ACTIVITYCAMOUFLAGEPASSWORD: {
        if ("layout/activity_camouflage_password_0".equals(tag)) {
          return new ActivityCamouflagePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camouflage_password is invalid. Received: " + tag);
      }
      // Id 16. The exception message names the layout as it is written in the resource, without
      // the "layout/" prefix or the "_0" suffix used in the tag.
      case  LAYOUT_ACTIVITYCHATBACKGROUND: {
        if ("layout/activity_chat_background_0".equals(tag)) {
          return new ActivityChatBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_background is invalid. Received: " + tag);
      }
      // Id 17. It and id 20 are separate layouts, and a tag from one never satisfies the other's
      // check.
      case  LAYOUT_ACTIVITYCHATGROUPSETTING: {
        if ("layout/activity_chat_group_setting_0".equals(tag)) {
          return new ActivityChatGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_group_setting is invalid. Received: " + tag);
      }
      // Id 18. Only the tag is inspected before construction; nothing else about the view is
      // checked here.
      case  LAYOUT_ACTIVITYCHATRELATED: {
        if ("layout/activity_chat_related_0".equals(tag)) {
          return new ActivityChatRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_related is invalid. Received: " + tag);
      }
      // Id 19. A tag with different letter case, such as "Layout/..." instead of "layout/...",
      // fails equals and throws.
      case  LAYOUT_ACTIVITYCHATSERVICE: {
        if ("layout/activity_chat_service_0".equals(tag)) {
          return new ActivityChatServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_service is invalid. Received: " + tag);
      }
      // Id 20 is reached by R.layout.activity_chat_single_setting through the 1 to 50 group in
      // getDataBinder.
      case  LAYOUT_ACTIVITYCHATSINGLESETTING: {
        if ("layout/activity_chat_single_setting_0".equals(tag)) {
          return new ActivityChatSingleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat_single_setting is invalid. Received: " + tag);
      }
      // Id 21. Its tag and id 29's ("activity_create_gesture") share the "_gesture" ending but
      // differ earlier, so neither case accepts the other's.
      case  LAYOUT_ACTIVITYCHECKGESTURE: {
        if ("layout/activity_check_gesture_0".equals(tag)) {
          return new ActivityCheckGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_gesture is invalid. Received: " + tag);
      }
      // Id 22. Ids 22 to 24 have tags that differ only after "activity_choice_", and the exact
      // comparison is what separates them.
      case  LAYOUT_ACTIVITYCHOICEGROUP: {
        if ("layout/activity_choice_group_0".equals(tag)) {
          return new ActivityChoiceGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_group is invalid. Received: " + tag);
      }
      // Id 23. A view tagged "layout/activity_choice_user_0" but passed with
      // R.layout.activity_choice_head ends up here and is rejected, since that tag belongs to id
      // 24.
      case  LAYOUT_ACTIVITYCHOICEHEAD: {
        if ("layout/activity_choice_head_0".equals(tag)) {
          return new ActivityChoiceHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_head is invalid. Received: " + tag);
      }
      // Id 24. A match here is the only path to ActivityChoiceUserBindingImpl in this class.
      case  LAYOUT_ACTIVITYCHOICEUSER: {
        if ("layout/activity_choice_user_0".equals(tag)) {
          return new ActivityChoiceUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_user is invalid. Received: " + tag);
      }
      // Id 25. A view without a tag never gets this far, because getDataBinder throws first.
      case  LAYOUT_ACTIVITYCLOSERANGEGROUP: {
        if ("layout/activity_close_range_group_0".equals(tag)) {
          return new ActivityCloseRangeGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_range_group is invalid. Received: " + tag);
      }
      // Id 26. Its name is a prefix of id 27's, which is why 26 comes first in the numbering.
      case  LAYOUT_ACTIVITYCOLLECT: {
        if ("layout/activity_collect_0".equals(tag)) {
          return new ActivityCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
      }
      // Id 27. The "_details" suffix is part of the matched text, so id 26's tag fails this check.
      case  LAYOUT_ACTIVITYCOLLECTDETAILS: {
        if ("layout/activity_collect_details_0".equals(tag)) {
          return new ActivityCollectDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_details is invalid. Received: " + tag);
      }
      // Id 28. Tags are plain strings, so the lowercase "af" must match exactly; "AF" would throw.
      case  LAYOUT_ACTIVITYCREATEAFGESTURE: {
        if ("layout/activity_create_af_gesture_0".equals(tag)) {
          return new ActivityCreateAfGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_af_gesture is invalid. Received: " + tag);
      }
      // Id 29. An empty-string tag passes the null check in getDataBinder but fails here like any
      // other mismatch.
      case  LAYOUT_ACTIVITYCREATEGESTURE: {
        if ("layout/activity_create_gesture_0".equals(tag)) {
          return new ActivityCreateGestureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_gesture is invalid. Received: " + tag);
      }
      // Id 30. Id 31 adds "_info" to this name; each is checked on its own, with no fallback from
      // one to the other.
      case  LAYOUT_ACTIVITYCREATEGROUP: {
        if ("layout/activity_create_group_0".equals(tag)) {
          return new ActivityCreateGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group is invalid. Received: " + tag);
      }
      // Id 31. Its tag is the longer of the two create-group tags, and only that exact text is
      // accepted.
      case  LAYOUT_ACTIVITYCREATEGROUPINFO: {
        if ("layout/activity_create_group_info_0".equals(tag)) {
          return new ActivityCreateGroupInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_group_info is invalid. Received: " + tag);
      }
      // Id 32. Every path through a case returns a non-null binding or throws, so this helper
      // yields null only for ids it has no case for.
      case  LAYOUT_ACTIVITYDOWNFILE: {
        if ("layout/activity_down_file_0".equals(tag)) {
          return new ActivityDownFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_down_file is invalid. Received: " + tag);
      }
      // Id 33, the shortest "activity_edit" name. Ids 34 to 36 extend it, and each needs its own
      // exact tag.
      case  LAYOUT_ACTIVITYEDIT: {
        if ("layout/activity_edit_0".equals(tag)) {
          return new ActivityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
      }
      // Id 34. A tag of "layout/activity_edit_0" passed with this layout id throws here, because
      // it belongs to id 33.
      case  LAYOUT_ACTIVITYEDITGROUPNAME: {
        if ("layout/activity_edit_group_name_0".equals(tag)) {
          return new ActivityEditGroupNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_group_name is invalid. Received: " + tag);
      }
      // Id 35. The matching binding class has the layout name in camel case followed by
      // BindingImpl, the same pattern every case in this class uses.
      case  LAYOUT_ACTIVITYEDITMYINFO: {
        if ("layout/activity_edit_my_info_0".equals(tag)) {
          return new ActivityEditMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_my_info is invalid. Received: " + tag);
      }
      // Id 36. Renaming this layout means changing the tag literal here, the key in
      // InnerLayoutIdLookup and the R.layout references in both tables, since they must stay
      // identical.
      case  LAYOUT_ACTIVITYEDITTEXT: {
        if ("layout/activity_edit_text_0".equals(tag)) {
          return new ActivityEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
      }
      // Id 37. The tag here and its InnerLayoutIdLookup key are the same string,
      // "layout/activity_email_setting_0".
      case  LAYOUT_ACTIVITYEMAILSETTING: {
        if ("layout/activity_email_setting_0".equals(tag)) {
          return new ActivityEmailSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_setting is invalid. Received: " + tag);
      }
      // Id 38. If the tag string here differed from this layout's key in InnerLayoutIdLookup,
      // getLayoutId and this check would disagree.
      case  LAYOUT_ACTIVITYENTERGROUP: {
        if ("layout/activity_enter_group_0".equals(tag)) {
          return new ActivityEnterGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_group is invalid. Received: " + tag);
      }
      // Id 39. A binding is returned only after the tag test passes; there is no path that builds
      // one first and validates later.
      case  LAYOUT_ACTIVITYFILELIST: {
        if ("layout/activity_file_list_0".equals(tag)) {
          return new ActivityFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_list is invalid. Received: " + tag);
      }
      // Id 40, the first of three forward layouts (40 to 42). Their tags share "activity_forward"
      // and are told apart only by what follows.
      case  LAYOUT_ACTIVITYFORWARD: {
        if ("layout/activity_forward_0".equals(tag)) {
          return new ActivityForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward is invalid. Received: " + tag);
      }
      // Id 41. The "_list" tag of this case is refused by the cases for 40 and 42.
      case  LAYOUT_ACTIVITYFORWARDLIST: {
        if ("layout/activity_forward_list_0".equals(tag)) {
          return new ActivityForwardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward_list is invalid. Received: " + tag);
      }
      // Id 42. The "searchs" spelling is part of the tag and must be matched as written.
      case  LAYOUT_ACTIVITYFORWARDSEARCHS: {
        if ("layout/activity_forward_searchs_0".equals(tag)) {
          return new ActivityForwardSearchsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forward_searchs is invalid. Received: " + tag);
      }
      // Id 43. A thrown IllegalArgumentException leaves getDataBinder unchanged; no code in this
      // class catches it.
      case  LAYOUT_ACTIVITYFRAGMENT: {
        if ("layout/activity_fragment_0".equals(tag)) {
          return new ActivityFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
      }
      // Id 44. A tag from a library layout never reaches here: layouts outside the table map to 0
      // and stop in getDataBinder.
      case  LAYOUT_ACTIVITYGLOBALREGIONSELECTOR: {
        if ("layout/activity_global_region_selector_0".equals(tag)) {
          return new ActivityGlobalRegionSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_global_region_selector is invalid. Received: " + tag);
      }
      // Id 45. A match here never consults the other cases; ids are unique, so at most one case
      // can run.
      case  LAYOUT_ACTIVITYGROUPLIST: {
        if ("layout/activity_group_list_0".equals(tag)) {
          return new ActivityGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
      }
      // Id 46. Ids 45 to 47 share the "activity_group_" prefix, so each check compares the full
      // string, not just its start.
      case  LAYOUT_ACTIVITYGROUPMEMBERS: {
        if ("layout/activity_group_members_0".equals(tag)) {
          return new ActivityGroupMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_members is invalid. Received: " + tag);
      }
      // Id 47, the last of the "activity_group_*" run.
      case  LAYOUT_ACTIVITYGROUPROBOT: {
        if ("layout/activity_group_robot_0".equals(tag)) {
          return new ActivityGroupRobotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_robot is invalid. Received: " + tag);
      }
      // Id 48. The BR table also holds a "HelpActivity" name at key 1, but BR ids and internal
      // layout ids are separate numberings and never mix.
      case  LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      // Id 49. Only the "_0" tag variant is listed, so a tag for this layout with any other number
      // throws.
      case  LAYOUT_ACTIVITYLOCKSCREENBACKGROUND: {
        if ("layout/activity_lock_screen_background_0".equals(tag)) {
          return new ActivityLockScreenBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lock_screen_background is invalid. Received: " + tag);
      }
      // Id 50, the last case in this helper. Its fifty cases match the fifty labels in
      // getDataBinder's first group.
      case  LAYOUT_ACTIVITYLOGINEQUIPMENTMANAGEMENT: {
        if ("layout/activity_login_equipment_management_0".equals(tag)) {
          return new ActivityLoginEquipmentManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_equipment_management is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above. getDataBinder never sends one, because it passes
    // this helper ids 1 to 50 only.
    return null;
  }

  /**
   * Serves ids 51 to 100 in the same way: an exact tag check, a new binding on a match,
   * IllegalArgumentException on a mismatch, and null only if the id has no case.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 traced: R.layout.activity_login_phone maps to 51 in the table, lands in
      // getDataBinder's 51 to 100 group, and arrives here.
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      // Id 52 extends id 51's name with "_psw". A tag of "layout/activity_login_phone_0" fails
      // here even though this tag starts with it.
      case  LAYOUT_ACTIVITYLOGINPHONEPSW: {
        if ("layout/activity_login_phone_psw_0".equals(tag)) {
          return new ActivityLoginPhonePswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone_psw is invalid. Received: " + tag);
      }
      // Id 53. Its tag shares only "activity_login_" with the phone pair above.
      case  LAYOUT_ACTIVITYLOGINUSER: {
        if ("layout/activity_login_user_0".equals(tag)) {
          return new ActivityLoginUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_user is invalid. Received: " + tag);
      }
      // Id 54. This tag and id 91's ("activity_tab_main") both end in "main_0", but the whole tag
      // must match, so neither case accepts the other's view.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      // Id 55, the bare map layout. Ids 56 and 57 add "_location" and "_search", each with its own
      // tag.
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      // Id 56. A view from id 57's layout, tagged "..._map_search_0", throws here when passed with
      // this layout id.
      case  LAYOUT_ACTIVITYMAPLOCATION: {
        if ("layout/activity_map_location_0".equals(tag)) {
          return new ActivityMapLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_location is invalid. Received: " + tag);
      }
      // Id 57, the last of the map layouts.
      case  LAYOUT_ACTIVITYMAPSEARCH: {
        if ("layout/activity_map_search_0".equals(tag)) {
          return new ActivityMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
      }
      // Id 58. Only the "_0" form of each tag is listed, so a tag for this layout ending in
      // another number is rejected.
      case  LAYOUT_ACTIVITYMARKDETAILS: {
        if ("layout/activity_mark_details_0".equals(tag)) {
          return new ActivityMarkDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mark_details is invalid. Received: " + tag);
      }
      // Id 59. The case matches on the constant's value, so renumbering the constant moves this
      // case with it.
      case  LAYOUT_ACTIVITYMEMBERMANAGE: {
        if ("layout/activity_member_manage_0".equals(tag)) {
          return new ActivityMemberManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_manage is invalid. Received: " + tag);
      }
      // Id 60. The same text, "layout/activity_message_file_manager_0", is also this layout's key
      // in InnerLayoutIdLookup.
      case  LAYOUT_ACTIVITYMESSAGEFILEMANAGER: {
        if ("layout/activity_message_file_manager_0".equals(tag)) {
          return new ActivityMessageFileManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_file_manager is invalid. Received: " + tag);
      }
      // Id 61. Its tag shares "activity_message_" with id 60 and is matched separately.
      case  LAYOUT_ACTIVITYMESSAGESETTING: {
        if ("layout/activity_message_setting_0".equals(tag)) {
          return new ActivityMessageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
      }
      // Id 62. A null tag cannot arrive, so equals is always called with a real object here.
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      // Id 63. It and id 64 share "activity_moment_" and are checked by whole string.
      case  LAYOUT_ACTIVITYMOMENTALBUM: {
        if ("layout/activity_moment_album_0".equals(tag)) {
          return new ActivityMomentAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_album is invalid. Received: " + tag);
      }
      // Id 64. The tag "layout/activity_moment_album_0" is rejected here and belongs to 63.
      case  LAYOUT_ACTIVITYMOMENTDETAILS: {
        if ("layout/activity_moment_details_0".equals(tag)) {
          return new ActivityMomentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_details is invalid. Received: " + tag);
      }
      // Id 65. Its tag begins "activity_new_" like ids 66 to 70, and that shared prefix alone
      // never counts as a match.
      case  LAYOUT_ACTIVITYNEWADVANCEDFUNCTION: {
        if ("layout/activity_new_advanced_function_0".equals(tag)) {
          return new ActivityNewAdvancedFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_advanced_function is invalid. Received: " + tag);
      }
      // Id 66, the bare new-chat layout. Ids 67 to 70 add suffixes and are matched separately
      // below.
      case  LAYOUT_ACTIVITYNEWCHAT: {
        if ("layout/activity_new_chat_0".equals(tag)) {
          return new ActivityNewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_chat is invalid. Received: " + tag);
      }
      // Id 67. A tag of "layout/activity_new_chat_0" passed with this layout id is rejected.
      case  LAYOUT_ACTIVITYNEWCHATGROUP: {
        if ("layout/activity_new_chat_group_0".equals(tag)) {
          return new ActivityNewChatGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_chat_group is invalid. Received: " + tag);
      }
      // Id 68. The "_pri" suffix is compared literally, character by character.
      case  LAYOUT_ACTIVITYNEWCHATPRI: {
        if ("layout/activity_new_chat_pri_0".equals(tag)) {
          return new ActivityNewChatPriBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_chat_pri is invalid. Received: " + tag);
      }
      // Id 69. The four suffixed new-chat tags are mutually exclusive, because each differs from
      // the others after "activity_new_chat_".
      case  LAYOUT_ACTIVITYNEWCHATSINGLE: {
        if ("layout/activity_new_chat_single_0".equals(tag)) {
          return new ActivityNewChatSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_chat_single is invalid. Received: " + tag);
      }
      // Id 70, the last of the new-chat family; its tag ends "_stranger_0".
      case  LAYOUT_ACTIVITYNEWCHATSTRANGER: {
        if ("layout/activity_new_chat_stranger_0".equals(tag)) {
          return new ActivityNewChatStrangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_chat_stranger is invalid. Received: " + tag);
      }
      // Id 71. getDataBinder and this helper both work only on the internal id, never on the raw
      // R.layout value.
      case  LAYOUT_ACTIVITYOFFICIALACCOUNTDETAIL: {
        if ("layout/activity_official_account_detail_0".equals(tag)) {
          return new ActivityOfficialAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_account_detail is invalid. Received: " + tag);
      }
      // Id 72. A match returns the new binding straight to getDataBinder, which returns it
      // unchanged.
      case  LAYOUT_ACTIVITYPHONECONTACT: {
        if ("layout/activity_phone_contact_0".equals(tag)) {
          return new ActivityPhoneContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_contact is invalid. Received: " + tag);
      }
      // Id 73. It and id 83 both contain "privacy", but their tags differ from the second word on.
      case  LAYOUT_ACTIVITYPRIVACYSETTINGS: {
        if ("layout/activity_privacy_settings_0".equals(tag)) {
          return new ActivityPrivacySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
      }
      // Id 74. Ids 74 to 76 share "activity_private_" and differ in the final words.
      case  LAYOUT_ACTIVITYPRIVATECHATSESSION: {
        if ("layout/activity_private_chat_session_0".equals(tag)) {
          return new ActivityPrivateChatSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_chat_session is invalid. Received: " + tag);
      }
      // Id 75. A tag from id 74 or 76 passed with this layout id throws here.
      case  LAYOUT_ACTIVITYPRIVATEFRIENDS: {
        if ("layout/activity_private_friends_0".equals(tag)) {
          return new ActivityPrivateFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_friends is invalid. Received: " + tag);
      }
      // Id 76, the last "activity_private_*" case.
      case  LAYOUT_ACTIVITYPRIVATESPACE: {
        if ("layout/activity_private_space_0".equals(tag)) {
          return new ActivityPrivateSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_private_space is invalid. Received: " + tag);
      }
      // Id 77. An equal tag is the only condition for building the binding.
      case  LAYOUT_ACTIVITYPUBLISHMOMENT: {
        if ("layout/activity_publish_moment_0".equals(tag)) {
          return new ActivityPublishMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_moment is invalid. Received: " + tag);
      }
      // Id 78. The tag has no separator inside "qrcode"; the literal must match as written.
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      // Id 79, the last id before the two search layouts.
      case  LAYOUT_ACTIVITYREPLACEPHONE: {
        if ("layout/activity_replace_phone_0".equals(tag)) {
          return new ActivityReplacePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replace_phone is invalid. Received: " + tag);
      }
      // Id 80 comes before 81 here even though its constant is declared after 81's; case order
      // inside a switch has no effect on which case runs.
      case  LAYOUT_ACTIVITYSEARCHUSER: {
        if ("layout/activity_search_user_0".equals(tag)) {
          return new ActivitySearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_user is invalid. Received: " + tag);
      }
      // Id 81. A tag of "layout/activity_search_user_0" passed with R.layout.activity_searchs is
      // rejected here, because that tag belongs to id 80.
      case  LAYOUT_ACTIVITYSEARCHS: {
        if ("layout/activity_searchs_0".equals(tag)) {
          return new ActivitySearchsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_searchs is invalid. Received: " + tag);
      }
      // Id 82. The "select_friend" tag is distinct from the two "select_privacy_*" tags that
      // follow.
      case  LAYOUT_ACTIVITYSELECTFRIEND: {
        if ("layout/activity_select_friend_0".equals(tag)) {
          return new ActivitySelectFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
      }
      // Id 83. Ids 83 and 84 differ only in "friend" versus "group" at the end of the name.
      case  LAYOUT_ACTIVITYSELECTPRIVACYFRIEND: {
        if ("layout/activity_select_privacy_friend_0".equals(tag)) {
          return new ActivitySelectPrivacyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_privacy_friend is invalid. Received: " + tag);
      }
      // Id 84. The tag of id 83 passed with this layout id is refused below.
      case  LAYOUT_ACTIVITYSELECTPRIVACYGROUP: {
        if ("layout/activity_select_privacy_group_0".equals(tag)) {
          return new ActivitySelectPrivacyGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_privacy_group is invalid. Received: " + tag);
      }
      // Id 85. The name has five parts, but the tag is still matched as one string.
      case  LAYOUT_ACTIVITYSENDADDFRIENDTEXT: {
        if ("layout/activity_send_add_friend_text_0".equals(tag)) {
          return new ActivitySendAddFriendTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_add_friend_text is invalid. Received: " + tag);
      }
      // Id 86. Its tag and the "item_send_collect" tag at 177 share "send_collect" but differ in
      // the leading word.
      case  LAYOUT_ACTIVITYSENDCOLLECT: {
        if ("layout/activity_send_collect_0".equals(tag)) {
          return new ActivitySendCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_collect is invalid. Received: " + tag);
      }
      // Id 87, the last "activity_send_*" case.
      case  LAYOUT_ACTIVITYSENDSMS: {
        if ("layout/activity_send_sms_0".equals(tag)) {
          return new ActivitySendSmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
      }
      // Id 88. An IllegalArgumentException from here propagates out of getDataBinder; this class
      // does not catch it.
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      // Id 89. A mismatch throws before any binding object exists, so a failed call leaves no
      // partial binding behind.
      case  LAYOUT_ACTIVITYSHOWMOREDATA: {
        if ("layout/activity_show_more_data_0".equals(tag)) {
          return new ActivityShowMoreDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_more_data is invalid. Received: " + tag);
      }
      // Id 90. A tag that differs even in a trailing space fails equals.
      case  LAYOUT_ACTIVITYSNAPCHATIMG: {
        if ("layout/activity_snapchat_img_0".equals(tag)) {
          return new ActivitySnapchatImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_snapchat_img is invalid. Received: " + tag);
      }
      // Id 91, "activity_tab_main", reached through the 51 to 100 group.
      case  LAYOUT_ACTIVITYTABMAIN: {
        if ("layout/activity_tab_main_0".equals(tag)) {
          return new ActivityTabMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_main is invalid. Received: " + tag);
      }
      // Id 92. The "up_opinion" tag is matched in full like every other.
      case  LAYOUT_ACTIVITYUPOPINION: {
        if ("layout/activity_up_opinion_0".equals(tag)) {
          return new ActivityUpOpinionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_opinion is invalid. Received: " + tag);
      }
      // Id 93. Ids 93 to 95 share "activity_user_" and are told apart by the words after it.
      case  LAYOUT_ACTIVITYUSERFRIENDGROUP: {
        if ("layout/activity_user_friend_group_0".equals(tag)) {
          return new ActivityUserFriendGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_friend_group is invalid. Received: " + tag);
      }
      // Id 94. Id 205 ("layout_user_info") has a similar name but a different prefix and is
      // handled by a different helper.
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      // Id 95. A tag from id 93 or 94 passed with this layout id throws here.
      case  LAYOUT_ACTIVITYUSERMOMENTS: {
        if ("layout/activity_user_moments_0".equals(tag)) {
          return new ActivityUserMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_moments is invalid. Received: " + tag);
      }
      // Id 96. "username" is one word in this tag, unlike the "user_" names at 93 to 95.
      case  LAYOUT_ACTIVITYUSERNAMELOGIN: {
        if ("layout/activity_username_login_0".equals(tag)) {
          return new ActivityUsernameLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_username_login is invalid. Received: " + tag);
      }
      // Ids 97 to 99 are the three verify layouts. "login", "register" and "retrieve" sort in that
      // order, which fixes their ids.
      case  LAYOUT_ACTIVITYVERIFYLOGINCODE: {
        if ("layout/activity_verify_login_code_0".equals(tag)) {
          return new ActivityVerifyLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_login_code is invalid. Received: " + tag);
      }
      // Id 98. Its tag differs from id 99's only in "register" versus "retrieve".
      case  LAYOUT_ACTIVITYVERIFYREGISTERCODE: {
        if ("layout/activity_verify_register_code_0".equals(tag)) {
          return new ActivityVerifyRegisterCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_register_code is invalid. Received: " + tag);
      }
      // Id 99, the last verify case.
      case  LAYOUT_ACTIVITYVERIFYRETRIEVECODE: {
        if ("layout/activity_verify_retrieve_code_0".equals(tag)) {
          return new ActivityVerifyRetrieveCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_retrieve_code is invalid. Received: " + tag);
      }
      // Id 100, the last case in this helper and the upper bound of its range.
      case  LAYOUT_ACTIVITYVOICEADDFRIEND: {
        if ("layout/activity_voice_add_friend_0".equals(tag)) {
          return new ActivityVoiceAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_add_friend is invalid. Received: " + tag);
      }
    }
    // Unreachable through getDataBinder, which sends this helper only ids 51 to 100.
    return null;
  }

  /**
   * Serves ids 101 to 150. This block spans activities, shared base layouts, dialogs, fragments
   * and the first item layouts, because the split follows id order rather than kind.
   */
  private  ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 101. R.layout.activity_voice_introduction maps to 101, one past the second helper's
      // range, so getDataBinder's third group sends it here.
      case  LAYOUT_ACTIVITYVOICEINTRODUCTION: {
        if ("layout/activity_voice_introduction_0".equals(tag)) {
          return new ActivityVoiceIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_introduction is invalid. Received: " + tag);
      }
      // Id 102. Id 103's tag starts with the same text plus more letters, so exact matching
      // matters here too.
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // Id 103. Its tag is refused by the case for 102, and the other way round.
      case  LAYOUT_ACTIVITYWEBRTC: {
        if ("layout/activity_webrtc_0".equals(tag)) {
          return new ActivityWebrtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webrtc is invalid. Received: " + tag);
      }
      // Id 104, the first name outside "activity_*". The same rule applies: the tag must be
      // exactly the one listed.
      case  LAYOUT_BASEACTIVITYAGENTWEB: {
        if ("layout/base_activity_agentweb_0".equals(tag)) {
          return new BaseActivityAgentwebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_activity_agentweb is invalid. Received: " + tag);
      }
      // Id 105. Its tag and id 104's differ only in the second word, "activity" versus "fragment".
      case  LAYOUT_BASEFRAGMENTAGENTWEB: {
        if ("layout/base_fragment_agentweb_0".equals(tag)) {
          return new BaseFragmentAgentwebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_fragment_agentweb is invalid. Received: " + tag);
      }
      // Id 106. Dialog layouts go through the same check as activity layouts; the mapper looks
      // only at the tag, not at how the view was inflated.
      case  LAYOUT_COMMONDIALOG: {
        if ("layout/common_dialog_0".equals(tag)) {
          return new CommonDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog is invalid. Received: " + tag);
      }
      // Id 107. The tag "layout/default_top_0" is the only one that yields DefaultTopBindingImpl.
      case  LAYOUT_DEFAULTTOP: {
        if ("layout/default_top_0".equals(tag)) {
          return new DefaultTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for default_top is invalid. Received: " + tag);
      }
      // Id 108. Ids 108 to 115 are the dialog layouts, each with its own tag and binding class.
      case  LAYOUT_DIALOGCOMMONEDIT: {
        if ("layout/dialog_common_edit_0".equals(tag)) {
          return new DialogCommonEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common_edit is invalid. Received: " + tag);
      }
      // Id 109. A tag from another dialog layout passed with this layout id throws below.
      case  LAYOUT_DIALOGCUSTOM: {
        if ("layout/dialog_custom_0".equals(tag)) {
          return new DialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
      }
      // Id 110. The message on failure reads "The tag for dialog_personal_card is invalid"
      // followed by the received tag.
      case  LAYOUT_DIALOGPERSONALCARD: {
        if ("layout/dialog_personal_card_0".equals(tag)) {
          return new DialogPersonalCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_card is invalid. Received: " + tag);
      }
      // Id 111. This dialog's tag shares no suffix with the others, so only its own exact text
      // passes.
      case  LAYOUT_DIALOGPRIVATEPROTOCOL: {
        if ("layout/dialog_private_protocol_0".equals(tag)) {
          return new DialogPrivateProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_private_protocol is invalid. Received: " + tag);
      }
      // Id 112. A dialog layout inflated without a root tag fails in getDataBinder before this
      // check.
      case  LAYOUT_DIALOGPROGRESS: {
        if ("layout/dialog_progress_0".equals(tag)) {
          return new DialogProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
      }
      // Id 113. The "edittext" part is one word in the tag and must match as written.
      case  LAYOUT_DIALOGSNAPCHATEDITTEXT: {
        if ("layout/dialog_snapchat_edittext_0".equals(tag)) {
          return new DialogSnapchatEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_snapchat_edittext is invalid. Received: " + tag);
      }
      // Id 114. The second-to-last dialog id; its tag is checked like the rest.
      case  LAYOUT_DIALOGUMENGPRIVACY: {
        if ("layout/dialog_umeng_privacy_0".equals(tag)) {
          return new DialogUmengPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_umeng_privacy is invalid. Received: " + tag);
      }
      // Id 115, the last dialog id.
      case  LAYOUT_DIALOGUPGRADECHANNEL: {
        if ("layout/dialog_upgrade_channel_0".equals(tag)) {
          return new DialogUpgradeChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade_channel is invalid. Received: " + tag);
      }
      // Id 116, the bare "fragment_base". Id 117's tag adds "_list" and is rejected here.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      // Id 117. Only the longer "_list" tag passes here.
      case  LAYOUT_FRAGMENTBASELIST: {
        if ("layout/fragment_base_list_0".equals(tag)) {
          return new FragmentBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_list is invalid. Received: " + tag);
      }
      // Id 118. Id 44's tag ends in "region_selector_0" like this one, but starts
      // "activity_global_" instead of "fragment_", so it is refused here.
      case  LAYOUT_FRAGMENTREGIONSELECTOR: {
        if ("layout/fragment_region_selector_0".equals(tag)) {
          return new FragmentRegionSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_region_selector is invalid. Received: " + tag);
      }
      // Ids 119 and 120 are the two register fragments; "phone" sorts before "user_name".
      case  LAYOUT_FRAGMENTREGISTERPHONE: {
        if ("layout/fragment_register_phone_0".equals(tag)) {
          return new FragmentRegisterPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_phone is invalid. Received: " + tag);
      }
      // Id 120. A tag of "layout/fragment_register_phone_0" passed with this layout id throws.
      case  LAYOUT_FRAGMENTREGISTERUSERNAME: {
        if ("layout/fragment_register_user_name_0".equals(tag)) {
          return new FragmentRegisterUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_user_name is invalid. Received: " + tag);
      }
      // Id 121. This is the only "fragment_retrieve_*" tag.
      case  LAYOUT_FRAGMENTRETRIEVEPASSWORDPHONE: {
        if ("layout/fragment_retrieve_password_phone_0".equals(tag)) {
          return new FragmentRetrievePasswordPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_password_phone is invalid. Received: " + tag);
      }
      // Id 122, the first of the six "fragment_tab_*" ids, 122 to 127.
      case  LAYOUT_FRAGMENTTABFINDER: {
        if ("layout/fragment_tab_finder_0".equals(tag)) {
          return new FragmentTabFinderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_finder is invalid. Received: " + tag);
      }
      // Id 123. Its tag ends "friends_0" while id 124's ends "friends_new_0", so equals tells them
      // apart despite the shared start.
      case  LAYOUT_FRAGMENTTABFRIENDS: {
        if ("layout/fragment_tab_friends_0".equals(tag)) {
          return new FragmentTabFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_friends is invalid. Received: " + tag);
      }
      // Id 124. A view from id 123's layout carries "layout/fragment_tab_friends_0" and throws
      // here if passed with this layout id.
      case  LAYOUT_FRAGMENTTABFRIENDSNEW: {
        if ("layout/fragment_tab_friends_new_0".equals(tag)) {
          return new FragmentTabFriendsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_friends_new is invalid. Received: " + tag);
      }
      // Id 125. A mismatch throws rather than falling back to any other fragment binding.
      case  LAYOUT_FRAGMENTTABMINE: {
        if ("layout/fragment_tab_mine_0".equals(tag)) {
          return new FragmentTabMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_mine is invalid. Received: " + tag);
      }
      // Id 126. It shares "news" with "top_tab_news" at 212 and "item_news" at 161, but each is a
      // separate tag.
      case  LAYOUT_FRAGMENTTABNEWS: {
        if ("layout/fragment_tab_news_0".equals(tag)) {
          return new FragmentTabNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_news is invalid. Received: " + tag);
      }
      // Id 127, the last fragment id.
      case  LAYOUT_FRAGMENTTABRECENTCALLS: {
        if ("layout/fragment_tab_recent_calls_0".equals(tag)) {
          return new FragmentTabRecentCallsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_recent_calls is invalid. Received: " + tag);
      }
      // Id 128, the first of the item layouts, which continue up to id 181 in the next helper.
      case  LAYOUT_ITEMALLFRIENDS: {
        if ("layout/item_all_friends_0".equals(tag)) {
          return new ItemAllFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_friends is invalid. Received: " + tag);
      }
      // Id 129. Its tag and id 16's ("activity_chat_background") share "chat_background" but
      // differ in the first word.
      case  LAYOUT_ITEMCHATBACKGROUND: {
        if ("layout/item_chat_background_0".equals(tag)) {
          return new ItemChatBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_background is invalid. Received: " + tag);
      }
      // Id 130. The tag must be exactly "layout/item_chat_record_list_0"; shorter or longer
      // variants throw.
      case  LAYOUT_ITEMCHATRECORDLIST: {
        if ("layout/item_chat_record_list_0".equals(tag)) {
          return new ItemChatRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_record_list is invalid. Received: " + tag);
      }
      // Id 131. Its tag differs from id 132's only in the extra "privacy_" word.
      case  LAYOUT_ITEMCHOICEGROUPLIST: {
        if ("layout/item_choice_group_list_0".equals(tag)) {
          return new ItemChoiceGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_group_list is invalid. Received: " + tag);
      }
      // Id 132, the longest tag in this helper's item group. Length plays no part; only equality
      // does.
      case  LAYOUT_ITEMCHOICEPRIVACYGROUPLIST: {
        if ("layout/item_choice_privacy_group_list_0".equals(tag)) {
          return new ItemChoicePrivacyGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choice_privacy_group_list is invalid. Received: " + tag);
      }
      // Id 133. Its tag is "item_collect", and the "activity_collect" tag at 26 does not pass
      // here.
      case  LAYOUT_ITEMCOLLECT: {
        if ("layout/item_collect_0".equals(tag)) {
          return new ItemCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
      }
      // Id 134. A mismatch here reports "item_contacts_list" in the message.
      case  LAYOUT_ITEMCONTACTSLIST: {
        if ("layout/item_contacts_list_0".equals(tag)) {
          return new ItemContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contacts_list is invalid. Received: " + tag);
      }
      // Id 135. Each successful call returns a separate binding for the view passed in.
      case  LAYOUT_ITEMCONVENIENCESETTINGRECYCLER: {
        if ("layout/item_convenience_setting_recycler_0".equals(tag)) {
          return new ItemConvenienceSettingRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_convenience_setting_recycler is invalid. Received: " + tag);
      }
      // Id 136. A view tagged for a neighbouring layout, such as id 137, throws here.
      case  LAYOUT_ITEMCOUNTRY: {
        if ("layout/item_country_0".equals(tag)) {
          return new ItemCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
      }
      // Id 137. The "decrypt_err" tag is matched as written.
      case  LAYOUT_ITEMDECRYPTERR: {
        if ("layout/item_decrypt_err_0".equals(tag)) {
          return new ItemDecryptErrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_decrypt_err is invalid. Received: " + tag);
      }
      // Id 138. One of the shortest tags here; a short tag is not matched by any longer one, since
      // the whole string is compared.
      case  LAYOUT_ITEMFACE: {
        if ("layout/item_face_0".equals(tag)) {
          return new ItemFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
      }
      // Id 139. The "fg" in the tag is matched literally.
      case  LAYOUT_ITEMFGRECEIVEMESSAGE: {
        if ("layout/item_fg_receive_message_0".equals(tag)) {
          return new ItemFgReceiveMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fg_receive_message is invalid. Received: " + tag);
      }
      // Id 140. Id 149's tag, "item_list_file", is a different string and is refused here.
      case  LAYOUT_ITEMFILE: {
        if ("layout/item_file_0".equals(tag)) {
          return new ItemFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file is invalid. Received: " + tag);
      }
      // Id 141. Ids 141 to 143 share "item_forward", and only 141 has nothing after it.
      case  LAYOUT_ITEMFORWARD: {
        if ("layout/item_forward_0".equals(tag)) {
          return new ItemForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forward is invalid. Received: " + tag);
      }
      // Id 142. The "_content" suffix must be present for a match.
      case  LAYOUT_ITEMFORWARDCONTENT: {
        if ("layout/item_forward_content_0".equals(tag)) {
          return new ItemForwardContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forward_content is invalid. Received: " + tag);
      }
      // Id 143, the last of the item_forward group.
      case  LAYOUT_ITEMFORWARDTITLE: {
        if ("layout/item_forward_title_0".equals(tag)) {
          return new ItemForwardTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_forward_title is invalid. Received: " + tag);
      }
      // Id 144. "friend_group" and "friends_list" (145) differ at the seventh letter of the word,
      // 's' against '_'.
      case  LAYOUT_ITEMFRIENDGROUP: {
        if ("layout/item_friend_group_0".equals(tag)) {
          return new ItemFriendGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_group is invalid. Received: " + tag);
      }
      // Id 145. A tag of "layout/item_friend_group_0" passed here throws.
      case  LAYOUT_ITEMFRIENDSLIST: {
        if ("layout/item_friends_list_0".equals(tag)) {
          return new ItemFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_list is invalid. Received: " + tag);
      }
      // Id 146. Its tag is checked against this one literal only.
      case  LAYOUT_ITEMGROUPSEARCHLIST: {
        if ("layout/item_group_search_list_0".equals(tag)) {
          return new ItemGroupSearchListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_group_search_list is invalid. Received: " + tag);
      }
      // Id 147. Its tag has only one word after "item_", and only that exact text passes.
      case  LAYOUT_ITEMHEAD: {
        if ("layout/item_head_0".equals(tag)) {
          return new ItemHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_head is invalid. Received: " + tag);
      }
      // Id 148. Failure here names "item_intrusion_record" in the message.
      case  LAYOUT_ITEMINTRUSIONRECORD: {
        if ("layout/item_intrusion_record_0".equals(tag)) {
          return new ItemIntrusionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_intrusion_record is invalid. Received: " + tag);
      }
      // Id 149. The word order "list_file" is part of the tag; "file_list" would not match.
      case  LAYOUT_ITEMLISTFILE: {
        if ("layout/item_list_file_0".equals(tag)) {
          return new ItemListFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_file is invalid. Received: " + tag);
      }
      // Id 150, the final case here; id 151 belongs to the next helper.
      case  LAYOUT_ITEMLOADSTATE: {
        if ("layout/item_load_state_0".equals(tag)) {
          return new ItemLoadStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_load_state is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150, which getDataBinder never passes here.
    return null;
  }

  /**
   * Serves ids 151 to 200: the remaining item layouts and most of the "layout_*" ones, including
   * the received and sent message-part layouts.
   */
  private  ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 151. R.layout.item_mark_list maps to 151, the first id of the fourth group in
      // getDataBinder.
      case  LAYOUT_ITEMMARKLIST: {
        if ("layout/item_mark_list_0".equals(tag)) {
          return new ItemMarkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mark_list is invalid. Received: " + tag);
      }
      // Id 152 extends "item_mark_" with "record_list", so a tag from id 151 fails here.
      case  LAYOUT_ITEMMARKRECORDLIST: {
        if ("layout/item_mark_record_list_0".equals(tag)) {
          return new ItemMarkRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mark_record_list is invalid. Received: " + tag);
      }
      // Id 153. Its tag continues past "item_moment" with "_comment", unlike id 154's.
      case  LAYOUT_ITEMMOMENTCOMMENT: {
        if ("layout/item_moment_comment_0".equals(tag)) {
          return new ItemMomentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_comment is invalid. Received: " + tag);
      }
      // Id 154. Id 153's tag shares "item_moment" but continues with "_comment", so it is refused.
      case  LAYOUT_ITEMMOMENTS: {
        if ("layout/item_moments_0".equals(tag)) {
          return new ItemMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moments is invalid. Received: " + tag);
      }
      // Ids 155 to 160 are the "item_msg_*" layouts.
      case  LAYOUT_ITEMMSGGROUPANNOUNCEMENT: {
        if ("layout/item_msg_group_announcement_0".equals(tag)) {
          return new ItemMsgGroupAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_group_announcement is invalid. Received: " + tag);
      }
      // Id 156. Its tag differs from id 155's only in the final word.
      case  LAYOUT_ITEMMSGGROUPREMIND: {
        if ("layout/item_msg_group_remind_0".equals(tag)) {
          return new ItemMsgGroupRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_group_remind is invalid. Received: " + tag);
      }
      // Id 157. The "msg_hint" tag is exact; no other msg tag matches it.
      case  LAYOUT_ITEMMSGHINT: {
        if ("layout/item_msg_hint_0".equals(tag)) {
          return new ItemMsgHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_hint is invalid. Received: " + tag);
      }
      // Id 158. Its tag and id 178's ("item_show_merge_forward") share "merge_forward" but differ
      // in the middle word.
      case  LAYOUT_ITEMMSGMERGEFORWARD: {
        if ("layout/item_msg_merge_forward_0".equals(tag)) {
          return new ItemMsgMergeForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_merge_forward is invalid. Received: " + tag);
      }
      // Id 159, "item_msg_rec". Id 160, "item_msg_send", sorts after it because 'r' precedes 's'.
      case  LAYOUT_ITEMMSGREC: {
        if ("layout/item_msg_rec_0".equals(tag)) {
          return new ItemMsgRecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_rec is invalid. Received: " + tag);
      }
      // Id 160. Swapping the views of ids 159 and 160 throws in both directions, since each case
      // accepts only its own tag.
      case  LAYOUT_ITEMMSGSEND: {
        if ("layout/item_msg_send_0".equals(tag)) {
          return new ItemMsgSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_send is invalid. Received: " + tag);
      }
      // Id 161. The "item_news" tag is refused by the cases for 126 and 212 and accepted only
      // here.
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      // Id 162. Id 163 adds "_top", and its tag does not match this one.
      case  LAYOUT_ITEMOFFICIALACCOUNTS: {
        if ("layout/item_official_accounts_0".equals(tag)) {
          return new ItemOfficialAccountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_accounts is invalid. Received: " + tag);
      }
      // Id 163. Only the "_top" tag passes here.
      case  LAYOUT_ITEMOFFICIALACCOUNTSTOP: {
        if ("layout/item_official_accounts_top_0".equals(tag)) {
          return new ItemOfficialAccountsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_accounts_top is invalid. Received: " + tag);
      }
      // Id 164. A mismatched tag throws, naming "item_order_list".
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      // Id 165. The tag "layout/item_personal_card_send_0" is unrelated to the dialog at 110
      // despite the shared words.
      case  LAYOUT_ITEMPERSONALCARDSEND: {
        if ("layout/item_personal_card_send_0".equals(tag)) {
          return new ItemPersonalCardSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_personal_card_send is invalid. Received: " + tag);
      }
      // Id 166. Id 200's tag ("layout_phone_contact") is a different string and fails here.
      case  LAYOUT_ITEMPHONECONTACTLIST: {
        if ("layout/item_phone_contact_list_0".equals(tag)) {
          return new ItemPhoneContactListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_phone_contact_list is invalid. Received: " + tag);
      }
      // Id 167. The item privacy-friend tag differs from the activity one at 83.
      case  LAYOUT_ITEMPRIVACYFRIENDLIST: {
        if ("layout/item_privacy_friend_list_0".equals(tag)) {
          return new ItemPrivacyFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_privacy_friend_list is invalid. Received: " + tag);
      }
      // Id 168. Its tag differs from id 127's in the prefix, "item_" against "fragment_tab_".
      case  LAYOUT_ITEMRECENTCALLS: {
        if ("layout/item_recent_calls_0".equals(tag)) {
          return new ItemRecentCallsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_calls is invalid. Received: " + tag);
      }
      // Id 169. The word "layout" inside this tag is part of the name.
      case  LAYOUT_ITEMREGIONSELECTLAYOUT: {
        if ("layout/item_region_select_layout_0".equals(tag)) {
          return new ItemRegionSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_region_select_layout is invalid. Received: " + tag);
      }
      // Id 170. The "req_friend" tag is matched literally.
      case  LAYOUT_ITEMREQFRIEND: {
        if ("layout/item_req_friend_0".equals(tag)) {
          return new ItemReqFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_req_friend is invalid. Received: " + tag);
      }
      // Id 171. Its tag and id 172's differ by the single '2' before "_0", and equality keeps them
      // apart.
      case  LAYOUT_ITEMSELECTFORWARD: {
        if ("layout/item_select_forward_0".equals(tag)) {
          return new ItemSelectForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_forward is invalid. Received: " + tag);
      }
      // Id 172. The "2" belongs to the layout name, so the tag reads "forward2_0".
      case  LAYOUT_ITEMSELECTFORWARD2: {
        if ("layout/item_select_forward2_0".equals(tag)) {
          return new ItemSelectForward2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_forward2 is invalid. Received: " + tag);
      }
      // Id 173. Its tag shares "item_select_friend_" with 174 and differs in the last word.
      case  LAYOUT_ITEMSELECTFRIENDLIST: {
        if ("layout/item_select_friend_list_0".equals(tag)) {
          return new ItemSelectFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_friend_list is invalid. Received: " + tag);
      }
      // Id 174. A "list" tag from 173 is rejected here.
      case  LAYOUT_ITEMSELECTFRIENDTOP: {
        if ("layout/item_select_friend_top_0".equals(tag)) {
          return new ItemSelectFriendTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_friend_top is invalid. Received: " + tag);
      }
      // Id 175. Id 176 adds "ex" to the same name.
      case  LAYOUT_ITEMSELECTMEMBERS: {
        if ("layout/item_select_members_0".equals(tag)) {
          return new ItemSelectMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_members is invalid. Received: " + tag);
      }
      // Id 176, matched as written.
      case  LAYOUT_ITEMSELECTMEMBERSEX: {
        if ("layout/item_select_membersex_0".equals(tag)) {
          return new ItemSelectMembersexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_membersex is invalid. Received: " + tag);
      }
      // Id 177. The item tag differs from the activity one at 86 in the prefix only.
      case  LAYOUT_ITEMSENDCOLLECT: {
        if ("layout/item_send_collect_0".equals(tag)) {
          return new ItemSendCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_send_collect is invalid. Received: " + tag);
      }
      // Id 178. Its tag, not the shared "merge_forward" words, decides between this and 158.
      case  LAYOUT_ITEMSHOWMERGEFORWARD: {
        if ("layout/item_show_merge_forward_0".equals(tag)) {
          return new ItemShowMergeForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_show_merge_forward is invalid. Received: " + tag);
      }
      // Id 179. A mismatch reports "item_special_friends_list".
      case  LAYOUT_ITEMSPECIALFRIENDSLIST: {
        if ("layout/item_special_friends_list_0".equals(tag)) {
          return new ItemSpecialFriendsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_special_friends_list is invalid. Received: " + tag);
      }
      // Id 180. Its tag ends in "_head_0" like 147's and 184's, but the full text differs.
      case  LAYOUT_ITEMTABMINEHEAD: {
        if ("layout/item_tab_mine_head_0".equals(tag)) {
          return new ItemTabMineHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_mine_head is invalid. Received: " + tag);
      }
      // Id 181, the last item layout.
      case  LAYOUT_ITEMUSER: {
        if ("layout/item_user_0".equals(tag)) {
          return new ItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
      }
      // Id 182, the first "layout_*" name. These continue to 207 across this helper and the next.
      case  LAYOUT_LAYOUTINPUTPHONE: {
        if ("layout/layout_input_phone_0".equals(tag)) {
          return new LayoutInputPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_phone is invalid. Received: " + tag);
      }
      // Id 183. The tag repeats "layout" twice, as the prefix and as the start of the name.
      case  LAYOUT_LAYOUTMINEINFO: {
        if ("layout/layout_mine_info_0".equals(tag)) {
          return new LayoutMineInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_info is invalid. Received: " + tag);
      }
      // Id 184. Its tag must be exactly "layout/layout_moment_head_0".
      case  LAYOUT_LAYOUTMOMENTHEAD: {
        if ("layout/layout_moment_head_0".equals(tag)) {
          return new LayoutMomentHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_moment_head is invalid. Received: " + tag);
      }
      // Id 185. Ids 185 to 198 are the "layout_msg_*" layouts, and "file" and "location" sort
      // before all the "rec_" and "send_" names.
      case  LAYOUT_LAYOUTMSGFILE: {
        if ("layout/layout_msg_file_0".equals(tag)) {
          return new LayoutMsgFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_file is invalid. Received: " + tag);
      }
      // Id 186. A tag from id 185 passed with this layout id throws.
      case  LAYOUT_LAYOUTMSGLOCATION: {
        if ("layout/layout_msg_location_0".equals(tag)) {
          return new LayoutMsgLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_location is invalid. Received: " + tag);
      }
      // Id 187, the first of six "layout_msg_rec_*" ids (187 to 192): audio, file, img, revert,
      // text, video, in that order.
      case  LAYOUT_LAYOUTMSGRECAUDIO: {
        if ("layout/layout_msg_rec_audio_0".equals(tag)) {
          return new LayoutMsgRecAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_audio is invalid. Received: " + tag);
      }
      // Id 188. Its tag and id 185's differ by the inserted "rec_".
      case  LAYOUT_LAYOUTMSGRECFILE: {
        if ("layout/layout_msg_rec_file_0".equals(tag)) {
          return new LayoutMsgRecFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_file is invalid. Received: " + tag);
      }
      // Id 189. The "img" spelling must match as written.
      case  LAYOUT_LAYOUTMSGRECIMG: {
        if ("layout/layout_msg_rec_img_0".equals(tag)) {
          return new LayoutMsgRecImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_img is invalid. Received: " + tag);
      }
      // Id 190. Its counterpart in the send group is 196.
      case  LAYOUT_LAYOUTMSGRECREVERT: {
        if ("layout/layout_msg_rec_revert_0".equals(tag)) {
          return new LayoutMsgRecRevertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_revert is invalid. Received: " + tag);
      }
      // Id 191. Its send counterpart is 197, six ids higher.
      case  LAYOUT_LAYOUTMSGRECTEXT: {
        if ("layout/layout_msg_rec_text_0".equals(tag)) {
          return new LayoutMsgRecTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_text is invalid. Received: " + tag);
      }
      // Id 192, the last rec layout; 198 is its send counterpart.
      case  LAYOUT_LAYOUTMSGRECVIDEO: {
        if ("layout/layout_msg_rec_video_0".equals(tag)) {
          return new LayoutMsgRecVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_rec_video is invalid. Received: " + tag);
      }
      // Id 193, the first of the six "layout_msg_send_*" ids (193 to 198). They follow the same
      // suffix order as 187 to 192, so each send id is its rec counterpart plus 6.
      case  LAYOUT_LAYOUTMSGSENDAUDIO: {
        if ("layout/layout_msg_send_audio_0".equals(tag)) {
          return new LayoutMsgSendAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_audio is invalid. Received: " + tag);
      }
      // Id 194. A rec-file tag passed with this send layout id throws, since "rec" and "send"
      // differ.
      case  LAYOUT_LAYOUTMSGSENDFILE: {
        if ("layout/layout_msg_send_file_0".equals(tag)) {
          return new LayoutMsgSendFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_file is invalid. Received: " + tag);
      }
      // Id 195. Its tag is refused in the rec case at 189 and accepted only here.
      case  LAYOUT_LAYOUTMSGSENDIMG: {
        if ("layout/layout_msg_send_img_0".equals(tag)) {
          return new LayoutMsgSendImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_img is invalid. Received: " + tag);
      }
      // Id 196. Each call returns a new binding for the given view.
      case  LAYOUT_LAYOUTMSGSENDREVERT: {
        if ("layout/layout_msg_send_revert_0".equals(tag)) {
          return new LayoutMsgSendRevertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_revert is invalid. Received: " + tag);
      }
      // Id 197. Failure here reports "layout_msg_send_text".
      case  LAYOUT_LAYOUTMSGSENDTEXT: {
        if ("layout/layout_msg_send_text_0".equals(tag)) {
          return new LayoutMsgSendTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_text is invalid. Received: " + tag);
      }
      // Id 198, the last of the send group.
      case  LAYOUT_LAYOUTMSGSENDVIDEO: {
        if ("layout/layout_msg_send_video_0".equals(tag)) {
          return new LayoutMsgSendVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_send_video is invalid. Received: " + tag);
      }
      // Id 199. Its tag and id 66's ("activity_new_chat") differ in the prefix.
      case  LAYOUT_LAYOUTNEWCHAT: {
        if ("layout/layout_new_chat_0".equals(tag)) {
          return new LayoutNewChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_chat is invalid. Received: " + tag);
      }
      // Id 200, the final case here.
      case  LAYOUT_LAYOUTPHONECONTACT: {
        if ("layout/layout_phone_contact_0".equals(tag)) {
          return new LayoutPhoneContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_contact is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 151 to 200.
    return null;
  }

  /**
   * Serves the last twelve ids, 201 to 212; it is the smallest helper because 212 is not a
   * multiple of fifty.
   */
  private  ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 201 traced: R.layout.layout_picture_list maps to 201, lands in the fifth group in
      // getDataBinder, and arrives here.
      case  LAYOUT_LAYOUTPICTURELIST: {
        if ("layout/layout_picture_list_0".equals(tag)) {
          return new LayoutPictureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_picture_list is invalid. Received: " + tag);
      }
      // Id 202. Id 203 extends the name with "_item_view".
      case  LAYOUT_LAYOUTSETTING: {
        if ("layout/layout_setting_0".equals(tag)) {
          return new LayoutSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
      }
      // Id 203. Only the longer setting tag passes here.
      case  LAYOUT_LAYOUTSETTINGITEMVIEW: {
        if ("layout/layout_setting_item_view_0".equals(tag)) {
          return new LayoutSettingItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_item_view is invalid. Received: " + tag);
      }
      // Id 204. Its tag and id 211's ("pop_sound_recording") share "sound_recording" but differ in
      // the prefix.
      case  LAYOUT_LAYOUTSOUNDRECORDING: {
        if ("layout/layout_sound_recording_0".equals(tag)) {
          return new LayoutSoundRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sound_recording is invalid. Received: " + tag);
      }
      // Id 205. Id 206's tag also begins "layout/layout_user_info" but continues "rmation_0", so
      // only the exact "layout/layout_user_info_0" passes.
      case  LAYOUT_LAYOUTUSERINFO: {
        if ("layout/layout_user_info_0".equals(tag)) {
          return new LayoutUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_info is invalid. Received: " + tag);
      }
      // Id 206. A tag of "layout/layout_user_info_0" passed with this layout id is refused.
      case  LAYOUT_LAYOUTUSERINFORMATION: {
        if ("layout/layout_user_information_0".equals(tag)) {
          return new LayoutUserInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_information is invalid. Received: " + tag);
      }
      // Id 207, the last "layout_*" name.
      case  LAYOUT_LAYOUTVERIFYCODE: {
        if ("layout/layout_verify_code_0".equals(tag)) {
          return new LayoutVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_verify_code is invalid. Received: " + tag);
      }
      // Id 208, the only name starting with "official".
      case  LAYOUT_OFFICIALACCOUNTLISTITEM: {
        if ("layout/official_account_list_item_0".equals(tag)) {
          return new OfficialAccountListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for official_account_list_item is invalid. Received: " + tag);
      }
      // Ids 209 to 211 are the "pop_*" layouts.
      case  LAYOUT_POPBURNTIME: {
        if ("layout/pop_burn_time_0".equals(tag)) {
          return new PopBurnTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_burn_time is invalid. Received: " + tag);
      }
      // Id 210. A mismatched tag reports "pop_chat_voice".
      case  LAYOUT_POPCHATVOICE: {
        if ("layout/pop_chat_voice_0".equals(tag)) {
          return new PopChatVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_chat_voice is invalid. Received: " + tag);
      }
      // Id 211. Its tag is distinct from id 204's despite the shared ending.
      case  LAYOUT_POPSOUNDRECORDING: {
        if ("layout/pop_sound_recording_0".equals(tag)) {
          return new PopSoundRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sound_recording is invalid. Received: " + tag);
      }
      // Id 212, the highest internal id; no case above it exists in any helper.
      case  LAYOUT_TOPTABNEWS: {
        if ("layout/top_tab_news_0".equals(tag)) {
          return new TopTabNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_tab_news is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 201 to 212.
    return null;
  }

  /**
   * Main entry point for a single root view. It returns the typed binding for layoutId, or null
   * when layoutId is not in this module's table. It translates layoutId to an internal id,
   * requires a non-null tag, then picks the helper by id range. Example: R.layout.item_user with
   * tag "layout/item_user_0" maps to id 181, goes to internalGetViewDataBinding3 and comes back as
   * ItemUserBindingImpl. For a known layout with a wrong tag the helper throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any key absent from the table, for example a layout that belongs to one of
    // the libraries in collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids are real, since the constants start at 1. A 0 skips straight to the final
    // return null, so an unknown layout never has its view's tag read.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object this method
      // checked for null.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is an error rather than a null result; it fails
      // here before any helper runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Routes by id range in blocks of fifty: 1–50, 51–100, 101–150, 151–200 and 201–212. Every
      // id from 1 to 212 appears under exactly one group, so a positive id always reaches a
      // helper.
      switch(localizedLayoutId) {
        // First group: the fifty ids 1 to 50.
        case  LAYOUT_ACTIVITYACCOUNTLOGOUTKNOW: 
        case  LAYOUT_ACTIVITYACCOUNTLOGOUTPHONEAUTH: 
        case  LAYOUT_ACTIVITYACCOUNTLOGOUTREASON: 
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: 
        case  LAYOUT_ACTIVITYADDFRIEND: 
        case  LAYOUT_ACTIVITYADDMEMBER: 
        case  LAYOUT_ACTIVITYADVANCEDOTHERSETTING: 
        case  LAYOUT_ACTIVITYAFCREATEGESTURE: 
        case  LAYOUT_ACTIVITYAGORA: 
        case  LAYOUT_ACTIVITYALLCOLLECT: 
        case  LAYOUT_ACTIVITYBACKGROUNDALBUM: 
        case  LAYOUT_ACTIVITYBASE: 
        case  LAYOUT_ACTIVITYBASELIST: 
        case  LAYOUT_ACTIVITYBINDACCOUNT: 
        case  LAYOUT_ACTIVITYCAMOUFLAGEPASSWORD: 
        case  LAYOUT_ACTIVITYCHATBACKGROUND: 
        case  LAYOUT_ACTIVITYCHATGROUPSETTING: 
        case  LAYOUT_ACTIVITYCHATRELATED: 
        case  LAYOUT_ACTIVITYCHATSERVICE: 
        case  LAYOUT_ACTIVITYCHATSINGLESETTING: 
        case  LAYOUT_ACTIVITYCHECKGESTURE: 
        case  LAYOUT_ACTIVITYCHOICEGROUP: 
        case  LAYOUT_ACTIVITYCHOICEHEAD: 
        case  LAYOUT_ACTIVITYCHOICEUSER: 
        case  LAYOUT_ACTIVITYCLOSERANGEGROUP: 
        case  LAYOUT_ACTIVITYCOLLECT: 
        case  LAYOUT_ACTIVITYCOLLECTDETAILS: 
        case  LAYOUT_ACTIVITYCREATEAFGESTURE: 
        case  LAYOUT_ACTIVITYCREATEGESTURE: 
        case  LAYOUT_ACTIVITYCREATEGROUP: 
        case  LAYOUT_ACTIVITYCREATEGROUPINFO: 
        case  LAYOUT_ACTIVITYDOWNFILE: 
        case  LAYOUT_ACTIVITYEDIT: 
        case  LAYOUT_ACTIVITYEDITGROUPNAME: 
        case  LAYOUT_ACTIVITYEDITMYINFO: 
        case  LAYOUT_ACTIVITYEDITTEXT: 
        case  LAYOUT_ACTIVITYEMAILSETTING: 
        case  LAYOUT_ACTIVITYENTERGROUP: 
        case  LAYOUT_ACTIVITYFILELIST: 
        case  LAYOUT_ACTIVITYFORWARD: 
        case  LAYOUT_ACTIVITYFORWARDLIST: 
        case  LAYOUT_ACTIVITYFORWARDSEARCHS: 
        case  LAYOUT_ACTIVITYFRAGMENT: 
        case  LAYOUT_ACTIVITYGLOBALREGIONSELECTOR: 
        case  LAYOUT_ACTIVITYGROUPLIST: 
        case  LAYOUT_ACTIVITYGROUPMEMBERS: 
        case  LAYOUT_ACTIVITYGROUPROBOT: 
        case  LAYOUT_ACTIVITYHELP: 
        case  LAYOUT_ACTIVITYLOCKSCREENBACKGROUND: 
        // The case labels stack with no code between them, so every id in this group falls through
        // to the single call below.
        case  LAYOUT_ACTIVITYLOGINEQUIPMENTMANAGEMENT: {
          // The return ends the method here; without it control would run on into the next group's
          // call.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Second group: the fifty ids 51 to 100.
        case  LAYOUT_ACTIVITYLOGINPHONE: 
        case  LAYOUT_ACTIVITYLOGINPHONEPSW: 
        case  LAYOUT_ACTIVITYLOGINUSER: 
        case  LAYOUT_ACTIVITYMAIN: 
        case  LAYOUT_ACTIVITYMAP: 
        case  LAYOUT_ACTIVITYMAPLOCATION: 
        case  LAYOUT_ACTIVITYMAPSEARCH: 
        case  LAYOUT_ACTIVITYMARKDETAILS: 
        case  LAYOUT_ACTIVITYMEMBERMANAGE: 
        case  LAYOUT_ACTIVITYMESSAGEFILEMANAGER: 
        case  LAYOUT_ACTIVITYMESSAGESETTING: 
        case  LAYOUT_ACTIVITYMODIFYPASSWORD: 
        case  LAYOUT_ACTIVITYMOMENTALBUM: 
        case  LAYOUT_ACTIVITYMOMENTDETAILS: 
        case  LAYOUT_ACTIVITYNEWADVANCEDFUNCTION: 
        case  LAYOUT_ACTIVITYNEWCHAT: 
        case  LAYOUT_ACTIVITYNEWCHATGROUP: 
        case  LAYOUT_ACTIVITYNEWCHATPRI: 
        case  LAYOUT_ACTIVITYNEWCHATSINGLE: 
        case  LAYOUT_ACTIVITYNEWCHATSTRANGER: 
        case  LAYOUT_ACTIVITYOFFICIALACCOUNTDETAIL: 
        case  LAYOUT_ACTIVITYPHONECONTACT: 
        case  LAYOUT_ACTIVITYPRIVACYSETTINGS: 
        case  LAYOUT_ACTIVITYPRIVATECHATSESSION: 
        case  LAYOUT_ACTIVITYPRIVATEFRIENDS: 
        case  LAYOUT_ACTIVITYPRIVATESPACE: 
        case  LAYOUT_ACTIVITYPUBLISHMOMENT: 
        case  LAYOUT_ACTIVITYQRCODE: 
        case  LAYOUT_ACTIVITYREPLACEPHONE: 
        // Ids 80 and 81 appear in numeric order here too; any order of labels within a group would
        // route the same.
        case  LAYOUT_ACTIVITYSEARCHUSER: 
        case  LAYOUT_ACTIVITYSEARCHS: 
        case  LAYOUT_ACTIVITYSELECTFRIEND: 
        case  LAYOUT_ACTIVITYSELECTPRIVACYFRIEND: 
        case  LAYOUT_ACTIVITYSELECTPRIVACYGROUP: 
        case  LAYOUT_ACTIVITYSENDADDFRIENDTEXT: 
        case  LAYOUT_ACTIVITYSENDCOLLECT: 
        case  LAYOUT_ACTIVITYSENDSMS: 
        case  LAYOUT_ACTIVITYSETPASSWORD: 
        case  LAYOUT_ACTIVITYSHOWMOREDATA: 
        case  LAYOUT_ACTIVITYSNAPCHATIMG: 
        case  LAYOUT_ACTIVITYTABMAIN: 
        case  LAYOUT_ACTIVITYUPOPINION: 
        case  LAYOUT_ACTIVITYUSERFRIENDGROUP: 
        case  LAYOUT_ACTIVITYUSERINFO: 
        case  LAYOUT_ACTIVITYUSERMOMENTS: 
        case  LAYOUT_ACTIVITYUSERNAMELOGIN: 
        case  LAYOUT_ACTIVITYVERIFYLOGINCODE: 
        case  LAYOUT_ACTIVITYVERIFYREGISTERCODE: 
        case  LAYOUT_ACTIVITYVERIFYRETRIEVECODE: 
        case  LAYOUT_ACTIVITYVOICEADDFRIEND: {
          // Whatever internalGetViewDataBinding1 returns, binding or null, is passed back
          // unchanged.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Third group: the fifty ids 101 to 150.
        case  LAYOUT_ACTIVITYVOICEINTRODUCTION: 
        case  LAYOUT_ACTIVITYWEB: 
        case  LAYOUT_ACTIVITYWEBRTC: 
        case  LAYOUT_BASEACTIVITYAGENTWEB: 
        case  LAYOUT_BASEFRAGMENTAGENTWEB: 
        case  LAYOUT_COMMONDIALOG: 
        case  LAYOUT_DEFAULTTOP: 
        case  LAYOUT_DIALOGCOMMONEDIT: 
        case  LAYOUT_DIALOGCUSTOM: 
        case  LAYOUT_DIALOGPERSONALCARD: 
        case  LAYOUT_DIALOGPRIVATEPROTOCOL: 
        case  LAYOUT_DIALOGPROGRESS: 
        case  LAYOUT_DIALOGSNAPCHATEDITTEXT: 
        case  LAYOUT_DIALOGUMENGPRIVACY: 
        case  LAYOUT_DIALOGUPGRADECHANNEL: 
        case  LAYOUT_FRAGMENTBASE: 
        case  LAYOUT_FRAGMENTBASELIST: 
        case  LAYOUT_FRAGMENTREGIONSELECTOR: 
        case  LAYOUT_FRAGMENTREGISTERPHONE: 
        case  LAYOUT_FRAGMENTREGISTERUSERNAME: 
        case  LAYOUT_FRAGMENTRETRIEVEPASSWORDPHONE: 
        case  LAYOUT_FRAGMENTTABFINDER: 
        case  LAYOUT_FRAGMENTTABFRIENDS: 
        case  LAYOUT_FRAGMENTTABFRIENDSNEW: 
        case  LAYOUT_FRAGMENTTABMINE: 
        case  LAYOUT_FRAGMENTTABNEWS: 
        case  LAYOUT_FRAGMENTTABRECENTCALLS: 
        case  LAYOUT_ITEMALLFRIENDS: 
        case  LAYOUT_ITEMCHATBACKGROUND: 
        case  LAYOUT_ITEMCHATRECORDLIST: 
        case  LAYOUT_ITEMCHOICEGROUPLIST: 
        case  LAYOUT_ITEMCHOICEPRIVACYGROUPLIST: 
        case  LAYOUT_ITEMCOLLECT: 
        case  LAYOUT_ITEMCONTACTSLIST: 
        case  LAYOUT_ITEMCONVENIENCESETTINGRECYCLER: 
        case  LAYOUT_ITEMCOUNTRY: 
        case  LAYOUT_ITEMDECRYPTERR: 
        case  LAYOUT_ITEMFACE: 
        case  LAYOUT_ITEMFGRECEIVEMESSAGE: 
        case  LAYOUT_ITEMFILE: 
        case  LAYOUT_ITEMFORWARD: 
        case  LAYOUT_ITEMFORWARDCONTENT: 
        case  LAYOUT_ITEMFORWARDTITLE: 
        case  LAYOUT_ITEMFRIENDGROUP: 
        case  LAYOUT_ITEMFRIENDSLIST: 
        case  LAYOUT_ITEMGROUPSEARCHLIST: 
        case  LAYOUT_ITEMHEAD: 
        case  LAYOUT_ITEMINTRUSIONRECORD: 
        case  LAYOUT_ITEMLISTFILE: 
        case  LAYOUT_ITEMLOADSTATE: {
          // Ids 101 to 150 all reach internalGetViewDataBinding2 through this one call.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Fourth group: the fifty ids 151 to 200.
        case  LAYOUT_ITEMMARKLIST: 
        case  LAYOUT_ITEMMARKRECORDLIST: 
        case  LAYOUT_ITEMMOMENTCOMMENT: 
        case  LAYOUT_ITEMMOMENTS: 
        case  LAYOUT_ITEMMSGGROUPANNOUNCEMENT: 
        case  LAYOUT_ITEMMSGGROUPREMIND: 
        case  LAYOUT_ITEMMSGHINT: 
        case  LAYOUT_ITEMMSGMERGEFORWARD: 
        case  LAYOUT_ITEMMSGREC: 
        case  LAYOUT_ITEMMSGSEND: 
        case  LAYOUT_ITEMNEWS: 
        case  LAYOUT_ITEMOFFICIALACCOUNTS: 
        case  LAYOUT_ITEMOFFICIALACCOUNTSTOP: 
        case  LAYOUT_ITEMORDERLIST: 
        case  LAYOUT_ITEMPERSONALCARDSEND: 
        case  LAYOUT_ITEMPHONECONTACTLIST: 
        case  LAYOUT_ITEMPRIVACYFRIENDLIST: 
        case  LAYOUT_ITEMRECENTCALLS: 
        case  LAYOUT_ITEMREGIONSELECTLAYOUT: 
        case  LAYOUT_ITEMREQFRIEND: 
        case  LAYOUT_ITEMSELECTFORWARD: 
        case  LAYOUT_ITEMSELECTFORWARD2: 
        case  LAYOUT_ITEMSELECTFRIENDLIST: 
        case  LAYOUT_ITEMSELECTFRIENDTOP: 
        case  LAYOUT_ITEMSELECTMEMBERS: 
        case  LAYOUT_ITEMSELECTMEMBERSEX: 
        case  LAYOUT_ITEMSENDCOLLECT: 
        case  LAYOUT_ITEMSHOWMERGEFORWARD: 
        case  LAYOUT_ITEMSPECIALFRIENDSLIST: 
        case  LAYOUT_ITEMTABMINEHEAD: 
        case  LAYOUT_ITEMUSER: 
        case  LAYOUT_LAYOUTINPUTPHONE: 
        case  LAYOUT_LAYOUTMINEINFO: 
        case  LAYOUT_LAYOUTMOMENTHEAD: 
        case  LAYOUT_LAYOUTMSGFILE: 
        case  LAYOUT_LAYOUTMSGLOCATION: 
        case  LAYOUT_LAYOUTMSGRECAUDIO: 
        case  LAYOUT_LAYOUTMSGRECFILE: 
        case  LAYOUT_LAYOUTMSGRECIMG: 
        case  LAYOUT_LAYOUTMSGRECREVERT: 
        case  LAYOUT_LAYOUTMSGRECTEXT: 
        case  LAYOUT_LAYOUTMSGRECVIDEO: 
        case  LAYOUT_LAYOUTMSGSENDAUDIO: 
        case  LAYOUT_LAYOUTMSGSENDFILE: 
        case  LAYOUT_LAYOUTMSGSENDIMG: 
        case  LAYOUT_LAYOUTMSGSENDREVERT: 
        case  LAYOUT_LAYOUTMSGSENDTEXT: 
        case  LAYOUT_LAYOUTMSGSENDVIDEO: 
        case  LAYOUT_LAYOUTNEWCHAT: 
        case  LAYOUT_LAYOUTPHONECONTACT: {
          // Ids 151 to 200 all reach internalGetViewDataBinding3 through this one call.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Fifth group: the twelve ids 201 to 212, closing the range.
        case  LAYOUT_LAYOUTPICTURELIST: 
        case  LAYOUT_LAYOUTSETTING: 
        case  LAYOUT_LAYOUTSETTINGITEMVIEW: 
        case  LAYOUT_LAYOUTSOUNDRECORDING: 
        case  LAYOUT_LAYOUTUSERINFO: 
        case  LAYOUT_LAYOUTUSERINFORMATION: 
        case  LAYOUT_LAYOUTVERIFYCODE: 
        case  LAYOUT_OFFICIALACCOUNTLISTITEM: 
        case  LAYOUT_POPBURNTIME: 
        case  LAYOUT_POPCHATVOICE: 
        case  LAYOUT_POPSOUNDRECORDING: 
        case  LAYOUT_TOPTABNEWS: {
          // Id 212 is the last label before this call, and no larger internal id exists.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the id is 0, meaning the layout is not in the table. A positive id never gets
    // here, because every group returns the helper's result.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. A null or empty array returns
   * null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view form, so a layout unknown here also yields 0 and
    // then null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      // For a known layout, a first view without a tag throws just as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every id, known or not, control leaves it and the method
      // returns null. The only other outcome is the exception above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the binding path: turns tag text into an R.layout id. It returns 0 for a null tag
   * or any string not in InnerLayoutIdLookup. The first call loads that holder class and runs its
   * static block.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once; R.layout ids are nonzero, so 0 can stand for "unknown" without
    // clashing with a real layout.
    if (tag == null) {
      return 0;
    }
    // The result is an Integer rather than an int, so a missing key stays null instead of unboxing
    // and throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check. For example, "layout/item_user_0" returns
    // R.layout.item_user, while "layout/item_user_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name. Ids outside 0 to 151 give null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block; for example, 87 gives "name"
    // and 152 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three libraries this module depends on, so layouts and BR ids unknown
   * here can be resolved by them. Each call builds a new list with new mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper of the base data binding adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency mapper, for a library outside this module.
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    // The third dependency mapper; the list order is the order of these adds.
    result.add(new com.valdator.bxlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR id to name table. As a nested class, its static block runs only when
   * convertBrIdToString first reads sKeys, not when the outer class loads. Every key from 0 to 151
   * is present, with one name each.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 152 equals the 152 puts, keys 0 through 151. Because the keys are contiguous, each
     * key ends up at the same index in the sorted key array, for example key 31 at index 31.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(152);

    static {
      // Key 1 is put before key 0. SparseArray keeps keys sorted, so put order does not change
      // lookups. "_all" holds 0, and the rest are numbered from 1 in ASCII order, where the
      // uppercase 'H' (72) of "HelpActivity" sorts before every lowercase name.
      sKeys.put(1, "HelpActivity");
      // 0 is "_all", the BR id the data binding library uses to report that every property
      // changed.
      sKeys.put(0, "_all");
      // From here keys rise with the names: "addFriend" at 2 is the first lowercase name.
      sKeys.put(2, "addFriend");
      sKeys.put(3, "age");
      // "area" at 4 and "areaCode" at 5 follow the prefix rule: the shorter name sorts first.
      sKeys.put(4, "area");
      sKeys.put(5, "areaCode");
      sKeys.put(6, "at");
      sKeys.put(7, "atAll");
      sKeys.put(8, "autoDelete");
      sKeys.put(9, "back");
      sKeys.put(10, "backgroundColor");
      sKeys.put(11, "bgColor");
      sKeys.put(12, "block");
      sKeys.put(13, "burn");
      sKeys.put(14, "burnTime");
      sKeys.put(15, "callback");
      // "cancel" (16) comes before "cancelClick" (17) by the same prefix rule.
      sKeys.put(16, "cancel");
      sKeys.put(17, "cancelClick");
      sKeys.put(18, "chatJid");
      sKeys.put(19, "chatRecord");
      sKeys.put(20, "check");
      sKeys.put(21, "checks");
      sKeys.put(22, "city");
      sKeys.put(23, "click");
      sKeys.put(24, "collectD");
      sKeys.put(25, "confirm");
      sKeys.put(26, "confirmClick");
      sKeys.put(27, "contacts");
      sKeys.put(28, "content");
      sKeys.put(29, "contentData");
      sKeys.put(30, "count");
      // "data" (31); a lookup for 31 returns this string.
      sKeys.put(31, "data");
      sKeys.put(32, "defaultHead");
      sKeys.put(33, "describe");
      sKeys.put(34, "digits");
      sKeys.put(35, "doing");
      sKeys.put(36, "doingType");
      sKeys.put(37, "down");
      sKeys.put(38, "downing");
      sKeys.put(39, "emoji");
      sKeys.put(40, "existMemoName");
      sKeys.put(41, "faceFunc");
      sKeys.put(42, "fileName");
      sKeys.put(43, "fileUrl");
      sKeys.put(44, "fragment");
      sKeys.put(45, "friend");
      // "friend" (45) precedes "friendCount" (46), and 'C' (67) sorts before 's' (115), which puts
      // "friendCount" before "friends" (47).
      sKeys.put(46, "friendCount");
      sKeys.put(47, "friends");
      sKeys.put(48, "group");
      sKeys.put(49, "groupBurnTime");
      sKeys.put(50, "groupCountHint");
      sKeys.put(51, "groupHead");
      sKeys.put(52, "groupName");
      sKeys.put(53, "groupNote");
      sKeys.put(54, "groupSetting");
      sKeys.put(55, "groups");
      // "head" (56) opens a run of four head names, 56 to 59, ordered by the text after "head".
      sKeys.put(56, "head");
      sKeys.put(57, "headDrawable");
      sKeys.put(58, "headOriginal");
      sKeys.put(59, "headUrl");
      sKeys.put(60, "hint");
      sKeys.put(61, "id");
      sKeys.put(62, "imgUrl");
      sKeys.put(63, "inputData");
      sKeys.put(64, "isMultiOpen");
      sKeys.put(65, "isSortGroup");
      sKeys.put(66, "item");
      sKeys.put(67, "itemEventHandler");
      sKeys.put(68, "itemName");
      sKeys.put(69, "itemType");
      // "isMultiOpen" (64) precedes "isSortGroup" (65) because 'M' sorts before 'S'.
      sKeys.put(70, "jid");
      sKeys.put(71, "keyword");
      sKeys.put(72, "letter");
      sKeys.put(73, "lock");
      sKeys.put(74, "lockAudio");
      sKeys.put(75, "loginEM");
      sKeys.put(76, "male");
      sKeys.put(77, "markRecord");
      sKeys.put(78, "maxLength");
      sKeys.put(79, "memoName");
      sKeys.put(80, "model");
      sKeys.put(81, "modifyTime");
      sKeys.put(82, "momentNotice");
      sKeys.put(83, "momentNoticeCount");
      sKeys.put(84, "moreFunc");
      sKeys.put(85, "msgTime");
      sKeys.put(86, "multiSelect");
      sKeys.put(87, "name");
      sKeys.put(88, "network");
      // "nickName" (89) and "nickname" (90) are distinct keys, because names are case sensitive.
      // The uppercase 'N' (78) sorts before 'n' (110), so "nickName" comes first.
      sKeys.put(89, "nickName");
      sKeys.put(90, "nickname");
      sKeys.put(91, "notDisturb");
      sKeys.put(92, "open");
      sKeys.put(93, "password");
      sKeys.put(94, "phone");
      sKeys.put(95, "phoneFunc");
      sKeys.put(96, "played");
      sKeys.put(97, "playing");
      sKeys.put(98, "preCancel");
      sKeys.put(99, "preLock");
      sKeys.put(100, "progress");
      sKeys.put(101, "province");
      sKeys.put(102, "qRString");
      // "qRString" (102) sits between "province" (101) and "radio" (103); the uppercase 'R' does
      // not move it out of the 'q' position.
      sKeys.put(103, "radio");
      sKeys.put(104, "recState");
      sKeys.put(105, "relationState");
      sKeys.put(106, "reqVm");
      sKeys.put(107, "resource");
      sKeys.put(108, "restBurnTime");
      sKeys.put(109, "search");
      // "searchContent" (110) precedes "searchVm" (111) because 'C' sorts before 'V'.
      sKeys.put(110, "searchContent");
      sKeys.put(111, "searchVm");
      sKeys.put(112, "selectAlbums");
      sKeys.put(113, "selectCount");
      sKeys.put(114, "selectFileSize");
      sKeys.put(115, "selectList");
      sKeys.put(116, "self");
      sKeys.put(117, "sendClick");
      sKeys.put(118, "sendSms");
      sKeys.put(119, "sendState");
      sKeys.put(120, "senderBgColor");
      sKeys.put(121, "senderHead");
      sKeys.put(122, "senderName");
      sKeys.put(123, "settingBean");
      sKeys.put(124, "showAdd");
      sKeys.put(125, "showAddFriend");
      sKeys.put(126, "showLetter");
      sKeys.put(127, "showName");
      sKeys.put(128, "showOriginal");
      sKeys.put(129, "sign");
      sKeys.put(130, "sizeString");
      sKeys.put(131, "specialCare");
      sKeys.put(132, "text");
      sKeys.put(133, "textWatcher");
      sKeys.put(134, "thumb");
      sKeys.put(135, "thumbContent");
      sKeys.put(136, "time");
      sKeys.put(137, "title");
      sKeys.put(138, "tokenFailure");
      sKeys.put(139, "top");
      sKeys.put(140, "topTime");
      sKeys.put(141, "translationX");
      // "unReadCount" (142) and "unreadCount" (143) are two separate names; 'R' (82) sorts before
      // 'r' (114).
      sKeys.put(142, "unReadCount");
      sKeys.put(143, "unreadCount");
      sKeys.put(144, "unregistered");
      sKeys.put(145, "userId");
      sKeys.put(146, "userName");
      sKeys.put(147, "viewHolder");
      sKeys.put(148, "vipNotDisturb");
      sKeys.put(149, "vm");
      // "voice" (150) precedes "voicePath" (151) by the prefix rule.
      sKeys.put(150, "voice");
      // 151 is the last key, so any larger BR id returns null from convertBrIdToString.
      sKeys.put(151, "voicePath");
    }
  }

  /**
   * Holds the tag-to-layout table used by getDataBinder's reverse, getLayoutId; its static block
   * runs on the first call there. Every key is the same "layout/<name>_0" string the helpers
   * compare against, so getLayoutId and getDataBinder accept the same tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 212 gives a 256-slot table whose resize threshold, at HashMap's
     * default load factor of 0.75, is 192. The 193rd put therefore doubles it to 512 slots, once,
     * during class initialization.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(212);

    static {
      // The values are R.layout ids, not the internal 1 to 212 numbers. Feeding a result back to
      // getDataBinder goes through INTERNAL_LAYOUT_ID_LOOKUP again.
      sKeys.put("layout/activity_account_logout_know_0", com.valdator.mchatmessenger.R.layout.activity_account_logout_know);
      // A tag absent from this table makes getLayoutId return 0.
      sKeys.put("layout/activity_account_logout_phone_auth_0", com.valdator.mchatmessenger.R.layout.activity_account_logout_phone_auth);
      sKeys.put("layout/activity_account_logout_reason_0", com.valdator.mchatmessenger.R.layout.activity_account_logout_reason);
      sKeys.put("layout/activity_account_security_0", com.valdator.mchatmessenger.R.layout.activity_account_security);
      sKeys.put("layout/activity_add_friend_0", com.valdator.mchatmessenger.R.layout.activity_add_friend);
      sKeys.put("layout/activity_add_member_0", com.valdator.mchatmessenger.R.layout.activity_add_member);
      sKeys.put("layout/activity_advanced_other_setting_0", com.valdator.mchatmessenger.R.layout.activity_advanced_other_setting);
      sKeys.put("layout/activity_af_create_gesture_0", com.valdator.mchatmessenger.R.layout.activity_af_create_gesture);
      sKeys.put("layout/activity_agora_0", com.valdator.mchatmessenger.R.layout.activity_agora);
      sKeys.put("layout/activity_all_collect_0", com.valdator.mchatmessenger.R.layout.activity_all_collect);
      sKeys.put("layout/activity_background_album_0", com.valdator.mchatmessenger.R.layout.activity_background_album);
      // Keys are compared with String.equals after hashing, so "layout/activity_base_0" and
      // "layout/activity_base_list_0" are unrelated entries.
      sKeys.put("layout/activity_base_0", com.valdator.mchatmessenger.R.layout.activity_base);
      sKeys.put("layout/activity_base_list_0", com.valdator.mchatmessenger.R.layout.activity_base_list);
      sKeys.put("layout/activity_bind_account_0", com.valdator.mchatmessenger.R.layout.activity_bind_account);
      sKeys.put("layout/activity_camouflage_password_0", com.valdator.mchatmessenger.R.layout.activity_camouflage_password);
      sKeys.put("layout/activity_chat_background_0", com.valdator.mchatmessenger.R.layout.activity_chat_background);
      sKeys.put("layout/activity_chat_group_setting_0", com.valdator.mchatmessenger.R.layout.activity_chat_group_setting);
      sKeys.put("layout/activity_chat_related_0", com.valdator.mchatmessenger.R.layout.activity_chat_related);
      sKeys.put("layout/activity_chat_service_0", com.valdator.mchatmessenger.R.layout.activity_chat_service);
      sKeys.put("layout/activity_chat_single_setting_0", com.valdator.mchatmessenger.R.layout.activity_chat_single_setting);
      sKeys.put("layout/activity_check_gesture_0", com.valdator.mchatmessenger.R.layout.activity_check_gesture);
      sKeys.put("layout/activity_choice_group_0", com.valdator.mchatmessenger.R.layout.activity_choice_group);
      sKeys.put("layout/activity_choice_head_0", com.valdator.mchatmessenger.R.layout.activity_choice_head);
      sKeys.put("layout/activity_choice_user_0", com.valdator.mchatmessenger.R.layout.activity_choice_user);
      sKeys.put("layout/activity_close_range_group_0", com.valdator.mchatmessenger.R.layout.activity_close_range_group);
      sKeys.put("layout/activity_collect_0", com.valdator.mchatmessenger.R.layout.activity_collect);
      sKeys.put("layout/activity_collect_details_0", com.valdator.mchatmessenger.R.layout.activity_collect_details);
      sKeys.put("layout/activity_create_af_gesture_0", com.valdator.mchatmessenger.R.layout.activity_create_af_gesture);
      sKeys.put("layout/activity_create_gesture_0", com.valdator.mchatmessenger.R.layout.activity_create_gesture);
      sKeys.put("layout/activity_create_group_0", com.valdator.mchatmessenger.R.layout.activity_create_group);
      sKeys.put("layout/activity_create_group_info_0", com.valdator.mchatmessenger.R.layout.activity_create_group_info);
      sKeys.put("layout/activity_down_file_0", com.valdator.mchatmessenger.R.layout.activity_down_file);
      sKeys.put("layout/activity_edit_0", com.valdator.mchatmessenger.R.layout.activity_edit);
      sKeys.put("layout/activity_edit_group_name_0", com.valdator.mchatmessenger.R.layout.activity_edit_group_name);
      sKeys.put("layout/activity_edit_my_info_0", com.valdator.mchatmessenger.R.layout.activity_edit_my_info);
      sKeys.put("layout/activity_edit_text_0", com.valdator.mchatmessenger.R.layout.activity_edit_text);
      sKeys.put("layout/activity_email_setting_0", com.valdator.mchatmessenger.R.layout.activity_email_setting);
      sKeys.put("layout/activity_enter_group_0", com.valdator.mchatmessenger.R.layout.activity_enter_group);
      sKeys.put("layout/activity_file_list_0", com.valdator.mchatmessenger.R.layout.activity_file_list);
      sKeys.put("layout/activity_forward_0", com.valdator.mchatmessenger.R.layout.activity_forward);
      sKeys.put("layout/activity_forward_list_0", com.valdator.mchatmessenger.R.layout.activity_forward_list);
      sKeys.put("layout/activity_forward_searchs_0", com.valdator.mchatmessenger.R.layout.activity_forward_searchs);
      sKeys.put("layout/activity_fragment_0", com.valdator.mchatmessenger.R.layout.activity_fragment);
      sKeys.put("layout/activity_global_region_selector_0", com.valdator.mchatmessenger.R.layout.activity_global_region_selector);
      sKeys.put("layout/activity_group_list_0", com.valdator.mchatmessenger.R.layout.activity_group_list);
      sKeys.put("layout/activity_group_members_0", com.valdator.mchatmessenger.R.layout.activity_group_members);
      sKeys.put("layout/activity_group_robot_0", com.valdator.mchatmessenger.R.layout.activity_group_robot);
      sKeys.put("layout/activity_help_0", com.valdator.mchatmessenger.R.layout.activity_help);
      sKeys.put("layout/activity_lock_screen_background_0", com.valdator.mchatmessenger.R.layout.activity_lock_screen_background);
      sKeys.put("layout/activity_login_equipment_management_0", com.valdator.mchatmessenger.R.layout.activity_login_equipment_management);
      // This is the key for R.layout.activity_login_phone; getLayoutId on it followed by the table
      // lookup gives internal id 51.
      sKeys.put("layout/activity_login_phone_0", com.valdator.mchatmessenger.R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_phone_psw_0", com.valdator.mchatmessenger.R.layout.activity_login_phone_psw);
      sKeys.put("layout/activity_login_user_0", com.valdator.mchatmessenger.R.layout.activity_login_user);
      sKeys.put("layout/activity_main_0", com.valdator.mchatmessenger.R.layout.activity_main);
      sKeys.put("layout/activity_map_0", com.valdator.mchatmessenger.R.layout.activity_map);
      sKeys.put("layout/activity_map_location_0", com.valdator.mchatmessenger.R.layout.activity_map_location);
      sKeys.put("layout/activity_map_search_0", com.valdator.mchatmessenger.R.layout.activity_map_search);
      sKeys.put("layout/activity_mark_details_0", com.valdator.mchatmessenger.R.layout.activity_mark_details);
      sKeys.put("layout/activity_member_manage_0", com.valdator.mchatmessenger.R.layout.activity_member_manage);
      sKeys.put("layout/activity_message_file_manager_0", com.valdator.mchatmessenger.R.layout.activity_message_file_manager);
      sKeys.put("layout/activity_message_setting_0", com.valdator.mchatmessenger.R.layout.activity_message_setting);
      sKeys.put("layout/activity_modify_password_0", com.valdator.mchatmessenger.R.layout.activity_modify_password);
      sKeys.put("layout/activity_moment_album_0", com.valdator.mchatmessenger.R.layout.activity_moment_album);
      sKeys.put("layout/activity_moment_details_0", com.valdator.mchatmessenger.R.layout.activity_moment_details);
      sKeys.put("layout/activity_new_advanced_function_0", com.valdator.mchatmessenger.R.layout.activity_new_advanced_function);
      sKeys.put("layout/activity_new_chat_0", com.valdator.mchatmessenger.R.layout.activity_new_chat);
      sKeys.put("layout/activity_new_chat_group_0", com.valdator.mchatmessenger.R.layout.activity_new_chat_group);
      sKeys.put("layout/activity_new_chat_pri_0", com.valdator.mchatmessenger.R.layout.activity_new_chat_pri);
      sKeys.put("layout/activity_new_chat_single_0", com.valdator.mchatmessenger.R.layout.activity_new_chat_single);
      sKeys.put("layout/activity_new_chat_stranger_0", com.valdator.mchatmessenger.R.layout.activity_new_chat_stranger);
      sKeys.put("layout/activity_official_account_detail_0", com.valdator.mchatmessenger.R.layout.activity_official_account_detail);
      sKeys.put("layout/activity_phone_contact_0", com.valdator.mchatmessenger.R.layout.activity_phone_contact);
      sKeys.put("layout/activity_privacy_settings_0", com.valdator.mchatmessenger.R.layout.activity_privacy_settings);
      sKeys.put("layout/activity_private_chat_session_0", com.valdator.mchatmessenger.R.layout.activity_private_chat_session);
      sKeys.put("layout/activity_private_friends_0", com.valdator.mchatmessenger.R.layout.activity_private_friends);
      sKeys.put("layout/activity_private_space_0", com.valdator.mchatmessenger.R.layout.activity_private_space);
      sKeys.put("layout/activity_publish_moment_0", com.valdator.mchatmessenger.R.layout.activity_publish_moment);
      sKeys.put("layout/activity_qrcode_0", com.valdator.mchatmessenger.R.layout.activity_qrcode);
      sKeys.put("layout/activity_replace_phone_0", com.valdator.mchatmessenger.R.layout.activity_replace_phone);
      // These are the keys for ids 80 and 81. If a key were put twice, the later value would
      // replace the earlier one.
      sKeys.put("layout/activity_search_user_0", com.valdator.mchatmessenger.R.layout.activity_search_user);
      sKeys.put("layout/activity_searchs_0", com.valdator.mchatmessenger.R.layout.activity_searchs);
      sKeys.put("layout/activity_select_friend_0", com.valdator.mchatmessenger.R.layout.activity_select_friend);
      sKeys.put("layout/activity_select_privacy_friend_0", com.valdator.mchatmessenger.R.layout.activity_select_privacy_friend);
      sKeys.put("layout/activity_select_privacy_group_0", com.valdator.mchatmessenger.R.layout.activity_select_privacy_group);
      sKeys.put("layout/activity_send_add_friend_text_0", com.valdator.mchatmessenger.R.layout.activity_send_add_friend_text);
      sKeys.put("layout/activity_send_collect_0", com.valdator.mchatmessenger.R.layout.activity_send_collect);
      sKeys.put("layout/activity_send_sms_0", com.valdator.mchatmessenger.R.layout.activity_send_sms);
      sKeys.put("layout/activity_set_password_0", com.valdator.mchatmessenger.R.layout.activity_set_password);
      sKeys.put("layout/activity_show_more_data_0", com.valdator.mchatmessenger.R.layout.activity_show_more_data);
      sKeys.put("layout/activity_snapchat_img_0", com.valdator.mchatmessenger.R.layout.activity_snapchat_img);
      sKeys.put("layout/activity_tab_main_0", com.valdator.mchatmessenger.R.layout.activity_tab_main);
      sKeys.put("layout/activity_up_opinion_0", com.valdator.mchatmessenger.R.layout.activity_up_opinion);
      sKeys.put("layout/activity_user_friend_group_0", com.valdator.mchatmessenger.R.layout.activity_user_friend_group);
      sKeys.put("layout/activity_user_info_0", com.valdator.mchatmessenger.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_moments_0", com.valdator.mchatmessenger.R.layout.activity_user_moments);
      sKeys.put("layout/activity_username_login_0", com.valdator.mchatmessenger.R.layout.activity_username_login);
      sKeys.put("layout/activity_verify_login_code_0", com.valdator.mchatmessenger.R.layout.activity_verify_login_code);
      sKeys.put("layout/activity_verify_register_code_0", com.valdator.mchatmessenger.R.layout.activity_verify_register_code);
      sKeys.put("layout/activity_verify_retrieve_code_0", com.valdator.mchatmessenger.R.layout.activity_verify_retrieve_code);
      sKeys.put("layout/activity_voice_add_friend_0", com.valdator.mchatmessenger.R.layout.activity_voice_add_friend);
      // "layout/activity_voice_introduction_0" leads, through getLayoutId and the table, to id
      // 101, the start of the third helper's range.
      sKeys.put("layout/activity_voice_introduction_0", com.valdator.mchatmessenger.R.layout.activity_voice_introduction);
      sKeys.put("layout/activity_web_0", com.valdator.mchatmessenger.R.layout.activity_web);
      sKeys.put("layout/activity_webrtc_0", com.valdator.mchatmessenger.R.layout.activity_webrtc);
      sKeys.put("layout/base_activity_agentweb_0", com.valdator.mchatmessenger.R.layout.base_activity_agentweb);
      sKeys.put("layout/base_fragment_agentweb_0", com.valdator.mchatmessenger.R.layout.base_fragment_agentweb);
      sKeys.put("layout/common_dialog_0", com.valdator.mchatmessenger.R.layout.common_dialog);
      sKeys.put("layout/default_top_0", com.valdator.mchatmessenger.R.layout.default_top);
      sKeys.put("layout/dialog_common_edit_0", com.valdator.mchatmessenger.R.layout.dialog_common_edit);
      sKeys.put("layout/dialog_custom_0", com.valdator.mchatmessenger.R.layout.dialog_custom);
      sKeys.put("layout/dialog_personal_card_0", com.valdator.mchatmessenger.R.layout.dialog_personal_card);
      sKeys.put("layout/dialog_private_protocol_0", com.valdator.mchatmessenger.R.layout.dialog_private_protocol);
      sKeys.put("layout/dialog_progress_0", com.valdator.mchatmessenger.R.layout.dialog_progress);
      sKeys.put("layout/dialog_snapchat_edittext_0", com.valdator.mchatmessenger.R.layout.dialog_snapchat_edittext);
      sKeys.put("layout/dialog_umeng_privacy_0", com.valdator.mchatmessenger.R.layout.dialog_umeng_privacy);
      sKeys.put("layout/dialog_upgrade_channel_0", com.valdator.mchatmessenger.R.layout.dialog_upgrade_channel);
      sKeys.put("layout/fragment_base_0", com.valdator.mchatmessenger.R.layout.fragment_base);
      sKeys.put("layout/fragment_base_list_0", com.valdator.mchatmessenger.R.layout.fragment_base_list);
      sKeys.put("layout/fragment_region_selector_0", com.valdator.mchatmessenger.R.layout.fragment_region_selector);
      sKeys.put("layout/fragment_register_phone_0", com.valdator.mchatmessenger.R.layout.fragment_register_phone);
      sKeys.put("layout/fragment_register_user_name_0", com.valdator.mchatmessenger.R.layout.fragment_register_user_name);
      sKeys.put("layout/fragment_retrieve_password_phone_0", com.valdator.mchatmessenger.R.layout.fragment_retrieve_password_phone);
      sKeys.put("layout/fragment_tab_finder_0", com.valdator.mchatmessenger.R.layout.fragment_tab_finder);
      sKeys.put("layout/fragment_tab_friends_0", com.valdator.mchatmessenger.R.layout.fragment_tab_friends);
      sKeys.put("layout/fragment_tab_friends_new_0", com.valdator.mchatmessenger.R.layout.fragment_tab_friends_new);
      sKeys.put("layout/fragment_tab_mine_0", com.valdator.mchatmessenger.R.layout.fragment_tab_mine);
      sKeys.put("layout/fragment_tab_news_0", com.valdator.mchatmessenger.R.layout.fragment_tab_news);
      sKeys.put("layout/fragment_tab_recent_calls_0", com.valdator.mchatmessenger.R.layout.fragment_tab_recent_calls);
      // Keys are case sensitive, so "layout/Item_all_friends_0" would not be found.
      sKeys.put("layout/item_all_friends_0", com.valdator.mchatmessenger.R.layout.item_all_friends);
      sKeys.put("layout/item_chat_background_0", com.valdator.mchatmessenger.R.layout.item_chat_background);
      sKeys.put("layout/item_chat_record_list_0", com.valdator.mchatmessenger.R.layout.item_chat_record_list);
      sKeys.put("layout/item_choice_group_list_0", com.valdator.mchatmessenger.R.layout.item_choice_group_list);
      sKeys.put("layout/item_choice_privacy_group_list_0", com.valdator.mchatmessenger.R.layout.item_choice_privacy_group_list);
      sKeys.put("layout/item_collect_0", com.valdator.mchatmessenger.R.layout.item_collect);
      sKeys.put("layout/item_contacts_list_0", com.valdator.mchatmessenger.R.layout.item_contacts_list);
      sKeys.put("layout/item_convenience_setting_recycler_0", com.valdator.mchatmessenger.R.layout.item_convenience_setting_recycler);
      sKeys.put("layout/item_country_0", com.valdator.mchatmessenger.R.layout.item_country);
      sKeys.put("layout/item_decrypt_err_0", com.valdator.mchatmessenger.R.layout.item_decrypt_err);
      sKeys.put("layout/item_face_0", com.valdator.mchatmessenger.R.layout.item_face);
      sKeys.put("layout/item_fg_receive_message_0", com.valdator.mchatmessenger.R.layout.item_fg_receive_message);
      sKeys.put("layout/item_file_0", com.valdator.mchatmessenger.R.layout.item_file);
      sKeys.put("layout/item_forward_0", com.valdator.mchatmessenger.R.layout.item_forward);
      sKeys.put("layout/item_forward_content_0", com.valdator.mchatmessenger.R.layout.item_forward_content);
      sKeys.put("layout/item_forward_title_0", com.valdator.mchatmessenger.R.layout.item_forward_title);
      sKeys.put("layout/item_friend_group_0", com.valdator.mchatmessenger.R.layout.item_friend_group);
      sKeys.put("layout/item_friends_list_0", com.valdator.mchatmessenger.R.layout.item_friends_list);
      sKeys.put("layout/item_group_search_list_0", com.valdator.mchatmessenger.R.layout.item_group_search_list);
      sKeys.put("layout/item_head_0", com.valdator.mchatmessenger.R.layout.item_head);
      sKeys.put("layout/item_intrusion_record_0", com.valdator.mchatmessenger.R.layout.item_intrusion_record);
      sKeys.put("layout/item_list_file_0", com.valdator.mchatmessenger.R.layout.item_list_file);
      // This key leads, through getLayoutId, to the layout that the table maps to id 150.
      sKeys.put("layout/item_load_state_0", com.valdator.mchatmessenger.R.layout.item_load_state);
      sKeys.put("layout/item_mark_list_0", com.valdator.mchatmessenger.R.layout.item_mark_list);
      sKeys.put("layout/item_mark_record_list_0", com.valdator.mchatmessenger.R.layout.item_mark_record_list);
      sKeys.put("layout/item_moment_comment_0", com.valdator.mchatmessenger.R.layout.item_moment_comment);
      sKeys.put("layout/item_moments_0", com.valdator.mchatmessenger.R.layout.item_moments);
      sKeys.put("layout/item_msg_group_announcement_0", com.valdator.mchatmessenger.R.layout.item_msg_group_announcement);
      sKeys.put("layout/item_msg_group_remind_0", com.valdator.mchatmessenger.R.layout.item_msg_group_remind);
      sKeys.put("layout/item_msg_hint_0", com.valdator.mchatmessenger.R.layout.item_msg_hint);
      sKeys.put("layout/item_msg_merge_forward_0", com.valdator.mchatmessenger.R.layout.item_msg_merge_forward);
      sKeys.put("layout/item_msg_rec_0", com.valdator.mchatmessenger.R.layout.item_msg_rec);
      sKeys.put("layout/item_msg_send_0", com.valdator.mchatmessenger.R.layout.item_msg_send);
      sKeys.put("layout/item_news_0", com.valdator.mchatmessenger.R.layout.item_news);
      sKeys.put("layout/item_official_accounts_0", com.valdator.mchatmessenger.R.layout.item_official_accounts);
      sKeys.put("layout/item_official_accounts_top_0", com.valdator.mchatmessenger.R.layout.item_official_accounts_top);
      sKeys.put("layout/item_order_list_0", com.valdator.mchatmessenger.R.layout.item_order_list);
      sKeys.put("layout/item_personal_card_send_0", com.valdator.mchatmessenger.R.layout.item_personal_card_send);
      sKeys.put("layout/item_phone_contact_list_0", com.valdator.mchatmessenger.R.layout.item_phone_contact_list);
      sKeys.put("layout/item_privacy_friend_list_0", com.valdator.mchatmessenger.R.layout.item_privacy_friend_list);
      sKeys.put("layout/item_recent_calls_0", com.valdator.mchatmessenger.R.layout.item_recent_calls);
      sKeys.put("layout/item_region_select_layout_0", com.valdator.mchatmessenger.R.layout.item_region_select_layout);
      sKeys.put("layout/item_req_friend_0", com.valdator.mchatmessenger.R.layout.item_req_friend);
      sKeys.put("layout/item_select_forward_0", com.valdator.mchatmessenger.R.layout.item_select_forward);
      // The "forward2" key keeps the digit inside the name, matching the literal in the fourth
      // helper.
      sKeys.put("layout/item_select_forward2_0", com.valdator.mchatmessenger.R.layout.item_select_forward2);
      sKeys.put("layout/item_select_friend_list_0", com.valdator.mchatmessenger.R.layout.item_select_friend_list);
      sKeys.put("layout/item_select_friend_top_0", com.valdator.mchatmessenger.R.layout.item_select_friend_top);
      sKeys.put("layout/item_select_members_0", com.valdator.mchatmessenger.R.layout.item_select_members);
      sKeys.put("layout/item_select_membersex_0", com.valdator.mchatmessenger.R.layout.item_select_membersex);
      sKeys.put("layout/item_send_collect_0", com.valdator.mchatmessenger.R.layout.item_send_collect);
      sKeys.put("layout/item_show_merge_forward_0", com.valdator.mchatmessenger.R.layout.item_show_merge_forward);
      sKeys.put("layout/item_special_friends_list_0", com.valdator.mchatmessenger.R.layout.item_special_friends_list);
      sKeys.put("layout/item_tab_mine_head_0", com.valdator.mchatmessenger.R.layout.item_tab_mine_head);
      sKeys.put("layout/item_user_0", com.valdator.mchatmessenger.R.layout.item_user);
      sKeys.put("layout/layout_input_phone_0", com.valdator.mchatmessenger.R.layout.layout_input_phone);
      sKeys.put("layout/layout_mine_info_0", com.valdator.mchatmessenger.R.layout.layout_mine_info);
      sKeys.put("layout/layout_moment_head_0", com.valdator.mchatmessenger.R.layout.layout_moment_head);
      sKeys.put("layout/layout_msg_file_0", com.valdator.mchatmessenger.R.layout.layout_msg_file);
      sKeys.put("layout/layout_msg_location_0", com.valdator.mchatmessenger.R.layout.layout_msg_location);
      // The rec and send message keys follow the same suffix order as their internal ids, 187 to
      // 198.
      sKeys.put("layout/layout_msg_rec_audio_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_audio);
      sKeys.put("layout/layout_msg_rec_file_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_file);
      sKeys.put("layout/layout_msg_rec_img_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_img);
      sKeys.put("layout/layout_msg_rec_revert_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_revert);
      sKeys.put("layout/layout_msg_rec_text_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_text);
      sKeys.put("layout/layout_msg_rec_video_0", com.valdator.mchatmessenger.R.layout.layout_msg_rec_video);
      sKeys.put("layout/layout_msg_send_audio_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_audio);
      sKeys.put("layout/layout_msg_send_file_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_file);
      sKeys.put("layout/layout_msg_send_img_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_img);
      sKeys.put("layout/layout_msg_send_revert_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_revert);
      sKeys.put("layout/layout_msg_send_text_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_text);
      sKeys.put("layout/layout_msg_send_video_0", com.valdator.mchatmessenger.R.layout.layout_msg_send_video);
      sKeys.put("layout/layout_new_chat_0", com.valdator.mchatmessenger.R.layout.layout_new_chat);
      sKeys.put("layout/layout_phone_contact_0", com.valdator.mchatmessenger.R.layout.layout_phone_contact);
      // This key leads to the layout with internal id 201, the first in the fifth helper.
      sKeys.put("layout/layout_picture_list_0", com.valdator.mchatmessenger.R.layout.layout_picture_list);
      sKeys.put("layout/layout_setting_0", com.valdator.mchatmessenger.R.layout.layout_setting);
      sKeys.put("layout/layout_setting_item_view_0", com.valdator.mchatmessenger.R.layout.layout_setting_item_view);
      sKeys.put("layout/layout_sound_recording_0", com.valdator.mchatmessenger.R.layout.layout_sound_recording);
      sKeys.put("layout/layout_user_info_0", com.valdator.mchatmessenger.R.layout.layout_user_info);
      sKeys.put("layout/layout_user_information_0", com.valdator.mchatmessenger.R.layout.layout_user_information);
      sKeys.put("layout/layout_verify_code_0", com.valdator.mchatmessenger.R.layout.layout_verify_code);
      sKeys.put("layout/official_account_list_item_0", com.valdator.mchatmessenger.R.layout.official_account_list_item);
      sKeys.put("layout/pop_burn_time_0", com.valdator.mchatmessenger.R.layout.pop_burn_time);
      sKeys.put("layout/pop_chat_voice_0", com.valdator.mchatmessenger.R.layout.pop_chat_voice);
      sKeys.put("layout/pop_sound_recording_0", com.valdator.mchatmessenger.R.layout.pop_sound_recording);
      // This is the 212th key, so every tag a helper accepts has exactly one entry here.
      sKeys.put("layout/top_tab_news_0", com.valdator.mchatmessenger.R.layout.top_tab_news);
    }
  }
}
