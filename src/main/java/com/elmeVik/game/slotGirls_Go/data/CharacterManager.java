/*
 * Keeps one static table of GameChar objects, with index 0 for the hero and indices 1 to 84 for
 * the women, and forwards per-character calls to the entry at the given index. These calls cover
 * motion, face, cloth, layers, drawing and save/load. init must run before the forwarding methods,
 * because they read the table it builds; init also selects the hero. SetEnemy picks the current
 * opponent and sets its style. The remaining helpers convert between character indices, resource
 * ids, speech entries, touch rectangles and money amounts, using the 12-character loop and fixed
 * tables.
 */
package com.elmeVik.game.slotGirls_Go.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.StandingChara;

public class CharacterManager
{
	public static final byte		HERO_MAXNUM							= 1;
	public static final byte		WOMAN_START_INDEX					= HERO_MAXNUM;
	public static final byte		WOMAN_LOOP_CNT						= 12;
	/**
	 * 84 is seven groups of WOMAN_LOOP_CNT (7 × 12), so CHARACTER_KIND_MAXNUM is 85 and the women
	 * occupy indices 1 to 84.
	 */
	public static final byte		WOMAN_MAXNUM						= 84;	//	성별별루( WOMAN_LOOP_CNT * 인종수 )
	public static final byte		CHARACTER_KIND_MAXNUM				= HERO_MAXNUM + WOMAN_MAXNUM;
	public static final String		chaName_noFace[]					= { "" };

	//	WOMAN_START_INDEX ~ CHARACTER_KIND_MAXNUM-1 까지가 여자
	public static final byte		CHARACTER_KIND_HERO					= 0;


	/**
	 * Holds the style of each of the 12 positions in one woman loop, using the CHAR_STYLE_*
	 * values. GetCharacterStyle indexes it by position modulo 12, so it needs WOMAN_LOOP_CNT
	 * entries.
	 */
	public static int[]				CHAR_STYLE				 ={ 1	, 
																1	, 
																2	, 
																2	, 
																0	, 
																1	, 		

																2	, 
																0	, 
																0	, 
																1	, 
																1	, 
																2	};						
	public static final byte		CHAR_STYLE_CUTE						= 0;
	public static final byte		CHAR_STYLE_SEXY						= 1;
	public static final byte		CHAR_STYLE_CHARISMA					= 2;
	public static final byte		CHAR_STYLE_MAXNUM					= 3;
	
	public static final byte GAME_CHARACTER_KIND_HERO					= 0;
	public static final byte GAME_CHARACTER_KIND_WOMAN					= 1;

	public static final byte		FACE_KIND_BASE						= 0;
	public static final byte		FACE_KIND_SMILE						= 1;
	public static final byte		FACE_KIND_ANGRY						= 2;
	public static final byte		FACE_KIND_MAXNUM					= 3;

	public static final byte		SEX_WOMAN							= 0;
	public static final byte		SEX_MAN								= 1;

	public static final int			NOCHAR_KIND_MAXNUMBER				= 3;

	public static final byte		EMOT_즐거움							= 0;
	public static final byte		EMOT_고소함							= 1;
	public static final byte		EMOT_비웃음							= 2;
	public static final byte		EMOT_당혹스럼						= 3;
	public static final byte		EMOT_짜증남							= 4;
	public static final byte		EMOT_열받음							= 5;
	public static final byte		EMOT_무시함							= 6;
	public static final byte		EMOT_자아도취						= 7;
	public static final byte		EMOT_지잘났음						= 8;
	public static final byte		EMOT_경악함							= 9;
	public static final byte		EMOT_실망							= 10;
	public static final byte		EMOT_절망							= 11;
	public static final byte		EMOT_만만하게봄						= 12;
	public static final byte		EMOT_부끄러움						= 13;
	public static final byte		EMOT_반했음							= 14;
	public static final byte		EMOT_졸림							= 15;
	public static final byte		EMOT_눈물남							= 16;
	public static final byte		EMOT_우쭐댐							= 17;
	public static final byte		EMOT_질려버림						= 18;
	public static final byte		EMOT_간절함							= 19;
	public static final byte		EMOT_다정함							= 20;
	public static final byte		EMOT_MAXNUM							= 21;

	public static final int HERO_INFO_CHARING_MONEY						= 10000;

