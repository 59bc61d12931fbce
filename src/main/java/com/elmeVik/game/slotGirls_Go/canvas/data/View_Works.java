/*
 * Tracks two achievement kinds, stage count and mission success count, each with three thresholds,
 * and shows them as a scrolling popup with progress bars. Each kind's completed step count and
 * clear date are stored packed through ClbUtil with Applet.testValue, so they are read and written
 * only through the Get/Set helpers, and they are persisted by SaveData and LoadData in matching
 * order. UpdateResult(int) advances one step when its threshold is met, queues a money gift, saves
 * and posts notices. UpdateResult() refreshes the displayed counts, and UpdateString turns them
 * into row text. The popup follows the usual cycle: START slides in over 15 ticks, RUN handles
 * keys, and END frees the images, after which Update returns 1.
 */
package com.elmeVik.game.slotGirls_Go.canvas.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class View_Works
{
	public static final int STATE_START		= 0;
	public static final int STATE_RUN			= 1;
	public static final int STATE_END			= 7;

	public static final int WORKS_KIND_STAGE	= 0;
	public static final int WORKS_KIND_MISSION	= 1;
	
	public static final int WORKS_KIND_MAXNUM	= 2;
	
	/**
	 * Six thresholds in total (2 kinds × 3 steps), matching the length of workSuccessCount.
	 */
	public static final int WORKS_TOTAL_MAXNUM	= WORKS_KIND_MAXNUM*3;
	
	/**
	 * Pairs of (reward kind, count). Stride per kind is length/2 = 6 and per step 6/3 = 2. Kind 1, step
	 * 2 is index 10: 0, 500000.
	 */
	static final int compensationWorks[] = 
	{
		M_Compensation.COMPENSATION_MONEY,	10000,
		M_Compensation.COMPENSATION_MONEY,	100000,
		M_Compensation.COMPENSATION_MONEY,	500000,
		
		M_Compensation.COMPENSATION_MONEY,	10000,
		M_Compensation.COMPENSATION_MONEY,	100000,
		M_Compensation.COMPENSATION_MONEY,	500000
	};
	
	public static final int CHK_STEP_MAXNUM	= 3;
	
	/**
	 * Thresholds indexed by kind*3+step: stage needs 10, 80 or 300; mission needs 50, 200 or 1000.
	 */
	public static final int workSuccessCount[] = 
	{
		10, 80, 300,
		50, 200, 1000
	};
	
	public static String worksQuestName[];
	public static String worksQuestNumberName[];
	/**
	 * Both arrays hold packed values, so reading an element directly does not give the step or
	 * date.
	 */
	public byte worksStep[]	= new byte[WORKS_KIND_MAXNUM];
	private long clearDate[]	= new long[WORKS_KIND_MAXNUM];
	
	public int workCurCnt[] = new int[WORKS_KIND_MAXNUM];
	public String	workString[] = new String[WORKS_KIND_MAXNUM];

	/**
	 * Unpacks element _idx using Applet.testValue as the key.
	 */
	public byte GetWorksStep(int _idx)
	{
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, _idx);
	}

	public void SetWorksStep(int _idx, byte _value)
	{
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, _idx, _value);
	}

	public void AddWorksStep(int _idx, byte _value)
	{
		// Read-modify-write through the packed store; the byte cast wraps sums above 127.
		SetWorksStep(_idx, (byte)(GetWorksStep( _idx)+_value ));
	}

	public long GetWorksClearDate(int _idx)
	{
		return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, clearDate, _idx);
	}

	public void SetWorksClearDate(int _idx, byte _value)
	{
		ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, clearDate, _idx, _value);
	}

	/**
	 * Writes a packed zero into every element of both arrays.
	 */
	public void Initialize()
	{
		ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep,		0, 0, worksStep.length);
		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate,	0, 0, clearDate.length);
	}
	
	/**
	 * The saved file is loaded first so the steps are current. UpdateResult() must fill workCurCnt
	 * before UpdateString reads it.
	 */
	public void init()
	{
		Applet.LoadFile(5, 0, 0);
		
		ChangeState(STATE_START);
		
		UpdateResult();
		UpdateString();

		store_list_pos_y = 0;

		// Each list row is 210 px tall, and the list starts 110 px above the screen centre.
		list_contents_height = 210;
		list_start_y = Graph.lcd_ch-110;
	}

	public myImage imgGage, imgGageFrmae;
	public void Load()
	{
		if( imgGage == null )
		{
			imgGage = ClbLoader.CreateImage(Rid.i_works_gage, 0, 0);
			imgGageFrmae = ClbLoader.CreateImage(Rid.i_works_gage_frame, 0, 0);

			ClbUtil.SystemGC();
		}
	}

	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgGage);
		imgGage = null;
		cons.SAFE_DELETE_IMAGE(imgGageFrmae);
		imgGageFrmae = null;
		ClbUtil.SystemGC();
	}

	/**
	 * Writes steps first and then dates; LoadData reads them back in the same order.
	 */
	public int SaveData()
	{
		ClbRms.writeByteArray(worksStep, 0, worksStep.length);
		ClbRms.writeLongArray(clearDate, 0, clearDate.length);

		return 1;
	}

	public int LoadData()
	{
		ClbRms.readByteArray(worksStep, 0, worksStep.length);
		ClbRms.readLongArray(clearDate, 0, clearDate.length);

		return 1;
	}

	public void TouchSetting( int value, int key )
	{
		TouchScreen.initTouch();

		TouchScreen.SetButton_Clr(Graph.lcd_cw+205, Graph.lcd_ch-320);

		// This works out to lcd_ch+360, the same y as by+690 where Paint draws the key 16 button.
		int yy = Graph.lcd_ch-330+690;

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, yy, 200, 60, 1, 1, 0, 1);

		// Carries a saved scroll offset into touch area 1's drag state once, then clears it so
		// Paint follows the drag afterwards.
		if( store_list_pos_y != 0 )
		{
			TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
			store_list_pos_y = 0;
		}
	}


	public boolean TouchClick( int value, int key )
	{
		return	false;
	}

	public void InputKey( int key )
	{
		if( key == 0 )											return;

		// Ignores input for the first 4 ticks after each state change.
		if( tick<5 )	return;

		// Keys are handled only in RUN and when CheckTouchMenuPay returns false; the reset below
		// still runs either way.
		if( !Applet.CheckTouchMenuPay() && state == STATE_RUN )
		{
			if( Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY) )
			{
				TouchScreen.DeleteClrBtn();

				ChangeState(STATE_END);
				Sound.SetEf(Rid.snd_btn_move);
			}
			else if( Applet.KeyPressCheck(16) )
			{
				Applet.ChangeMoveTick(-5, 16);

				Applet.mainApp.RequestAchivements();
			}
		}

		Applet.KeyPressReset();
	}

	public int runState;
	public int state;
	public int tick;
	public int Update()
	{
		tick++;

		switch( state )
		{
		case STATE_START:
			if( tick > 15 )
				ChangeState(STATE_RUN);
			break;
		case STATE_END:
			if( tick > 15 )
			{
				Free();
				return 1;
			}
			break;
		case STATE_RUN:
			break;
		}

		return 0;
	}

	public void ChangeState(int value)
	{
		state =	value;
		tick =	0;

		switch( state )
		{
		case STATE_START:
			Load();

			break;
		case STATE_END:

			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}

	/**
	 * Advances at most one step per call. For example, stage at step 1 with GetCDataShort(0) = 85
	 * meets threshold 80, so the step becomes 2 and the gift is read from index 0*6+1*2 = 2,
	 * giving money 100000.
	 */
	public boolean UpdateResult(int _kind)
	{
		boolean result=false;
		byte curStep = GetWorksStep(_kind);

		// A step of 3 or more means all thresholds are done, so nothing further is granted.
		if(curStep<0 || curStep>=CHK_STEP_MAXNUM)
			return	false;

		switch(_kind)
		{
		case WORKS_KIND_STAGE:
			if(Applet.GetCDataShort(0)<workSuccessCount[_kind*CHK_STEP_MAXNUM+curStep])
				return	false;
			break;
		case WORKS_KIND_MISSION:
			// Without gameSlot9 there is no mission count, so no step is granted.
			if(GameMain.gameSlot9==null)
				return	false;

			if(GameMain.gameSlot9.GetMissionSuccessCnt()<workSuccessCount[_kind*CHK_STEP_MAXNUM+curStep])
				return	false;
			break;
		}
		result=true;
		curStep++;
		SetWorksStep(_kind, curStep);

		// Per-kind stride is 12/2 = 6 and per-step stride is 6/3 = 2; curStep-1 selects the step
		// that was just cleared.
		int rewardKind = compensationWorks[_kind*(compensationWorks.length/WORKS_KIND_MAXNUM)+(curStep-1)*(compensationWorks.length/WORKS_KIND_MAXNUM/CHK_STEP_MAXNUM)];
		int count = compensationWorks[_kind*(compensationWorks.length/WORKS_KIND_MAXNUM)+(curStep-1)*(compensationWorks.length/WORKS_KIND_MAXNUM/CHK_STEP_MAXNUM)+1];

		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), rewardKind, 0, count, View_MessageBox.GIFT_FROM_WORK_RESULT, "");
		Applet.messageBox.gift.RefreshOrder();
		// Saves right after the gift and the new step are recorded, so both persist together.
		Applet.SaveFile(8, 0, 0);
		Applet.SaveFile(5, 0, 0);
		Applet.infoString = worksQuestName[_kind];
		Applet.infoString = Applet.infoString + String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_STEP_SUCCESS], (int)curStep);
		Applet.tempCompensation.Set(rewardKind, 0, count);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_REWARD_GIFT_SEND], Applet.tempCompensation.ToString(0));
		Applet.AddNoticeString(Applet.infoString, 4);
		Applet.AddNoticeString(Applet.tempString, 4);
		return	result;
	}

	/**
	 * Refreshes workCurCnt for each kind but never writes a step, and it returns true in every
	 * case. The mission count keeps its previous value when gameSlot9 is null.
	 */
	public boolean UpdateResult()
	{
		int[] curStepList = new int[WORKS_KIND_MAXNUM];

		for(int kind=0; kind<WORKS_KIND_MAXNUM; ++kind)
		{
			int curStep = GetWorksStep(kind);

			switch(kind)
			{
			case WORKS_KIND_STAGE:
				workCurCnt[kind] = Applet.GetCDataShort(0);
				if(curStep<CHK_STEP_MAXNUM && workCurCnt[kind]>=workSuccessCount[kind*CHK_STEP_MAXNUM+curStep])
					curStepList[kind] = ++curStep;
				break;
			case WORKS_KIND_MISSION:
				if(GameMain.gameSlot9==null)
					break;

				workCurCnt[kind] = GameMain.gameSlot9.GetMissionSuccessCnt();
				if(curStep<CHK_STEP_MAXNUM && workCurCnt[kind]>=workSuccessCount[kind*CHK_STEP_MAXNUM+curStep])
					curStepList[kind] = ++curStep;
				break;
			}
		}

		return	true;
	}

	public void UpdateString()
	{
		for(int kind=0; kind<WORKS_KIND_MAXNUM; ++kind)
		{
			byte curStep = GetWorksStep(kind);
			workString[kind] = worksQuestName[kind];
			// Fills the kind's number template with its current count, and appends the
			// step-success text once at least one step is cleared.
			workString[kind] +=" "+String.format(worksQuestNumberName[kind],workCurCnt[kind]);
			if(curStep > 0)
				workString[kind] +=String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_CUR_STEP_SUCCESS], (int)curStep);
		}
	}

	public int store_list_pos_y;

	public int	list_start_y;
	public int	list_contents_height;

	public void Paint()
	{
		int by = Graph.lcd_ch-330;
		int bx = Graph.lcd_cw;
		int sx;
		int ox;

		if( state == STATE_START )
		{
			sx = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
			bx += sx;
		}
		else if( state == STATE_END )
		{
			sx = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);
			bx += sx;
		}

		Applet.DrawWoodCommonPopup(bx, by, 730, 1, 0);
		Applet.DrawTitleBandString(bx, by+50, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ACHIEVEMENT]);

		Graph.SetClip(bx, by+110, 440, 520, 1, 0);

		// Uses the saved offset when one is pending, and the live drag offset of touch area 1
		// otherwise.
		int y = (store_list_pos_y==0)? list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y: list_start_y + store_list_pos_y;
		int x = bx-180;

		int barWidth = myImage.getWidth_Image(imgGage, 0);
		int barHeight = myImage.getHeight_Image(imgGage, 0);
		int barRatio = 0;

		// gPixelOp_2 is passed to the icon drawing below only for steps not yet cleared, drawing
		// them with this setting.
		PixelOp.set(Applet.gPixelOp_2, 6, 200, 0xff000000);

		for(int kind=0; kind<WORKS_KIND_MAXNUM; ++kind)
		{
			Applet.DrawWoodCommonListBar(bx, y, list_contents_height-10, 1, 1);

			int curStep = GetWorksStep(kind);
			PixelOp.set(Applet.gPixelOp, 1, 180, 0xff000000);
			Graph.FillRect_Ex(bx, y-60, 420, 40, 1, 1, 0, Applet.gPixelOp);
			Graph.SetColor(0xff895c35);
			Graph.DrawLine(bx-209, y-81, bx+209, y-81);
			Graph.DrawLine(bx-209, y-41, bx+209, y-41);
			
			Graph.DrawNum(Applet.imgNumber_Aura, bx-190, y-60, 0, kind+1, 1, 1, 0, false);

			ox = x;

			// Fill is proportional to the final threshold. With barWidth 400 and a stage count of
			// 150, the fill is 150*400/300 = 200 px; counts past 300 are clamped to the full
			// width.
			barRatio = workCurCnt[kind]*barWidth/workSuccessCount[kind*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1];
			barRatio = barRatio>barWidth? barWidth: barRatio;
			Graph.DrawImage(imgGageFrmae, ox-7, y+50, 0, 0, 0, 0, 1, 0, null);
			Graph.DrawImagePart(imgGage, ox, y+50, barRatio, barHeight, 0, 0, 0, 0, 0, 0, 1, 0, null);
			for(int step=0; step<CHK_STEP_MAXNUM; ++step )
			{
				// Marker position along the bar for each threshold; for mission step 1 with
				// barWidth 400, the gap is 200*400/1000 = 80 px.
				int gap = (int)((long)(workSuccessCount[kind*CHK_STEP_MAXNUM+step]*barWidth)/workSuccessCount[kind*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1]);

				Applet.DrawCompensationMiddleIcon(				ox-5+gap, y-5, compensationWorks[kind*(compensationWorks.length/WORKS_KIND_MAXNUM)+step*(compensationWorks.length/WORKS_KIND_MAXNUM/CHK_STEP_MAXNUM)], 0,
						compensationWorks[kind*(compensationWorks.length/WORKS_KIND_MAXNUM)+step*(compensationWorks.length/WORKS_KIND_MAXNUM/CHK_STEP_MAXNUM)+1], 10, 15, 1, 1, -2, Applet.imgNumber_chip_small,
						(step<curStep)? null: Applet.gPixelOp_2);
				
				Graph.DrawImageScale(						Applet.imgArrowHorz,		ox+gap, y+28, 0, 0, 0, 50, 50, 1, 1, 5, 0, null);
				Graph.DrawNum(							Applet.imgNumber_chip_small, ox+gap, y+78, 0, workSuccessCount[kind*CHK_STEP_MAXNUM+step], 1, 1, -1, false );
			}
			
			// Once the last threshold is reached, the row gets the finish icon and yellow text.
			if(workCurCnt[kind]>=workSuccessCount[kind*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1])
			{
				Graph.DrawImage(Applet.imgFinishIcon,bx-240, y-70, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawShadowString(bx+20, y-60, 1, 1, 0xffffff00, 0xff000000, workString[kind], 4);
			}
			else
				Applet.DrawShadowString(bx+20, y-60, 1, 1, 0xffffffff, 0xff000000, workString[kind], 4);

			// Moves to the next row 210 px lower, which is also why each bar is drawn 10 px
			// shorter than the row.
			y += list_contents_height;
		}

		Graph.ResetClip();

		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);

		// Drawn at by+690 with key 16, matching the touch button registered in TouchSetting.
		Applet.DrawBtnCommString(bx, by+690, 0, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ACHIEVEMENT_SCORE], 16, 0, Applet.moveParam, 0);
	}

}
