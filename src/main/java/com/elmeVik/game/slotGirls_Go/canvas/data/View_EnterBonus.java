/*
 * Tracks a 25-cell daily bonus board and shows it as a sliding window. CheckLastDay records each
 * new month/date pair, advances the cell index and saves at once. SaveData and LoadData persist
 * the four packed counters in a fixed order. init then runs a tick-driven state machine.
 * STATE_START drops today's stamp and opens the reward window, where a key credits that cell's
 * reward through ApplyBonus. STATE_VIEW_START skips straight to the board. STATE_RUN waits for the
 * close button, and STATE_END slides out, frees the images and makes Update return 1. Paint reads
 * the same state, tick and days index to lay out the grid, stamps and reward window.
 */
package com.elmeVik.game.slotGirls_Go.canvas.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class View_EnterBonus 
{ 
	// kind/value pairs, one pair per day
	public static int[] compensation = new int[]{
		M_Compensation.COMPENSATION_MONEY,		1,
		M_Compensation.COMPENSATION_MONEY,		1,
		M_Compensation.COMPENSATION_MONEY,		2,
		M_Compensation.COMPENSATION_MONEY,		2,
		M_Compensation.COMPENSATION_MONEY,		3,
		M_Compensation.COMPENSATION_MONEY,		2,
		M_Compensation.COMPENSATION_MONEY,		2,
		M_Compensation.COMPENSATION_MONEY,		3,
		M_Compensation.COMPENSATION_MONEY,		4,
		M_Compensation.COMPENSATION_MONEY,		5,
		M_Compensation.COMPENSATION_MONEY,		4,
		M_Compensation.COMPENSATION_MONEY,		5,
		M_Compensation.COMPENSATION_MONEY,		6,
		M_Compensation.COMPENSATION_MONEY,		7,
		M_Compensation.COMPENSATION_MONEY,		10,
		M_Compensation.COMPENSATION_MONEY,		7,
		M_Compensation.COMPENSATION_MONEY,		8,
		M_Compensation.COMPENSATION_MONEY,		9,
		M_Compensation.COMPENSATION_MONEY,		10,
		M_Compensation.COMPENSATION_MONEY,		15,
		M_Compensation.COMPENSATION_MONEY,		10,
		M_Compensation.COMPENSATION_MONEY,		12,
		M_Compensation.COMPENSATION_MONEY,		14,
		M_Compensation.COMPENSATION_MONEY,		16,
		M_Compensation.COMPENSATION_MONEY,		20
	};
	/**
	 * Matches the 25 pairs in compensation, so the indexes days*2 and days*2+1 stay inside the
	 * array only for days 0 to 24.
	 */
	public static final byte MAX_DAYS		= 25;
	// stored packed with ClbUtil's value cipher
	private byte 	last_month, last_day;
	private int 	totalDays;
	/**
	 * days is the zero-based index of the most recently claimed cell, where -1 means none yet;
	 * totalDays counts every recorded date and is left alone by LoopInit.
	 */
	private short	days;
	
	public static final int	STATE_START			= 0;
	public static final int STATE_VIEW_START	= 1;
	public static final int STATE_RUN			= 2;
	public static final int STATE_BONUS			= 3;
	public static final int STATE_END			= 4;
	
	public myImage 	imgBoard, imgInner;
	/**
	 * Same tick/runState scheme as the compensation popup, but entry phases and pending switches
	 * last 10 ticks here.
	 */
	public int		state, tick, runState, pushState;
	
	public void ItemInitialize()
	{
		// 100 is stored as month and date so that any later CheckLastDay call whose month is not
		// 100 counts as a new date.
		SetLastMonth((byte)100);
		SetLastDay((byte)100);
		SetDays((short)-1);
		SetTotalDays(0);
	}
	public void LoopInit()
	{
		SetDays((short)-1);
	}
	public void init(int run) 
	{
    	// run 0 plays the stamp arrival and then the reward window; any other value shows the
    	// board and moves on to STATE_RUN after 10 ticks.
    	if(run == 0)
    		ChangeState(STATE_START);
    	else
    		ChangeState(STATE_VIEW_START);
	}
	public void Load()
	{
		if(imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(Rid.i_entergame_popup,0,0);
			imgInner = ClbLoader.CreateImage(Rid.i_entergame_popup_obj,0,0);
			ClbUtil.SystemGC();
		}
	}
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgInner);
		imgInner = null;
		ClbUtil.SystemGC();
	}
	public void TouchSetting(int option1, int option2) 
	{
		TouchScreen.initTouch();

		// The OK area sits below the reward window; during STATE_RUN only the close button is
		// registered, and other states get no buttons.
		if(state == STATE_BONUS)
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch+255, 200, 80, 1, 1, 0, 0);
		else if(state == STATE_RUN)
			TouchScreen.SetButton_Clr(Graph.lcd_cw+205,Graph.lcd_ch-260);
	}
	public void InputKey(int key)
	{
		if (key == 0)
			return;
		
		// This also holds the reward window's key back until tick 5, just before its light
		// animation starts in Paint.
		if(tick < 5)
			return;
		
		if(state == STATE_BONUS && runState != 2) {
			// Any key after tick 5 claims the reward for the current day index, once: the
			// window then slides out.
			ApplyBonus(GetDays());
			PushState(STATE_RUN);
			Sound.SetEf(Rid.snd_btn_move,0);
		}
		else if(state == STATE_RUN) {
			// The board can only be closed in STATE_RUN, which is reached after the reward window
			// has slid away or straight from STATE_VIEW_START.
			if (Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY))
			{
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
				Sound.SetEf(Rid.snd_btn_move,0);
			}
		}
		
		Applet.KeyPressReset();
	}
	public int Update()
	{
		tick++;
		
		if(runState == 2) {
			if(tick > 10) {
				ChangeState(pushState);
				return 0;
			}
		}
		else if(runState == 1) {
			if(tick > 10)
				runState = 0;
		}
			
		if(state == STATE_START) {
			if(tick == 3)
				Sound.SetEf(Rid.snd_btn_out,0);
			else if(tick > 30) {
				ChangeState(STATE_BONUS);
			}
			else if(tick == 25) {
				Sound.SetEf(Rid.snd_slot_good);
				Sound.SetSoundDelay(Rid.snd_slot_good,0,false,2,2);
			}
		}
		else if(state == STATE_VIEW_START) {
			if(tick == 3)
				Sound.SetEf(Rid.snd_btn_out,0);
			else if(tick > 10)
				ChangeState(STATE_RUN);
		}
		else if(state == STATE_END) {
			if(tick > 15) {
				Free();
				return 1;
			}
		}
		
		return 0;
	}
	public void ChangeState(int i_state) 
	{
		state = i_state;
		changeRunState(1);

		if(state == STATE_START) {
			Load();
		}
		else if(state == STATE_VIEW_START) {
			Load();
		}
		else if(state == STATE_RUN) {
			// state is assigned before this call, so touch setup that reads state, as TouchSetting
			// above does, sees the new state.
			Applet.TouchSetting(0,0);
		}
		else if(state == STATE_BONUS) {
			Applet.TouchSetting(0,0);
			Sound.SetEf(Rid.snd_btn_out,1);
		}
	}
	public void PushState(int p_state) 
	{
		pushState = p_state;
		changeRunState(2);
	}
	public void changeRunState(int i_state) 
	{
		runState = i_state;
		tick = 0;
	}
	public void Paint()
	{
		// y is the board's top edge; the grid starts 155 px below it (74 + 81).
		int x = Graph.lcd_cw, y = Graph.lcd_ch-260, f = 0;
		int days = GetDays();
		int i;
		
		if(state == STATE_START)
		{
			f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,1);
			x += f;
		}
		else if(state == STATE_END)
		{
			f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,2);
			x += f;
		}
		Graph.DrawImage(imgBoard, x,y, 0,0, 0, 1,0,0,null);
		
		Applet.DrawTitleBandString(x,y, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ENTER_BONUS]);
		
		int offY2 = 74;
		
		Applet.DrawOutlineString(x, y+offY2, 1,1,-1, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_RECEIVE_ENTER_BONUS], 2,3);
		
		offY2 += 81;
		
		int frame;
		
		int GAP_X = 85, GAP_Y = 85;
		
		// top-left cell of the 5x5 day grid
		x -= 170;
		y += offY2;
		
		// Each cell adds its column offset i%5 and row offset i/5, then subtracts them again, so x
		// and y stay on the top-left cell; e.g. i=7 draws at x+170, y+85.
		for(i=0; i<MAX_DAYS; i++) 
		{
			frame = 0;
			// Frame 1 marks cells up to and including today's; earlier cells get their stamp and
			// one-based number here, and today's stamp is drawn after the loop so it can be
			// animated.
			if(i <= days) frame = 1;
		
			x += (i%5)*GAP_X;
			y += (i/5)*GAP_Y;
			
			Graph.DrawImage(imgInner,x,y, frame,0, 0, 1,1,0,null);
			Applet.DrawCompensationMiddleIcon(x+1,y+1, compensation[i*2],0,compensation[i*2+1],10,20,1,1,-3,Applet.imgNumber_chip_middle);
			if(i < days) {
				Graph.DrawImage(imgInner, x-20,y-15, 2, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_chip_small,x-20,y-20,0,i+1,1,1,-2,false);
			}

			x -= (i%5)*GAP_X;
			y -= (i/5)*GAP_Y;
		}
		// Moves to today's cell, e.g. days=12 gives column 2, row 2, i.e. x+170, y+170.
		x += (days%5)*GAP_X;
		y += (days/5)*GAP_Y;
		if(state == STATE_START || state == STATE_VIEW_START)
		{
			if(tick > 10) {
				Applet.gPixelOp.kind = 0;
				int scale = 100;
				// The stamp drops onto today's cell. Scale goes from 212 at tick 11 down to 100
				// at tick 25.
				if(tick < 25)	{
					PixelOp.set(Applet.gPixelOp, 1, 100+(tick-10)*15, 0xff000000);
					scale = 100+(25-tick)*8;
				}
				Graph.DrawImageScale(imgInner, x-20,y-15, 2, 0, 0, scale, scale, 1, 1, 0, 0,Applet.gPixelOp);
			}
		}
		else {
			Graph.DrawImage(imgInner, x-20,y-15, 2, 0, 0, 1, 1, 0, null);
			// Outside the two arrival states the stamp is static and shows days+1, the one-based
			// day number.
			Graph.DrawNum(Applet.imgNumber_chip_small,x-20,y-20,0,days+1,1,1,-2,false);
		}
		
		if(state == STATE_BONUS)
		{
			x = Graph.lcd_cw;
			y = Graph.lcd_ch+65;
			
			// While the switch after a claim is pending (runState 2) the window uses the closing
			// mode, otherwise the opening mode.
			if(runState == 2) f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,2);
			else f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,1);
			x += f;
			Applet.DrawTitleWindow(x,y,440,440, 1,1,0,0,0,null,LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ENTER_GIFT]);
			Graph.DrawImage(Applet.imgItemFrameRect, x,y+50, 0,0,0, 1,1,0,null);
			
			if(tick > 5)
				KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight, tick-5, x, y+50, 0, 100, 100, 0, 0, 4, 60, -1);

			Applet.DrawCompensationIcon(x,y+45, compensation[days*2],0,compensation[days*2+1],10,35,1,1,-3,Applet.imgNumber_chip_middle);
			PixelOp.set(Applet.gPixelOp, 1, 160,0xff000000);
			Graph.FillRect_Ex(x,y-80,424,60, 1,1,0,Applet.gPixelOp);
			
			// tempCompensation is filled here only to build the caption; the reward is credited in
			// ApplyBonus.
			Applet.tempCompensation.Set(compensation[days*2],0,compensation[days*2+1]);
			Applet.DrawShadowString(x, y-80,1,1,-1,0xff000000,Applet.tempCompensation.ToString(1),4);
		}
	
	}

	public int SaveData() 
	{
		// The packed field values are written as they are; LoadData stores them back unpacked-free
		// in the same byte, byte, short, int order, so both methods must change together.
		ClbRms.writeByte(last_month);
		ClbRms.writeByte(last_day);
		ClbRms.writeShort(days);
		ClbRms.writeInt(totalDays);

		return 1;
	}
	public int LoadData() 
	{
		last_month = (byte) ClbRms.readByte();
		last_day = (byte) ClbRms.readByte();
		days = (short) ClbRms.readShort();
		totalDays = ClbRms.readInt();
		
		return 1;
	}
	/**
	 * Returns false if this month/date was already recorded. Days count distinct dates, not
	 * consecutive ones. The count restarts at day 0 when the month changes, date is 0 or the
	 * board's MAX_DAYS cells are all claimed.
	 */
	public boolean CheckLastDay(int month, int date)
	{
		if(GetLastMonth() == month && GetLastDay() == date)
			return false;
		
		// These checks read the stored month before it is overwritten below. Example: with days at
		// 24 (all 25 cells claimed), a new date resets days to -1, and AddDays then makes it 0.
		if(date == 0 || GetLastMonth() != month || GetDays() >= MAX_DAYS-1) {
			LoopInit();
		}

		SetLastMonth((byte)month);
		SetLastDay((byte)date);
		AddDays((short)1);
		AddTotalDays(1);

		// Save slot 6 is written at once, so the new date and counts are kept even if the board is
		// never opened.
		Applet.SaveFile(6, 0, 0);
		return true;
	}
	public void ApplyBonus(int days)
	{
		// An out-of-range index, such as -1 before any date is recorded, credits nothing.
		if(days >= 0 && days < MAX_DAYS) {
			Applet.tempCompensation.Set(compensation[days*2],0,compensation[days*2+1]);
			Applet.tempCompensation.Apply(false);
		}
	}
	public byte GetLastMonth() 
	{ 
		// All four fields hold values packed with Applet.testValue; every read and write outside
		// SaveData and LoadData goes through these accessors, since the raw field values are not
		// the counts.
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,last_month);
	}
	public void SetLastMonth(byte value) 
	{ 
		last_month = ClbUtil.PackValueCipher(Applet.testValue,value);
	}
	public byte GetLastDay() 
	{ 
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,last_day);
	}
	public void SetLastDay(byte value) 
	{ 
		last_day = ClbUtil.PackValueCipher(Applet.testValue,value);
	}
	public short GetDays() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,days);
	}
	public void SetDays(short value) {
		days = ClbUtil.PackValueCipher(Applet.testValue,value);
	}
	public void AddDays(short value) {
		// Adds to the unpacked count and packs the sum again; AddTotalDays works the same way.
		SetDays((short)(GetDays()+value));
	}
	public int GetTotalDays() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue,totalDays);
	}
	public void SetTotalDays(int value) {
		totalDays = ClbUtil.PackValueCipher(Applet.testValue,value);
	}
	public void AddTotalDays(int value) {
		SetTotalDays(GetTotalDays()+value);
	}
}
