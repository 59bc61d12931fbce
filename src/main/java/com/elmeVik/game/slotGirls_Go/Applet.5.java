package com.elmeVik.game.slotGirls_Go;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	public static int language;

	public static float ratio_lcd = 1.0F;

	public static myImage imgCommonInterfaceText, img_display_line;

	public static boolean bPlaying;

	public static NetworkManager netManager = new NetworkManager();
	
	
	/**
	 ====================================================================================
	 =================================Display Functions==================================
	 ====================================================================================
	 */
	public static PixelOp gPixelOp;

	public static ScreenEffect[] screenEffect;
	public static int screenEffectCount;

	/**
	 * Closes the gap at id by shifting every later effect down one slot with Copy, so the order is
	 * kept. id must be below screenEffectCount. The old last slot still holds a copy and is simply
	 * no longer counted.
	 */
	public static void DeleteScreenEffect( int id ) {
		for( int i=id; i<Applet.screenEffectCount-1; i++ ) {
			Applet.screenEffect[i].Copy( Applet.screenEffect[i+1] );
		}
		Applet.screenEffectCount--;
	}
	
	/**
	 * Advances every live effect's timer by one per call, so timers count calls to this method.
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
	
	public static void DrawCommonText( int type, int x, int y, int clipW, int clipH ) {
		
		// Types 10 and 11 draw two frames 80 * ratio_lcd left and right of x. Type 11 swaps the
		// left frame 1 for frame 9.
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
	public static int imgTemp_count, imgTemp_del_start, imgTemp_del_end;
	public static myImage[]	imgTemp = new myImage[20];

	public static int aniTemp_count, aniTemp_del_start, aniTemp_del_end;
	public static AniContainer[] aniObjTemp = new AniContainer[5];


	/**
	 * Frees only the slots in the current delete range, then resets both ranges to the full arrays
	 * (20 and 5). A later call frees everything unless the range is narrowed again first.
	 */
	public static void TempImageFreeAll() {
		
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

		imgTemp_del_start = 0;
		imgTemp_del_end   = 20;

		aniTemp_del_start = 0;
		aniTemp_del_end   = 5;
	}

	public static void TempImageFree(int index) {
		cons.SAFE_DELETE_IMAGE( imgTemp[index] );
		imgTemp[index] = null;
	}

	public static void TempImageLoad(myImage img) {
		if( img == null )
			return;

		int i;
		for( i=0; i<20; ++i ) {
			if( imgTemp[i] == null) imgTemp[i] = img;
		}
		if( i > imgTemp_count ) imgTemp_count = i;
	}

	/**
	 * An occupied slot is left untouched and false is returned, so the caller must free that index
	 * before reusing it.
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

	public static void TempAniLoad(AniContainer obj) {
		if( obj == null ) return;

		int i;
		for( i=0; i<5; ++i ) {
			if( aniObjTemp[i] == null ) aniObjTemp[i] = obj;
		}
		if( i > aniTemp_count ) aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer obj, int index) {
		if( aniObjTemp[index] != null ) return false;

		aniObjTemp[index] = obj;
		return true;
	}



	/**
	 * Expects CharacterManager.character to hold 85 non-null entries.
	 */
	public static void GameCharActionFreeAll() {
		for( int i=0; i < 85; ++i ) {
			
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
		// Key 17 held selects effect 25, otherwise effect 4. The sound is queued before the screen
		// change is posted.
		if( bPlaySFX ) {
			if( KeyPressCheck(17) )
				Sound.SetEf( 25, 0 );
			else
				Sound.SetEf(4, 0);			
		}
		postScreenPush( nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha );

		// Cleared after the change is posted so a button pressed on the old screen does not carry
		// over.
		TouchScreen.bClrBtn = 0;
	}

	
	/**
	 * Defaults to playing the change sound.
	 */
	public static void changeNextScreenPush( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha ) {
		changeNextScreenPush(nextScreen, loadLcdType_AtSameTime, clearLcdBuff, targetClearAlpha, true);
	}
		
	
	public static void changeNextScreenDirect( int nextScreen, int loadLcdType_AtSameTime, int clearLcdBuff, int targetClearAlpha, boolean bPlaySFX ) {
		
		if( bPlaySFX == true ) {
			// screens 40 and 41 change silently
			if( nextScreen != 40 && nextScreen != 41 ) {
				if( KeyPressCheck(17) )
					Sound.SetEf( 25, 0 );
				else
					Sound.SetEf( 4, 0 );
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
		public static String noticeString[] = new String[5]; 
		public static int noticeStringTick[] = new int[5];			//메세지 갱신시 틱카운트
		public static int noticeStringCount;
		public static byte noticeStringSize[] = new byte[5];		//크기는 작은크기부터 1,3,4

	
	public static void DrawNoticeString() {
		if(true) {
		// Notices start 30 below the banner ad and stack downward. A size other than 1, 3 or 4
		// draws nothing and does not move sy.
		int sy = netManager.adControl.GetHeightBannerAd()+30;
			
		for(int i=0; i<noticeStringCount; ++i) {
	
			if(noticeStringSize[i]==3) {
				
				//크기가 큰 라인 보여주기 틱카운트 10이하면 확장 10이상은 진행 3	
				if(noticeStringTick[i]<10) {					
					// During ticks 0 to 9 the line grows: at tick 4 alpha is 100, the scale
					// argument is 40 and sy moves up 30. The line then reaches full size at tick
					// 10 and sy advances 45.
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
	 * Font 3 is the default that every helper restores afterwards. Index 3 skips both font
	 * switches.
	 */
	public static void DrawShadowString( int x, int y, int align, int border, long strLine, long strFill, String str, int index ) {

		//폰트 변경
		if( index != 3 ) ClbTextData.SetFont(index);

		// The shadow pass runs only for a positive fill, drawn one pixel down and right. A
		// negative value such as -16777216L, as passed by DrawNoticeString, draws the main pass
		// alone.
		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 1, y + 1, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );

		//폰트 변경
		if( index != 3 ) ClbTextData.SetFont(3);
	}

	public static void DrawShadowString( int x, int y, int align, int border, long strLine, long strFill, String str ) {

		if( strFill > 0 ) {
			Graph.SetColor( strFill );
			ClbTextData.DrawString( str, x + 1, y + 1, align, border, 0, -1, 0 );
		}

		Graph.SetColor( strLine );
		ClbTextData.DrawString( str, x, y, align, border, 0, -1, 0 );
	}
	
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

	public static void DrawOutlineString(int x, int y, int align, int border, long col, long shadowCol, String string, int strokeSize, int font) {
		// A null string returns before any font change, so the font state is untouched.
		if( string == null ) return;
		
		if( font != 3 ) ClbTextData.SetFont(font);
		// The stroke passed on is two wider than requested.
		Graph.DRAWSTRING_STROKE(x, y, align, border, string, strokeSize+2, col, shadowCol);
		if( font != 3 ) ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int align, int border, long col, long shadowCol, String string, int strokeSize) {
		if( string == null ) return;

		Graph.DRAWSTRING_STROKE(x, y, align, border, string, strokeSize+2, col, shadowCol);
	}


	/**
	 * A negative sec is shown as zero. The text also stays in the shared tempString.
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
	 * Shared scratch text that many draw methods overwrite, so it must not be relied on across
	 * calls.
	 */
	public static String tempString;
	

	public static void DrawYearMonthDay( long dates, int x, int y, int align, int border ) {
		int year = ClbUtil.GetCurrentDayTime( 0, dates );
		int month = ClbUtil.GetCurrentDayTime(1, dates);
		int day = ClbUtil.GetCurrentDayTime(2, dates);

		// Language 0 uses the unit words, and every other language uses the dotted numeric form.
		if( language == 0 ) {
			tempString = year + "년" + month + "월" + day + "일";
		} else {
			tempString = year + "." + month + "." + day;
		}
		ClbTextData.DrawString_Simple( tempString, x, y, align, border );
	}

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
	 * Bit n of flagTime selects field n from GetCurrentDayTime(n, sec). With 48 (bits 4 and 5),
	 * minute 5 and second 30 give "05:30" in style 0. Other styles give "5" plus the minute word,
	 * then "30" plus the second word.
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
	    
		
		// -1 marks a field that was not requested. Style 0 skips fields below 0, so a requested
		// zero still prints as "00".
		int earliestOrderAlloc[] = new int[FLAG_MAX];		
		
		ClbUtil.memset(earliestOrderAlloc, -1, 0, FLAG_MAX);		 
		
		for(int curLevel=0; curLevel<FLAG_MAX; ++curLevel) {
			if((flagTime & (1<<curLevel))!=0) {
				earliestOrderAlloc[curLevel] = ClbUtil.GetCurrentDayTime(curLevel, sec);
			}
		}
		
		String out = "";
		
		if(style == 0) {				 
		    for(int i = 0; i < FLAG_MAX ; i++) {
		    	if(earliestOrderAlloc[i] >= 0) {
		    	
		    		if(earliestOrderAlloc[i]<10)
		    			out = out + "0" + earliestOrderAlloc[i] +":";
		    		else 
		    			out = out + earliestOrderAlloc[i] +":";
		    	}
		    }
			// Drops the trailing ':'. Style 0 therefore needs at least one field bit set, because
			// an empty string cannot be cut.
			out = out.substring(0, out.length()-1);
		} else {
	
		    for(int i = 0; i < FLAG_MAX ; i++) {
		    	// Only fields above zero are printed here, so zero parts drop out entirely.
		    	if(earliestOrderAlloc[i] > 0) {
		    		out = out + earliestOrderAlloc[i] + LANG_TIME[i];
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
	 * Groups digits in threes from the right: 1234567 gives "1,234,567", -1000 gives "-1,000", and
	 * 0 gives "0".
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
			// Splits the amount into base-10000 groups, low group first. 123456789 gives 6789,
			// 2345 and 1, then "1" str[2] " 2345" str[1] " 6789" str[0].
			int temp[] = new int[5];
			long   tempL;
			String str[] = { "만냥", "억", "조", "경", "해" };

			tempL = money;

			for( int i=0; i<5 && tempL != 0; ++i ) {
				temp[i]  = (int)(tempL % 10000);
				tempL /= 10000;
			}

			// A zero low group leaves ret empty. A zero middle group still prints as 0 with its
			// unit once a higher group exists.
			if( temp[0] > 0 ) ret = temp[0] + str[0];

			if( temp[4] > 0 )		ret = temp[4]+str[4]+" "+temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[3] > 0 )	ret = temp[3]+str[3]+" "+temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[2] > 0 )	ret = temp[2]+str[2]+" "+temp[1]+str[1]+" "+ret;
			else if( temp[1] > 0 )	ret = temp[1]+str[1]+" "+ret;

			// Reached when no group is above zero, so the fixed text replaces the empty result.
			if( ret.length() < 2 )
				ret = "0 냥";
		}

		return ret;
	}
	
	
	/**
	 * Returns the drawn width in pixels. Callers can use it to place following content.
	 */
	public static int DrawMoneyString( long money, int x, int y, int align, int border, int moneyStyle, long align2, int priority, myImage imgNumber, myImage imgHangul ) {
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
			

			Graph.SetColor( align2 );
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
			// Style 1 draws the digits 2 pixels lower than the unit images.
			int ty = (moneyStyle == 1) ? 2 : 0;

			if( money > 0 ) {
				toall = 0;

				for( int k = 0; k <= 4; k++ ) {
					// Bit k of priority lets group k be drawn. Each drawn group is its digits plus
					// frame k of imgHangul plus a 6 pixel gap.
					if( temp[k] > 0 && (priority & (0x01 << k)) != 0 ) {
						drawNum[k] = (byte)ClbUtil.NumberCount( temp[k] );
						toall += Graph.GetNumberWidth( imgNumber, temp[k], 0, false ) + myImage.getWidth_Image( imgHangul, k ) + 6;
					}
				}
			}
			else {
				drawNum[0] = 1;
				toall = 0 + Graph.GetNumberWidth( imgNumber, temp[i], 0, false ) + myImage.getWidth_Image( imgHangul, 0 ) + 6;
			}

			// An align of 1 centres on x, 2 right-aligns on x, and anything else starts at x.
			tx = (align == 1) ? x - (toall>>1) : (align==2) ? x - toall : x;

			int support = 0;
			toall = 0;
			// Draws from the highest group down so the largest unit comes first on the left.
			for( int k=4; k >= 0; --k ) {
				if( drawNum[k] != 0 ) {
					switch( k ) {
					case 0: support = 0; break;
					case 1: support = 1; break;
					case 2: support = 2; break;
					case 3: support = 3; break;
					case 4: support = 4; break;
					}
					Graph.DrawNum( imgNumber, tx, y + ty, 0, temp[k], 0, border, 0, false );
					int width = Graph.GetNumberWidth( imgNumber, temp[k], 0, false );
					tx += width;
					Graph.DrawImage( imgHangul, tx, y, support, 0, 0, 0, border, 0, null );
					tx += myImage.getWidth_Image( imgHangul, support ) + 6;
					toall += width + myImage.getWidth_Image( imgHangul, support ) + 6;
				}
			}
		}

		return toall;
	}
}
