package com.elmeVik.game.slotGirls_Go;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_EnterBonus;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_MessageBox;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.data.UserData;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.GameNetConnect;
import com.elmeVik.game.slotGirls_Go.game.SkillBox;
import com.elmeVik.game.slotGirls_Go.lib.ClbCanvas;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbSound;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;
import com.elmeVik.game.slotGirls_Go.util.NetworkManager;

import java.io.Serializable;

/**
 * Holds the game's shared state as statics: save data buffers, settings, effect lists and the
 * global UI objects. It also serves as the drawing SurfaceView.
 */
public class Applet  extends SurfaceView implements SurfaceHolder.Callback,Serializable {

    public static mainActivity mainApp             = null;
    public static NetworkManager netManager      = new NetworkManager();
    public static SkillBox skillBox              = new SkillBox();
    public static View_EnterBonus enterBonus     = new View_EnterBonus();
    public static View_MessageBox messageBox     = new View_MessageBox();
    public static View_Works works               = new View_Works();
    public static UserData userData              = new UserData();
    /**
     * The 40-byte main save record, written and read whole by file kind 1.
     */
    public static byte gameData[]                = new byte[40];
    public static byte cData[]                   = new byte[30];

    public static int tick                       = 0;
    public static byte testValue[];
    public static int soundVolume                = 0;
    public static int bgmVolume                  = 0;
    public static int voiceVolume                = 0;
    public static int language                   = 0;
    public static int refreshTime                = 0;
    public static int refreshIndex               = 0;

    public static int m_BackImage_kind           = 0;
    /**
     * 000 is an octal literal and equals 0.
     */
    public static int m_BackImage_Param          = 000;
    public static int m_BackImage_Param_2        = 000;
    public static int bander_kind                = 0;

    public static int screenFadePixelCount       = 0;   
    public static PixelOp screenFadePixel        = null;
    public static PixelOp gPixelOp               = null;

    
    public static int screenShake_Horz           = 0;
    public static int screenShake_Virt           = 0;
    public static EffectList[] effectList        = null;  
    public static int effectListCount            = 0;

    public static ScreenEffect screenEffect[]    = null;
    public static int screenEffectCount          = 0;
    
    public static myImage imgNumber_ViewNum      = null;
    public static myImage imgCircleLight         = null;