	/**
	 * SetHero and SetEnemy keep each selected index, its info object and its GameChar reference
	 * pointing at the same table slot.
	 */
	public static GameCharInfo_Hero defaultHeroData;
	public static int defaultHeroIndex;
	public static GameCharInfo_Woman womanData;
	public static int curWomanIndex;

	public static byte oppCharSkin;
	public static GameChar pChar_hero;
	public static GameChar pChar_enemy;


	public static GameChar[] character;
	public static AniContainer aniImoticon;

	public static String[] chara_name;
	public static String[] chara_job;

	public static final int CHAR_OUT_SCREEN_SIZE_GAP							= 200;
	public static final int CHAR_SCREEN_SIZE_MOVE_GAP						= 80;
	public static final int CHAR_DRAW_SCREEN_SIDE_GAP						= 160;



	/**
	 * Each construction calls init, which replaces the shared static table, so existing character
	 * state is dropped every time an instance is made.
	 */
	public CharacterManager()
	{
		//	각각의 캐릭터들도 초기화를 해준다.
		init();
	}

	public static void init()
	{
		// Builds a fresh GameChar for each of the 85 indices before choosing the hero. Later
		// lookups such as SetHero and SetEnemy only read entries created here.
		character		= new GameChar[ CHARACTER_KIND_MAXNUM ];
		for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
		{
			character[i] = new GameChar(i);
		}

		//	주인공의 기본data 생성		
		defaultHeroIndex=CHARACTER_KIND_HERO;
		defaultHeroData=(GameCharInfo_Hero) character[defaultHeroIndex].charInfo;
		SetHero(defaultHeroIndex);
	}


	public static void Initialize(int index)
	{
		character[index].init();
	}

	public static int SaveData( int charKind_index )
	{
		return character[charKind_index].charInfo.SaveData();
	}

	public static int LoadData( int charKind_index )
	{
		return character[charKind_index].charInfo.LoadData();
	}

	public static void InitData( int charKind_index )
	{
		character[charKind_index].init();
	}

	public static void FreeData(int charKind_index)
	{
		character[charKind_index].Free();
	}

	public static void FreeDataAllCharacter()
	{
		for (int i = 0; i < CHARACTER_KIND_MAXNUM; i++)
		{
			character[i].Free();
		}
	}


	//-----------------------------------------------------------------
	// Change Character Variant
	//-----------------------------------------------------------------
	public static void SetHero(int index) {
		// An out-of-range index is ignored and the previous hero stays selected. The cast below
		// requires the entry's info object to be a GameCharInfo_Hero.
		if(index < 0 || index >= CHARACTER_KIND_MAXNUM)return;

		defaultHeroIndex=index;
		pChar_hero = character[defaultHeroIndex];
		defaultHeroData=(GameCharInfo_Hero) character[defaultHeroIndex].charInfo;
		pChar_hero = character[defaultHeroIndex];
	}

	public static void SetEnemy(int index) {
		// Callers pass a woman index (1 to 84), because the cast to GameCharInfo_Woman needs a
		// woman's info object. The style is recomputed on every call: index 18 gives (18-1)%12 =
		// 5, and CHAR_STYLE[5] = 1, which is sexy.
		if(index < 0 || index >= CHARACTER_KIND_MAXNUM)return;
		
		curWomanIndex=index;

		womanData=(GameCharInfo_Woman) character[curWomanIndex].charInfo;
		pChar_enemy = character[curWomanIndex];

		character[curWomanIndex].m_style = (byte)GetCharacterStyle(curWomanIndex);

	}

	public static void SetSC(int cha_index, StandingChara sc ) {
		if(sc == null)
			return;

		if(cha_index < 0 || cha_index >= CHARACTER_KIND_MAXNUM)return;
		character[cha_index].charData = sc;
	}


	public static int SetResourceId(int cha_index, int resource_id) {
		// Returns -1 for a bad index. Otherwise it returns the id read back after the short cast,
		// so 40000 comes back as -25536.
		int ret = -1;
		if(cha_index < 0 || cha_index >= CHARACTER_KIND_MAXNUM)return ret;

		
		character[cha_index].char_res_id = (short)resource_id;
		ret = character[cha_index].char_res_id;
		return ret;
	}

