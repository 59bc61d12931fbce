/*
 * Copies the game's saveable state out of static game objects into a map of named lists,
 * serializes it as a versioned JSON wrapper, and stores, reads, checks or deletes that text in
 * SharedPreferences. SetSavedataByGamedata fills savedata one section at a time, and toString or
 * toBytes wrap it with a version, a timestamp and a description. The constructors and loadFromJson
 * parse such a wrapper back into savedata, and ApplyGameBySavedata writes each section into the
 * game objects and saves them through Applet.SaveFile. The element order written by
 * SetSavedataByGamedata must match the positions read by ApplyGameBySavedata.
 */
package com.elmeVik.game.slotGirls_Go.savegame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.GameCharInfo_Woman;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {
	/**
	 * Used as the log tag and also as both the SharedPreferences file name and the key inside it.
	 */
	private static final String TAG = "SavedGame";
	
	/**
	 * Maps each name in SAVE_IDX_NAME to a list of numbers; an empty map means nothing is loaded.
	 */
	Map<String, Object> savedata = new HashMap<String, Object>();

    /**
     * loadFromJson rejects any wrapper whose "version" differs from this exact string.
     */
    private static final String SERIAL_VERSION = "1.0";

    public static final int SAVE_IDX_ADS = 8;
    /**
     * Number of sections and the loop bound in ApplyGameBySavedata; it must equal the length of
     * SAVE_IDX_NAME.
     */
    public static final int SAVE_IDX_MAXNUM = 9;

    public static final int SAVE_IDX_OPTION = 0;
    public static final int SAVE_IDX_GAMEDATA = 1;
    public static final int SAVE_IDX_CIPHER = 2;
    public static final int SAVE_IDX_PLAY = 3;
    public static final int SAVE_IDX_ENTER = 4;
    public static final int SAVE_IDX_WORKS = 5;
    public static final int SAVE_IDX_HERO_INFO = 6;
    public static final int SAVE_IDX_NPC = 7;

    /**
     * Each SAVE_IDX_ constant is the position of its key here, so SAVE_IDX_ADS (8) maps to "ads".
     */
    public static String[] SAVE_IDX_NAME =  {"option", "gamedata", "cipher", "play", "enter", "works", "hero_info", "npc", "ads"};

    public SavedGameData(){
	}
	
	public SavedGameData(SharedPreferences pref, String key){
        // A missing key gives "", which loadFromJson treats as an empty save.
        String SavedStr = pref.getString(key,"");
        loadFromJson(SavedStr);
    }
	
	public SavedGameData(byte []data) {
		if (data == null) {
			return;
		}
		// Decodes with the platform default charset, the same one toBytes uses to encode.
		loadFromJson(new String(data));
	}

    public SavedGameData(String data) {
        if (data == null) {
            return;
        }
        loadFromJson(data);
    }

	@SuppressWarnings("unchecked")
	public void loadFromJson(String data)
	{
        // Clearing first ensures a blank or failed load never leaves data from an earlier load
        // behind.
        zero();
		if (data == null || data.trim().equals("")) {
			return;
		}
		JSONObject jobj = null;
		try {
			jobj = new JSONObject(data);
			// The wrapper holds "version", "time", "scription" and "data", and "data" is itself a
			// JSON string that needs a second parse.
			String serialVersion = jobj.getString("version");
			if (!serialVersion.equals(SERIAL_VERSION)) 
			{
				// This exception is not a JSONException, so the generic catch below wraps and
				// rethrows it.
				throw new RuntimeException("Unexpected loot format " + serialVersion);
			}

            ObjectMapper mapper = new ObjectMapper();
            // Jackson reads each whole number as Integer when it fits in 32 bits and as Long
            // otherwise. That is why ApplyGameBySavedata casts most values to Integer but parses
            // money values from their text.
            savedata = mapper.readValue(jobj.getString("data"), new TypeReference<Map<String, Object>>(){});
		} catch (JSONException e){
			e.printStackTrace();
			Log.e(TAG, "Save data has a syntax error: " + data, e);
			// A syntax error is logged rather than thrown, leaving savedata empty so isZero
			// reports true.
			savedata.clear();
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Save data has an invalid number in it: " + data, e);
		}
	}
	
	public String toString() {
		try {
			JSONObject jobj = new JSONObject();
			ObjectMapper mapper = new ObjectMapper();
			String data = null;
			
            String timePattern = "yyyy/MM/dd HH:mm:ss";
            SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
            // The time is formatted in the device's default time zone and later read back as text
            // by GetSavedTimeByShared.
            String today = timeFormat.format(new Date(System.currentTimeMillis()));

			jobj.put("version", SERIAL_VERSION);
	        jobj.put("time", today);
	        jobj.put("scription" , Applet.savedGame.CurSavedGameDescription());
			// The map is serialized to its own string and stored as a string value, which is what
			// loadFromJson's second parse expects.
			data = mapper.writeValueAsString(savedata);
			jobj.put("data", data);
			return jobj.toString();
		} catch (Exception e){
            e.printStackTrace();
			throw new RuntimeException("Error converting save data to JSON.", e);
		}
	}

	public byte[] toBytes() {
		return toString().getBytes();
	}
	
	/**
	 * Returns false without changing anything when nothing is loaded. Each section is applied on
	 * its own: a missing key is skipped, and an exception (wrong type, short list, index past an
	 * array end) abandons only that section. Values already written before the failure stay in
	 * place, and the loop moves on to the next section.
	 */
	public boolean ApplyGameBySavedata(){
		if(isZero()) return false;
		for(int i=0; i<SAVE_IDX_MAXNUM; i++){
			Object obj = savedata.get(SAVE_IDX_NAME[i]);
            if (obj == null) continue;
            try {
				switch (i) {
					case SAVE_IDX_OPTION:
                        List optionList = (List) obj;
                        if (optionList != null && optionList.size() > 0) {
                            // Needs four entries; a list holding one to three entries throws on
                            // the missing read after the earlier volumes are already set.
                            Applet.soundVolume = ((Integer) optionList.get(0)).intValue();
                            Applet.bgmVolume = ((Integer) optionList.get(1)).intValue();
                            ClbSound.setVibration(((Integer) optionList.get(2)).intValue());
                            Applet.refreshIndex = ((Integer) optionList.get(3)).intValue();
                        }
                        break;

					case SAVE_IDX_GAMEDATA:
						List gamedataList = (List) obj;
						for(int j=0; j<gamedataList.size(); j++){
							// Each stored Integer is narrowed back to a byte; a list longer than
							// gameData throws once j passes its end.
							Applet.gameData[j] = (byte)((Integer)gamedataList.get(j)).intValue();
						}
						break;

                    case SAVE_IDX_CIPHER:
                        List ciphersList = (List) obj;
                        for(int j=0; j<ciphersList.size(); j++){
                            Applet.cData[j] = (byte)((Integer)ciphersList.get(j)).intValue();
                        }
                        break;

                    case SAVE_IDX_PLAY:
                        List playList = (List) obj;
                        // The six values are read in the order SetSavedataByGamedata adds them:
                        // bat index, power gauge, power apply count, power mode, mission
                        // successes, auto buy.
                        GameMain.gameSlot9.SetBatIndex((byte)((Integer)playList.get(0)).intValue());
                        GameMain.gameSlot9.SetPowerGageCnt((short)((Integer)playList.get(1)).intValue());
                        GameMain.gameSlot9.SetPowerApplyCnt((short)((Integer)playList.get(2)).intValue());
                        GameMain.gameSlot9.SetPowerMode((byte)((Integer)playList.get(3)).intValue());
                        GameMain.gameSlot9.SetMissionSuccessCnt(((Integer)playList.get(4)).intValue());
                        GameMain.gameSlot9.SetBuyAuto((byte)((Integer)playList.get(5)).intValue());
                        break;

                    case SAVE_IDX_ENTER:
                        List enterList = (List) obj;
                        Applet.enterBonus.SetLastMonth((byte)((Integer)enterList.get(0)).intValue());
                        Applet.enterBonus.SetLastDay((byte)((Integer)enterList.get(1)).intValue());
                        Applet.enterBonus.SetDays((short)((Integer)enterList.get(2)).intValue());
                        Applet.enterBonus.SetTotalDays(((Integer)enterList.get(3)).intValue());
                        break;

                    case SAVE_IDX_WORKS:
                        List worksList = (List) obj;
                        for(int j=0; j<worksList.size(); j++){
                            Applet.works.worksStep[j] = (byte)((Integer)worksList.get(j)).intValue();
                        }
                        break;

                    case SAVE_IDX_HERO_INFO:
                        List hero_infoList = (List) obj;
                        // Money may exceed the int range and come back as Long, so it is parsed
                        // from its text form, which works for Integer and Long alike.
                        CharacterManager.defaultHeroData.SetMoney(Long.parseLong(hero_infoList.get(0).toString()));
                        CharacterManager.defaultHeroData.m_AllInCnt = (short)((Integer)hero_infoList.get(1)).intValue();
                        CharacterManager.defaultHeroData.m_Level = (short)((Integer)hero_infoList.get(2)).intValue();
                        CharacterManager.defaultHeroData.m_MaxMoney = Long.parseLong(hero_infoList.get(3).toString());
                        CharacterManager.defaultHeroData.count_bet_success = ((Integer)hero_infoList.get(4)).intValue();
                        break;

                    case SAVE_IDX_NPC:
                        List npcList = (List) obj;
                        // Each character uses six consecutive entries. For example, the character
                        // at WOMAN_START_INDEX uses entries 0 to 5 and the next one uses 6 to 11.
                        // A list shorter than six times the number of characters throws partway
                        // through, so later characters keep their current values.
                        int index = 0;
                        for(int j=CharacterManager.WOMAN_START_INDEX; j<CharacterManager.CHARACTER_KIND_MAXNUM; j++){
                            CharacterManager.character[j].charInfo.SetMoney(Long.parseLong(npcList.get(index++).toString()));
                            CharacterManager.character[j].charInfo.m_AllInCnt = (short)((Integer)npcList.get(index++)).intValue();
                            CharacterManager.character[j].charInfo.m_Level = (short)((Integer)npcList.get(index++)).intValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).SetStripStep(((Integer)npcList.get(index++)).byteValue());
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).clothState=((Integer)npcList.get(index++)).byteValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).param=((Integer)npcList.get(index++)).byteValue();
                        }
                        break;

                    case SAVE_IDX_ADS:
                        List adsList = (List) obj;
                        Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(((Integer)adsList.get(0)).intValue());
                        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(((Integer)adsList.get(1)).intValue());
                        break;
				}
            }
            catch(Exception e){
                e.toString();
                continue;
            }
		}
		// Persist the restored data to the save files
		Applet.SaveFile(0, 0, 0);
        Applet.SaveFile(1, 0, 0);
		Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(5, 0, 0);
        Applet.SaveFile(6, 0, 0);
        Applet.SaveFile(10, 0, 0);
        Applet.SaveFile(11, 0, 0);
		// Slot 3 is saved once for each character index from 0, including indices below
		// WOMAN_START_INDEX that the npc section does not restore.
		for(int j=0; j<CharacterManager.CHARACTER_KIND_MAXNUM; j++){
			Applet.SaveFile(3, j, 0);
		}
		Applet.mainApp.DrawToast( LanguageGlobal.STR_SRC_SAVE_GAME[ LanguageGlobal.STR_SG_LOAD_FINISH ] );
		return true;
	}
	
	@SuppressWarnings("unchecked")
	public boolean SetSavedataByGamedata(){
		// Starts from an empty map so every section is rebuilt from the current game state.
		zero();
		ArrayList pList = new ArrayList();
        pList.clear();
        pList.add(Integer.valueOf(Applet.soundVolume));
        pList.add(Integer.valueOf(Applet.bgmVolume));
        pList.add(Integer.valueOf(ClbSound.getVibration()));
        pList.add(Integer.valueOf(Applet.refreshIndex));
        // A shallow copy is stored because pList is cleared and reused. Without clone every key
        // would share one list holding only the last section's values.
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION], pList.clone() );
        pList.clear();
        PutArrayInList(pList, Applet.gameData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], pList.clone());
        pList.clear();
        PutArrayInList(pList, Applet.cData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER], pList.clone());
        pList.clear();
        pList.add(Byte.valueOf(GameMain.gameSlot9.GetBatIndex()));
        // Byte and Short values are written as plain JSON numbers and come back as Integer, which
        // is why ApplyGameBySavedata casts them to Integer and narrows them.
        pList.add(Short.valueOf(GameMain.gameSlot9.GetPowerGageCnt()));
        pList.add(Short.valueOf(GameMain.gameSlot9.GetPowerApplyCnt()));
        pList.add(Byte.valueOf(GameMain.gameSlot9.GetPowerMode()));
        pList.add(Integer.valueOf(GameMain.gameSlot9.GetMissionSuccessCnt()));
        pList.add(Byte.valueOf(GameMain.gameSlot9.GetBuyAuto()));
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_PLAY], pList.clone());
        pList.clear();
        pList.add(Byte.valueOf(Applet.enterBonus.GetLastMonth()));
        pList.add(Byte.valueOf(Applet.enterBonus.GetLastDay()));
        pList.add(Short.valueOf(Applet.enterBonus.GetDays()));
        pList.add(Integer.valueOf(Applet.enterBonus.GetTotalDays()));
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ENTER], pList.clone());
        pList.clear();
        PutArrayInList(pList, Applet.works.worksStep);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS], pList.clone());
        pList.clear();
        pList.add(Long.valueOf(CharacterManager.defaultHeroData.GetMoney()));
        pList.add(Short.valueOf(CharacterManager.defaultHeroData.m_AllInCnt));
        pList.add(Short.valueOf(CharacterManager.defaultHeroData.m_Level));
        pList.add(Long.valueOf(CharacterManager.defaultHeroData.m_MaxMoney));
        pList.add(Integer.valueOf(CharacterManager.defaultHeroData.count_bet_success));
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], pList.clone());
        pList.clear();
        // Values are added flat, six per character, in the same order the npc case reads them
        // back.
        for(int j=CharacterManager.WOMAN_START_INDEX; j<CharacterManager.CHARACTER_KIND_MAXNUM; j++){
            pList.add(Long.valueOf(CharacterManager.character[j].charInfo.GetMoney()));
            pList.add(Short.valueOf(CharacterManager.character[j].charInfo.m_AllInCnt));
            pList.add(Short.valueOf(CharacterManager.character[j].charInfo.m_Level));
            pList.add(Byte.valueOf(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).GetStripStep()));
            pList.add(Byte.valueOf(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).clothState));
            pList.add(Byte.valueOf(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).param));
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC], pList.clone());
        pList.clear();
        pList.add(Integer.valueOf(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt()));
        pList.add(Integer.valueOf(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt()));
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], pList.clone());
		return true;
	}
	
	public void zero() {
		savedata.clear();
	} 
	
	public boolean isZero() {
		return !(savedata.keySet().size() != 0);
	} 	
	
	public void PutArrayInList( List pList, byte [] bArray ){
		// A null list or a null or empty array adds nothing, so that section is stored as an empty
		// list and the restore loop then copies nothing.
		if( pList == null || bArray == null || bArray.length == 0) return;
		for( int i = 0; i < bArray.length; i++) pList.add( Byte.valueOf( bArray[ i ] ) );
	};
	
	public void PutArrayInList( List pList, short [] sArray ){
		if( pList == null || sArray == null || sArray.length == 0) return;
		for( int i = 0; i < sArray.length; i++) pList.add( Short.valueOf( sArray[ i ] ) );
	};
	
	public void PutArrayInList( List pList, int [] iArray ){
		if( pList == null || iArray == null || iArray.length == 0) return;
		for( int i = 0; i < iArray.length; i++)	pList.add( Integer.valueOf( iArray[ i ] ) );
	};
	
	public boolean SaveSharedPreference(){
		// The preference file and the key inside it share the name in TAG.
		SharedPreferences pref = Applet.mainApp.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return SaveSharedPreference( pref, TAG );
	}
	
	public boolean SaveSharedPreference( SharedPreferences pref, String saveName ){
		if( pref == null ) return false;
		// Refuses to store a map with fewer than two sections, such as an empty map left after a
		// failed load.
		if(savedata == null || savedata.size() < 2 ) return false;
		SharedPreferences.Editor editor = pref.edit();
		editor.putString( saveName, toString() );
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// while the delete path uses the blocking commit().
		editor.apply();
		Applet.mainApp.DrawToast( LanguageGlobal.STR_SRC_SAVE_GAME[ LanguageGlobal.STR_SG_SAVE_FINISH_SHARED ] );
		return true;
	}
	
	public String LoadSharedPreference(){
		SharedPreferences pref = Applet.mainApp.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return LoadSharedPreference( pref, TAG );
	}
	
	public String LoadSharedPreference(SharedPreferences pref, String saveName  ){
        if( pref == null ) return "";
        return pref.getString( saveName,"" );
	}

	public boolean DeleteSharedPreference(){
		SharedPreferences pref = Applet.mainApp.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return DeleteSharedPreference( pref, TAG );
	}
	
	public boolean DeleteSharedPreference( SharedPreferences pref, String saveName ){
		if( pref == null ) return false;
		SharedPreferences.Editor editor = pref.edit();
		editor.remove( saveName );
		// The removal is written synchronously and its result is ignored, so true only means pref
		// was non-null.
		editor.commit();
		return true;
	}
	
	public boolean IsSharedPreference(){
		SharedPreferences pref = Applet.mainApp.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		return IsSharedPreference( pref,TAG );
	}
	
	public boolean IsSharedPreference(SharedPreferences pref, String saveName  ){
        if( pref == null ) return false;
        String getVal = pref.getString( saveName, "");
		// A string shorter than two characters cannot be a JSON object, since "{}" is the
		// shortest, so it counts as no save.
		if( getVal == null || getVal.length() < 2 ) return false;
		return true;
	}

	/**
	 * Reads only the wrapper's "time" field without parsing the inner data; it returns "" when
	 * there is no save, the text is malformed or the field is missing.
	 */
	public String GetSavedTimeByShared() {
		String SavedStr = LoadSharedPreference();
		if(SavedStr == null || SavedStr.length() < 2 ) return "";
		JSONObject jobj = null;
		try {
			jobj = new JSONObject(SavedStr);
			return jobj.getString("time");
		} catch (JSONException e) {
			return "";
		} catch (NumberFormatException e) {
		    return "";
		}
	}

    /**
     * Same approach as GetSavedTimeByShared, but for the description stored under "scription" by
     * toString.
     */
    public String GetSavedScriptionByShared() {
        String SavedStr = LoadSharedPreference();
        if(SavedStr == null || SavedStr.length() < 2 ) return "";
        JSONObject jobj = null;
        try {
            jobj = new JSONObject(SavedStr);
            return jobj.getString("scription");
        } catch (JSONException e) {
            return "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
