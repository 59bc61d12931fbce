package com.elmeVik.game.slotGirls_Go;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Menu;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Mode;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_PlayGame;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameScript;
import com.elmeVik.game.slotGirls_Go.data.SceneEventManage;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.game.SkillBox;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.CameraView;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbMath;
import com.elmeVik.game.slotGirls_Go.lib.ClbNet;
import com.elmeVik.game.slotGirls_Go.lib.ClbPng;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbThreadSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEventSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.ScriptEngine;
import com.elmeVik.game.slotGirls_Go.lib.myImage;
import com.elmeVik.game.slotGirls_Go.savegame.SavedGame;
import com.elmeVik.game.slotGirls_Go.util.FileManager;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

import java.io.Serializable;

/**
 * Process-wide game state and startup for the surface view. Almost everything is static, so every
 * screen reads and writes the same fields, and startApp must have run before any of them are used.
 */
public class Applet extends SurfaceView
implements SurfaceHolder.Callback, Serializable {
	public static Activity context;
	public static SurfaceHolder surHolder;

	public static int game_width;
	public static int game_height;
	public static int game_sx;
	public static int game_sy;
	public static int game_ex;
	public static int game_ey;

	public static int refreshTime;

	public static NetworkManager netManager = new NetworkManager();
	public static long videoRewardEnableTick;

	public static ClbStack canvasStack;

	public static int storeCanvasStack;

	public static int tick;
	public static int move_tick;
	public static int m_BackImage_kind;
	public static int m_BackImage_Param;
	public static int screenShake_Virt;

	public static int bSpeechVsPrepare;

	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_mode;
	public static ClbCanvas canvas_play;
	public static ClbCanvas canvas_popup;

	public static SkillBox skillBox = new SkillBox();
	public static GameScript gameScript = new GameScript();
	public static View_MessageBox messageBox = new View_MessageBox();
	public static SavedGame savedGame = new SavedGame();

	public static AniContainer[] aniObjTemp = new AniContainer[5];
	public static int aniTemp_count;
	public static int aniTemp_del_start;
	public static int aniTemp_del_end;

	public static myImage[] imgTemp = new myImage[20];
	public static int imgTemp_count;
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;

	public static AniContainer aniBtn_clr;

	public static AniContainer aniWinLight;
	public static AniContainer aniLoseDrop;
	public static myImage imgFingerIcon;
	public static myImage imgBtnClr_2;
	public static myImage imgBtnClr_small;
	public static myImage imgArrowHorz;
	public static myImage imgArrowHorzLargy;
	public static myImage imgCommonInterfaceText;
	public static myImage imgLightLineHorz;
	public static myImage imgSpeechNextSymbol;
	public static myImage imgShellTop;
	public static myImage imgSpeechBalloon;
	public static myImage imgShellRect;
	public static myImage imgPopupWarn;
	public static myImage imgIconStar;
	public static myImage imgFinishIcon;
	public static myImage imgBtnShopPlus;
	public static myImage imgShopChipFrame;
	public static myImage imgBtnIconQuestion;
	public static myImage imgIconRedBall;
	public static myImage imgIconPlusShop;
	public static myImage imgIconShopMiddle;
	public static myImage imgOrderDot;
	public static myImage imgKeyLockIcon;
	public static myImage imgEffSpot;
	public static myImage imgWoodCommonPopup;
	public static myImage imgWoodCommonListBar;
	public static myImage imgBtnComm;
	public static myImage imgCircleLight;
	public static myImage img_display_line;
	public static myImage imgTitleBand;
	public static myImage imgItemCheckCircle;
	public static myImage imgBtnBack;
	public static myImage imgCommGage;
	public static myImage imgCommGageFrame;
	public static myImage imgMarkSkin;
	public static myImage imgNpcPictureFrame;
	public static myImage imgItemFrameRect;
	public static myImage imgTextRoundRect;
	public static myImage imgChipLargy;
	public static myImage img_iconMIssion;
	public static myImage img_iconPower;
	public static myImage img_btnAuto;
	public static myImage imgBtnVideoReward;
	public static myImage imgBtnReward;
	public static myImage imgStonePopup;
	public static myImage imgBtnBigComm;
	public static myImage imgTxtBtnComm;
	public static myImage imgBallonSm;
	public static myImage imgScrollBar_virt;

	public static myImage imgNumber_Micro;
	public static myImage imgNumber_chip_middle;
	public static myImage imgNumber_lv;
	public static myImage imgNumber_chip_small;
	public static myImage imgNumber_itemCheck;
	public static myImage imgNumber_itemCheck_Sm;
	public static myImage imgNumber_Aura;
	public static myImage imgNumber_Money;
	public static myImage imgNumber_Money_Mid;
	public static myImage imgNumber_ViewNum;

	public static byte[] testValue;
	public static int keyInput;

	public static PixelOp gPixelOp;
	public static PixelOp gPixelOp_2;
	public static PixelOp screenFadePixel;

	public static EffectList[] effectList;
	public static CameraView curCameraView;
	public static CameraView commonCameraView;
	public static ScriptEngine script;
	public static int curScreenId;

	public static ScreenEffect[] screenEffect;
	public static byte[] gameData = new byte[40];


	/**
	 * Builds or picks the canvas for a screen id and applies its page fade. Ids of 100 or more,
	 * negative ids and ids not listed below return null, leave curScreenId unchanged and fade
	 * nothing.
	 */
	public static ClbCanvas screenMake( int screenId, int iParam, int iParam2 )
	{
		if( screenId >= 100 )
			return null;



		ClbCanvas canvas = null;

		switch( screenId )
		{
		case 1 :
		case 2 :
		case 3 :
		case 4 :
		case 5 :
		case 6 :
		case 7 :
		case 8 :
		case 9 :
		case 10 :
		case 11 :
		case 15 :
		case 20 :
		case 21 :
		case 22 :
		case 80 :
		case 83 :
		case 84 :
		case 98 :
		case 99 :
			// Menu and mode screens get a fresh canvas on every call.
			canvas = new Canvas_Menu();
			break;

		case 60 :
		case 65 :
		case 70 :
		case 75 :
			canvas = new Canvas_Mode();
			break;

		// Popup and play screens reuse the single instances made in initGameMain, so they return
		// null if initGameMain has not run yet.
		case 40 :
		case 41 :
			canvas = canvas_popup;
			break;

		case 50:
			canvas = canvas_play;
			break;
		}


		if( canvas != null )
		{
			// Fading is decided after screenChange, from canvas.screenId as it stands then.
			canvas.screenChange(screenId, iParam, iParam2 );
			curScreenId = screenId;
			SetPageFadeInOut( canvas, 1 );

			// A positive first parameter clears the stored drag position of the first five touch
			// areas.
			if( iParam > 0 ) {
				for( int i=0; i<5; ++i )
					TouchScreen.mTouchArea[i].storeDragPos.init();
			}
		}

		return canvas;
	}

	// Screens 1, 2 and 99 appear without a page fade.
	public static void SetPageFadeInOut( ClbCanvas canvas, int mode )
	{
		if( mode == 1 ) {
			int screenId = canvas.screenId;
			if( screenId != 1 && screenId != 2 && screenId != 99 )
				canvas.pageFadeTick = 15;
			else
				canvas.pageFadeTick = 0;
		}
		else if( mode == 2 ) {
			int screenId = canvas.screenId;
			if( screenId != 1 && screenId != 2 && screenId != 99 )
				canvas.pageFadeTick = 15;
			else
				canvas.pageFadeTick = 0;
		}
	}

	/**
	 * Graph.initialize reads context and surHolder, so both must be set before this runs.
	 */
	public static boolean initClassLoad() {
		canvasStack = new ClbStack( 10 );

		script = new ScriptEngine();

		curCameraView = new CameraView();
		commonCameraView = new CameraView();

		ClbUtil.init();
		ClbMath.initialize();
		Graph.initialize( context, surHolder );
		KeyAniManager.initialize();


		ClbUserEventSystem.init();

		ClbNet.init();
		ClbSound.init();
		TouchScreen.initialize();

		ResourceManager.init_viewRes(10);

		ClbPng.make_crc_table();

		SceneEventManage.init();
		ClbThreadSystem.init(2);

		gPixelOp = new PixelOp();
		gPixelOp_2 = new PixelOp();
		screenFadePixel = new PixelOp();

		// Nine screen effects and eight effect lists are created here. Code that indexes them must
		// stay within those counts.
		screenEffect = new ScreenEffect[9];
		for( int i=0; i<9; ++i )
			screenEffect[i] = new ScreenEffect();

		effectList = new EffectList[8];
		for( int i=0; i<8; ++i )
			effectList[i] = new EffectList();

		script.Initialize();

		CharacterManager.init();
		skillBox.init();
		gameScript.init();

		Sound.init( 41 );

		return true;
	}

	public static boolean initGameMain()  {

		// The game area is the whole LCD, so the offsets always come out as zero. For example, a
		// 720x1280 screen gives sx=0, sy=0, ex=720, ey=1280. Graph.lcd_w and lcd_h come from
		// Graph.initialize, so this must run after initClassLoad.
		game_width	= Graph.lcd_w;
		game_height	= Graph.lcd_h;
		game_sx	= (Graph.lcd_w-game_width) /2;
		game_sy	= (Graph.lcd_h-game_height  )  /2;
		game_ex	= game_sx + game_width;
		game_ey	= game_sy + game_height;


		storeCanvasStack = -1;

		tick = 0;
		move_tick = 0;
		refreshTime = 30;

		keyInput = 0;

		m_BackImage_kind = -1;
		m_BackImage_Param = -1;
		screenShake_Virt = 0;
		bSpeechVsPrepare = 0;
		videoRewardEnableTick = ClbUtil.CurrentTimeMs();

		aniTemp_count = 0;
		aniTemp_del_end = 0;
		aniTemp_del_start = 0;

		// The loop bounds match the array sizes (5 and 20). Change both together.
		for( int i=0; i<5; ++i )
			aniObjTemp[i] = null;

		imgTemp_del_start = 0;
		imgTemp_del_end = 0;
		imgTemp_count = 0;
		for( int i=0; i<20; ++i )
			imgTemp[i] = null;

		// Each byte is the low 8 bits of one char of cons.TEST_VALUE, so the array length equals
		// the string length.
		testValue = new byte[cons.TEST_VALUE.length()];
		for( int i=0; i<testValue.length; ++i )
			testValue[i] = (byte)cons.TEST_VALUE.charAt(i);

		// These instances are the ones screenMake hands out for popup and play screens.
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();

		return true;
	}




	/**
	 * The order matters. Base structures are built first, then class setup, then the game-area
	 * values that depend on Graph, and only then are files and resources loaded.
	 */
	public static boolean startApp() {

		Log.d("startApp--->", "startApp");

		InitBaseStructure();
		initClassLoad();
		initGameMain();


		GameMain.LoadClass();


		LoadFile( 0, 0, 0 );
		LoadFile( 1, 0, 0 );
		LoadFile( 2, 0, 0 );
		LoadFile( 4, 0, 0 );
		LoadFile( 10, 0, 0 );
		LoadFile( 6, 0, 0 );
		LoadFile( 5, 0, 0 );
		LoadFile( 7, 0, 0 );
		LoadFile( 8, 0, 0 );
		LoadFile( 9, 0, 0 );
		LoadFile( 11, 0, 0 );
		LoadFile( 12, 0, 0 );

		// LoadFile kind 3 is called 85 times, with indexes 0 to 84.
		for( int i=0; i<85; ++i )
			LoadFile( 3, i, 0 );


		ClbTextData.initialize();
		FileManager.Initialize();
		LanguageGlobal.InitSetting();
		GameMain.init();
		netManager.Initialize();

		messageBox.Initialize();

		savedGame.Init();

		// Adds one to the int stored at offset 1 of gameData on each start. This happens after
		// savedGame.Init().
		int cnt = ClbUtil.readInt(gameData, 1)+1;
		ClbUtil.writeInt(cnt, gameData, 1);


		aniBtn_clr = ClbLoader.CreateAniContainer( 10000 );
		aniWinLight = ClbLoader.CreateAniContainer( 10202 );
		aniLoseDrop = ClbLoader.CreateAniContainer( 10203 );


		imgScrollBar_virt = ClbLoader.CreateImage( 5400, 0, 0 );
		// imgBtnBack below is also created from 805, so changing that resource affects both.
		imgBtnClr_2 = ClbLoader.CreateImage( 805, 0, 0 );
		imgBtnClr_small = ClbLoader.CreateImage( 802, 0, 0 );
		imgCommonInterfaceText = ClbLoader.CreateImage( 201, 0, 0 );
		imgPopupWarn = ClbLoader.CreateImage( 219, 0, 0 );
		imgShellRect = ClbLoader.CreateImage( 208, 0, 0 );
		imgShellTop = ClbLoader.CreateImage( 209, 15, 0 );
		imgSpeechNextSymbol = ClbLoader.CreateImage( 237, 0, 0 );
		imgSpeechBalloon = ClbLoader.CreateImage( 207, 0, 0 );
		imgFingerIcon = ClbLoader.CreateImage( 603, 0, 0 );
		imgIconStar = ClbLoader.CreateImage( 226, 15, 0 );
		imgFinishIcon = ClbLoader.CreateImage( 606, 0, 0 );
		imgArrowHorz = ClbLoader.CreateImage( 200, 0, 0 );
		imgLightLineHorz = ClbLoader.CreateImage( 202, 15, 0 );
		imgArrowHorzLargy = ClbLoader.CreateImage( 233, 0, 0 );
		imgBtnShopPlus = ClbLoader.CreateImage( 804, 0, 0 );
		imgShopChipFrame = ClbLoader.CreateImage( 221, 0, 0 );
		imgBtnIconQuestion = ClbLoader.CreateImage( 605, 0, 0 );
		// imgBallonSm is also created from 232.
		imgIconRedBall = ClbLoader.CreateImage( 232, 0, 0 );
		imgIconPlusShop = ClbLoader.CreateImage( 222, 255, 0 );
		imgIconShopMiddle = ClbLoader.CreateImage( 223, 255, 0 );
		imgOrderDot = ClbLoader.CreateImage( 236, 15, 0 );
		imgKeyLockIcon = ClbLoader.CreateImage( 238, 0, 0 );
		imgEffSpot = ClbLoader.CreateImage( 1615, 255, 0 );
		imgWoodCommonPopup = ClbLoader.CreateImage( 220, 0, 0 );
		imgWoodCommonListBar = ClbLoader.CreateImage( 213, 15, 0 );
		imgBtnComm = ClbLoader.CreateImage( 801, 255, 0 );
		imgCircleLight = ClbLoader.CreateImage( 231, 0, 0 );
		img_display_line = ClbLoader.CreateImage( 218, 0, 0 );
		imgTitleBand = ClbLoader.CreateImage( 212, 0, 0 );
		imgItemCheckCircle = ClbLoader.CreateImage( 230, 0, 0 );
		imgBtnBack = ClbLoader.CreateImage( 805, 0, 0 );
		imgCommGage = ClbLoader.CreateImage( 224, 0, 0 );
		imgCommGageFrame = ClbLoader.CreateImage( 225, 0, 0 );
		imgMarkSkin = ClbLoader.CreateImage( 234, 15, 0 );
		imgNpcPictureFrame = ClbLoader.CreateImage( 235, 0, 0 );
		imgItemFrameRect = ClbLoader.CreateImage( 240, 0, 0 );
		imgTextRoundRect = ClbLoader.CreateImage( 229, 0, 0 );
		imgChipLargy = ClbLoader.CreateImage( 239, 0, 0 );

		img_iconMIssion = ClbLoader.CreateImage( 14, 0, 0 );
		img_iconPower = ClbLoader.CreateImage( 15, 0, 0 );
		img_btnAuto = ClbLoader.CreateImage( 10, 255, 0 );
		imgBtnVideoReward = ClbLoader.CreateImage( 807, 15, 0 );
		imgBtnReward = ClbLoader.CreateImage( 1805, 255, 0 );
		imgStonePopup = ClbLoader.CreateImage( 1802, 0, 0 );
		imgBtnBigComm = ClbLoader.CreateImage( 1810, 65535, 0 );
		imgTxtBtnComm = ClbLoader.CreateImage( 1804, 0, 0 );


		imgBallonSm = ClbLoader.CreateImage( 232, 0, 0 );

		imgNumber_Micro = ClbLoader.CreateImage( 1012, 0, 0 );
		imgNumber_chip_middle = ClbLoader.CreateImage( 1003, 0, 0 );
		imgNumber_lv = ClbLoader.CreateImage( 1007, 0, 0 );
		imgNumber_chip_small = ClbLoader.CreateImage( 1004, 0, 0 );
		imgNumber_itemCheck = ClbLoader.CreateImage( 1013, 0, 0 );
		imgNumber_itemCheck_Sm = ClbLoader.CreateImage( 1014, 0, 0 );
		imgNumber_Aura = ClbLoader.CreateImage( 1011, 0, 0 );
		imgNumber_Money = ClbLoader.CreateImage( 1008, 0, 0 );
		imgNumber_Money_Mid = ClbLoader.CreateImage( 1009, 0, 0 );
		imgNumber_ViewNum = ClbLoader.CreateImage( 1010, 0, 0 );


		MakeBackImage( 0, 0, 0 );



		// Screen 1 is the first screen pushed after loading.
		postScreenPush( 1, 0, 1, 0 );

		// Timer 0 is the frame timer, using refreshTime (30). pauseApp cancels it and resumeApp
		// starts it again.
		SetTimer( 0, null, refreshTime, 1, true );

		return true;
	}

	public static boolean destroyApp() {
		Log.d("destory-->", "destroyApp");


		// The saved game is stopped before the activity is finished.
		savedGame.Stop();

		context.moveTaskToBack(true);
		context.finish();

		return true;
	}

	public static boolean pauseApp() {
		Log.d("pauseApp-->", "pauseApp");

		Sound.stopAllChannel();

		CancelTimer( 0 );

		return true;
	}

	public static boolean resumeApp() {
		Log.d("resumeApp-->", "resumeApp");

		savedGame.Resume();

		// Replays the last sound recorded for slot 16, but only when an index of zero or more is
		// returned.
		int soundIdx = ClbSound.getLastSoundIndex( 16 );
		if( soundIdx >= 0 )
			Sound.play( soundIdx, 0, true, 16 );


		// This restart passes 10 and false, not the 1 and true used in startApp.
		SetTimer( 0, null, refreshTime, 10, false );


		return true;
	}

	public static void SCREEN_UPDATE()
	{
		Graph.FlushBackbuf();
	}

	// While offset is negative and checkA equals checkB, the image is drawn scaled,
	// shifted or rotated by twice the offset, depending on effectKind.
	public static void DrawImageScaleByValue( myImage image, int x, int y, int param1, int param2, int param3,
			int param4, int param5, int param6, PixelOp op, int extra, int checkA, int checkB, int offset, int effectKind )
	{
		// Example with offset -10: cases 0-2 scale to 120 and cases 3-5 to 80. Cases 6 and 8 shift
		// by -20, 7 and 9 by +20. Case 10 rotates by 20 and case 12 by -20. Below an offset of
		// -50, cases 3-5 get a scale of 0 or less, for example -60 gives -20.
		if( offset < 0 && checkA == checkB ) {
			switch( effectKind )
			{
			case 0:
				{
					int scale = (-offset << 1) + 100;
					Graph.DrawImageScale( image, x, y, param1, param2, param3, scale, scale, param4, param5, param6, 0, op );
					break;
				}
			case 1:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, (-offset << 1) + 100, 100, param4, param5, param6, 0, op );
				break;
			case 2:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, 100, (-offset << 1) + 100, param4, param5, param6, 0, op );
				break;
			case 3:
				{
					int scale = (offset << 1) + 100;
					Graph.DrawImageScale( image, x, y, param1, param2, param3, scale, scale, param4, param5, param6, 0, op );
					break;
				}
			case 4:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, (offset << 1) + 100, 100, param4, param5, param6, 0, op );
				break;
			case 5:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, 100, (offset << 1) + 100, param4, param5, param6, 0, op );
				break;
			case 6:
				Graph.DrawImage( image, x + (offset << 1), y, param1, param2, param3, param4, param5, param6, op );
				break;
			case 7:
				Graph.DrawImage( image, x + (-offset << 1), y, param1, param2, param3, param4, param5, param6, op );
				break;
			case 8:
				Graph.DrawImage( image, x, y + (offset << 1), param1, param2, param3, param4, param5, param6, op );
				break;
			case 9:
				Graph.DrawImage( image, x, y + (-offset << 1), param1, param2, param3, param4, param5, param6, op );
				break;
			case 10:
				Graph.DrawImageRotate( image, x, y, param1, param2, param3, param4, param5, -offset << 1, param6, 0, op );
				break;
			case 12:
				Graph.DrawImageRotate( image, x, y, param1, param2, param3, param4, param5, offset << 1, param6, 0, op );
				break;
			// Any other kind, such as 11, draws nothing at all while the condition holds.
			default:
				break;
			}
		}
		else {
			// Offsets of zero or more, or checkA differing from checkB, draw the image unchanged.
			Graph.DrawImage( image, x, y, param1, param2, param3, param4, param5, param6, op );
		}
	}
}