	/**
	 * This method and the forwarding methods below do no bounds check, so an index outside 0 to 84
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static int ChangeMotion(int cha_index, int motion_index, int isLoop) {
		return character[cha_index].ChangeMotion(motion_index , cha_index , isLoop );
	}


	//-----------------------------------------------------------------
	// Change & Modified Aspect
	//-----------------------------------------------------------------
	public static int ChangeFace(int cha_index, int face_index) {
		return character[cha_index].ChangeFace(face_index);
	}

	public static int ChangeCloth(int cha_index, int cloth_index) {
		return character[cha_index].ChangeCloth(cloth_index);
	}

	public static int ChangeAccesory(int cha_index, int Accesory_index) {
		return character[cha_index].ChangeAccesory(Accesory_index);
	}

	public static int ChangeEffect(int cha_index, int Effect_index) {
		return character[cha_index].ChangeEffect(Effect_index);
	}


	public static int ChangeLayerBase(int cha_index, int base) {
		return character[cha_index].ChangeLayerBase(base);
	}

	public static int ChangeLayerBetween(int cha_index, int between) {
		return character[cha_index].ChangeLayerBetween(between);
	}

	public static int ChangeLayerAfterFace(int cha_index, int after) {
		return character[cha_index].ChangeLayerAfterFace(after);
	}

	public static int ChangeFlip(int cha_index, int flip) {
		return character[cha_index].ChangeFlip(flip);
	}

	
	public static GameChar GetGameCharByIndex( int character_index )			
	{
		return character[character_index];
	}	

	public static void Draw(int character_index) {
		character[character_index].Draw();
	}
	
	public static void Draw_xy(int character_index, int x, int y)
	{
		character[character_index].Draw_xy(x, y );
	}

	public static void Draw_xy(int character_index, int x, int y, int pop_kind, int pop_value, long pop_color)
	{
		character[character_index].Draw_xy(x, y, pop_kind, pop_value, pop_color);
	}

	public static void Draw_direct(int character_index, int x, int y)
	{
		character[character_index].Draw_direct(x, y );
	}

	public static void Draw_direct(int character_index, int x, int y, int pop_kind, int pop_value, long pop_color)
	{
		character[character_index].Draw_direct(x, y, pop_kind, pop_value, pop_color);
	}

	public static void Draw_direct_scale(int character_index, int x, int y, int scaleX, int scaleY)
	{
		character[character_index].Draw_direct_scale(x, y , scaleX , scaleY);
	}

	public static void Draw_direct_scale(int character_index, int x, int y, int scaleX, int scaleY, int pop_kind, int pop_value, long pop_color)
	{
		character[character_index].Draw_direct_scale(x, y , scaleX , scaleY, pop_kind, pop_value, pop_color);
	}


	public static void DrawStrip(int character_index, int x, int y, int scale, int stepIndex, int priority, boolean bMirror, PixelOp pixelOp)
	{
		// Only women (indices 1 to 84) are drawn. A negative stepIndex means the woman's own
		// current strip step is used.
		int curStripStage = stepIndex;
		if ( character_index < CHARACTER_KIND_HERO + 1 || character_index >= CHARACTER_KIND_MAXNUM )
			return;

		if ( curStripStage < 0 )
			curStripStage = ((GameCharInfo_Woman)(character[character_index].charInfo)).GetStripStep();

		// The cloth is changed only when it differs from the wanted stage, and that stage is first
		// clamped to 0..STRIP_MAXNUM_NORMAL. A request for step 7 therefore calls ChangeCloth with
		// 4.
		if( character[character_index].charData.curCloth != curStripStage )
		{
			if ( curStripStage < 0 )
				curStripStage = 0;
			else if ( curStripStage > STRIP_MAXNUM_NORMAL )
				curStripStage = STRIP_MAXNUM_NORMAL;

			CharacterManager.ChangeCloth( character_index, curStripStage );
		}

		// Mirrored drawing uses the scaled direct path, with scale applied on both axes. The
		// unmirrored path draws at x,y and ignores scale. A null pixelOp draws without the pop
		// parameters.
		if( bMirror )
		{
			if( pixelOp != null )	
				Draw_direct_scale( character_index , x, y, scale, scale, pixelOp.kind, pixelOp.value, pixelOp.color );
			else
				Draw_direct_scale( character_index , x, y, scale, scale );
		}
		else
		{
			if( pixelOp != null )
				Draw_xy(character_index, x, y, pixelOp.kind, pixelOp.value, pixelOp.color);
			else
				Draw_xy(character_index, x, y );	//	자신의 정해진 위치에 그려줌.
		}


	}

	

	public static void Prepare(int character_index, int localPlayerIndex, int impactMoney ) {
		// The hero and indices past the table are skipped. localPlayerIndex is clamped to 0..4
		// because it selects the money tier through GetChargingMoney.
		if ( character_index == defaultHeroIndex || character_index >= CHARACTER_KIND_MAXNUM )
			return;

		if ( localPlayerIndex < 0 )
			localPlayerIndex = 0;
		else if ( localPlayerIndex > 4 )
			localPlayerIndex = 4;

		GameCharInfo data = character[character_index].charInfo;
		long curMoney = 0;
		int tempCharLevel = 0;
		
		// Money is reset only when the woman has none. Her stored record is loaded first, and a
		// new amount is computed only if she still has zero or less. For example, character 5 with
		// player 1 asks for index 4 + 84 = 88, which gives 280000 + 6000 × 4 = 304000 at level 1.
		if ( data.GetMoney() <= 0 )
		{	
			Applet.LoadFile(3, character_index, 0);

			if ( data.GetMoney() <= 0 )
			{
				curMoney = GetChargingMoney( (character_index-1) + localPlayerIndex*WOMAN_MAXNUM );
				tempCharLevel = 1;
			}
		}

		if ( curMoney > 0 )
		{
			data.Init(curMoney, true);

			// Once Applet.GetCDataShort(0) reaches 84, the amount is also set as refill money.
			// That stores it again as current money and increments m_AllInCnt.
			if ( Applet.GetCDataShort(0) >= WOMAN_MAXNUM )
				data.SetRefillMoney( curMoney );

			data.m_Level = (short)tempCharLevel;

			Applet.SaveFile(3, character_index, 0);
		}
	}

	public static int GetCharacterStyle( int baseCharacterIndex )
	{
		// The hero and out-of-range indices fall back to cute. Women map by their position within
		// a 12-slot loop.
		if ( baseCharacterIndex < WOMAN_START_INDEX || baseCharacterIndex >= CHARACTER_KIND_MAXNUM )
			return CHAR_STYLE_CUTE;

		baseCharacterIndex = (baseCharacterIndex - WOMAN_START_INDEX)%WOMAN_LOOP_CNT;

		return CHAR_STYLE[baseCharacterIndex];
	}
	
	public static int GetBaseCharIndex(int SCindex)
	{
		// Uses a plain modulo with no WOMAN_START_INDEX offset, unlike GetCharacterStyle. Index 25
		// gives 1 here, while GetCharacterStyle uses slot 0 for it.
		return SCindex % WOMAN_LOOP_CNT;
	}



	public static int Motion_WorldToLocal( int character_index, int motion_index )
	{
		return motion_index;
	}
	

	//	WOMAN_LOOP_CNT 명마다 리소스 그룹이 200씩 넘어간다.
	public static int CheckMotionChangeResource(int worldCharIndex, int motionIndex, int status) 
	{
		// Motion indices below 1 map to 0. Otherwise each block of 12 advances the id by 200 from
		// a base of 200: motion 14 gives idx 13, so the result is 200 + 200 + 1 = 401.
		if ( motionIndex < 1 )
			return 0;

		int motion_idx = ( motionIndex - 1 );
		return ((motion_idx/WOMAN_LOOP_CNT) * 200) + 200 + (motion_idx%WOMAN_LOOP_CNT);
	}

	public static int CharacterIndexByResourceId( int motionResurceId )
	{
		// Ids of 20000 or more are first reduced by 20000, and ids under 200 mean the hero. The
		// rest invert CheckMotionChangeResource: 401 gives cId 201, then 1 × 12 + 1 + 1 = 14, the
		// motion index that produced it.
		if( motionResurceId >= 20000 )
			motionResurceId = motionResurceId - 20000;

		if( motionResurceId < 200 )
			return CHARACTER_KIND_HERO;

		int cId = motionResurceId - 200;
		int retIndex =  (cId/200)*WOMAN_LOOP_CNT + WOMAN_START_INDEX + (cId%200);
		return retIndex;
	}


	//==========================================================================================================================================================
	//=============================================숫자로 비교되어지는 애들은 이 변수들의 순서와 반드시 같아야 합니다--> 사람의 skin을 그리는 범위 데이터가 한 곳에 있으도륵 해놨습니다 ==W========
	//==========================================================================================================================================================

	public static final byte		SS_KIND_HEAD						= 0;
	public static final byte		SS_KIND_BREAST						= 1;
	public static final byte		SS_KIND_WAIST						= 2;
	public static final byte		SS_KIND_LEG							= 3;
	public static final byte		SS_KIND_MAXNUM						= SS_KIND_LEG+1;

	public static final byte STRIP_MAXNUM_NORMAL							= 4;

	
	//-----------------------------------------------------------------
	// Character's Speech
	//-----------------------------------------------------------------
	public static String[] womanSpeech;
	public static byte WOMAN_SPEECH_PATTERN_MAXNUM = 3;
	public static byte WOMAN_SPEECH_KIND_HELLOW = 0;
	public static byte WOMAN_SPEECH_KIND_ENTER = 1;
	public static byte WOMAN_SPEECH_KIND_ALLIN_1 = 2;
	public static byte WOMAN_SPEECH_KIND_ALLIN_2 = 3;
	public static byte WOMAN_SPEECH_KIND_ALLIN_3 = 4;
	public static byte WOMAN_SPEECH_KIND_ALLIN_4 = 5;

	public static byte WOMAN_SPEECH_KIND_MAXNUM = 6;
	public static int entry_maxnum = 336;


	public static String GetSpeech( int baseWomanIndex, int kind, int pattern )
	{
		if ( pattern < 0 )
			pattern = 0;
		else if ( pattern > 2 )
			pattern = 2;

		if ( kind < 0 )
			kind = 0;
		else if ( kind >= WOMAN_SPEECH_KIND_MAXNUM )
			kind = WOMAN_SPEECH_KIND_MAXNUM-1;

		if ( kind == WOMAN_SPEECH_KIND_HELLOW && pattern > 1 )
			pattern = 1;

		//	패턴마다 72개 ( 12명 X 6종류 )
		int speechIndex = pattern * 72 + baseWomanIndex*WOMAN_SPEECH_KIND_MAXNUM + kind;

		if ( speechIndex >= CharacterManager.womanSpeech.length )
			speechIndex = CharacterManager.womanSpeech.length - 1;

		return CharacterManager.womanSpeech[ speechIndex ];
		
	}



	/**
	 * Rectangles relative to the character's anchor, with four rows (head, breast, waist, leg) per
	 * entry and 12 entries, 192 values in all. Negative y values place them above the anchor.
	 */
	public static short BODY_TOUCH_AREA[] =
	{	// x, y, w, h

		//머리
		-69, -466, 133, 159,
		//가슴
		-93, -307, 146, 90,
		//허리
		-95, -218, 138, 79,
		//다리
		-107, -139, 211, 139,

		//	#1
		-64, -483, 173, 162,
		//	#2
		-72, -321, 172, 119,
		//	#3	
		-120, -204, 220, 72,
		//	#4
		-120, -132, 232, 132,

		//	#5
		-73, -418, 137, 165,
		//	#6
		-81, -254, 139, 86,
		//	#7	
		-52, -168, 161, 58,
		//	#8
		-56, -111, 173, 111,

		//	#9
		-72, -438, 143, 161,
		//	#10
		-64, -277, 164, 89,
		//	#11	
		-99, -189, 161, 66,
		//	#12
		-108, -124, 211, 124,
		
		//	#13
		-69, -399, 143, 160,
		//	#14
		-69, -239, 143, 76,
		//	#15	
		-59, -163, 132, 61,
		//	#16
		-79, -103, 158, 103,

		//	#17
		-67, -464, 130, 165,
		//	#18
		-79, -300, 151, 96,
		//	#19	
		-100, -203, 143, 79,
		//	#20
		-103, -125, 195, 125,

		//	#21
		-59, -439, 134, 168,
		//	#22
		-62, -270, 151, 88,
		//	#23	
		-56, -183, 143, 77,
		//	#24
		-62, -107, 170, 107,

		//	#25
		-66, -419, 132, 142,
		//	#26
		-66, -277, 163, 87,
		//	#27	
		-66, -189, 123, 62,
		//	#28
		-95, -128, 196, 128,
		
		//	#29
		-62, -407, 151, 142,
		//	#30
		-84, -265, 130, 80,
		//	#31	
		-70, -186, 140, 59,
		//	#32
		-68, -128, 168, 128,

		//	#33
		-65, -470, 127, 146,
		//	#34
		-67, -325, 173, 111,
		//	#35	
		-85, -214, 149, 76,
		//	#36
		-102, -139, 170, 139,

		//	#37
		-101, -479, 133, 175,
		//	#38
		-110, -305, 173, 93,
		//	#39	
		-69, -211, 157, 74,
		//	#40
		-101, -138, 216, 138,

		//	#41
		-77, -467, 132, 155,
		//	#42
		-80, -312, 152, 93,
		//	#43	
		-76, -220, 138, 63,
		//	#44
		-93, -157, 167, 158,

	};


