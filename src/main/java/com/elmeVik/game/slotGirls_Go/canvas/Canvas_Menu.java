/*
 * Runs a group of menu screens on one canvas, chosen by screenId: two timed opening screens, an
 * agreement screen, the main menu, an in-game menu, options, and several panels whose input,
 * update and drawing are passed to objects held on Applet. screenChange sets the screen, starts a
 * fade-in (runState 1) and can call loadResource. update counts ticks, moves the fade on and calls
 * TouchSetting when it ends, so the buttons are rebuilt for the new screen. inputProcess acts on
 * the key or button that was pressed, and paint draws a background, then the screen, then the fade
 * overlay. runState 2 is a fade-out that ends in Applet.updateChangeScreen; during either fade,
 * touches and keys are swallowed, and while a script runs, Applet.gameScript takes update, input
 * and drawing.
 */
package com.elmeVik.game.slotGirls_Go.canvas;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.ads.AdControl;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.fbrconfig;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.GameNetConnect;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;

public class Canvas_Menu extends ClbCanvas{
	
	/**
	 * Indexes of the bottom row of main-menu buttons. Each is the button param for key 13, the
	 * frame of the icon image and the index into STR_SRC_MAINMENU; MAXNUM is the loop bound for
	 * setting up and drawing them.
	 */
	public static final int ITEM_MAINBOTTOM_WORKS		=	0;
	public static final int ITEM_MAINBOTTOM_MESSAGE		=	1;
	public static final int ITEM_MAINBOTTOM_OPTION		=	2;
	public static final int ITEM_MAINBOTTOM_RANK		=	3;
	public static final int ITEM_MAINBOTTOM_MAXNUM		=	4;
	
	public static final int EXPLAIN_PAGE_CNT			=	8;
	
	/**
	 * Tick states of the two boxes on screen 98, 0 or 1. They are static, so screenChange clears
	 * them on each entry to that screen.
	 */
	static int policyChecked;
	static int otherBoxChecked;
	static int tempZ;
	
	/**
	 * Item picked in the game menu through changeMenuItem. screenChange sets it to -1, so no item
	 * matches until a button is pressed.
	 */
	public int menuSelect;
	public int menuSelect_before;
	public int itemChangeTime;
	public int store_value;
	public int menu_step;
	
	public int stateStep;
	
	
	public final static int ITEM_OPTION_SOUND_EFF = 0;
	public final static int ITEM_OPTION_SOUND_BGM = 1;
	public final static int ITEM_OPTION_VIB       = 2;
	public final static int ITEM_OPTION_SPEED     = 3;
	public final static int ITEM_OPTION_MAXNUM    = 4;
	
	/**
	 * Button params of the game-menu buttons set up in TouchSetting case 4. inputProcess passes
	 * the pressed param to changeMenuItem and branches on it.
	 */
	public final static int ITEM_GAMEMENU_RESUME  = 0;
	public final static int ITEM_GAMEMENU_EXIT    = 1;
	public final static int ITEM_GAMEMENU_SOUND   = 2;
	public final static int ITEM_GAMEMENU_BGM   = 3;
	public final static int ITEM_GAMEMENU_MAXNUM  = 4;
	
	public int menuTap_before;
	public int menuTap;
	
	public int menuSelect_2;
	
	public int menuSelect_sub_before;
	public int menuSelect_sub;

	@Override
	public boolean TouchDrag(int x, int y) {
		// runState 1 and 2 are the fade-in and fade-out, and drags are refused during both.
		switch(runState){
		case 1: case 2:
			return false;
		}
		return true;
	}
	
	@Override
	public boolean TouchClick(int x,int y){

		switch(runState){
		case 1: case 2:
			return false;
		}
		// Taps go only to the panel screens whose objects track taps themselves; buttons on every
		// other screen act through inputProcess.
		switch(screenId){		
		case 11:         Applet.messageBox.TouchClick(x, y);  break;
		case 9:          Applet.works.TouchClick(x, y);  break;
		case 8:          Applet.gameRank.TouchClick(x, y);  break;
		case 5:          Applet.skillBox.TouchClick(x, y); break;
		}
		return true;
	}
	
	@Override
	public boolean TouchRelease(int x, int y){
		// Returns true during a fade, or while TouchScreen still holds a touch, and false
		// otherwise.
		switch(runState){
		case 1: case 2:
			return true;
		}
		
		if(TouchScreen.bTouch) return true;
		
		return false;
	}
	
	@Override
	public int CheckButton(int buttonIndex,int key){
		// Only the panel on screen 5 remaps button keys; on every other screen the key passes
		// through unchanged.
		switch(screenId){
		case 5:   return  Applet.skillBox.CheckButton(buttonIndex, key);
		}
		
		
		return key;
	}
	
