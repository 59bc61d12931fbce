/*
 * Holds one woman character's state: level, money, refill money, all-in count, strip step, cloth
 * state and a param byte. Initialize resets it, SaveData and LoadData persist it, and copy clones
 * it. The strip step is stored only in the form made by ClbUtil.PackValueCipher with
 * Applet.testValue. GetStripStep and SetStripStep are the only paths that unpack or pack it, while
 * save, load and copy move the stored byte as it is.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;

public class GameCharInfo_Woman extends GameCharInfo
{

    public byte GetStripStep()
    {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, _m_stripStep);
    }

    public void SetStripStep(byte stripStep)
    {
        _m_stripStep = ClbUtil.PackValueCipher(Applet.testValue, stripStep);
    }

    public void AddStripStep(int stripStep)
    {
        // The sum is cast to byte, so it wraps past 127 instead of stopping there.
        SetStripStep((byte)(GetStripStep() + stripStep));
    }

    public void Initialize()
    {
        m_Level = 1;
        m_AddMoney = 0L;
        SetMoney(0L);
        SetRefillMoney(0L);
        // After SetRefillMoney, which counts an all-in: a new woman has none.
        m_AllInCnt = 0;
        SetStripStep((byte)0);
        clothState = 0;
        param = 0;
    }

    /**
     * Only dataKind and money are used. dataKind 1 stores money as the pending add, and any other
     * kind stores its negation, so money 500 gives -500.
     */
    public void Set(int dataKind, int kind, long charIndex, long money, long param)
    {
        if(dataKind == 1)
        {
            m_AddMoney = money;
        } else
        {
            m_AddMoney = -money;
        }
    }

    /**
     * The write order here must match the read order in LoadData field for field.
     */
    public int SaveData()
    {
        ClbRms.writeShort(m_AllInCnt);
        ClbRms.writeShort(m_Level);
        ClbRms.writeLong(m_money);
        ClbRms.writeLong(m_refillMoney);
        ClbRms.writeByte(_m_stripStep);
        ClbRms.writeByte(clothState);
        ClbRms.writeByte(param);
        return 1;
    }

    public int LoadData()
    {
        m_AllInCnt = (short)ClbRms.readShort();
        m_Level = (short)ClbRms.readShort();
        m_money = ClbRms.readLong();
        m_refillMoney = ClbRms.readLong();
        _m_stripStep = (byte)ClbRms.readByte();
        clothState = (byte)ClbRms.readByte();
        param = (byte)ClbRms.readByte();
        // Negative money read from storage is clamped to zero.
        if(GetMoney() != 0L && GetMoney() < 0L)
        {
            SetMoney(0L);
        }
        return 1;
    }

    public void copy(GameCharInfo dt1)
    {
        // Throws ClassCastException if dt1 is not a GameCharInfo_Woman.
        GameCharInfo_Woman dt = (GameCharInfo_Woman)dt1;
        m_money = dt.m_money;
        m_refillMoney = dt.m_refillMoney;
        m_AllInCnt = dt.m_AllInCnt;
        m_Level = dt.m_Level;
        m_AddMoney = dt.m_AddMoney;
        _m_stripStep = dt._m_stripStep;
        clothState = dt.clothState;
        param = dt.param;
    }

    private byte _m_stripStep;
    public byte clothState;
    public byte param;
}