	public static int SkinShipTouchArea( int skinShipIndex, int ofsx,int ofsy, int x,int y, int scaleRate )
	{
		// gw serves both as the number of parts and as the number of values per row, which works
		// because both are 4. Entry n therefore starts at n × 16.
		int touch_index = -1, ox, oy, ow, oh, gw = SS_KIND_MAXNUM, ti = skinShipIndex*gw*SS_KIND_MAXNUM;
		for (int i=SS_KIND_HEAD; i<gw; i++)
		{
			// Each value is scaled as a percentage using integer division, which truncates toward
			// zero: x = -69 at scaleRate 50 gives -34.
			ox	= CharacterManager.BODY_TOUCH_AREA[ ti + i*gw + 0 ] *scaleRate/100;
			oy	= CharacterManager.BODY_TOUCH_AREA[ ti + i*gw + 1 ] *scaleRate/100;
			ow	= CharacterManager.BODY_TOUCH_AREA[ ti + i*gw + 2 ] *scaleRate/100;
			oh	= CharacterManager.BODY_TOUCH_AREA[ ti + i*gw + 3 ] *scaleRate/100;

			// The first part hit, in head, breast, waist, leg order, wins, so overlapping
			// rectangles resolve to the earlier part. If nothing is hit, -1 is returned.
			if ( ClbUtil.CollisionRectPoint( ofsx+ox,ofsy+oy, ow,oh, x,y ) )
			{
				touch_index = i;
				break;
			}
		}
		return touch_index;
	}

