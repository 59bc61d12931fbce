/*
 * Money state shared by the character data classes. Current and refill money are stored only as
 * values packed by ClbUtil.PackValueCipher with Applet.testValue and are unpacked on each read; a
 * raw 0 reads as 0 without unpacking. Subclasses supply initialisation, per-action updates,
 * persistence and copying.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;

public abstract class GameCharInfo
{		

	public short m_AllInCnt;

	
	protected long m_money;
	protected long m_refillMoney;							//	처음 따낸돈
	public short m_Level;

	public long m_AddMoney;			//	화면에 표시될 Plus데이타, 매 턴 소모되는 금액만	또는 충전.


	/**
	 * Sets current and refill money to the same amount without touching m_AllInCnt, unlike
	 * SetRefillMoney.
	 */
	public void Init( long charMoney, boolean br)
	{
		m_money = ClbUtil.PackValueCipher( Applet.testValue, charMoney );
		m_refillMoney = ClbUtil.PackValueCipher( Applet.testValue, charMoney );
	}



	public boolean HasMoney()
	{
		return GetMoney() > 0;
	}

	public long GetMoney()
	{
		if ( m_money == 0 )
			return 0;
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_money );
	}

	public void SetMoney(long money)
	{
		m_money = ClbUtil.PackValueCipher( Applet.testValue, money );
	}


	public boolean AddMoney(long money)
	{
		// If a non-negative amount overflows the sum, the method returns true and leaves money
		// unchanged. Otherwise the sum is capped at 7999999999999999999 or floored at 0, so 100
		// plus -150 stores 0 and returns false.
		long tempMoney = GetMoney() + money;

		if( money >= 0 && tempMoney < 0 )
			return true;

		else if(tempMoney>7999999999999999999L)
			tempMoney = 7999999999999999999L;
		
		else if(tempMoney<=0)
			tempMoney = 0;

		SetMoney( tempMoney );

		return tempMoney > 0;
	}



	public long GetRefillMoney()
	{
		if ( m_refillMoney == 0 )
			return 0;
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, m_refillMoney );
	}

	public void SetRefillMoney( long money )
	{
		m_AllInCnt++;

		m_money = ClbUtil.PackValueCipher( Applet.testValue, money );
		m_refillMoney = ClbUtil.PackValueCipher( Applet.testValue, money );
	}



	public abstract void Initialize();
	public abstract void Set( int beforePointIndex, int afterPointIndex, long actionDelayTick, long changedMoney, long commonBitField );
	public abstract int SaveData();
	public abstract int LoadData();
	public abstract void copy(GameCharInfo gameCharInfo);
}
