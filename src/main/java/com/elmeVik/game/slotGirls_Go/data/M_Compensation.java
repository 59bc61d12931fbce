/*
 * Describes one reward and applies it: either chips added to the default hero, or the auto feature
 * on the slot game. Apply first checks CheckAvailable, then changes the game state and saves if
 * asked. After that it plays a sound and, if asked, posts a notice built by ToString.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.Graph;

public class M_Compensation
{

    public M_Compensation()
    {
    }

    public void Set(int compensationKind, int compensationParam, int compensationValue)
    {
        // kind and param are truncated to byte.
        kind = (byte)compensationKind;
        param = (byte)compensationParam;
        value = compensationValue;
    }

    public void Apply()
    {
        Apply(true, true);
    }

    public void Apply(boolean always)
    {
        Apply(always, true);
    }

    public void Apply(boolean always, boolean save)
    {
        // A reward that is not available is dropped silently, with no save, sound or notice.
        if(!CheckAvailable(kind, param, value))
        {
            return;
        }
        if(kind == COMPENSATION_MONEY)
        {
            CharacterManager.character[CharacterManager.defaultHeroIndex].charInfo.AddMoney(value);
            if(save)
            {
                Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
                if(GameMain.gameSlot9 != null)
                {
                    // The slot screen's money target is refreshed only while gameSlot9 exists.
                    GameMain.SetMoneyTargetHero(CharacterManager.defaultHeroData.GetMoney());
                }
            }
        } else
        if(kind == COMPENSATION_AUTO)
        {
            // For this kind, CheckAvailable has already confirmed that gameSlot9 is not null.
            GameMain.gameSlot9.SetBuyAuto((byte)1);
            if(save)
            {
                Applet.SaveFile(10, 0, 0);
            }
        }
        // Kinds other than money and auto also pass CheckAvailable. They still get the sound and
        // notice, with no change of state.
        Sound.SetEf(Rid.snd_eff_bless_up);
        if(always)
        {
            Applet.AddNoticeString(ToString(1), 4);
        }
    }

    public String ToString(int showGain)
    {
        return ToString(kind, param, value, showGain);
    }

    public static boolean CheckAvailable(int cpKind, int cpParam, int cpValue)
    {
        if(cpKind == COMPENSATION_MONEY)
        {
            // Money must be from 1 to 10,000,000 chips (0x989680). Zero, negative and larger
            // values are refused.
            if(cpValue <= 0 || cpValue > 0x989680)
            {
                return false;
            }
        } else
        if(cpKind == COMPENSATION_AUTO && GameMain.gameSlot9 == null)
        {
            return false;
        }
        
        return true;
    }

    public static String ToString(int kind, int param, int value, int showGain)
    {
        String s = "";
        if(kind == COMPENSATION_MONEY)
        {
            // For example, value 500 with showGain 1 gives "500", then the chip word, a space and
            // the gain word.
            s = (new StringBuilder()).append(value).append(LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP]).toString();
        }else if(kind == COMPENSATION_AUTO)
        {
            s = "AUTO";
        }else
        {
            s = (new StringBuilder()).append(LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_NOTING]).toString();
        }
        // Only showGain 1 appends the gain word; any other value leaves it off.
        if(showGain == 1)
        {
            s = (new StringBuilder()).append(s).append(" ").append(LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAIN]).toString();
        }
        return s;
    }

    public void Draw(int px, int py, int frame_w, int frame_h, int frame_text_color)
    {
        // showGain 0: the drawn text has no gain word.
        String drawStr = ToString(0);
        Graph.SetColor(frame_text_color);
        ClbTextData.DrawString_Simple(drawStr, px, py, frame_w, frame_h);
    }

    public static final int COMPENSATION_MONEY = 0;
    public static final int COMPENSATION_AUTO = 1;
    public static final int COMPENSATION_MAXNUMBER = 2;
    public byte kind;
    public byte param;
    public int value;
}
