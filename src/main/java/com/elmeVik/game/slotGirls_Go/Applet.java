/*
 * Runs the game's shared core as static state: a stack of CanvasData screens, key bit masks fed by
 * touch and keys, timed notices and effects, save-file loading and saving, and many drawing
 * helpers. startApp builds the subsystems in a fixed order, loads every save kind, creates the
 * shared images, posts a push of screen 1 and starts timer 0. Each RefreshCB tick runs due user
 * events first, which may push, replace or pop screens through screenChange. It then runs the top
 * canvas's input and update, ages notices and effects, and paints the stack from the bottom up
 * through updateDisplay. Screen changes are mostly queued as events so the stack changes between
 * frames, and every posting helper except postSendEvent clears the key masks after queueing.
 */
package com.elmeVik.game.slotGirls_Go;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Menu;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Mode;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_PlayGame;
import com.elmeVik.game.slotGirls_Go.canvas.Canvas_Popup;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_CompensationBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_EnterBonus;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_RewardBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.cdata.GameNet;
import com.elmeVik.game.slotGirls_Go.cdata.GameRank;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameScript;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.data.SceneEventManage;
import com.elmeVik.game.slotGirls_Go.data.ScreenManage;
import com.elmeVik.game.slotGirls_Go.data.UserData;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.GameNetConnect;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.game.SkillBox;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.AniListPackManage;
import com.elmeVik.game.slotGirls_Go.lib.CameraView;
import com.elmeVik.game.slotGirls_Go.lib.CanvasData;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbMath;
import com.elmeVik.game.slotGirls_Go.lib.ClbNet;
import com.elmeVik.game.slotGirls_Go.lib.ClbPng;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;
import com.elmeVik.game.slotGirls_Go.lib.ClbStack;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbThreadSystem;
import com.elmeVik.game.slotGirls_Go.lib.ClbUserEvent;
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
import java.math.BigDecimal;