    public static void MakeBackImage(int kind, int param, int param2) {
        int i;
        myImage[] img = new myImage[7];
       
        // The last kind and params are cached so an unchanged background is not redrawn. Because
        // the cache starts at 0, a first call with (0, 0, 0) returns without drawing.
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
                int param_pos[] = {-220,-10,235,215};
                int param_angle[] = {0,45};
                
                img[0] = ClbLoader.CreateImage( 1400, 0, 0);
                img[1] = ClbLoader.CreateImage( 1600, 0, 0);
                img[2] = ClbLoader.CreateImage( 1601, 0, 0);                
                Graph.DrawImage( img[0],     Graph.lcd_cw, Graph.lcd_ch    , 0, 0,  0 , 1, 1, 0, null);
                for(i = 0; i < 2; i++) {
                    // i << 1 picks an x, y pair from param_pos. i = 0 uses (-220, -10) at angle 0,
                    // and i = 1 uses (235, 215) at angle 45.
                    Graph.DrawImageRotate( img[1 + i], Graph.lcd_cw + param_pos[ (i << 1)     ], Graph.lcd_ch + param_pos[ (i << 1) + 1 ], 0, 0, 0, 1, 1,
                                           param_angle[i], 0, 0, null);  
                }
            }
            break;
        case 3:
            img[0] = ClbLoader.CreateImage( 0  , 0, 0);
            Graph.DrawImage( img[0],     Graph.lcd_cw, 0, 0, 0, 0,  1 , 0, 0, null);
            break;
        case 4:
        case 5:
            img[0] = ClbLoader.CreateImage( 1401  , 0, 0);
            Graph.DrawImage( img[0],     Graph.lcd_cw, Graph.lcd_ch,  0, 0, 0,  1 , 1, 0, null);
            break;
        }
        // Every slot is passed to SAFE_DELETE_IMAGE, including slots this kind left null. Kinds
        // with no case, such as 1, still open and close the buffer without drawing anything.
        cons.SAFE_DELETE_ANICONTAINER(null);
        for(i = 0; i < 7; i++) {
            cons.SAFE_DELETE_IMAGE( img[i] );
            img[i] = null;
        }
        
        // The buffer is closed only after all images are released.
        Graph.EndDrawImgBuffer();
    }

    /**
     * Resets game progress. The exp and bonus bytes in gameData survive, while the other listed
     * save files are recreated with defaults.
     */
    public static void GameInitailize() {
        byte []bcData = new byte[Applet.cData.length];
                
        // These three values are copied before the files are deleted because the reload of file
        // kind 1 finds no file and zero-fills gameData.
        short exp = ClbUtil.readShort(Applet.gameData, 30);
        byte bonReset = (byte) Applet.gameData[31];
        byte bonlvrate = (byte) Applet.gameData[32];
        for(int i = 0; i < bcData.length; i++ ) { bcData[i] = Applet.cData[i]; }
        Applet.DeleteFile( 1, 0);
        Applet.DeleteFile( 2, 0);
        Applet.DeleteFile( 4, 0);
        Applet.DeleteFile( 5, 0);
        // This deletes character files 0 to 84, but only character 0 is reloaded and saved below,
        // so it alone comes back with its defaults.
        for( int c = 0; c < 85; c++) {
            Applet.DeleteFile( 3, c );
        }
        Applet.DeleteFile( 7, 0 );
        Applet.DeleteFile( 8, 0 );
        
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
     * Kind 3 is one file per character, named with an "_index" suffix. Other kinds ignore index.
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
     * Loads one save file by kind. index is used only by kind 3, and param is ignored.
     */
    public static boolean LoadFile(int kind, int index, int param) {
        boolean result = true;
        boolean validate = false;
        
        switch( kind ) {
        // A missing file gives sound 5, BGM 4, vibration 1 and refresh index 1, but it is not
        // written back. refreshIndex is read raw from the file and indexes refreshRate, so it must
        // stay within that table.
        case 0: // volume and refresh settings
            validate = ClbRms.open( cons.saveFileName[0], false, 10 );
            if( validate ) {
                soundVolume = ClbRms.readByte();
                bgmVolume = ClbRms.readByte();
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
            // close is called even when open failed.
            ClbRms.close();
            
            // Voice volume always follows sound volume and is never stored itself.
            voiceVolume = soundVolume;
            // language defaults to 1. It changes only when the locale code matches one of the
            // first two GAME_LANGUAGE_CODE entries, ignoring case.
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
            
            refreshTime = cons.refreshRate[refreshIndex];
            break;
        case 1: // main game data
            validate = ClbRms.open( cons.saveFileName[1], false, 40 );
            if( validate ) {
                ClbRms.readByteArray(gameData, 0, 40);
            } else {
                Log.d("file no-->", cons.saveFileName[kind]);
                ClbUtil.memset(gameData, 0, 0, gameData.length);            
                // A fresh gameData is all zero except byte 13, which records whether
                // GameNetConnect.bander_kind is nonzero.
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
                    CharacterManager.Initialize(index);
                    CharacterManager.character[index].charInfo.Initialize();
                    // Only character 0 starts with 10000 money when its file is missing.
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
            // From kind 4 on, a missing file is immediately saved with its defaults. Kinds 0 to 3
            // keep their defaults only in memory.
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
        
        // Unknown kinds do nothing and still return true. A missing file returns false after
        // defaults are set.
        return result;
    }

    /**
     * The mirror of LoadFile, with the same kind numbers and sizes. Each kind must write the
     * layout its LoadFile case reads.
     */
    public static boolean SaveFile(int kind, int index, int param) {
        boolean result = false;
        
        switch( kind ) {
        case 0: // volume and refresh settings
            // Settings are applied before they are written, so they take effect even if the file
            // cannot be opened.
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

            // The timer period is changed to the newly chosen refresh rate.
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
        return true;
    }

    public static boolean GetBackKeyExit() {
        // Only canvases 3 and 98 can exit on back. Even there, a back press that
        // TouchScreen.CheckBack consumes returns false.
        if( getActiveCanvasId() != 3 && getActiveCanvasId() != 98 ) return false;
        if( TouchScreen.CheckBack() ) {
            return false;
        }
        return true;
    }

    public static void RequestWorks() {
        Applet.changeNextScreenDirect( 9, 1, 0, 0, false);
    }

    public static void RequestFriendRank() {
        mainApp.RequestReaderboard();
    }

    public static void UpdateGameGlobal() {
        netManager.Update();
    }

    /**
     * The canvas wrappers below do nothing for a null canvas. The Touch* and CanvasInput wrappers
     * always return false, and CheckButton returns 0 for null.
     */
    public static void CanvasUpdate(ClbCanvas canvas) {
        if( canvas != null ) canvas.update();
    }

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

    public static void TouchSetting(int px, int py) {
        Applet.TouchSetting( getActiveCanvasPtr(), px, py);
    }

    public static void AddEffectList(int kind, int x_Pos,
                                     int y_Pos, int param, long param_2,
                                     long param_3) {
        // The list holds at most 8 entries and extra requests are dropped. effectList must already
        // hold 8 allocated entries. Reused entries keep their old param_2 and param_3 when the
        // kind sets neither of them.
        if( Applet.effectListCount >= 8 ) return;
        
        Applet.effectList[Applet.effectListCount].x = x_Pos;
        Applet.effectList[Applet.effectListCount].y = y_Pos;
        Applet.effectList[Applet.effectListCount].kind = (byte)kind;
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
            // The tick is a byte cast of param_2. For example, 300 becomes 44, and 128 becomes
            // -128, which the next update removes at once.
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

    public static void UpdateEffectList() {
        for( int i=0; i < Applet.effectListCount; i++ ) {
            Applet.effectList[i].tick--;
            if( Applet.effectList[i].tick <= 0 ) {
                Applet.effectListCount--;
                // Swap-remove: the last live entry is copied into slot i and i is stepped back, so
                // the moved entry is ticked in this same pass. The list order is not kept. Each
                // entry is ticked once per call and removed on the call that brings its tick to 0
                // or below.
                Applet.effectList[i].Copy(Applet.effectList[ Applet.effectListCount ] );
                i--;
                continue;
            }            
        }
    }

    public static void DrawEffectList() {
        // Depths 0 to 2 are drawn in order. AddEffectList always sets depth 0.
        for(int depth = 0; depth <= 2;depth++) {
            for(int i = 0; i < Applet.effectListCount; i++ ) {
                EffectList list = Applet.effectList[i];
                if( list.depth != depth ) continue;
                
                switch( list.kind ) {
                case 0: // fade in
                    Applet.screenFadePixel.kind = 0;
                    // Alpha falls with the tick, from 300 at tick 10 to 30 at tick 1.
                    PixelOp.set( Applet.gPixelOp, list.param, list.tick * 30, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    break;
                case 1: // fade out, keeps the screen faded on the last tick
                    // Alpha rises from 0 at tick 10 to 270 at tick 1.
                    PixelOp.set( Applet.gPixelOp, list.param, ( 10 - list.tick ) * 30, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );                    
                    // On the last tick the fade is handed to screenFadePixel at full alpha, so the
                    // screen stays covered after this entry is removed. param_3 becomes the
                    // screenFadePixelCount.
                    if( list.tick == 1 ) {
                        Applet.screenFadePixel.kind = list.param;
                        Applet.screenFadePixel.value = Graph.ALPHA_MAX;
                        Applet.screenFadePixel.color = list.param_2;
                        Applet.screenFadePixelCount = (int)(list.param_3);
                    }
                    break;
                case 2: // flash
                    // Ticks 15 to 10 ramp up as (15 - tick) * 64, giving 0 to 320. Ticks 9 to 1
                    // ramp down as tick * 64, giving 576 to 64.
                    if( list.tick < 10 ) {
                        PixelOp.set( Applet.gPixelOp, list.param, list.tick * 64, list.param_2) ;
                        Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    } else {
                        PixelOp.set( Applet.gPixelOp, list.param, ( 15 - list.tick ) * 64, list.param_2) ;
                        Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );                        
                    }
                    break;
                case 3: // blink
                    // Alpha is (2 - |2 - tick|) * 80. Tick 2 gives 160, ticks 1 and 3 give 80,
                    // tick 4 gives 0, and tick 10 gives -480.
                    PixelOp.set( Applet.gPixelOp, list.param, ( 2 - cons.ABS( 2 - list.tick)) * 80, list.param_2) ;
                    Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
                    break;
                case 4: // horizontal shake
                    // The offset flips sign each tick. It is forced to 0 on the last tick so the
                    // screen does not stay displaced once the entry expires.
                    Applet.screenShake_Horz = ( (list.tick % 2 == 0 ) ? list.param : -list.param );
                    if( list.tick <= 1 ) Applet.screenShake_Horz = 0;
                    break;
                case 5: // vertical shake
                    Applet.screenShake_Virt = ( (list.tick % 2 == 0 ) ? list.param : -list.param );
                    if( list.tick <= 1 ) Applet.screenShake_Virt = 0;
                    break;
                case 6: // floating number
                    // The vertical offset is param_2 * (20 - tick). Over a 30-tick life it runs
                    // from -10 * param_2 to 19 * param_2. A negative param_3 draws only the
                    // number. Otherwise param_3 is also drawn as an image 20 px to the left.
                    if( list.param_3 < 0L ) {
                        Graph.DrawNum( Applet.imgNumber_ViewNum, list.x, list.y + (int)(list.param_2 * (20 - list.tick)), 0, list.param, 1, 1, 0, true);
                    } else {
                        Graph.DrawNum( Applet.imgNumber_ViewNum, list.x, list.y + (int)(list.param_2 * (20 - list.tick)), 0, list.param, 1, 1, 0, false);
                        Graph.DrawImage( Applet.imgNumber_ViewNum, list.x - 20 , list.y + (int)(list.param_2 * (20 - list.tick)), (int)list.param_3, 0, 0, 1 , 1, 0, null);
                    }
                    break;
                case 7: // growing circle light
                    PixelOp.set( Applet.gPixelOp, 1, list.tick * 20, -16777216L ) ;

                    // The scale is param_2 + (15 - tick) * param_3. For example, 100 and 10 grow
                    // from 100 at tick 15 to 240 at tick 1, while alpha drops from 300 to 20.
                    Graph.DrawImageScale( Applet.imgCircleLight,
                                          list.x , list.y , 0, 0,
                                          0, (int)( list.param_2 + ( 15 - list.tick ) * list.param_3 ), (int)( list.param_2 + ( 15 - list.tick ) * list.param_3 ),
                                          1, 1, 0, 0, Applet.gPixelOp);                    
                    break;
                }
            }
        }
    }

    
    
    public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object data) {
        // At most 9 screen effects are kept, and extra requests are dropped. kind is not stored.
        // screenEffect must already hold 9 allocated entries.
        if( screenEffectCount >= 9 ) return;
        
        screenEffect[screenEffectCount].param_1 = param_1;
        screenEffect[screenEffectCount].param_2 = param_2;
        screenEffect[screenEffectCount].param_3 = param_3;
        screenEffect[screenEffectCount].data    = data;
        screenEffect[screenEffectCount].timer   = 0;
        screenEffectCount++;
    }

}
