/*
 * Runs a gold-purchase popup. SetCanvas loads its images and starts a slide-in. After that, update
 * advances a per-frame state machine (start, skill, error, disappear, end), inputProcess turns
 * pressed button ids into a purchase, a close or a rewarded-video screen change, and paint draws
 * the board at the same offsets the touch buttons use. A second counter pair, runState and
 * runState_tick, drives a five-tick grow animation after each state change and a five-tick delayed
 * switch to pushState. SetError replaces the buttons with one close button and word-wraps a
 * message into text slot 1, which DrawPopupMessage then draws.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class SkillBox
{
	
	
	//Skill Paramter
	public static final int CASH_CHIP_MAXNUM = 4;
	/**
	 * Chip amount shown on each of the four purchase rows; paint indexes it by row 0 to 3.
	 */
	public static int [] CASH_CHIP_CNT = new int []
	{
		50000,
		120000,
		500000,
		5000000,
	};
	
	/**
	 * Bonus count drawn beside the power icon on each row; SetError also inserts it into the
	 * thank-you message, indexed the same way.
	 */
	public static int [] CASH_BONUS_CNT = new int []
	{
		10,
		20,
		30,
		60,
	};
	
	/**
	 * There are only two rows here, so Applet.language must be 0 or 1 when paint reads this table.
	 * Row 0 is drawn as a whole number and the other row through DrawCashMoney.
	 */
	public static float [][] CASH_CHIP_MONEY = new float [][] 
	{
		//Row index : Applet.language
		{ 1900.0f , 3900.0f , 9900.f , 39900.0f },
		{ 1.99f , 3.99f , 9.99f , 39.99f },
	};
	public static float [] CASH_AUTO_MONEY = new float [] 
	{
		1000.0f,
		0.99f,
	};

	

	
	/**
	 * Kept in state. Start and disappear each last 15 ticks of update while paint slides the
	 * board; entering end frees the images.
	 */
	public static final int STATE_START = 0; 
	public static final int STATE_SKILL = 1; 
	public static final int STATE_ERROR = 2; 
	public static final int STATE_MESSAGE = 3;
	public static final int STATE_DISAPPEAR = 4;
	public static final int STATE_END = 6; 


	public static final int TIME_EXPLAIN_POPUP = 100;

	
	
	public static final int CASH_TAP_GOLD = 0;
	public static final int CASH_TAP_MAXNUM = 1;
	

	
	/**
	 * Passed to SetError as mErr to index SKILL_ERROR_STR; 0 selects the formatted thank-you text.
	 */
	public static final int ERROR_BUY_CHIP_THANKS = 0;
	public static final int ERROR_MAXNUM = 1;
	
	/**
	 * Must be filled before SetError runs. For mErr 0 the entry is used as a String.format pattern
	 * taking a chip name and a bonus count.
	 */
	public static  String [] SKILL_ERROR_STR;

	
	/**
	 * Read by SetError with the purchased row index, so it needs CASH_CHIP_MAXNUM entries.
	 */
	public static String [] CASH_CHIP_NAME;
	
	public static String [] CASH_CHIP_EXPLAIN;
	
	
	int state;
	/**
	 * In runState, 1 is the grow animation, which is reset to 0 after five ticks, and 2 switches
	 * to pushState after five ticks. runState_tick counts ticks since ChangeRunState.
	 */
	public int runState;
	public int runState_tick;
	public int pushState;
	int tick;
	public int mError;

	public boolean bFocus;
	/**
	 * Drops by one per update until it reaches zero; SetCanvas and ChangeTab reset it.
	 */
	public int tick_clickCash;

	public int clickedCashTab;
	public int tabSub;
	public byte cashItemKind;
	/**
	 * Row index that BuyLink sends with the purchase request.
	 */
	public int curSelectCash;
	
	
	public int mSelect;
	public int touchParam;
	
	String messageStr;
	
	public myImage imgBoard;
	public myImage imgInner;
	public myImage imgItemGold;
	public myImage imgSpecialItem;
	
	public myImage imgNumberCnt;
	
	public SkillBox()
	{
	}
	
	public void init()
	{
	StageInit();
	}
	
	public void StageInit()
	{
		mError = 0;
		bFocus = false;
	}
	
	/**
	 * In the message state, a press of button 16 stores that button's param_2 in mSelect and plays
	 * a click. p is returned unchanged either way.
	 */
	public int CheckButton(int m, int p)
	{
		if(state == STATE_MESSAGE)
		{
			if(p == 16)
			{
			mSelect = TouchScreen.mButton[m].param_2;
			Sound.SetEf(Rid.snd_btn_select, 0);
			}
		}
		
		return p;
	}
	

	//
	//TOUCH SETTING
	//Button ids : 16 = item buy, 17 = close, 13 = reward video
	//
	public void TouchSetting(int y1, int y2)
	{
		// Rebuilds the touch list from empty for the current state; y1 and y2 are used only by the
		// error and message layouts.
		int i;
		TouchScreen.initTouch();
		
		switch(state)
		{
		case STATE_SKILL:
		
		// Same anchor as paint. Buy buttons sit at ax + 130 on rows 105 px apart from ay + 120
		// (row 2 at ay + 330), matching the price badges, so change both places together.
		final int ax = (Graph.lcd_cw);
		final int ay = (Graph.lcd_ch - 280);
		
			{
				if(clickedCashTab == CASH_TAP_GOLD)
				for(i = 0; i < CASH_CHIP_MAXNUM; i++)
				{
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,ax + 130, ay + 120 + i * 105, 160, 60, 1,1,0,i);
				}
			}

		// Matches the close image paint draws at ax + 210, ay + 10.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,ax + 210, ay + 10, 60, 60+0, 1,1,0,0);			
		
		
		// Matches the video button drawn at ay + 540.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(13,ax, ay + 540, 130, 60+0, 1,1,0,0);			
		
		break;

		case STATE_ERROR:
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,(Graph.lcd_cw), y1, 40,Graph.lcd_ch, 1,1,0,0);
		
		break;
		case STATE_MESSAGE:
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,(Graph.lcd_cw - 40), y1, 40, Graph.lcd_ch, 1,1,0,0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,(Graph.lcd_cw + 40), y2, 40, Graph.lcd_ch, 1,1,0,0);

		break;
		}
	}

	public boolean inputProcess(int p_)
	{
		// Only a zero p_ returns false; any other input counts as consumed even when no branch
		// acts.
		if(p_ == 0)
			return false;

		switch(state)
		{
		// Any input during the slide-in skips straight to the interactive state.
		case STATE_START:
			changeState(STATE_SKILL);
		break;
		case STATE_SKILL:
			if(Applet.KeyPressCheck(17))
			{	
				Applet.ChangeMoveTick(-5,17);
				
				TouchScreen.DeleteClrBtn();	
				changeState(STATE_DISAPPEAR);
			}
			else if(Applet.KeyPressCheck(16))
			{
				ClickBtnIcon(clickedCashTab, TouchScreen.paramStore);
			}
			else if(Applet.KeyPressCheck(13))
			{
				// Screen 22 opens only when CheckAvailRvBtn passes, the same check paint uses
				// before drawing the button.
				Applet.ChangeMoveTick(-5,13,0);
				if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))	
				Applet.changeNextScreenDirect(22, 1, 0, 0);
			}
		break;
		case STATE_ERROR:
			// Closes the error popup. PushState waits five ticks before changeState(STATE_SKILL),
			// which registers the buy buttons again.
			if(Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5,17);
				PushState(STATE_SKILL);
			}
		break;
		}
		
		return true;
	}

	public boolean update()
	{
		// The runState switch runs before the state switch, so a delayed changeState from
		// pushState takes effect in this same frame.
		tick++;
		runState_tick++;

		if(tick_clickCash > 0)
			tick_clickCash--;
			
		switch(runState)
		{
		case 1:
			if(runState_tick > 5)
			{
				runState = 0;
			}
		break;
		case 2:
			if(runState_tick > 5)
			{
				// changeState sets runState back to 1, so this fires only once.
				changeState(pushState);
			}
		break;
		}
		
		switch(state)
		{
		case STATE_START:
			if(tick > 15)
			changeState(STATE_SKILL);
		break;
		case STATE_SKILL:
			if(tick > 2)
			{
			// Re-registers the skill buttons whenever fewer than two are present.
			if(TouchScreen.button_count < 2)
			TouchSetting(0,0);
			}
		break;
		case STATE_DISAPPEAR:
			if(tick > 15)
			{
				changeState(STATE_END);
			}
		break;
		case STATE_END:
			bFocus = false;
			return true;
		
		}

		return false;
	}

	public void paint(int p_m, int p_mFocus)
	{
		Applet.getActiveCanvasId();
		
		int i;
		int moveX;
	
		// ay lies 280 px above the screen centre, and every row and button offset below is
		// relative to it.
		int ax = (Graph.lcd_cw);
		int ay = (Graph.lcd_ch - 280);
		

		
		// Images are freed on entering end, so nothing may be drawn.
		if(state == STATE_END)
			return;
				
		switch(state)
		{
		case STATE_START:
			// PopupMoveTick offsets x over 15 ticks, mode 1 in and mode 2 out, ending at the tick
			// where update switches state.
			moveX = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
			
			ax += moveX;
		break;
		case STATE_DISAPPEAR:
			moveX = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);
		ax += moveX;
		break;
		}
		
		Graph.DrawImage(imgBoard, ax, ay, 0, 0, 0, 1, 0, 0, null);	
		Graph.DrawImage(imgInner, ax, ay + 5, 1, 0, 0, 1, 1, 0, null);

		if(clickedCashTab == CASH_TAP_GOLD)
		{
			Applet.DrawOutlineString(
			ax, ay+4, 
			1,1,
			-2951,Applet.color_titleBand_outline, 
			LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GOLD] + " " + 
			LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHARGING], 3,5 );

	
		Graph.SetColor(0xffbaa96d);

		
		for(i = 0; i < CASH_CHIP_MAXNUM; i++)
		{
			final int y = (ay + 120 + i * 105);
	
			Graph.DrawImageScale(
				imgInner, 
				ax,
				y, 
				0, 0, 0, 
				100,
				120,
				1,1,0,
				0, null);		
			
			// The underline grows 10 px per row: row 0 ends at ax - 10, row 3 at ax + 20.
			final int lineLeft = ax - 180, 
				lineY = y - 2,
				lineRight = ax - 10 + i * 10;
			Graph.DrawLine(lineLeft, lineY, lineRight, lineY);
			Graph.DrawLine(lineLeft, lineY + 1, lineRight, lineY + 1);
	
			Graph.DrawImage(imgItemGold, (ax - 160) , y - 10, i, 0, 0, 1,1, 0, null);
			
		
		
			final int chipX = ax - 100, chipY = y - 20;
			//돈 보이기


			Graph.DrawImage(Applet.imgNumber_chip_middle, chipX, chipY, 10, 0, 0, 2,1, 0, null);
			Applet.DrawNumberDotSplit( 
			CASH_CHIP_CNT[i], chipX -5, chipY, 
			0,1, 65535, -1, 
			Applet.imgNumber_chip_middle, 14);		
			

	
			// Rows 0 and 1 always show the bonus. Rows 2 and 3 show the auto button image while
			// gameSlot9 exists and GetBuyAuto() is not 1, otherwise the bonus.
			if(i < 2)
			{
			Graph.DrawImage(Applet.img_iconPower, ax-80, y + 20, 
			0, 
				0,0,1,1, 0, null);
			Graph.DrawImage(Applet.imgNumber_chip_middle, ax-80+35, y + 20, 
			11, 
				0,0,2,1, 0, null);
	
			Graph.DrawNum(Applet.imgNumber_chip_middle, ax - 80+35, y + 20, 
			0, 
			CASH_BONUS_CNT[i],
			0,1,-1,false);

	
			}
			else
			{
				if(GameMain.gameSlot9 != null && GameMain.gameSlot9.GetBuyAuto() != 1)
				{
					Graph.DrawImage(Applet.img_btnAuto, ax - 50, y + 20, 
					0, 
					3,0,1,1, 0, null);


				}
				else
				{
					Graph.DrawImage(Applet.img_iconPower, ax-80, y + 20, 
	 		 		 0, 
 			  	 	0,0,1,1, 0, null);	
					Graph.DrawImage(Applet.imgNumber_chip_middle, ax-80+35, y + 20, 
					11, 
						0,0,2,1, 0, null);
		
					Graph.DrawNum(Applet.imgNumber_chip_middle, ax - 80+35, y + 20, 
 					0, 
					CASH_BONUS_CNT[i],
					0,1,-1,false);
				}
					
			}

			int pressY = 0;
						
			// The pressed row's price badge shifts by move_tick * 2; at move_tick -5 it is drawn
			// 10 px higher.
			if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i)
			{
			pressY += Applet.move_tick * 2;	
			}				
					
			Graph.DrawImage(imgInner, ax + 130, y + pressY, 
	 		 2, 
 			  0,0,1,1, 0, null);

		// Language 0 prices have no fraction, so the cast to long drops nothing for the listed
		// values.
		if(Applet.language == 0)
		Applet.DrawNumberDotSplit((long)CASH_CHIP_MONEY[Applet.language][i], ax + 130,  y + pressY, 
			1,1, 65535, -1, 
			Applet.imgNumber_Money, 13);
		else
		Applet.DrawCashMoney(CASH_CHIP_MONEY[Applet.language][i], //gold 가격
						  	ax + 130,  y + pressY, 
							1,1, -1, 0,14,Applet.imgNumber_Money);
	 		 		 
			
		}//for end				
		}

		int videoBtnY = ay + 540;
		
			if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))	
			{
				Applet.netManager.adControl.DrawRvBtn(
					ax, videoBtnY, 
					13, 
					0, 
					Applet.moveParam, 0, null);
			}
		
		// In error and message states the overlay is drawn instead of the close image.
		if(state == STATE_ERROR || state == STATE_MESSAGE)
		{
		DrawPopupMessage();
		}
		else
		{
		Applet.DrawImageScaleByMoveTick(imgInner, ax+ 210, ay + 10, 
			3, 0,0, 1,1, 
			0, null,
			17, 0,0,0);
		}
	}



	public void DrawPopupMessage()
	{
		// Reads the text SetError wrapped into slot 1, then restores slot 0 at the end.
		ClbTextData.SetTextIndex(1);
		int textHeight = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
		int heightDiv;
		// heightDiv divides the popup height. While growing, it runs 5, 4 ... 1; while shrinking, it rises
		// from 1. With textHeight + 30 = 150, heightDiv = 5 gives 30 and heightDiv = 1 gives 150.
		if(runState == 1)
		{
			// The countdown uses tick, not runState_tick. When BuyLink restarts the animation tick
			// is not reset, so 5 - tick goes negative and clamps to full height.
			if(runState_tick > 5)
			heightDiv = 5 - (5);
			else
			heightDiv = 5 - (tick);
		}
		else if(runState == 2)
		{
			// Shrinking: runState_tick 2 gives half height, and it runs up to 5 before update
			// changes state.
			heightDiv = runState_tick;
		}
		else
		{
			heightDiv = 0;
		}				 		

		// Clamped to at least 1, which avoids division by zero and gives full height at heightDiv = 1.
		if(heightDiv <= 0) heightDiv = 1;
		// Dims the whole screen with a black fill through the pixel op before the popup box.
		PixelOp.set(Applet.gPixelOp, 1, 60, -16777216L);
		Graph.FillRect_Ex(
			0,0,
			Graph.lcd_w, 
			Graph.lcd_h, 
			0, 0, 0, 
			Applet.gPixelOp);	
		Applet.DrawPopupWarn(
		(Graph.lcd_cw),0 +(Graph.lcd_ch), 
		400, 
		(textHeight + 30) / heightDiv, 1,1, 
		state == STATE_ERROR? 0:10, 
		8, 220, null
		);

		// == 1
		if(heightDiv <= 1)
		{
		Graph.SetColor(0xff000000);
		// The text appears only at full height, shifted up by half its height to centre it.
		ClbTextData.DrawCurPageText(Graph.lcd_cw,0 +(Graph.lcd_ch) - (textHeight >> 1) + 25, 1,1, cons.TEXT_GAP_NORMAL, -1);		
		}
		ClbTextData.SetTextIndex(0);
		}


	public void Load()
	{
		// A non-null imgBoard means the images are loaded, so Free must null it for the next Load
		// to reload.
		if(imgBoard == null)
		{
		imgBoard = ClbLoader.CreateImage(Rid.i_item_popup, 0, 0);
		imgInner = ClbLoader.CreateImage(Rid.i_item_obj, 0, 0);
		imgItemGold = ClbLoader.CreateImage(Rid.i_item_gold, 0, 0);

		ClbUtil.SystemGC();
		}
	}

	/**
	 * Reached on entering the end state; nulling each field lets Load run again on the next
	 * opening.
	 */
	public void Free()
	{
		mError = 0;
		tick = 0;
		
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgInner);
		imgInner = null;
		cons.SAFE_DELETE_IMAGE(imgNumberCnt);
		imgNumberCnt = null;		
		cons.SAFE_DELETE_IMAGE(imgItemGold);
		imgItemGold = null;
			

		ClbUtil.SystemGC();
	}


	public void SetError(final int mErr,int mItemIndex, int mItemIndex_, int param)
	{
		Sound.SetEf(Rid.snd_game_popup,0);

		// Entering the error state first starts the grow animation from tick 0.
		changeState(STATE_ERROR);
		mError = mErr;


		int btnOffsetY = 0;
			if(mErr != 0)
			{
			messageStr = SKILL_ERROR_STR[mErr];
				Sound.SetEf(Rid.snd_warning,0);						
			}
			else
			{
				if(mItemIndex != 0)
				{
					messageStr = SKILL_ERROR_STR[mErr];
					Sound.SetEf(Rid.snd_warning,0);
				}
				else
				{
			// Thank-you text: needs mErr and mItemIndex both 0, and mItemIndex_ must be a row 0 to
			// 3.
			if(mItemIndex == 0)
			messageStr = String.format(SKILL_ERROR_STR[mErr], CASH_CHIP_NAME[mItemIndex_], CASH_BONUS_CNT[mItemIndex_]);
			}

			
				Sound.SetEf(Rid.snd_slot_good);
			}

		ClbTextData.SetTextIndex(1);
		ClbTextData.WordWrapingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1);	
		
		// Half of 60 plus the wrapped text height; with 4 lines and a gap of 20 the close button
		// sits (60 + 80) / 2 = 70 px below centre.
		btnOffsetY = 60 + (ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL);

		final int y = 0 + (Graph.lcd_ch);
	
		btnOffsetY >>= 1;

		// The touch list is reset to this single close button until the skill state registers its
		// buttons again.
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,(Graph.lcd_cw), y + btnOffsetY, 120, 120, 1,1,0,0);		
	
		ClbTextData.SetTextIndex(0);
	}	
	

	public void ChangeRunState(int st)
	{
		runState = st;
		runState_tick = 0;
	}
	
	public void PushState(int ps)
	{
		pushState = ps;
		ChangeRunState(2);
	}	
	
	/**
	 * Every change restarts tick and the grow animation. Start loads images, skill registers
	 * buttons and end frees images.
	 */
	public void changeState(int st)
	{
		tick = 0;
		state = st;	
		ChangeRunState(1);
		
		switch(state)
		{
		case STATE_START:
			{
				tick = 0;
				Load();
			}
		break;
		case STATE_SKILL:
		{
			TouchSetting(0,0);
		}
		break;
		case STATE_END:
		Free();
		break;
		}

	}


	/**
	 * Opens the popup on tab param with focus set, registers that tab's buttons, then starts the
	 * slide-in, which loads the images.
	 */
	public void SetCanvas(int param)
	{
		curSelectCash = 0;
		clickedCashTab = param;
		tick_clickCash = 0;
		
		bFocus = true;
		
		
		ChangeTab(param);

		
		changeState(STATE_START);
	}

	public void ChangeTab(int param)
	{
		clickedCashTab = param;
		tick_clickCash = 0;

		TouchSetting(0,0);
	}

	public boolean ClickBtnIcon(int tp, int index)
	{
		// CheckItemIndex accepts every index, so only the tab check below decides. Only the gold
		// tab starts a purchase and returns true.
		if(!CheckItemIndex(tp, index))
		{

		return false;
		}

		Applet.ChangeMoveTick(-5,16,index);

		this.curSelectCash = index;

		boolean willMove = false;
		
		switch(clickedCashTab)
		{
		case CASH_TAP_GOLD:
		willMove = true;
		break;
		}
		
		if(willMove)
		{
				BuyLink();
			return true;
		}
		
		return false;
	}		


	public boolean BuyLink()
	{
		// Stores kind 0 and the row in gameNet before Link sends the chip purchase, then replays
		// the grow animation.
		Applet.gameNet.cashBuyKind = 0;
		Applet.gameNet.cashBuyIndex = curSelectCash;

		Sound.SetEf(Rid.snd_btn_select);

		Applet.gameNet.Link(1,0,curSelectCash,0); //Buy Cash Chip
		ChangeRunState(1);
		
		return true;
	}
	
	public boolean CheckItemIndex(int goodsIndex, int cIndex)
	{
		return true;	
	}
	
	public void ItemInitialize()
	{
	}
	
	//////////////////////////////////////////////////////////////////////////
	// Data Control Function
	//////////////////////////////////////////////////////////////////////////
	public boolean TouchClick(int p, int m)
	{
	return true;
	}

	 public boolean LoadData()
	{
		return true;
	}
	
	public boolean SaveData()
	{
		return true;
	}	
}
