/*
 * Runs the two gallery screens (ids 60 and 70), a prologue screen (75) and a pass-through screen
 * (65) on a single canvas. screenChange resets per-screen state, starts the page-in fade and calls
 * loadResource; once the fade ends, update calls TouchSetting to register the drag areas and
 * buttons. TouchClick and inputProcess only record a choice in nextGallery or change shared Applet
 * state, and update applies the choice and loads the character, so loading runs inside the frame
 * loop. paint then draws the screen picked by the canvas id and lays the fade overlay over it. The
 * list position lives in the shared Applet fields galleryCnt and gallerySelect, the loaded
 * character in curGalleryChar, and the progress value in Applet.GetCDataShort(0).
 */
package com.elmeVik.game.slotGirls_Go.canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameCharInfo_Woman;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;

public class Canvas_Mode extends ClbCanvas
{
	/**
	 * Pending list index chosen by a touch or key, or -1 for none; update consumes it and sets it
	 * back to -1.
	 */
	public int nextGallery;
	public boolean bItemDraw;
	/**
	 * Prologue phase: 0 scrolls the text, 1 shows the animation with a greeting balloon; set by
	 * inputProcess or by loadResource when progress is above zero.
	 */
	public int storyStep;
	public int	store_value;
	public int store_menuSelect;
	public int stateStep;
	/**
	 * Incremented once per update; changeStateStep overwrites it together with stateStep.
	 */
	public int stateStep_tick;
	

	/**
	 * Set to -1 on screen 60 and to 0 on other screens by screenChange; changeMenuItem keeps the
	 * previous value in menuSelect_before.
	 */
	public int menuSelect;
	public int menuSelect_2;
	public int menuSelect_before;
	/**
	 * Counts update ticks since the last screen or menu change.
	 */
	public int itemChangeTime;
	
	/**
	 * Pixel spacing between face slots in the top list; TouchClick divides by it to turn a touch x
	 * into a slot index.
	 */
	public int list_contents_width;
	public int list_maxnum;
	
	/**
	 * Used differently per screen: on 70 a countdown that pushes the character down by
	 * itemDrawTick*20 px, on 75 the upward scroll of the prologue text, capped near 550.
	 */
	public int itemDrawTick;
	/**
	 * Screen x of the first face slot's centre before the list drag offset is added.
	 */
	public int list_start_x;
	//==============================================================================	
	// Ctor
	//==============================================================================	
    public Canvas_Mode()
    {
    	super();
    	// Stays 100 until TouchSetting sets 95 for screens 60 and 70.
    	list_contents_width = 100;
    	nextGallery = -1;
    }
    
    public boolean delete_this() { return true; }
    //==============================================================================	
    // Touch Event
    //==============================================================================	
    public boolean TouchDrag(int x, int y)
	{
		// Drags need no work here; update and the draw methods read the offsets kept in the
		// TouchScreen areas.
		return true;
	}
    
    public boolean TouchClick(int x, int y)
	{
		// Touches are ignored while a page fade runs.
		if(runState == 1 || runState == 2)
			return true;
		
		if(screenId == 60)
		{
			// face list : pick the touched slot
			if(TouchScreen.touchArea_value == 0)
			{
				short progress = Applet.GetCDataShort(0);
				// The left edge of slot 0 is list_start_x minus half a slot plus the drag offset.
				// With list_start_x 50, width 95 and no drag that edge is 3, so x = 150 gives
				// (150-3)/95 = 1; after a drag of -190 the edge is -187 and the same x gives 3.
				int index = (x - (list_start_x - (list_contents_width>>1) + TouchScreen.mTouchArea[0].curDrag.x))/list_contents_width;
				// Only entries up to the progress, and within the 84 women, can be chosen, and
				// choosing the shown entry again is ignored. The choice is applied in update.
				if(index >= 0 && index <= progress && index < CharacterManager.WOMAN_MAXNUM && Applet.galleryCnt != index)
					nextGallery = index;
			}
		}
		else if(screenId == 70)
		{
			if(TouchScreen.touchArea_value == 0)
			{
				short progress = Applet.GetCDataShort(0);
				int index = (x - (list_start_x - (list_contents_width>>1) + TouchScreen.mTouchArea[0].curDrag.x))/list_contents_width;
				// Same slot maths as screen 60, but compared against gallerySelect, the index
				// shown on the detail screen.
				if(index >= 0 && index <= progress && index < CharacterManager.WOMAN_MAXNUM && Applet.gallerySelect != index)
					nextGallery = index;
			}
			else if(TouchScreen.touchArea_value == 1 && Applet.keyInput == 0 && Applet.gameData[13] != 0)
			{
				// touch on the character body
				int tx = Graph.lcd_cw + TouchScreen.mTouchArea[1].curDrag.x;
				// The anchor is the character's drawn position shifted by area 1's drag, so the
				// hit test follows the panned image.
				int ty = Graph.lcd_h - 80 + TouchScreen.mTouchArea[1].curDrag.y;
				// The hit test takes the base character index, the anchor, the raw pointer and the
				// current zoom; the code acts only on a result of zero or more.
				int part = CharacterManager.SkinShipTouchArea(CharacterManager.GetBaseCharIndex(Applet.gallerySelect), tx, ty, TouchScreen.pointerX, TouchScreen.pointerY, Applet.curMagnityZoom);
				if(part >= 0)
				{
					byte stripStep = ((GameCharInfo_Woman)CharacterManager.character[Applet.curGalleryChar].charInfo).GetStripStep();
					// Each hit advances the shown strip step by one, but never past the
					// character's own step. Example: for a character at step 3, curStripStep goes
					// 0→2, then 2→3, then stays 3 because 3 > 3 fails. Characters at step 1 or
					// below are not advanced.
					if(stripStep > 1)
					{
						if(Applet.curStripStep < 2)
							Applet.curStripStep = 2;
						else if(Applet.curStripStep == 2 && stripStep > 2)
							Applet.curStripStep = 3;
						else if(Applet.curStripStep == 3 && stripStep > 3)
							Applet.curStripStep = 4;
					}
					// Plays the voice for category 15 and the hit part, using the character's
					// style.
					GameMain.SetVoiceSound(CharacterManager.character[Applet.curGalleryChar].m_style, 15, part, 0, 0);
					// Parts other than 1 and 3 switch to face 1 for 30 ticks; update counts
					// faceChangeCnt down and restores face 0 when it reaches zero.
					if(part != 1 && part != 3)
					{
						CharacterManager.ChangeFace(Applet.curGalleryChar, 1);
						Applet.faceChangeCnt = 30;
					}
					else
					{
						CharacterManager.ChangeFace(Applet.curGalleryChar, 2);
						if(part == 1)
						{
							Applet.faceChangeCnt = 20;
							// Moves the body sideways by a random offset around zero and copies it
							// into touchDragMove, so the drag tracking continues from the new
							// spot. Part 3 below uses a wider offset and a longer vibration.
							TouchScreen.mTouchArea[1].curDrag.x += ClbUtil.Rand(200) - 100;
							TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
							Sound.VibrationSet(50, 500);
						}
						else
						{
							Applet.faceChangeCnt = 30;
							TouchScreen.mTouchArea[1].curDrag.x += ClbUtil.Rand(300) - 150;
							TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
							Sound.VibrationSet(50, 800);
						}
					}
				}
			}
		}
		return true;
	}
    
