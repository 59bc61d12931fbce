/*
 * Holds the state of one event action: its kind, the user index, seven integer parameters, tick
 * counters, a run state, a pause flag and fixed slots for two animation containers and eight
 * images. copy overwrites every field of this instance from another one.
 */
package com.elmeVik.game.slotGirls_Go.cdata;

import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class EvtActionPart
{
	/**
	 * These sizes fix the lengths of each instance's aniContainer and ppImg arrays and bound the
	 * loops in copy, so both instances must have been built with the same values.
	 */
	public static int EVEACT_ANI_MAXNUM		= 2;

	public static int			EVEACT_IMG_MAXNUM		= 8;	

	public int mEventKind;		//	무슨 형태로 나타나는가?
	public int mEventUser;		//	몇번째 유저가 그렸던가? 
	public int mEventParam;
	public int mEventParam_2;
	public int mEventParam_3;
	public int mEventParam_4;
	public int mEventParam_5;
	public int mEventParam_6;
	public int mEventParam_7;

	public int mTick;
	public int mStackTick;	//	플레잉중일때는 스킵시 참조해줘야할 interval.
	public int skipOutTick;
	public int maxTick;
	public int runState;
	public boolean bGamePause;

	public AniContainer[] aniContainer = new AniContainer[ EVEACT_ANI_MAXNUM ];

	public myImage[] ppImg = new myImage[ EVEACT_IMG_MAXNUM ];


	public EvtActionPart()
	{
	}



	public void copy(EvtActionPart eac)
	{
		mEventKind		= eac.mEventKind		;
		mEventUser		= eac.mEventUser		;
		mEventParam		= eac.mEventParam		;
		mEventParam_2	= eac.mEventParam_2		;
		mEventParam_3	= eac.mEventParam_3		;
		mEventParam_4	= eac.mEventParam_4		;
		mEventParam_5	= eac.mEventParam_5		;
		mEventParam_6	= eac.mEventParam_6		;
		mEventParam_7	= eac.mEventParam_7		;

		mTick			= eac.mTick				;
		mStackTick		= eac.mStackTick		;

		runState		= eac.runState			;
		bGamePause		= eac.bGamePause		;
		maxTick			= eac.maxTick			;
		skipOutTick		= eac.skipOutTick		;

		int i;

		// Entries are copied one by one into this instance's own arrays. The arrays stay separate,
		// but each slot then refers to the same AniContainer or myImage object as the source.
		for (i=0; i<EVEACT_ANI_MAXNUM; i++)
			aniContainer[i] = eac.aniContainer[i];

		for (i=0; i<EVEACT_IMG_MAXNUM; i++)
			ppImg[i] = eac.ppImg[i];

	}



}
