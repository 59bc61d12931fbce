/*
 * Runs one slot-game session as a static hub. LoadClass installs a Game_Rill9 as both curGame and
 * gameSlot9, and most input, file and drawing calls are forwarded to it. A screen-level state
 * machine (gameState with gameState_tick) sits over a transition layer (runState with
 * runState_tick). ChangeGameState switches at once and starts an entry phase, while PushGameState
 * starts an exit phase and lets Update make the switch about 10 ticks later. Each frame Update
 * advances transitions, eases the displayed money and chip counters toward their targets, runs
 * events and the game, and then runs the timed steps of the current state; Paint draws the game
 * and then a per-state overlay. initialize must run before LoadResource, which uses curGame
 * without a null check, and FreeResource releases what LoadResource created.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.canvas.data.View_Works;
import com.elmeVik.game.slotGirls_Go.cdata.GameEvtAction;
import com.elmeVik.game.slotGirls_Go.cdata.GameInterface;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.game.gostop.Game_Rill9;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class GameMain
{
    /**
     * The active game. The forwarding helpers return 0, false or nothing while it is null, but
     * LoadResource, Update, Paint, the touch forwarders and the end of InputKey call it without
     * checking.
     */
    public static GameInterface curGame;
    /**
     * Set to GAME_KIND_SLOT9 by LoadClass; this class never selects the other kinds.
     */
    public static int gameKind;
    public static final byte GAME_KIND_SLOT9 = 0;
    public static final byte GAME_KIND_SLOT15 = 1;
    public static final byte GAME_KIND_GOSTOP = 2;
    public static final byte GAME_KIND_MAXNUM = 3;
    /**
     * Same object as curGame once LoadClass has run, kept with its own type so slot-specific calls
     * (result popup, mission gauge, ApplyAddChipCount) need no cast.
     */
    public static Game_Rill9 gameSlot9;
    public static int gameState;
    /**
     * Counts Update frames since the last ChangeGameState; END uses it to wait 10 frames and to
     * deepen its black fill.
     */
    public static int gameState_tick;
    /**
     * gameState holds one of the states below: 0 READY, 1 RUN, 2 PAUSE, 3
     * END, 4 CLEAR, 5 VIEW_RULE, 6 PLAYRESULT.
     */
    public static final int GAME_STATE_READY = 0;
    public static final int GAME_STATE_RUN = 1;
    public static final int GAME_STATE_PAUSE = 2;
    public static final int GAME_STATE_END = 3;
    public static final int GAME_STATE_CLEAR = 4;
    public static final int GAME_STATE_VIEW_RULE = 5;
    public static final int GAME_STATE_PLAYRESULT = 6;
    public static final int GAME_STATE_MAXNUM = 7;
    /**
     * GameOperationCheck clears this to 0.
     */
    public static int gameOperation;
    public static int gameOperateCnt;
    public static float gameOperationLimit;
    static int gameOperStackCnt;
    /**
     * Target state stored by PushGameState; Update applies it once the exit phase (runState 2) has
     * run more than 10 ticks.
     */
    public static int pushGameState;
    /**
     * Transition phase: 0 settled, 1 entering after ChangeGameState (back to 0 after more than 10
     * ticks), 2 leaving after PushGameState. While it is 1 or 2 InputKey ignores keys, and while
     * it is 2 UpdateGameState skips all state logic.
     */
    public static int runState;
    /**
     * Reset by ChangeRunState and by every step change in UpdateGameState, so within a state it
     * counts ticks since the last step change, not since entry.
     */
    public static int runState_tick;
    /**
     * Sub-step within READY, CLEAR and PLAYRESULT. UpdateGameState advances it on timers, and
     * InputKey sets it to 1 to leave PLAYRESULT.
     */
    public static int stepLevel;
    public static int stepStore;
    public static int board_draw_y;
    public static int ui_draw_y;
    /**
     * Counts full-screen ads shown; it rises once per PLAYRESULT, at its 15th tick.
     */
    public static int adsCnt;
    public static myImage img_num_digit;
    public static myImage img_ani_money;
    public static myImage img_chipBoard;
    public static final int TEMP_IMG_MAXNUM = 5;
    /**
     * Scratch images freed by every ChangeGameState and by FreeResource; slot 0 holds the payout
     * table while VIEW_RULE is shown.
     */
    public static myImage[] imgTemp;
    public static int runStartTick;
    /**
     * Set to 3 by ApplyAddChipCountDirect and counted down once per Update.
     */
    public static int chipAniCnt;
    /**
     * Each gap/increment pair forms a decaying offset: Update adds the increment to the gap every
     * second tick until the gap reaches or crosses zero, then clears both.
     */
    public static long myChipGap;
    public static long myChipInc;
    public static long comChipGap;
    public static long comChipInc;
    /**
     * Set to 15 by AddCoinHero and counted down by Update; comChipChange_tick is counted down the
     * same way.
     */
    public static int myChipChange_tick;
    public static int comChipChange_tick;
    /**
     * Displayed hero money (Cur) eases toward the real balance (Target) by Gap per Update and is
     * clamped so it stops exactly on the target; the Ene trio does the same for the opponent.
     */
    public static long aniMoneyCur;
    public static long aniMoneyTarget;
    public static long aniMoneyGap;
    public static long aniMoneyEneCur;
    public static long aniMoneyEneTarget;
    public static long aniMoneyEneGap;
    /**
     * Once set non-zero, Update raises these by one every frame; zero means idle.
     */
    public static int scoreBoardY;
    public static int countBoardY;
    public static AniContainer aniLightBeam;
    /**
     * Reset to 0 on every LoadClass call.
     */
    public static int freeChargyCnt;
    public static int missionGageChangeTick;
    public static String errorStr;
    /**
     * Frames left for the error line; SetErrorLineString sets it to 70 and Update counts it down.
     */
    public static int tick_errorLineView;
    public static HighLowBatting highLowBatting;
    /**
     * Layout offsets in play subtract it from the screen height.
     */
    public static final int BANNER_HEIGHT = 71;
    /**
     * Created in the static block, so initialize and Update use it without a null check.
     */
    public static GameEvtAction gameEvent;
    public static final int AD_MOVIE_MULTY = 2;
    
    /**
     * Rebuilds the touch buttons for the current gameState; it runs at the end of every
     * ChangeGameState and after an event's Run reports true. In RUN the game sets its own buttons.
     * In the other states ids 16 and 17 match the keys InputKey checks, and type is passed on only
     * in RUN.
     */
    public static void SetTouch(final int type, final int flag) {
        if (GameMain.curGame == null) {
            return;
        }
        if (GameMain.gameState == GAME_STATE_RUN) {
            GameMain.curGame.SetTouch(type);
        }
        else if (GameMain.gameState == GAME_STATE_PAUSE) {
            // Pause buttons: 16 on the left and 17 on the right, 300 px apart, alone.
            TouchScreen.initTouch();
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 150, Graph.lcd_ch + 200, 280, 120, 1, 1, 0, 0);
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 150, Graph.lcd_ch + 200, 280, 120, 1, 1, 0, 0);
        }
        else if (GameMain.gameState == GAME_STATE_VIEW_RULE) {
            // VIEW_RULE gets the scroll area and close button from SetTouchPayout.
            TouchScreen.initTouch();
            SetTouchPayout();
        }
        else if (GameMain.gameState == GAME_STATE_PLAYRESULT) {
            TouchScreen.initTouch();
            // One button 16, centred horizontally 50 px above the banner; InputKey uses it to
            // close the result popup once 15 ticks have passed.
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_h - BANNER_HEIGHT - 50, 280, 120, 1, 1, 0, 0);
        }
        else {
            // READY, END and CLEAR get one screen-sized button 16; InputKey drops keys in those
            // states with KeyPressReset.
            TouchScreen.initTouch();
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
        }
    }
    
    /**
     * Forwards the hit test to the game; returns 0 while no game is loaded.
     */
    public static int CheckButton(final int x, final int y) {
        if (GameMain.curGame == null) {
            return 0;
        }
        return GameMain.curGame.CheckButton(x, y);
    }
    
    /**
     * The three file helpers forward to the game and report false while no game is loaded.
     */
    public static boolean SaveFile(final int id, final int slot, final int pos) {
        if (GameMain.curGame == null) {
            return false;
        }
        return GameMain.curGame.SaveFile(id, slot, pos);
    }
    
    public static boolean LoadFile(final int file, final int id, final int pos) {
        if (GameMain.curGame == null) {
            return false;
        }
        return GameMain.curGame.LoadFile(file, id, pos);
    }
    
    public static boolean DeleteFile(final int id, final int slot, final int pos) {
        if (GameMain.curGame == null) {
            return false;
        }
        return GameMain.curGame.DeleteFile(id, slot, pos);
    }
    
    /**
     * Runs the game's full Initialize(0). initialize itself calls only GameInit, which runs
     * InitSetting(0).
     */
    public static void GameInitialize() {
        if (GameMain.curGame == null) {
            return;
        }
        GameMain.curGame.Initialize(0);
    }
    
    public static void GameInit() {
        if (GameMain.curGame == null) {
            return;
        }
        GameMain.curGame.InitSetting(0);
    }
    
    /**
     * Creates the Game_Rill9 only on the first call. Later calls keep the existing instance and
     * its state but still reset freeChargyCnt.
     */
    public static void LoadClass() {
        GameMain.gameKind = GAME_KIND_SLOT9;
        if (GameMain.curGame == null) {
            final Game_Rill9 game = new Game_Rill9();
            GameMain.curGame = game;
            GameMain.gameSlot9 = game;
        }
        GameMain.freeChargyCnt = 0;
    }
    
    /**
     * Prepares a new session: makes sure the game exists, zeroes every board, chip and gauge
     * animation, and snaps the displayed money to the current hero and opponent balances so
     * nothing counts up on entry. It then loads save file 10, resets events, applies the game's
     * settings and enters READY. GameInit must come after LoadClass, because GameInit does nothing
     * while curGame is null.
     */
    public static void initialize(final int flag) {
        LoadClass();
        GameMain.missionGageChangeTick = 0;
        GameMain.stepStore = 0;
        GameMain.chipAniCnt = 0;
        GameMain.scoreBoardY = (GameMain.countBoardY = 0);
        GameMain.board_draw_y = (GameMain.ui_draw_y = 0);
        GameMain.comChipInc = 0L;
        GameMain.myChipInc = 0L;
        GameMain.comChipGap = 0L;
        GameMain.myChipGap = 0L;
        GameMain.comChipChange_tick = 0;
        GameMain.myChipChange_tick = 0;
        // Target and current get the same value, so the money display has no gap to animate.
        GameMain.aniMoneyTarget = (GameMain.aniMoneyCur = CharacterManager.defaultHeroData.GetMoney());
        GameMain.aniMoneyEneTarget = (GameMain.aniMoneyEneCur = CharacterManager.womanData.GetMoney());
        GameMain.aniMoneyEneGap = (GameMain.aniMoneyGap = 0L);
        Applet.LoadFile(10, 0, 0);
        GameMain.gameEvent.init();
        GameInit();
        ChangeGameState(GAME_STATE_READY);
    }
    
    public static boolean LoadCharacter() {
        return true;
    }
    
    /**
     * Needs curGame already set, by initialize or LoadClass, because it calls it without a check.
     * The four shared graphics are created only while img_num_digit is null. FreeResource nulls
     * all four, so the next load builds them again.
     */
    public static boolean LoadResource(final int flag) {
        Applet.bPlaying = true;
        Applet.MakeBackImage(3, 0, 0);
        GameMain.curGame.LoadResource(0);
        if (GameMain.img_num_digit == null) {
            GameMain.img_num_digit = ClbLoader.CreateImage(Rid.i_number_digit_red, 0, 0);
            GameMain.img_ani_money = ClbLoader.CreateImage(Rid.i_eff_gold_coin, 0, 0);
            GameMain.img_chipBoard = ClbLoader.CreateImage(Rid.i_slot_chip_score_board, 0, 0);
            GameMain.aniLightBeam = ClbLoader.CreateAniContainer(Rid.a_lightbeam);
        }
        LoadCharacter();
        ClbUtil.SystemGC();
        return true;
    }
    
    /**
     * Undoes LoadResource: clears bPlaying, frees the game's resources, the four shared graphics
     * and every temp slot, frees character data and restarts the menu music. Each field is nulled
     * after its delete so a later LoadResource reloads it.
     */
    public static boolean FreeResource(final int flag) {
        Applet.bPlaying = false;
        if (GameMain.curGame != null) {
            GameMain.curGame.FreeResource(0);
        }
        cons.SAFE_DELETE_IMAGE(GameMain.img_num_digit);
        GameMain.img_num_digit = null;
        cons.SAFE_DELETE_IMAGE(GameMain.img_ani_money);
        GameMain.img_ani_money = null;
        cons.SAFE_DELETE_IMAGE(GameMain.img_chipBoard);
        GameMain.img_chipBoard = null;
        cons.SAFE_DELETE_ANICONTAINER(GameMain.aniLightBeam);
        GameMain.aniLightBeam = null;
        for (int i = 0; i < TEMP_IMG_MAXNUM; ++i) {
            cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
            GameMain.imgTemp[i] = null;
        }
        CharacterManager.FreeDataAllCharacter();
        Sound.play(Rid.bgm_menu, 0, true, 16);
        ClbUtil.SystemGC();
        return true;
    }
    
    /**
     * Loads resources only when force is true; the result is true either way.
     */
    public static boolean PrepareGamePlay(final boolean force, final int flag) {
        if (force) {
            LoadResource(flag);
        }
        return true;
    }
    
    public static void StartGamePlay() {
    }
    
    public static void EndGamePlay() {
    }
    
    public static void GameTimerStart() {
    }
    
    public static void GameTimerResume() {
    }
    
    public static void GameTimerPause() {
    }
    
    public static void GameTimerStop() {
    }
    
    public static boolean GameTouchEnable() {
        return true;
    }
    
    public static void SetBaseTouch() {
    }
    
    public static void TempImageDeleteAll() {
        for (int i = 0; i < TEMP_IMG_MAXNUM; ++i) {
            cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[i]);
            GameMain.imgTemp[i] = null;
        }
    }
    
    /**
     * slot must be in 0 to TEMP_IMG_MAXNUM - 1, the size of imgTemp.
     */
    public static void TempImageDelete(final int slot) {
        cons.SAFE_DELETE_IMAGE(GameMain.imgTemp[slot]);
        GameMain.imgTemp[slot] = null;
    }
    
    /**
     * Returns true when a popup state or the game consumed the key. Keys are ignored during either
     * transition phase. READY, END and CLEAR drop them with KeyPressReset so they do not carry
     * into the next state.
     */
    public static boolean InputKey(final int flag) {
        if (Applet.keyInput == 0) {
            return false;
        }
        if (GameMain.runState == 2 || GameMain.runState == 1) {
            return false;
        }
        if (GameMain.gameState == GAME_STATE_READY || GameMain.gameState == GAME_STATE_END || GameMain.gameState == GAME_STATE_CLEAR) {
            Applet.KeyPressReset();
            return false;
        }
        if (GameMain.gameState == GAME_STATE_PAUSE) {
            // Key 17, the right pause button, goes back to RUN through an exit transition.
            if (Applet.KeyPressCheck(17)) {
                Applet.ChangeMoveTick(-5, 17);
                PushGameState(GAME_STATE_RUN);
            }
            else if (Applet.KeyPressCheck(16)) {
                Applet.ChangeMoveTick(-5, 16);
                // A win still on the table is paid first; when it empties her, the stage clears
                // instead of ending.
                GameMain.gameSlot9.ApplyAddChipCount();
                // Reads gameState again, so END is pushed only if the call above left the game
                // paused.
                if (GameMain.gameState == GAME_STATE_PAUSE) PushGameState(GAME_STATE_END);
            }
            return true;
        }
        if (GameMain.gameState == GAME_STATE_VIEW_RULE) {
            // Key 17 is the close button set by SetTouchPayout.
            if (Applet.KeyPressCheck(17)) {
                Sound.SetEf(Rid.snd_btn_out);
                PushGameState(GAME_STATE_RUN);
            }
            return true;
        }
        if (GameMain.gameState == GAME_STATE_PLAYRESULT) {
            // The 15-tick wait matches the popup's slide-in and the ad shown at tick 15. Pressing
            // 16 then sets stepLevel 1, and UpdateGameState returns to RUN more than 15 ticks
            // later while Paint slides the popup out.
            if (GameMain.runState_tick > 15) {
                if (Applet.KeyPressCheck(16)) {
                    Sound.SetEf(Rid.snd_btn_out);
                    GameMain.stepLevel = 1;
                    GameMain.runState_tick = 0;
                }
            }
            // Every key in PLAYRESULT is consumed, even before the 15 ticks.
            Applet.KeyPressReset();
            return true;
        }
        if (GameMain.gameState == GAME_STATE_READY && GameMain.stepLevel == 0 && GameMain.runState_tick < 110) {
            GameMain.runState_tick = 110;
        }
        // Of the seven declared states, only RUN gets this far; the game decides whether the key
        // was used.
        if (!GameMain.curGame.InputProcess(Applet.keyInput)) {
            return false;
        }
        return true;
    }
    
    /**
     * TouchDrag, TouchClick and TouchRelease forward straight to the game with no null check, so
     * they need curGame set.
     */
    public static boolean TouchDrag(final int x, final int y) {
        return GameMain.curGame.TouchDrag(x, y);
    }
    
    public static boolean TouchClick(final int x, final int y) {
        return GameMain.curGame.TouchClick(x, y);
    }
    
    public static boolean TouchRelease(final int x, final int y) {
        return GameMain.curGame.TouchRelease(x, y);
    }
    
    /**
     * Handles the base buttons: 17 switches to screen 4, 10 opens the payout rules and 11 switches
     * to screen 5. Returns true when one of them was pressed and false otherwise.
     */
    public static boolean InputBaseBtn() {
        if (Applet.KeyPressCheck(17)) {
            Applet.ChangeMoveTick(-5, 17, false);
            Applet.changeNextScreenDirect(4, 1, 0, 0);
        }
        else {
            if (Applet.KeyPressCheck(10)) {
                Applet.ChangeMoveTick(-5, 10);
                ChangeGameState(GAME_STATE_VIEW_RULE);
                return true;
            }
            if (Applet.KeyPressCheck(11)) {
                Applet.ChangeMoveTick(-5, 11);
                Applet.changeNextScreenDirect(5, 1, 0, 0);
                return true;
            }
            return false;
        }
        return true;
    }
    
    public static void GameOperationCheck() {
        GameMain.gameOperation = 0;
    }
    
    /**
     * Moves a win to the hero. getChip is taken from the opponent first, and any part of it she
     * cannot cover is subtracted from addChip. With addChip 500 and getChip 300, an opponent
     * holding 1000 gives the hero 500. One holding 200 makes AddCoinEnemy return 200, so the hero
     * gets 500 + (200 - 300) = 400.
     */
    public static void ApplyAddChipCountDirect(final long addChip, final long getChip) {
        final long comResult = addChip + (AddCoinEnemy(-getChip, true) - getChip);
        AddCoinHero(comResult, true, 1);
        GameMain.chipAniCnt = 3;
    }
    
    /**
     * Adds to the hero's balance with a floor of 0, saves the hero record when isSave is set, and
     * points the displayed money at the new balance. A loss of 50 from 30 stores 0, and no sound
     * plays because addCoin is not positive.
     */
    public static void AddCoinHero(final long addCoin, final boolean isSave, final int eff) {
        long money = CharacterManager.defaultHeroData.GetMoney() + addCoin;
        if (money < 0L) {
            money = 0L;
        }
        CharacterManager.defaultHeroData.SetMoney(money);
        if (isSave) {
            Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
        }
        // Clears any running hero chip offset and restarts the 15-frame change marker.
        GameMain.myChipGap = (GameMain.myChipInc = 0L);
        GameMain.myChipChange_tick = 15;
        SetMoneyTargetHero(money);
        // Only gains play a sound: eff 0 picks the coin crash, any other value the coin drop.
        if (addCoin > 0L) {
            Sound.SetEf((eff == 0) ? Rid.snd_eff_coin_crash : Rid.snd_eff_coin_drop);
        }
    }
    
    /**
     * Sets the displayed hero money's target and its step per Update. A gap of 100 or more moves
     * in about 20 steps, so 1000 gives a step of 50. A smaller gap uses a fifth of itself, and a
     * nonzero quotient under 5 in size is raised to 5: a gap of 12 steps 5, 10, 15, and Update
     * clamps that last step to 12.
     */
    public static void SetMoneyTargetHero(final long money) {
        GameMain.aniMoneyTarget = money;
        GameMain.aniMoneyGap = GameMain.aniMoneyTarget - GameMain.aniMoneyCur;
        if (cons.ABS(GameMain.aniMoneyGap) >= 100L) {
            GameMain.aniMoneyGap /= 20L;
        }
        else {
            GameMain.aniMoneyGap /= 5L;
            if (GameMain.aniMoneyGap > 0L && GameMain.aniMoneyGap < 5L) {
                GameMain.aniMoneyGap = 5L;
            }
            else if (GameMain.aniMoneyGap < 0L && GameMain.aniMoneyGap > -5L) {
                GameMain.aniMoneyGap = -5L;
            }
        }
    }
    
    /**
     * Changes the opponent's balance through AddMoney and returns how much of a withdrawal she
     * could cover. For addCoin -300, a holder of 1000 yields 300 and a holder of 200 yields 200.
     * For a deposit on a non-negative balance the result is -addCoin.
     */
    public static long AddCoinEnemy(final long addCoin, final boolean isSave) {
        final long before = CharacterManager.womanData.GetMoney();
        final long money = before + addCoin;
        // Returns -addCoin when the balance covers it, otherwise the whole previous balance
        long result = before;
        if (before + addCoin >= 0L) {
            result = -addCoin;
        }
        CharacterManager.womanData.AddMoney(addCoin);
        if (isSave) {
            Applet.SaveFile(3, CharacterManager.curWomanIndex, 0);
        }
        GameMain.comChipInc = 0L;
        GameMain.comChipGap = 0L;
        // Only changes of 100 or more start the opponent chip offset; smaller changes leave gap
        // and increment at 0. A change of 500 sets gap 500 and increment -50. Update applies the
        // increment every second tick, so the gap reaches 0 after 10 steps.
        if (cons.ABS(addCoin) >= 100L) {
            GameMain.comChipGap = addCoin;
            GameMain.comChipInc = -(addCoin / 10L);
        }
        SetMoneyTargetEnemy(money);
        return result;
    }
    
    /**
     * Uses the same stepping rule as SetMoneyTargetHero for the opponent's displayed money.
     */
    public static void SetMoneyTargetEnemy(final long money) {
        GameMain.aniMoneyEneTarget = money;
        GameMain.aniMoneyEneGap = GameMain.aniMoneyEneTarget - GameMain.aniMoneyEneCur;
        if (cons.ABS(GameMain.aniMoneyEneGap) >= 100L) {
            GameMain.aniMoneyEneGap /= 20L;
        }
        else {
            GameMain.aniMoneyEneGap /= 5L;
            if (GameMain.aniMoneyEneGap > 0L && GameMain.aniMoneyEneGap < 5L) {
                GameMain.aniMoneyEneGap = 5L;
            }
            else if (GameMain.aniMoneyEneGap < 0L && GameMain.aniMoneyEneGap > -5L) {
                GameMain.aniMoneyEneGap = -5L;
            }
        }
    }
    
    /**
     * Defers a state change: records the target and starts the exit phase, during which the
     * current overlay animates out. Update calls ChangeGameState once runState_tick passes 10.
     */
    public static void PushGameState(final int state) {
        GameMain.pushGameState = state;
        ChangeRunState(2);
    }
    
    /**
     * Every phase change restarts runState_tick, which the slide animations in Paint read.
     */
    public static void ChangeRunState(final int state) {
        GameMain.runState = state;
        GameMain.runState_tick = 0;
    }
    
    /**
     * Switches state at once and starts the entry phase. Temp images are freed first, so VIEW_RULE
     * can load the payout table into slot 0. SetTouch runs last, so SetTouchPayout can read that
     * image's height.
     */
    public static void ChangeGameState(final int state) {
        GameMain.gameState = state;
        GameMain.gameState_tick = 0;
        ChangeRunState(1);
        TempImageDeleteAll();
        switch (GameMain.gameState) {
            case GAME_STATE_READY: {
                GameMain.stepLevel = 0;
                GameMain.runState_tick = 0;
                Sound.SetEf(Rid.snd_eff_shake);
                Applet.netManager.adControl.ShowBannerAll();
                break;
            }
            case GAME_STATE_PAUSE: {
                // Word-wraps the pause warning into text slot 1, which Paint draws as
                // ClbTextData.pText[1], then switches back to slot 0.
                ClbTextData.SetTextIndex(1);
                Applet.tempString = Game_Popup.warnString[1];
                ClbTextData.WordWrapingPage(Applet.tempString, 360, 200, cons.TEXT_GAP_NORMAL, 1);
                ClbTextData.SetTextIndex(0);
                break;
            }
            case GAME_STATE_END: {
                // Saves file 10, the same file initialize loads, and hides the banner.
                Applet.SaveFile(10, 0, 0);
                SetVoiceSound(CharacterManager.pChar_enemy.m_style, 10, CharacterManager.womanData.GetStripStep(), 0L, 0);
                Applet.netManager.adControl.HideBannerAd();
                break;
            }
            case GAME_STATE_VIEW_RULE: {
                SetPayoutTable(1);
                break;
            }
            case GAME_STATE_CLEAR: {
                GameMain.stepLevel = 0;
                GameMain.runState_tick = 0;
                // Starts event kind 2 through gameEvent; Update runs it each frame while eventCnt
                // is positive.
                SetEvent(2, 0, 0, 0, 0, 0, 0, 0);
                break;
            }
            case GAME_STATE_PLAYRESULT: {
                GameMain.stepLevel = 0;
                GameMain.runState_tick = 0;
                CharacterManager.ChangeFace(CharacterManager.curWomanIndex, 1);
                SetVoiceSound(CharacterManager.character[CharacterManager.curWomanIndex].m_style, 0, CharacterManager.womanData.GetStripStep(), 0L, 0);
                break;
            }
        }
        SetTouch(0, 0);
    }
    
    /**
     * Advances both ticks, then runs the timed steps of the current state unless an exit phase is
     * running. Returns 2 once END has lasted 10 ticks and 0 otherwise.
     */
    public static int UpdateGameState() {
        ++GameMain.gameState_tick;
        ++GameMain.runState_tick;
        if (GameMain.runState == 2) {
            return 0;
        }
        switch (GameMain.gameState) {
            case GAME_STATE_READY: {
                // READY: the opponent slides in and speaks at tick 10 with voice event 8. After
                // 120 ticks she moves to step 1, which slides her out and enters RUN after 10 more
                // ticks.
                if (GameMain.stepLevel == 0) {
                    if (GameMain.runState_tick == 10) {
                        CharacterManager.ChangeFace(CharacterManager.curWomanIndex, 1);
                        SetVoiceSound(CharacterManager.character[CharacterManager.curWomanIndex].m_style, 8, CharacterManager.womanData.GetStripStep(), 0L, 0);
                    }
                    else if (GameMain.runState_tick > 120) {
                        GameMain.stepLevel = 1;
                        GameMain.runState_tick = 0;
                        Sound.SetEf(Rid.snd_btn_out);
                    }
                    break;
                }
                if (GameMain.stepLevel == 1 && GameMain.runState_tick > 10) {
                    ChangeGameState(GAME_STATE_RUN);
                    break;
                }
                break;
            }
            case GAME_STATE_CLEAR: {
                // CLEAR runs three 90-tick steps and a 10-tick exit. Step 0 draws nothing, step 1
                // brings in the figure and her speech, the end of step 1 applies the clear and
                // changes her face, and step 3 slides her out before END.
                if (GameMain.stepLevel == 0) {
                    if (GameMain.runState_tick > 90) {
                        GameMain.stepLevel = 1;
                        GameMain.runState_tick = 0;
                    }
                    break;
                }
                if (GameMain.stepLevel == 1) {
                    if (GameMain.runState_tick > 90) {
                        GameMain.stepLevel = 2;
                        GameMain.runState_tick = 0;
                        StageClearApply();
                        CharacterManager.ChangeFace(CharacterManager.curWomanIndex, 2);
                    }
                    break;
                }
                if (GameMain.stepLevel == 2) {
                    if (GameMain.runState_tick > 90) {
                        GameMain.stepLevel = 3;
                        GameMain.runState_tick = 0;
                        Sound.SetEf(Rid.snd_btn_out);
                    }
                    break;
                }
                if (GameMain.stepLevel == 3 && GameMain.runState_tick > 10) {
                    ChangeGameState(GAME_STATE_END);
                    break;
                }
                break;
            }
            case GAME_STATE_END: {
                // Update passes this 2 back to its caller after 10 END ticks, which gives the
                // black fill in Paint those frames to build.
                if (GameMain.gameState_tick >= 10) {
                    return 2;
                }
                break;
            }
            case GAME_STATE_PAUSE: {
                if (GameMain.gameState_tick == 1) {
                    Sound.SetEf(Rid.snd_btn_out, 0);
                    break;
                }
                break;
            }
            case GAME_STATE_PLAYRESULT: {
                // The ad is shown once, at tick 15 of step 0, when the result popup has finished
                // sliding in. Step 1, set by the accept key, clears the shown gain and goes back
                // to RUN after the slide-out.
                if (GameMain.stepLevel == 0) {
                    if (GameMain.runState_tick == 15) {
                        Applet.netManager.adControl.ShowFullAd(1, 0, 0);
                        ++GameMain.adsCnt;
                    }
                }
                else if (GameMain.runState_tick > 15) {
                    GameMain.gameSlot9.SetResGainChip(0L);
                    ChangeGameState(GAME_STATE_RUN);
                }
                break;
            }
        }
        return 0;
    }
    
    /**
     * One frame of game logic. While a script runs it takes the whole frame, so no tick, counter
     * or game update happens. Otherwise the order is: finish or apply transitions, count down
     * markers and offsets, ease the money displays, run events, update the game, then run the
     * state machine, whose return value is passed on.
     */
    public static int Update() {
        if (UpdateScript()) {
            return 0;
        }
        if (GameMain.runState == 1) {
            if (GameMain.runState_tick > 10) {
                GameMain.runState = 0;
            }
        }
        else if (GameMain.runState == 2 && GameMain.runState_tick > 10) {
            ChangeGameState(GameMain.pushGameState);
        }
        if (GameMain.myChipChange_tick > 0) {
            --GameMain.myChipChange_tick;
        }
        if (GameMain.comChipChange_tick > 0) {
            --GameMain.comChipChange_tick;
        }
        // Offsets move only on even Applet ticks, and reaching or crossing zero ends an offset at
        // exactly 0. Example: gap -250 with increment 25 passes -225 to -25 and stops at 0 after
        // 10 steps.
        if (GameMain.myChipGap != 0L && Applet.tick % 2 == 0) {
            if (GameMain.myChipGap > 0L) {
                GameMain.myChipGap += GameMain.myChipInc;
                if (GameMain.myChipGap <= 0L) {
                    GameMain.myChipInc = 0L;
                    GameMain.myChipGap = 0L;
                }
            }
            else {
                GameMain.myChipGap += GameMain.myChipInc;
                if (GameMain.myChipGap >= 0L) {
                    GameMain.myChipInc = 0L;
                    GameMain.myChipGap = 0L;
                }
            }
        }
        if (GameMain.comChipGap != 0L && Applet.tick % 2 == 0) {
            if (GameMain.comChipGap > 0L) {
                GameMain.comChipGap += GameMain.comChipInc;
                if (GameMain.comChipGap <= 0L) {
                    GameMain.comChipInc = 0L;
                    GameMain.comChipGap = 0L;
                }
            }
            else {
                GameMain.comChipGap += GameMain.comChipInc;
                if (GameMain.comChipGap >= 0L) {
                    GameMain.comChipInc = 0L;
                    GameMain.comChipGap = 0L;
                }
            }
        }
        // Each Update adds Gap and clamps any step that passes Target, so a step of 50 toward 1000
        // from 0 lands on 1000 after 20 updates.
        if (GameMain.aniMoneyCur != GameMain.aniMoneyTarget) {
            GameMain.aniMoneyCur += GameMain.aniMoneyGap;
            if (GameMain.aniMoneyGap < 0L) {
                if (GameMain.aniMoneyCur <= GameMain.aniMoneyTarget) {
                    GameMain.aniMoneyCur = GameMain.aniMoneyTarget;
                }
            }
            else if (GameMain.aniMoneyCur >= GameMain.aniMoneyTarget) {
                GameMain.aniMoneyCur = GameMain.aniMoneyTarget;
            }
        }
        if (GameMain.aniMoneyEneCur != GameMain.aniMoneyEneTarget) {
            GameMain.aniMoneyEneCur += GameMain.aniMoneyEneGap;
            if (GameMain.aniMoneyEneGap < 0L) {
                if (GameMain.aniMoneyEneCur <= GameMain.aniMoneyEneTarget) {
                    GameMain.aniMoneyEneCur = GameMain.aniMoneyEneTarget;
                }
            }
            else if (GameMain.aniMoneyEneCur >= GameMain.aniMoneyEneTarget) {
                GameMain.aniMoneyEneCur = GameMain.aniMoneyEneTarget;
            }
        }
        if (GameMain.chipAniCnt > 0) {
            --GameMain.chipAniCnt;
        }
        if (GameMain.missionGageChangeTick > 0) {
            --GameMain.missionGageChangeTick;
        }
        // Only boards already set non-zero keep counting up.
        if (GameMain.scoreBoardY != 0) {
            ++GameMain.scoreBoardY;
        }
        if (GameMain.countBoardY != 0) {
            ++GameMain.countBoardY;
        }
        if (GameMain.tick_errorLineView != 0) {
            --GameMain.tick_errorLineView;
        }
        if (GameMain.gameEvent.eventCnt > 0) {
            EVE_Control();
        }
        GameMain.curGame.Update();
        return UpdateGameState();
    }
    
    /**
     * Runs the active event and, when Run reports true, rebuilds the touch buttons for the current
     * state. Returns true in every case.
     */
    public static boolean EVE_Control() {
        if (GameMain.gameEvent.Run()) {
            SetTouch(0, 0);
        }
        return true;
    }
    
    /**
     * evtKind -1 stops the running event; any other kind starts in slot 0 with the seven
     * parameters.
     */
    public static void SetEvent(final int evtKind, final int param0, final int param1, final int param2, final int param3, final int param4, final int param5, final int param6) {
        if (evtKind != -1) {
            GameMain.gameEvent.Set(0, evtKind, param0, param1, param2, param3, param4, param5, param6);
        }
        else {
            GameMain.gameEvent.ForceExit();
        }
    }
    
    /**
     * Draws the event only while one is active.
     */
    public static void EVE_Draw() {
        if (GameMain.gameEvent.eventCnt <= 0) {
            return;
        }
        GameMain.gameEvent.Draw();
    }
    
    /**
     * Draws the frame in this order: background copy, game, game effects, error line, then the
     * overlay for the current state, so every overlay lies over the game.
     */
    public static void Paint() {
        Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
        GameMain.curGame.Paint();
        GameMain.curGame.DrawEffect();
        if (GameMain.tick_errorLineView > 0) {
            DrawErrorLine(Graph.lcd_cw, Graph.lcd_h - 270 - BANNER_HEIGHT);
        }
        if (GameMain.gameState == GAME_STATE_END) {
            // END covers the screen with black through gPixelOp, at level 50 × gameState_tick,
            // e.g. 250 at tick 5.
            PixelOp.set(Applet.gPixelOp, 1, GameMain.gameState_tick * 50, -16777216L);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
        else if (GameMain.gameState == GAME_STATE_PAUSE) {
            final int popup_x = Graph.lcd_cw;
            final int popup_y = Graph.lcd_ch;
            int move_x = 0;
            // The popup slides with PopupMoveTick mode 1 unless an exit phase is running, which
            // either pause key starts; then mode 2 slides it out.
            if (GameMain.runState != 2) {
                move_x = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, GameMain.runState_tick, 1);
            }
            else {
                move_x = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, GameMain.runState_tick, 2);
            }
            PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
            Applet.DrawPopupWarn(popup_x + move_x, popup_y, 400, 260, 1, 1, 10, 8, 220, LanguageGlobal.STR_SRC_ETC[LanguageGlobal.STR_EXIT_REALY]);
            Graph.SetClip(0, Graph.lcd_h - 256, Graph.lcd_w, Graph.lcd_h, 0, 2);
            CharacterManager.DrawStrip(CharacterManager.curWomanIndex, popup_x + move_x + 130, Graph.lcd_h - 200, 100, 0, 0 | 0x4, true, null);
            Graph.ResetClip();
            Applet.DrawOutlineString(popup_x + move_x - 50, popup_y - 30, 1, 1, -1L, -16777216L, ClbTextData.pText[1], 0 | 0x2);
        }
        else if (GameMain.gameState == GAME_STATE_VIEW_RULE) {
            DrawPayoutTable(Graph.lcd_cw, Graph.lcd_ch - BANNER_HEIGHT - 5, GameMain.runState, GameMain.runState_tick);
        }
        else if (GameMain.gameState == GAME_STATE_CLEAR) {
            // CLEAR draws nothing in step 0. From step 1 the figure slides in from 500 px right
            // over the first 10 ticks (tick 4 gives +300), and in step 3 it moves left by 50 px
            // per tick.
            if (GameMain.stepLevel >= 1) {
                int cx = Graph.lcd_cw;
                int cy = 0;
                cy = Graph.lcd_h - BANNER_HEIGHT;
                if (GameMain.stepLevel == 1 && GameMain.runState_tick < 10) {
                    cx += (10 - GameMain.runState_tick) * 50;
                }
                else if (GameMain.stepLevel == 3) {
                    cx -= GameMain.runState_tick * 50;
                }
                CharacterManager.DrawStrip(CharacterManager.curWomanIndex, cx, cy, 100, CharacterManager.womanData.GetStripStep(), 0 | 0x4, true, null);
                if ((GameMain.stepLevel == 1 && GameMain.runState_tick > 20) || GameMain.stepLevel == 2) {
                    Applet.DrawSpeechBalloon(Graph.lcd_cw, 210, 460, 1, 1, 1, Applet.imgSpeechBalloon, null);
                    int speechIndex = 0;
                    // The speech line is chosen by strip step capped at 4, and step 2 reads the
                    // line one below it.
                    if (CharacterManager.womanData.GetStripStep() < 4) {
                        speechIndex = CharacterManager.womanData.GetStripStep();
                    }
                    else {
                        speechIndex = 4;
                    }
                    if (GameMain.stepLevel == 2) {
                        --speechIndex;
                    }
                    Graph.SetColor(-1);
                    ClbTextData.SetFont(4);
                    final int woman_baseIndex = CharacterManager.GetBaseCharIndex(CharacterManager.curWomanIndex - 1);
                    // Derived from curWomanIndex - 1 divided by 12: index 25 gives 24 / 12 = 2
                    // before the modulo.
                    final int woman_charIndex = (CharacterManager.curWomanIndex - 1) / 12 % CharacterManager.WOMAN_SPEECH_PATTERN_MAXNUM;
                    ClbTextData.DrawMultiLineString(CharacterManager.GetSpeech(woman_baseIndex, CharacterManager.WOMAN_SPEECH_KIND_ALLIN_1 + speechIndex, woman_charIndex), Graph.lcd_cw - 200, 200, 360, 2, 0, -1, cons.TEXT_GAP_NORMAL, -1);
                    ClbTextData.SetFont(3);
                }
            }
        }
        else if (GameMain.gameState == GAME_STATE_READY) {
            // READY uses the same slide as CLEAR: in from the right during the first 10 ticks of
            // step 0 and out to the left in step 1. The entry speech shows after tick 10 of step
            // 0.
            int cx = Graph.lcd_cw;
            final int cy = Graph.lcd_h - BANNER_HEIGHT;
            if (GameMain.stepLevel == 0 && GameMain.runState_tick < 10) {
                cx += (10 - GameMain.runState_tick) * 50;
            }
            else if (GameMain.stepLevel == 1) {
                cx -= GameMain.runState_tick * 50;
            }
            CharacterManager.DrawStrip(CharacterManager.curWomanIndex, cx, cy, 100, CharacterManager.womanData.GetStripStep(), 0 | 0x4, true, null);
            if (GameMain.stepLevel == 0 && GameMain.runState_tick > 10) {
                Applet.DrawSpeechBalloon(Graph.lcd_cw, 210, 460, 1, 1, 1, Applet.imgSpeechBalloon, null);
                int speechIndex = 0;
                if (CharacterManager.womanData.GetStripStep() < 4) {
                    speechIndex = CharacterManager.womanData.GetStripStep();
                }
                else {
                    speechIndex = 4;
                }
                Graph.SetColor(-1);
                ClbTextData.SetFont(4);
                final int woman_baseIndex2 = CharacterManager.GetBaseCharIndex(CharacterManager.curWomanIndex - 1);
                final int woman_charIndex = (CharacterManager.curWomanIndex - 1) / 12 % CharacterManager.WOMAN_SPEECH_PATTERN_MAXNUM;
                ClbTextData.DrawMultiLineString(CharacterManager.GetSpeech(woman_baseIndex2, CharacterManager.WOMAN_SPEECH_KIND_ENTER, woman_charIndex), Graph.lcd_cw - 200, 200, 360, 2, 0, -1, cons.TEXT_GAP_NORMAL, -1);
                ClbTextData.SetFont(3);
            }
        }
        else if (GameMain.gameState == GAME_STATE_PLAYRESULT) {
            // The result popup slides in during the first 15 ticks of step 0 and out in step 1.
            // The figure, board, round count, gained chips and total all move with popup_x.
            int popup_x = Graph.lcd_cw;
            final int popup_y = Graph.lcd_h - BANNER_HEIGHT - 5;
            int move_x = 0;
            if (GameMain.stepLevel == 0) {
                if (GameMain.runState_tick < 15) {
                    move_x = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, GameMain.runState_tick, 1);
                    popup_x += move_x;
                }
            }
            else if (GameMain.stepLevel == 1) {
                move_x = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, GameMain.runState_tick, 2);
                popup_x += move_x;
            }
            CharacterManager.DrawStrip(CharacterManager.curWomanIndex, popup_x, Graph.lcd_h - BANNER_HEIGHT - 220, 100, CharacterManager.womanData.GetStripStep(), 0 | 0x4, true, null);
            Applet.DrawWoodCommonPopup(popup_x, popup_y, 380, 1, 2);
            Applet.DrawTitleBandString(popup_x, popup_y - 330, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAIN_CHIP]);
            Applet.DrawOutlineString(popup_x - 190, popup_y - 240, 0, 1, -17142L, -16777216L, GameMain.gameSlot9.GetResRillRotCnt() + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TH], 0 | 0x3, 4);
            Applet.DrawMoneyAndUnit(GameMain.gameSlot9.GetResGainChip(), popup_x + 140, popup_y - 210, 2, 1, 65535, -5, Applet.imgNumber_Aura, 14, 15, 100, 100, null);
            Applet.DrawWoodCommonListBar(popup_x, popup_y - 140, 80, 1, 1);
            Graph.DrawImage(GameMain.gameSlot9.img_txtTotal, popup_x - 150, popup_y - 160, 0, 0, 0, 1, 1, 0, null);
            Applet.DrawMoneyAndUnit(GameMain.gameSlot9.GetResStackGainChip(), popup_x + 150, popup_y - 130, 2, 1, 65535, -5, Applet.imgNumber_Aura, 14, 15, 100, 100, null);
            Applet.DrawBtnCommString(popup_x, popup_y - 45, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT], 0 | 0x10, 0, 0, 0);
        }
    }
    
    /**
     * Draws only for strings of two or more characters. gPixelOp.kind is reset to 0 first. The
     * text is drawn only if kind is still 0 after the branch below, and the middle branch leaves
     * it untouched.
     */
    public static void DrawErrorLine(final int cx, final int cy) {
        if (GameMain.errorStr == null) {
            return;
        }
        if (GameMain.errorStr.length() < 2) {
            return;
        }
        Applet.gPixelOp.kind = 0;
        int per = 0;
        // The line is drawn while tick_errorLineView is positive, starting from 70. Below 5 the
        // height scale is tick × 20 percent. From 66 to 69 it is (70 - tick) × 20, so 67 gives 60.
        if (GameMain.tick_errorLineView < 5) {
            per = GameMain.tick_errorLineView * 20;
            // The fade level is 50 per remaining tick, e.g. 150 at tick 3.
            PixelOp.set(Applet.gPixelOp, 1, GameMain.tick_errorLineView * 50, -16777216L);
        }
        else if (GameMain.tick_errorLineView > 65) {
            per = (70 - GameMain.tick_errorLineView) * 20;
            PixelOp.set(Applet.gPixelOp, 1, (70 - GameMain.tick_errorLineView) * 50, -16777216L);
        }
        else {
            per = 100;
        }
        Graph.DrawImageScale(Applet.img_display_line, cx, cy, 0, 0, 0, 100, per, 1, 1, 0, 0, Applet.gPixelOp);
        if (Applet.gPixelOp.kind == 0) {
            Applet.DrawShadowString(cx, cy, 1, 1, -256L, 0L, GameMain.errorStr);
        }
    }
    
    public static void SetErrorLineString(final String str) {
        GameMain.errorStr = str;
        // Shows the error line for 70 updates; Update counts it down.
        GameMain.tick_errorLineView = 70;
    }
    
    /**
     * While gameScript.scriptMode is positive, the script runs in place of the frame and Update
     * returns 0 at once.
     */
    public static boolean UpdateScript() {
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Run();
            return true;
        }
        return false;
    }
    
    /**
     * Adds the scroll area over the 460 × 590 payout view and close button 17 below it. Scrolling
     * runs from 0 down to -(image height - 600), so a 1500 px image allows -900. Heights under 600
     * give no scroll, and without an image 2000 is assumed.
     */
    public static void SetTouchPayout() {
        TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 255 - BANNER_HEIGHT, 460, 590, 1, 0, 0, 0);
        TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 365 - BANNER_HEIGHT, 200, 60, 1, 1, 0, 0);
        TouchScreen.dragTime = 50;
        int ty = 0;
        if (GameMain.imgTemp[0] != null) {
            ty = myImage.getHeight_Image(GameMain.imgTemp[0], 0);
        }
        else {
            ty = 2000;
        }
        if (ty < 600) {
            ty = 600;
        }
        // mTouchArea[0] is read as the area just added, so it must be the first area after
        // TouchScreen.initTouch; DrawPayoutTable reads the same index.
        TouchScreen.mTouchArea[0].minmax_height.x = -(ty - 600);
        TouchScreen.mTouchArea[0].minmax_height.y = 0;
    }
    
    /**
     * Only mode 1 loads anything. Language 0 picks one help image and any other language the _en
     * image, placed in slot 0 that ChangeGameState has just freed.
     */
    public static void SetPayoutTable(final int mode) {
        if (mode == 1) {
            if (Applet.language == 0) {
                GameMain.imgTemp[0] = ClbLoader.CreateImage(Rid.i_help_rill9, 0, 0);
            }
            else {
                GameMain.imgTemp[0] = ClbLoader.CreateImage(Rid.i_help_rill9_en, 0, 0);
            }
        }
    }
    
    /**
     * Slides the payout panel. In the exit phase (stateKind 2) move grows from 0 to 10, otherwise
     * it falls from 10 to 0, and each unit shifts the panel 55 px left; tick 4 on entry gives move
     * 6, or 330 px. Content is clipped to the panel and offset by the drag position.
     */
    public static void DrawPayoutTable(int cx, final int cy, final int stateKind, final int tick) {
        int move = 0;
        if (stateKind == 2) {
            move = ((tick > 10) ? 10 : tick);
        }
        else {
            move = 10 - ((tick > 10) ? 10 : tick);
        }
        cx -= move * 55;
        int cy2 = cy;
        cy2 += 40;
        final int payout_lcdW = 460;
        final int payout_lcdH = 590;
        Graph.SetColor(-16183021);
        Graph.FillRect(cx, cy2 - 290, payout_lcdW, payout_lcdH, 1, 0);
        Graph.SetClip(cx, cy2 - 290, payout_lcdW - 10, payout_lcdH, 1, 0);
        final myImage img = GameMain.imgTemp[0];
        Graph.DrawImage(img, cx, cy2 - 290 + TouchScreen.mTouchArea[0].curDrag.y, 0, 0, 0, 1, 0, 0, null);
        TouchScreen.mTouchArea[0].DrawScrollBar(move, 0, 1, true, true);
        Graph.ResetClip();
        Applet.DrawTitleWindow(cx, cy2, payout_lcdW + 10, 720, 1, 1, 0, 0, -1, null, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_GAME_HELP]);
    }
    
    /**
     * Enters CLEAR, whose SetTouch sets the screen-sized button, and then lets the game set its
     * own touch state.
     */
    public static void StageSuccess() {
        Sound.SetEf(Rid.snd_bugle_charge);
        ChangeGameState(GAME_STATE_CLEAR);
        GameMain.curGame.SetTouch(0);
    }
    
    /**
     * Applies a stage clear. The strip step is the counter in CData short 0 divided by 84, plus 1,
     * and is stored only while it is 4 or less: 0 to 83 gives 1 and 252 to 335 gives 4. The
     * counter is raised only afterwards, so the step uses the count before this clear. Then the
     * clear counters rise, CData indices 3 and 4 reset, and the opponent, the hero and file 2 are
     * saved.
     */
    public static void StageClearApply() {
        int strip = Applet.GetCDataShort(0) / 84 + 1;
        if (strip <= 4) {
            CharacterManager.womanData.SetStripStep((byte)strip);
        }
        CharacterManager.womanData.m_AllInCnt++;
        CharacterManager.defaultHeroData.m_Level++;
        Applet.AddCDataShort(0, (short)1);
        Applet.SetCDataIndex(3, 0);
        Applet.SetCDataIndex(4, 0);
        Applet.SaveFile(3, CharacterManager.curWomanIndex, 0);
        Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.works.UpdateResult(View_Works.WORKS_KIND_STAGE);
    }
    
    /**
     * Adds to the game's current chips and to its running chip count.
     */
    public static void AddChip(final long addChip) {
        GameMain.curGame.AddCurChip(addChip);
        GameMain.curGame.AddChipCount(addChip);
    }
    
    public static void AddMissionGage(final int addGage) {
        GameMain.gameSlot9.AddMissionGage(addGage);
    }
    
    public static int GetMissionGagePosX() {
        return GameMain.gameSlot9.GetMissionGagePosX();
    }
    
    public static int GetMissionGagePosY() {
        return GameMain.gameSlot9.GetMissionGagePosY();
    }
    
    /**
     * Negative indices play nothing; repeat is passed through.
     */
    public static void SoundEff(final int soundIndex, final int repeat, final int channel, final int volume) {
        if (soundIndex >= 0) {
            Sound.SetEf(soundIndex, repeat);
        }
    }
    
    /**
     * Draws frame 10 of the digit image just left of cx, then the digits right to left 19 px
     * apart, with cx as the ones place. Negatives show as 0, and the do-while draws a single 0 for
     * zero. 305 draws 5 at cx, 0 at cx - 19 and 3 at cx - 38.
     */
    public static void DrawScoreBoard(int cx, final int cy, long value) {
        if (value < 0L) {
            value = 0L;
        }
        Graph.DrawImage(GameMain.img_num_digit, cx - 4, cy, 10, 0, 0, 0, 1, 0, null);
        do {
            Graph.DrawImage(GameMain.img_num_digit, cx, cy, (int)(value % 10L), 0, 0, 0 | 0x2, 1, 0, null);
            cx -= 19;
            value /= 10L;
        } while (value != 0L);
    }
    
    /**
     * Runs the same digit loop with the aura digits, puts the ones place at cx + 59 and draws no
     * leading frame.
     */
    public static void DrawCountBoard(int cx, final int cy, int value) {
        if (value < 0) {
            value = 0;
        }
        cx += 59;
        do {
            Graph.DrawImage(Applet.imgNumber_Aura, cx, cy, value % 10, 0, 0, 0 | 0x2, 1, 0, null);
            cx -= 19;
            value /= 10;
        } while (value != 0);
    }
    
    public static boolean CheckSuccessMission() {
        return false;
    }
    
    /**
     * Plays an opponent voice for an event id. Styles 0 to 2 offset the sound id by 200 per style,
     * so style 2 adds 400; other styles use offset 0. Language 0 uses one voice set and other
     * languages the _en set; ids with no case below play nothing.
     */
    public static void SetVoiceSound(final int audioIndex, final int eventID, final int step, final long value, final int eff) {
        int index = 0;
        if (audioIndex == 0 || audioIndex == 1 || audioIndex == 2) {
            index = audioIndex * 200;
        }
        if (Applet.language == 0) {
            switch (eventID) {
                case 0: {
                    // Ids 0, 1 and 2 add Rand(2), Rand(2) and Rand(4) to the _p1 entry, picking
                    // among consecutive sounds.
                    Sound.SetEf(index + Rid.voc_cute_laugh_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                case 1: {
                    Sound.SetEf(index + Rid.voc_cute_bad_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                case 2: {
                    Sound.SetEf(index + Rid.voc_cute_good_p1 + ClbUtil.Rand(4), 10);
                    break;
                }
                case 3: {
                    Sound.SetEf(index + Rid.voc_cute_cpy_p1, 10);
                    break;
                }
                case 8: {
                    Sound.SetEf(index + Rid.voc_cute_enter_room, 10);
                    break;
                }
                case 7: {
                    Sound.SetEf(index + Rid.voc_cute_thanks, 10);
                    break;
                }
                case 14: {
                    Sound.SetEf(index + Rid.voc_cute_ss_bad_1, 10);
                    break;
                }
                // Id 15 makes two separate Rand(100) < 40 tests: if the first passes it plays
                // ss_bad_1, if the second passes ss_bad_2, otherwise a laugh.
                case 15: {
                    if (ClbUtil.Rand(100) < 40) {
                        Sound.SetEf(index + Rid.voc_cute_ss_bad_1, 10);
                        break;
                    }
                    if (ClbUtil.Rand(100) < 40) {
                        Sound.SetEf(index + Rid.voc_cute_ss_bad_2, 10);
                        break;
                    }
                    Sound.SetEf(index + Rid.voc_cute_laugh_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                // Ids 11 and 12 play the same sounds as 2 and 3.
                case 11: {
                    Sound.SetEf(index + Rid.voc_cute_good_p1 + ClbUtil.Rand(4), 10);
                    break;
                }
                case 12: {
                    Sound.SetEf(index + Rid.voc_cute_cpy_p1, 10);
                    break;
                }
            }
        }
        else {
            // Uses the same mapping as above with the _en ids.
            switch (eventID) {
                case 0: {
                    Sound.SetEf(index + Rid.voc_en_cute_laugh_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                case 1: {
                    Sound.SetEf(index + Rid.voc_en_cute_bad_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                case 2: {
                    Sound.SetEf(index + Rid.voc_en_cute_good_p1 + ClbUtil.Rand(4), 10);
                    break;
                }
                case 3: {
                    Sound.SetEf(index + Rid.voc_en_cute_cpy_p1, 10);
                    break;
                }
                case 8: {
                    Sound.SetEf(index + Rid.voc_en_cute_enter_room, 10);
                    break;
                }
                case 7: {
                    Sound.SetEf(index + Rid.voc_en_cute_thanks, 10);
                    break;
                }
                case 14: {
                    Sound.SetEf(index + Rid.voc_en_cute_ss_bad_1, 10);
                    break;
                }
                case 15: {
                    if (ClbUtil.Rand(100) < 40) {
                        Sound.SetEf(index + Rid.voc_en_cute_ss_bad_1, 10);
                        break;
                    }
                    if (ClbUtil.Rand(100) < 40) {
                        Sound.SetEf(index + Rid.voc_en_cute_ss_bad_2, 10);
                        break;
                    }
                    Sound.SetEf(index + Rid.voc_en_cute_laugh_p1 + ClbUtil.Rand(2), 10);
                    break;
                }
                case 11: {
                    Sound.SetEf(index + Rid.voc_en_cute_good_p1 + ClbUtil.Rand(4), 10);
                    break;
                }
                case 12: {
                    Sound.SetEf(index + Rid.voc_en_cute_cpy_p1, 10);
                    break;
                }
            }
        }
    }
    
    public static void init() {
    }
    
    static {
        // Sets the starting values at class load: imgTemp gets TEMP_IMG_MAXNUM slots, and the
        // event and batting helpers are created here.
        GameMain.gameState = GAME_STATE_READY;
        GameMain.gameOperation = 0;
        GameMain.gameOperateCnt = 0;
        GameMain.gameOperationLimit = 1.1f;
        GameMain.gameOperStackCnt = 0;
        GameMain.pushGameState = 0;
        GameMain.runState = 0;
        GameMain.runState_tick = 0;
        GameMain.stepLevel = 0;
        GameMain.stepStore = 0;
        GameMain.img_num_digit = null;
        GameMain.img_ani_money = null;
        GameMain.img_chipBoard = null;
        GameMain.imgTemp = new myImage[TEMP_IMG_MAXNUM];
        GameMain.runStartTick = 0;
        GameMain.chipAniCnt = 0;
        GameMain.aniMoneyCur = 0L;
        GameMain.aniMoneyEneCur = 0L;
        GameMain.aniMoneyEneGap = 0L;
        GameMain.aniMoneyGap = 0L;
        GameMain.aniMoneyTarget = 0L;
        GameMain.aniMoneyEneTarget = 0L;
        GameMain.aniLightBeam = null;
        GameMain.freeChargyCnt = 0;
        GameMain.highLowBatting = new HighLowBatting();
        GameMain.gameEvent = new GameEvtAction();
    }
}
