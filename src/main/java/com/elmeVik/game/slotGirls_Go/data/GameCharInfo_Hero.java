/*
 * Hero data that adds the best recorded gain, a count of successful bets and a tick field to the
 * inherited money state. Set records each money change in m_AddMoney, and SaveData and LoadData
 * persist the fields with money kept in packed form.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.lib.ClbRms;

public class GameCharInfo_Hero extends GameCharInfo
{
	public long m_MaxMoney;	//	역대최고가
	public int count_bet_success;

	public int gold_chagne_tick;

	public GameCharInfo_Hero()
	{
	}

	public void Initialize()
	{
		m_AllInCnt = 0;
		m_Level = 1;

		m_AddMoney = 0;
		m_MaxMoney = 0;	//	역대최고가

		count_bet_success = 0;
	}



	public void Set(int beforePointIndex, int afterPointIndex, long actionDelayTick, long changedMoney, long commonBitField)
	{
		// beforePointIndex 1 records a gain and may raise m_MaxMoney. Any other value stores the
		// amount negated, so 500 becomes -500.
		if ( beforePointIndex == 1 )
		{
			m_AddMoney = changedMoney;
			
			if ( m_MaxMoney < changedMoney )
				m_MaxMoney = changedMoney;
		}
		else
			m_AddMoney = -(changedMoney);		//	up 이 아님.
	}





	public int SaveData()
	{
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);

		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeLong(m_MaxMoney);

		ClbRms.writeInt(count_bet_success);

		return 1;
	}

	/**
	 * Reads in exactly SaveData's order: two shorts, then three longs, then one int.
	 */
	public int LoadData()
	{
		m_AllInCnt = (short)ClbRms.readShort();
		m_Level = (short)ClbRms.readShort();

		m_money = ClbRms.readLong();
		m_refillMoney = ClbRms.readLong();
		m_MaxMoney = ClbRms.readLong();

		count_bet_success = ClbRms.readInt();

		if (GetMoney() != 0 && GetMoney() < 0)
			SetMoney(0);		//	혹시나 머니가 마이너스가 되면 0으로 바꿔주지...
		return 1;
	}



	//	gold_chagne_tick 만 제외하고 복사한다.
	public void copy(GameCharInfo temp )
	{
		// The cast requires the argument to be another hero info object.
		GameCharInfo_Hero tempHero = (GameCharInfo_Hero)temp;

		this.m_money			= tempHero.m_money;
		this.m_refillMoney		= tempHero.m_refillMoney;


		this.m_AllInCnt			= tempHero.m_AllInCnt;
		this.m_Level			= tempHero.m_Level;


		this.m_AddMoney			= tempHero.m_AddMoney;
		this.m_MaxMoney			= tempHero.m_MaxMoney;
		this.count_bet_success	= tempHero.count_bet_success;
	}





}
