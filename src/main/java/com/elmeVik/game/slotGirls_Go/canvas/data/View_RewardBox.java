/*
 * A popup that offers rewards for watching videos, laid out as a 20-slot grid, with a close button
 * and a rewarded-video button. It runs through three states, START, RUN and END, driven by the
 * tick counter that Update advances once per frame. init enters START, which loads the board
 * image. After 15 ticks the popup switches to RUN, which registers the touch buttons. The close
 * key moves it to END, and 15 ticks later Free releases the image and Update returns 1. Paint uses
 * today's video reward count, modulo 20, to pick the highlighted slot and the reward text.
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
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class View_RewardBox {
	public static final int STATE_START	= 0;
	public static final int STATE_RUN		= 1;
	public static final int STATE_END		= 2;
	
	public static final int TYPE_VIDEO		= 0;
	
	public int step;
	public myImage imgBoard;
	
	public int runState;
	
	public int tick;
	public void init(int type)
	{
		changeRunState(STATE_START);
		
		Sound.SetEf(Rid.snd_mission_start);
	}
	
	public void Load()
	{
		// Creates the image only when it is absent, so entering START again does not reload it.
		if(imgBoard==null)
		{
			imgBoard = ClbLoader.CreateImage(Rid.i_reward_popup, 0, 0);

			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int value, int key)
	{
		TouchScreen.initTouch();
		
		// Both buttons sit 255 px below the screen centre: key 17 at 100 px left of centre and key
		// 16 at 100 px right, matching where Paint draws them.
		int yy = Graph.lcd_ch+300-45;

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, 		Graph.lcd_cw-200/2, yy, 130, 60, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+200/2, yy, 130, 60, 1, 1, 0, 0);
	}
	
	public void InputKey(int key)
	{
		// Key 0 means no input, so it returns before KeyPressReset and leaves the key state
		// untouched.
		if(key==0)	return;
		
		// Only RUN accepts keys, so presses made during the slide-in or slide-out are discarded by
		// the reset at the end.
		if(runState==STATE_RUN)
		{
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				
				changeRunState(STATE_END);
			}
			else if(Applet.KeyPressCheck(16))
			{
				// The video is requested only when the ad control reports the button as available;
				// otherwise the press is consumed with no effect.
				if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
				{					
					Applet.ChangeMoveTick(-5, 16);
					Applet.netManager.adControl.ShowRewardVideo();
				}
			}
		}
		
		Applet.KeyPressReset();
	}
	
	public int Update()
	{
		tick++;
		
		switch( runState )
		{
		case STATE_START:
			// tick is incremented before the switch, so the first Update after a state change sees
			// tick 1 and plays the sound once.
			if(tick==1)
			{
				Sound.SetEf(Rid.snd_btn_out, 0);
			}
			// Switches on the 16th update, after the 15-tick slide animation that Paint runs in
			// START.
			if(tick>15)
			{
				changeRunState(STATE_RUN);
			}
			break;
		case STATE_END:
			if(tick==1)
			{
				Sound.SetEf(Rid.snd_btn_out, 0);
			}
			else if(tick>15)
			{
				// Returning 1 tells the caller the popup has finished; the image is already freed
				// by then.
				Free();
				
				return 1;
			}
			break;
		}
		
		return 0;
	}
	
	public void ChangeStep(int value)
	{
		step = value;
		tick = 0;
	}

	public void changeRunState (int value)
	{
		runState = value;
		// Resetting tick restarts every per-state timer in Update and Paint.
		ChangeStep(0);

		switch( runState )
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
	 * Triples of (reward type, second value, amount) for 20 slots, indexed by slot*3; slot 2 reads
	 * indices 6..8, giving TYPE_VIDEO, 0, 7000.
	 */
	public static int[] compensationVideo =
	{
		TYPE_VIDEO,		0,		5000,	TYPE_VIDEO,		0,		6000,	TYPE_VIDEO,		0,		7000,	TYPE_VIDEO,		0,		8000,
		TYPE_VIDEO,		0,		9000,	TYPE_VIDEO,		0,		10000,	TYPE_VIDEO,		0,		11000,	TYPE_VIDEO,		0,		12000,
		TYPE_VIDEO,		0,		13000,	TYPE_VIDEO,		0,		14000,	TYPE_VIDEO,		0,		15000,	TYPE_VIDEO,		0,		16000,
		TYPE_VIDEO,		0,		17000,	TYPE_VIDEO,		0,		18000,	TYPE_VIDEO,		0,		19000,	TYPE_VIDEO,		0,		20000,
		TYPE_VIDEO,		0,		22000,	TYPE_VIDEO,		0,		24000,	TYPE_VIDEO,		0,		26000,	TYPE_VIDEO,		0,		30000,
	};
	
	public void Paint()
	{
		int by = Graph.lcd_ch+300;
		int bx = Graph.lcd_cw;
		
		int	sx;

		Applet.getActiveCanvasId();

		if( runState == STATE_START ) {
			sx = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);

			bx += sx;
		}else if( runState == STATE_END ) {
			sx = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);

			bx += sx;
		}
		PixelOp.set(Applet.gPixelOp, 1, 160, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		// The count wraps every 20 videos; a count of 23 gives slot 3, whose reward is 8000.
		int currentVideoCnt = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt()%20;

		Graph.DrawImage(imgBoard, bx, by, 0, 0, 0, 1, 2, 0, null);
		Graph.DrawImage(Applet.imgTitleBand, bx, by-520, 0, 0, 0, 1, 1, 0, null);
		
		Applet.DrawOutlineString(bx, by-520,		1, 1, 0xfffff479, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_REWARD], 3, 5);
		Applet.DrawOutlineString(bx, by-454,		1, 1, 0xffcaf6ff, 0xff0a385b, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_VIDEO_AND_REWARD], 2, 3);
		
		Applet.tempString = M_Compensation.ToString(compensationVideo[currentVideoCnt*3  ], compensationVideo[currentVideoCnt*3+1], compensationVideo[currentVideoCnt*3+2], 0);
		Applet.DrawOutlineString(bx, by-420,		1, 1, 0xff3dfdff, 0xff000000, Applet.tempString, 1, 3);
		
		for(int i=0; i < 20; ++i)
		{
			// A grid of 5 columns, 78 px apart, and 4 rows, 71 px apart; i=7 is column 2, row 1,
			// so x=bx+1 and y=by-294.
			int x = bx-155+(i%5)*78;
			int y = by-365+(i/5)*71;
			
			// Slots before the current one get frame 1 of the board image drawn over them.
			if(i<currentVideoCnt)
			{
				Graph.DrawImage(imgBoard,			x, y, 1, 0, 0, 1, 1, 0, null);
			}
			if( i==currentVideoCnt )
			{
				Graph.DrawImage(imgBoard,			x-38, y-35, 2, 0, 0, 0, 0, 0, null);
				// The current slot's icon bobs: |10 - tick%20| - 5 moves from +5 at tick 0 to -5
				// at tick 10 and back over 20 ticks.
				y += cons.ABS(10 - (tick%20))-5;
			}

			Applet.DrawCompensationIcon(				x, y, compensationVideo[i*3  ], compensationVideo[i*3+1], compensationVideo[i*3+2], 0,
					22, 1, 1, -1, Applet.imgNumber_lv);
		}

		int wy = by-45;
		
		Applet.DrawImageScaleByMoveTick(				Applet.imgBtnComm,		bx-200/2,wy, 0, 1, 0, 1, 1, 0, null, 17, 0, 0, 22, 0);
		Applet.DrawImageScaleByMoveTick(				Applet.imgTxtBtnComm,		bx-200/2,wy, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 22, 0);
		
		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
		{
			int	sr=0;
			
			// The reward button sinks with the press animation only when key 16 triggered it; a
			// move_tick of -3 shifts it by -6 px.
			if(Applet.move_tick<0 && Applet.moveValue==16)	sr=Applet.move_tick<<1;
			
			Graph.DrawImage(			Applet.imgBtnReward,		bx+200/2,wy+sr, 0, 1, 0, 1, 1, 0, null);
		}
	}
}