	public static long GetChargingMoney( int characterIndex )
	{
		// The index picks a tier by blocks of 84 and a step within that tier: 88 gives tier 1 and
		// step 4, so 280000 + 6000 × 4 = 304000. Tiers above 3 are clamped, but the step still
		// comes from the unclamped index.
		int ringPage = characterIndex/WOMAN_MAXNUM;
		int womanIndex = characterIndex % WOMAN_MAXNUM;
		int[] DEFAULT_CHARGING_MONEY_BASE = {HERO_INFO_CHARING_MONEY, 280000, 780000, 1800000};
		int[] DEFAULT_CHARGING_MONEY_INTERVAL = {3000, 6000, 12000, 24000};
		
		if ( ringPage < 0 )
			ringPage = 0;
		else if ( ringPage > 3 )
			ringPage = 3;

		long chargingMoney = DEFAULT_CHARGING_MONEY_BASE[ringPage] + DEFAULT_CHARGING_MONEY_INTERVAL[ringPage]*womanIndex;

		return chargingMoney;
	}

	public static void FreeChargingApply()		
	{
		// Adds one unit of the all-in charge, based on the count from Applet.GetCDataShort(0), to
		// the hero's money and then saves the hero's record.
		long addMoney = GetAllinChargingMoney( Applet.GetCDataShort(0), 1 );
		defaultHeroData.AddMoney( addMoney );
		Applet.SaveFile(3, defaultHeroIndex, 0);
	}

	public static void RewardChargingApply()
	{
		FreeChargingApply();
	}

	public static long GetAllinChargingMoney(int _allInCount, int _interval_lv)
	{
		// The base amount rises every 42 counts, from 5000 below 42 up to 50000 at 294 or more. It
		// is then multiplied by interval_lv clamped to 1..5: a count of 100 at level 3 gives 10000
		// × 3 = 30000.
		int alllnCount = _allInCount;
		int interval_lv = _interval_lv;
		long chargingMoney = 5000;

		if ( interval_lv < 1 )
			interval_lv = 1;
		else if ( interval_lv > 5 )
			interval_lv = 5;


		if ( alllnCount >= 294 )
			chargingMoney = 50000;
		else if ( alllnCount >= 252 )
			chargingMoney = 40000;
		else if ( alllnCount >= 210 )
			chargingMoney = 30000;
		else if ( alllnCount >= 168 )
			chargingMoney = 20000;
		else if ( alllnCount >= 126 )
			chargingMoney = 15000;
		else if ( alllnCount >= 84 )
			chargingMoney = 10000;
		else if ( alllnCount >= 42 )
			chargingMoney = 7000;

		return chargingMoney * interval_lv;
	}
	
}
