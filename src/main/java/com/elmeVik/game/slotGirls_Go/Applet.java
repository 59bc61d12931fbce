package com.elmeVik.game.slotGirls_Go;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_CompensationBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_EnterBonus;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_RewardBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.cdata.GameNet;
import com.elmeVik.game.slotGirls_Go.cdata.GameRank;
import com.elmeVik.game.slotGirls_Go.data.GameScript;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.data.ScreenManage;
import com.elmeVik.game.slotGirls_Go.data.UserData;
import com.elmeVik.game.slotGirls_Go.game.SkillBox;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.AniListPackManage;
import com.elmeVik.game.slotGirls_Go.lib.CameraView;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.ClbThreadSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEvent;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.ScriptEngine;
import com.elmeVik.game.slotGirls_Go.lib.myImage;
import com.elmeVik.game.slotGirls_Go.savegame.SavedGame;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

import java.io.Serializable;

/**
 * Game state is held in static fields, which Java serialization skips, and every new instance
 * overwrites mainApp, context and surfaceView, so only one view is live at a time.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback,Serializable{
	private static final long serialVersionUID = 100L;

	public	static	int						keyInput = 0;
	public	static	int						keyInput_ctrl = 0;

	public static String 					tempString;
	public static	String 				titleString;
	public static	String 				infoString;
	public static	String 				largyString;
	
	public static byte[]					testValue;

	public static final int					TRANSFORM_SCALE_UP_X_Y = 0;
	public static final int					TRANSFORM_SCALE_UP_X = 1;
	public static final int					TRANSFORM_SCALE_UP_Y						= 2;
	public static final int					TRANSFORM_SCALE_DOWN_X_Y					= 3;
	public static final int					TRANSFORM_SCALE_DOWN_X						= 4;
	public static final int					TRANSFORM_SCALE_DOWN_Y						= 5;

	public static final int					TRANSFORM_MOVE_LEFT							= 6;
	public static final int					TRANSFORM_MOVE_RIGHT						= 7;
	public static final int					TRANSFORM_MOVE_UP							= 8;
	public static final int					TRANSFORM_MOVE_DOWN							= 9;
	public static final int					TRANSFORM_ROTATE_RIGHT						= 10;
	/**
	 * Value 11 is not used, and TRANSFORM_MAXNUM of 13 covers indexes 0 to 12.
	 */
	public static final int					TRANSFORM_ROTATE_LEFT						= 12;

	public static final int					TRANSFORM_MAXNUM							= 13;										
	
	public static final byte				COMM_BTN_LARGY				= 0;
	public static final byte				COMM_BTN_MIDDLE				= 1;
	public static final byte				COMM_BTN_SMALL				= 2;
	/**
	 * Each red button size sits 3 above the plain button of the same size.
	 */
	public static final byte				COMM_BTN_RED_LARGY			= 3;
	public static final byte				COMM_BTN_RED_MIDDLE			= 4;
	public static final byte				COMM_BTN_RED_SMALL			= 5;

	public static final byte				COMM_BTNTXT_REFRESH			= 0;
	public static final byte				COMM_BTNTXT_GAME_PLAY		= 1;
	public static final byte				COMM_BTNTXT_NEXT_PLAY		= 2;
	public static final byte				COMM_BTNTXT_OK				= 3;
	public static final byte				COMM_BTNTXT_CANCEL			= 4;
	public static final byte				COMM_BTNTXT_CONTINUE		= 5;
	public static final byte				COMM_BTNTXT_EXIT			= 6;
	public static final byte				COMM_BTNTXT_ENTERBONUS_VIEW = 7;
	public static final byte				COMM_BTNTXT_WORKS_SCORE		= 8;

	public static int					refreshTime;
	public static int					refreshIndex;

	static public int						bander_kind;
	
	static public int						m_BackImage_Param;
	static public int						m_BackImage_Param_2;
	static public int						m_BackImage_kind;
	static public int						tick;
	static public int						camera_x;
	static public int						camera_y;
	static public int						camera_z;
	static public int						curScreenId;

	static	public	CanvasData				pCurCanvasData;
	public	static 	int						game_sx;
	public	static 	int						game_sy;
	public	static 	int						game_ex;
	public	static 	int						game_ey;
	public	static 	int 					game_cw;
	public	static 	int						game_ch;
	public	static 	int						game_width;
	public	static 	int						game_height;

	public static Activity 					context;
	public static mainActivity 				mainApp;
	public static SurfaceHolder 			surHolder;
	public static SurfaceView				surfaceView;
	public static AssetManager 				assetM;
	
	static public int						surfaceCreateCount;
	
	public	static int						curCanvasType;
	
	static public boolean	bPlaying			= false;

	static 			public 				ClbStack					canvasStack;
	static 			public 				ClbCanvas					canvas_menu;
	static 			public 				ClbCanvas					canvas_mode;
	static 			public 				ClbCanvas					canvas_play;
	static 			public 				ClbCanvas					canvas_popup;
	/**
	 * These four arrays are read in parallel and share one index, three entries deep.
	 */
	public static 	int[]				storeCanvas_id 				= new int[3];
	public static 	int[]				storeCanvas_persistPre 		= new int[3];
	public static 	int[]				storeCanvas_oldScreenResFree= new int[3];
	public static 	int[]				storeCanvas_param 			= new int[3];
	public static 	int					storeCanvasStack;
	public static 	int					storeValue;

	/**
	 * Notice text, tick and size share one index, five entries deep, and noticeStringCount tracks
	 * how many are in use.
	 */
	public static 	String[]			noticeString = new String[5];
	public static 	int[]				noticeStringTick = new int[5];
	public static 	byte[]				noticeStringSize = new byte[5];
	public static 	int					noticeStringCount;

	static public int						changeScreen_Id;
	static public int						changeScreen_persistPre;
	static public int						changeScreen_oldScreenResFree;
	static public int						changeScreen_param;
	static public int						changeScreen_event;
	static public int						changeScreen_Type;

	static public myImage					imgTxtBtnComm;
	static public myImage					imgBtnReward;
	static public myImage					imgBtnShopPlus;
	static public myImage					imgBtnClr_small;
	static public myImage					imgBtnBack;
	static public myImage					imgBtnBigComm;
	static public myImage					imgBtnComm;
	static public myImage					imgScrollBar_virt;
	static public myImage					imgUiTopBoard;
	static public myImage					imgTitleBand;
	static public myImage					imgPopupWarn;
	static public myImage					imgWoodCommonPopup;
	static public myImage					imgBallonSm;
	static public myImage					imgIconRedBall;
	static public myImage					imgCircleLight;
	static public myImage					imgLightLineHorz;
	static public myImage					imgChipLargy;				//칩
	static public myImage					imgShopChipFrame;
	static public myImage					imgCommGage;
	static public myImage					imgCommGageFrame; 	
	static public myImage					imgNumber_Money;
	static public myImage					imgNumber_itemCheck;
	static public myImage					imgNumber_lv;
	static public myImage					imgNumber_ViewNum;
	static public myImage					imgArrowHorz;
	static public myImage					imgArrowHorzLargy;
	static public myImage					imgFingerIcon;
	static public myImage					img_btnAuto;
	static public	myImage					img_display_line;

	static	public	AniListPackManage		aniPackManage;

	static public PixelOp					gPixelOp;
	static public PixelOp					gPixelOp_2;
	static public AniContainer				aniObjTemp[]				= new AniContainer[5];
	static public int						aniTemp_count;
	
	static public myImage					imgTemp[]					= new myImage[20];
	static public myImage					imgFace[]					= new myImage[84];
	static public int						imgTemp_count;

	static public int						language;
	
	static public	int						voiceVolume;
	static public	int						soundVolume;
	static public	int						bgmVolume;
	
	static public	int						menuBefore;						//메뉴로 돌아가기위한 변수.
	static public	int						moveScreen;
	static public	int						moveParam;
	static public	int						moveValue;
	static public	int						move_tick;
	static public	int						gameState;						//게임상태
	static public	int						playMode;						//내가 현재 운영하고 있는 playMode 정보
	static public	int						gallerySelect;
	static public	int						galleryCnt;
	static public	int						curMagnityZoom;
	static public 	int						gamePlaceBack;					//게임배경 종류
	static public	int						curStripStep;					//스트립 진행 단계
	static public	int						curStripChar;					//현재 스트립할 캐럭터
	static public	int						curGalleryChar;
	static 			public  int				faceChangeCnt;					//얼굴 움직임
	static public	int						characterMoveX;					//캐럭터 이동
	static public	ScriptEngine			script;
	static public 	int						charViewState;
	static public 	int						charViewState_tick;

	static public	boolean					bLicenseSuccess				= true;

	static public	long					color_titleBand_outline		= -14938360L;
	static public	long					color_titleBand_txt			= -1188410L;
	static public	long					color_popupWinLine_Light	= -11317173L;
	static public	long					color_popupWinLine_Dark		= -14803685L;

	public static EffectList[]				effectList;
	public static int						effectListCount;

	public static ScreenEffect[]			screenEffect;
	public static int						screenEffectCount;

	public static PixelOp					screenFadePixel;
	public static int						screenFadePixelCount;

	public static int						screenShake_Horz;
	public static int						screenShake_Virt;

	public static ScreenManage				screenManage					= new ScreenManage();			//화면 관리 클레스.
	public static NetworkManager			netManager						= new NetworkManager();
	public static GameScript				gameScript						= new GameScript();
	public static SkillBox					skillBox						= new SkillBox();
	public static GameNet					gameNet							= new GameNet();
	public static GameRank					gameRank						= new GameRank();
	public static View_EnterBonus			enterBonus						= new View_EnterBonus();
	public static View_MessageBox			messageBox						= new View_MessageBox();
	public static View_Works				works							= new View_Works();
	public static View_CompensationBox		compBox							= new View_CompensationBox();
	public static View_RewardBox			rewardBox						= new View_RewardBox();
	public static UserData					userData						= new UserData();
	public static SavedGame					savedGame						= new SavedGame();

	public static byte[]					gameData						= new byte[40];	
	public static byte[]					cData							= new byte[30];
	public static byte[]					chiper							= new byte[20];
	public static M_Compensation			tempCompensation				= new M_Compensation();

	public static myImage					imgCommonInterfaceText;
	public static myImage					imgKeyLockIcon;
	public static myImage					imgFinishIcon;
	public static myImage					imgBtnIconQuestion;
	public static myImage					imgBtnVideoReward;
	public static myImage					imgIconPlusShop;
	public static myImage					imgItemFrameRect;
	public static myImage					imgItemCheckCircle;
	public static myImage					imgWoodCommonListBar;
	public static myImage					imgListBarNormal;
	public static myImage					img_iconPower;
	public static myImage					imgIconShopMiddle;
	public static myImage					imgNumber_chip_middle;
	public static myImage					imgNumber_chip_small;
	public static	myImage					imgMarkSkin;
	public static myImage					imgNumber_Micro;
	public static myImage					imgNumber_Aura;
	public static myImage					imgNumber_itemCheck_Sm;
	public static myImage					imgOrderDot;
	public static	myImage					imgBtnYellowRound;
	public static myImage					imgStonePopup;
	public static myImage					imgBtnClr_2;
	public static myImage					imgTextRoundRect;
	public static myImage					imgIconStar;
	public static myImage					imgEffSpot;
	public static myImage					imgShellRect;
	public static myImage					imgShellTop;
	public static myImage					imgNpcPictureFrame;
	public static myImage					imgSpeechBalloon;
	public static myImage					imgSpeechNextSymbol;
	public static myImage					img_iconMIssion;
	public static int						bSpeechVsPrepare;
	public static myImage					imgNumber_Money_Mid;

	public static CameraView 				curCameraView;
	public static CameraView 				commonCameraView;

	public	static	float					ratio_lcd						= 1;
	public	static	float					screen_ratio_x;
	public	static	float					screen_ratio_y;
	public	static	int						lcd_kind;
	public 	static 	int						lcd_value;
	public 	static 	int						lcd_value2;
	public 	static 	int						lcd_value3;
	public 	static 	int						lcd_val_x;
	public 	static 	int						lcd_val_y;

	public 	static 	int						aniTemp_del_start;
	public 	static 	int						aniTemp_del_end;
	public 	static 	int						imgTemp_del_start;
	public 	static 	int						imgTemp_del_end;

	public 	static 	int						warnState;
	public static  	String 					phoneNumber = "";

	public	static	long					videoRewardEnableTick;
	
	public	static	AniContainer			aniBtn_clr;
	public	static	AniContainer			aniWinLight;
	public	static	AniContainer			aniLoseDrop;	

	public	static	int						POP_MOVE_GAP					= 52;
	static	int[]							popmove_div						= {8, 6, 4, 2, 1};
	
	public Applet(mainActivity _mainApp) {
		super(_mainApp);
		mainApp = _mainApp;
		context = mainApp;

		surHolder = getHolder();
		// Registering this view as the holder's callback is what makes surfaceCreated,
		// surfaceChanged and surfaceDestroyed get called.
		surHolder.addCallback(this);
		surfaceView = this;

		assetM = context.getAssets();
		
		Log.d("Cycle-->", "new Applet");
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.d("Cycle-->", "surfaceCreateCount: " + surfaceCreateCount);
		// startApp runs only on the first surface creation. Later recreations just bump the count
		// and rely on surfaceChanged to resume.
		if(surfaceCreateCount == 0)
		{
			startApp();
		}
		surfaceCreateCount++;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("Cycle-->", "surfaceChanged");
		// Every surface change takes the wake lock and resumes the app, and surfaceChanged also
		// follows the first surfaceCreated.
		mainApp.mWakeLock.acquire();
		resumeApp();
	}
	
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("Cycle-->", "surfaceDestroyed");
	}

	static public boolean InitBaseStructure( )
	{
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();

		// Set only after the animation packs have loaded.
		lcd_kind = 1;

		return true;
	} 

	static public boolean onEventCheck( )
	{
		boolean result = false;
		ClbUserEvent pUserEvent;
	
		for(int i=0;i<=ClbUserEventSystem.getUserEventCount();i++)
		{
			pUserEvent = ClbUserEventSystem.getUserEvent(i);
			// Each pass counts every pending event down by one tick; an event fires on the pass
			// where its delay reaches zero or below, so a delay of 1 fires on the first pass.
			pUserEvent.delayTime--;
			if(pUserEvent.delayTime <= 0)
			{
				// Results are ORed, so the whole pass reports true if any fired event was a screen
				// change or a lifecycle call that returned true.
				result |= onEvent(pUserEvent.eventId,pUserEvent.param1,pUserEvent.param2,pUserEvent.param3,pUserEvent.param4,pUserEvent.pData);
				ClbUserEventSystem.deleteUserEvent(i);
				// Deleting shifts every later event down one slot, so the index is stepped back to
				// look at the slot that now holds the next event instead of skipping it.
				i--;
			}
		}
		
		return result;
	}

	static public boolean onEvent(int eventId, int param1, int param2, int param3, int param4, Object pData)
	{
		// Codes 100 to 104 only update input state and report false. Codes 110 to 112 change
		// screens and report true. Any other id, 109 included, returns false.
		switch(eventId)
		{
			case 100:	keyPressed(param1,param2);			return false;
			case 101:	keyReleased(param1,param2);			return false;
			case 102:	pointerPressed(param1,param2);		return false;
			case 103:	pointerReleased();					return false;
			case 104:	pointerDraged(param1,param2);		return false;
			case 105:	return startApp();
			case 106:	return destroyApp();
			case 107:	return pauseApp();
			case 108:	return resumeApp();
			case 110:	screenBack();						return true;
			case 111:	screenPush(param1,param2,param3,param4);	return true;
			case 112:	screenChange(param1,param2,param3,param4,0);return true;
		}

		return false;
	}											 
	
	// 이벤트를 설정 및 실행한다.
	static public void	SetTimer( int reasonCode, Object obj, int tick, int tickWaitTime, boolean TickMode)
	{
		// Only reason code 0 builds a thread. Any other code leaves t null and nothing starts.
		Thread_Main t = null;

		switch (reasonCode)
		{
			case 0:

				// Stopping first keeps at most one thread per reason code.
				ClbThreadSystem.stop(reasonCode);
		
				t = new Thread_Main(obj, tick,TickMode);
				break;
			}
	
		if (t != null)
		{
			ClbThreadSystem.start(reasonCode, t);
		}
	}

	// 이벤트를 취소한다. (해당 이벤트번호만 멈춘다.)
	static public void CancelTimer(int reasonCode)
	{
		ClbThreadSystem.stop(reasonCode);
	}

	// 이벤트를 일시중지한다.
	static public void PauseTimer(int reasonCode)
	{
		ClbThreadSystem.pause(reasonCode);
	}

	// 일시중지된 이벤트를 재개한다.
	static public void ResumeTimer(int reasonCode)
	{
		ClbThreadSystem.resume(reasonCode);
	}

	static public void ChangeTimerCallTime(int reasonCode, int time)
	{
		ClbThreadSystem.changeCallTime(reasonCode, time);
	}

	//================================================================================
	//키 프레스 시작.ㅋㅋ
	//================================================================================
	static public void KeyPressReset( )
	{
		keyInput		= 0;
		keyInput_ctrl	= 0;
	}
	/**
	 * id is a bit position in keyInput, so KeyPressCheck(4) tests 0x10.
	 */
	static public boolean KeyPressCheck( int id )
	{
		if((keyInput & (1 << id)) != 0)
			return true;

		return false;
	}
	/**
	 * id is a bit position in keyInput_ctrl, so KeyPressCheck_Ctrl(12) tests 0x1000.
	 */
	static public boolean KeyPressCheck_Ctrl( int id )
	{
		if((keyInput_ctrl & (1 << id)) != 0)
			return true;

		return false;
	}

	/**
	 * Replaces the whole key state with one key, and must give the same control bits that
	 * keyPressed gives. Example: keyCode 4 leaves keyInput 0x10 and keyInput_ctrl 0x4000 (bit 14).
	 * Keys 12 to 16 map onto their own control bit. Since an int shift uses only the low five
	 * bits, a keyCode of 32 or more would set a lower bit.
	 */
	static public void KeyForceApply( int keyCode )
	{
		keyInput_ctrl = 0;
		keyInput = (1 << keyCode);
		
		switch( keyCode )
		{
			// Keys 2, 4, 5, 6 and 8 share control bits 12, 14, 16, 15 and 13 with keys 12, 14, 16,
			// 15 and 13. This table and the ones in keyPressed and keyReleased have to stay in
			// step.
			case 2: keyInput_ctrl |= (1 << 12); break;
			case 4: keyInput_ctrl |= (1 << 14); break;
			case 5: keyInput_ctrl |= (1 << 16); break;
			case 6: keyInput_ctrl |= (1 << 15); break;
			case 8: keyInput_ctrl |= (1 << 13); break;
			case 12: keyInput_ctrl = (1 << 12); break;
			case 13: keyInput_ctrl = (1 << 13); break;
			case 14: keyInput_ctrl = (1 << 14); break;
			case 15: keyInput_ctrl = (1 << 15); break;
			case 16: keyInput_ctrl = (1 << 16); break;
		}
	}
	
	/**
	 * Sets bit keyCode of keyInput for codes 0 to 20. Other codes change nothing, and foo2 is not
	 * read.
	 */
	static public void keyPressed(int keyCode, int foo2)
	{
		switch (keyCode)
		{
			case 0:	  keyInput |= 0x0001;  break;
			case 1:	  keyInput |= 0x0002;  break;
			case 2:	  keyInput |= 0x0004;  keyInput_ctrl |= 0x1000;  break;
			case 3:	  keyInput |= 0x0008;  break;
			case 4:	  keyInput |= 0x0010;  keyInput_ctrl |= 0x4000;  break;
			case 5:	  keyInput |= 0x0020;  keyInput_ctrl |= 0x10000; break;
			case 6:	  keyInput |= 0x0040;  keyInput_ctrl |= 0x8000;  break;
			case 7:	  keyInput |= 0x0080;  break;
			case 8:	  keyInput |= 0x0100;  keyInput_ctrl |= 0x2000;  break;

			case 9:	  keyInput |= 0x0200;  break;
			case 10:  keyInput |= 0x0400;  break;
			case 11:  keyInput |= 0x0800;  break;

			case 12:  keyInput |= 0x1000;  keyInput_ctrl |= 0x1000; break;
			case 13:  keyInput |= 0x2000;  keyInput_ctrl |= 0x2000; break;
			case 14:  keyInput |= 0x4000;  keyInput_ctrl |= 0x4000; break;
			case 15:  keyInput |= 0x8000;  keyInput_ctrl |= 0x8000; break;
			case 16:  keyInput |= 0x10000; keyInput_ctrl |= 0x10000; break;

			case 17:  keyInput |= 0x20000; break;
			case 18:  keyInput |= 0x40000; break;
			case 19:  keyInput |= 0x80000; break;
			case 20:  keyInput |= 0x100000; break;
		}

	}

	/**
	 * Clears the bits keyPressed set. Because control bits are shared, releasing key 2 also clears
	 * bit 12 while key 12 may still be held.
	 */
	static public void keyReleased(int keyCode, int foo2)
	{
		switch (keyCode)
		{
			case 0:	 keyInput &= ~0x0001; break;
			case 1:	 keyInput &= ~0x0002; break;
			case 2:	 keyInput &= ~0x0004; keyInput_ctrl &= ~0x1000; break;
			case 3:	 keyInput &= ~0x0008; break;
			case 4:	 keyInput &= ~0x0010; keyInput_ctrl &= ~0x4000; break;
			case 5:	 keyInput &= ~0x0020; keyInput_ctrl &= ~0x10000; break;
			case 6:	 keyInput &= ~0x0040; keyInput_ctrl &= ~0x8000; break;
			case 7:	 keyInput &= ~0x0080; break;
			case 8:	 keyInput &= ~0x0100; keyInput_ctrl &= ~0x2000; break;

			case 9:	 keyInput &= ~0x0200; break;
			case 10: keyInput &= ~0x0400; break;
			case 11: keyInput &= ~0x0800; break;

			case 12: keyInput &= ~0x1000; keyInput_ctrl &= ~0x1000; break;
			case 13: keyInput &= ~0x2000; keyInput_ctrl &= ~0x2000; break;
			case 14: keyInput &= ~0x4000; keyInput_ctrl &= ~0x4000; break;
			case 15: keyInput &= ~0x8000; keyInput_ctrl &= ~0x8000; break;
			case 16: keyInput &= ~0x10000; keyInput_ctrl &= ~0x10000; break;

			case 17: keyInput &= ~0x20000; break;
			case 18: keyInput &= ~0x40000; break;
			case 19: keyInput &= ~0x80000; break;
			case 20: keyInput &= ~0x100000; break;
		}
	}
	//=================================================================
	// 키 프레스 끝.ㅋㅋ
	//=================================================================

	//=================================================================
	// 터치스크린 시작.ㅋㅋ
	//=================================================================

	static public void pointerPressed(int x, int y)
	{
		// Presses are dropped entirely while either the touch timer or the key delay is still
		// above zero.
		if((TouchScreen.touchTime <= 0) && (TouchScreen.keyDelayTime <= 0))	
		{
			// Compound assignment casts the float product back to int, truncating it. With a ratio
			// of 1.5, x = 101 becomes 151.
			x *= screen_ratio_x;
			y *= screen_ratio_y;

			int temp = 0;

			// Runs before the checks below, which read TouchScreen.pointerX and pointerY rather
			// than the scaled x and y.
			TouchScreen.TouchClick(x, y);

			ClbCanvas	pCanvas = getActiveCanvasPtr();
			
			if(pCanvas != null)
			{
				if( (temp = TouchScreen.CheckButton(x,y,pCanvas)) >= 0 )
				{
					// Only button results 0 to 20 become key presses, matching the key codes
					// keyPressed handles.
					if((temp >= 0) && (temp < 21))
						KeyForceApply(temp);
				}
				
				if((temp = TouchScreen.CheckDragArea(TouchScreen.pointerX,TouchScreen.pointerY)) >= 0)
				{
					// Drag areas are indexed 0 to 4. Any other result is ignored.
					if((temp >= 0) && (temp < 5))
					{
						TouchScreen.mTouchArea[temp].touchClick.x = TouchScreen.pointerX;
						TouchScreen.mTouchArea[temp].touchClick.y = TouchScreen.pointerY;

						// Starting the previous drag point at the click point makes the first drag
						// step measure from where the finger went down.
						TouchScreen.mTouchArea[temp].touchDragBefore.copy(TouchScreen.mTouchArea[temp].touchClick);
						TouchScreen.mTouchArea[temp].curDragMove.init();
					}
				}

				TouchClick(pCanvas,TouchScreen.pointerX,TouchScreen.pointerY);
			}
		}
	}

	static public void pointerReleased( )
	{
		TouchScreen.TouchRelease();

		// Every key bit is cleared on release, but keyInput_ctrl keeps its bits.
		keyInput = 0;

		// The drag vector is only stored when areas exist and the release picked one of them
		// (index 0 or more). Its length is the unit direction scaled by dragLength.
		if((TouchScreen.touchArea_count > 0) && (TouchScreen.touchArea_value >= 0))
		{
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
		}
		
		TouchRelease(getActiveCanvasPtr(),TouchScreen.pointerX,TouchScreen.pointerY);
	}
	//=================================================================
	// 터치스크린 끝.ㅋㅋ
	//=================================================================

}
