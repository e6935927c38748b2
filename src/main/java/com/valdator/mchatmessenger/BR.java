/*
 * Maps each bindable property name to an int id that binding code passes to setVariable and
 * notifyPropertyChanged. The values are compile-time constants, so classes that use them hold the
 * numbers themselves and must be recompiled when any value changes.
 */
package com.valdator.mchatmessenger;

/**
 * Property ids for data binding, used with setVariable and notifyPropertyChanged. The numbering is
 * the one of com.valdator.bxlib.BR (_all is 0, the other names follow in plain character order),
 * which the binding classes and DataBinderMapperImpl hold as literal numbers: keep the two in step.
 */
public class BR {
  /**
   * Zero is the id meaning every property; notifyPropertyChanged(_all) asks bindings to re-read
   * all of them.
   */
  public static final int _all = 0;

  /**
   * Capital letters sort before lower case in character order, so HelpActivity comes first.
   */
  public static final int HelpActivity = 1;

  public static final int addFriend = 2;

  public static final int age = 3;

  public static final int area = 4;

  public static final int areaCode = 5;

  /**
   * A name that is a prefix of another sorts first, so at (6) comes before atAll (7).
   */
  public static final int at = 6;

  public static final int atAll = 7;

  /**
   * autoDelete (8) lands after atAll (7) because 't' precedes 'u' in the second position.
   */
  public static final int autoDelete = 8;

  public static final int back = 9;

  public static final int backgroundColor = 10;

  public static final int bgColor = 11;

  public static final int block = 12;

  public static final int burn = 13;

  public static final int burnTime = 14;

  public static final int callback = 15;

  public static final int cancel = 16;

  public static final int cancelClick = 17;

  public static final int chatJid = 18;

  public static final int chatRecord = 19;

  public static final int check = 20;

  /**
   * check (20) precedes checks (21) by the same prefix rule.
   */
  public static final int checks = 21;

  public static final int city = 22;

  public static final int click = 23;

  public static final int collectD = 24;

  public static final int confirm = 25;

  public static final int confirmClick = 26;

  public static final int contacts = 27;

  public static final int content = 28;

  public static final int contentData = 29;

  public static final int count = 30;

  public static final int data = 31;

  public static final int defaultHead = 32;

  public static final int describe = 33;

  public static final int digits = 34;

  public static final int doing = 35;

  public static final int doingType = 36;

  public static final int down = 37;

  public static final int downing = 38;

  public static final int emoji = 39;

  public static final int existMemoName = 40;

  public static final int faceFunc = 41;

  public static final int fileName = 42;

  public static final int fileUrl = 43;

  public static final int fragment = 44;

  public static final int friend = 45;

  /**
   * friendCount (46) sits before friends (47) because 'C' is a smaller character than 's'.
   */
  public static final int friendCount = 46;

  public static final int friends = 47;

  public static final int group = 48;

  public static final int groupBurnTime = 49;

  public static final int groupCountHint = 50;

  public static final int groupHead = 51;

  public static final int groupName = 52;

  public static final int groupNote = 53;

  public static final int groupSetting = 54;

  /**
   * groups (55) follows every groupX name from 49 to 54 for the same reason.
   */
  public static final int groups = 55;

  public static final int head = 56;

  public static final int headDrawable = 57;

  public static final int headOriginal = 58;

  public static final int headUrl = 59;

  public static final int hint = 60;

  public static final int id = 61;

  public static final int imgUrl = 62;

  public static final int inputData = 63;

  public static final int isMultiOpen = 64;

  public static final int isSortGroup = 65;

  /**
   * item (66) precedes itemEventHandler, itemName and itemType, which follow in the order of their
   * capitals E, N, T.
   */
  public static final int item = 66;

  public static final int itemEventHandler = 67;

  public static final int itemName = 68;

  public static final int itemType = 69;

  public static final int jid = 70;

  public static final int keyword = 71;

  public static final int letter = 72;

  public static final int lock = 73;

  public static final int lockAudio = 74;

  public static final int loginEM = 75;

  public static final int male = 76;

  public static final int markRecord = 77;

  public static final int maxLength = 78;

  public static final int memoName = 79;

  public static final int model = 80;

  /**
   * modifyTime (81) follows model (80) because 'i' comes after 'e'.
   */
  public static final int modifyTime = 81;

  public static final int momentNotice = 82;

  /**
   * momentNoticeCount (83) directly follows momentNotice (82), its prefix.
   */
  public static final int momentNoticeCount = 83;

  public static final int moreFunc = 84;

  public static final int msgTime = 85;

  public static final int multiSelect = 86;

  /**
   * name (87) sorts before network (88) because 'a' comes before 'e'.
   */
  public static final int name = 87;

  public static final int network = 88;

  public static final int nickName = 89;

  /**
   * nickName (89) and nickname (90) are separate ids, and the capital N sorts first.
   */
  public static final int nickname = 90;

  public static final int notDisturb = 91;

  public static final int open = 92;

  public static final int password = 93;

  public static final int phone = 94;

  public static final int phoneFunc = 95;

  public static final int played = 96;

  public static final int playing = 97;

  public static final int preCancel = 98;

  public static final int preLock = 99;

  public static final int progress = 100;

  public static final int province = 101;

  /**
   * qRString sorts between province and radio on its first letter.
   */
  public static final int qRString = 102;

  public static final int radio = 103;

  public static final int recState = 104;

  public static final int relationState = 105;

  public static final int reqVm = 106;

  public static final int resource = 107;

  public static final int restBurnTime = 108;

  public static final int search = 109;

  public static final int searchContent = 110;

  /**
   * searchVm (111) follows searchContent (110) as 'V' follows 'C'.
   */
  public static final int searchVm = 111;

  public static final int selectAlbums = 112;

  public static final int selectCount = 113;

  public static final int selectFileSize = 114;

  public static final int selectList = 115;

  public static final int self = 116;

  /**
   * self (116) comes before sendClick (117) because 'l' precedes 'n'.
   */
  public static final int sendClick = 117;

  public static final int sendSms = 118;

  public static final int sendState = 119;

  /**
   * senderBgColor (120) follows sendState (119) since capital 'S' precedes 'e'.
   */
  public static final int senderBgColor = 120;

  public static final int senderHead = 121;

  public static final int senderName = 122;

  public static final int settingBean = 123;

  public static final int showAdd = 124;

  public static final int showAddFriend = 125;

  public static final int showLetter = 126;

  public static final int showName = 127;

  public static final int showOriginal = 128;

  public static final int sign = 129;

  public static final int sizeString = 130;

  public static final int specialCare = 131;

  public static final int text = 132;

  public static final int textWatcher = 133;

  public static final int thumb = 134;

  public static final int thumbContent = 135;

  public static final int time = 136;

  public static final int title = 137;

  public static final int tokenFailure = 138;

  public static final int top = 139;

  public static final int topTime = 140;

  public static final int translationX = 141;

  /**
   * unReadCount (142), unreadCount (143) and unregistered (144) show both rules: 'R' before 'r',
   * then 'a' before 'g'.
   */
  public static final int unReadCount = 142;

  public static final int unreadCount = 143;

  public static final int unregistered = 144;

  public static final int userId = 145;

  public static final int userName = 146;

  public static final int viewHolder = 147;

  public static final int vipNotDisturb = 148;

  /**
   * vm (149) precedes voice (150) because 'm' comes before 'o'.
   */
  public static final int vm = 149;

  public static final int voice = 150;

  /**
   * This is the last id. A new name slots in by character order, so adding one before it renumbers
   * every later constant.
   */
  public static final int voicePath = 151;
}