/**
 * Game state is held in static fields, which Java serialization skips, and every new instance
 * overwrites mainApp, context and surfaceView, so only one view is live at a time.
 *
 * Process-wide game state and startup for the surface view. Almost everything is static, so every
 * screen reads and writes the same fields, and startApp must have run before any of them are used.
 *
 * Holds the game's shared state as statics: save data buffers, settings, effect lists and the
 * global UI objects. It also serves as the drawing SurfaceView.
 *
 * Static helpers that draw numbers, money amounts with separators and unit frames, and decorative
 * lines through Graph.
 *
 * Shared images and static helpers that draw stretchable frames by tiling slices of them. The
 * image fields are read directly by the helpers below, so each must be loaded before any helper
 * that uses it is called.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback,Serializable{
	private static final long serialVersionUID = 100L;

	/**
	 * Bit mask of held logical keys: bit k is set while key code k (0..20) is down. keyPressed
	 * sets bits and keyReleased clears them, KeyForceApply replaces the whole mask with one bit,
	 * and pointerReleased zeroes it.
	 */
	public	static	int						keyInput = 0;
	/**
	 * Second mask for the direction keys. Keys 2, 4, 5, 6 and 8 map onto bits 12, 14, 16, 15 and
	 * 13, and keys 12..16 map onto their own bits, so KeyPressCheck_Ctrl(12) is true for either
	 * key 2 or key 12.
	 */
	public	static	int						keyInput_ctrl = 0;

	/**
	 * Scratch string reused by DrawMinSec, the date helpers and DrawMoneyString; each of those
	 * calls overwrites it.
	 */
	public static String 					tempString;
	public static	String 				titleString;
	public static	String 				infoString;
	public static	String 				largyString;
	
	/**
	 * Bytes of cons.TEST_VALUE, filled in initGameMain. Every cData and chiper accessor, and the
	 * missing-file path of LoadFile(2), passes it to ClbUtil, so none of them may run before
	 * initGameMain.
	 */
	public static byte[]					testValue;

	/**
	 * Effect kinds read by DrawImageScaleByMoveTick and DrawImageScaleByValue. No constant has the
	 * value 11, and TRANSFORM_MAXNUM is one past the highest kind, 12.
	 */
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
	public static final int					TRANSFORM_ROTATE_LEFT						= 12;

	public static final int					TRANSFORM_MAXNUM							= 13;										
	
	public static final byte				COMM_BTN_LARGY				= 0;
	public static final byte				COMM_BTN_MIDDLE				= 1;
	public static final byte				COMM_BTN_SMALL				= 2;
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

	/**
	 * Period handed to SetTimer and ChangeTimerCallTime. LoadFile(0) and SaveFile(0) set it from
	 * cons.refreshRate[refreshIndex]; initGameMain sets it to 30 before the settings file is read.
	 */
	public static int					refreshTime;
	/**
	 * Index into cons.refreshRate, stored as the fourth byte of settings file 0, and 1 when that
	 * file is absent.
	 */
	public static int					refreshIndex;

	static public int						bander_kind;
	
	/**
	 * Key of the last background built by MakeBackImage, which returns at once when kind and both
	 * params match. Setting m_BackImage_kind to -1, as initGameMain does, makes the next call
	 * rebuild.
	 */
	static public int						m_BackImage_Param;
	static public int						m_BackImage_Param_2;
	static public int						m_BackImage_kind;
	/**
	 * Frame counter raised once per RefreshCB; unlike move_tick it is not wrapped here.
	 */
	static public int						tick;
	static public int						camera_x;
	static public int						camera_y;
	static public int						camera_z;
	/**
	 * Id of the last screen built by screenMake, set even when that screen ends up below others on
	 * the stack.
	 */
	static public int						curScreenId;

	static	public	CanvasData				pCurCanvasData;
	/**
	 * Game area rectangle. initGameMain sizes it to the full lcd, so game_sx and game_sy start at
	 * 0 and game_ex and game_ey equal the lcd width and height.
	 */
	public	static 	int						game_sx;
	public	static 	int						game_sy;
	public	static 	int						game_ex;
	public	static 	int						game_ey;
	public	static 	int 					game_cw;
	public	static 	int						game_ch;
	public	static 	int						game_width;
	public	static 	int						game_height;

	/**
	 * The constructor sets context and mainApp to the same activity; Graph.initialize and assetM
	 * read them.
	 */
	public static Activity 					context;
	public static mainActivity 				mainApp;
	public static SurfaceHolder 			surHolder;
	public static SurfaceView				surfaceView;
	public static AssetManager 				assetM;
	
	/**
	 * Counts surfaceCreated calls for the whole process. Only the call that sees 0 runs startApp;
	 * later surfaces only rebind Graph.surface and keep all loaded state.
	 */
	static public int						surfaceCreateCount;
	
	public	static int						curCanvasType;
	
	static public boolean	bPlaying			= false;

	/**
	 * Stack of CanvasData entries, made with size 10 in initClassLoad. The top entry is the active
	 * screen for input and update, and updateDisplay paints entries from the bottom up.
	 */
	static 			public 				ClbStack					canvasStack;
	/**
	 * Shared instances made in initGameMain. screenMake hands out canvas_popup for ids 40 and 41
	 * and canvas_play for 50, while menu and mode ids get a fresh Canvas_Menu or Canvas_Mode on
	 * each call.
	 */
	static 			public 				ClbCanvas					canvas_menu;
	static 			public 				ClbCanvas					canvas_mode;
	static 			public 				ClbCanvas					canvas_play;
	static 			public 				ClbCanvas					canvas_popup;
	/**
	 * Pending screen pushes kept as parallel arrays of three slots, used as a stack whose top
	 * index is storeCanvasStack. initGameMain sets that index to -1, meaning empty.
	 */
	public static 	int[]				storeCanvas_id 				= new int[3];
	public static 	int[]				storeCanvas_persistPre 		= new int[3];
	public static 	int[]				storeCanvas_oldScreenResFree= new int[3];
	public static 	int[]				storeCanvas_param 			= new int[3];
	public static 	int					storeCanvasStack;
	public static 	int					storeValue;

	/**
	 * Up to five live notices as parallel arrays. Slots 0..noticeStringCount-1 are live, and
	 * UpdateNoticeString keeps them packed at the front.
	 */
	public static 	String[]			noticeString = new String[5];
	public static 	int[]				noticeStringTick = new int[5];
	public static 	byte[]				noticeStringSize = new byte[5];
	public static 	int					noticeStringCount;

	/**
	 * Arguments of a screen change held while the current screen fades out, replayed by
	 * updateChangeScreen through screenChange. changeScreen_event is 110 for a back and 111 for a
	 * push.
	 */
	static public int						changeScreen_Id;
	static public int						changeScreen_persistPre;
	static public int						changeScreen_oldScreenResFree;
	static public int						changeScreen_param;
	static public int						changeScreen_event;
	static public int						changeScreen_Type;

	/**
	 * Shared images, most created once in startApp; the drawing helpers further down read these
	 * fields directly.
	 */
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

	/**
	 * Created and loaded by InitBaseStructure, the first step of startApp.
	 */
	static	public	AniListPackManage		aniPackManage;

	/**
	 * Shared PixelOp reset with PixelOp.set before the fills in MakeBackImage, DrawEffectList and
	 * DrawNoticeString. A caller that sets it must finish drawing with it before calling another
	 * helper that sets it again.
	 */
	static public PixelOp					gPixelOp;
	static public PixelOp					gPixelOp_2;
	/**
	 * Five temporary animation slots, filled first-free by TempAniLoad or at a fixed index by
	 * TempAniLoad_Index, and freed by TempAniFree or TempImageFreeAll.
	 */
	static public AniContainer				aniObjTemp[]				= new AniContainer[5];
	static public int						aniTemp_count;
	
	/**
	 * Twenty temporary image slots, managed by the TempImage helpers in the same way as
	 * aniObjTemp.
	 */
	static public myImage					imgTemp[]					= new myImage[20];
	static public myImage					imgFace[]					= new myImage[84];
	static public int						imgTemp_count;

	/**
	 * Language index, 0 or 1. LoadFile(0) sets it from the device code matched against
	 * cons.GAME_LANGUAGE_CODE, and uses 1 when nothing matches. The date helpers use the
	 * unit-suffix format only for 0.
	 */
	static public int						language;
	
	/**
	 * Volume levels saved in settings file 0. The defaults are 5 for sound and 4 for bgm, and
	 * voiceVolume is copied from soundVolume whenever file 0 loads.
	 */
	static public	int						voiceVolume;
	static public	int						soundVolume;
	static public	int						bgmVolume;
	
	static public	int						menuBefore;						//메뉴로 돌아가기위한 변수.
	/**
	 * Button feedback state set by ChangeMoveTick. moveScreen holds the screen id where the press
	 * happened, moveValue the button id and moveParam its extra value.
	 */
	static public	int						moveScreen;
	static public	int						moveParam;
	static public	int						moveValue;
	/**
	 * Animation clock of that feedback: ChangeMoveTick sets a start value such as -5, and
	 * RefreshCB raises it by one per tick.
	 */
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

	/**
	 * Eight pooled EffectList entries created in initClassLoad; the first effectListCount are
	 * live. Removal copies the last live entry into the freed slot, so draw order within a depth
	 * is not kept.
	 */
	public static EffectList[]				effectList;
	public static int						effectListCount;

	/**
	 * Nine pooled ScreenEffect entries. DeleteScreenEffect shifts later entries down, so their
	 * order is kept.
	 */
	public static ScreenEffect[]			screenEffect;
	public static int						screenEffectCount;

	/**
	 * Fade left covering the screen after a kind 1 effect ends. The effect's last drawn tick
	 * copies its kind and colour here and param_3 into screenFadePixelCount.
	 */
	public static PixelOp					screenFadePixel;
	public static int						screenFadePixelCount;

	/**
	 * Shake offsets. Kind 4 and 5 effects write them each frame and RefreshCB counts positive
	 * values down by one.
	 */
	public static int						screenShake_Horz;
	public static int						screenShake_Virt;

	/**
	 * Subsystem objects created when the class loads, before startApp. LoadFile fills several of
	 * them from save files.
	 */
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

	/**
	 * Main 40-byte save record, file kind 1. startApp raises the int at offset 1 on every launch,
	 * and GameInitailize carries the values at offsets 30 to 32 across a reset.
	 */
	public static byte[]					gameData						= new byte[40];	
	/**
	 * 30-byte save record, file kind 2. The CData accessors read and write it through ClbUtil's
	 * packing with testValue.
	 */
	public static byte[]					cData							= new byte[30];
	/**
	 * 20-byte buffer handled like cData through the Chiper accessors; LoadFile and SaveFile do not
	 * touch it.
	 */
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
	/**
	 * 0 until SpeechGamePrepare plays the versus sound once; initGameMain resets it to 0.
	 */
	public static int						bSpeechVsPrepare;
	public static myImage					imgNumber_Money_Mid;

	public static CameraView 				curCameraView;
	public static CameraView 				commonCameraView;

	/**
	 * Multiplies the 80-pixel side offsets in DrawCommonText.
	 */
	public	static	float					ratio_lcd						= 1;
	/**
	 * Factors from raw touch coordinates to game coordinates. pointerPressed and pointerDraged
	 * multiply x and y by them before any hit test.
	 */
	public	static	float					screen_ratio_x;
	public	static	float					screen_ratio_y;
	public	static	int						lcd_kind;
	public 	static 	int						lcd_value;
	public 	static 	int						lcd_value2;
	public 	static 	int						lcd_value3;
	public 	static 	int						lcd_val_x;
	public 	static 	int						lcd_val_y;

	/**
	 * Slot ranges freed by TempImageFreeAll. initGameMain leaves them empty (0..0), and each
	 * TempImageFreeAll call sets them to the full 0..5 and 0..20 for its next run.
	 */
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
	/**
	 * Divisors for the PopupMoveTick bounce, indexed by the distance 0..4 from the bounce centre.
	 */
	static	int[]							popmove_div						= {8, 6, 4, 2, 1};
	
	/**
	 * Registering as the holder's callback is what leads to surfaceCreated and, for the first
	 * surface in the process, to startApp. Static game state is not reset here.
	 */
	public Applet(mainActivity _mainApp) {
		super(_mainApp);
		mainApp = _mainApp;
		context = mainApp;

		surHolder = getHolder();
		surHolder.addCallback(this);
		surfaceView = this;

		assetM = context.getAssets();
		
		Log.d("Cycle-->", "new Applet");
	}

	/**
	 * Graph.surface is rebound on every call, but startApp runs only while surfaceCreateCount is
	 * still 0. A recreated surface therefore keeps the loaded saves and the screen stack.
	 */
	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.d("Cycle-->", "surfaceCreateCount: " + surfaceCreateCount);
		// Frames go to this view's surface, also when a new activity in the same process brings a
		// new view.
		Graph.surface = holder;
		if(surfaceCreateCount == 0)
		{
			startApp();
		}
		surfaceCreateCount++;
	}

	/**
	 * Every size or format change takes the wake lock and calls resumeApp. SetTimer stops timer 0
	 * before starting a new one, so the timer started in startApp is replaced rather than doubled.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("Cycle-->", "surfaceChanged");
		mainApp.mWakeLock.acquire();
		resumeApp();
	}
	
	/**
	 * Only logs; drawing and timer 0 are not stopped here, and pauseApp is the call that cancels
	 * the timer.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("Cycle-->", "surfaceDestroyed");
	}

	/**
	 * First startup step: builds and loads the animation pack manager and sets lcd_kind to 1. It
	 * returns true in every case.
	 */
	static public boolean InitBaseStructure( )
	{
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();

		lcd_kind = 1;

		return true;
	} 

	/**
	 * Ages each queued user event by one tick and dispatches the events whose delayTime has
	 * reached 0 through onEvent. After deleting a dispatched event, i steps back so the same index
	 * is read again. The result ORs the dispatch results, so it is true when any dispatched event
	 * changed screens or ran a lifecycle step that returned true.
	 */
	static public boolean onEventCheck( )
	{
		boolean result = false;
		ClbUserEvent pUserEvent;
	
		for(int i=0;i<=ClbUserEventSystem.getUserEventCount();i++)
		{
			pUserEvent = ClbUserEventSystem.getUserEvent(i);
			pUserEvent.delayTime--;
			if(pUserEvent.delayTime <= 0)
			{
				result |= onEvent(pUserEvent.eventId,pUserEvent.param1,pUserEvent.param2,pUserEvent.param3,pUserEvent.param4,pUserEvent.pData);
				ClbUserEventSystem.deleteUserEvent(i);
				i--;
			}
		}
		
		return result;
	}

	/**
	 * Maps event ids to actions. 100..104 feed key and pointer input and return false; 105..108
	 * run lifecycle steps and return their results; 110..112 change screens and return true. Any
	 * other id returns false.
	 */
	static public boolean onEvent(int eventId, int param1, int param2, int param3, int param4, Object pData)
	{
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
		Thread_Main t = null;

		// Only reasonCode 0 builds a timer. Any running timer 0 is stopped first, so calling this
		// again replaces it; other reason codes do nothing.
		switch (reasonCode)
		{
			case 0:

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

	/**
	 * Changes a running timer's period without restarting it; SaveFile(0) uses it to apply a new
	 * refreshTime.
	 */
	static public void ChangeTimerCallTime(int reasonCode, int time)
	{
		ClbThreadSystem.changeCallTime(reasonCode, time);
	}

	//================================================================================
	//키 프레스 시작.ㅋㅋ
	//================================================================================
	static public void KeyPressReset( )
	{
		// Clears both masks. The screen posting helpers call it after queueing, so a bit from the
		// press that caused the change is not read again by the next screen.
		keyInput		= 0;
		keyInput_ctrl	= 0;
	}
	/**
	 * Tests bit id of keyInput. keyPressed only sets bits 0..20, and id must be below 32 for the
	 * shift to mean that bit.
	 */
	static public boolean KeyPressCheck( int id )
	{
		if((keyInput & (1 << id)) != 0)
			return true;

		return false;
	}
	/**
	 * Same test on keyInput_ctrl, where only bits 12..16 are set.
	 */
	static public boolean KeyPressCheck_Ctrl( int id )
	{
		if((keyInput_ctrl & (1 << id)) != 0)
			return true;

		return false;
	}

	/**
	 * Makes keyCode the only pressed key, which is how a touched button becomes a key press. Keys
	 * 2, 4, 5, 6 and 8 also set their paired ctrl bit, and keys 12..16 set their own. For example,
	 * keyCode 4 gives keyInput 0x10 and keyInput_ctrl 0x4000.
	 */
	static public void KeyForceApply( int keyCode )
	{
		keyInput_ctrl = 0;
		keyInput = (1 << keyCode);
		
		switch( keyCode )
		{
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
	 * ORs 1 << keyCode into keyInput and, for the same keys that KeyForceApply pairs, the matching
	 * ctrl bit. Codes outside 0..20 change nothing.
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
	 * Mirror of keyPressed, clearing the same bits. Keys 2 and 12 share ctrl bit 12, so releasing
	 * key 2 clears that bit even while key 12 is still held; the other paired keys behave the same
	 * way.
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
		// Presses are ignored while TouchScreen's touchTime or keyDelayTime is still above 0.
		if((TouchScreen.touchTime <= 0) && (TouchScreen.keyDelayTime <= 0))	
		{
			// The compound assignment multiplies by the float ratio and truncates back to int.
			x *= screen_ratio_x;
			y *= screen_ratio_y;

			int temp = 0;

			TouchScreen.TouchClick(x, y);

			ClbCanvas	pCanvas = getActiveCanvasPtr();
			
			if(pCanvas != null)
			{
				// A hit button id in 0..20 becomes a forced key press, so canvases read touches
				// and hardware keys through the same keyInput bits.
				if( (temp = TouchScreen.CheckButton(x,y,pCanvas)) >= 0 )
				{
					if((temp >= 0) && (temp < 21))
						KeyForceApply(temp);
				}
				
				// A press inside drag area 0..4 restarts that area's drag at the touch point: the
				// click and previous positions become the point and the running move is cleared.
				if((temp = TouchScreen.CheckDragArea(TouchScreen.pointerX,TouchScreen.pointerY)) >= 0)
				{
					if((temp >= 0) && (temp < 5))
					{
						TouchScreen.mTouchArea[temp].touchClick.x = TouchScreen.pointerX;
						TouchScreen.mTouchArea[temp].touchClick.y = TouchScreen.pointerY;

						TouchScreen.mTouchArea[temp].touchDragBefore.copy(TouchScreen.mTouchArea[temp].touchClick);
						TouchScreen.mTouchArea[temp].curDragMove.init();
					}
				}

				// The active canvas gets the click last, after the key bits and the drag state are
				// in place.
				TouchClick(pCanvas,TouchScreen.pointerX,TouchScreen.pointerY);
			}
		}
	}

	/**
	 * Ends a touch. All keyInput bits are dropped while ctrl bits stay as they are, the current
	 * drag area keeps the final drag vector scaled by dragLength, and the active canvas (possibly
	 * null) gets the release.
	 */
	static public void pointerReleased( )
	{
		TouchScreen.TouchRelease();

		keyInput = 0;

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

    public static void pointerDraged(int x, int y) {
        // Acts only while a touch is down. The new point is scaled to game space, then dragLength,
        // the unit dragVector and dragAngle are measured from dragX and dragY.
        if (TouchScreen.bTouch == true) {
            int pointX = (int) (x * screen_ratio_x);
            int pointY = (int) (y * screen_ratio_y);
            TouchScreen.pointerX = pointX;
            TouchScreen.pointerY = pointY;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            // While a drag area is active, its touchDragMove adds the step from touchDragBefore.
            // For example, before (100, 50) and a new point (112, 47) add (12, -3), and before
            // then moves to the new point. dragTime is reset to 50, and the canvas gets TouchDrag
            // only in this case.
            if (TouchScreen.touchArea_count > 0) {
                if (TouchScreen.touchArea_value >= 0) {
                    TouchScreen.dragTime = 50;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x += pointX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y += pointY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x = pointX;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y = pointY;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                    TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
                    ClbCanvas canvas = getActiveCanvasPtr();
                    if (canvas != null) {
                        canvas.TouchDrag(TouchScreen.pointerX, TouchScreen.pointerY);
                    }
                }
            }
        }
    }

    /**
     * One game tick: counters advance, touch is processed, due events run and may change the
     * stack, and then the top canvas's input and update run. When the stack is empty after the
     * events, nothing else runs, so no frame is drawn and Sound.SoundControl is skipped.
     */
    public static void RefreshCB() {
        tick++;
        move_tick++;
        // The wrap keeps move_tick far from int overflow during long sessions.
        if (move_tick >= 100000000) {
            move_tick = 0;
        }
        TouchScreen.TouchProcess(0);
        ClbCanvas canvas;
        // Events run before the active canvas is fetched, so a change queued last tick takes
        // effect before this tick's input and update.
        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }
        canvas = getActiveCanvasPtr();
        if (canvas != null) {
            // An exception from the canvas is dropped so the rest of the tick, including drawing,
            // still runs.
            try {
                canvas.inputProcess();
            } catch (Exception ex) {
            }
            try {
                canvas.update();
            } catch (Exception ex) {
            }
            // Shared updates run after the canvas, so notices and effects added during its update
            // are aged in the same tick.
            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();

            // The shake counters drop by one per tick; kind 4 and 5 effects write them again while
            // they last.
            if (screenShake_Virt > 0) {
                screenShake_Virt--;
            }
            if (screenShake_Horz > 0) {
                screenShake_Horz--;
            }
            TouchScreen.Update();
            updateDisplay();
            Sound.SoundControl();
        }
    }

    /**
     * Draws one frame. It finds the lowest entry that must be painted, locks the surface, paints
     * the entries from there up, then draws the shared layers, effects and notices, and flushes in
     * finally.
     */
    public static void updateDisplay() {
        CanvasData data;
        int i, count;
        count = canvasStack.GetCount();
        i = count - 1;
        // walk down while each canvas is alive; stop at the highest one that is not
        while (i >= 0) {
            // The stack is walked down from the top until an entry with a null canvas is found;
            // that index bounds the painting below.
            data = (CanvasData) canvasStack.PeekIndex(i);
            if (data.canvas == null) {
                break;
            }
            i--;
        }
        try {
            // ********* draw display ***********
            if (Build.VERSION.SDK_INT >= 26) {
                // lockHardwareCanvas exists only from API level 26, hence the version check.
                Graph.surfaceCanvas = Graph.surface.lockHardwareCanvas();
            } else {
                Graph.surfaceCanvas = Graph.surface.lockCanvas();
            }
            Graph.gg = Graph.surfaceCanvas;
            synchronized (Graph.surfaceCanvas) {
                // Painting restarts one slot above where the walk stopped and runs bottom to top,
                // so upper screens overdraw lower ones. With three live entries, i ends at -1 and
                // slots 0, 1 and 2 are painted. An entry with no canvas hides every entry below
                // it; if the top entry has none, only the shared layers below are drawn.
                for (i++; i < count; i++) {
                    data = (CanvasData) canvasStack.PeekIndex(i);
                    if (data.canvas != null) {
                        Graph.ResetClip();
                        data.canvas.paint(data);
                    }
                }
                // 画面共通描画
                Graph.ResetClip();
                // Shared layers go over every screen in this order: global paint, touch overlay,
                // effects, and notices last so they stay on top.
                PaintGameGlobal();
                TouchScreen.Draw();
                // イベント用の画像
                DrawEffectList();
                // 文字列表示
                DrawNoticeString();
            }
        } finally {
            // SCREEN_UPDATE runs even when painting throws, so Graph.FlushBackbuf is reached on
            // every frame.
            SCREEN_UPDATE();
        }
    }

    /**
     * Canvas of the top entry, or null for an empty stack; it can also be null when the top
     * entry's canvas was freed.
     */
    public static ClbCanvas getActiveCanvasPtr() {
        if (!canvasStack.Empty()) {
            CanvasData teamp_canvasStack = (CanvasData) canvasStack.Peek();
            return teamp_canvasStack.canvas;
        }
        return null;
    }

    /**
     * Id of the top entry, or -1 for an empty stack. ChangeMoveTick records it so that only that
     * screen animates the press.
     */
    public static int getActiveCanvasId() {
        if (!canvasStack.Empty()) {
            CanvasData teamp_canvasStack = (CanvasData) canvasStack.Peek();
            return teamp_canvasStack.id;
        }
        return -1;
    }

    /**
     * Entry just below the top. topIndex is the index of the top slot, so a stack with fewer than
     * two entries gives null.
     */
    public static ClbCanvas getBackCanvasPtr() {
        if (canvasStack.topIndex < 1) {
            return null;
        }
        CanvasData teamp_canvasStack = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1);
        return teamp_canvasStack.canvas;
    }

    /**
     * Same rule as getBackCanvasPtr, returning -1 when there is no entry below the top.
     */
    public static int getBackCanvasId() {
        if (canvasStack.topIndex < 1) {
            return -1;
        }
        CanvasData teamp_canvasStack = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1);
        return teamp_canvasStack.id;
    }

    ////////////////////////////////////////////////////////////////////////////
    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    /**
     * Removes the top entry, frees its resources when asked, and clears both the entry's canvas
     * and the stack slot so neither keeps the canvas referenced. The revealed screen then has its
     * touch setup reset with TouchSetting(0, 0).
     */
    public static void popCanvasStack(boolean isFreeResource) {
        CanvasData data = (CanvasData) canvasStack.Pop();
        if (data != null) {
            if (isFreeResource && data.canvas != null) {
                data.canvas.freeResource(data.id, 0);
            }
            data.canvas = null;
            // After Pop, topIndex has moved down one, so topIndex + 1 is the slot that was just
            // vacated.
            canvasStack.items[canvasStack.topIndex + 1] = null;
        }
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            tempCanvas.TouchSetting(0, 0);
        }
    }

    /**
     * Pops until topIndex is -1, freeing each screen's resources on the way.
     */
    public static void popCanvasStackAll() {
        while (canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    ////////////////////////////////////////////
    public static void postScreenBack() {
        // Queues event 110, which onEvent turns into screenBack on a later tick.
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    public static void postScreenBackDirect() {
        // Skips both the queue and the fade: the top screen is popped at once.
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    public static void postScreenPush(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        // Queues event 111; screenPush then fades the current screen before the push is applied.
        ClbUserEventSystem.sendUserEvent(111, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        // Queues event 112, which onEvent passes to screenChange with event 0, so the current
        // screen gets no fade-out first.
        ClbUserEventSystem.sendUserEvent(112, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenPush(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        // Same as postScreenPush but queued as event 115.
        ClbUserEventSystem.sendUserEvent(115, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(int toCanvasId, int persistPre, int oldScreenResFree, int param) {
        ClbUserEventSystem.sendUserEvent(116, toCanvasId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    /**
     * Posts any event id with the same trailing arguments as the other post helpers, but leaves
     * the key masks alone.
     */
    public static void postSendEvent(int evt, int p1, int p2, int p3, int p4, Object obj) {
        ClbUserEventSystem.sendUserEvent(evt, p1, p2, p3, p4, 1, obj);
    }

    public static void postCloseApplet() {
        // Event 106 runs destroyApp once it comes due.
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    //////////////////////////////////////////////
    // pending screen change

    public static void storeScreenPush(int id, int persistPre, int oldScreenResFree, int param) {
        // Keeps at most three pending pushes in slots 0..2, and a fourth is dropped. With the
        // index starting at -1, the first store goes to slot 0.
        if (storeCanvasStack < 2) {
            storeCanvasStack++;
            storeCanvas_id[storeCanvasStack] = id;
            storeCanvas_param[storeCanvasStack] = param;
            storeCanvas_persistPre[storeCanvasStack] = persistPre;
            storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreenResFree;
        }
    }

    public static void postStoreScreenPush() {
        // Posts the most recently stored push first (last in, first out) through
        // postScriptScreenPush and removes it; with nothing stored nothing happens.
        if (storeCanvasStack >= 0) {
            postScriptScreenPush(storeCanvas_id[storeCanvasStack], storeCanvas_persistPre[storeCanvasStack], storeCanvas_oldScreenResFree[storeCanvasStack], storeCanvas_param[storeCanvasStack]);
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStack() {
        // Discards the most recently stored push without posting it.
        if (storeCanvasStack >= 0) {
            storeCanvasStack--;
        }
    }

    public static void popStoreCanvasStackAll() {
        {
            // Discards every pending push at once.
            storeCanvasStack = -1;
        }
    }
    ///////////////////////////////////////////

    public static CanvasData new_CanvasData(int id, int param, ClbCanvas canvas) {
        return new CanvasData(id, param, canvas);
    }

    /**
     * Frees the entry's canvas resources but leaves data.canvas set.
     */
    public static void delete_CanvasData(CanvasData data) {
        if (data.canvas != null) {
            data.canvas.freeResource(data.id, 0);
        }
    }

    /**
     * The entry is built even when screenMake returns null (ids 100 and up, or ids missing from
     * its switch), in which case its canvas is null.
     */
    public static CanvasData makeCanvasData(int id, int oldScreenResFree, int param) {
        CanvasData data = new_CanvasData(id, param, screenMake(id, oldScreenResFree, param));
        return data;
    }

    /**
     * First phase of a back: the active screen goes to run state 2 with a page fade, and
     * changeScreen_event records 110 so a later updateChangeScreen pops it. With no active canvas
     * the pop happens at once.
     */
    public static void screenBack() {
        changeScreen_event = 110;
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            tempCanvas.changeRunState(2);
            SetPageFadeInOut(tempCanvas, 2);
        } else {
            screenChange(0, 0, 0, 0, 110);
        }
    }

    /**
     * Same two-phase change for a push: the target is saved in the changeScreen fields for
     * updateChangeScreen, and applied at once when no canvas is active.
     */
    public static void screenPush(int id, int persistPre, int oldScreenResFree, int param) {
        changeScreen_Id = id;
        changeScreen_persistPre = persistPre;
        changeScreen_oldScreenResFree = oldScreenResFree;
        changeScreen_param = param;
        changeScreen_event = 111;
        ClbCanvas tempCanvas = getActiveCanvasPtr();
        if (tempCanvas != null) {
            tempCanvas.changeRunState(2);
            SetPageFadeInOut(tempCanvas, 2);
        } else {
            screenChange(id, persistPre, oldScreenResFree, param, 111);
        }
    }

    /**
     * Second phase of screenBack or screenPush, replaying the saved change through screenChange.
     */
    public static void updateChangeScreen() {
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, changeScreen_event);
    }

    /**
     * Applies a change to the stack right away. Event 110 pops the top and revives the entry below
     * it. Any other event first looks for id on the stack and pops everything above a match rather
     * than pushing a copy. Otherwise it drops or keeps the current top according to persistPre and
     * pushes a new entry.
     */
    public static void screenChange(int id, int persistPre, int oldScreenResFree, int param, int event) {
        // Back: pop the top, then restart the revealed screen in run state 0 with runState_tick
        // 10.
        if (event == 110) {
            CanvasData data;
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
            if (!canvasStack.Empty()) {
                data = (CanvasData) canvasStack.Peek();
                // A screen freed when another was pushed over it is rebuilt, as a push to it does.
                if (data.canvas == null) data.canvas = screenMake(data.id, 1, data.param);
                data.canvas.runState = 0;
                data.canvas.runState_tick = 10;
            }
            return;
        }
        int i, count;
        // The search runs from the top down, so the highest entry with the id wins. For example,
        // stack [1, 9, 40] with id 9 pops 40 and leaves 9 on top.
        count = canvasStack.GetCount() - 1;
        CanvasData teamp_canvasStack = null;

        for (i = count; i >= 0; --i) {
            if (((CanvasData) canvasStack.PeekIndex(i)).id == id) {
                // drop the screens above the one with this id
                for (; ; ) {
                    teamp_canvasStack = (CanvasData) canvasStack.Peek();
                    if (teamp_canvasStack.id != id) {
                        popCanvasStack(true);
                    } else {
                        break;
                    }
                }
                break;
            }
        }
        // Only a matched entry whose canvas was freed ends the change here, rebuilt with iParam 1.
        // A matched entry that still has its canvas goes on through the steps below with itself as
        // the top.
        if (teamp_canvasStack != null && teamp_canvasStack.canvas == null) {
            teamp_canvasStack.canvas = screenMake(id, 1, param);
            return;
        }
        // When bit 0 of persistPre is clear, the current top is popped and freed, so the new
        // screen replaces it. When it is set, the top stays beneath the new screen. It is either
        // freed with its canvas nulled when oldScreenResFree > 0 (rebuilt later by the path above,
        // or by a back to it) or just set to run state 0.
        if ((persistPre & 0x01) != 1) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
        } else {
            teamp_canvasStack = (CanvasData) canvasStack.Peek();
            if (teamp_canvasStack != null) {
                if (teamp_canvasStack.canvas != null) {
                    if (oldScreenResFree > 0) {
                        teamp_canvasStack.canvas.changeRunState(0);
                        teamp_canvasStack.canvas.freeResource(teamp_canvasStack.id, 0);
                        teamp_canvasStack.canvas = null;
                    } else {
                        teamp_canvasStack.canvas.runState = 0;
                    }
                }
            }
        }
        CanvasData temp;
        temp = makeCanvasData(id, oldScreenResFree, param);
        if (temp != null) {
            canvasStack.Push(temp);
        } else {
            teamp_canvasStack = (CanvasData) canvasStack.Peek();
            if (teamp_canvasStack != null) {
                teamp_canvasStack.canvas = screenMake(teamp_canvasStack.id, teamp_canvasStack.canvas == null ? 1 : 0, param);
            }
        }
    }

    ///////////////////////////////////////////

    public static void AddNoticeString(String str) {
        AddNoticeString(str, 3);
    }

    /**
     * Shows str for 90 ticks at the given size; DrawNoticeString draws sizes 1, 3 and 4. While
     * five notices are live, a new one is dropped.
     */
    public static void AddNoticeString(String str, int size) {
        if (noticeStringCount >= 5) {
            return;
        }
        noticeString[noticeStringCount] = str;
        noticeStringSize[noticeStringCount] = (byte) size;
        noticeStringTick[noticeStringCount] = 90;
        noticeStringCount++;
    }

    /**
     * Same with a lifetime in ticks chosen by the caller.
     */
    public static void AddNoticeString(String str, int size, int tick) {
        if (noticeStringCount >= 5) {
            return;
        }
        noticeString[noticeStringCount] = str;
        noticeStringSize[noticeStringCount] = (byte) size;
        noticeStringTick[noticeStringCount] = tick;
        noticeStringCount++;
    }

    /**
     * Counts each live notice down one tick. An expired notice is overwritten by the last live
     * one, and i steps back so the moved notice is counted this tick too. Order is not kept: with
     * A, B, C and A expiring, the list becomes C, B.
     */
    public static void UpdateNoticeString() {
        for (int i = 0; i < noticeStringCount; i++) {
            noticeStringTick[i]--;
            if (noticeStringTick[i] <= 0) {
                noticeStringCount--;
                noticeString[i] = noticeString[noticeStringCount];
                noticeStringSize[i] = noticeStringSize[noticeStringCount];
                noticeStringTick[i] = noticeStringTick[noticeStringCount];
                i--;
            }
        }
    }

    //////////////////////////////////////////////
    public static void ChangeMoveTick(int tick, int moveType) {
        ChangeMoveTick(tick, moveType, 0, true);
    }

    public static void ChangeMoveTick(int tick, int moveType, int param) {
        ChangeMoveTick(tick, moveType, param, true);
    }

    public static void ChangeMoveTick(int tick, int moveType, boolean playVar) {
        ChangeMoveTick(tick, moveType, 0, playVar);
    }

    /**
     * The active screen id is recorded so the screenId overloads animate only that screen. Move
     * type 17 plays snd_btn_move; every other type plays snd_btn_select.
     */
    public static void ChangeMoveTick(int tick, int moveType, int param, boolean playVar) {
        // DrawImageScaleByMoveTick and DrawMoveArrow animate only while move_tick is negative, and
        // RefreshCB raises it one per tick. A start value of -5 therefore animates for five ticks.
        move_tick = tick;
        moveValue = moveType;
        moveParam = param;
        moveScreen = getActiveCanvasId();
        if (playVar) {
            if (moveType == 17) {
                Sound.SetEf(Rid.snd_btn_move, 1);
            } else {
                Sound.SetEf(Rid.snd_btn_select, 1);
            }
        }
    }


    /**
     * Animates only when the last press was recorded on screenId; other screens draw the image
     * plainly.
     */
    public static void DrawImageScaleByMoveTick(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int screenId, int ani) {
        if (moveScreen == screenId) {
            DrawImageScaleByMoveTick(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate, params, scale_a, scale_b, ani);
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

    /**
     * Draws a button with press feedback. The transform applies only while move_tick is negative,
     * moveValue equals params (the button id) and scale_a equals scale_b. For move_tick -5,
     * SCALE_UP_X_Y scales both axes to 110 and SCALE_DOWN_X_Y to 90. When any condition fails, the
     * image is drawn normally.
     */
    public static void DrawImageScaleByMoveTick(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int ani) {
        if (move_tick < 0 && moveValue == params && scale_a == scale_b) {
            switch (ani) {
                case TRANSFORM_SCALE_UP_X_Y:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (-move_tick << 1), 100 + (-move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_SCALE_UP_X:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (-move_tick << 1), 100, yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_SCALE_UP_Y:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100, 100 + (-move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_SCALE_DOWN_X_Y:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (move_tick << 1), 100 + (move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_SCALE_DOWN_X:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100 + (move_tick << 1), 100, yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_SCALE_DOWN_Y:
                    Graph.DrawImageScale(img1, src_x, src_y, src_w, src_h, xrevise, 100, 100 + (move_tick << 1), yrevise, dest_x, dest_y, 0, cmplate);
                    break;
                // The move kinds add the offset to src_x or src_y, which callers such as
                // DrawBtnCommString use as the screen position. move_tick -5 shifts MOVE_LEFT by
                // -10 and MOVE_RIGHT by +10.
                case TRANSFORM_MOVE_LEFT:
                    Graph.DrawImage(img1, src_x + (move_tick << 1), src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case TRANSFORM_MOVE_RIGHT:
                    Graph.DrawImage(img1, src_x + (-move_tick << 1), src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case TRANSFORM_MOVE_UP:
                    Graph.DrawImage(img1, src_x, src_y + (move_tick << 1), src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case TRANSFORM_MOVE_DOWN:
                    Graph.DrawImage(img1, src_x, src_y + (-move_tick << 1), src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
                    break;
                case TRANSFORM_ROTATE_RIGHT:
                    Graph.DrawImageRotate(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, -move_tick << 1, dest_y, 0, cmplate);
                    break;
                case TRANSFORM_ROTATE_LEFT:
                    Graph.DrawImageRotate(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, move_tick << 1, dest_y, 0, cmplate);
                    break;
                default:
                    break;
            }
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

    /**
     * The offset effect applies only when the last press was recorded on screenId (moveScreen);
     * other screens draw plainly.
     */
    public static void DrawImageScaleByValue(myImage img1, int src_x, int src_y, int src_w, int src_h, int xrevise, int yrevise, int dest_x, int dest_y, PixelOp cmplate, int params, int scale_a, int scale_b, int offset, int screenId, int effectKind) {
        if (moveScreen == screenId) {
            DrawImageScaleByValue(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate, params, scale_a, scale_b, offset, effectKind);
        } else {
            Graph.DrawImage(img1, src_x, src_y, src_w, src_h, xrevise, yrevise, dest_x, dest_y, cmplate);
        }
    }

	/**
	 * Maps a screen id to a canvas and runs that canvas's screenChange with the two params.
	 * Unmapped ids return null and leave curScreenId unchanged.
	 */
	public static ClbCanvas screenMake( int screenId, int iParam, int iParam2 )
	{
		// Ids from 100 up are rejected before the switch.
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
			canvas = new Canvas_Menu();
			break;

		case 60 :
		case 65 :
		case 70 :
		case 75 :
			canvas = new Canvas_Mode();
			break;

		case 40 :
		case 41 :
			// The shared popup canvas is reused, so its screenChange reconfigures the same object
			// that any lower entry with id 40 or 41 holds; id 50 shares canvas_play the same way.
			canvas = canvas_popup;
			break;

		case 50:
			canvas = canvas_play;
			break;
		}


		if( canvas != null )
		{
			canvas.screenChange(screenId, iParam, iParam2 );
			curScreenId = screenId;
			SetPageFadeInOut( canvas, 1 );

			// A positive iParam (the oldScreenResFree value, or 1 when a freed screen is rebuilt)
			// also clears the stored drag positions of all five touch areas.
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
		// Modes 1 (screen built) and 2 (screen leaving) set the same tick count; other modes leave
		// pageFadeTick unchanged.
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
	 * Second startup step: creates the stack, script engine and cameras and initialises the
	 * library subsystems. It then sets up the thread system with 2, the pixel ops and the effect
	 * pools, followed by character, skill and script data and Sound with 41.
	 */
	public static boolean initClassLoad() {
		canvasStack = new ClbStack( 10 );

		script = new ScriptEngine();

		curCameraView = new CameraView();
		commonCameraView = new CameraView();

		ClbUtil.init();
		ClbMath.initialize();
		// Graph is bound here to context and surHolder, which the constructor set, so the view
		// must be built before startApp.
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

		// The pools are filled once, so AddScreenEffectList and AddEffectList only overwrite
		// fields and do not allocate during a frame.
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

	/**
	 * Third step: sizes the game area, resets counters, temp slots and the pending-push stack,
	 * copies cons.TEST_VALUE into testValue and creates the four shared canvases. It reads
	 * Graph.lcd_w and lcd_h, so it comes after initClassLoad's Graph.initialize.
	 */
	public static boolean initGameMain()  {

		game_width	= Graph.lcd_w;
		game_height	= Graph.lcd_h;
		// With game_width equal to lcd_w this is 0. A smaller game size would centre the area; for
		// example, lcd_w 720 with width 640 gives game_sx 40.
		game_sx	= (Graph.lcd_w-game_width) /2;
		game_sy	= (Graph.lcd_h-game_height  )  /2;
		game_ex	= game_sx + game_width;
		game_ey	= game_sy + game_height;


		// -1 marks the pending-push stack as empty, and storeScreenPush fills slot 0 first.
		storeCanvasStack = -1;

		tick = 0;
		move_tick = 0;
		// LoadFile(0), run later in startApp, replaces this from cons.refreshRate.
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

		for( int i=0; i<5; ++i )
			aniObjTemp[i] = null;

		imgTemp_del_start = 0;
		imgTemp_del_end = 0;
		imgTemp_count = 0;
		for( int i=0; i<20; ++i )
			imgTemp[i] = null;

		// testValue must exist before LoadFile(2) runs, since its missing-file path packs cData
		// with it.
		testValue = new byte[cons.TEST_VALUE.length()];
		for( int i=0; i<testValue.length; ++i )
			testValue[i] = (byte)cons.TEST_VALUE.charAt(i);

		// Built here once; screenMake hands out the popup and play canvases by reference.
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();

		return true;
	}

	public static boolean startApp() {

		Log.d("startApp--->", "startApp");

		// Order matters: the base structure, class subsystems and game globals must exist before
		// any save file loads into them.
		InitBaseStructure();
		initClassLoad();
		initGameMain();


		GameMain.LoadClass();


		// Settings load first so volumes, language and refreshTime are set before the other kinds
		// and before timer 0 starts.
		LoadFile( 0, 0, 0 );
		LoadFile( 1, 0, 0 );
		LoadFile( 2, 0, 0 );
		LoadFile( 4, 0, 0 );
		LoadFile( 10, 0, 0 );
		LoadFile( 6, 0, 0 );
		LoadFile( 5, 0, 0 );
		// Empties both gift lists before their files load, so the loaded gifts stay.
		messageBox.Initialize();
		LoadFile( 7, 0, 0 );
		LoadFile( 8, 0, 0 );
		LoadFile( 9, 0, 0 );
		LoadFile( 11, 0, 0 );
		LoadFile( 12, 0, 0 );

		// Kind 3 is one file per character, and the index i becomes part of the file name.
		for( int i=0; i<CharacterManager.CHARACTER_KIND_MAXNUM; ++i )
			LoadFile( 3, i, 0 );


		ClbTextData.initialize();
		FileManager.Initialize();
		LanguageGlobal.InitSetting();
		GameMain.init();
		netManager.Initialize();

		savedGame.Init();

		// Launch counter: the int at offset 1 of gameData rises by one each start. It changes only
		// in memory here and reaches disk the next time kind 1 is saved.
		int cnt = ClbUtil.readInt(gameData, 1)+1;
		ClbUtil.writeInt(cnt, gameData, 1);


		// Shared animations used by the clear button and by DrawPicture's win and lose effects.
		aniBtn_clr = ClbLoader.CreateAniContainer( Rid.a_btn_clr );
		aniWinLight = ClbLoader.CreateAniContainer( Rid.a_eff_win );
		aniLoseDrop = ClbLoader.CreateAniContainer( Rid.a_eff_lose );


		imgScrollBar_virt = ClbLoader.CreateImage( Rid.i_slidebar_virt, 0, 0 );
		// imgBtnBack below is also created from Rid.i_btn_back, so changing that resource affects both.
		imgBtnClr_2 = ClbLoader.CreateImage( Rid.i_btn_back, 0, 0 );
		imgBtnClr_small = ClbLoader.CreateImage( Rid.i_btn_small_x, 0, 0 );
		imgCommonInterfaceText = ClbLoader.CreateImage( Rid.i_common_interface, 0, 0 );
		imgPopupWarn = ClbLoader.CreateImage( Rid.i_popup_warn, 0, 0 );
		imgShellRect = ClbLoader.CreateImage( Rid.i_shell_rect, 0, 0 );
		imgShellTop = ClbLoader.CreateImage( Rid.i_ui_pannel_upper, 15, 0 );
		imgSpeechNextSymbol = ClbLoader.CreateImage( Rid.i_speech_next_mark, 0, 0 );
		imgSpeechBalloon = ClbLoader.CreateImage( Rid.i_speech_rect, 0, 0 );
		imgFingerIcon = ClbLoader.CreateImage( Rid.i_cursor_finger, 0, 0 );
		imgIconStar = ClbLoader.CreateImage( Rid.i_star_icon_yellow, 15, 0 );
		imgFinishIcon = ClbLoader.CreateImage( Rid.i_icon_complete, 0, 0 );
		imgArrowHorz = ClbLoader.CreateImage( Rid.i_arrow_left_light_sm, 0, 0 );
		imgLightLineHorz = ClbLoader.CreateImage( Rid.i_light_line_horz, 15, 0 );
		imgArrowHorzLargy = ClbLoader.CreateImage( Rid.i_arrow_horz_yellow, 0, 0 );
		imgBtnShopPlus = ClbLoader.CreateImage( Rid.i_btn_shop_plus, 0, 0 );
		imgShopChipFrame = ClbLoader.CreateImage( Rid.i_ui_chip_frame_menu, 0, 0 );
		imgBtnIconQuestion = ClbLoader.CreateImage( Rid.i_icon_question_balloon, 0, 0 );
		// imgBallonSm is also created from Rid.i_clear_stage_baloon.
		imgIconRedBall = ClbLoader.CreateImage( Rid.i_clear_stage_baloon, 0, 0 );
		imgIconPlusShop = ClbLoader.CreateImage( Rid.i_pz_ui_icon_chip, 255, 0 );
		imgIconShopMiddle = ClbLoader.CreateImage( Rid.i_icon_chip_mid, 255, 0 );
		imgOrderDot = ClbLoader.CreateImage( Rid.i_order_dot, 15, 0 );
		imgKeyLockIcon = ClbLoader.CreateImage( Rid.i_key_rock, 0, 0 );
		imgEffSpot = ClbLoader.CreateImage( Rid.i_eff_spot_light_red, 255, 0 );
		imgWoodCommonPopup = ClbLoader.CreateImage( Rid.i_wood_common_popup, 0, 0 );
		imgWoodCommonListBar = ClbLoader.CreateImage( Rid.i_wood_common_listbar, 15, 0 );
		imgBtnComm = ClbLoader.CreateImage( Rid.i_btn_comm, 255, 0 );
		imgCircleLight = ClbLoader.CreateImage( Rid.i_eff_circle_thin, 0, 0 );
		img_display_line = ClbLoader.CreateImage( Rid.i_display_line_notice, 0, 0 );
		imgTitleBand = ClbLoader.CreateImage( Rid.i_title_bandbar, 0, 0 );
		imgItemCheckCircle = ClbLoader.CreateImage( Rid.i_item_check_circle, 0, 0 );
		imgBtnBack = ClbLoader.CreateImage( Rid.i_btn_back, 0, 0 );
		imgCommGage = ClbLoader.CreateImage( Rid.i_works_gage, 0, 0 );
		imgCommGageFrame = ClbLoader.CreateImage( Rid.i_works_gage_frame, 0, 0 );
		imgMarkSkin = ClbLoader.CreateImage( Rid.i_mark_skin_brown, 15, 0 );
		imgNpcPictureFrame = ClbLoader.CreateImage( Rid.i_npc_picture_frame, 0, 0 );
		imgItemFrameRect = ClbLoader.CreateImage( Rid.i_item_rect_frame, 0, 0 );
		imgTextRoundRect = ClbLoader.CreateImage( Rid.i_black_rect_small_trans, 0, 0 );
		imgChipLargy = ClbLoader.CreateImage( Rid.i_pz_ui_chip_largy, 0, 0 );

		img_iconMIssion = ClbLoader.CreateImage( Rid.i_slot_icon_mission, 0, 0 );
		img_iconPower = ClbLoader.CreateImage( Rid.i_slot_icon_power, 0, 0 );
		img_btnAuto = ClbLoader.CreateImage( Rid.i_slot_auto_off, 255, 0 );
		imgBtnVideoReward = ClbLoader.CreateImage( Rid.i_btn_video_reward, 15, 0 );
		imgBtnReward = ClbLoader.CreateImage( Rid.i_btn_reward, 255, 0 );
		imgStonePopup = ClbLoader.CreateImage( Rid.i_popup_rewardpng, 0, 0 );
		imgBtnBigComm = ClbLoader.CreateImage( Rid.i_btn_big_comm, 65535, 0 );
		imgTxtBtnComm = ClbLoader.CreateImage( Rid.i_txt_btn_comm, 0, 0 );


		imgBallonSm = ClbLoader.CreateImage( Rid.i_clear_stage_baloon, 0, 0 );

		imgNumber_Micro = ClbLoader.CreateImage( Rid.i_number_yellow_small, 0, 0 );
		imgNumber_chip_middle = ClbLoader.CreateImage( Rid.i_number_chip_middle, 0, 0 );
		imgNumber_lv = ClbLoader.CreateImage( Rid.i_number_lv, 0, 0 );
		imgNumber_chip_small = ClbLoader.CreateImage( Rid.i_number_chip_small, 0, 0 );
		imgNumber_itemCheck = ClbLoader.CreateImage( Rid.i_item_check_num, 0, 0 );
		imgNumber_itemCheck_Sm = ClbLoader.CreateImage( Rid.i_item_check_num_sm, 0, 0 );
		imgNumber_Aura = ClbLoader.CreateImage( Rid.i_number_yellow_aura, 0, 0 );
		imgNumber_Money = ClbLoader.CreateImage( Rid.i_number_money, 0, 0 );
		imgNumber_Money_Mid = ClbLoader.CreateImage( Rid.i_number_money_mid, 0, 0 );
		imgNumber_ViewNum = ClbLoader.CreateImage( Rid.i_number_scope, 0, 0 );


		// m_BackImage_kind was set to -1 in initGameMain, so this first call to MakeBackImage
		// always draws background kind 0.
		MakeBackImage( 0, 0, 0 );



		// First screen: id 1 is queued as an event and applied on a later tick once it comes due.
		postScreenPush( 1, 0, 1, 0 );

		// Timer 0 starts with period refreshTime; surfaceChanged's resumeApp later replaces it
		// with other flags.
		SetTimer( 0, null, refreshTime, 1, true );

		return true;
	}

	/**
	 * Stops the saved-game work, then sends the task to the back and finishes the activity. Static
	 * state stays in the process, and surfaceCreateCount keeps a later surface from running
	 * startApp again.
	 */
	public static boolean destroyApp() {
		Log.d("destory-->", "destroyApp");


		savedGame.Stop();

		// moveTaskToBack runs before finish, so the app leaves the foreground before the activity
		// closes.
		context.moveTaskToBack(true);
		context.finish();

		return true;
	}

	/**
	 * Silences every sound channel and stops timer 0; resumeApp restarts the timer and the channel
	 * 16 track.
	 */
	public static boolean pauseApp() {
		Log.d("pauseApp-->", "pauseApp");

		Sound.stopAllChannel();

		CancelTimer( 0 );

		return true;
	}

	/**
	 * Resumes the saved game, replays the last sound recorded on channel 16 if there is one, and
	 * restarts timer 0 with TickMode false.
	 */
	public static boolean resumeApp() {
		Log.d("resumeApp-->", "resumeApp");

		savedGame.Resume();

		// A negative index from getLastSoundIndex skips the replay.
		int soundIdx = ClbSound.getLastSoundIndex( 16 );
		if( soundIdx >= 0 )
			Sound.play( soundIdx, 0, true, 16 );


		SetTimer( 0, null, refreshTime, 10, false );


		return true;
	}

	/**
	 * Called from updateDisplay's finally block, so each frame ends with FlushBackbuf.
	 */
	public static void SCREEN_UPDATE()
	{
		Graph.FlushBackbuf();
	}

	// While offset is negative and checkA equals checkB, the image is drawn scaled,
	// shifted or rotated by twice the offset, depending on effectKind.
	public static void DrawImageScaleByValue( myImage image, int x, int y, int param1, int param2, int param3,
			int param4, int param5, int param6, PixelOp op, int extra, int checkA, int checkB, int offset, int effectKind )
	{
		if( offset < 0 && checkA == checkB ) {
			switch( effectKind )
			{
			case TRANSFORM_SCALE_UP_X_Y:
				{
					// For example, offset -5 gives scale 110 here, and the SCALE_DOWN kinds give
					// 90.
					int scale = (-offset << 1) + 100;
					Graph.DrawImageScale( image, x, y, param1, param2, param3, scale, scale, param4, param5, param6, 0, op );
					break;
				}
			case TRANSFORM_SCALE_UP_X:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, (-offset << 1) + 100, 100, param4, param5, param6, 0, op );
				break;
			case TRANSFORM_SCALE_UP_Y:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, 100, (-offset << 1) + 100, param4, param5, param6, 0, op );
				break;
			case TRANSFORM_SCALE_DOWN_X_Y:
				{
					int scale = (offset << 1) + 100;
					Graph.DrawImageScale( image, x, y, param1, param2, param3, scale, scale, param4, param5, param6, 0, op );
					break;
				}
			case TRANSFORM_SCALE_DOWN_X:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, (offset << 1) + 100, 100, param4, param5, param6, 0, op );
				break;
			case TRANSFORM_SCALE_DOWN_Y:
				Graph.DrawImageScale( image, x, y, param1, param2, param3, 100, (offset << 1) + 100, param4, param5, param6, 0, op );
				break;
			case TRANSFORM_MOVE_LEFT:
				Graph.DrawImage( image, x + (offset << 1), y, param1, param2, param3, param4, param5, param6, op );
				break;
			case TRANSFORM_MOVE_RIGHT:
				Graph.DrawImage( image, x + (-offset << 1), y, param1, param2, param3, param4, param5, param6, op );
				break;
			case TRANSFORM_MOVE_UP:
				Graph.DrawImage( image, x, y + (offset << 1), param1, param2, param3, param4, param5, param6, op );
				break;
			case TRANSFORM_MOVE_DOWN:
				Graph.DrawImage( image, x, y + (-offset << 1), param1, param2, param3, param4, param5, param6, op );
				break;
			case TRANSFORM_ROTATE_RIGHT:
				Graph.DrawImageRotate( image, x, y, param1, param2, param3, param4, param5, -offset << 1, param6, 0, op );
				break;
			case TRANSFORM_ROTATE_LEFT:
				Graph.DrawImageRotate( image, x, y, param1, param2, param3, param4, param5, offset << 1, param6, 0, op );
				break;
			default:
				break;
			}
		}
		else {
			Graph.DrawImage( image, x, y, param1, param2, param3, param4, param5, param6, op );
		}
	}

    /**
     * Redraws the shared background into Graph's image buffer only when the key changes. Source
     * images are created for the draw and deleted right after. Kinds 0, 2, 3, 4 and 5 draw
     * something; any other kind draws nothing between StartDrawImgBuffer and EndDrawImgBuffer.
     */
    public static void MakeBackImage(int kind, int param, int param2) {
        int i;
        myImage[] img = new myImage[7];
       
        if( Applet.m_BackImage_kind == kind && Applet.m_BackImage_Param == param && Applet.m_BackImage_Param_2 == param2 ) return;
        
        Applet.m_BackImage_kind = kind;
        Applet.m_BackImage_Param = param;
        Applet.m_BackImage_Param_2 = param2;
        
        Graph.StartDrawImgBuffer();
        
        switch(kind) {
        case 0: // plain black
            PixelOp.set(Applet.gPixelOp, 0, 0, -16777216L );
            Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0, 0, 0, gPixelOp);
            break;
        case 2: // background with two rotated light images
            {
                // Two light images sit at offsets (-220, -10) and (235, 215) from the lcd centre,
                // rotated 0 and 45. Pair i is read from param_pos[2i] and param_pos[2i + 1].
                int param_pos[] = {-220,-10,235,215};
                int param_angle[] = {0,45};
                
                img[0] = ClbLoader.CreateImage( Rid.i_menuback, 0, 0);
                img[1] = ClbLoader.CreateImage( Rid.i_eff_light_cross, 0, 0);
                img[2] = ClbLoader.CreateImage( Rid.i_eff_light_cross_2, 0, 0);                
                Graph.DrawImage( img[0],     Graph.lcd_cw, Graph.lcd_ch    , 0, 0,  0 , 1, 1, 0, null);
                for(i = 0; i < 2; i++) {
                    Graph.DrawImageRotate( img[1 + i], Graph.lcd_cw + param_pos[ (i << 1)     ], Graph.lcd_ch + param_pos[ (i << 1) + 1 ], 0, 0, 0, 1, 1,
                                           param_angle[i], 0, 0, null);  
                }
            }
            break;
        case 3:
            img[0] = ClbLoader.CreateImage( Rid.i_slot_back  , 0, 0);
            Graph.DrawImage( img[0],     Graph.lcd_cw, 0, 0, 0, 0,  1 , 0, 0, null);
            break;
        case 4:
        case 5:
            img[0] = ClbLoader.CreateImage( Rid.i_back_sweetroom  , 0, 0);
            Graph.DrawImage( img[0],     Graph.lcd_cw, Graph.lcd_ch,  0, 0, 0,  1 , 1, 0, null);
            break;
        }
        cons.SAFE_DELETE_ANICONTAINER(null);
        // All seven slots are deleted and cleared, so none of the temporary images outlives this
        // call.
        for(i = 0; i < 7; i++) {
            cons.SAFE_DELETE_IMAGE( img[i] );
            img[i] = null;
        }
        
        Graph.EndDrawImgBuffer();
    }

    /**
     * Resets progress by deleting save kinds 1, 2, 4, 5, every character file of kind 3, 7 and 8,
     * then reloading 1, 2, 4, 5 and character 0 so each falls to its default path. It restores the
     * values read from gameData offsets 30 to 32, saves the reset records and reinitialises
     * GameMain. Kinds 7 and 8 and characters other than 0 are only deleted, and their in-memory
     * data stays as it was.
     */
    public static void GameInitailize() {
        byte []bcData = new byte[Applet.cData.length];
                
        short exp = ClbUtil.readShort(Applet.gameData, 30);
        byte bonReset = Applet.gameData[31];
        byte bonlvrate = Applet.gameData[32];
        for(int i = 0; i < bcData.length; i++ ) { bcData[i] = Applet.cData[i]; }
        Applet.DeleteFile( 1, 0);
        Applet.DeleteFile( 2, 0);
        Applet.DeleteFile( 4, 0);
        Applet.DeleteFile( 5, 0);
        for( int c = 0; c < CharacterManager.CHARACTER_KIND_MAXNUM; c++) {
            Applet.DeleteFile( 3, c );
        }
        Applet.DeleteFile( 7, 0 );
        Applet.DeleteFile( 8, 0 );
        
        // Loading after the delete takes each kind's default path; kinds 4 and 5 also write their
        // defaults back at once.
        Applet.LoadFile( 1, 0, 0 );
        Applet.LoadFile( 2, 0, 0 );
        Applet.LoadFile( 4, 0, 0 );
        Applet.LoadFile( 5, 0, 0 );
        Applet.LoadFile( 3, 0, 0 );
        
        // restore the values kept from before the reset
        ClbUtil.writeShort(exp, Applet.gameData, 30);
        Applet.gameData[31] = bonReset;
        Applet.gameData[32] = bonlvrate;
        Applet.SaveFile( 1, 0, 0 );
        Applet.SaveFile( 2, 0, 0 );
        Applet.SaveFile( 4, 0, 0 );
        Applet.SaveFile( 5, 0, 0 );
        Applet.SaveFile( 3, 0, 0 );
        GameMain.GameInitialize();
    }

    /**
     * Kind 3 names one file per character as the base name, "_" and index; other kinds ignore
     * index. Returns ClbRms.Delete's result.
     */
    public static boolean DeleteFile(int kind, int index) {
        boolean result = false;
        if( kind != 3 ) {
            result = ClbRms.Delete( cons.saveFileName[kind]);
        }
        else {
            String fileName = cons.saveFileName[3] + "_" + index;

            result = ClbRms.Delete( fileName );
        }
        return result;
    }

    /**
     * Opens and reads the record for kind; on a missing or unreadable file it applies defaults and
     * returns false. Kinds 4 to 12 write their defaults back right away, so the next start finds a
     * file, while kinds 0 to 3 keep defaults only in memory. close runs in both cases.
     */
    public static boolean LoadFile(int kind, int index, int param) {
        boolean result = true;
        boolean validate = false;
        
        switch( kind ) {
        case 0: // volume and refresh settings
            validate = ClbRms.open( cons.saveFileName[0], false, 10 );
            if( validate ) {
                soundVolume = ClbRms.readByte();
                bgmVolume = ClbRms.readByte();
                // Byte order of file 0 is sound, bgm, vibration, refreshIndex, the same order
                // SaveFile(0) writes.
                ClbSound.setVibration( ClbRms.readByte() );
                refreshIndex = ClbRms.readByte();
            } else {
                Log.d("file no-->", cons.saveFileName[kind]);
                soundVolume = 5;
                bgmVolume = 4;
                ClbSound.setVibration(1);
                refreshIndex = 1;
                result = false;
            }
            ClbRms.close();
            
            voiceVolume = soundVolume;
            // Language defaults to 1 and becomes the index of the first of the two
            // cons.GAME_LANGUAGE_CODE entries matching mainApp.GetLocationLanguage(), ignoring
            // case.
            language = 1;
            
            String iso2Country = mainApp.GetLocationLanguage();
            if( iso2Country != null ) {
                for(int i = 0; i < 2; i++ )
                {
                    if( iso2Country.compareToIgnoreCase( cons.GAME_LANGUAGE_CODE[i] ) == 0 ) {
                        language = i;
                        break;
                    }
                }
            }

            ClbSound.setVolume(soundVolume);
            ClbSound.setVolumeBgm(bgmVolume);
            ClbSound.setVolumeVoice(voiceVolume);
            
            // refreshTime follows the loaded refreshIndex here, before startApp starts timer 0.
            refreshTime = cons.refreshRate[refreshIndex];
            break;
        case 1: // main game data
            validate = ClbRms.open( cons.saveFileName[1], false, 40 );
            if( validate ) {
                ClbRms.readByteArray(gameData, 0, 40);
            } else {
                Log.d("file no-->", cons.saveFileName[kind]);
                // A fresh record is all zeros except byte 13, which is 1 when
                // GameNetConnect.bander_kind is non-zero.
                ClbUtil.memset(gameData, 0, 0, gameData.length);            
                gameData[13] = (byte)(GameNetConnect.bander_kind != 0 ? 0x01 : 0x00);
                result = false;
            }
            ClbRms.close();
            break;
        case 2:
            validate = ClbRms.open( cons.saveFileName[2], false, 30 );
            if( validate ) {
                ClbRms.readByteArray(cData, 0, 30);
            }
            else {
                // Without a file, cData is filled by ClbUtil.PackCipherArrayMemset with testValue
                // rather than left as it was.
                ClbUtil.PackCipherArrayMemset( testValue, cData, 0, 0, cData.length);   
                result = false;
            }
            ClbRms.close();
            break;
        case 3: // one file per character
            { 
                String fileName = cons.saveFileName[3] + "_" + index;
                validate = ClbRms.open( fileName, false, 50);
                if( validate ) {
                    CharacterManager.LoadData(index);
                } else {
                    // A new character is initialised and its charInfo reset, and only character 0
                    // gets 10000 money; Initialize(index) then runs once more after SetMoney.
                    CharacterManager.Initialize(index);
                    CharacterManager.character[index].charInfo.Initialize();
                    if( index == 0 ) CharacterManager.character[index].charInfo.SetMoney( 10000L );
                    CharacterManager.Initialize(index);
                    result = false;
                }
                ClbRms.close();
            }
            break;
        case 4:
            validate = ClbRms.open( cons.saveFileName[4], false, 60);
            if( validate ) {
                skillBox.LoadData();
            } else {
                skillBox.ItemInitialize();
                result = false;
            }
            ClbRms.close();
            // Writes the defaults back at once so the next load finds a file.
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
            
        case 6:
            validate = ClbRms.open( cons.saveFileName[6], false, 10);
            if( validate ) {
                enterBonus.LoadData();
            } else {
                enterBonus.ItemInitialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );            
            break;
        case 5:
            validate = ClbRms.open( cons.saveFileName[5], false, 100);
            if( validate ) {
                works.LoadData();
            } else {
                works.Initialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
            
        case 7:
            validate = ClbRms.open( cons.saveFileName[7], false, 1000 );
            if( validate ) {
                messageBox.friendGift.LoadData();
            } else {
                messageBox.friendGift.Initialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
        case 8:
            validate = ClbRms.open( cons.saveFileName[8], false, 1000 );
            if( validate ) {
                messageBox.gift.LoadData();
            } else {
                messageBox.gift.Initialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
            
        case 9:
            validate = ClbRms.open( cons.saveFileName[9], false, 300);
            if( validate ) {
                userData.LoadData();
            } else {
                userData.initialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
        case 10:
            validate = ClbRms.open( cons.saveFileName[10], false, 30);
            if( validate ) {
                GameMain.LoadFile( 0, 0, 0 );
            } else {
                GameMain.GameInitialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
        case 11:
            validate = ClbRms.open( cons.saveFileName[11], false, 50);
            if( validate ) {
                netManager.adControl.LoadData();
            } else {
                netManager.adControl.Initialize();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            break;
        case 12:
            validate = ClbRms.open( cons.saveFileName[12], false, 20);
            if( validate ) {
                fbrconfig.LoadDataGift();
            } else {
                fbrconfig.InitializeGift();
                result = false;
            }
            ClbRms.close();
            if( result == false ) Applet.SaveFile( kind, 0, 0 );
            
            break;
        }
        
        return result;
    }

    /**
     * Writes the in-memory data of kind and returns false when the file cannot be opened; close
     * runs either way. Kind 0 also applies the current volumes and refresh rate first.
     */
    public static boolean SaveFile(int kind, int index, int param) {
        boolean result = false;
        
        switch( kind ) {
        case 0: // volume and refresh settings
            // refreshTime is recomputed before the write, and ChangeTimerCallTime below applies it
            // to timer 0 even if the write fails.
            refreshTime = cons.refreshRate[refreshIndex];
            ClbSound.setVolume(soundVolume);
            ClbSound.setVolumeBgm(bgmVolume);
            ClbSound.setVolumeVoice(voiceVolume);
    
            result = ClbRms.open( cons.saveFileName[0], true, 10 );
            if( result ) {
                ClbRms.writeByte(soundVolume);
                ClbRms.writeByte(bgmVolume);
                ClbRms.writeByte(ClbSound.getVibration());
                ClbRms.writeByte(refreshIndex);
            }
            ClbRms.close();

            ChangeTimerCallTime( 0, refreshTime );
            break;
        case 1: // main game data
            result = ClbRms.open( cons.saveFileName[1], true, 40 );
            if( result ) {
                ClbRms.writeByteArray(gameData, 0, 40);
            }
            ClbRms.close();
            break;
        case 2:
            result = ClbRms.open( cons.saveFileName[2], true, 30 );
            if( result ) {
                ClbRms.writeByteArray(cData, 0, 30);
            }
            ClbRms.close();
            break;
        case 3: // one file per character
            {    
                // Same per-character file name as LoadFile and DeleteFile, so index must match the
                // character slot.
                String fileName = cons.saveFileName[3] + "_" + index;
                result = ClbRms.open( fileName, true, 50);
                if( result ) {
                    CharacterManager.SaveData(index);
                }
                ClbRms.close();
            }
            break;
        case 4:
            result = ClbRms.open( cons.saveFileName[4], true, 60);
            if( result ) {
                skillBox.SaveData();
            }
            ClbRms.close();
            break;
            
        case 6:
            result = ClbRms.open( cons.saveFileName[6], true, 10);
            if( result ) {
                enterBonus.SaveData();
            }
            ClbRms.close();
            break;
        case 5:
            result = ClbRms.open( cons.saveFileName[5], true, 100);
            if( result ) {
                works.SaveData();
            }
            ClbRms.close();
            break;
        case 7:
            result = ClbRms.open( cons.saveFileName[7], true, 1000);
            if( result ) {
                messageBox.friendGift.SaveData();
            }
            ClbRms.close();
            break;
        case 8:
            result = ClbRms.open( cons.saveFileName[8], true, 1000);
            if( result ) {
                messageBox.gift.SaveData();
            }
            ClbRms.close();
            break;
            
        case 9:
            result = ClbRms.open( cons.saveFileName[9], true, 300);
            if( result ) {
                userData.SaveData();
            }
            ClbRms.close();
            break;
        case 10:
            result = ClbRms.open( cons.saveFileName[10], true, 30);
            if( result ) {
                GameMain.SaveFile( 0, 0, 0 );
            }
            ClbRms.close();
            break;
        case 11:
            result = ClbRms.open( cons.saveFileName[11], true, 50);
            if( result ) {
                netManager.adControl.SaveData();
            }
            ClbRms.close();
            break;
        case 12:
            result = ClbRms.open( cons.saveFileName[12], true, 20);
            if( result ) {
                fbrconfig.SaveDataGift();
            }
            ClbRms.close();
            break;
            
        }
        return result;
    }

    /**
     * True only on screens 3 and 98, and only when TouchScreen.CheckBack() is false; every other
     * screen gives false.
     */
    public static boolean GetBackKeyExit() {
        if( getActiveCanvasId() != 3 && getActiveCanvasId() != 98 ) return false;
        if( TouchScreen.CheckBack() ) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the current screen with screen 9 without a sound, keeping the old one below
     * (persistPre 1).
     */
    public static void RequestWorks() {
        Applet.changeNextScreenDirect( 9, 1, 0, 0, false);
    }

    public static void RequestFriendRank() {
        mainApp.RequestReaderboard();
    }

    /**
     * Runs once per tick after the canvas update, and only while some canvas is active.
     */
    public static void UpdateGameGlobal() {
        netManager.Update();
        savedGame.Update();
    }

    public static void CanvasUpdate(ClbCanvas canvas) {
        if( canvas != null ) canvas.update();
    }

    /**
     * Null-safe forwarders to a canvas. CheckButton gives 0 for a null canvas, and the boolean
     * forms return false in every case.
     */
    public static int CheckButton(ClbCanvas canvas, int px, int py) {
        if( canvas != null ) return canvas.CheckButton(px, py);
        return 0;
    }

    public static void TouchSetting(ClbCanvas canvas, int px, int py) {
       if( canvas != null ) canvas.TouchSetting(px, py);
    }

    public static boolean CanvasInput(ClbCanvas canvas) {
        if( canvas != null ) canvas.inputProcess();
        return false;
    }

    public static boolean TouchClick(ClbCanvas canvas, int px, int py) {
       if( canvas != null ) canvas.TouchClick(px, py);
       return false;
    }

    public static boolean TouchDrag(ClbCanvas canvas, int px, int py) {
        if( canvas != null ) canvas.TouchDrag(px, py);
        return false;
     }

    public static boolean TouchRelease(ClbCanvas canvas, int px, int py) {
        if( canvas != null ) canvas.TouchRelease(px, py);
        return false;
     }

    /**
     * Uses the active canvas, so it does nothing when the stack is empty.
     */
    public static void TouchSetting(int px, int py) {
        Applet.TouchSetting( getActiveCanvasPtr(), px, py);
    }

    /**
     * Fills the next pooled effect, or drops the request when all eight are live. Each kind sets
     * its own lifetime: 10 ticks for kinds 0, 1 and 3, 15 for 2 and 7, 30 for 6, and param_2 cast
     * to byte for the shakes 4 and 5.
     */
    public static void AddEffectList(int kind, int x_Pos,
                                     int y_Pos, int param, long param_2,
                                     long param_3) {
        if( Applet.effectListCount >= 8 ) return;
        
        Applet.effectList[Applet.effectListCount].x = x_Pos;
        Applet.effectList[Applet.effectListCount].y = y_Pos;
        Applet.effectList[Applet.effectListCount].kind = (byte)kind;
        // Depth is set to 0 for every kind here, so DrawEffectList draws these in its first pass.
        Applet.effectList[Applet.effectListCount].depth = 0;
        Applet.effectList[Applet.effectListCount].param = param;
        
        switch(kind) {
        case 0:
            Applet.effectList[Applet.effectListCount].tick = 10;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            break;
        case 1:
            Applet.effectList[Applet.effectListCount].tick = 10;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            Applet.effectList[Applet.effectListCount].param_3 = param_3;
            break;
        case 2:
            Applet.effectList[Applet.effectListCount].tick = 15;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            break;
        case 3:
            Applet.effectList[Applet.effectListCount].tick = 10;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            break;
        case 4: // screen shake, param_2 holds the duration
            // The cast to byte means a duration above 127 becomes negative (200 gives -56), and
            // the effect is removed on its first update.
            Applet.effectList[Applet.effectListCount].tick = (byte)param_2;
            break;
        case 5:
            Applet.effectList[Applet.effectListCount].tick = (byte)param_2;
            break;
        case 6:
            Applet.effectList[Applet.effectListCount].tick = 30;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            Applet.effectList[Applet.effectListCount].param_3 = param_3;
            
            break;
        case 7:
            Applet.effectList[Applet.effectListCount].tick = 15;  
            Applet.effectList[Applet.effectListCount].param_2 = param_2;
            Applet.effectList[Applet.effectListCount].param_3 = param_3;
            
            break;
            
        }
        
        Applet.effectListCount++;
    }

    /**
     * Ages effects once per tick. An expired effect is overwritten by a copy of the last live one,
     * and i steps back so the copied effect is aged this tick too.
     */
    public static void UpdateEffectList() {
        for( int i=0; i < Applet.effectListCount; i++ ) {
            Applet.effectList[i].tick--;
            if( Applet.effectList[i].tick <= 0 ) {
                Applet.effectListCount--;
                Applet.effectList[i].Copy(Applet.effectList[ Applet.effectListCount ] );
                i--;
                continue;
            }            
        }
    }

    /**
     * Draws effects in depth passes 0, 1 and 2, each pass in list order. Kinds 4 and 5 draw
     * nothing and only set the shake offsets.
     */
    public static void DrawEffectList() {
        for(int depth = 0; depth <= 2;depth++) {
            for(int i = 0; i < Applet.effectListCount; i++ ) {
                EffectList list = Applet.effectList[i];
                if( list.depth != depth ) continue;
                
                switch( list.kind ) {
                case 0: // fade in
                    Applet.screenFadePixel.kind = 0;
                    // The value given to PixelOp.set is tick × 30, falling by 30 each frame as
                    // tick counts down.
                    PixelOp.set( Applet.gPixelOp, list.param, list.tick * 30, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    break;
                case 1: // fade out, keeps the screen faded on the last tick
                    // (10 - tick) × 30 rises as tick falls. On tick 1 the colour goes to
                    // screenFadePixel at Graph.ALPHA_MAX with param_3 as its count, so the cover
                    // remains after the effect is removed.
                    PixelOp.set( Applet.gPixelOp, list.param, ( 10 - list.tick ) * 30, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );                    
                    if( list.tick == 1 ) {
                        Applet.screenFadePixel.kind = list.param;
                        Applet.screenFadePixel.value = Graph.ALPHA_MAX;
                        Applet.screenFadePixel.color = list.param_2;
                        Applet.screenFadePixelCount = (int)(list.param_3);
                    }
                    break;
                case 2: // flash
                    // With lifetime 15, ticks 14..10 give (15 - tick) × 64, rising from 64 to 320.
                    // Ticks 9..1 then give tick × 64, falling from 576 to 64.
                    if( list.tick < 10 ) {
                        PixelOp.set( Applet.gPixelOp, list.param, list.tick * 64, list.param_2) ;
                        Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    } else {
                        PixelOp.set( Applet.gPixelOp, list.param, ( 15 - list.tick ) * 64, list.param_2) ;
                        Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );                        
                    }
                    break;
                case 3: // blink
                    // (2 - |2 - tick|) × 80: tick 2 gives 160, ticks 1 and 3 give 80, and tick 4
                    // gives 0.
                    PixelOp.set( Applet.gPixelOp, list.param, ( 2 - cons.ABS( 2 - list.tick)) * 80, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    break;
                case 4: // horizontal shake
                    // Gives +param on even ticks and -param on odd ones, then 0 on the last tick
                    // so the screen rests in place.
                    Applet.screenShake_Horz = ( (list.tick % 2 == 0 ) ? list.param : -list.param );
                    if( list.tick <= 1 ) Applet.screenShake_Horz = 0;
                    break;
                case 5: // vertical shake
                    Applet.screenShake_Virt = ( (list.tick % 2 == 0 ) ? list.param : -list.param );
                    if( list.tick <= 1 ) Applet.screenShake_Virt = 0;
                    break;
                case 6: // floating number
                    // The y offset is param_2 × (20 - tick). With lifetime 30 it starts at -10 ×
                    // param_2, passes 0 at tick 20 and ends at 19 × param_2. A negative param_3
                    // draws the number with the last DrawNum flag true; otherwise frame param_3 of
                    // the same image is drawn 20 pixels left of x.
                    if( list.param_3 < 0L ) {
                        Graph.DrawNum( Applet.imgNumber_ViewNum, list.x, list.y + (int)(list.param_2 * (20 - list.tick)), 0, list.param, 1, 1, 0, true);
                    } else {
                        Graph.DrawNum( Applet.imgNumber_ViewNum, list.x, list.y + (int)(list.param_2 * (20 - list.tick)), 0, list.param, 1, 1, 0, false);
                        Graph.DrawImage( Applet.imgNumber_ViewNum, list.x - 20 , list.y + (int)(list.param_2 * (20 - list.tick)), (int)list.param_3, 0, 0, 1 , 1, 0, null);
                    }
                    break;
                case 7: // growing circle light
                    // The scale grows from param_2 by param_3 per tick. For example, param_2 50
                    // and param_3 10 give 50 at tick 15 and 150 at tick 5, while the PixelOp value
                    // tick × 20 shrinks.
                    PixelOp.set( Applet.gPixelOp, 1, list.tick * 20, -16777216L ) ;

                    Graph.DrawImageScale( Applet.imgCircleLight,
                                          list.x , list.y , 0, 0,
                                          0, (int)( list.param_2 + ( 15 - list.tick ) * list.param_3 ), (int)( list.param_2 + ( 15 - list.tick ) * list.param_3 ),
                                          1, 1, 0, 0, Applet.gPixelOp);                    
                    break;
                }
            }
        }
    }

    
    
    /**
     * Stores into the next of nine pooled slots with its timer reset to 0; a full pool drops the
     * request.
     */
    public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data) {
        if( screenEffectCount >= 9 ) return;
        
        screenEffect[screenEffectCount].param_1 = param_1;
        screenEffect[screenEffectCount].param_2 = param_2;
        screenEffect[screenEffectCount].param_3 = param_3;
        screenEffect[screenEffectCount].data    = data;
        screenEffect[screenEffectCount].timer   = 0;
        screenEffectCount++;
    }

	/**
	 ====================================================================================
	 =================================Display Functions==================================
	 ====================================================================================
	 */


	public static void DeleteScreenEffect( int id ) {
		// Shifts later entries down one so order is kept; id must be below screenEffectCount.
		for( int i=id; i<Applet.screenEffectCount-1; i++ ) {
			Applet.screenEffect[i].Copy( Applet.screenEffect[i+1] );
		}
		Applet.screenEffectCount--;
	}
	
	/**
	 * Advances each live effect's timer by one.
	 */
	public static void UpdateScreenEffectList() {
		ScreenEffect e;
		
		for( int i=0; i < screenEffectCount; ++i ) {
			e = screenEffect[i];

			++e.timer;
		}
	}
	
	public static void DrawScreenEffectList() {
		ScreenEffect e;
		
		for( int i=0; i < screenEffectCount; ++i ) {
			e = screenEffect[i];

			switch( e.kind ) {
			
			}
		}
	}
	
	/**
	 * Draws frame type of imgCommonInterfaceText at (x, y). Types 10 and 11 instead draw a pair 80
	 * × ratio_lcd either side of x: frames 1 and 2, or 9 and 2.
	 */
	public static void DrawCommonText( int type, int x, int y, int clipW, int clipH ) {
		
		if( type == 10 ) {
			Graph.DrawImage( imgCommonInterfaceText, x - (int)(80 * ratio_lcd), y, 1, 0, 0, clipW, clipH, 0, null );
			Graph.DrawImage( imgCommonInterfaceText, x + (int)(80 * ratio_lcd), y, 2, 0, 0, clipW, clipH, 0, null );
			
		} else if( type == 11 ){			
			Graph.DrawImage( imgCommonInterfaceText, x - (int)(80 * ratio_lcd), y, 9, 0, 0, clipW, clipH, 0, null );
			Graph.DrawImage( imgCommonInterfaceText, x + (int)(80 * ratio_lcd), y, 2, 0, 0, clipW, clipH, 0, null );
			
		} else {			
			Graph.DrawImage( imgCommonInterfaceText, x, y, type, 0, 0, clipW, clipH, 0, null );
		}
	}
	

	/**
	 ====================================================================================
	 =================================      Memory      ==================================
	 ====================================================================================
	 */



	public static void TempImageFreeAll() {
		
		// Only slots inside the del ranges are freed. After initGameMain those ranges are empty,
		// so the first call frees nothing, and each call then widens them to all 20 images and 5
		// animations for the next.
		for( int i = imgTemp_del_start; i < imgTemp_del_end; i++ ) {
			cons.SAFE_DELETE_IMAGE( imgTemp[i] );
			imgTemp[i] = null;
		}

		imgTemp_count = 0;

		for( int i = aniTemp_del_start; i < aniTemp_del_end; i++ ) {
			cons.SAFE_DELETE_ANICONTAINER( aniObjTemp[i] );
			aniObjTemp[i] = null;
		}

		aniTemp_count = 0;

		// Full ranges for the next call; TempImageFree and TempAniFree release single slots
		// without touching these.
		imgTemp_del_start = 0;
		imgTemp_del_end   = 20;

		aniTemp_del_start = 0;
		aniTemp_del_end   = 5;
	}

	public static void TempImageFree(int index) {
		cons.SAFE_DELETE_IMAGE( imgTemp[index] );
		imgTemp[index] = null;
	}

	/**
	 * Stores img in the first empty of 20 slots. imgTemp_count keeps the highest slot index used,
	 * so filling slot 3 makes it 3. With every slot taken, img is not kept and the count becomes
	 * 20.
	 */
	public static void TempImageLoad(myImage img) {
		if( img == null )
			return;

		int i;
		for( i=0; i<20; ++i ) {
			if( imgTemp[i] == null) { imgTemp[i] = img; break; }
		}
		if( i > imgTemp_count ) imgTemp_count = i;
	}

	/**
	 * Stores img at a fixed slot only if that slot is empty; false means it was taken and img was
	 * not stored. imgTemp_count is left unchanged.
	 */
	public static boolean TempImageLoad_Index(myImage img, int index) {
		
		if( imgTemp[index] !=null ) return false;
		
		imgTemp[index] = img;		
		return true;
	}


	public static void TempAniFree(int index) {
		cons.SAFE_DELETE_ANICONTAINER( aniObjTemp[index] );
		aniObjTemp[index] = null;
	}

	/**
	 * Same first-free rule over the five animation slots, tracked in aniTemp_count.
	 */
	public static void TempAniLoad(AniContainer obj) {
		if( obj == null ) return;

		int i;
		for( i=0; i<5; ++i ) {
			if( aniObjTemp[i] == null ) { aniObjTemp[i] = obj; break; }
		}
		if( i > aniTemp_count ) aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer obj, int index) {
		if( aniObjTemp[index] != null ) return false;

		aniObjTemp[index] = obj;
		return true;
	}



	/**
	 * Releases the standing-character data of every character kind.
	 */
	public static void GameCharActionFreeAll() {
		for( int i=0; i < CharacterManager.CHARACTER_KIND_MAXNUM; ++i ) {
			
			CharacterManager.character[i].Free_StandChara();
		}
	}
	

	public static void GostopGameFinish() {
		bPlaying = false;		
	}

	/**
	 ====================================================================================
	 =================================    Screen Changes    =============================
	 ====================================================================================
	 */
	public static void changeNextScreenPush( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha, boolean bPlaySFX ) {
		// Key 17 held selects snd_game_popup, otherwise snd_btn_select. The sound is queued before the screen
		// change is posted.
		if( bPlaySFX ) {
			if( KeyPressCheck(17) )
				Sound.SetEf( Rid.snd_game_popup, 0 );
			else
				Sound.SetEf(Rid.snd_btn_select, 0);			
		}
		// loadLcdType_AtSameTime becomes persistPre and clearLcdBuff becomes oldScreenResFree in
		// the queued push.
		postScreenPush( nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha );

		TouchScreen.bClrBtn = 0;
	}

	
	/**
	 * Plays the button sound by default.
	 */
	public static void changeNextScreenPush( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha ) {
		changeNextScreenPush(nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha, true);
	}
		
	
	/**
	 * Queues a direct replacement (event 112), so the current screen gets no fade-out; the sound
	 * is chosen as in changeNextScreenPush.
	 */
	public static void changeNextScreenDirect( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha, boolean bPlaySFX ) {
		
		if( bPlaySFX == true ) {
			// screens 40 and 41 change silently
			if( nextScreen != 40 && nextScreen != 41 ) {
				if( KeyPressCheck(17) )
					Sound.SetEf( Rid.snd_game_popup, 0 );
				else
					Sound.SetEf( Rid.snd_btn_select, 0 );
			}				
		}

		postScreenChange(nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha);
		
		TouchScreen.bClrBtn = 0;
	}
	
	
	public static void changeNextScreenDirect( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha ) {		
		changeNextScreenDirect(nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha, true);
		}
	
	
	/**
	 ====================================================================================
	 =================================       Strings        =============================
	 ====================================================================================
	 */

	
	public static void DrawNoticeString() {
		if(true) {
		// Notices stack downward from 30 pixels below the banner ad height. Each settled notice
		// moves the next down by 45, 40 or 60 for sizes 3, 1 and 4. Any other size is aged but not
		// drawn.
		int sy = netManager.adControl.GetHeightBannerAd()+30;
			
		for(int i=0; i<noticeStringCount; ++i) {
	
			if(noticeStringSize[i]==3) {
				
				//크기가 큰 라인 보여주기 틱카운트 10이하면 확장 10이상은 진행 3	
				if(noticeStringTick[i]<10) {					
					// In its last ten ticks a size 3 notice shrinks and its text is not drawn. For
					// example, tick 5 draws the band at 50% height with 125 into PixelOp.set and
					// moves sy up by 25, pulling later notices toward it.
					PixelOp.set(gPixelOp, 1, 25*noticeStringTick[i], 0xFF000000);
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 100, 10*noticeStringTick[i], 1, 1, 0, 0, gPixelOp);
					sy -= 5*(10-noticeStringTick[i]);
				}else{  
					Graph.DrawImage(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 1, 1, 0, null);
					DrawShadowString(Graph.lcd_cw, sy, 1, 1, -256L, -16777216L, noticeString[i]);
					sy+=45;
				}

			} else if(noticeStringSize[i]==1) {
				
				//크기가 작은 라인 보여주기 틱카운트 10이하면 확장 10이상은 진행 1	
				if(noticeStringTick[i]<10) {
					// Same shape for size 1: 9% height per tick and 4 pixels of pull per missing
					// tick.
					PixelOp.set(gPixelOp, 1, 25*noticeStringTick[i], 0xFF000000);					
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 100, 9*noticeStringTick[i], 1, 1, 0, 0, gPixelOp);
					sy -= 4*(10-noticeStringTick[i]);
				}else{

					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 100, 90, 1, 1, 0, 0, null);
					DrawSmallShadowString(Graph.lcd_cw, sy, 1, 1, -256L, -16777216L, noticeString[i]);
					sy+=40;
				}

			} else if(noticeStringSize[i]==4) {

				//크기가 큰 라인 보여주기 틱카운트 10이하면 확장 10이상은 진행 4
				if(noticeStringTick[i]<10) {				

					// Size 4: 12% height per tick and 6 pixels of pull per missing tick.
					PixelOp.set(gPixelOp, 1, 25*noticeStringTick[i], 0xFF000000);					
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 100, 12*noticeStringTick[i], 1, 1, 0, 0, gPixelOp);
					sy -= 6*(10-noticeStringTick[i]);										
				}else{					
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, sy, 0, 0, 0, 100, 120, 1, 1, 0, 0, null);
					DrawLargyShadowString(Graph.lcd_cw, sy, 1, 1, -256L, -16777216L, noticeString[i]);					
					sy+=60;
				}				
			}
		}		
		}
	}
	
	
	/**
	 * Draws str in strFill one pixel down and right, then in strLine at (x, y). The shadow is
	 * drawn only when strFill is positive as a long, so -16777216L, as DrawNoticeString passes,
	 * draws no shadow. Font index is set first and font 3 is restored afterwards, except when
	 * index is already 3.
	 */
	public static void DrawShadowString( int x, int y, int align, int border, long strLine, long strFill, String str, int index ) {

		//폰트 변경
		if( index != 3 ) ClbTextData.SetFont(index);

		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 1, y + 1, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );

		//폰트 변경
		if( index != 3 ) ClbTextData.SetFont(3);
	}

	/**
	 * Same two-pass draw in the current font.
	 */
	public static void DrawShadowString( int x, int y, int align, int border, long strLine, long strFill, String str ) {

		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 1, y + 1, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );
	}
	
	/**
	 * Font 4 with a 2-pixel shadow offset, then font 3 is restored.
	 */
	public static void DrawLargyShadowString( int x, int y, int align, int border, long strLine, long strFill, String str) {

		//폰트 변경
		ClbTextData.SetFont(4);		
		
		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 2, y + 2, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );	
		
		//폰트 변경
		ClbTextData.SetFont(3);					
		
	}
	
	/**
	 * Font 1 with a 1-pixel shadow offset, then font 3 is restored.
	 */
	public static void DrawSmallShadowString( int x, int y, int align, int border, long strLine, long strFill, String str) {

		//폰트 변경
		ClbTextData.SetFont(1);		
		
		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 1, y + 1, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );	
		
		//폰트 변경
		ClbTextData.SetFont(3);					
		
	}

	/**
	 * Draws a stroked string with stroke strokeSize + 2. A null string draws nothing, and a font
	 * other than 3 is set for the draw and then reset to 3.
	 */
	public static void DrawOutlineString(int x, int y, int align, int border, long col, long shadowCol, String string, int strokeSize, int font) {
		if( string == null ) return;
		
		if( font != 3 ) ClbTextData.SetFont(font);
		Graph.DRAWSTRING_STROKE(x, y, align, border, string, strokeSize+2, col, shadowCol);
		if( font != 3 ) ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int align, int border, long col, long shadowCol, String string, int strokeSize) {
		if( string == null ) return;

		Graph.DRAWSTRING_STROKE(x, y, align, border, string, strokeSize+2, col, shadowCol);
	}


	/**
	 * Negative seconds are shown as zero. A strokeSize above 0 draws outlined; otherwise the text
	 * is drawn plain in font and font 3 is restored.
	 */
	public static void DrawMinSec(int x, int y, int align, int border, long sec, long col, long strokeCol, int strokeSize, int font) {
		String string; 
		// 48: minute and second flags
		if(sec >= 0)
			string = tempString = GetStringDatesAll(sec, 48, 0);
		else
			string = tempString = GetStringDatesAll(0, 48, 0);
			
		if(strokeSize > 0)
			DrawOutlineString(x, y, align, border, col, strokeCol, string, strokeSize, font);
		else {
			Graph.SetColor(col);
			ClbTextData.SetFont(font);
			ClbTextData.DrawString_Simple(tempString, x, y, align, border);
			ClbTextData.SetFont(3);
		}
	}

	/**
	 * Language 0 joins year, month and day with unit suffixes; any other language joins them with
	 * dots, without zero padding.
	 */
	public static void DrawYearMonthDay( long dates, int x, int y, int align, int border ) {
		int year = ClbUtil.GetCurrentDayTime( 0, dates );
		int month = ClbUtil.GetCurrentDayTime(1, dates);
		int day = ClbUtil.GetCurrentDayTime(2, dates);

		if( language == 0 ) {
			tempString = year + "년" + month + "월" + day + "일";
		} else {
			tempString = year + "." + month + "." + day;
		}
		ClbTextData.DrawString_Simple( tempString, x, y, align, border );
	}

	/**
	 * Same language rule for month, day, hour and minute.
	 */
	public static void DrawMonthDayHourMin( int month, int day, int hour, int minite, int x, int y, int align, int border ) {
		if( language == 0 ) {
			tempString = month + "월" + day + "일  " + hour + "시" + minite + "분";
		} else {
			tempString = month + "." + day + "   " + hour + "h" + minite + "m";
		}
		ClbTextData.DrawString_Simple( tempString, x, y, align, border );
	}
	
	public static void DrawYearMonthDayHourMin( int x, int y, int align, int border, int year, int month, int day, int hour, int minite ) {
		if( language == 0 ) {
			tempString = year + "년" + month + "월" + day + "일  " + hour + "시" + minite + "분";
		} else {
			tempString = year + "." + month + "." + day + "   " + hour + "h" + minite + "m";
		}
		ClbTextData.DrawString_Simple( tempString, x, y, align, border );
	}

	
	/**
	 * Builds a string of the fields selected by flagTime bits 0..7 in bit order, each taken from
	 * ClbUtil.GetCurrentDayTime(bit, sec). Style 0 pads each field to two digits and joins them
	 * with ':'; any other style appends each positive field followed by its LANG_TIME word.
	 */
	public static String GetStringDatesAll(long sec, int flagTime, int style) {
		int FLAG_MAX = 8;

		String LANG_TIME[] = new String[FLAG_MAX-2];	   
		LANG_TIME[0] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_YEAR];
	    LANG_TIME[1] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MONTH];
	    LANG_TIME[2] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_DAY];
	    LANG_TIME[3] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_HOUR];
	    LANG_TIME[4] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MINITE];
	    LANG_TIME[5] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_SECOND];
	    
		
		int fieldValue[] = new int[FLAG_MAX];		
		
		// Unselected fields stay -1. Style 0 skips negatives, while the other styles skip zero
		// fields as well.
		ClbUtil.memset(fieldValue, -1, 0, FLAG_MAX);		 
		
		for(int curLevel=0; curLevel<FLAG_MAX; ++curLevel) {
			if((flagTime & (1<<curLevel))!=0) {
				fieldValue[curLevel] = ClbUtil.GetCurrentDayTime(curLevel, sec);
			}
		}
		
		String out = "";
		
		// For example, flags 48 with field values 2 and 5 give "02:05".
		if(style == 0) {				 
		    for(int i = 0; i < FLAG_MAX ; i++) {
		    	if(fieldValue[i] >= 0) {
		    	
		    		if(fieldValue[i]<10)
		    			out = out + "0" + fieldValue[i] +":";
		    		else 
		    			out = out + fieldValue[i] +":";
		    	}
		    }
			// Removes the trailing ':'. At least one flag bit must be set, or the substring end is
			// -1.
			out = out.substring(0, out.length()-1);
		} else {
	
		    for(int i = 0; i < FLAG_MAX ; i++) {
		    	if(fieldValue[i] > 0) {
		    		out = out + fieldValue[i] + LANG_TIME[i];
		    	}
		    }		    
		}

		return out;
	}
	
	
	public static void DrawDatesAll(long sec, int x, int y, int align, int border, int flagTime, int style ) {

		String out = GetStringDatesAll(sec, flagTime, style);
	    ClbTextData.DrawString_Simple(out, x, y, align, border);  

	}

	
	
	/**
	 * Formats with a comma every three digits from the right. For example, -1234567 becomes
	 * "-1,234,567" and 0 becomes "0".
	 */
	public static String ConvertNumberDotString( long number ) {
		String ret = "";
		boolean minus = false;
		int counter=0;

		if(number != 0 && number < 0) {
			minus = true;
			number = number * -1;
		}

		while( number > 0 ) {
			ret = number % 10 + ret;
			number /= 10;

			// The comma is added only while digits remain, so 123456 gets one comma and no leading
			// one.
			if( ++counter % 3 == 0 && number > 0 )
				ret = "," + ret;
		}

		if(ret.length() > 0)
			ret = ((minus==true)?"-":"") + ret;
		else
			ret = "0";

		return ret;
	}
	
	public static String ConvertMoneyString( long money ) {
		return ConvertMoneyString(money, 0);
	}

	/**
	 * Kind 0 gives the comma form followed by the money sign word. Any other kind splits the value
	 * into four-digit groups and writes each group with its label from str, highest first. For
	 * example, 123456789 gives groups 6789, 2345 and 1.
	 */
	public static String ConvertMoneyString( long money, int kind ) {
		String ret = "";
		boolean minus = false;
		int counter=0;

		if( kind == 0 ) {
			if(money != 0 && money < 0) {
				minus = true;
				money = money * -1;
			}

			while( money > 0 ) {
				ret = money % 10 + ret;
				money /= 10;

				if( ++counter % 3 == 0 && money > 0 )
					ret = "," + ret;
			}
			if(ret.length() > 0)
				ret = ((minus==true)?"-":"") + ret + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
			else
				ret = "0" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
		} else {
			int temp[] = new int[5];
			long   tempL;
			// Labels for groups 0..4, lowest group first.
			String str[] = { "만냥", "억", "조", "경", "해" };

			tempL = money;

			for( int i=0; i<5 && tempL != 0; ++i ) {
				temp[i]  = (int)(tempL % 10000);
				tempL /= 10000;
			}

			if( temp[0] > 0 ) ret = temp[0] + str[0];

			if( temp[4] > 0 )		ret = temp[4]+str[4]+" "+temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[3] > 0 )	ret = temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[2] > 0 )	ret = temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[1] > 0 )	ret = temp[1]+str[1]+" "+ret;

			// When no group was written (money 0), the fixed zero text is used.
			if( ret.length() < 2 )
				ret = "0 냥";
		}

		return ret;
	}
	
	
	/**
	 * Splits money into up to five four-digit groups. Styles 2 and 4 draw the grouped text (style
	 * 4 in font 4) and return its width. Styles 0, 1 and 3 draw each group selected by priority
	 * bit k as digits plus imgHangul frame k, highest group first, and return the drawn width.
	 * Other styles draw nothing and return 0.
	 */
	public static int DrawMoneyString( long money, int x, int y, int align, int border, int moneyStyle, long color, int priority, myImage imgNumber, myImage imgHangul ) {
		int[] temp = new int[5];
		long tempL = money;
		int i=0, toall = 0, tx;

		for( i=0; i<5 && tempL != 0; ++i ) {
			temp[i]  = (int)(tempL % 10000);
			tempL /= 10000;
		}

		// styles 2 and 4 draw the amount as text
		if( moneyStyle == 2 || moneyStyle == 4 ) {
			String str[] = { "만냥", "억", "조", "경", "해" };

			tempString = "";

			if( temp[0] > 0 ) tempString = temp[0]+str[0];

			
			if( temp[4] > 0 )		tempString = temp[4]+str[4]+" "+temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+tempString;
			else if( temp[3] > 0 )	tempString = temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+tempString;
			else if( temp[2] > 0 )	tempString = temp[2]+str[2]+" "+temp[1]+str[1]+" "+tempString;
			else if( temp[1] > 0 )	tempString = temp[1]+str[1]+" "+tempString;
			

			Graph.SetColor( color );
			if( moneyStyle == 4 )
				ClbTextData.SetFont(4);
			else if( moneyStyle == 5 )
				ClbTextData.SetFont(1);				

			ClbTextData.DrawString( tempString, x, y, align, border, 0, -1, 0);
			toall = ClbTextData.GetStringWidth(tempString);
			ClbTextData.SetFont(3);
		}

		// styles 0, 1 and 3 draw number and unit images
		else if( moneyStyle == 0 || moneyStyle == 1 || moneyStyle == 3 ) {
			int[] drawNum = new int[5];
			// Style 1 draws the digits 2 pixels lower than the unit frames.
			int ty = (moneyStyle == 1) ? 2 : 0;

			if( money > 0 ) {
				toall = 0;

				for( int k = 0; k <= 4; k++ ) {
					if( temp[k] > 0 && (priority & (0x01 << k)) != 0 ) {
						drawNum[k] = (byte)ClbUtil.NumberCount( temp[k] );
						// Each selected group is measured as digits plus unit frame plus a 6-pixel
						// gap, so the start can be placed by align.
						toall += Graph.GetNumberWidth( imgNumber, temp[k], 0, false ) + myImage.getWidth_Image( imgHangul, k ) + 6;
					}
				}
			}
			else {
				// For money 0 the split loop never ran, so i is 0 and temp[i] is the zero group.
				drawNum[0] = 1;
				toall = 0 + Graph.GetNumberWidth( imgNumber, temp[i], 0, false ) + myImage.getWidth_Image( imgHangul, 0 ) + 6;
			}

			// align 1 centres the row on x, 2 ends it at x, and any other value starts it at x.
			tx = (align == 1) ? x - (toall>>1) : (align==2) ? x - toall : x;

			int unitFrame = 0;
			toall = 0;
			// Groups print highest first, each as digits then unit frame k, advancing by both
			// widths plus the 6-pixel gap.
			for( int k=4; k >= 0; --k ) {
				if( drawNum[k] != 0 ) {
					switch( k ) {
					case 0: unitFrame = 0; break;
					case 1: unitFrame = 1; break;
					case 2: unitFrame = 2; break;
					case 3: unitFrame = 3; break;
					case 4: unitFrame = 4; break;
					}
					Graph.DrawNum( imgNumber, tx, y + ty, 0, temp[k], 0, border, 0, false );
					int width = Graph.GetNumberWidth( imgNumber, temp[k], 0, false );
					tx += width;
					Graph.DrawImage( imgHangul, tx, y, unitFrame, 0, 0, 0, border, 0, null );
					tx += myImage.getWidth_Image( imgHangul, unitFrame ) + 6;
					toall += width + myImage.getWidth_Image( imgHangul, unitFrame ) + 6;
				}
			}
		}

		return toall;
	}

	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos) {
		return DrawNumberDotSplit(num, x, y, align, trans, unitType, space, unitImg, dotPos, 100, 100, null, false);
	}

	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos, int rateX, int rateY, PixelOp pixel) {
		return DrawNumberDotSplit(num, x, y, align, trans, unitType, space, unitImg, dotPos, rateX, rateY, pixel, false);
	}

	/**
	 * Draws |num| from right to left with separator frame dotPos after every third digit, and an
	 * optional sign frame 11 (positive) or 12 (negative) at the left. Everything is scaled by
	 * rateX and rateY percent, and the total width is returned. align 0 puts the left edge at x, 1
	 * centres on x, and any other value puts the right edge at x.
	 */
	public static int DrawNumberDotSplit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int dotPos, int rateX, int rateY, PixelOp pixel, boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;

		float rate = (float) rateX / 100.0f;

		// The width of digit 0 is used as the sign frame's width.
		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			// The digit count adds one separator for every full three digits with more digits
			// left. For example, 1234567 gets separators after its 3rd and 6th digits.
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(unitImg, dotPos) + space) * rate);
				}
			}
		} else {
			len += (int) ((float) (Graph.GetNumberWidth(unitImg, 0, 0, false) + space) * rate);
		}

		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		// x_begin is the right edge where drawing starts; the loop below moves it left.
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		temp = cons.ABS(num);
		len = 0;
		int loop = 0; // 循环次数，若循环3次则输出"."
		// A do-while loop, so num 0 still draws one digit.
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate);
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(unitImg, dotPos) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(unitImg, x_begin, y, dotPos, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	// 当钱数位数超过3位时，按3位为一分界，以","划分, 添加单位符号，可处理数字正负值
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int unitSign, int unitPos, int rateX, int rateY,
			PixelOp pixel) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, unitSign, unitPos, rateX, rateY, pixel, false);
	}

	/**
	 * Like DrawNumberDotSplit, but unit frame unitPos is drawn first at the right end and the
	 * digits grow to its left, with unitSign as the separator frame. The returned width includes
	 * the unit.
	 */
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, int unitSign, int unitPos, int rateX, int rateY,
			PixelOp pixel, boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;
		int start_y = y;
		float rate = (float) rateX / 100.0f;

		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(unitImg, unitSign) + space) * rate);
				}
			}
			len += (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		} else {
			len += (int) ((float) (Graph.GetNumberWidth(unitImg, 0, 0, false) + space) * rate) + (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		}
		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		// The unit goes in before the digit loop, so the first digit is placed just left of it.
		int len_n = (int) ((float) (myImage.getWidth_Image(unitImg, unitPos) + space) * rate);
		x_begin -= len_n;

		Graph.DrawImageScale(unitImg, x_begin, start_y, unitPos, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

		temp = cons.ABS(num);
		len = len_n;
		int loop = 0; // 循环次数，若循环3次则输出"."
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate);
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(unitImg, unitSign) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(unitImg, x_begin, y, unitSign, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	// 当钱数位数超过3位时，按3位为一分界，以","划分, 添加单位符号，可处理数字正负值
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, int rateX, int rateY, PixelOp pixel) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, rateX, rateY, pixel, false);
	}

	/**
	 * Same layout, with the separator and unit taken as frames 1 and 0 of moneyImg rather than
	 * frames of unitImg.
	 */
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, int rateX, int rateY, PixelOp pixel,
			boolean bHaveSign) {
		long temp = cons.ABS(num);
		int len = 0;
		int start_y = y;
		float rate = (float) rateX / 100.0f;

		int signLen = (int) ((float) Graph.GetNumberWidth(unitImg, 0, space, false) * rate);

		if (temp != 0) {
			int cnt = 0;
			len += (int) ((float) Graph.GetNumberWidth(unitImg, temp, space, false) * rate);
			while (temp > 0) {
				temp /= 10;
				cnt++;
				if ((cnt % 3 == 0) && temp > 0) {
					len += (int) ((float) (myImage.getWidth_Image(moneyImg, 1) + space) * rate);
				}
			}
			len += (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		} else {
			len += (int) ((float) (Graph.GetNumberWidth(unitImg, 0, 0, false) + space) * rate) + (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		}
		if (bHaveSign && num != 0)
			len += signLen + space;

		int x_begin;
		switch (align) {
		case 1:
			x_begin = x + (len >> 1);
			break;
		case 0:
			x_begin = x + len;
			break;
		default:
			x_begin = x;
			break;
		}

		int len_n = (int) ((float) (myImage.getWidth_Image(moneyImg, 0) + space) * rate);
		x_begin -= len_n;

		Graph.DrawImageScale(moneyImg, x_begin, start_y, 0, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		int loop = 0; // 循环次数，若循环3次则输出"."

		temp = cons.ABS(num);
		len = len_n;
		do {
			int n = (int) (temp % 10);
			int space_n = (int) ((float) (Graph.GetNumberWidth(unitImg, n, 0, false) + space) * rate);
			len += space_n;
			x_begin -= space_n;

			Graph.DrawImageScale(unitImg, x_begin, y, n, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);

			temp /= 10;
			loop++;
			if ((loop % 3 == 0) && temp > 0) {
				int space_n1 = (int) ((float) myImage.getWidth_Image(moneyImg, 1) * rate) + space;
				len += space_n1;
				x_begin -= space_n1;
				Graph.DrawImageScale(moneyImg, x_begin, y, 1, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
			}
		} while (temp > 0);

		if (bHaveSign && num != 0) {
			len += (signLen + space);
			x_begin -= (signLen + space);
			Graph.DrawImageScale(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, rateX, rateY, 0, trans, 0, 0, pixel);
		}

		return len;
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg) {
		// unitType picks the four-digit groups, which only the group mode reads.
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, false, 1);
	}

	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, boolean bHaveSign) {
		return DrawMoneyAndUnit(num, x, y, align, trans, unitType, space, unitImg, moneyImg, bHaveSign, 0);
	}

	/**
	 * Mode 0 is the unscaled comma form, with moneyImg frame 0 as the unit and frame 1 as the
	 * separator. Any other mode splits |num| into up to five four-digit groups. It draws, highest
	 * first, each group whose unitType bit is set, followed by the moneyImg frame equal to the
	 * group index, and returns the drawn width.
	 */
	public static int DrawMoneyAndUnit(long num, int x, int y, int align, int trans, int unitType, int space, myImage unitImg, myImage moneyImg, boolean bHaveSign, int mode) {
		long temp = cons.ABS(num);
		int len = 0;

		if (mode == 0) {
			int signLen = Graph.GetNumberWidth(unitImg, 0, space, false);
			if (temp != 0) {
				int cnt = 0;
				len += Graph.GetNumberWidth(unitImg, temp, space, false);
				while (temp > 0) {
					temp /= 10;
					cnt++;
					if ((cnt % 3 == 0) && temp > 0) {
						len += myImage.getWidth_Image(moneyImg, 1) + space;
					}
				}
				len += myImage.getWidth_Image(moneyImg, 0) + space;
			} else {
				len += Graph.GetNumberWidth(unitImg, 0, 0, false) + space + myImage.getWidth_Image(moneyImg, 0) + space;
			}
			if (bHaveSign && num != 0)
				len += signLen + space;

			int x_begin;
			switch (align) {
			case 1:
				x_begin = x + (len >> 1);
				break;
			case 0:
				x_begin = x + len;
				break;
			default:
				x_begin = x;
				break;
			}

			int unitWidth = myImage.getWidth_Image(moneyImg, 0);
			int len_n = unitWidth + space;
			x_begin -= len_n;

			len = 0;
			len += unitWidth + space;
			Graph.DrawImage(moneyImg, x_begin, y, 0, 0, 0, 0, trans, 0, null);
			int loop = 0; // 循环次数，若循环3次则输出"."

			temp = cons.ABS(num);
			do {
				int n = (int) (temp % 10);
				int space_n = Graph.GetNumberWidth(unitImg, n, 0, false) + space;
				len += space_n;
				x_begin -= space_n;

				Graph.DrawImage(unitImg, x_begin, y, n, 0, 0, 0, trans, 0, null);

				temp /= 10;
				loop++;
				if ((loop % 3 == 0) && temp > 0) {
					int space_n1 = myImage.getWidth_Image(moneyImg, 1) + space;
					len += space_n1;
					x_begin -= space_n1;
					Graph.DrawImage(moneyImg, x_begin, y, 1, 0, 0, 0, trans, 0, null);
				}
			} while (temp > 0);

			if (bHaveSign && num != 0) {
				len += signLen + space;
				x_begin -= (signLen + space);
				Graph.DrawImage(unitImg, x_begin, y, (num > 0) ? 11 : 12, 0, 0, 0, trans, 0, null);
			}
		} else { // 按4位一组、每组后接单位图的输出模式
			int cnt = 0;
			temp = cons.ABS(num);
			int[] arg = new int[5];
			int[] arg_num_cnt = new int[5];

			while (cnt < 5 && temp != 0) {
				arg[cnt] = (int) (temp % 10000);
				temp /= 10000;
				cnt++;
			}

			// Groups are measured only for positive num. For example, 123456789 with unitType 1|2
			// measures groups 2345 and 6789, skips group 2 (value 1), and draws 2345 with frame 1
			// then 6789 with frame 0. For num 0 one zero group is measured and drawn.
			if (num > 0) {
				for (int i = 0; i <= 4; ++i) {
					if (arg[i] > 0 && (unitType & (1 << i)) != 0) {
						arg_num_cnt[i] = (byte) ClbUtil.NumberCount(arg[i]);
						len += Graph.GetNumberWidth(unitImg, arg[i], space, false);
						len += myImage.getWidth_Image(moneyImg, 0 + i);
						len += space;
					}
				}
			} else {
				arg_num_cnt[0] = 1;
				len += Graph.GetNumberWidth(unitImg, arg[cnt], space, false);
				len += myImage.getWidth_Image(moneyImg, 0 + 0);
				len += space;
			}

			// In this mode align 0 starts at x, 1 centres on x and 2 ends at x, unlike mode 0,
			// which draws leftward from its right edge.
			int x_begin = x;;
			switch (align) {
			default:
			case 0: x_begin = x; break;
			case 1: x_begin = x - (len >> 1); break;
			case 2: x_begin = x - len; break;
			}

			int drawnWidth = 0;
			int unit = 0;
			int num_w = 0;

			for (int i = 4; i >= 0; --i) {
				if (arg_num_cnt[i] == 0) continue;

				switch (i) {
				case 0: unit = 0; break;
				case 1: unit = 1; break;
				case 2: unit = 2; break;
				case 3: unit = 3; break;
				case 4: unit = 4; break;
				}

				Graph.DrawNum(unitImg, x_begin, y, 0, arg[i], 0, trans, space, false);
				num_w = Graph.GetNumberWidth(unitImg, arg[i], space, false);
				x_begin += num_w;
				// The unit frame sits space pixels right of the digits, and x then advances by the
				// unit width plus space.
				Graph.DrawImage(moneyImg, x_begin + space, y, unit, 0, 0, 0, trans, 0, null);
				x_begin += myImage.getWidth_Image(moneyImg, unit) + space;
				drawnWidth += num_w;
				drawnWidth += myImage.getWidth_Image(moneyImg, unit) + space;
			}

			len = drawnWidth;
		}

		return len;
	}

	/**
	 * Draws only the four-digit group unit (0 lowest .. 4 highest) of num, and nothing when num is
	 * below that group's base. For example, unit 1 draws nothing for 5000 and draws 12 for 123456.
	 */
	public static void DrawMoneyPerUnit(long num, int x_align, int y_align, int unit, myImage img_num, int space) {
		switch (unit) {
		case 0: {
			int n = (int) (num % 10000);
			Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
		} break;
		case 1: {
			if (num >= 10000)
			{
				int n = (int) ((num / 10000) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 2: {
			if (num >= 100000000) {
				int n = (int) ((num / 100000000) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 3: {
			if (num >= 1000000000000L) {
				int n = (int) ((num / 1000000000000L) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		} break;
		case 4: {
			if (num >= 10000000000000000L) {
				int n = (int) ((num / 10000000000000000L) % 10000);
				Graph.DrawNum(img_num, x_align, y_align, 0, n, 2, 2, space, false);
			}
		}
		}
	}

	/**
	 * Below 100000000, one row with groups 0 and 1. Otherwise two rows dy apart with spacing -2:
	 * groups 3 and 4 over groups 1 and 2 from 10^16 up, else groups 2 and 3 over groups 0 and 1.
	 */
	public static void DrawMoney22HorzVirt(long num, int x, int y, int dy, int align, int trans, int space, myImage unitImg, myImage moneyImg) {
		if (num < 100000000) {
			DrawMoneyAndUnit(num, x, y, align, trans, 1 | 2, space, unitImg, moneyImg);
			return;
		}

		// trans 1 first moves y down by dy / 2, so the two rows straddle the given y.
		if (trans == 1) {
			y += (dy >> 1);
		}

		if (num >= 10000000000000000L) { // 万万亿以上
			DrawMoneyAndUnit(num, x, y - dy, align, trans, 8 | 16, -2, unitImg, moneyImg);
			DrawMoneyAndUnit(num, x, y, align, trans, 2 | 4, -2, unitImg, moneyImg);
		} else { // 亿以上
			DrawMoneyAndUnit(num, x, y - dy, align, trans, 4 | 8, -2, unitImg, moneyImg);
			DrawMoneyAndUnit(num, x, y, align, trans, 1 | 2, -2, unitImg, moneyImg);
		}
	}

	// 按4位一组计数，超过 _unitCnt 组时只保留 _unitCnt 组单位
	public static void DrawMoneyLimitUnit(long num, int x_align, int y_align, int align, int trans, int space, int unitType, int _unitCnt, boolean IsLowLevel, myImage unitImg, myImage moneyImg) {
		// With no more groups than _unitCnt, every group is drawn, since 0xffffff sets all group
		// bits.
		int cnt = ClbUtil.CountNumberByCnt(num, 10000);
		if (cnt <= _unitCnt) { // 数字组成小于等于 _unitCnt 组
			DrawMoneyAndUnit(num, x_align, y_align, align, trans, 0xffffff, space, unitImg, moneyImg);
		} else {
			// 根据 cnt 和 _unitCnt 去掉小于_unitCnt 的更低级部分
			int unit_n = 0;
			// IsLowLevel keeps the _unitCnt highest groups, and the other branch keeps the lowest.
			// For example, 3 groups and _unitCnt 2 give mask 6 (groups 2 and 1) here and mask 3
			// (groups 0 and 1) below.
			if (IsLowLevel) {
				for (int i = cnt - 1; _unitCnt > 0; --_unitCnt, --i) {
					unit_n |= (1 << i);
				}
			} else {
				for (int i = 0; _unitCnt > 0; --_unitCnt, ++i) {
					unit_n |= (1 << i);
				}
			}

			DrawMoneyAndUnit(num, x_align, y_align, align, trans, unit_n, space, unitImg, moneyImg);
		}
	}

	// mode==0,画在一行
	// mode!=0,按4位数为一组竖向排列，每组间隔 dy
	public static void DrawMoneyVirtical(long num, int x_align, int y_align, int dy, int align, int trans, int space, myImage unitImg, myImage moneyImg) {
		DrawMoneyVirtical(num, x_align, y_align, dy, align, trans, space, unitImg, moneyImg, 0);
	}

	public static void DrawMoneyVirtical(long num, int x_align, int y_align, int dy, int align, int trans, int space, myImage unitImg, myImage moneyImg, int mode) {
		if (mode == 0) {
			DrawMoneyAndUnit(num, x_align, y_align, align, trans, 0xffff/*类型*/, space, unitImg, moneyImg);
		} else {
			int cnt = ClbUtil.CountNumberByCnt(num, 10000);

			int row_cnt = cnt;
			// A zero lowest group lowers the row count used for anchoring. The loop still runs cnt
			// times, and the row for a zero group draws nothing.
			if (num % 10000 == 0) {
				row_cnt--;
			}

			if (row_cnt > 1) {
				// With more than one row, MoveAnchor_y places a block (cnt - 1) × dy high by
				// trans. Each group then draws one row lower, highest group first.
				Graph.MoveAnchor_y(y_align, (cnt - 1) * dy, trans);
				y_align = cons.wrapInt_y;
			}

			for (int i = cnt - 1; i >= 0; --i) {
				DrawMoneyAndUnit(num, x_align, y_align, align, 1, 1 << i, space, unitImg, moneyImg);
				y_align += dy;
			}
		}
	}

	/**
	 * Digits and the unit frame are measured together so MoveAnchor_x can anchor the pair by
	 * align. The start position comes back through cons.wrapInt_x, and the unit frame is drawn
	 * right after the digits.
	 */
	public static void DrawCashMoney(int num, int x, int y, int align, int pos, int space, int unit_n, myImage img_num) {
		 int num_w = Graph.GetNumberWidth(img_num, num, space, false);
		 Graph.MoveAnchor_x(x, myImage.getWidth_Image(img_num, unit_n) + num_w, align);
		 int temp = cons.wrapInt_x;
		 Graph.DrawNum(img_num, temp, y, 0, num, 0, pos, space, false);
		 Graph.DrawImage(img_num, temp + num_w, y, unit_n, 0,0,0,pos,0,null);
	}

	/**
	 * Draws a float as whole part, fraction and unit frame. Whole values, including 0, and strings
	 * without a '.' go to the int form.
	 */
	public static void DrawCashMoney(float num, int x, int y, int align, int pos, int space_n, int dis, int unit_n, myImage img_num) {
		if (num == 0) {
			DrawCashMoney((int)num,x,y,align,pos,space_n,unit_n,img_num);
			return;
		}

		int num_n = (int) num;
		if (num - num_n == 0) {
			DrawCashMoney(num_n,x,y,align,pos,space_n,unit_n,img_num);
			return;
		}

		// The float's string form; for example, 12.5f gives "12.5".
		String str = num + "";
		int idx = str.indexOf('.');
		if (idx < 0) {
			DrawCashMoney(num_n,x,y,align,pos,space_n,unit_n,img_num);
			return;
		}
		// An exponent form such as 5.0E-4 is written out in full first.
		str = new BigDecimal(str).stripTrailingZeros().toPlainString();
		str = str.substring(str.indexOf('.') + 1, str.length());
		// The digits after the point are parsed as one int. For 12.5 this draws 12 and 5 with a
		// 10-pixel gap between them, and the unit_n frame is drawn 4 pixels into that gap. Zeros
		// right after the point, which the int drops, are drawn before it.
		int num_f = Integer.parseInt(str); // 小数点后面的数字
		// Zeros just after the point are counted. For example, 1.05f gives str "05", num_f 5 and
		// zeros 1, so one 0 digit is drawn before the 5.
		int zeros = str.length() - Integer.toString(num_f).length();
		int zero_w = myImage.getWidth_Image(img_num, 0) + space_n;
		int len_n = Graph.GetNumberWidth(img_num, num_n, space_n, false);
		int len_f = zeros * zero_w + Graph.GetNumberWidth(img_num, num_f, space_n, false);
		// Total width is the whole part, a 10-pixel gap and the fraction, and it is used to anchor
		// the group by align.
		int len = len_n + 10 + len_f;
		Graph.MoveAnchor_x(x, len, align);
		int temp = cons.wrapInt_x;
		Graph.DrawNum(img_num, temp, y, 0, num_n, 0, pos, space_n, false);
		temp += len_n;
		for (int i = 0; i < zeros; ++i) Graph.DrawNum(img_num, temp + 10 + i * zero_w, y, 0, 0, 0, pos, space_n, false);
		Graph.DrawNum(img_num, temp + 10 + zeros * zero_w, y, 0, num_f, 0, pos, space_n, false);
		Graph.DrawImage(img_num, temp + 5 - 1, y, unit_n, dis, 0, 1, pos, 0,null);
	}

	// 画3色粗线
	public static void DrawLine3Color(int x, int y, int x2, int y2, int h_v, long color0, long color1, long color2) {
		// Three 1-pixel lines one pixel apart, stepping down when h_v is 0 and right otherwise, in
		// color0, color1 and color2.
		if (h_v == 0) { // 水平
			Graph.SetColor(color0);
			Graph.DrawLine(x, y, x2, y2);
			Graph.SetColor(color1);
			Graph.DrawLine(x, y + 1, x2, y2 + 1);
			Graph.SetColor(color2);
			Graph.DrawLine(x, y + 2, x2, y2 + 2);
		} else { // 垂直
			Graph.SetColor(color0);
			Graph.DrawLine(x, y, x2, y2);
			Graph.SetColor(color1);
			Graph.DrawLine(x + 1, y, x2 + 1, y2);
			Graph.SetColor(color2);
			Graph.DrawLine(x + 2, y, x2 + 2, y2);
		}
	}

	// 画分割线（横向）
	public static void DrawDivideLine_Horz(int x, int y, int w, long color_d, long color_l) {
		// Two-tone line: color_d on row y and color_l on row y + 1, from x to x + w.
		Graph.SetColor(color_d);
		Graph.DrawLine(x, y, w + x, y);
		Graph.SetColor(color_l);
		Graph.DrawLine(x, y + 1, w + x, y + 1);
	}

	/**
	 * Same two tones in columns x and x + 1, from y to y + h.
	 */
	public static void DrawDivideLine_Virt(int x, int y, int h, long color_d, long color_l) {
		Graph.SetColor(color_d);
		Graph.DrawLine(x, y, x, y + h);
		Graph.SetColor(color_l);
		Graph.DrawLine(x + 1, y, x + 1, y + h);
	}

	public static void DrawPageCornerDecorate(boolean tl, boolean tr, boolean bl, boolean br, myImage img, myImage img_rep, PixelOp pixel) {
		if (tl) Graph.DrawImage(img, 0, 0, 0, 0, 0, 0, 0, 0, pixel);
		if (tr) Graph.DrawImage(img, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1, pixel);
		if (bl) Graph.DrawImage(img, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2, pixel);
		if (br) Graph.DrawImage(img, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6, pixel);
	}

	/**
	 * Builds a balloon w wide from one 86-pixel-high image. It uses 30-pixel ends from source x 0
	 * and 80 and a 40-pixel tail piece from source x 30. The tail sits right after the left end
	 * for type 0; otherwise it goes 40 further right with last argument 1.
	 */
	public static void DrawSpeechBalloon(int x ,int y ,int w ,int anchor_type ,int anchor_x ,int type ,myImage img_balloon ,PixelOp pixelOP) {
		Graph.MoveAnchor( x ,y ,w ,myImage.getHeight_Image(img_balloon,0) ,anchor_type ,anchor_x);
		x = cons.wrapInt_x;	y = cons.wrapInt_y;
		final int _Edge_ = 30;	//臨界帶的尺度
		int i;
		Graph.DrawImagePart( img_balloon ,x ,y ,_Edge_ ,86 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		int _end_ = x+w -_Edge_;
		Graph.DrawImagePart( img_balloon ,_end_ ,y ,_Edge_ ,86 ,80 ,0 ,0,0,0 ,0 ,0,0 ,pixelOP );
		if(type==0) Graph.DrawImagePart( img_balloon ,x+_Edge_ ,y ,40 ,86 ,30 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		else		Graph.DrawImagePart( img_balloon ,x+_Edge_+40 ,y ,40 ,86 ,30 ,0 ,0 ,0 ,0 ,0 ,0 ,1 ,pixelOP );
		// 10-pixel fill pieces from source x 70 run to the right end, the last one cut to fit. For
		// example, w 205 gives ten full pieces and a final 5-pixel piece.
		for( i=x+_Edge_+40 ;i<_end_ ;i+=10){
			if(i+10 < _end_)	Graph.DrawImagePart( img_balloon ,i ,y ,10 ,86 ,70 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
			else				Graph.DrawImagePart( img_balloon ,i ,y ,_end_ -i ,86 ,70 ,0 ,0 ,0 ,0 ,0 ,0 ,0 ,pixelOP );
		}
	}

	/**
	 * Defaults: the number goes 30 right and 25 below the icon in imgNumber_chip_middle.
	 */
	public static void DrawCompensationIcon(int i_x ,int i_y ,int icon_type ,int anchor_type ,int num)
	{
		DrawCompensationIcon(i_x,i_y,icon_type,anchor_type,num,30,25,2,1,-3,imgNumber_chip_middle);
	}

	public static void DrawCompensationIcon(int x,int y,int icon_type,int anchor_type,int num,int px,int py,int intv_x,int intv_y,int intv,myImage img_num) {
		DrawCompensationIcon(x,y,icon_type,anchor_type,num,px,py,intv_x,intv_y,intv,img_num,null);
	}

	/**
	 * Only icon_type 0 draws an icon (imgChipLargy), and a negative num draws no number.
	 */
	public static void DrawCompensationIcon(int i_x ,int i_y ,int icon_type ,int anchor_type,int num ,int p_x ,int p_y ,int intv_x ,int intv_y ,int intv ,myImage img_num ,PixelOp pixelOP)
	{
		myImage Icon=(icon_type==0)? imgChipLargy: null;

		if(Icon!=null)	Graph.DrawImage( Icon ,i_x ,i_y ,0 ,0 ,0 ,1 ,1 ,0 ,pixelOP );

		if(num>=0)	Graph.DrawNum( img_num ,i_x+p_x ,i_y+p_y ,0 ,num ,intv_x ,intv_y ,intv,true );
	}

	public static void DrawCompensationMiddleIcon(int i_x ,int i_y ,int icon_type ,int anchor_type ,int num)
	{
		DrawCompensationMiddleIcon(i_x,i_y,icon_type,anchor_type,num,30,25,2,1,-1,imgNumber_chip_middle);
	}

	public static void DrawCompensationMiddleIcon(int i_x,int i_y,int icon_type,int anchor_type,int num,int px,int py,int intv_x,int intv_y,int intv,myImage img_num)
	{
		DrawCompensationMiddleIcon(i_x,i_y,icon_type,anchor_type,num,px,py,intv_x,intv_y,intv,img_num,null);
	}

	/**
	 * Same layout with imgIconPlusShop as the type 0 icon.
	 */
	public static void DrawCompensationMiddleIcon(int i_x ,int i_y ,int icon_type ,int anchor_type,int num ,int p_x ,int p_y ,int intv_x ,int intv_y ,int intv ,myImage img_num ,PixelOp pixelOP)
	{
		myImage Icon=(icon_type==0)? imgIconPlusShop: null;

		if(Icon!=null)	Graph.DrawImage( Icon ,i_x ,i_y ,0 ,0 ,0 ,1 ,1 ,0 ,pixelOP );

		if(num>=0)	Graph.DrawNum( img_num ,i_x+p_x ,i_y+p_y ,0 ,num ,intv_x ,intv_y ,intv,true );
	}

	/**
	 * Stretches frame 0 of img to w × h by percent scale; w or h of 0 or less keeps the image
	 * size.
	 */
	public static void DrawLargyListBar(int x,int y,int w,int h,int a_x,int a_y,int value,myImage img,PixelOp pixelOP)
	{
		int img_w=myImage.getWidth_Image(img,0);
		int img_h=myImage.getHeight_Image(img,0);
		if(w<=0)	{	w=img_w;	}
		if(h<=0)	{	h=img_h;	}

		// For example, a 200-pixel-wide image drawn at w 300 scales to 150.
		int percent_x=w*100/img_w;
		int percent_y=h*100/img_h;
		Graph.MoveAnchor(x ,y ,w ,h ,a_x,a_y );
		Graph.DrawImageScale(img,cons.wrapInt_x,cons.wrapInt_y,0, (value==0)? 0: 1 ,0,percent_x ,percent_y,0,0,0,0,pixelOP );
	}

	/**
	 * Stretches an image to width w by three slices. Source [0, Middle) is the left cap, [Middle,
	 * Middle_sprite) tiles the middle, and [Middle_sprite, img_w) is the right cap. A null img
	 * draws nothing.
	 */
	public static void DrawHorizDividMiddle3(int x, int y, int w, int anchor_x, int anchor_y, int template_scale, int Middle, int Middle_sprite,
			myImage img,PixelOp OP)
	{
		final int templet_line=Middle_sprite-Middle;
		if(img==null)	return;
		final int	img_w=myImage.getWidth_Image(img,0); int	img_h=myImage.getHeight_Image(img,0);
		Graph.MoveAnchor(x,y,w,img_h,anchor_x,anchor_y);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		final int xx_range=x+w;
		int i,_end_,_edge_;
		// Example for case 0: img_w 100, Middle 30, Middle_sprite 70 and w 150 give caps of 30 and
		// middle pieces at 30 and 70 (40 wide) plus one at 110 cut to 10. Any other template_scale
		// draws mirrored positions with the flip argument 1.
		switch (template_scale) {
		case 0 ://通常的類型
			_end_=img_w-Middle_sprite;
			for( i=x+Middle ;i<xx_range-_end_ ;i+=templet_line) {
				if(i+templet_line < xx_range-_end_)	Graph.DrawImagePart( img,i,y,templet_line,img_h,Middle,0,0,0,0,0,0,0,OP);
				else								Graph.DrawImagePart( img,i,y,xx_range-_end_-i,img_h,Middle,0,0,0,0,0,0,0,OP);
			}
			Graph.DrawImagePart(img,x,y,Middle,img_h,0,0,0,0,0,0,0,0,OP );
			Graph.DrawImagePart(img,xx_range-_end_,y,_end_,img_h,Middle_sprite,0,0,0,0,0,0,0,OP );
			break;
		default ://左右翻轉的類型
			_end_=xx_range-Middle+2;
			_edge_=img_w-Middle_sprite;
			for( i=x+_edge_ ;i<_end_ ;i+=templet_line) {
				if(i+templet_line < _end_)	Graph.DrawImagePart( img,i+templet_line,y,templet_line,img_h,Middle,0,0,0,0,0,0,1,OP);
				else						Graph.DrawImagePart( img,i+(_end_-i),y,_end_-i,img_h,Middle,0,0,0,0,0,0,1,OP);
			}
			Graph.DrawImagePart(img,x+img_w-Middle_sprite,y,_edge_,img_h,Middle_sprite,0,0,0,0,0,0,1,OP );
			Graph.DrawImagePart(img,xx_range,y,Middle,img_h,0,0,0,0,0,0,0,1,OP );
			break;
		}

	}

	/**
	 * Builds a 473-wide warning popup with body height m_y. The 65-pixel top slice is drawn 65
	 * above the body, and the 90-pixel bottom slice (source y 85) starts at the body's end. Given
	 * str is drawn outlined; otherwise common text frame key_string is drawn. Type 0..2 adds one
	 * accept button and type 10 a yes/no pair 110 either side of i_x, all 55 below the body.
	 */
	public static void DrawPopupWarn(int i_x, int i_y, int m_x, int m_y, int anchor_x, int anchor_y, int type,
			int key_string, int type_2, String str) {
// 視窗的中段會依據高度來調整
		final int ADD_WARN_POPUP_NOTICE = 65;
		final int ADD_WARN_POPUP_ACCEPT = 20;

		final int WARN_POPUP_W = 473;
		final int WARN_POPUP_S_TOP = 65;
		final int WARN_POPUP_S_MIDDLE = 20;
		final int WARN_POPUP_S_BOTTOM = 90;
		Graph.MoveAnchor(i_x, i_y, WARN_POPUP_W, m_y, anchor_x, anchor_y);
		int x = cons.wrapInt_x;
		int y = cons.wrapInt_y;
		int end_y = y + m_y;
		Graph.DrawImagePart(imgPopupWarn, x, y - ADD_WARN_POPUP_NOTICE, WARN_POPUP_W, WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, x, end_y, WARN_POPUP_W, WARN_POPUP_S_BOTTOM, 0, WARN_POPUP_S_TOP + WARN_POPUP_S_MIDDLE, 0, 0, 0, 0, 0, 0, null);
		// The body tiles 20-pixel slices from source y 65, the last cut to fit.
		for(int s_y = y; s_y < end_y; s_y += WARN_POPUP_S_MIDDLE)	{
			if(s_y + WARN_POPUP_S_MIDDLE < end_y)	Graph.DrawImagePart(imgPopupWarn, x, s_y, WARN_POPUP_W, WARN_POPUP_S_MIDDLE, 0,WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, null);
			else									Graph.DrawImagePart(imgPopupWarn, x, s_y, WARN_POPUP_W, end_y - s_y, 0, WARN_POPUP_S_TOP, 0, 0, 0, 0, 0, 0, null);
		}

		// A given str takes the title line; otherwise key_string 0 or above picks a common text
		// frame.
		if(str != null)	//有指定內容文字的話
		{
			DrawOutlineString(x + 30, y - 28, 0, 1, -1l, -16777216l, str, 2, 4);
		}
		else	//按照要求接上文字
		{
			if(key_string >= 0)	DrawCommonText(key_string, x + 30, y - 32, 0, 1);
		}
//按鈕的部分
		switch(type)
		{
		// Buttons centre on i_x rather than the anchored x; the accept and no buttons use id 17,
		// and yes uses 16.
		case 0: case 1:	case 2:
			DrawBtnCommString(i_x, end_y + ADD_WARN_POPUP_ACCEPT + 35, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT], 17, 0,  0);
			break;
		case 10:	//YES-NO
			DrawBtnCommString(i_x - 110, end_y + ADD_WARN_POPUP_ACCEPT + 35, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_YES], 16, 0,  0);
			DrawBtnCommString(i_x + 110, end_y + ADD_WARN_POPUP_ACCEPT + 35, 3, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_NO], 17, 0,  0);
			break;
		}
	}

	/**
	 * Three-slice vertical popup: a 120-pixel top from source y 0 at y, a 110-pixel bottom from
	 * source y 150 drawn at y + h, and 30-pixel middle slices from source y 120 between y + 120
	 * and y + h - 110.
	 */
	public static void DrawWoodCommonPopup(int x,int y,int h,int a_type,int value)
	{
		final int WOODEN_POPUP_W=myImage.getWidth_Image(imgWoodCommonPopup,0);
		final int WOODEN_POPUP_S_TOP=120;
		final int WOODEN_POPUP_S_MIDDLE=30;
		final int WOODEN_POPUP_S_BOTTOM=110;

		int end_y;
		Graph.MoveAnchor(x,y,WOODEN_POPUP_W,h,a_type,value);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		end_y=y+h;
		Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,WOODEN_POPUP_S_TOP,0,0,0,0,0,0,0,0,null);
		Graph.DrawImagePart(imgWoodCommonPopup,x,end_y,WOODEN_POPUP_W,WOODEN_POPUP_S_BOTTOM,0,0+WOODEN_POPUP_S_TOP+30,0,0,0,0,2,0,null);
		end_y=end_y-WOODEN_POPUP_S_BOTTOM;
		// For example, h 400 fills 120..290 with five 30-pixel slices and one of 20.
		for( y+=WOODEN_POPUP_S_TOP ;y<end_y ;y+=WOODEN_POPUP_S_MIDDLE)
		{
			if(y+WOODEN_POPUP_S_MIDDLE < end_y)	Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,WOODEN_POPUP_S_MIDDLE,0,0+WOODEN_POPUP_S_TOP,0,0,0,0,0,0,null);
			else								Graph.DrawImagePart(imgWoodCommonPopup,x,y,WOODEN_POPUP_W,end_y-y,0,0+WOODEN_POPUP_S_TOP,0,0,0,0,0,0,null);
		}
	}

	public static void DrawWoodCommonListBar(int i_x, int i_y, int h, int anchor_x, int anchor_y){
		DrawWoodCommonListBar(i_x,i_y,h,anchor_x,anchor_y,0,imgWoodCommonListBar,null);
	}

	public static void DrawWoodCommonListBar(int i_x,int i_y,int h,int anchor_x,int anchor_y,myImage img_bar){
		DrawWoodCommonListBar(i_x,i_y,h,anchor_x,anchor_y,0,img_bar,null);
	}

	/**
	 * h is the bar's height, and anchor_x/anchor_y are the anchor pair.
	 * play_status goes to every piece. Source rows: top 0..20, middle 20..40, bottom from 40.
	 */
	public static void DrawWoodCommonListBar(int i_x,int i_y,int h,int anchor_x,int anchor_y,int play_status,myImage img_bar,PixelOp OP)
	{
		final int WOODEN_POPUP_W=myImage.getWidth_Image(img_bar,0);
		final int WOODEN_BAR_S_TOP=20;
		final int WOODEN_BAR_S_MIDDLE=20;
		final int WOODEN_BAR_S_BOTTOM=18;

		int end_y;
		Graph.MoveAnchor(i_x,i_y,WOODEN_POPUP_W,h,anchor_x,anchor_y);
		i_x=cons.wrapInt_x;	i_y=cons.wrapInt_y;
		end_y=i_y+h;
		Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,WOODEN_BAR_S_TOP,0,0,0,play_status,0,0,0,0,OP);
		Graph.DrawImagePart(img_bar,i_x,end_y,WOODEN_POPUP_W,WOODEN_BAR_S_BOTTOM,0,0+WOODEN_BAR_S_TOP+WOODEN_BAR_S_MIDDLE,0,play_status,0,0,2,0,OP);
		end_y=end_y- WOODEN_BAR_S_BOTTOM;
		// For example, h 100 ends the middle at 82, giving full slices at 20, 40 and 60 and a
		// 2-pixel slice at 80.
		for( i_y+=WOODEN_BAR_S_TOP ;i_y<end_y ;i_y+=WOODEN_BAR_S_MIDDLE)
		{
			if(i_y+WOODEN_BAR_S_MIDDLE < end_y)	Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,WOODEN_BAR_S_MIDDLE,0,0+WOODEN_BAR_S_TOP,0,play_status,0,0,0,0,OP);
			else								Graph.DrawImagePart(img_bar,i_x,i_y,WOODEN_POPUP_W,end_y-i_y,0,0+WOODEN_BAR_S_TOP,0,play_status,0,0,0,0,OP);
		}
	}

	/**
	 * w is the width and h the height. The frame is drawn last, over the background and the
	 * bands.
	 */
	public static void DrawTitleWindow(int x,int y,int w,int h,int anchor,int value,int skin,int title_type,int transparent,
			myImage img_bg ,String str_title)
	{
		final int ADD_TRANS_SKIN=10;
		final int ADD_WARN_POPUP_BEGIN_X=-14;
		final int ADD_WARN_POPUP_BEGIN=-12;
		final int ADD_WARN_POPUP_END=-30;
		final int ADD_WARN_POPUP_NOTICE=38;
		final int ADD_WHARB_WARN_POPUP_BEGIN=5;
		final int ADD_WHARB_WARN_POPUP_END=30;
		final int ADD_SKIN_TOP_Y=7;
		final int ADD_SKIN_BOTTOM_Y=62;

		final int END_OFFSET_Y=38;
		final int SPRITE_CONNECTER_W=16+20+20;
		final int SPRITE_CORNER_S=50;
		final int SPRITE_EDGE_S=20;

		final int WHARB_POPUP_W=30;
		final int WARN_POPUP_S_TOP=65;
		final int WARN_POPUP_S_MIDDLE=20;
		final int WARN_POPUP_S_BOTTOM=58;

		int i,_end_x,_c_x,_end_y,_c_y,s_i,_s_end;

		Graph.MoveAnchor(x,y,w,h,anchor,value);
		x=cons.wrapInt_x;	y=cons.wrapInt_y;
		_end_x=x+w;	_end_y=y+h;
		_c_x=w/2 +x;
		_c_y=h/2 +y;

		// A non-negative transparent fills a solid panel 10 pixels smaller than w × h at the
		// window centre.
		if(transparent>=0) {
			Graph.SetColor(0xFF212854);
			Graph.FillRect(_c_x ,_c_y ,w-ADD_TRANS_SKIN ,h-ADD_TRANS_SKIN ,1,1);
		}

		// A non-negative skin draws the top band from imgShellTop: 30-pixel ends at x + 5 and 30
		// before the right edge, with 20-pixel middle pieces between them. Then img_bg, or
		// str_title when there is none, goes 38 below y at the centre.
		if(skin>=0)	{
//top
			Graph.DrawImagePart(imgShellTop,x+ADD_WHARB_WARN_POPUP_BEGIN,y+ADD_SKIN_TOP_Y,WHARB_POPUP_W,
					WARN_POPUP_S_TOP,0,0,0,0,0,0,0,0,null);
			Graph.DrawImagePart(imgShellTop,_end_x-ADD_WHARB_WARN_POPUP_END,y+ADD_SKIN_TOP_Y,WHARB_POPUP_W,
					WARN_POPUP_S_TOP,WHARB_POPUP_W+20,0,0,0,0,0,0,0,null);
			for( s_i=x+ADD_WHARB_WARN_POPUP_BEGIN+WHARB_POPUP_W ,_s_end=_end_x-ADD_WHARB_WARN_POPUP_END ;s_i<_s_end ;s_i+=WARN_POPUP_S_MIDDLE){
				if(s_i+WARN_POPUP_S_MIDDLE < _s_end)	Graph.DrawImagePart(imgShellTop,s_i,y+ADD_SKIN_TOP_Y,WARN_POPUP_S_MIDDLE,
						WARN_POPUP_S_TOP,WHARB_POPUP_W,0,0,0,0,0,0,0,null);
				else									Graph.DrawImagePart(imgShellTop,s_i,y+ADD_SKIN_TOP_Y,_s_end-s_i,
						WARN_POPUP_S_TOP,WHARB_POPUP_W,0,0,0,0,0,0,0,null);
			}
			if(img_bg!=null)	 {
				Graph.DrawImage(img_bg ,(_end_x+x)>>1 ,y+ADD_WARN_POPUP_NOTICE ,0 ,0 ,0 ,1 ,1 ,0,  null);
			}	else if(str_title!=null) {
				DrawOutlineString( (_end_x+x)>>1 ,y+ADD_WARN_POPUP_NOTICE+2 ,1 ,1 ,-1L ,-16777216L,  str_title,  2 , 4);
			}

		}
//bottom
		if(title_type>=0) {
			Graph.DrawImagePart(imgShellTop,x+ADD_WHARB_WARN_POPUP_BEGIN,_end_y-ADD_SKIN_BOTTOM_Y,WHARB_POPUP_W ,
					WARN_POPUP_S_BOTTOM ,0,0 ,0,1,0 ,0,0 ,0 ,null);
			Graph.DrawImagePart(imgShellTop,_end_x-ADD_WHARB_WARN_POPUP_END,_end_y-ADD_SKIN_BOTTOM_Y,WHARB_POPUP_W ,
					WARN_POPUP_S_BOTTOM ,WHARB_POPUP_W+20,0 ,0,1,0 ,0,0 ,0 ,null);
			for( s_i=x+ADD_WHARB_WARN_POPUP_BEGIN+WHARB_POPUP_W ,_s_end=_end_x-ADD_WHARB_WARN_POPUP_END ;s_i<_s_end ;s_i+=WARN_POPUP_S_MIDDLE)
			{
				if(s_i+WARN_POPUP_S_MIDDLE < _s_end)	Graph.DrawImagePart(imgShellTop ,s_i ,_end_y-ADD_SKIN_BOTTOM_Y,
						WARN_POPUP_S_MIDDLE,WARN_POPUP_S_BOTTOM,WHARB_POPUP_W,0 ,0,1,0 ,0,0 ,0 ,null);
				else								 	Graph.DrawImagePart(imgShellTop ,s_i ,_end_y-ADD_SKIN_BOTTOM_Y,
						_s_end-s_i ,WARN_POPUP_S_BOTTOM,WHARB_POPUP_W,0 ,0,1,0 ,0,0 ,0 ,null);
			}
			if(title_type==0)	{	DrawBtnCommString((_end_x+x)>>1 ,_end_y-35 ,0,LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT],16,0,0);	}
		}

//		直接從左上角開始旋轉剪接[中段不動]
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,0,
							0 ,0,0 ,0,0 ,0 ,0 ,null);	//左上角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				70,0 ,0,0 ,0,0 ,0 ,0 ,null);	//右上角
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
							0,70 ,0,0,0 ,0,0 ,0 ,null);	//左下角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
							70,70 ,0,0,0 ,0,0 ,0 ,null);	//右下角
		_c_y=_end_y-END_OFFSET_Y;
		// The top and bottom frame edges tile 20-pixel pieces from source x 50, from 36 right of x
		// up to the right corners.
		for( i=x+SPRITE_CONNECTER_W-SPRITE_EDGE_S ;i<_end_x+ADD_WARN_POPUP_END ;i+=SPRITE_EDGE_S)
		{
			if(i+SPRITE_EDGE_S < _end_x+ADD_WARN_POPUP_END)	{
				Graph.DrawImagePart(imgShellRect ,i ,y+ADD_WARN_POPUP_BEGIN ,SPRITE_EDGE_S,SPRITE_CORNER_S,	50 ,0 ,0,0 ,0 ,0 ,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect ,i ,_c_y ,SPRITE_EDGE_S,SPRITE_CORNER_S , 50,70 ,0,0 ,0 ,0,0 ,0 ,null);
			}
			else {
				Graph.DrawImagePart(imgShellRect ,i,y+ADD_WARN_POPUP_BEGIN,_end_x+ADD_WARN_POPUP_END-i,SPRITE_CORNER_S ,50 ,0 ,0 ,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect ,i,_c_y ,_end_x+ADD_WARN_POPUP_END-i,SPRITE_CORNER_S ,50,70 ,0,0,0 ,0 ,0 ,0 ,null);
			}
		}
		// The left and right edges tile 20-pixel pieces from source y 50, from y + 38 down to the
		// bottom corners.
		for( i=y+END_OFFSET_Y ;i<_c_y ;i+=SPRITE_EDGE_S)
		{
			if( i+SPRITE_EDGE_S < _c_y)
			{
				Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,i,SPRITE_CORNER_S,SPRITE_EDGE_S ,
									0,50 ,0,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,i,SPRITE_CORNER_S,SPRITE_EDGE_S ,
									70,50 ,0,0,0 ,0,0 ,0 ,null);
			}	else {
				Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,i,SPRITE_CORNER_S,_c_y-i ,
									0,50 ,0,0,0 ,0,0 ,0 ,null);
				Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,i,SPRITE_CORNER_S,_c_y-i ,
									70,50 ,0,0,0 ,0,0 ,0 ,null);
			}
		}
	}

	/**
	 * Draws the frame alone, as DrawTitleWindow does: four 50-pixel corners offset outward (-14
	 * and -12 at top left, -30 on the right side) and 20-pixel edge pieces cut to fit.
	 */
	public static void DrawShellRect(int i_x,int i_y,int m_x,int m_y,int anchor,int value)
	{
		final int ADD_WARN_POPUP_BEGIN_X=-14;
		final int ADD_WARN_POPUP_BEGIN=-12;
		final int ADD_WARN_POPUP_END=-30;
		final int END_OFFSET_Y=38;
		final int SPRITE_CONNECTER_W=16+20+20;
		final int SPRITE_CORNER_S=50;
		final int SPRITE_EDGE_S=20;

		Graph.MoveAnchor(i_x,i_y,m_x,m_y,anchor,value);
		int x=cons.wrapInt_x;	int y=cons.wrapInt_y;
		final int _end_x=x+m_x;		final int _end_y=y+m_y;
		final int _c_x=m_x/2;
		final int _c_y=m_y/2;
//		直接從左上角開始旋轉剪接[中段不動]
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				0,0 ,0,0,0 ,0,0 ,0 ,null);	//左上角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,y+ADD_WARN_POPUP_BEGIN,SPRITE_CORNER_S,SPRITE_CORNER_S,
				70,0 ,0,0,0 ,0,0 ,0 ,null);	//右上角
		Graph.DrawImagePart(imgShellRect,x+ADD_WARN_POPUP_BEGIN_X,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
				0,70 ,0,0,0 ,0,0 ,0 ,null);	//左下角
		Graph.DrawImagePart(imgShellRect,_end_x+ADD_WARN_POPUP_END,_end_y-END_OFFSET_Y,SPRITE_CORNER_S,SPRITE_CORNER_S ,
				70,70 ,0,0,0 ,0,0 ,0 ,null);	//右下角

		for( int i = x+SPRITE_CONNECTER_W-SPRITE_EDGE_S; i<_end_x+ADD_WARN_POPUP_END; i+=SPRITE_EDGE_S)	{
			if( i+SPRITE_EDGE_S < _end_x+ADD_WARN_POPUP_END )	{
				Graph.DrawImagePart(imgShellRect, i, y+ADD_WARN_POPUP_BEGIN, SPRITE_EDGE_S, SPRITE_CORNER_S,
						50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, i ,_end_y-END_OFFSET_Y, SPRITE_EDGE_S, SPRITE_CORNER_S,
						50, 70, 0, 0, 0, 0, 0, 0, null);
			}	else {
				Graph.DrawImagePart(imgShellRect, i, y+ADD_WARN_POPUP_BEGIN, _end_x+ADD_WARN_POPUP_END-i, SPRITE_CORNER_S,
						50, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, i, _end_y-END_OFFSET_Y, _end_x+ADD_WARN_POPUP_END-i, SPRITE_CORNER_S,
						50, 70, 0, 0, 0, 0, 0, 0, null);
			}
		}

		for(int i=y+END_OFFSET_Y ;i<_end_y-END_OFFSET_Y ;i+=SPRITE_EDGE_S)	{
			if( i+SPRITE_EDGE_S < _end_y-END_OFFSET_Y)	{
				Graph.DrawImagePart(imgShellRect, x +ADD_WARN_POPUP_BEGIN_X, i, SPRITE_CORNER_S, SPRITE_EDGE_S,
						0, 50, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart(imgShellRect, _end_x +ADD_WARN_POPUP_END,i, SPRITE_CORNER_S ,SPRITE_EDGE_S ,
						70 ,50 ,0 ,0 ,0 ,0 ,0 ,0 ,null);
			} else {
				Graph.DrawImagePart(imgShellRect, x + ADD_WARN_POPUP_BEGIN_X, i,SPRITE_CORNER_S, _end_y-END_OFFSET_Y-i,
						0,50, 0,0,0, 0,0,0 ,null);
				Graph.DrawImagePart(imgShellRect ,_end_x+ADD_WARN_POPUP_END,i ,SPRITE_CORNER_S,_end_y-END_OFFSET_Y-i,
						70,50, 0,0,0 ,0 ,0 ,0 ,null);
			}
		}
	}


    /**
     * Draws a 31-pixel-high rounded bar width wide: 30-pixel caps from source x 0 and 70, and a
     * middle filled from source x 30.
     */
    public static void DrawRoundTextRectHorz(int x, int y, int width, int anchor, int anchor2) {
        Graph.MoveAnchor(x, y, width, 31, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;
        int hGap = 30;
        int imgLeftWidth = 30;
        int imageMiddleWidth = 40;
        int imageHeight = 31;
        // xRaw is where the right cap starts. For example, width 150 gives middle pieces at 30 and
        // 70 (40 wide) and one at 110 cut to 10.
        int xRaw = x + width - hGap;
        Graph.DrawImagePart(imgTextRoundRect, x, y, imgLeftWidth, imageHeight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImagePart(imgTextRoundRect, x + width - hGap, y, imgLeftWidth, imageHeight, 70, 0, 0, 0, 0, 0, 0, 0, null);
        int curX = x + hGap;

        // fill the middle with 40px pieces, the last one cut to fit
        while (curX < xRaw) {
            curX += imageMiddleWidth;
            if (curX < xRaw) {
                Graph.DrawImagePart(imgTextRoundRect, curX - imageMiddleWidth, y, imageMiddleWidth, imageHeight, hGap, 0, 0, 0, 0, 0, 0, 0, null);
                continue;
            }
            Graph.DrawImagePart(imgTextRoundRect, curX - imageMiddleWidth, y, xRaw - (curX - imageMiddleWidth), imageHeight, hGap, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }


    /**
     * Draws count stars at size percent, spaced size × 20 / 100 pixels apart (20 at size 100), and
     * anchors the row as one block 17 high.
     */
    public static void DrawIconStars(int x, int y, int anchor, int anchor2, int size, int count, int frame) {
        int starGap = size * 20 / 100;
        Graph.MoveAnchor(x, y, starGap * count, 17, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        for (int i = 0; i < count; i++) {
            Graph.DrawImageScale(imgIconStar, x + (i * starGap), y, 0, frame, 0, size, size, 1, 1, 0, 0, null);
        }
    }

    /**
     * Draws all maxCount stars in frame1, then redraws the first curCount in frame2.
     */
    public static void DrawIconStars2(int x, int y, int anchor, int anchor2, int size, int maxCount, int curCount, int frame1, int frame2) {
        int starGap = size * 20 / 100;
        Graph.MoveAnchor(x, y, starGap * maxCount, 17, anchor, anchor2);
        x = cons.wrapInt_x;
        y = cons.wrapInt_y;

        int count;
        for (count = 0; count < maxCount; count++) {
            Graph.DrawImageScale(imgIconStar, x + count * starGap, y, 0, frame1, 0, size, size, 1, 1, 0, 0, null);
        }

        for (count = 0; count < curCount; count++) {
            Graph.DrawImageScale(imgIconStar, x + count * starGap, y, 0, frame2, 0, size, size, 1, 1, 0, 0, null);
        }
    }

    /**
     * move 4, 3, 5 and 6 pick a direction. While move_tick is negative and moveValue is the
     * matching button (14, 15, 12, 13), the arrow moves by |move_tick| pixels: toward smaller x or
     * y for 4 and 5, larger for 3 and 6. Once move_tick is above 5 it bobs by |3 - move_tick % 6|,
     * cycling 3, 2, 1, 0, 1, 2.
     */
    public static void DrawMoveArrow(int move, int x, int y, int mode) {
        int offset = 0;
        if (move == 4) {
            if (move_tick < 0) {
                if (moveValue == 14)
                    offset = move_tick;
            } else if (move_tick > 5) {
                offset = cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(4, x + offset, y, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x + offset, y, 0, 0, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x + offset, y, 0, 0, 0, 1, 1, 0, null);
            }
        } else if (move == 3) {
            if (move_tick < 0) {
                if (moveValue == 15)
                    offset = 0 - move_tick;
            } else if (move_tick > 5) {
                offset = -cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(3, x + offset, y, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x + offset, y, 0, 0, 0, 1, 1, 1, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x + offset, y, 1, 0, 0, 1, 1, 0, null);
            }
        } else if (move == 5) {
            if (move_tick < 0) {
                if (moveValue == 12)
                    offset = move_tick;
            } else if (move_tick > 5) {
                offset = cons.ABS(3 - move_tick % 6);
            }

            if (mode == 0) {
                Applet.DrawCommonText(5, x, y + offset, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x, y + offset, 0, 0, 0, 1, 1, 3, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x, y + offset, 0, 0, 0, 1, 1, 3, null);
            }
        } else if (move == 6) {
            if (move_tick < 0) {
                if (moveValue == 13)
                    offset = 0 - move_tick;
            } else if (move_tick > 5) {
                offset = -cons.ABS(3 - move_tick % 6);
            }
            if (mode == 0) {
                Applet.DrawCommonText(6, x, y + offset, 1, 1);
            } else if (mode == 1) {
                Graph.DrawImage(imgArrowHorz, x, y + offset, 0, 0, 0, 1, 1, 5, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, x, y + offset, 0, 0, 0, 1, 1, 5, null);
            }
        }
    }

    /**
     * Clips to the box, fills it with pixelOp when given (a plain colour for kind 0), then tiles
     * frame tileNum scrolled by flowX and flowY. A tile size of 0 or less takes the image size.
     */
    public static void DrawFlowTile(int flowX, int flowY, int bgX, int bgY, int bgW, int bgH, int tileW, int tileH, PixelOp pixelOp, myImage image, int tileNum) {
        Graph.SetClip(bgX, bgY, bgW, bgH);


		/* Background img */
        if (pixelOp != null) {
            if (pixelOp.kind == 0) {
                Graph.SetColor(pixelOp.color);
                Graph.FillRect(bgX, bgY, bgW, bgH, 0, 0);
            } else {
                Graph.FillRect_Ex(bgX, bgY, bgW, bgH, 0, 0, 0, pixelOp);
            }
        }

		/* Flow img */
        if (tileW <= 0)
            tileW = myImage.getWidth_Image(image, 0);
        if (tileH <= 0)
            tileH = myImage.getHeight_Image(image, 0);

        // The start offset is brought into (-tile, 0], so tiling covers the box from its left and
        // top edges. For example, tileW 64 and flowX 100 start at 36 - 64 = -28.
        int curFlowX = flowX % tileW;
        if (curFlowX > 0)
            curFlowX -= tileW;
        int curFlowY = flowY % tileH;
        if (curFlowY > 0)
            curFlowY -= tileH;
        while (curFlowY < bgH) {
            int curFlowX1 = curFlowX;
            while (curFlowX1 < bgW) {
                Graph.DrawImage(image, bgX + curFlowX1, bgY + curFlowY, 0, tileNum, 0, 0, 0, 0, null);
                curFlowX1 += tileW;
            }
            curFlowY += tileH;
        }
        Graph.ResetClip();

    }

    public static void DrawBannerBottom() {

    }

    /**
     * Draws imgBtnComm and outlined font 5 text at (x, y). The press animation plays when buttonId
     * matches moveValue and buttonParam equals extra.
     */
    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra) {
        DrawBtnCommString(x, y, frame, text, buttonId, buttonParam, extra, 0);
    }

    /**
     * scaleParam picks the transform; 0 scales both axes up.
     */
    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra, int scaleParam) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, text, 2, 5);
    }

    /**
     * With lastParam the screen-checked overload is used: scaleParam is passed as the screen id
     * and lastParam as the transform.
     */
    public static void DrawBtnCommString(int x, int y, int frame, String text, int buttonId, int buttonParam, int extra, int lastParam, int scaleParam) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam, lastParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, text, 2, 5);
    }

    /**
     * Same as DrawBtnCommString with a caller-given image.
     */
    public static void DrawBtnString(int x, int y, int buttonId, int buttonParam, int extra, int scaleParam, int frame, myImage image, String drawbtnTx) {
        DrawImageScaleByMoveTick(image, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, drawbtnTx, 2, 5);
    }

    public static void DrawBtnString(int x, int y, int buttonId, int buttonParam, int extra, int scaleParam, int lastParam, int frame, myImage image, String drawbtnTx) {
        DrawImageScaleByMoveTick(image, x, y, 0, frame, 0, 1, 1, 0, null, buttonId, buttonParam, extra, scaleParam, lastParam);
        DrawOutlineString(x, y, 1, 1, -1L, -16777216L, drawbtnTx, 2, 5);
    }

    public static void DrawSpeechSelBar(int x, int y, int width, int height, int anchor, int frame, PixelOp pixelOp, String text) {

    }

    /**
     * Draws the title band image with the text outlined in the two title band colours, in font 5.
     */
    public static void DrawTitleBandString(int x, int y, String text) {
        Graph.DrawImage(imgTitleBand, x, y, 0, 0, 0, 1, 1, 0, null);
        DrawOutlineString(x, y, 1, 1, color_titleBand_txt, color_titleBand_outline, text, 2, 5);
    }

    /**
     * A number from 1 to 9 uses imgNumber_itemCheck, 10 or more the small digit set, and 0 or less
     * frame 10 of imgNumber_itemCheck.
     */
    public static void DrawItemCheckNum(int x, int y, int num) {
        Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
        if (num > 0) {
            if (num < 10) {
                Graph.DrawNum(imgNumber_itemCheck, x + 1, y + 1, 0, num, 1, 1, 0, false);
            } else {
                Graph.DrawNum(imgNumber_itemCheck_Sm, x + 2, y + 1, 0, num, 1, 1, -1, false);
            }
        } else {
            Graph.DrawImage(imgNumber_itemCheck, x + 1, y + 1, 10, 0, 0, 1, 1, 0, null);
        }
    }

    /**
     * Frame 11 of the item digit image, drawn one pixel left of where DrawItemCheckNum puts its
     * number.
     */
    public static void DrawItemCheckSign(int x, int y, int num) {
        Graph.DrawImage(imgItemCheckCircle, x, y, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(imgNumber_itemCheck, x - 1, y + 1, 11, 0, 0, 1, 1, 0, null);
    }

    /**
     * Frames 1..99 play the effect. Type 0 plays the win animation inside the clip, and type 1
     * plays the lose animation 50 pixels left after the clip is reset.
     */
    public static void DrawPicture(int x, int y, int charId, int offsetX, int offsetY, int type, int frame) {

        Graph.DrawImage(imgNpcPictureFrame, x, y, 0, 0, 0, 1, 1, 0, null);
        // The character is clipped to a 148 × 148 box at (x, y).
        Graph.SetClip(x, y, 148, 148, 1, 1);
        // win light is drawn behind the character, lose drop over it
        if (frame > 0 && frame < 100 && type == 0) {
            KeyAniManager.Paint_OP_Container_Ani(aniWinLight, frame, x, y, 0, 100, 100, 0, 0, 0, 0, 0L);
        }
        CharacterManager.Draw_direct(charId, x + offsetX, y + 75 + offsetY);
        Graph.ResetClip();
        if (frame > 0 && frame < 100 && type == 1) {
            KeyAniManager.Paint_OP_Container_Ani(aniLoseDrop, frame, x - 50, y, 0, 100, 100, 0, 0, 0, 0, 0L);
        }

    }

    /**
     * Places the shop plus button (id 11) at lcd_cw + x, 30 below y, with TouchScreen.paramStore
     * as its param.
     */
    public static void DrawButtonPlus(int x, int y) {
        DrawButtonPlus_Gold(Graph.lcd_cw + x, y + 30, 11, TouchScreen.paramStore, 0);
    }

    /**
     * Draws the chip frame 220 pixels and the icon 205 pixels left of the button, then the button
     * with press feedback. The hero's money goes 100 left of it, with frame 14 as separator and
     * frame 13 as unit.
     */
    public static void DrawButtonPlus_Gold(int x, int y, int buttonId, int buttonParam, int extra) {
        Graph.DrawImage(imgShopChipFrame, x - 220, y, 0, 0, 0, 0, 1, 0, null);
        Graph.DrawImage(imgIconPlusShop, x - 205, y - 1, 0, 0, 0, 1, 1, 0, null);
        DrawImageScaleByMoveTick(imgBtnShopPlus, x, y, 0, 0, 0, 1, 1, 0, null, buttonId, buttonParam, extra, 0);
        Applet.DrawMoneyAndUnit(CharacterManager.defaultHeroData.GetMoney(), x - 100, y, 1, 1, 65535, -3, imgNumber_chip_middle, 14, 13, 100, 100, null);
    }

    /**
     * Registers touch button 11 at (lcd_cw, 30), 60 × 60.
     */
    public static void SetTouchMenuPay(int lcdWidth) {
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw, 30, 60, 60, 1, 1, 0, 0);
    }

    /**
     * While key 11 is down, this starts a 5-tick silent press animation and returns true. When
     * paramStore is 0 it also replaces the current screen with screen 5.
     */
    public static boolean CheckTouchMenuPay() {
        if (KeyPressCheck(11)) {
            ChangeMoveTick(-5, 11, TouchScreen.paramStore, false);
            if (TouchScreen.paramStore == 0) {
                changeNextScreenDirect(5, 1, 0, 0);
            }
            return true;
        }
        return false;
    }


    /**
     * pos is clamped to 1..5 and multiplies a base chosen by x in 42-pixel steps, from 5000 below
     * 42 up to 50000 at 294 and above. For example, x 130 and pos 3 give 15000 × 3 = 45000.
     */
    public static int GetAllinChargingMoney(int x, int pos) {
        if (pos < 1) {
            pos = 1;
        } else if (pos > 5) {
            pos = 5;
        }

        int money = 5000;
        if (x >= 294) {
            money = 50000;
        } else if (x >= 252) {
            money = 40000;
        } else if (x >= 210) {
            money = 30000;
        } else if (x >= 168) {
            money = 20000;
        } else if (x >= 126) {
            money = 15000;
        } else if (x >= 84) {
            money = 10000;
        } else if (x >= 42) {
            money = 7000;
        }
        return money * pos;
    }

    /**
     * Same 42-pixel steps, from 1000 below 42 up to 8000 at 294 and above; for example, pos 100
     * gives 2000.
     */
    public static int GetRewordMoney(int pos) {
        if (pos >= 294)
            return 8000;
        if (pos >= 252)
            return 6000;
        if (pos >= 210)
            return 5000;
        if (pos >= 168)
            return 4000;
        if (pos >= 126)
            return 3000;
        if (pos >= 84)
            return 2000;
        if (pos >= 42)
            return 1500;
        return 1000;
    }

    public static void PaintGameGlobal() {
    }


    /**
     * Plays the versus sound once; later calls do nothing until bSpeechVsPrepare is reset to 0, as
     * initGameMain does.
     */
    public static void SpeechGamePrepare(Object[] number) {
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(Rid.snd_eff_vs, 0);
        }
    }

    /**
     * Stores val in cData slot index through ClbUtil's packing with testValue; GetCDataIndex reads
     * it back the same way.
     */
    public static void SetCDataIndex(int index, int val) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, cData, index, val);
    }

    /**
     * Read, add and write on one byte slot. The sum is cast to byte, so 120 + 10 becomes -126.
     */
    public static void AddCDataIndex(int pos, byte val) {
        SetCDataIndex(pos, (byte) (GetCDataIndex(pos) + val));
    }

    public static byte GetCDataIndex(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, key);
    }

    /**
     * Short slots use the Index2 packing. AddCDataShort wraps at the short range in the same way
     * as the byte form.
     */
    public static void SetCDataShort(int pos, short val) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, pos, val);
    }

    /**
     * Read, add and write on one short slot; 32760 + 10 becomes -32766.
     */
    public static void AddCDataShort(int pos, short val) {
        SetCDataShort(pos, (short) (GetCDataShort(pos) + val));
    }

    public static short GetCDataShort(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, cData, key);
    }

    /**
     * Same byte and short helpers over the 20-byte chiper buffer.
     */
    public static void SetChiper(int pos, int val) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, pos, val);
    }

    public static void AddChiper(int pos, byte val) {
        SetChiper(pos, (byte) (GetChiper(pos) + val));
    }

    public static byte GetChiper(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, key);
    }

    public static void SetChiperShort(int pos, short val) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, chiper, pos, val);
    }

    public static void AddChiperShort(int pos, short val) {
        SetChiperShort(pos, (short) (GetChiperShort(pos) + val));
    }

    public static short GetChiperShort(int key) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, chiper, key);
    }

    // offset of a popup sliding in (type 2) or out, with a small bounce at the end
    public static int PopupMoveTick(int key, int to, int pos, int type) {
        // pos is capped at to. Type 2 bounces for pos 0..4 with -((3 - d) × key / popmove_div[d]),
        // where d = |3 - pos|; key 52 at pos 3 gives -(156 / 8) = -19. From pos 5 on it returns
        // (pos - 5) × key.
        if (pos > to)
            pos = to;
        int ret;
        if (type == 2) {
            if (pos < 5) {
                ret = 3 - pos;
                int div = cons.ABS(ret);
                ret = -((3 - div) * key / popmove_div[div]);
            } else
                ret = (pos - 5) * key;
        } else {
            // Other types return (to - 5 - pos) × key until to - 5, then bounce with 2 in place of
            // 3, and 0 at to. For example, key 52 at to - 3 gives -(104 / 8) = -13.
            if (pos < (to - 5)) {
                ret = (to - 5 - pos) * key;
            } else if (pos < to) {
                ret = 3 - (to - pos);
                int div = cons.ABS(ret);
                ret = -((2 - div) * key / popmove_div[div]);
            } else
                ret = 0;
        }
        return ret;
    }

    /**
     * pos splits into a level pos / 84, clamped to 0..3, and a remainder pos % 84 that adds a
     * per-level step. For example, pos 100 gives level 1 and remainder 16, so 180000 + 4000 × 16 =
     * 244000. From pos 336 up the level stays 3 while the remainder still comes from pos % 84.
     */
    public static int GetChargingMoney(int pos) {
        int lev = pos / 84;
        pos %= 84;
        if (lev < 0) {
            lev = 0;
        } else if (lev > 3)
            lev = 3;
        return new int[]{10000, 180000, 520000, 1200000}[lev] + new int[]{2000, 4000, 8000, 16000}[lev] * pos;
    }

    public void SetScreenSize() {
    }

    public static void SoundCB() {
    }

}
