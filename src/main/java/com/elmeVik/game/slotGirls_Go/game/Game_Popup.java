/*
 * Drives a modal warning popup. inputProcess turns key checks into menu moves and per-kind
 * actions. paint dims the screen, grows or shrinks the popup box, and draws its text. screenChange
 * picks and formats the message when the popup opens. All three read warnKind, screenId or
 * menuSelect from the Canvas_Popup passed in. screenChange needs warnString filled by
 * LanguageGlobal.InitSetting first, because it indexes that array with its data argument.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;

public class Game_Popup {
    /**
     * Message lines indexed by the data value given to screenChange. LanguageGlobal.InitSetting
     * assigns it the same array as its popup string table, so it stays null until that runs.
     */
    public static String[] warnString;

    /**
     * Handles one input pass for the popup and returns false only for a null popup; every other
     * path resets key state and returns true. Screen 40 is a two-entry menu whose actions depend
     * on warnKind, and any other screen id closes on the first call.
     */
    public static boolean inputProcess(Canvas_Popup popup) {
        if (popup == null) return false;

        int warnKind = popup.warnKind;

        // Key check 17 is handled before the screen switch, whatever the screen. Kind 2 shows the
        // reward video and then closes, kind 3 pushes screen 41 instead of closing, and other
        // kinds just close.
        if (Applet.KeyPressCheck(17)) {
            if (warnKind == 2) {
                Applet.netManager.adControl.ShowRewardVideo();
            } else if (warnKind == 3) {
                popup.changeNextScreenPush(41, 0, 0, 2);
                Applet.KeyPressReset();
                return true;
            }
            popup.changeNextScreenBack();
            Applet.KeyPressReset();
            return true;
        }

        switch (popup.screenId) {
            case 40:
                if (Applet.KeyPressCheck_Ctrl(14)) {
                    // Both movement keys flip menuSelect between 0 and 1 with mod 2, so from 1
                    // either key gives 0 and from 0 either gives 1.
                    popup.menuSelect = (popup.menuSelect + 1) % 2;
                    Sound.SetEf(Rid.snd_btn_move, 0);
                } else if (Applet.KeyPressCheck_Ctrl(15)) {
                    popup.menuSelect = (++popup.menuSelect) % 2;
                    Sound.SetEf(Rid.snd_btn_move, 0);
                } else if (Applet.KeyPressCheck_Ctrl(2) || (Applet.KeyPressCheck_Ctrl(16) && popup.menuSelect == 1)) {
                    popup.changeNextScreenBack();
                    Applet.KeyPressReset();
                    return true;
                }

                // Control 16 on entry 0 confirms. The action is chosen by warnKind, not by
                // screenId, and kinds outside 2 to 9 just close.
                if (Applet.KeyPressCheck_Ctrl(16) && popup.menuSelect == 0) {
                    switch (warnKind) {
                        case 2:
                            Applet.netManager.adControl.ShowRewardVideo();
                            popup.changeNextScreenBack();
                            break;
                        case 3:
                            Applet.netManager.adControl.ShowRewardVideo();
                            popup.changeNextScreenBack();
                            break;
                        case 4:
                            popup.changeNextScreenPush(5, 0, 0, 0);
                            break;
                        case 5:
                            Applet.gameNet.cashBuyKind = 1;
                            Sound.SetEf(Rid.snd_btn_select);
                            Applet.gameNet.Link(1, 1, 0, 0);
                            popup.changeNextScreenBack();
                            break;

                        case 6:
                            // Kind 6 saves everything and refreshes Applet.infoString with the
                            // stored save time; kind 8 below reads the same time after loading
                            // from preferences.
                            Applet.savedGame.SaveSavedGameAll();
                            Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
                            popup.changeNextScreenBack();
                            break;

                        case 7:
                            Applet.savedGame.LoadSavedGameByCloud();
                            popup.changeNextScreenBack();
                            break;

                        case 8:
                            Applet.savedGame.LoadSavedGameByPreference();
                            Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
                            popup.changeNextScreenBack();
                            break;

                        case 9:	// ranking mode
                            Applet.gameRank.updateRankCnt = 1;
                            // set chip to ranking table
                            Applet.gameRank.updateRankData[0] = CharacterManager.defaultHeroData.GetMoney();
                            // Unlike the other kinds, 9 pushes screen 8 instead of closing. Before
                            // that it puts the hero's current money in slot 0, with a count of 1.
                            popup.changeNextScreenPush(8, 0, 1, 0);
                            break;

                        default:
                            popup.changeNextScreenBack();
                            break;
                    }
                }

                // Reached on every pass of screen 40 that did not close above, so key state is
                // cleared even when no key matched.
                Applet.KeyPressReset();
                return true;
        }

        // any other popup just closes
        popup.changeNextScreenBack();
        Applet.KeyPressReset();
        return true;
    }


    /**
     * Draws the dimmed background, then the popup frame scaled by the fade tick, then the message
     * text once the frame is fully open. Text index 1 is selected for the whole call, and index 0
     * is set again at the end.
     */
    public static void paint(Canvas_Popup popup) {
        int warnKind = popup.warnKind;
        int cntLine;
        int drawTick;
        boolean select_on = false;

        ClbTextData.SetTextIndex(1);
        switch (popup.screenId) {
            // WARNING popup selectable
            case 40:
                select_on = true;
                break;
        }
        cntLine = ClbTextData.GetParsingTextTotalLine();
        // cntLine becomes the text block height: line count times TEXT_GAP_NORMAL.
        cntLine *= cons.TEXT_GAP_NORMAL;


        // set black screen (alpha)
        PixelOp.set(Applet.gPixelOp, 1, 80, 0xff000000);
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

        if(popup.runState != 2) {
            // Outside runState 2, drawTick counts down from pageFadeTick toward 0 as runState_tick
            // grows; in runState 2 it counts up to pageFadeTick. For example, pageFadeTick 4 with
            // runState_tick 1 gives 3 outside state 2 and 1 inside it.
            drawTick = popup.pageFadeTick - (popup.runState_tick >  popup.pageFadeTick ? popup.pageFadeTick : popup.runState_tick);
        }
        else{
            drawTick = popup.runState_tick > popup.pageFadeTick ? popup.pageFadeTick : popup.runState_tick;
        }
        // Clamped to at least 1 because it divides the box height below. At 1 the box has its full
        // height of cntLine + 45; at 3 it has a third of that.
        if(drawTick <= 0) {
            drawTick = 1;
        }

        // Screen 40 passes 10 instead of 0 as the seventh argument, and that is the only
        // difference between the two calls.
        if(select_on == true) {
            Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 400, (cntLine + 45) / drawTick, 1, 1, 10, popup.title_kind, 220, null);
        }
        else {
            Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 400, (cntLine + 45) / drawTick, 1, 1, 0, popup.title_kind, 220, null);
        }

        // Text appears only when the box is at full height. It starts half the block height above
        // centre, plus 25.
        if(drawTick <= 1) {
            Graph.SetColor(0xff000000);
            ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch - (cntLine >> 1) + 25, 1, 1, cons.TEXT_GAP_NORMAL, 0xffff_ffff);
        }

        ClbTextData.SetTextIndex(0);
    }

    /**
     * Sets the popup message from warnString[data]. Indexes 2, 3, 5, 6 and 8 are format strings
     * filled with live values, 10 takes Applet.largyString instead of a table line, and the rest
     * are used as is. Only data 0 and 1 reset menuSelect to 1; other values keep the previous
     * selection.
     */
    public static void screenChange(Canvas_Popup popup, int prev, int data) {
        if(data == 0 || data == 1) {
            popup.menuSelect = 1;
        }
        if(data == 10) {
            popup.popupString = Applet.largyString;
        }
        else if(data == 2) {
            long money = CharacterManager.GetAllinChargingMoney(Applet.GetCDataShort(0), 1);
            popup.popupString = String.format(warnString[data], money);
        }
        else if(data == 5) {
            // Index 5 shows the CASH_AUTO_MONEY entry for Applet.language, so that array needs an
            // entry for each language value in use.
            popup.popupString = String.format(warnString[data],  SkillBox.CASH_AUTO_MONEY[Applet.language]);
        }
        else if(data == 3) {
            // Index 3 takes three arguments in order: the all-in amount for argument 1, the
            // literal 2, then the amount for argument 2.
            long money_c1 = CharacterManager.GetAllinChargingMoney(Applet.GetCDataShort(0), 1);
            long money_c2 = CharacterManager.GetAllinChargingMoney(Applet.GetCDataShort(0), 2);

            popup.popupString = String.format(warnString[data], money_c1, 2, money_c2);
        }
        else if(data == 6) {
            popup.popupString = String.format(warnString[data], Applet.savedGame.CurSavedGameDescription());
        }
        else if(data == 8) {
            popup.popupString = String.format(warnString[data], Applet.savedGame.GetSavedScriptionByShared());
        }
        else {
            popup.popupString = warnString[data];
        }
    }

}
