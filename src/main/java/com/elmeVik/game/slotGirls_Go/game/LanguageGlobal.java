/*
 * Loads the game's localized text tables, one line array per text file, and hands several of them
 * to static fields of other classes. InitSetting must run before any of those arrays are read,
 * including Game_Popup.warnString and the CharacterManager, View_MessageBox and View_Works fields
 * it assigns. After loading, it builds SkillBox's error, chip name and chip explanation strings,
 * and GameNetConnect.ACTUAL_BUY_MENT, from the tables. The byte constants are line indexes into
 * these arrays. Equal values recur across groups, so each is meaningful only against its own
 * table, as STR_WORD_CHIP is with STR_SRC_WORD and STR_CASH_MONEY is with STR_SRC_ETC.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;

public class LanguageGlobal {
    /**
     * Each STR_SRC array holds one element per line of its file and stays null until InitSetting
     * loads it.
     */
    public static String[] STR_SRC_CHAR = null;
    public static String[] STR_SRC_CODE = null;
    public static String[] STR_SRC_WORD = null;
    public static String[] STR_SRC_ETC = null;
    public static String[] STR_SRC_ETC_2 = null;
    public static String[] STR_SRC_POPUP = null;
    public static String[] STR_SRC_NET = null;
    public static String[] STR_SRC_GIFT_FROM = null;
    public static String[] STR_SRC_WORKS_NAME = null;
    public static String[] STR_SRC_WORKS_CNT = null;
    public static String[] STR_SRC_AGREE = null;
    public static String[] STR_SRC_SAVE_GAME = null;
    public static String[] STR_SRC_MAINMENU = null;
    public static String[] STR_SRC_WOMANSPEECH = null;
    public static String[] STR_SRC_WOMANJOB = null;
    public static String[] STR_SRC_COUPON = null;
    public static final byte STR_SG_SAVE                               = 0;
    public static final byte STR_SG_GAME_SAVE                          = 1;
    public static final byte STR_SG_LOAD_CLOUD                         = 2;
    public static final byte STR_SG_LOAD_SHARED                        = 3;
    public static final byte STR_SG_GAME_SAVE_CONTENT                  = 4;
    public static final byte STR_SG_LOAD_FINISH                        = 5;
    public static final byte STR_SG_SAVE_FINISH_CLOUD                  = 6;
    public static final byte STR_SG_SAVE_FINISH_SHARED                 = 7;

    public static final byte STR_COUPON_PROCESSING                     = 0;
    public static final byte STR_COUPON_ITEM_ISSUED                    = 1;
    public static final byte STR_COUPON_UNKNOWN                        = 2;
    public static final byte STR_COUPON_ERROR_CODE                     = 3;
    public static final byte STR_COUPON_ENTER                          = 4;
    public static final byte STR_COUPON_ERR_NOT_SEND_KEY               = 5;
    public static final byte STR_COUPON_ERR_NOT_SEND_COUPON            = 6;
    public static final byte STR_COUPON_ERR_NOT_SEND_ID                = 7;
    public static final byte STR_COUPON_ERR_ISNOT_APPKEY               = 8;
    public static final byte STR_COUPON_ERR_ISNOT_COUPON               = 9;
    public static final byte STR_COUPON_ERR_NOT_PERIOD                 = 10;
    public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON          = 11;
    public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON         = 12;
    public static final byte STR_COUPON_ERR_SAME_USE_COUPON            = 13;

    public static byte STR_AGREE_POLICY_TERMS = 0;
    public static byte STR_AGREE_TERMS_SERVICE = 1;
    public static byte STR_AGREE_PRIVATE_POLICY = 2;
    public static byte STR_AGREE_AGREE_TERMS = 3;
    public static byte STR_AGREE_CONFIRMATION = 4;

    /**
     * fName_net alone has no src/ prefix, unlike every other file name here.
     */
    public static String fName_net = "file_game_network.txt";
    public static String fName_word = "src/file_src_word.txt";
    public static String fName_code = "src/file_src_slot.txt";
    public static String fName_popup = "src/file_src_popup.txt";
    public static String fName_etc = "src/file_src_etc.txt";
    public static String fName_etc2 = "src/file_src_etc2.txt";
    public static String fName_char = "src/file_src_character.txt";
    public static String fName_mainmenu = "src/file_src_mainmenu.txt";
    public static String fName_womanspeech = "src/file_src_woman_speech.txt";
    public static String fName_womanjob = "src/file_src_woman_job.txt";
    public static String fName_worksName = "src/file_src_works_name.txt";
    public static String fName_worksCnt = "src/file_src_works_cnt.txt";
    public static String fName_giftFrom = "src/file_src_gift_from.txt";
    public static String fName_savegame = "src/file_src_savegame.txt";
    public static String fName_coupon = "src/file_src_coupon.txt";
    public static String fName_agree_manage = "src/file_src_agree_manage.txt";

    public static byte STR_NET_NONE = 0;
    public static byte STR_NET_PURCHASE_ING = 1;
    public static byte STR_NET_PURCHASE_SUCCESS = 2;
    public static byte STR_NET_PURCHASE_FAIL = 3;
    public static byte STR_NET_PURCHASE_CANCEL = 4;
    public static byte STR_NET_BILLING_REQUEST_FAIL = 5;
    public static byte STR_NET_NO_LICENSE = 6;
    public static byte STR_NET_CONNECTING = 7;
    public static byte STR_NET_NOT_CONNECT = 8;
    public static byte STR_NET_CANCEL_CONNECT = 9;
    public static byte STR_NET_PROGRAM_EXIT = 10;
    public static byte STR_NET_WOULD_PROGRAM_EXIT = 11;
    public static byte STR_NET_CHEAT_DISCOVERY = 12;

    public static byte STR_SLOT_UPGRADE_EXPLAIN = 14;
    public static byte STR_PRESS_DEAL_NEW_HAND = 16;
    public static byte STR_SELECT_CARD_HOLD_TAP_DEAL = 17;
    public static byte STR_PRESS_SPIN_NEW_HAND = 18;
    public static byte STR_VIDEO_REWARD = 19;
    public static byte STR_VIDEO_AND_REWARD = 20;

    // Title
    public static byte STR_TITLE_NAME_NOTICE = 21;
    public static byte STR_TITLE_NAME_WARNING = 22;
    public static byte STR_TITLE_NAME_SLOT_TABLE = 23;
    public static byte STR_TITLE_NAME_RANK = 24;
    public static byte STR_TITLE_NAME_FINISH = 25;

    public static byte STR_WORD_ACCEPT = 26;
    public static byte STR_WORD_YES = 27;
    public static byte STR_WORD_NO = 28;
    public static byte STR_WORD_OK = 29;
    public static byte STR_WORD_CANCEL = 30;
    public static byte STR_WORD_EXIT = 31;


    /**
     * Several STR_ETC values equal STR_WORD values; STR_ETC_GAME_HELP and STR_WORD_YES are both
     * 27, for example. Each value must therefore be used with the table it belongs to.
     */
    public static byte STR_ETC_ACHIEVEMENT = 24;
    public static byte STR_ETC_GAME_HELP = 27;
    public static byte STR_ETC_ACHIEVEMENT_SCORE = 28;
    public static byte STR_ETC_ENTER_CHECK = 29;
    public static byte STR_ETC_GAME_START = 30;
    public static byte STR_ETC_CONTINUE_PLAY = 31;
    public static byte STR_ETC_STOP_PLAY = 32;
    public static byte STR_ETC_MOVE = 33;
    public static byte STR_ETC_REEE_CHARGING = 34;
    public static byte STR_ETC_GALLERY = 35;

    /**
     * Loads every table for the current language, then derives the SkillBox and GameNetConnect
     * strings. It returns true on every path that completes.
     */
    public static boolean InitSetting() {
        String fullPath;
        String dirName = "speech";
        int i, j;
        // The range test holds only for language 1, which loads from a subdirectory named "1"
        // under speech. Language 0 and any value from 2 up read from speech itself.
        if (Applet.language > 0 && Applet.language < 2) {
            dirName = ClbUtil.DirectoryCombine(dirName, "" + Applet.language);
        }

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_net);
        STR_SRC_NET = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_word);
        STR_SRC_WORD = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_popup);
        // The chained assignment makes Game_Popup.warnString the very same array as STR_SRC_POPUP,
        // not a copy, so screenChange indexes these popup lines directly.
        Game_Popup.warnString = STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_etc);
        STR_SRC_ETC = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_etc2);
        STR_SRC_ETC_2 = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_code);
        STR_SRC_CODE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_char);
        // CharacterManager's name table, and the speech and job tables below, share the arrays
        // loaded here by reference. They see new text only when InitSetting runs again.
        CharacterManager.chara_name = STR_SRC_CHAR = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_womanspeech);
        CharacterManager.womanSpeech = STR_SRC_WOMANSPEECH = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_womanjob);
        CharacterManager.chara_job = STR_SRC_WOMANJOB = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_mainmenu);
        STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_giftFrom);
        // View_MessageBox and View_Works also receive the loaded arrays by reference rather than
        // copies.
        View_MessageBox.giftFromString = STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_worksName);
        View_Works.worksQuestName = STR_SRC_WORKS_NAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_worksCnt);
        View_Works.worksQuestNumberName = STR_SRC_WORKS_CNT = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_savegame);
        STR_SRC_SAVE_GAME = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_coupon);
        STR_SRC_COUPON = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        fullPath = ClbUtil.DirectoryCombine(dirName, fName_agree_manage);
        STR_SRC_AGREE = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(fullPath));

        // the last line of the popup strings is the skill error text
        SkillBox.SKILL_ERROR_STR = new String[SkillBox.ERROR_MAXNUM];
        // These derivations read STR_SRC_POPUP, STR_SRC_WORD and STR_SRC_ETC, so they must stay
        // after the loads above.
        for(i = 0 ; i < SkillBox.ERROR_MAXNUM ; i++) {
            // Entry i reads index length - 1 + i, so entry 0 takes the popup table's final line;
            // with a 40-line file that is index 39.
            SkillBox.SKILL_ERROR_STR[i] = STR_SRC_POPUP[STR_SRC_POPUP.length - 1 + i];
        }

        SkillBox.CASH_CHIP_NAME = new String[SkillBox.CASH_CHIP_MAXNUM];
        SkillBox.CASH_CHIP_EXPLAIN = new String[SkillBox.CASH_CHIP_MAXNUM];
        for(j = 0 ; j < SkillBox.CASH_CHIP_MAXNUM ; j++) {
            // Each name is the dotted count, a space, and the chip word at STR_SRC_WORD index 3.
            // The explanation puts the chip word straight after the count, then a space and the
            // charging word at index 11. Both arrays get SkillBox.CASH_CHIP_MAXNUM entries, each
            // built from the CASH_CHIP_CNT value at the same position.
            SkillBox.CASH_CHIP_NAME[j] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[j]) + " " + STR_SRC_WORD[STR_WORD_CHIP];
            SkillBox.CASH_CHIP_EXPLAIN[j] = Applet.ConvertNumberDotString(SkillBox.CASH_CHIP_CNT[j]) + STR_SRC_WORD[STR_WORD_CHIP] + " " + STR_SRC_WORD[STR_WORD_CHARGING];
        }

        // STR_CASH_MONEY is 0, so the buy text is the first line of the etc table.
        GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[STR_CASH_MONEY];

        return true;
    }


    public static byte STR_CODE_BAT_ENABLE = 0;
    public static byte STR_CODE_BAT_MAX = 1;
    public static byte STR_CODE_ALLIN_MENT = 2;

    public static byte STR_WORD_GAME_MONEY_SIGN = 1;
    public static byte STR_WORD_CASH_MONEY_SIGN = 0;

    public static byte STR_WORD_GOLD = 2;
    public static byte STR_WORD_CHIP = 3;
    public static byte STR_WORD_GAME_MONEY = 4;
    public static byte STR_WORD_BETTING = 5;
    public static byte STR_WORD_NOTING = 6;
    public static byte STR_WORD_GAIN = 7;
    public static byte STR_WORD_UNIT = 8;
    public static byte STR_WORD_GAIN_CHIP = 9;
    public static byte STR_WORD_TH = 10;
    /**
     * STR_CASH_MONEY sits among the word indexes, but InitSetting applies it to STR_SRC_ETC.
     */
    public static byte STR_CASH_MONEY = 0;
    public static byte STR_WORD_CHARGING = 11;

    /**
     * STR_BET_SUCCESS_ALL_CHALLENGE is 9, the same value as STR_WORD_GAIN_CHIP and
     * STR_ETC_WORKS_STEP_SUCCESS.
     */
    public static byte STR_BET_SUCCESS_ALL_CHALLENGE = 9;


    public static byte STR_CHALLENGE_DOUBLE_BET = 12;

    public static byte STR_ETC_ENTER_GIFT = 0;

    public static byte STR_BET_SUCCESS_HIGH_BET = 8;

    public static byte STR_ETC_FRIEND_INVITE = 1;
    public static byte STR_ETC_PEOPLE_CNT = 2;
    public static byte STR_ETC_HERO = 3;
    public static byte STR_ETC_DO_GIFT = 4;
    public static byte STR_ETC_NOT_ACQUIRE = 5;
    public static byte STR_ETC_FROM_PEOPLE = 6;
    public static byte STR_ETC_SEND_BULLET = 7;
    public static byte STR_ETC_BY = 8;

    public static byte STR_ETC_FAIL = 16;
    public static byte STR_ETC_SCORE = 17;
    public static byte STR_ETC_GAIN = 18;

    public static byte STR_ETC_WORKS_STEP_SUCCESS = 9;
    public static byte STR_ETC_WORKS_CUR_STEP_SUCCESS = 10;

    public static byte STR_ETC_SPIN = 25;
    public static byte STR_ETC_GIFT = 22;
    public static byte STR_ETC_GIFT_BOX = 23;

    public static byte STR_BET_FAIL_CHALLENGE = 10;
    public static byte STR_ETC_CHALLENGE = 14;
    public static byte STR_ETC_REWARD_GIFT_SEND = 11;

    public static byte STR_ETC_ENTER_BONUS = 12;
    public static byte STR_ETC_RECEIVE_ENTER_BONUS = 13;

    /**
     * STR_CHALLENGE_DOUBLE_CLEAR and STR_ETC_SUCCESS both hold 15, so they name the same line only
     * if they are used with the same table.
     */
    public static byte STR_CHALLENGE_DOUBLE_CLEAR = 15;
    public static byte STR_ETC_SUCCESS = 15;

    public static byte STR_ETC_RESULT_DETAIL = 26;

    /**
     * STR_WORD_DISCOUNT is 12, filling the gap between STR_WORD_CHARGING at 11 and STR_WORD_OPEN
     * at 13; the time words then continue from 14 to 19.
     */
    public static byte STR_WORD_DISCOUNT = 12;

    public static byte STR_WORD_TIME_YEAR = 14;
    public static byte STR_WORD_TIME_MONTH = 15;
    public static byte STR_WORD_TIME_DAY = 16;
    public static byte STR_WORD_TIME_HOUR = 17;
    public static byte STR_WORD_TIME_MINITE = 18;
    public static byte STR_WORD_TIME_SECOND = 19;
    public static byte STR_WORD_RESULT = 20;
    public static byte STR_WORD_OPEN = 13;

    /**
     * STR_SELECT_CARD_DOUBLE_BET is 13, the same as STR_WORD_OPEN and STR_ETC_RECEIVE_ENTER_BONUS.
     */
    public static byte STR_SELECT_CARD_DOUBLE_BET = 13;

    public static byte STR_FREE_CHARGE_FINISH = 11;

    /**
     * The gift indexes run from 1 to 5, and STR_MESSAGE_NOTHING and STR_EXIT_REALY continue that
     * count at 6 and 7.
     */
    public static byte STR_GIFT_COUNT_CHARGING = 1;
    public static byte STR_GIFT_COUNT_OPEN = 2;
    public static byte STR_GIFT_MONEY_CHARGING = 3;
    public static byte STR_GIFT_THANKS_USE = 4;
    public static byte STR_GIFT_NOTHING = 5;

    // Message
    public static byte STR_MESSAGE_NOTHING = 6;

    public static byte STR_EXIT_REALY = 7;

    /**
     * STR_ETC_MESSAGE and STR_ETC_MESSAGE_BOX take 20 and 21, just before STR_ETC_GIFT at 22.
     */
    public static byte STR_ETC_MESSAGE = 20;
    public static byte STR_ETC_MESSAGE_BOX = 21;

    /**
     * STR_ETC_MISSION_CHALLENGE_FAIL is 19, the only STR_ETC value between STR_ETC_GAIN at 18 and
     * STR_ETC_MESSAGE at 20.
     */
    public static byte STR_ETC_MISSION_CHALLENGE_FAIL = 19;

}
