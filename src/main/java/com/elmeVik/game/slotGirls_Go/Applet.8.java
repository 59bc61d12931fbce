package com.elmeVik.game.slotGirls_Go;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    public static AniContainer aniLoseDrop;
    public static AniContainer aniWinLight;
    public static int bSpeechVsPrepare;
    public static long color_titleBand_outline = -14938360L;
    public static long color_titleBand_txt = -1188410L;
    public static myImage imgBtnComm;
    public static myImage imgTextRoundRect;
    public static myImage imgBtnShopPlus;
    public static myImage imgIconPlusShop;
    public static myImage imgIconStar;
    public static myImage imgNumber_chip_middle;
    public static myImage imgShopChipFrame;
    public static myImage imgArrowHorz;
    public static myImage imgArrowHorzLargy;
    public static myImage imgTitleBand;
    public static myImage imgNumber_itemCheck;
    public static myImage imgItemCheckCircle;
    public static myImage imgNumber_itemCheck_Sm;
    public static myImage imgNpcPictureFrame;
    /**
     * cData and chiper are only read and written through ClbUtil, with testValue as the key.
     * testValue stays null until assigned elsewhere.
     */
    public static byte[] cData = new byte[30];
    public static byte[] chiper = new byte[20];
    public static byte[] testValue;
    public static int move_tick;
    public static int moveValue;
    /**
     * PopupMoveTick uses these as divisors, indexed by distance from the bounce centre (0..4).
     */
    static int[] popmove_div = {8, 6, 4, 2, 1,};

    public static void DrawRoundTextRectHorz(int x, int y, int width, int anchor, int anchor2) {
        Graph.MoveAnchor(x, y, width, 31, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        int hGap = 30;
        int imgLeftWidth = 30;
        int imageMiddleWidth = 40;
        int imageHeight = 31;
        // xRaw is where the right cap starts. The middle pieces are taken from source x 30 and the
        // right cap from source x 70.
        int xRaw = x + width - hGap;
        Graph.DrawImagePart(imgTextRoundRect, x, y, imgLeftWidth, imageHeight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgTextRoundRect, x + width - hGap, y, imgLeftWidth, imageHeight, 70, 0, 0, 0, 0, 0, 0, 0, null);
        int curX = x + hGap;

        // fill the middle with 40px pieces, the last one cut to fit
        while (curX < xRaw) {
            curX += imageMiddleWidth;
            if (curX < xRaw) {
                Graph.DrawImagePart(imgTextRoundRect, curX - imageMiddleWidth, y, imageMiddleWidth, imageHeight, hGap, 0, 0, 0, 0, 0, 0, 0, null);
                continue;
            }
            Graph.DrawImagePart(imgTextRoundRect, curX - imageMiddleWidth, y, xRaw - (curX - imageMiddleWidth), imageHeight, hGap, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }


    public static void DrawIconStars(int x, int y, int anchor, int anchor2, int size, int count, int frame) {
        // Stars are spaced at 20% of size using integer division. For example, size 100 gives 20px
        // and size 50 gives 10px.
        int dsri = size * 20 / 100;
        Graph.MoveAnchor(x, y, dsri * count, 17, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for (int i = 0; i < count; i++) {
            Graph.DrawImageScale(imgIconStar, x + (i * dsri), y, 0, frame, 0, size, size, 1, 1, 0, 0, null);
        }
    }

    public static void DrawIconStars2(int x, int y, int anchor, int anchor2, int size, int maxCount, int curCount, int frame1, int frame2) {
        int dsri = size * 20 / 100;
        Graph.MoveAnchor(x, y, dsri * maxCount, 17, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        // All maxCount slots are drawn with frame1, and then the first curCount slots are
        // overdrawn with frame2. Only maxCount is used for the anchor width.
        int count;
        for (count = 0; count < maxCount; count++) {
            Graph.DrawImageScale(imgIconStar, x + count * dsri, y, 0, frame1, 0, size, size, 1, 1, 0, 0, null);
        }

        for (count = 0; count < curCount; count++) {
            Graph.DrawImageScale(imgIconStar, x + count * dsri, y, 0, frame2, 0, size, size, 1, 1, 0, 0, null);
        }
    }

    public static void DrawMoveArrow(int move, int x, int y, int mode) {
        int modeStates = 0;
        // Moves 4 and 3 shift along x, while 5 and 6 shift along y. Any other move draws nothing.
        if (move == 4) {
            // A negative move_tick moves the arrow by the tick itself, but only when moveValue
            // matches this direction. Ticks 0..5 leave it still.
            if (move_tick < 0) {
                if (moveValue == 14)
                    modeStates = move_tick;
            } else if (move_tick > 5) {
                // From tick 6 on, it bobs by |3 - tick%6| in the range 0..3: tick 6 gives 3, tick
                // 9 gives 0, tick 11 gives 2.
                modeStates = cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(4, x + modeStates, y, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x + modeStates, y, 0, 0, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x + modeStates, y, 0, 0, 0, 1, 1, 0, null);
            }
        } else if (move == 3) {
            if (move_tick < 0) {
                if (moveValue == 15)
                    modeStates = 0 - move_tick;
            } else if (move_tick > 5) {
                modeStates = -cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(3, x + modeStates, y, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x + modeStates, y, 0, 0, 0, 1, 1, 1, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x + modeStates, y, 1, 0, 0, 1, 1, 0, null);
            }
        } else if (move == 5) {
            if (move_tick < 0) {
                if (moveValue == 12)
                    modeStates = move_tick;
            } else if (move_tick > 5) {
                modeStates = cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(5, x, y + modeStates, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x, y + modeStates, 0, 0, 0, 1, 1, 3, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x, y + modeStates, 0, 0, 0, 1, 1, 3, null);
            }
        } else if (move == 6) {
            if (move_tick < 0) {
                if (moveValue == 13)
                    modeStates = 0 - move_tick;
            } else if (move_tick > 5) {
                modeStates = cons.ABS(3 - move_tick % 6);
            }
            if (mode == 0) {
                Applet.DrawCommonText(6, x, y + modeStates, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x, y + modeStates, 0, 0, 0, 1, 1, 5, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x, y + modeStates, 0, 0, 0, 1, 1, 5, null);
            }
        }
    }

    public static void DrawFlowTile(int flowX, int flowY, int bgX, int bgY, int bgW, int bgH, int tileW, int tileH, PixelOp pixelOp, myImage image, int tileNum) {
        Graph.SetClip(bgX, bgY, bgW, bgH);


		/* Background img */
        if (pixelOp != null) {
            if (pixelOp.kind == 0) {
                Graph.SetColor(pixelOp.color);
                Graph.FillRect(bgX, bgY, bgW, bgH, 0, 0);
            } else {
                Graph.FillRect_Ex(bgX, bgY, bgW, bgH, 0, 0, 0, pixelOp);
            }
        }

		/* Flow img */
        if (tileW <= 0)
            tileW = myImage.getWidth_Image(image, 0);
        if (tileH <= 0)
            tileH = myImage.getHeight_Image(image, 0);

        // Java's % keeps the sign. Subtracting one tile from a positive remainder puts the first
        // tile in (-tileW, 0], so the left and top edges are always covered. For example, tileW 64
        // with flowX 100 gives -28, and flowX -100 gives -36.
        int curFlowX = flowX % tileW;
        if (curFlowX > 0)
            curFlowX -= tileW;
        int curFlowY = flowY % tileH;
        if (curFlowY > 0)
            curFlowY -= tileH;
        while (curFlowY < bgH) {
            int curFlowX1 = curFlowX;
            while (curFlowX1 < bgW) {
                Graph.DrawImage(image, bgX + curFlowX1, bgY + curFlowY, 0, tileNum, 0, 0, 0, 0, null);
                curFlowX1 += tileW;
            }
            curFlowY += tileH;
        }
        Graph.ResetClip();

    }

    public static void DrawBannerBottom() {

    }

    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra) {
        // The shorter overload uses scaleParam 0.
        DrawBtnCommString(x, y, frame, text, buttonId, buttonParam, extra, 0);
    }

    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra, int scaleParam) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, text, 2, 5);
    }

    /**
     * Here lastParam comes before scaleParam in the signature, but it is passed after scaleParam.
     */
    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra, int lastParam, int scaleParam) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam, lastParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, text, 2, 5);
    }

    public static void DrawBtnString(int x, int y, int buttonId, int buttonParam, int extra, int scaleParam, int frame, myImage image, String drawbtnTx) {
        DrawImageScaleByMoveTick(image, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, drawbtnTx, 2, 5);
    }

    public static void DrawBtnString(int x, int y, int buttonId, int buttonParam, int extra, int scaleParam, int lastParam, int frame, myImage image, String drawbtnTx) {
        DrawImageScaleByMoveTick(image, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam, lastParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, drawbtnTx, 2, 5);
    }

    public static void DrawSpeechSelBar(int x, int y, int width, int height, int anchor, int frame, PixelOp pixelOp, String text) {

    }

    public static void DrawTitleBandString(int x, int y, String aID) {
        Graph.DrawImage(imgTitleBand, x, y, 0, 0, 0, 1, 1, 0, null);
        DrawOutlineString(x, y, 1, 1, color_titleBand_txt, color_titleBand_outline, aID, 2, 5);
    }

    public static void DrawItemCheckNum(int x, int y, int num) {
        Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
        // Values 1..9 use the large digits. 10 and up switch to the small digit image with -1
        // spacing. 0 or less draws frame 10 of the digit image instead of a number.
        if (num > 0) {
            if (num < 10) {
                Graph.DrawNum(imgNumber_itemCheck, x + 1, y + 1, 0, num, 1, 1, 0, false);
            } else {
                Graph.DrawNum(imgNumber_itemCheck_Sm, x + 2, y + 1, 0, num, 1, 1, -1, false);
            }
        } else {
            Graph.DrawImage(imgNumber_itemCheck, x + 1, y + 1, 10, 0, 0, 1, 1, 0, null);
        }
    }

    public static void DrawItemCheckSign(int x, int y, int num) {
        Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(imgNumber_itemCheck, x - 1, y + 1, 11, 0, 0, 1, 1, 0, null);
    }

    public static void DrawPicture(int x, int y, int charId, int offsetX, int offsetY, int type, int frame) {

        Graph.DrawImage(imgNpcPictureFrame, x, y, 0, 0, 0, 1, 1, 0, null);
        // Only the win light and the character are clipped to the 148x148 frame. The lose drop is
        // drawn after ResetClip, shifted 50px left.
        Graph.SetClip(x, y, 148, 148, 1, 1);
        // win light is drawn behind the character, lose drop over it
        if (frame > 0 && frame < 100 && type == 0) {
            KeyAniManager.Paint_OP_Container_Ani(aniWinLight, frame, x, y, 0, 100, 100, 0, 0, 0, 0, 0L);
        }
        CharacterManager.Draw_direct(charId, x + offsetX, y + 75 + offsetY);
        Graph.ResetClip();
        if (frame > 0 && frame < 100 && type == 1) {
            KeyAniManager.Paint_OP_Container_Ani(aniLoseDrop, frame, x - 50, y, 0, 100, 100, 0, 0, 0, 0, 0L);
        }

    }

    public static void DrawButtonPlus(int x, int y) {
        // x is relative to the screen centre. The button sits 30px below y.
        DrawButtonPlus_Gold(Graph.lcd_cw + x, y + 30, 11, TouchScreen.paramStore, 0);
    }

    public static void DrawButtonPlus_Gold(int x, int y, int buttonId, int buttonParam, int extra) {
        Graph.DrawImage(imgShopChipFrame, x - 220, y, 0, 0, 0, 0, 1, 0, null);
        Graph.DrawImage(imgIconPlusShop, x - 205, y - 1, 0, 0, 0, 1, 1, 0, null);
        DrawImageScaleByMoveTick(imgBtnShopPlus, x, y, 0, 0, 0, 1, 1, 0, null, buttonId, buttonParam, extra, 0);
        Applet.DrawMoneyAndUnit(CharacterManager.defaultHeroData.GetMoney(), x - 100, y, 1, 1, 65535, -3, imgNumber_chip_middle, 14, 13, 100, 100, null);
    }

    public static void SetTouchMenuPay(int lcdWidth) {
        // This uses the same id 11 and the same centre-x, y 30 spot that DrawButtonPlus draws at.
        // lcdWidth is not read. mButton must have a free slot at button_count.
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw, 30, 60, 60, 1, 1, 0, 0);
    }

    public static boolean CheckTouchMenuPay() {
        // This returns true on any press of button 11. The screen only changes when paramStore is
        // 0.
        if (KeyPressCheck(11)) {
            ChangeMoveTick(-5, 11, TouchScreen.paramStore, false);
            if (TouchScreen.paramStore == 0) {
                changeNextScreenDirect(5, 1, 0, 0);
            }
            return true;
        }
        return false;
    }


    public static int GetAllinChargingMoney(int x, int pos) {
        // pos is clamped to 1..5 and multiplies a base set by 42-wide bands of x. For example, x
        // 130 with pos 3 gives 15000*3 = 45000. The maximum is 250000.
        if (pos < 1) {
            pos = 1;
        } else if (pos > 5) {
            pos = 5;
        }

        int money = 5000;
        if (x >= 294) {
            money = 50000;
        } else if (x >= 252) {
            money = 40000;
        } else if (x >= 210) {
            money = 30000;
        } else if (x >= 168) {
            money = 20000;
        } else if (x >= 126) {
            money = 15000;
        } else if (x >= 84) {
            money = 10000;
        } else if (x >= 42) {
            money = 7000;
        }
        return money * pos;
    }

    public static int GetRewordMoney(int pos) {
        // These are the same 42-wide bands as GetAllinChargingMoney. Anything below 42, including
        // negatives, pays 1000.
        if (pos >= 294)
            return 8000;
        if (pos >= 252)
            return 6000;
        if (pos >= 210)
            return 5000;
        if (pos >= 168)
            return 4000;
        if (pos >= 126)
            return 3000;
        if (pos >= 84)
            return 2000;
        if (pos >= 42)
            return 1500;
        return 1000;
    }

    public static void PaintGameGlobal() {
    }


    public static void SpeechGamePrepare(Object[] number) {
        // The effect plays only on the call that moves bSpeechVsPrepare from 0 to 1.
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(41, 0);
        }
    }

    public static void SetCDataIndex(int index, int val) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, cData, index, val);
    }

    public static void AddCDataIndex(int pos, byte val) {
        // The sum is cast back to byte, so it wraps: 127 + 1 stores -128. The short variants wrap
        // at 32767 the same way.
        SetCDataIndex(pos, (byte) (GetCDataIndex(pos) + val));
    }

    public static byte GetCDataIndex(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, key);
    }

    public static void SetCDataShort(int pos, short val) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, pos, val);
    }

    public static void AddCDataShort(int pos, short val) {
        SetCDataShort(pos, (short) (GetCDataShort(pos) + val));
    }

    public static short GetCDataShort(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, cData, key);
    }

    public static void SetChiper(int pos, int val) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, pos, val);
    }

    public static void AddChiper(int pos, byte val) {
        SetChiper(pos, (byte) (GetChiper(pos) + val));
    }

    public static byte GetChiper(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, key);
    }

    public static void SetChiperShort(int pos, short val) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, chiper, pos, val);
    }

    public static void AddChiperShort(int pos, short val) {
        SetChiperShort(pos, (short) (GetChiperShort(pos) + val));
    }

    public static short GetChiperShort(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, chiper, key);
    }

    // offset of a popup sliding in (type 2) or out, with a small bounce at the end
    public static int PopupMoveTick(int key, int to, int pos, int type) {
        // Clamping to `to` makes the non-2 type settle at 0 for any overrun. It also caps the
        // linear growth in type 2.
        if (pos > to)
            pos = to;
        int ret;
        if (type == 2) {
            // Type 2 needs pos >= -1. At pos -1, div is 4 and the result is +key. Any smaller pos
            // would index past the five-entry popmove_div.
            if (pos < 5) {
                ret = 3 - pos;
                int div = cons.ABS(ret);
                ret = -((3 - div) * key / popmove_div[div]);
            } else
                ret = (pos - 5) * key;
        } else {
            if (pos < (to - 5)) {
                ret = (to - 5 - pos) * key;
            } else if (pos < to) {
                ret = 3 - (to - pos);
                int div = cons.ABS(ret);
                ret = -((2 - div) * key / popmove_div[div]);
            } else
                ret = 0;
        }
        return ret;
    }

    public static int GetChargingMoney(int pos) {
        // Bands are 84 wide. The band start and step double for each band, which keeps the curve
        // continuous: band 0 ends at 176000 and band 1 starts at 180000. For example, pos 100
        // gives band 1, remainder 16, so 180000 + 4000*16 = 244000.
        int lev = pos / 84;
        // The remainder is taken before lev is clamped. So pos 400 clamps to band 3 but keeps
        // remainder 64, giving 2224000.
        pos %= 84;
        if (lev < 0) {
            lev = 0;
        } else if (lev > 3)
            lev = 3;
        return new int[]{10000, 180000, 520000, 1200000}[lev] + new int[]{2000, 4000, 8000, 16000}[lev] * pos;
    }

    public void SetScreenSize() {
    }

    public static void SoundCB() {
    }

}