	@Override
	public void TouchSetting(int x,int y){
		// Clears every button first, so each case declares the full set for its screen. update
		// calls this once, the tick after the fade-in ends.
		TouchScreen.initTouch();
		switch(screenId){
		case 3:
			Applet.SetTouchMenuPay(0);
			// Key 16 is the start button and key 10 the second button. Their positions match the
			// DrawBtnString calls in drawCanvas_MainMenu, and key 10 exists only under the same
			// gameData[13] test used there.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 130, Graph.lcd_ch+150, 250, 90, 1, 1, 0, 0);
			if(GameNetConnect.bander_kind!=3 && Applet.gameData[13]!=0){
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 130, Graph.lcd_ch+220, 250, 90, 1, 1, 0, 0);
			}
			// Four buttons with key 13, one for each bottom item, 85 pixels apart starting at
			// x=50, the same spacing drawCanvas_MainMenu uses for the icons. The param is the item
			// index that inputProcess switches on.
			for(int i = 0;i < ITEM_MAINBOTTOM_MAXNUM;i++){
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, i*85+50, Graph.lcd_h-45, 80, 80, 1, 1, 0, i);
			}
			break;
		case 4:
			// sy and the offsets match drawCanvas_GameMenu at rest (ay=0), so each button sits on
			// its drawn image. The param is the ITEM_GAMEMENU_ value.
			int sy=Graph.lcd_h-71;
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 145, sy-217, 200, 60, 1, 1, 0, ITEM_GAMEMENU_RESUME);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 145, sy-137, 200, 60, 1, 1, 0, ITEM_GAMEMENU_EXIT);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 75, sy-57, 120, 60, 1, 1, 0, ITEM_GAMEMENU_SOUND);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 205, sy-57, 120, 60, 1, 1, 0, ITEM_GAMEMENU_BGM);
			// The reward video button is there only while drawCanvas_GameMenu draws it.
			if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, 140, sy-297, 150, 60, 1, 1, 0, 0);
			break;

		case 20:
			Applet.compBox.TouchSetting(x, y);
			break;
		case 21:
			break;
		case 22:
			Applet.rewardBox.TouchSetting(x, y);
			break;
			
		case 11:
			Applet.messageBox.TouchSetting(x, y);
			break;
		case 5:
			Applet.skillBox.TouchSetting(x, y);
			break;
		case 8:
			Applet.gameRank.TouchSetting();
			break;
		case 9:
			Applet.works.TouchSetting(x, y);
			break;
		case 6:         
			// Each option row gets two buttons with key 5+i: param 1 at +30 and param 0 at +122.
			// Rows are 63 pixels apart, starting 159 above lcd_ch+80, which is the sy of
			// drawCanvas_Option. inputProcess turns the param into the setting, for example param
			// 1 on row 0 gives soundVolume 5.
			for(int i = 0;i < ITEM_OPTION_MAXNUM;i++){
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(5+i, Graph.lcd_cw+30, Graph.lcd_ch+80-159+i*63, 90, 50, 1, 1, 0, 1);
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(5+i, Graph.lcd_cw+122, Graph.lcd_ch+80-159+i*63, 90, 50, 1, 1, 0, 0);
			}
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw-90, Graph.lcd_ch+80+130, 140, 60, 1, 1, 0, 0);
			// The key 2 button is added only when CheckCouponDialog is true, the same test
			// drawCanvas_Option uses before drawing the Coupon button.
			if(Applet.netManager.adControl.CheckCouponDialog()) TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, Graph.lcd_cw+90, Graph.lcd_ch+80+130, 140, 70, 1, 1, 0, 0);
			
			// Three key 4 buttons with params 0 to 2. The third is always set up, but inputProcess
			// ignores it unless infoString is longer than one character.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw-130, Graph.lcd_ch+80+200, 140, 70, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw, Graph.lcd_ch+80+200, 140, 70, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw+130, Graph.lcd_ch+80+200, 140, 70, 1, 1, 0, 2);
			TouchScreen.SetButton_Clr(Graph.lcd_cw+190, Graph.lcd_ch-230);
			break;
			
		case 98:
			// The agreement screen has a checkbox button (key 10) and a confirm button (key 16) on
			// the bottom bar. Drag area 1 scrolls the text, and its touchDragMove.y is added to
			// textTop in drawCanvas_Agree.
			int rel_y=Graph.lcd_h-70;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw-200,rel_y, 50, 50, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+120,rel_y, 220, 60, 1, 1, 0, 0);
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_h-135, Graph.lcd_w, Graph.lcd_h-135, 1, 2, 0, 0);
			
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count=2;

			// Limits the drag to between -3000 and 0, so the text can scroll up by at most 3000
			// pixels and never below its start.
			TouchScreen.mTouchArea[1].minmax_height.x=-3000;
			TouchScreen.mTouchArea[1].minmax_height.y=0;
			break;
		case 10:
			Applet.enterBonus.TouchSetting(x, y);
			break;
		default:
			// Screens without their own layout get one full-screen key 16 button, so a tap
			// anywhere counts as a press.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			break;

		}		
	}
	
	
	@Override
	public boolean inputProcess(){
		// Returns false only when no key is pending. Every other path clears the key with
		// KeyPressReset before returning true.
		if(Applet.keyInput==0)return false;

		if(Applet.gameScript.scriptMode>0){
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}

		switch(runState){
		case 1: case 2:
			Applet.KeyPressReset();
			return true;
		}

		switch(screenId){
		case 1:
			// On screen 1, a key press between ticks 41 and 79 jumps tick to 80. That starts the
			// white fade-out in drawCanvas_Company, and update leaves the screen once tick passes
			// 100.
			if(tick>40 && tick<80) tick=80;
			break;
		case 2:
			// Screen 2 waits out a shorter minimum time when AdControl.bSkip is set (tick over 30)
			// before a key moves to screen 3.
			if(AdControl.bSkip && tick>30){
				Applet.postScreenPush(3, 0, 1, 0);
			}
			if(!AdControl.bSkip && (tick>90 || tick>60)){
				Applet.postScreenPush(3, 0, 1, 0);
			}
			break;
		case 3:
			// CheckTouchMenuPay runs first, and when it returns true no other main-menu button is
			// handled on this pass.
			if(Applet.CheckTouchMenuPay()) break;
			
			if(Applet.KeyPressCheck(13)){
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);
				switch(TouchScreen.paramStore){
				case ITEM_MAINBOTTOM_WORKS:
					Applet.RequestWorks();
					break;
				case ITEM_MAINBOTTOM_MESSAGE:
					Applet.changeNextScreenDirect(11, 1, 0, 0, false);
					break;
				case ITEM_MAINBOTTOM_OPTION:
					Applet.changeNextScreenDirect(6, 1, 0, 0, false);
					break;
				case ITEM_MAINBOTTOM_RANK:
					Applet.RequestFriendRank();
					break;
				}
			}
			else if(Applet.KeyPressCheck_Ctrl(16)){
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
				// Start goes to screen 75 when CData index 4 is 0 and to screen 60 otherwise. The
				// early return must reset the key itself because it skips the KeyPressReset at the
				// end.
				if(Applet.GetCDataIndex(4)==0){
					Applet.changeNextScreenPush(75, 0, 1, 0, false);
					Applet.KeyPressReset();
					return true;
				}
				Applet.changeNextScreenPush(60, 0, 1, 0);	
			}
			else if(Applet.KeyPressCheck_Ctrl(10)){
				Applet.ChangeMoveTick(-5, 10);
				Applet.curGalleryChar=1;
				Applet.changeNextScreenPush(70, 0, 1, 0, false);	
			}
			break;
		case 4:    
			// The close button resumes the game timer and returns to the previous screen.
			if(Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)){
				TouchScreen.DeleteClrBtn();
				GameMain.GameTimerResume();
				Applet.postScreenBack();
				Sound.SetEf(Rid.snd_btn_out, 0);
			}
			else if(Applet.KeyPressCheck_Ctrl(16)){
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);
				changeMenuItem(TouchScreen.paramStore);
				if(menuSelect == Canvas_Menu.ITEM_GAMEMENU_RESUME){         
					GameMain.GameTimerResume();
					Applet.postScreenBack();
					Sound.SetEf(Rid.snd_btn_move);
				}else if(menuSelect == Canvas_Menu.ITEM_GAMEMENU_EXIT){      
					GameMain.ChangeGameState(GameMain.GAME_STATE_PAUSE);
					Applet.postScreenBack();
					Sound.SetEf(Rid.snd_btn_move);
				}else if(menuSelect == Canvas_Menu.ITEM_GAMEMENU_SOUND){    
					// Toggles effect sound between 0 and 5 from its current level, and sets voice
					// volume to the same value.
					Applet.soundVolume=ClbSound.getVolume()>0?0:5;
					ClbSound.setVolume(Applet.soundVolume);
					Applet.voiceVolume=Applet.soundVolume;
					ClbSound.setVolumeVoice(Applet.voiceVolume);
					Sound.SetEf(Rid.snd_btn_select, 0);	
				}
				else if(menuSelect == Canvas_Menu.ITEM_GAMEMENU_BGM){    
					// Toggles BGM between 0 and 4. If channel 16 has a last-played sound, it is
					// started again with the new volume.
					Applet.bgmVolume=ClbSound.getVolumeBgm()>0?0:4;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					if(ClbSound.getLastSoundIndex(16)>=0)Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
				}
			}
			else if(Applet.KeyPressCheck(10)){
				Applet.ChangeMoveTick(-5, 10);
				Applet.changeNextScreenDirect(22, 1, 0, 0, false);
			}
			break;
		case 15:    
			// The close button on screen 15 goes to screen 4. Any other key is passed to
			// KeyPressCheck_Ctrl(16) and its result is not used.
			if(Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)){
				Applet.changeNextScreenDirect(4, 0, 0, 0);
			}
			else{
				Applet.KeyPressCheck_Ctrl(16);
			}
			break;
		case 9:    
			Applet.works.InputKey(Applet.keyInput);
			break;
		case 8:    
			Applet.gameRank.InputProcess(Applet.keyInput);
			break;
		case 10:    
			Applet.enterBonus.InputKey(Applet.keyInput);
			break;
		case 11:    
			Applet.messageBox.InputKey(Applet.keyInput);	
			break;
		case 20:    
			Applet.compBox.InputKey(Applet.keyInput);
			break;
		case 22:    
			Applet.rewardBox.InputKey(Applet.keyInput);
			break;
		case 6:    
			// The close button saves and goes back. This check is not chained to the ones below,
			// so the same key is still tested against them.
			if(Applet.KeyPressCheck(TouchScreen.CLR_BTN_KEY)){
				TouchScreen.DeleteClrBtn();
				Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(Rid.snd_btn_move, 0);	
			}
			if(Applet.KeyPressCheck(5)){
				// paramStore is 0 or 1 from the two buttons in the row. Multiplying by 5 gives
				// volume 0 or 5, and nothing changes when it already matches.
				if(Applet.soundVolume!=TouchScreen.paramStore*5){
					Applet.soundVolume=TouchScreen.paramStore*5;
					ClbSound.setVolume(Applet.soundVolume);	
					Applet.voiceVolume=Applet.soundVolume;
					ClbSound.setVolumeVoice(Applet.voiceVolume);
					Sound.SetEf(Rid.snd_btn_select, 0);	
				}
			}
			else if(Applet.KeyPressCheck(6)){
				// Same as the sound row, with a step of 4, so BGM becomes 0 or 4.
				if(Applet.bgmVolume!=TouchScreen.paramStore*4){
					Applet.bgmVolume=TouchScreen.paramStore*4;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					if(ClbSound.getLastSoundIndex(16)>=0)Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
				}
			}
			else if(Applet.KeyPressCheck(7)){
				// Any non-zero param stores vibration 1, and VibrationSet is then called with 40
				// and 600 on each change.
				if(ClbSound.getVibration()!=TouchScreen.paramStore){
					ClbSound.setVibration(TouchScreen.paramStore!=0?1:0);
					ClbSound.VibrationSet(40, 600);
				}
			}
			else if(Applet.KeyPressCheck(8)){
				// Only index 0 or 1 is accepted; refreshTime is then read from cons.refreshRate at
				// that index.
				if(Applet.refreshIndex!=TouchScreen.paramStore && TouchScreen.paramStore>=0 && TouchScreen.paramStore<2){	
					Applet.refreshIndex=TouchScreen.paramStore;
					Applet.refreshTime=cons.refreshRate[Applet.refreshIndex];
					Sound.SetEf(Rid.snd_btn_select);
				}
			}
			else if(Applet.KeyPressCheck(1)){
				Applet.ChangeMoveTick(-5, 1);
				Applet.mainApp.SendMail();
			}
			else if(Applet.KeyPressCheck(2)){
				Applet.ChangeMoveTick(-5, 2);
				Applet.netManager.adControl.ShowCouponDialog();
			}
			else if(Applet.KeyPressCheck(4)){
				// Each of the three buttons opens screen 40 with its own param, 6, 7 or 8. The
				// third does so only while infoString holds more than one character, the same test
				// drawCanvas_Option uses before drawing it.
				if(TouchScreen.paramStore==0){
					Applet.ChangeMoveTick(-5, 4, 0);
					Applet.changeNextScreenDirect(40, 1, 0, 6);
				}else if(TouchScreen.paramStore==1){         
					Applet.ChangeMoveTick(-5, 4, 1);
					Applet.changeNextScreenDirect(40, 1, 0, 7);
				}else if(TouchScreen.paramStore==2){						
					if(Applet.infoString!=null && Applet.infoString.length()>1){
						Applet.ChangeMoveTick(-5, 4, 2);
						Applet.changeNextScreenDirect(40, 1, 0, 8);
					}
				}
			}

			break;
		case 5:
			Applet.skillBox.inputProcess(Applet.keyInput);
			break;

		case 99:				
			// Any key after the first tick moves on to screen 1.
			if(tick>1) Applet.postScreenChange(1, 0, 1, 0);
			break;
		case 98:
			if(Applet.KeyPressCheck(10)){
				Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore);
				// Param 0 toggles policyChecked, the box that gates leaving; any other param toggles
				// otherBoxChecked. (policyChecked+1)%2 flips between 0 and 1.
				if(TouchScreen.paramStore==0) policyChecked=(policyChecked+1)%2;
				else otherBoxChecked=(otherBoxChecked+1)%2;
			}
			else if(Applet.KeyPressCheck(16)){
				Applet.ChangeMoveTick(-5, 16, false);
				// Confirm proceeds only once the policy box is ticked, then stores 2 in CData
				// index 28 and saves. Otherwise it ticks both boxes and plays a warning, so a
				// second press then proceeds.
				if(policyChecked>0){
					Applet.postScreenChange(1, 0, 1, 0);  
					Applet.SetCDataIndex(28, 2);
					Applet.SaveFile(2, 0, 0);
				}
				else{ otherBoxChecked=1; policyChecked=1; Sound.SetEf(Rid.snd_warning);    }
			}
			break;
		case 80:
		case 83:
		case 84:
			// Screens 80, 83 and 84 pass their input to Applet.gameNet; it also runs and draws
			// them in update and paint.
			Applet.gameNet.InputProcess(Applet.keyInput);
			break;
		}

		Applet.KeyPressReset();
		
		return true;
	}
	
	@Override
	public void update(){
		// All three counters advance every tick, even while a script is running.
		tick++;
		runState_tick++;
		itemChangeTime++;
		
		if(Applet.gameScript.scriptMode>0){
			Applet.gameScript.Run();
			return;
		}
		
		switch(screenId){		
		case 1:
			// Screen 1 changes to screen 2 on its own after 100 ticks; the white fade in
			// drawCanvas_Company starts at tick 81.
			if(tick>100) Applet.postScreenChange(2, 0, 1, 0);
			break;
		case 3:
			// refill an empty wallet once the main menu has settled
			if(runState==0 && runState_tick>6 && CharacterManager.defaultHeroData.GetMoney()<=0L){
				CharacterManager.defaultHeroData.SetMoney(CharacterManager.GetAllinChargingMoney(Applet.GetCDataShort(0), 1));
				Applet.SaveFile(3, 0, 0);
				Applet.changeNextScreenDirect(41, 1, 0, 2);
			}
			break;
		case 20:
			// A panel's Update returning more than 0 closes it. For 20, 11 and 9, Update is not
			// called at all while fading out. For 22, 8 and 10, it is still called every tick and
			// only the closing waits on runState.
			if(runState!=2 && Applet.compBox.Update()>0){Applet.postScreenBackDirect();}
			break;
		case 22:
			if(Applet.rewardBox.Update()>0 && runState!=2){Applet.postScreenBackDirect();}
			break;
		case 8:    
			// When the rank panel finishes, screen 3 is pushed instead of going back.
			if(Applet.gameRank.Update()>0 && runState!=2){Applet.changeNextScreenPush(3, 0, 1, 0);}
			break;    
		case 10:    
			if(Applet.enterBonus.Update()>0 && runState!=2)Applet.postScreenBackDirect();
			break;    
		case 11:    
			if(runState!=2 && Applet.messageBox.Update()>0){Applet.postScreenBackDirect();}
			break;    
		case 9:    
			if(runState!=2 && Applet.works.Update()>0){Applet.postScreenBackDirect();}
			break;    
		case 5:    
			
			// Update runs only while the panel has focus, and a true result closes it.
			if(Applet.skillBox.bFocus && Applet.skillBox.update())
				Applet.postScreenBackDirect();	
			break;
			
		case 80:
		case 83:
		case 84:
			Applet.gameNet.Run();
			break;
		}
		
		switch(runState){
		case 2:
			// The fade-out ends once runState_tick passes pageFadeTick, and updateChangeScreen
			// then moves to the queued screen. The return skips the rest of this tick.
			if(runState_tick>pageFadeTick){Applet.updateChangeScreen();  return;  }
			break;
		case 1:
			// The fade-in ends one tick after runState_tick reaches pageFadeTick. The screen
			// returns to runState 0 and its buttons are built.
			if(runState_tick>pageFadeTick){runState=0;  TouchSetting(0,0);  break;  }
			else if(runState_tick==pageFadeTick){
				// These one-time main-menu checks run on the exact tick the fade-in reaches
				// pageFadeTick, one tick before TouchSetting.
				switch(screenId){
				case 3:
					if(Applet.netManager.adControl.CheckNoticePopup()){
						Applet.netManager.adControl.ShowNoticePopup();
						
						// Setting gameData[13] here also turns on the gallery button. TouchSetting
						// runs on the next tick with the same test, so the button appears during
						// this same visit.
						if(GameNetConnect.bander_kind!=3 && Applet.gameData[13]==0){
							Applet.gameData[13]=1;
							Applet.SaveFile(1, 0, 0);
						}
					}
					
		
					// The two values bound the current day and are passed to
					// enterBonus.CheckLastDay. When it returns true, gameData[27] is cleared,
					// saved, and the day gift is reset.
					int time_min=ClbUtil.GetCurrentDayTime(1);
					int time_max=ClbUtil.GetCurrentDayTime(2);
										
					if( Applet.enterBonus.CheckLastDay(time_min, time_max)){
						Applet.gameData[27]=0;
						Applet.SaveFile(1, 0, 0);
						
						fbrconfig.ResetDayGift();
					}
					break;
				}
			}
			break;
			
		}
	}
	
	@Override
	public void paint(CanvasData canvasData){
		// Background pass: popup screens darken the last frame with black at alpha 160, screens 9,
		// 11, 98 and 20 to 22 draw no background here, and every other screen first copies the
		// frame buffer.
		switch(canvasData.id){
		case 4: case 5: case 6: case 7: case 8: case 10:
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
			break;
		case 80: case 83: case 84:        
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
			break;
		case 9: case 11: case 98:
			break;
		case 20: case 21: case 22:        
			break;
		default:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);		
			break;
		}
		
		switch(canvasData.id){
		case   98:       drawCanvas_Agree();  break;
		case   99:       drawCanvas_19Over();  break;
		case   20:       drawCanvas_CompBox();  break;
		case   22:       drawCanvas_RewardBox();  break;
		case   2:        drawCanvas_Title();  break;
		case   3:        drawCanvas_MainMenu();  break;
		case   4:        drawCanvas_GameMenu();  break;
		case   6:        drawCanvas_Option();  break;
		case   7:        drawCanvas_Explain();  break;
		case   8:        drawCanvas_Rank();  break;
		case   5:        drawCanvas_ItemShop();  break;
		case   10:       drawCanvas_EnterBonus();  break;
		case   11:       drawCanvas_MessageBox();  break;
		case   9:        drawCanvas_Works();  break;
		case   1:        drawCanvas_Company();  break;
		case 21:        
			drawCanvas_cShock();    
			break;
		case 15:
			drawCanvas_GameExplain();
			break;
		case 80:        
		case 83:        
		case 84:        
			Applet.gameNet.Draw();
			break;
		}
		
		if(Applet.gameScript.scriptMode>0)  Applet.gameScript.Draw();
		
		// The fade overlay is drawn only while a fade is running. The check on pageFadeTick also
		// keeps the division below from getting a zero.
		if(pageFadeTick<=0 || runState_tick>pageFadeTick)return;

		// overlay screens fade without the full-screen black layer
		switch(Applet.changeScreen_Id){
		case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
		case 20: case 21: case 22:
		case 80: case 83: case 84:
			return;
		}
		
		// If the current screen is one of the overlay screens, there is no black fade either. The
		// switch above covers the screen being changed to.
		switch(canvasData.id){
		case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11:
		case 20: case 21: case 22:
		case 80: case 83: case 84:
			return;
		}
		if(runState==1){
			// The alpha step is ALPHA_MAX/pageFadeTick in integer division. For example, with
			// pageFadeTick 4 and runState_tick 1, fade-in alpha is ALPHA_MAX minus one step, and
			// fade-out alpha is one step, growing as the tick rises.
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-(Graph.ALPHA_MAX/pageFadeTick)*runState_tick, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		}else if(runState==2){
			PixelOp.set(Applet.gPixelOp, 1, (Graph.ALPHA_MAX/pageFadeTick)*runState_tick, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		}

	}
	
	@Override
	public void changeRunState(int _run){
		// Resetting runState_tick restarts the fade timing used by update, paint and the draw
		// methods.
		runState=_run; runState_tick=0; stateStep=0;
	}
	
	@Override
	public boolean screenChange(int _screenID, int _loadflag, int param){
		
		// Returns false without doing anything when both Applet and this canvas are already on the
		// requested screen.
		if(Applet.curScreenId==_screenID && screenId==_screenID)return false;
		
		// Screen id 10000 first frees the resources of the screen being left.
		if(_screenID==10000){
			freeResource(screenId, 0);
		}
		screenId=_screenID;
		// Each screen change starts with a fade-in. This also makes input and touches ignored
		// until TouchSetting runs at its end.
		changeRunState(1);
				
		itemChangeTime=0;
		menuSelect = -1;
		switch(screenId){
		case 3:
			Applet.bPlaying=false;
			Applet.netManager.netData.CheckMsgRequestTime();
			break;
		case 4:
			// Images loaded here go into imgTemp 14, 17 and 18. freeResource releases them for
			// screens 4, 6 and 7.
			Applet.imgTemp[14]=ClbLoader.CreateImage(Rid.i_popup_gamemenu, 0, 0);
			break;
		case 5:        
			Applet.skillBox.SetCanvas(0);
			break;
		case 6:    
			menuTap=0;
			Applet.infoString=Applet.savedGame.GetSavedTimeByShared();
			Applet.imgTemp[17]=ClbLoader.CreateImage(Rid.i_popup_option, 0, 0);
			Applet.imgTemp[18]=ClbLoader.CreateImage(Rid.i_ui_option_frame, 0, 0);
			break;
		case 8:    
			Applet.gameRank.Start();
			break;    
		case 9:    
			Applet.works.init();
			break;    
		case 11:    
			Applet.messageBox.init(1);
			break;    
		case 10:    
			Applet.enterBonus.init(param);
			break;    
			
		case 20:    
			Applet.compBox.init();
			break;    
		case 22:    
			Applet.rewardBox.init(param);
			break;    
		case 15:
			menu_step=0;
			break;
		case 98:
			// Both boxes are static fields, so they are reset on each entry to the agreement screen.
			policyChecked=0;  otherBoxChecked=0;
			break;
		}
		
		// Other resources are loaded only when _loadflag is positive, through loadResource with
		// the same param.
		if(_loadflag>0){
			itemChangeTime=0;
			loadResource(screenId, param);
		}
		
		return true;
	}
	
	@Override
	public boolean freeResource(int _screen,int param){
		// Panel screens keep the temp images. Screens 4, 6 and 7 release only their own slots, and
		// any other screen frees all temp images.
		switch(_screen){
		default:
			Applet.TempImageFreeAll();
			break;
		case 15:
		case 80:
		case 83:
		case 84:
		case 5:       
		case 8:    
		case 9:       
		case 10:       
		case 11:       
		case 20:       
		case 21:       
		case 22:       
			break;
		case 4:
			Applet.TempImageFree(13);
			Applet.TempImageFree(14);
			Applet.TempImageFree(15);
			break;
		case 6: case 7:
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
			break;
		}
		
		if(_screen==8)Applet.gameRank.Free();
		
		ClbUtil.SystemGC();
		
		return true;
	}
	@Override
	public boolean loadResource(int _screen,int param){
	
		switch(_screen){
		case 1:
			Applet.netManager.InitStart();
			Applet.imgTemp[0] = ClbLoader.CreateImage(Rid.i_logo_copy, 15, 0);    
			break;
		case 3:
			Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(Rid.a_mainmenu);
			Applet.imgTemp[0] =  ClbLoader.CreateImage(Rid.i_icon_achieve, 255, 0);
			Applet.imgTemp[1] =  ClbLoader.CreateImage(Rid.i_menu_txt_pack, 0, 0);
			Applet.imgTemp[2] =  ClbLoader.CreateImage(Rid.i_btn_mainmenu, 0, 0);

			// The menu BGM starts only if channel 16 is idle or playing another track, so it
			// continues without a restart when the main menu is entered again.
			if(ClbSound.getPlayState(16)==0 || Sound.getCurPlayingIndex(16)!=Rid.bgm_menu)
				Sound.SetSound(Rid.bgm_menu, 0, true, 16);
			
			break;
		case 2:
			// Language 0 picks one title animation and any other language picks the other; the
			// menu BGM is always started here.
			Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(Applet.language==0?Rid.a_title_goo:Rid.a_title_en);
			Sound.SetSound(Rid.bgm_menu, 0, true, 16);
			break;
		case 98:
			Applet.largyString = ClbLoader.openStringFile(412, -1, 0, '#');
			break;
		case 99:
			Applet.imgTemp[0] = ClbLoader.CreateImage(Rid.i_adult_icon, 0, 0);
			break;
		}
		
		ClbUtil.SystemGC();
		
		return true;
	}
	
	public void changeMenuItem(int _next){
		// Stores the previous item and restarts itemChangeTime, so changes can be timed from this
		// call.
		Sound.SetEf(Rid.snd_btn_move, 0);
		menuSelect_before = menuSelect;
		menuSelect 	= _next;
		
		itemChangeTime = 0;
	}
	
	public void changeMenuTap(int _next){
		Sound.SetEf(Rid.snd_btn_move, 0);
		menuTap = _next;
	}
	
	void drawCanvas_Agree(){
		int sy=Graph.lcd_h-10;
		int textTop;
		int popup_x;  		
		// popup_x slides the whole screen with the fade through PopupMoveTick. textTop follows the
		// scroll offset of drag area 1, which TouchSetting limits to the range -3000 to 0.
		popup_x=Graph.lcd_cw+Applet.PopupMoveTick(75,pageFadeTick,runState_tick,runState);
		textTop=Graph.lcd_h-760+TouchScreen.mTouchArea[1].touchDragMove.y;
		
		Graph.SetColor(0xff053056);
		Graph.FillRect(0, 0,  Graph.lcd_w,Graph.lcd_h, 0, 0);
		Graph.SetColor(0xff4e8ed2);
		Graph.FillRect(0, Graph.lcd_h-120,  Graph.lcd_w,120+1, 0, 0);
		
		// Clips the text to the area above the bottom bar, so scrolled lines do not draw over the
		// buttons.
		Graph.SetClip(popup_x, sy-120, Graph.lcd_w, Graph.lcd_h-120, 1, 2);
	
		Graph.SetColor(0xffffffff);
		ClbTextData.SetFont(3);
		ClbTextData.DrawMultiLineString(Applet.largyString, popup_x-220, textTop, popup_x+200,1200, 0, 0xffffffff, 0, 0);
		
		Graph.ResetClip();
	
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
		
		Graph.SetColor(0xff6296ba);
		Graph.FillRect(popup_x-200, sy-60, 38, 38, 1, 1);
		Graph.SetColor(0xff0f192c);
		Graph.FillRect(popup_x-200, sy-60, 28,28, 1, 1);
		Applet.DrawOutlineString(popup_x-170, sy-60,  0, 1, 0xff000000, 0xffffffff, LanguageGlobal.STR_SRC_AGREE[LanguageGlobal.STR_AGREE_PRIVATE_POLICY], 2, 3);
		

		// The check mark grows while the checkbox or confirm press is animating. move_tick is
		// negative then, so move_tick -5 gives size 170 instead of 150.
		if(policyChecked>0){
			int size=150;
			if(Applet.move_tick<0 &&((Applet.moveValue==10 && Applet.moveParam==0) || Applet.moveValue==16))
				size=(150-Applet.move_tick*4);
			Graph.DrawImageScale(Applet.imgNumber_itemCheck, popup_x-200, sy-47, 11, 0, 0, size, size, 1, 2, 0,0, null);
		}
		
		// Until the policy box is ticked the button shows the agree-terms text; after that it
		// shows the confirmation text.
		if(policyChecked==0){
			Applet.DrawBtnString(popup_x+120, sy-60,16,      0, 0, 0,    3,Applet.imgBtnComm,LanguageGlobal.STR_SRC_AGREE[LanguageGlobal.STR_AGREE_AGREE_TERMS]);
		}else{
			Applet.DrawBtnString(popup_x+120, sy-60,16,      0, 0, 0,    0,Applet.imgBtnComm,LanguageGlobal.STR_SRC_AGREE[LanguageGlobal.STR_AGREE_CONFIRMATION]);
		}
		
		
	}

	
	void drawCanvas_19Over(){
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0,  Graph.lcd_w,Graph.lcd_h, 0, 0);
		
		Graph.DrawImage(Applet.imgTemp[0],  Graph.lcd_w-5, 5, 0,  0, 0,2, 0, 0, null);
				
		Graph.SetColor(0xff000000);
		ClbTextData.SetFont(4);
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw-180, Graph.lcd_ch,Graph.lcd_cw+180,10, 0, 0xffffffff, 40, 0);
		
		ClbTextData.SetFont(3);

	}
	
	
	void drawCanvas_Company(){
		
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0,  Graph.lcd_w,Graph.lcd_h, 0, 0);
		
		// The frame drawn from imgTemp[0] is 1 when GameNetConnect.bander_kind is 3, and 0
		// otherwise.
		Graph.DrawImage(Applet.imgTemp[0],  Graph.lcd_cw, Graph.lcd_ch, 0, GameNetConnect.bander_kind!=3?0:1, 0, 1,1, 0, null);
		Graph.DrawImage(Applet.imgTemp[1],  Graph.lcd_w, 0, 0,0, 0, 2, 0, 0, null);
		
        // White fades out over the first 20 ticks (alpha 300 at tick 0, 15 at tick 19) and back in
        // after tick 80. update leaves the screen after tick 100.
        if(tick<20){
        	PixelOp.set(Applet.gPixelOp, 4, (20-tick)*15, 0xffffffff);
        	Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
        else if(tick>80){
        	PixelOp.set(Applet.gPixelOp, 4, (tick-80)*15, 0xffffffff);
        	Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }

	}
	
	void drawCanvas_Title(){
		if(Applet.aniObjTemp[0]!=null){
			AniContainer.Update(Applet.aniObjTemp[0]);
			
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xFF000000);
			
		}
	}
	
	void drawCanvas_MainMenu(){
		
		if(Applet.aniObjTemp[0]!=null){
			AniContainer.Update(Applet.aniObjTemp[0]);
			
			KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xFF000000);
			
		}
		int ay=0;
		// During the first 10 ticks of any state other than fade-out, ay runs from -300 at tick 0
		// to -30 at tick 9. The buttons slide in by the full ay, and the bottom icons by ay/3 from
		// below.
		if(runState!=2 && runState_tick<10)ay=0-(10-runState_tick)*30;
		
		Applet.DrawButtonPlus(0, ay/4);
		
				
		Applet.DrawBtnString(130+ay, Graph.lcd_ch+150,16,      0, 0, 3,    0, 0,Applet.imgTemp[2],LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GAME_START]);
		if(GameNetConnect.bander_kind!=3 && Applet.gameData[13]!=0){
			Applet.DrawBtnString(130+ay, Graph.lcd_ch+220,16,      0, 0, 3,    0, 0,Applet.imgTemp[2],LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GALLERY]);
		}
		
		
		for(int i=0;i<ITEM_MAINBOTTOM_MAXNUM;i++){
			int ay_s=0;
			// A pressed bottom icon shifts by move_tick*2 while move_tick is negative.
			if(Applet.move_tick<0 && Applet.moveValue==13  && Applet.moveParam==i)ay_s=(Applet.move_tick*2);
			
			Graph.DrawImage(Applet.imgTemp[0], i*85+50, Graph.lcd_h-45-ay/3+ay_s, 0, i, 0, 1, 1, 0, null);
						
			Applet.DrawOutlineString( i*85+50, Graph.lcd_h-10-ay/3+ay_s,  1,        1, 0xffffffff, 0xff000000,LanguageGlobal.STR_SRC_MAINMENU[i],2,3);
			
			// Only the message item shows a badge. Its count adds the two gift lists and the
			// friend gift list, and the badge is drawn only when the total is positive.
			int alarmCnt=0;
			if(i==ITEM_MAINBOTTOM_MESSAGE) alarmCnt=Applet.messageBox.gift.GetListCnt()+Applet.messageBox.gift.GetListServerCnt()+Applet.messageBox.friendGift.GetListCnt();
			if(alarmCnt>0){
				Graph.DrawImage(Applet.imgIconRedBall,  i*85+50+38, Graph.lcd_h-45-ay/3-50+ay_s, 0,0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Micro, i*85+50+38, Graph.lcd_h-45-ay/3-54+ay_s, 0, alarmCnt, 1, 1, -1,false);
			}
		}
	
	}
	public void drawCanvas_GameMenu(){
		int sy=Graph.lcd_h-71;
		int ay;

		// slide in from the left while fading in, back out while fading out
		int fade=runState_tick>pageFadeTick?pageFadeTick:runState_tick;
		ay=0-(runState!=2?pageFadeTick-fade:fade)*35;
		
		Graph.DrawImage(Applet.imgTemp[14], ay,  sy, 0, 0, 0, 0, 2, 0, null);
		
		Applet.DrawBtnCommString(ay+145, sy-217,0, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CONTINUE_PLAY],16, ITEM_GAMEMENU_RESUME, Applet.moveParam);
		
		Applet.DrawBtnCommString(ay+145, sy-57-80,0, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_STOP_PLAY],16, ITEM_GAMEMENU_EXIT, Applet.moveParam);
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, ay+75, sy-57, 0,  1, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam,8);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], ay+75, sy-57,1,  0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam,8);
		// A third frame is drawn over the sound and BGM buttons when that volume is 0.
		if(ClbSound.getVolume()==0)Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], ay+75, sy-57,3,  0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_SOUND, Applet.moveParam,8);
		
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, ay+205, sy-57, 0,  1, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam,8);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], ay+205, sy-57,2,  0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam,8);
		if(ClbSound.getVolumeBgm()==0)Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], ay+205, sy-57,3,  0, 0, 1, 1, 0, null, 16, ITEM_GAMEMENU_BGM, Applet.moveParam,8);
		
		if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)){
			Applet.netManager.adControl.DrawRvBtn(ay+140, sy-297, 10, 0, Applet.moveParam, 0, null);
		}
	}
	
	@Override
	public boolean delete_this(){
		
		return true;
	}
	
	
	public void drawCanvas_Explain(){
	}
	
	public void drawCanvas_GameExplain(){
	}
	
	public void drawCanvas_Option(){
		int sx=Graph.lcd_cw;
		int sy=Graph.lcd_ch+80;
		int ay;
		
		// ay slides the popup with the fade. TouchSetting uses fixed positions, so the buttons
		// line up with the drawing only once ay is 0.
		ay=Applet.PopupMoveTick(Applet.POP_MOVE_GAP,pageFadeTick,runState_tick,runState);
		
		Graph.DrawImage(Applet.imgTemp[17],  sx+ay, sy, 0, 0, 0, 1, 1, 0, null);
		
		for(int i=0;i<ITEM_OPTION_MAXNUM;i++){
			
			int value=0;
			switch(i){
			case ITEM_OPTION_SOUND_EFF:
				value=Applet.soundVolume;
				break;
			case ITEM_OPTION_SOUND_BGM:
				value=Applet.bgmVolume;
				break;
			case ITEM_OPTION_VIB:
				value=Sound.getVibration();
				break;
			case ITEM_OPTION_SPEED:
				value=Applet.refreshIndex;
				break;
			}
			
			// A setting of 0 draws frames 4 and 3 in the row, and any non-zero value draws frames
			// 2 and 5. For example, refreshIndex 1 draws the second pair.
			if(value==0){
				Graph.DrawImage(Applet.imgTemp[18],  sx+ay+30, sy-159+i*63, 4, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[18],  sx+ay+122, sy-159+i*63, 3, 0, 0, 1, 1, 0, null);
			}
			else{ 
				Graph.DrawImage(Applet.imgTemp[18],  sx+ay+30, sy-159+i*63, 2, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[18],  sx+ay+122, sy-159+i*63-2, 5, 0, 0, 1, 1, 0, null);

			}
		}
		
		
		
		
		String str_save[]=LanguageGlobal.STR_SRC_SAVE_GAME;
		int zoom;
		
		// A pressed key 4 button scales up while move_tick is negative: zoom is 100 plus twice
		// -move_tick, so move_tick -3 gives 106.
		if(Applet.move_tick<0 &&(Applet.moveValue==4 && Applet.moveParam==0))
			zoom=100+(-Applet.move_tick<<1);
		else
			zoom=100;
			
		Graph.DrawImageScale(Applet.imgBtnComm, sx-130+ay, sy+200, 0,  1, 0, zoom, zoom, 1, 1, 0,0, null);
		Applet.DrawOutlineString( sx-130+ay, sy+200,  1,        1, 0xffffffff, 0xff000000,str_save[1],1,3);

		if(Applet.move_tick<0 &&(Applet.moveValue==4 && Applet.moveParam==1))
			zoom=100+(-Applet.move_tick<<1);
		else
			zoom=100;
		
		Graph.DrawImageScale(Applet.imgBtnComm, sx+ay, sy+200, 0,  1, 0, zoom, zoom, 1, 1, 0,0, null);
		Applet.DrawOutlineString( sx+0+ay, sy+200,  1,  1, 0xffffffff, 0xff000000,str_save[2],1,3);
		
		// The saved-time text and the third key 4 button are drawn only when infoString, read in
		// screenChange, holds more than one character.
		if(Applet.infoString!=null && Applet.infoString.length()>1){
			Applet.DrawOutlineString( sx+180+ay, sy+200+40, 2, 1, 0xff346a9a, 0, Applet.infoString+" "+str_save[0],0,2);
		
			if(Applet.move_tick<0 &&(Applet.moveValue==4 && Applet.moveParam==2))
				zoom=100+(-Applet.move_tick<<1);
			else
				zoom=100;
				
			Graph.DrawImageScale(Applet.imgBtnComm, sx+130+ay, sy+200, 0,  1, 0, zoom, zoom, 1, 1, 0,0, null);
			Applet.DrawOutlineString( sx+130+ay, sy+200,  1,        1, 0xffffffff, 0xff000000,str_save[3],1,3);
		}
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[18],  sx-90+ay, sy+130, Applet.language==0?0:1,  0, 0, 1, 1, 0, null,1,0,0, 0);
		
		if(Applet.netManager.adControl.CheckCouponDialog()){
			Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, sx+90+ay, sy+130, 0,   1, 0, 1, 1, 0, null, 2, 0, 0, 0);
			Applet.DrawOutlineString( sx+90+ay, sy+130,  1,        1, 0xffffffff, 0xff000000,"Coupon",2,4);
		}

		
		Applet.DrawOutlineString( sx+ay-180, sy+260,  0,        1, 0xff346a9a, 0,"Version:"+Applet.mainApp.verName,0,3);
		
		// The ID line is shown only for a positive unique number.
		if(Applet.userData.GetUniqueNum()>0){
			Applet.tempString="ID : "+Applet.userData.GetUniqueNum();
			Applet.DrawOutlineString( sx+ay+180, sy+260,  2,        1, 0xff346a9a, 0,Applet.tempString,2,3);
		}
		
	}
	
	public void drawCanvas_ItemShop(){
		Applet.skillBox.paint(runState_tick,runState);
	}

	void drawCanvas_cShock(){
		
	}

	public void drawCanvas_Rank(){
		Applet.gameRank.Paint();
	}
	void drawCanvas_EnterBonus(){
		Applet.enterBonus.Paint();
	}		
	void drawCanvas_MessageBox(){
		Applet.messageBox.Paint();
	}
	void drawCanvas_Works(){
		Applet.works.Paint();
	}	
	void drawCanvas_CompBox(){
		Applet.compBox.Paint();
	}	
	void drawCanvas_RewardBox(){
		Applet.rewardBox.Paint();
	}

	@Override
	public boolean handleEvent(int event){
		return true;
	}
}
