/*
 * Keeps a list of up to 100 pending gifts and shows it in a sliding, scrollable window.
 * AddGiftData validates gifts through GameGiftBox. SaveData and LoadData persist the list as a
 * count byte followed by each entry. Start rebuilds the cached row strings and scroll limits, and
 * TouchSetting registers the drag area and close button. Each frame, InputKey, TouchClick, Update
 * and Paint then share tick and runState. One tap selects a row, and a second tap on the selected
 * row applies that gift and removes it.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.game.GameGiftBox;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class GiftBox
{
    /**
     * An inner class, so each instance holds a reference to its GiftBox. It is saved as a kind
     * byte, an index byte, a cnt int and a param int, and LoadData reads them back in the same
     * order.
     */
    public class GiftData
    {

        public boolean SaveData()
        {
            ClbRms.writeByte(kind);
            ClbRms.writeByte(index);
            ClbRms.writeInt(cnt);
            ClbRms.writeInt(param);
            return true;
        }

        public boolean LoadData()
        {
            kind = (byte)ClbRms.readByte();
            index = (byte)ClbRms.readByte();
            cnt = ClbRms.readInt();
            param = ClbRms.readInt();
            return true;
        }

        public void Set(int giftKind, int giftIdx, int giftCnt, int giftParam)
        {
            // giftKind and giftIdx are truncated to byte, so values outside -128..127 wrap.
            kind = (byte)giftKind;
            index = (byte)giftIdx;
            cnt = giftCnt;
            param = giftParam;
        }

        /**
         * Copies values rather than the reference, so DeleteGiftData can shift data while each
         * slot keeps its own object.
         */
        public void Copy(GiftData src)
        {
            kind = src.kind;
            index = src.index;
            cnt = src.cnt;
            param = src.param;
        }

        public String ToString()
        {
            return "";
        }

        public byte kind;
        public byte index;
        public int cnt;
        public int param;

        GiftData() {
        }
    }


    public GiftBox()
    {
        giftConnect = new GameGiftBox();
    }

    public void init()
    {
        tick = 0;
        // runState 1 is the slide-in phase, 2 is the slide-out phase and 0 is idle. curSelect -1
        // means no row is selected.
        runState = 1;
        curSelect = -1;
    }

    public void initialize()
    {
        giftListCnt = 0;
        for(int i = 0; i < GIFT_LIST_MAXNUM; i++)
        {
            giftData[i] = null;
        }

    }

    public void Start()
    {
        init();
        // Rows past the sixth add 80 px of scroll each. With 10 gifts, tmpCount is 4 and the
        // lowest drag limit is -320.
        int tmpCount = giftListCnt - 6;
        if(tmpCount < 0)
        {
            tmpCount = 0;
        }
        list_contents_height = 80;
        list_start_y = Graph.lcd_ch - 236;
        TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * tmpCount);
        TouchScreen.mTouchArea[0].minmax_height.y = 0;
        giftStr = new String[giftListCnt];
        for(int i = 0; i < giftListCnt; i++)
        {
            giftStr[i] = giftData[i].ToString();
        }

        if(imgTitle == null)
        {
            imgTitle = ClbLoader.CreateImage(Rid.i_ttxt_gift, 0, 0);
        }
    }

    public void Free()
    {
        giftStr = null;
        cons.SAFE_DELETE_IMAGE(imgTitle);
        imgTitle = null;
    }

    public boolean SaveData()
    {
        ClbRms.writeByte(giftListCnt);
        for(int i = 0; i < giftListCnt; i++)
        {
            giftData[i].SaveData();
        }

        return true;
    }

    public boolean LoadData()
    {
        // The count is read as a signed byte, matching the byte SaveData writes. Existing GiftData
        // objects are reused, and only null slots get new ones.
        giftListCnt = (byte)ClbRms.readByte();
        for(int i = 0; i < giftListCnt; i++)
        {
            if(giftData[i] == null)
            {
                giftData[i] = new GiftData();
            }
            giftData[i].LoadData();
        }

        return true;
    }

    public void TouchSetting()
    {
        // The other methods read mTouchArea[0], so this drag area has to be registered while
        // touchArea_count is 0.
        TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch + 5, 690, 570, 1, 1, 0, 0);
        TouchScreen.dragTime = 50;
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(TouchScreen.CLR_BTN_KEY, Graph.lcd_cw, Graph.lcd_ch + 320, 200, 60, 1, 1, 0, 0);
    }

    public boolean TouchClick(int px, int py)
    {
        if(TouchScreen.mTouchArea[0].CheckDragArea(px, py) < 0)
        {
            return false;
        }
        // Rows are centred on list_start_y + i*80, so each row's band starts half a row above its
        // centre. With no drag, py = list_start_y + 50 gives (50 + 40) / 80 = row 1.
        int startY = list_start_y - (list_contents_height >> 1);
        int selectIdx = (py - (startY + TouchScreen.mTouchArea[0].curDrag.y)) / list_contents_height;
        if(selectIdx >= 0 && selectIdx < giftListCnt)
        {
            if(curSelect != selectIdx)
            {
                curSelect = selectIdx;
                Sound.SetEf(Rid.snd_btn_select, 0);
            } else
            {
                // After the deletion, curSelect keeps the same index, which now names the next
                // gift. A further tap on that row applies that gift at once.
                giftConnect.ApplyGift(this, curSelect);
                DeleteGiftData(curSelect);
                giftStr = new String[giftListCnt];
                for(int i = 0; i < giftListCnt; i++)
                {
                    giftStr[i] = giftData[i].ToString();
                }

                Sound.SetEf(Rid.snd_btn_move, 0);
            }
        }
        return true;
    }

    public void InputKey(int keyPressed)
    {
        if(keyPressed == 0)
        {
            return;
        }
        if(tick < 5)
        {
            return;
        }
        // Only the clear button starts closing. Setting runState to 2 and resetting tick to 0
        // drives the slide-out in Update and Paint.
        if(Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY))
        {
            runState = 2;
            tick = 0;
            Sound.SetEf(Rid.snd_btn_out, 0);
        }
        // Pending key state is reset on every call that gets past the guards, whether or not the
        // clear button was pressed.
        Applet.KeyPressReset();
    }

    public int Update()
    {
        tick++;
        // Returns 1 once the slide-out has run for more than five ticks, which tells the caller to
        // close. The slide-in likewise switches to idle after five ticks.
        if(runState == 2)
        {
            if(tick > 5)
            {
                return 1;
            }
        } else
        if(runState == 1 && tick > 5)
        {
            runState = 0;
        }
        return 0;
    }

    public void Paint()
    {
        int xpos_center = Graph.lcd_cw;
        int ypos_center = Graph.lcd_ch;
        int xOffSet = 5;
        // The offset is counted in steps of 150 px. Closing grows it from 0 to 5, while opening
        // and idle shrink it from 5 to 0. For example, tick 2 while opening gives 5 - 2 = 3, so
        // the window sits 450 px left of centre.
        if(runState == 2)
        {
            xOffSet = tick <= 5 ? tick : 5;
        } else
        {
            xOffSet = xOffSet - (tick <= 5 ? tick : 5);
        }
        xpos_center -= 150 * xOffSet;
        Graph.SetColor(-16183021);
        Graph.FillRect(xpos_center, ypos_center + 30, 690, 630, 1, 1);
        Graph.SetClip(xpos_center, ypos_center - 280, Graph.lcd_w, 570, 1, 0);
        if(giftStr == null || giftListCnt <= 0)
        {
            Applet.DrawLargyShadowString(xpos_center, ypos_center, 1, 1, -1L, 0L, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_GIFT_NOTHING]);
        }
        if(giftStr != null)
        {
            // The first row follows the drag offset and each later row sits list_contents_height
            // lower. The selected row uses image frame 1.
            int cmpY = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;
            for(int i = 0; i < giftListCnt; i++)
            {
                Graph.DrawImage(Applet.imgListBarNormal, xpos_center, cmpY, 0, curSelect != i ? 0 : 1, 0, 1, 1, 0, null);
                Applet.tempString = (new StringBuilder()).append(i + 1).append(". ").append(giftStr[i]).toString();
                Applet.DrawShadowString(xpos_center, cmpY, 1, 1, -1L, 0L, Applet.tempString);
                cmpY += list_contents_height;
            }

        }
        Graph.ResetClip();
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
        Applet.DrawTitleWindow(xpos_center, ypos_center, 700, 700, 1, 1, 0, 0, -1, imgTitle, null);
    }

    public boolean DeleteGiftData(int idx)
    {
        if(idx < 0 || idx >= giftListCnt)
        {
            return false;
        }
        // The count drops first, so the loop copies slots idx+1 through the old last slot. The old
        // last slot keeps its object and a stale copy, beyond the count.
        giftListCnt = (byte)(giftListCnt - 1);
        for(int i = idx; i < giftListCnt; i++)
        {
            giftData[i].Copy(giftData[i + 1]);
        }

        return true;
    }

    public boolean AddGiftData(int giftKind, int giftIdx, int giftCnt, int param)
    {
        // Returns false without adding anything when GameGiftBox rejects the gift or the list is
        // full.
        if(!giftConnect.CheckValidGift(giftKind, giftIdx, giftCnt))
        {
            return false;
        }
        GiftData insertGift = new GiftData();
        insertGift.Set(giftKind, giftIdx, giftCnt, param);
        return AddGiftData(insertGift);
    }

    public boolean AddGiftData(GiftData insertGift)
    {
        if(giftListCnt >= GIFT_LIST_MAXNUM)
        {
            return false;
        } else
        {
            giftData[giftListCnt] = insertGift;
            giftListCnt = (byte)(giftListCnt + 1);
            return true;
        }
    }

    /**
     * 100 fits in the signed byte used both for giftListCnt and for the saved count.
     */
    public static final byte GIFT_LIST_MAXNUM = 100;
    public static final byte GIFT_SEND_ITEM_MAXNUM = 100;
    public int runState;
    public int tick;
    myImage imgTitle;
    public GiftData giftData[] = new GiftData[GIFT_LIST_MAXNUM];
    public byte giftListCnt;
    public GameGiftBox giftConnect;
    public int curSelect;
    public String giftStr[];
    public int list_start_y;
    public int list_contents_height;
}