    public boolean TouchRelease(int x, int y)
	{
		// Release needs no work; on screen 60 update eases area 1 back toward zero once bTouch is
		// false.
		return true;
	}
    
    public void TouchSetting(int x, int y)
	{
		// Runs when the page-in fade ends. Areas and buttons are appended after this through
		// touchArea_count and button_count, so the order of the SetTouchDragArea calls fixes their
		// slots 0 and 1.
		TouchScreen.initTouch();
		switch(screenId)
		{
		
		case 70:		// Gallery detail
			{
				list_maxnum	= CharacterManager.WOMAN_MAXNUM;
				list_contents_width	= 95;
				list_start_x		= 50;
				itemDrawTick		= 0;
				
				// Lets the list scroll left until the slot at list_maxnum-4 sits at list_start_x,
				// which leaves the last four slots in view; 0 is the unscrolled limit.
				TouchScreen.mTouchArea[0].minmax_width.x = - list_contents_width * (list_maxnum-4);
				TouchScreen.mTouchArea[0].minmax_width.y = 0;
				
				// Area 1 pans the character ±250 px sideways and 0..700 px vertically;
				// inputProcess narrows the vertical limit whenever the zoom changes.
				TouchScreen.mTouchArea[1].minmax_width.x = -250;
				TouchScreen.mTouchArea[1].minmax_width.y = 250;
				TouchScreen.mTouchArea[1].minmax_height.x = 0;
				TouchScreen.mTouchArea[1].minmax_height.y = 700;
				
				// The top strip, 110 px high, holds the face list and area 1 covers the rest of
				// the screen, so a touch falls in exactly one of them.
				TouchScreen.mTouchArea[ TouchScreen.touchArea_count++	].SetTouchDragArea(0, 0, 0, Graph.lcd_w, 110, 0, 0, 0, 0);
				TouchScreen.mTouchArea[ TouchScreen.touchArea_count++	].SetTouchDragArea(1, 0, 110, Graph.lcd_w, Graph.lcd_h-110, 0, 0, 0, 0);
				
				// Button ids 12 and 13 are the zoom-in and zoom-out keys, and 10 is the
				// strip-reset key tested in inputProcess.
				TouchScreen.mButton[ TouchScreen.button_count++		].SetButton(12, Graph.lcd_cw-50, Graph.lcd_h-50, 60, 90, 1, 1, 0, 0);
				TouchScreen.mButton[ TouchScreen.button_count++		].SetButton(13, Graph.lcd_cw+10, Graph.lcd_h-50, 60, 90, 1, 1, 0, 0);
					
				TouchScreen.mButton[ TouchScreen.button_count++		].SetButton(10, Graph.lcd_w-70, Graph.lcd_h-40, 140, 80, 1, 1, 0, 0);
				// Places the clear button bottom-left; inputProcess tests it through CLR_BTN_KEY.
				TouchScreen.SetButton_Clr(40, Graph.lcd_h - 40);
			}
			break;
			
		case 60:		// Gallery main
			{
				list_maxnum	= CharacterManager.WOMAN_MAXNUM;
				list_contents_width	= 95;
				list_start_x		= 50;
				
				TouchScreen.mTouchArea[0].minmax_width.x = - list_contents_width * (list_maxnum-4);
				TouchScreen.mTouchArea[0].minmax_width.y = 0;
				TouchScreen.mTouchArea[1].minmax_width.x = -150;
				TouchScreen.mTouchArea[1].minmax_width.y = 150;
				
				TouchScreen.mTouchArea[ TouchScreen.touchArea_count++	].SetTouchDragArea(0, 0, 0, Graph.lcd_w, 110, 0, 0, 0, 0);
				TouchScreen.mTouchArea[ TouchScreen.touchArea_count++	].SetTouchDragArea(1, 0, 110, Graph.lcd_w, Graph.lcd_h-110, 0, 0, 0, 0);
				
				// Id 16 is the start/move button and id 12 the reward-ad button handled in
				// inputProcess for screen 60.
				TouchScreen.mButton[ TouchScreen.button_count++		].SetButton(16, Graph.lcd_w-110, Graph.lcd_h-40, 200, 60, 1, 1, 0, 0);
				TouchScreen.mButton[TouchScreen.button_count++		].SetButton(11, Graph.lcd_cw-10, 150, 60, 60, 1, 1, 0, 0);
				
				TouchScreen.mButton[  TouchScreen.button_count++	].SetButton(12, Graph.lcd_cw-70, Graph.lcd_h-37, 150, 60, 1, 1, 0, 0);
				
					
				TouchScreen.SetButton_Clr(40, Graph.lcd_h - 40);
			}
			break;
			
		case 75:		// Prologue
			{
				// A full-screen button with id 16, so any tap advances the prologue through
				// inputProcess.
				TouchScreen.mButton[ TouchScreen.button_count++		].SetButton(16, 0,0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			}
			break;
		}
	}
	public boolean inputProcess()
	{
		// A zero keyInput means no key or button is pending this frame.
		if(Applet.keyInput == 0)		return false;
		
		// if any script. run script
		if(Applet.gameScript.scriptMode > 0)
		{
			// script specialKey Process
			Applet.gameScript.KeyProcess(Applet.keyInput);	

			// While a script runs it takes every key, and the screen logic below is skipped.
			Applet.KeyPressReset();
			return true;
		}
		
		// page in / page out running
		if(runState==1 || runState==2)
		{
			Applet.KeyPressReset();
    		return true;
		}

		
		if(screenId == 60)
		{
			// The clear key pushes screen 3.
			if (Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)) 
			{
				changeNextScreenPush(3, 0, 1, 0);
			} 
			else if( !Applet.CheckTouchMenuPay() )
			{			
				if (Applet.KeyPressCheck(16)) 
				{
					Applet.ChangeMoveTick(-10,16);
					// On the entry equal to progress mod WOMAN_MAXNUM, this key starts play
					// through screen 65 with that character. On an earlier entry it jumps the
					// selection to that entry through nextGallery. Example: progress 5 and
					// galleryCnt 2 set nextGallery to 5; a second press then starts play.
					if(Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM == Applet.galleryCnt)
					{
						Applet.curGalleryChar = Applet.galleryCnt+1;
						Applet.changeNextScreenPush(65, 0, 1, 0, false);
					}
					else if( Applet.GetCDataShort(0) >= Applet.galleryCnt )
					{
						nextGallery = Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM;
					}
				}
				else if (Applet.KeyPressCheck(12)) 
				{
					Applet.ChangeMoveTick(-5,12);
					// The reward-ad button works only when adControl reports it available, and
					// then changes directly to screen 22.
					if( Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) )
					{
						Applet.changeNextScreenDirect(22, 1, 0, 0);
					}
				}
			}
		}
		else if(screenId == 70)
		{
			if (Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)) 
			{
				// Returns at once so the detail controls below never see the clear key.
				changeNextScreenPush(3, 0, 1, 0);
				Applet.KeyPressReset();
				return true;
			}
			GameCharInfo_Woman womanInfo = (GameCharInfo_Woman)CharacterManager.character[Applet.gallerySelect+1].charInfo;
			// Strip reset and zoom work only when the progress value has reached WOMAN_MAXNUM, the
			// same test paint uses to show these buttons.
			if(Applet.GetCDataShort(0) >= CharacterManager.WOMAN_MAXNUM)
			{
				if (Applet.KeyPressCheck(10)) 
				{
					Applet.ChangeMoveTick(-5,10,true);
					// Resetting to step 0 with itemDrawTick 20 draws the character 400 px lower;
					// update counts the tick down, so she rises back in over 20 frames.
					Applet.curStripStep = 0;
					itemDrawTick = 20;
				}
				else if (Applet.KeyPressCheck(12) || Applet.KeyPressCheck(13)) 
				{
					// zoom in / out
					if(Applet.KeyPressCheck(12))
					{
						Applet.curMagnityZoom += 5;
						if(Applet.curMagnityZoom > 200)
							Applet.curMagnityZoom = 200;
					}
					else
					{
						Applet.curMagnityZoom -= 5;
						if(Applet.curMagnityZoom < 100)
							Applet.curMagnityZoom = 100;
					}
					// Allows more vertical panning the further the view is zoomed: zoom 100 gives
					// 500-400 = 100, 150 gives 300, 200 gives 500. This replaces the 700 set by
					// TouchSetting.
					int dragMax = 500 - (200-Applet.curMagnityZoom)*4;
					if(dragMax < 0)
						dragMax = 0;
					TouchScreen.mTouchArea[1].minmax_height.y = dragMax;
					// Returns before KeyPressReset, so the zoom key state is left as it is; paint
					// reads the same state to draw the pressed zoom button enlarged.
					return true;
				}
			}
		}
		else if(screenId == 75)
		{
			if( Applet.KeyPressCheck(16) )
			{
				// Each press speeds the text scroll by 4 on top of the 3 per tick that update
				// adds.
				if(itemDrawTick < 550)
				{
					itemDrawTick += 4;
					return true;
				}
				else
				{
					if(stateStep == 0)
					{
						// The first press after the scroll ends switches to phase 1 and restarts
						// tick and the animation at wrap index 1.
						stateStep = 1;
						tick = 0;
						Applet.aniObjTemp[0].curWrapIndex = 1;
						Applet.aniObjTemp[0].tick = 0;
					}
					else if(stateStep == 1)
					{
						// A press is accepted only 40 ticks into phase 1, after the balloon
						// appears. It sets data index 4 to 1, saves file 2 and moves to the
						// gallery screen 60.
						if(tick > 40)
						{
							Applet.SetCDataIndex(4, 1);
							Applet.SaveFile(2, 0, 0);
							Applet.changeNextScreenPush(60, 0, 1, 0, false);
						}
					}
				}
			}
		}
		
		Applet.KeyPressReset();
		return true;
	}
	//==============================================================================	
	// Update
	//==============================================================================	
    /** Update Canvas */
	public void update()
    {
		tick++;
		// runState_tick drives the fade timing checked below and in paint.
		runState_tick++; 		// change page -> page run 
        
		// While a script runs, the screen logic is skipped for this frame.
		if(UpdateScript())		return;
		 
		itemChangeTime++;
 		// Page Run
		if(runState == 2)		// screen out
		{
			if(runState_tick > pageFadeTick)
			{
				// Page-out has finished, so the pending screen change is applied and this canvas
				// stops updating.
				Applet.updateChangeScreen();
				return;
			}
		}
		else if(runState == 1)	// screen in
		{
			if(runState_tick > pageFadeTick)
			{
				runState = 0;
				// Touch areas and buttons are registered only once the page-in fade ends, so
				// touches and buttons do nothing during the fade.
				TouchSetting(0, 0);
			}
		}

		
		stateStep_tick++;
		
		switch(screenId)
		{
		case 60:
			{
				// Applies a choice from TouchClick or inputProcess. Move tick kind 10 makes the
				// selected face bob in drawCanvas_Gmode_Main.
				if(nextGallery >= 0)
				{
					Applet.galleryCnt = nextGallery;
					nextGallery = -1;
					Applet.ChangeMoveTick(-5,10);
					LoadGalleryCharacterResource( Applet.galleryCnt );
				}	
				
				if(TouchScreen.bTouch )
				{
					// A horizontal drag of more than 80 px is a swipe. Resetting the vector and
					// clearing bTouch makes one swipe move by exactly one entry.
					if( cons.ABS(TouchScreen.mTouchArea[1].curDrag.x) > 80 )
					{
						TouchScreen.mTouchArea[1].initVector();
						TouchScreen.bTouch = false;
						int num = Applet.galleryCnt;
						if( TouchScreen.mTouchArea[1].curDrag.x > 0 )
						{
							// A right swipe goes back one with wrap-around, then clamps to the
							// progress value. Example: progress 3 and galleryCnt 0 give
							// WOMAN_MAXNUM-1, which is at least 3, so the result is 3.
							num += CharacterManager.WOMAN_MAXNUM;
							num = ((num-1)%CharacterManager.WOMAN_MAXNUM);
							if(num >= Applet.GetCDataShort(0))
								num = Applet.GetCDataShort(0);
							// Move kinds 15 and 14 slide the character out to the left or right in
							// drawCanvas_Gmode_Main.
							Applet.ChangeMoveTick(-5,15,false);
						}
						else
						{
							// A left swipe moves forward only while below the progress value; the
							// modulo wraps at WOMAN_MAXNUM.
							if(num < Applet.GetCDataShort(0))
							{
								num++;
								num = num%CharacterManager.WOMAN_MAXNUM;
								Applet.ChangeMoveTick(-5,14,false);
							}
						}
						
						Applet.galleryCnt = num;
						Sound.SetEf(Rid.snd_btn_move, 0);
						LoadGalleryCharacterResource( Applet.galleryCnt );
					}
				}
				else
				{
					if( TouchScreen.mTouchArea[1].curDrag.x != 0 )
					{
						// Without a touch, the sideways offset halves each tick back to rest: 80,
						// 40, 20, … 1, 0. Integer division makes both 1/2 and -1/2 zero.
						TouchScreen.mTouchArea[1].curDrag.x /= 2;
						TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
					}
					// keep the selected face inside the visible list
					int x = list_start_x + TouchScreen.mTouchArea[0].curDrag.x + Applet.galleryCnt * list_contents_width;
					int speed = 0;
					if(x < list_start_x)
					{
						speed = (list_start_x - x)/2;
						if(speed < 30)
							speed = 30;
						TouchScreen.mTouchArea[0].curDrag.x += speed;
						TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
					}
					else if(x> Graph.lcd_w - list_start_x)
					{
						speed = (x - (Graph.lcd_w - list_start_x))/2;
						if(speed < 30)
							speed = 30;
						TouchScreen.mTouchArea[0].curDrag.x -= speed;
						TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
					}			
				}
			}
			break; 
			
		case 75:
			{
				if(itemDrawTick < 550)
				{
					// Auto-scrolls the prologue text 3 px per tick until it reaches 550.
					itemDrawTick += 3;
				}
				 
			}
			break;

		case 70:
			{
				if(nextGallery >= 0)
				{
					Applet.gallerySelect = nextGallery;
					nextGallery = -1;
					// A new character starts fully dressed at step 0.
					Applet.curStripStep = 0;
					Applet.ChangeMoveTick(-5,16);
					LoadGalleryCharacterResource( Applet.gallerySelect );
					Sound.SetEf(Rid.snd_btn_move, 0);
				}					
				// paint shows the strip explanation banner while this is under 40.
				Applet.charViewState_tick++;	
				
				if( Applet.faceChangeCnt > 0 )
				{
					Applet.faceChangeCnt--;
					if(Applet.faceChangeCnt == 0)					
						CharacterManager.ChangeFace( Applet.curGalleryChar, 0 );
				}
				
				if( itemDrawTick > 0 )
				{
					itemDrawTick--;
					// The sound plays partway through the rise set up by the strip reset.
					if(itemDrawTick == 16)
						Sound.SetEf(Rid.snd_btn_out, 0);
				}
				// Same keep-in-view scrolling as screen 60, applied to gallerySelect.
				int x = list_start_x + TouchScreen.mTouchArea[0].curDrag.x + Applet.gallerySelect * list_contents_width;
				int speed = 0;
				if(x < list_start_x)
				{
					speed = (list_start_x - x)/2;
					if(speed < 30)
						speed = 30;
					TouchScreen.mTouchArea[0].curDrag.x += speed;
					TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
				}
				else if(x> Graph.lcd_w - list_start_x)
				{
					speed = (x - (Graph.lcd_w - list_start_x))/2;
					if(speed < 30)
						speed = 30;
					TouchScreen.mTouchArea[0].curDrag.x -= speed;
					TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
				}
			}
			break;
			
		}
    }
	//==============================================================================	
	// Draw
	//==============================================================================	
    public void paint(CanvasData canvasData)
    {

    	// Copies the prepared back image first, so each screen draws over a fresh background.
    	Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 0x01, 1, 0);
    	
    	// Dispatches on the canvas data id rather than screenId.
    	switch(canvasData.id)
    	{
    	case 60:
    		drawCanvas_Gmode_Main();
    		break;
    		
    	case 70:
    		drawCanavs_Gmode_Gallery();
    		break;

    	case 65:
    		drawCanvas_StoryModeScript();
    		break;

    	case 75:
    		drawCanvas_Prologue();
    		break;
    	}
    	
    	// draw Script
		if(Applet.gameScript.scriptMode > 0)
			Applet.gameScript.Draw();

		// Alpha : fade in/out
		if(pageFadeTick > 0 && runState_tick <= pageFadeTick)
		{
			if( runState == 1 )			// page in
	    	{
	    		PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX-((Graph.ALPHA_MAX/pageFadeTick)*runState_tick)), 0xff000000);
	    		Graph.FillRect_Ex(0,0,Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	    	}
	    	else if( runState == 2 ) 	// page out
	    	{
	    		PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX/pageFadeTick)*runState_tick, 0xff000000);
	    		Graph.FillRect_Ex(0,0,Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	    	}
		}
    }
    //==============================================================================	
    // Draw Character Bust
    //==============================================================================	
	void drawCanvas_Gmode_Main()
	{
    	int ty = (Graph.lcd_h-80);
    	
		// Character slots in CharacterManager are one above the list index, as in
		// LoadGalleryCharacterResource.
		if(Applet.galleryCnt >= 0 && Applet.galleryCnt < CharacterManager.WOMAN_MAXNUM )
		{
			int charNum = Applet.galleryCnt+1;
			
			GameCharInfo_Woman womanInfo = (GameCharInfo_Woman)CharacterManager.character[charNum].charInfo;
	    	
			// Clears any effect kind left from an earlier draw; only the branches below choose
			// one.
			Applet.gPixelOp.kind = 0;
			
			// Entries past the progress value are drawn with effect 3 in black, and reached
			// entries other than the current one with effect 6. The current entry keeps the
			// cleared kind.
			if(Applet.GetCDataShort(0) < Applet.galleryCnt)
			{
				PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, 0xff000000);
			}
			else if(Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM != Applet.galleryCnt)
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
			
			int tx = Graph.lcd_cw + TouchScreen.mTouchArea[1].curDrag.x;
			// While a move animation runs, move_tick is negative: kind 15 shifts the character by
			// move_tick*60 and kind 14 by the opposite. Example: move_tick -5 under kind 15 shifts
			// it -300 px.
			if(Applet.move_tick < 0)
			{
				if(Applet.moveValue == 15)		tx += Applet.move_tick*60;
				else if(Applet.moveValue == 14)	tx += -Applet.move_tick*60;
			}
			// Reached entries draw through DrawStrip at step 0 and 100% scale; others use a direct
			// scaled draw with the effect chosen above.
			if(Applet.GetCDataShort(0) >= Applet.galleryCnt)
				CharacterManager.DrawStrip( charNum, tx, ty, 100, 0, 4, true, Applet.gPixelOp);
			else
				CharacterManager.Draw_direct_scale( charNum, tx, ty, 100, 100, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
			Graph.DrawImage(Applet.imgTemp[2], Graph.lcd_cw, ty-20, 0, 0, 0, 1, 0, 0, null);


	    	if(Applet.GetCDataShort(0) >= Applet.galleryCnt)
	    	{
		    	ty = Graph.lcd_ch-200;
		    	Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_w, ty, 0,0,0, 2, 1, 0, null);
	    	
		    	tx = Graph.lcd_w - 10;
		    	// The job line slides in from the right by -move_tick*30 px while move_tick is
		    	// negative. The name line below uses (move_tick-2)*30, so it keeps moving until
		    	// move_tick reaches 2.
		    	tx += (Applet.move_tick < 0) ? - (Applet.move_tick*30) : 0;
		    	
		    	Applet.DrawOutlineString(tx, ty-40, 2, 1, 0xffffffff, 0xff000000, CharacterManager.chara_job[charNum], 2, 4);
		    	tx = Graph.lcd_w - 10;
		    	if(Applet.move_tick < 2)
		    		tx -= (Applet.move_tick-2)*30;
		    	// Shows a one-based number before the name, e.g. "3." for galleryCnt 2.
		    	Applet.DrawOutlineString(tx, ty, 2, 1, Applet.color_titleBand_txt, 0xff000000, (Applet.galleryCnt+1)+"."+CharacterManager.chara_name[charNum], 2, 4);
		    	
		    	// The money figure appears only for the current progress entry.
		    	if(Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM == Applet.galleryCnt)
		    	{
					Applet.DrawMoneyAndUnit(womanInfo.GetMoney(), tx, ty+40, 2, 1, 0xffff, -6,
											Applet.imgNumber_Aura, 14, 15, 100, 100, null);
		    	}
	    	}
			
			
			// The id 16 button reads "start" on the current entry and "move" on an earlier reached
			// one. No label is drawn for locked entries.
			if(Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM == Applet.galleryCnt)
			{
				Applet.DrawBtnCommString(Graph.lcd_w-110, Graph.lcd_h-40, 3, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GAME_START], 16, 0, 0);	
			}
			else if(Applet.GetCDataShort(0) >= Applet.galleryCnt)
			{
				Applet.DrawBtnCommString(Graph.lcd_w-110, Graph.lcd_h-40, 3, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_MOVE], 16, 0, 0);	
			}
			if( Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0 ) )
			{
				Applet.netManager.adControl.DrawRvBtn(Graph.lcd_cw-70, Graph.lcd_h-37, 12, 0, Applet.moveParam, 0, null);
			}
			
			
			// The board alpha follows a triangle wave over 60 ticks: 60 at tick 0, 0 at tick 30,
			// back to 60 at tick 60.
			PixelOp.set(Applet.gPixelOp, 4, cons.ABS(30-(tick%60))*2, 0xffffff00);
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_cw, 0, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);
	    	
	    	tx = list_start_x + TouchScreen.mTouchArea[0].curDrag.x;
			for(int k=0;k<CharacterManager.WOMAN_MAXNUM;k++)
			{
				int ty_add = 0;
				if(k == Applet.galleryCnt)
				{
					// The selected face bobs between 0 and -5 px over 10 ticks, e.g. 0 at tick 0
					// and -5 at tick 5. During move kinds 10, 14 or 15 it rises by another 2 px
					// per negative tick.
					ty_add = cons.ABS(5-(tick%10))-5 ;
					if(Applet.move_tick<0 && (Applet.moveValue == 10 || Applet.moveValue == 14 || Applet.moveValue == 15))
						ty_add += Applet.move_tick*2;
				}
				GameCharInfo_Woman tempData2 = (GameCharInfo_Woman)CharacterManager.character[k+1].charInfo;
				// Reached slots show the face inside the frame. Locked slots show frame 1 with a
				// question icon and no face image.
				if(Applet.GetCDataShort(0) >= k)
				{
					Graph.DrawImage(Applet.imgFace[ k ], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[3], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);
				}
				else
				{
					Graph.DrawImage(Applet.imgTemp[3], tx + k*list_contents_width, 53+ty_add, 0, 1, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[4], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);			
				}
			}
			
			
			
			Applet.DrawMoveArrow(4, 20, Graph.lcd_ch+160, 1);
			// The right arrow appears only while a later entry can still be reached.
			if(Applet.galleryCnt < Applet.GetCDataShort(0))
				Applet.DrawMoveArrow(3, Graph.lcd_w-20, Graph.lcd_ch+160, 1);
			
			Applet.DrawButtonPlus(-10, 120);
		}
	}
	 
    //==============================================================================	
    // Draw Gallery Detail
    //==============================================================================	
	void drawCanavs_Gmode_Gallery()
	{
		// top
		int ty = Graph.lcd_h-90;
		int tx;
		
		if(Applet.gallerySelect >= 0 && Applet.gallerySelect < CharacterManager.WOMAN_MAXNUM )
		{
			int charNum = Applet.gallerySelect+1;
			GameCharInfo_Woman womanInfo = (GameCharInfo_Woman)CharacterManager.character[charNum].charInfo;
			
			tx = Graph.lcd_cw + TouchScreen.mTouchArea[1].curDrag.x;
			int move_y = (TouchScreen.mTouchArea[1].curDrag.y*100)/(300-Applet.curMagnityZoom);
			// The background scales by two thirds of the zoom increase (zoom 200 gives 166) and
			// pans by half the sideways drag. This gives it less motion than the character.
			int scale_value = 100 + (((Applet.curMagnityZoom-100)*2)/3);
			// Vertical pan of the background: drag y*100/((300-zoom)*4). Example: zoom 100 and
			// drag 400 give 400*100/800 = 50 px.
			Graph.DrawImageScale(Applet.imgTemp[1], Graph.lcd_cw + (TouchScreen.mTouchArea[1].curDrag.x*2)/4, ty + (TouchScreen.mTouchArea[1].curDrag.y*100)/((300-Applet.curMagnityZoom)*4), 0, 0, 0, scale_value, scale_value, 1, 2, 0,0, null);
			// itemDrawTick*20 lowers the character during the rise after a strip reset.
			if(Applet.GetCDataShort(0) >= Applet.gallerySelect)
				CharacterManager.DrawStrip( charNum, tx, ty + itemDrawTick*20, Applet.curMagnityZoom, Applet.curStripStep, 4, true, null);
			else
				CharacterManager.Draw_direct_scale(Applet.curGalleryChar, tx, ty + itemDrawTick*20, Applet.curMagnityZoom, Applet.curMagnityZoom, 3, Graph.ALPHA_MAX, 0xff000000);
			Graph.DrawImage(Applet.imgTemp[2], Graph.lcd_cw, ty-20, 0, 0, 0, 1, 0, 0, null);
			if(Applet.GetCDataShort(0) >= CharacterManager.WOMAN_MAXNUM)
			{
				// strip Pattern
				int zoom;
				PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xff000000);
				// Icon k is drawn plain when the character's strip step minus one exceeds k, and
				// with effect 6 otherwise. Example: step 3 leaves icons 0 and 1 plain and dims
				// icon 2.
				for(int k=0;k<3;k++)
					Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_w-30, Graph.lcd_h -280 + k*60, 0, k, 0, 1, 1, 0, ((womanInfo.GetStripStep()-1)>k)? null : Applet.gPixelOp);
				
				// A held zoom-in key draws its button at 120%.
				if(Applet.KeyPressCheck(12))				zoom = 120;
				else										zoom = 100;
				Graph.DrawImageScale(Applet.imgTemp[5], Graph.lcd_cw-50, Graph.lcd_h-50, 0, 0, 0, zoom, zoom, 1, 1, 0,0, null);
				
				// Zoom-out shows as pressed only when zoom-in is not held, matching inputProcess,
				// which tests key 12 first.
				if(!Applet.KeyPressCheck(12) && Applet.KeyPressCheck(13))		zoom = 120;
				else										zoom = 100;
				Graph.DrawImageScale(Applet.imgTemp[5], Graph.lcd_cw+10, Graph.lcd_h-50, 0, 1, 0, zoom, zoom, 1, 1, 0,0, null);
				
				// The reset button grows while its move animation runs: 100 - 2*move_tick, so -5
				// gives 110.
				if(Applet.move_tick < 0 && Applet.moveValue == 10)	zoom = 100 - (Applet.move_tick<<1);
				else															zoom = 100;
				Graph.DrawImageScale(Applet.imgTemp[6], Graph.lcd_w - 70, Graph.lcd_h-40, 0, 0, 0, zoom, zoom, 1, 1, 0,0, null);
				
				if(Applet.charViewState_tick < 40 && Applet.GetCDataShort(0) > 0)
				{
					PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
					Graph.FillRect_Ex(Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, 40, 1, 1, 0, Applet.gPixelOp);
					Graph.DrawImage(Applet.imgTemp[8], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
				}
			}
			// The face board is drawn after the character, so the list sits on top of it.
			Graph.DrawImage(Applet.imgTemp[11], Graph.lcd_cw, 0, 0, 0, 0, 1, 0, 0, null);
	    	
	    	tx = list_start_x + TouchScreen.mTouchArea[0].curDrag.x;
			for(int k=0;k<CharacterManager.WOMAN_MAXNUM;k++)
			{
				int ty_add = 0;
				if(k == Applet.gallerySelect)
				{
					ty_add = cons.ABS(5-(tick%10))-5 ;
					if(Applet.move_tick<0 && Applet.moveValue == 16)
						ty_add += Applet.move_tick*2;
				}
				GameCharInfo_Woman tempData2 = (GameCharInfo_Woman)CharacterManager.character[k+1].charInfo;
				if(Applet.GetCDataShort(0) >= k)
				{
					Graph.DrawImage(Applet.imgFace[ k ], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[3], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);
				}
				else
				{
					Graph.DrawImage(Applet.imgTemp[3], tx + k*list_contents_width, 53+ty_add, 0, 1, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[4], tx + k*list_contents_width, 53+ty_add, 0, 0, 0, 1, 1, 0, null);			
				}
			}
			
			
			Applet.DrawMoveArrow(4, 20, 98, 1);
			Applet.DrawMoveArrow(3, Graph.lcd_w-20, 98, 1);
		}
	}
	
    //==============================================================================	
    // Draw Prologue
    //==============================================================================	
	void drawCanvas_Prologue()
	{
		// The animation exists only after loadResource ran for screen 75.
		if(Applet.aniObjTemp[0] != null)
		{
			// The animation advances once per paint, so its speed follows the paint rate rather
			// than update.
			AniContainer.Update(Applet.aniObjTemp[0]);
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000);
		}
		
		if(stateStep == 0)
		{
			// Clips the text to the band between y = 50 and lcd_h-100. The text starts at the
			// bottom of the clip and rises by itemDrawTick px.
			Graph.SetClip(0, 50, Graph.lcd_w, Graph.lcd_h-50-100);
			ClbTextData.SetFont(4);
			// Text index 1 holds the pages wrapped in loadResource. Index 0 and font 3 are
			// restored afterwards for other screens.
			ClbTextData.SetTextIndex(1);
			Graph.SetColor(-1);
			ClbTextData.DrawCurPageText(Graph.lcd_cw, (Graph.lcd_h-50-100)-itemDrawTick, 1, 1, 30, -1);
			ClbTextData.SetTextIndex(0);
			ClbTextData.SetFont(3);
			
			Graph.ResetClip();
		}
		else if(stateStep == 1)
		{
			int tw;
			// The greeting balloon appears 40 ticks into phase 1, when inputProcess also starts
			// accepting the exit press.
			if(tick > 40)
			{
				tw = 460;
				Applet.DrawSpeechBalloon(Graph.lcd_cw, 50, tw, 1, 1, 1, Applet.imgSpeechBalloon, null);
				Graph.SetColor(-1);
				
				ClbTextData.SetFont(4);
				// The greeting pattern is (curGalleryChar/12) mod WOMAN_SPEECH_PATTERN_MAXNUM, so
				// characters 12 to 23 share pattern 1 when that maximum is above 1.
				ClbTextData.DrawMultiLineString(CharacterManager.GetSpeech(CharacterManager.GetBaseCharIndex(Applet.curGalleryChar), CharacterManager.WOMAN_SPEECH_KIND_HELLOW, (Applet.curGalleryChar/12)%CharacterManager.WOMAN_SPEECH_PATTERN_MAXNUM)
						, Graph.lcd_cw-200, 40, 360, 2, 0
						, -1, cons.TEXT_GAP_NORMAL, -1);
				ClbTextData.SetFont(3);
			}
			else if(tick == 5)
			{
				// Plays the voice once, on the paint where tick equals 5.
				GameMain.SetVoiceSound(CharacterManager.character[Applet.curGalleryChar].m_style, 9, 0, 0, 0);
			}
		}
		 
	}
    /**
     * Screen 65 draws nothing; screenChange moves from it straight to screen 50.
     */
    void drawCanvas_StoryModeScript()
    {
    } 
    //==============================================================================	
    // Check Button Pressed
    //==============================================================================	
    public int CheckButton(int buttonIndex, int key)
	{
		// Keys pass through unchanged.
		return key;
	}
    //==============================================================================	
    // Change :  Run state. 0:normal, 1:page in, 2:page out.
    //==============================================================================	
	public void changeRunState(int state)
	{
		runState = state;
		// Restarts the fade timing that update and paint measure against pageFadeTick.
		runState_tick = 0;
	}
	public void changeMenuItem(int menuId)
	{
		// Plays the move sound, keeps the old selection in menuSelect_before and restarts
		// itemChangeTime.
		Sound.SetEf(Rid.snd_btn_move, 0);
		menuSelect_before = menuSelect;
		menuSelect = menuId;
		itemChangeTime = 0;
	}
    //==============================================================================	
    // Screen Change
    //==============================================================================	
	public boolean screenChange(int screenId, int load_mode, int load_value)
	{
		// Screen id 10000 frees this canvas's resources before anything else.
		if(screenId == 10000)
			freeResource(screenId, 0);
		
		this.screenId = screenId;
		
		boolean bReturn = true;
    	
		// Every screen entry begins with a page-in fade.
		changeRunState(1);
		itemChangeTime = 0;
    	if(this.screenId != 60)
    		menuSelect = 0;
    	else
    		menuSelect = -1;
    	
		switch( this.screenId )
		{
		
		case 60:
			{
				// Both gallery screens open on the entry equal to progress mod WOMAN_MAXNUM.
				Applet.galleryCnt = Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM;
				nextGallery = -1;
				
				int scrollX;
				Applet.ChangeMoveTick(-5,15,false);
				// Scrolls the list so the selected slot sits four slots from the left, and stays
				// unscrolled for the first four. Example: galleryCnt 10 and width 95 give -570,
				// which puts slot 10 at x = 50-570+950 = 430.
				scrollX = (Applet.galleryCnt-4)*list_contents_width;
				if(scrollX < 0) scrollX = 0;
				TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x = - scrollX;
			}

			break;
		case 70:
			{
				Applet.gallerySelect = Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM;
				Applet.curMagnityZoom = 100;
				Applet.charViewState_tick = 0;
				Applet.faceChangeCnt = 0;
				nextGallery = -1;
				// Plays the entry voice, kind 8, for the character loaded most recently.
				GameMain.SetVoiceSound(CharacterManager.character[Applet.curGalleryChar].m_style, 8, 0, 0, 0);
			}
			break;
		
		case 75:
			{
				itemDrawTick = 0;
				stateStep = 0;
				
			}
			break;
		case 65: 
			{
				// Prepares the chosen character with womanData's strip step and parameters, then
				// changes to screen 50. It returns before any resource loading.
				CharacterManager.SetEnemy(Applet.curGalleryChar);
				CharacterManager.Prepare(Applet.curGalleryChar, CharacterManager.womanData.GetStripStep(), CharacterManager.womanData.param);
				Applet.changeNextScreenDirect(50, 0, 1, Applet.curGalleryChar, false);
				return true;
			} 
		}
		
		// loading
		if(load_mode > 0)
			bReturn = loadResource(this.screenId, load_value);
		
		return bReturn;
	}
	
	
	//==============================================================================	
	// free Resource
	//==============================================================================	
	
	public boolean freeResource(int screenId, int load_value)
	{
		// Temp images are freed for every screen. Character data and face images are freed only
		// when the current screen is 60, 70 or 75, the screens that load them.
		Applet.TempImageFreeAll();
		
    	if(Applet.curScreenId == 60 || Applet.curScreenId == 70 || Applet.curScreenId == 75)
    	{
    		CharacterManager.FreeDataAllCharacter();
    		for(int k=0;k<CharacterManager.WOMAN_MAXNUM;k++)
    		{
    			cons.SAFE_DELETE_IMAGE(Applet.imgFace[ k ]);
    			Applet.imgFace[ k ] = null;
    		}
    		
    		
    	}
    	
		ClbUtil.SystemGC();
		
		return true;
	}
	 
	//==============================================================================	
	// loading Resource
	//==============================================================================	
	public boolean loadResource(int screenId, int load_value)
	{
		switch(screenId)
		{
		case 60:
			// imgTemp slots differ per screen (e.g. slot 1 is the face board here but the
			// background on 70), so each draw method must match its own case.
			Applet.MakeBackImage(2, 0, 0);
			Applet.imgTemp[1] 	= ClbLoader.CreateImage(Rid.i_face_select_board, 0, 0);
			Applet.imgTemp[2] 	= ClbLoader.CreateImage(Rid.i_mode_bottom, 0, 0);
			Applet.imgTemp[3] 	= ClbLoader.CreateImage(Rid.i_icon_round_rect, 0xff, 0);
			Applet.imgTemp[4] 	= ClbLoader.CreateImage(Rid.i_icon_question_light, 0, 0);
			Applet.imgTemp[10] 	= ClbLoader.CreateImage(Rid.i_red_gradient, 0, 0);
			 
			Applet.imgTemp[13] 	= ClbLoader.CreateImage(Rid.i_icon_strip_dress, 0xff, 0);
			
			for(int k=0;k<CharacterManager.WOMAN_MAXNUM;k++)
				Applet.imgFace[ k ] = ClbLoader.CreateImage(Rid.i_face_001+k, 0, 0);
			LoadGalleryCharacterResource( Applet.galleryCnt );
			
			break;
			
		case 65:
			Applet.MakeBackImage(0, 0, 0);
			break;
		
		case 70:
			Applet.MakeBackImage(4, 0, 0);
			Applet.imgTemp[1] 	= ClbLoader.CreateImage(Rid.i_back_sweetroom, 0, 0);
			Applet.imgTemp[2] 	= ClbLoader.CreateImage(Rid.i_mode_bottom, 0, 0);
			Applet.imgTemp[3] 	= ClbLoader.CreateImage(Rid.i_icon_round_rect, 0xff, 0);
			Applet.imgTemp[4] 	= ClbLoader.CreateImage(Rid.i_icon_question_light, 0, 0);
			Applet.imgTemp[5] 	= ClbLoader.CreateImage(Rid.i_btn_magnify_minus, 0xf, 0);
			Applet.imgTemp[6] 	= ClbLoader.CreateImage(Rid.i_btn_strip_reset, 0, 0);
			Applet.imgTemp[8] 	= ClbLoader.CreateImage(Rid.i_txt_explain_gallery_strip, 0, 0);
			Applet.imgTemp[10] 	= ClbLoader.CreateImage(Rid.i_icon_strip_dress, 0xff, 0);
			Applet.imgTemp[11] 	= ClbLoader.CreateImage(Rid.i_face_select_board, 0, 0);
			
			for(int k=0;k<CharacterManager.WOMAN_MAXNUM;k++)
				Applet.imgFace[ k ] = ClbLoader.CreateImage(Rid.i_face_001+k, 0, 0);
			LoadGalleryCharacterResource( Applet.gallerySelect );
			break;

		case 75:
			{
				Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(Rid.a_prologue);
				// A positive progress value skips the text: the animation starts at wrap index 1
				// in phase 1, and the resource in slot 1 is offset by progress. The offset is
				// (p/12)*200 + p%12 with p = progress mod WOMAN_MAXNUM; for p = 25 it is 2*200 + 1
				// = 401.
				if(Applet.GetCDataShort(0) > 0)
				{
					Applet.aniObjTemp[0].curWrapIndex = 1;
					stateStep = 1;
					tick = 0;
					// offset the animation resource by the current progress
					int curProg = (Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM);
					curProg = (curProg/12)*200 + curProg%12;
					Applet.aniObjTemp[0].res_id_List[1] += curProg;
				}
				else
				{
					Applet.tempString = ClbLoader.openStringFile(202, -1, 0);
					ClbTextData.SetFont(4);
					ClbTextData.SetTextIndex(1);
					// On first play the prologue text is loaded and wrapped into text buffer 1,
					// which drawCanvas_Prologue scrolls.
					ClbTextData.WordWrapingPage(Applet.tempString, 400, 700, 30, 1);
					ClbTextData.SetTextIndex(0);
					ClbTextData.SetFont(3);
				}
				
			}
			break;

		}

		ClbUtil.SystemGC();
		return true;
	}
	
	public boolean handleEvent(int event)
	{
		 // Every event reports handled.
		 return true;
	}
	 
	void changeNextScreenPush(int screenId, int persistPre, int load_mode, int load_value)
	{
		// The clear key plays the popup sound and other keys the select sound; bClrBtn is then
		// cleared.
		if( Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY))
			Sound.SetEf(Rid.snd_game_popup, 0);
		else
			Sound.SetEf(Rid.snd_btn_select, 0);
		Applet.postScreenPush(screenId, persistPre, load_mode, load_value);
		TouchScreen.bClrBtn = 0;
	}
	void changeNextScreenDirect(int screenId, int persistPre, int loadMode, int loadValue)
	{
		// Screens 40 and 41 are entered without a sound.
		if( screenId != 40 && screenId != 41)
		{
			if( Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY))
				Sound.SetEf(Rid.snd_game_popup, 0);
			else
				Sound.SetEf(Rid.snd_btn_select, 0);
		}
		
		Applet.postScreenChange(screenId, persistPre, loadMode, loadValue);
		TouchScreen.bClrBtn = 0;
	}
	 
	void changeStateStep(int step_kind,int time)
	{
		stateStep = step_kind;
		// Sets the phase and its tick counter together.
		stateStep_tick = time;
	}
    //==============================================================================	
    // UpdateScript
    //==============================================================================	
	boolean UpdateScript()
	{
		if(Applet.gameScript.scriptMode > 0)
		{
			// Runs one script step; the caller skips its own update when this returns true.
			Applet.gameScript.Run();
			
			return true;
		}
		return false;
	}
	 
	public boolean LoadGalleryCharacterResource(int index)
	{
		// Indices outside 0..WOMAN_MAXNUM-1 return false and leave the loaded character unchanged.
		if( index < 0 ) return false;
		if( index >= CharacterManager.WOMAN_MAXNUM ) return false;

		Applet.curGalleryChar = index+1;
		// Frees every character's data, so only one gallery character is loaded at a time.
		CharacterManager.FreeDataAllCharacter();
		GameCharInfo_Woman womanInfo = (GameCharInfo_Woman)CharacterManager.character[Applet.curGalleryChar].charInfo;
		// Only the entry equal to progress mod WOMAN_MAXNUM is prepared with its strip step and
		// parameters.
		if( Applet.GetCDataShort(0)%CharacterManager.WOMAN_MAXNUM == index )
			CharacterManager.Prepare(Applet.curGalleryChar, womanInfo.GetStripStep(), womanInfo.param);
    	CharacterManager.ChangeMotion(Applet.curGalleryChar, 0, 0);
    	CharacterManager.GetGameCharByIndex(Applet.curGalleryChar).draw_state = 0;
    	// Zoom and the pan of area 1 go back to their defaults, so each newly loaded character
    	// appears centred and unzoomed.
    	Applet.curMagnityZoom = 100;
    	
    	TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x = 0;
    	TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = 0;
    	return true;
	} 
}
