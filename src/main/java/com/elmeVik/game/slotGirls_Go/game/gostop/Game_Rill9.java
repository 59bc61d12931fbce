/*
 * Runs a nine-cell slot machine as one GameInterface screen. The host loads images with
 * LoadResource, starts a stage with InitSetting, and then calls Update, Paint and InputProcess
 * every frame. A spin moves through the step values INPUT, RUN and RESULT, with an optional
 * BATTING step; steps change only through SetStepState or the queued PushStepState. UpdateGame
 * ticks the timers, then spins and stops the reels through PlayControl and ControlSlotMachineRun,
 * after which CheckSlotMachineScore and CheckSuccessMission turn the stopped icons into wins and
 * mission multipliers. Bets, power and mission counters and the pending win are kept packed
 * through ClbUtil cipher helpers behind Get/Set pairs, while the inner classes Slots,
 * BoardEffectControl, BoardEffGroup and BoardEffect hold each cell's reel and icon animation and
 * the moving lights on three panels around the board.
 */
package com.elmeVik.game.slotGirls_Go.game.gostop;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.GameInterface;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.CharacterManager;
import com.elmeVik.game.slotGirls_Go.fbrconfig;
import com.elmeVik.game.slotGirls_Go.game.EvtAction;
import com.elmeVik.game.slotGirls_Go.game.GameMain;
import com.elmeVik.game.slotGirls_Go.game.HighLowBatting;
import com.elmeVik.game.slotGirls_Go.game.LanguageGlobal;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbRms;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class
        Game_Rill9
        implements GameInterface {
    /**
     * Length of power_slot_array. The reel code indexes both strips with SLOT_MACHINE_ARRAY_NUM,
     * so the two strips must keep the same length of 49 entries.
     */
    public static final int POWER_SLOT_ARRAY_NUM = 49;
    /**
     * Icon IDs 0 to 9 are the values held in the strip tables and in Slots.slot; they also pick
     * the frame of img_icon and img_icon_sm and index slot_icon_chip_line.
     */
    public static final int SLOT_ICON_CHERRY = 0;
    public static final int SLOT_ICON_ORANGE = 1;
    public static final int SLOT_ICON_BUZZY = 2;
    public static final int SLOT_ICON_BELL = 3;
    public static final int SLOT_ICON_WATERMELON = 4;
    /**
     * Used as a payout multiplier, never compared with Slots.slot: a line whose first two cells
     * are cherries pays 5 × that line's bet in CheckSlotMachineScore.
     */
    static final int SLOP_ICON_CHIP_CHERRY_2 = 5;
    public static final int SLOT_ICON_BAR = 5;
    /**
     * Multiplier for the all-fruit bonus: when all nine cells are fruit the spin pays 100 × the
     * line bet, e.g. 10000 at a bet of 100.
     */
    static final int SLOT_ICON_CHIP_ALL_FRUITS = 100;
    public static final int SLOT_ICON_CROWN = 6;
    public static final int SLOT_ICON_DIAMOND = 7;
    public static final int SLOT_ICON_GOLD = 8;
    public static final int SLOT_ICON_7 = 9;
    public static final int SLOT_ICON_MAXNUM = 10;
    /**
     * Mission kinds index slot_mission_multy, and CheckSuccessMission and DrawMissionIcon map each
     * kind to the icon it asks for; InitSetting and SetStepState draw a new kind with
     * ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM).
     */
    public static final int SLOT_MISSION_KIND_ALL_FRUIT = 0;
    public static final int SLOT_MISSION_KIND_COLLECT_7_3 = 1;
    public static final int SLOT_MISSION_KIND_COLLECT_7_2 = 2;
    public static final int SLOT_MISSION_KIND_COLLECT_DIAMOND = 3;
    public static final int SLOT_MISSION_KIND_COLLECT_CROWN = 4;
    public static final int SLOT_MISSION_KIND_COLLECT_BAR = 5;
    public static final int SLOT_MISSION_KIND_COLLECT_WATERMELON = 6;
    public static final int SLOT_MISSION_KIND_COLLECT_BELL = 7;
    public static final int SLOT_MISSION_KIND_COLLECT_BUZZY = 8;
    public static final int SLOT_MISSION_KIND_COLLECT_ORANGE = 9;
    public static final int SLOT_MISSION_KIND_MAXNUM = 10;
    /**
     * Eight paylines, one per row of slot_chk_order and per pair in slotBetDistOffset; sameLine
     * and slotLineBatCnt are indexed by this line number.
     */
    public static final int SLOT_MACHINE_LINE_MAX = 8;
    /**
     * Nine cells in a 3×3 grid numbered row by row from the top left, so cell 4 is the centre;
     * slots and slotDistOffset follow this order.
     */
    public static final int SLOT_MACHINE_HOLL_MAX = 9;
    public static final int SLOT_MACHINE_ARRAY_NUM = 49;
    /**
     * Values for circle_state, picked in UpdateGame from the step it last sampled.
     */
    public static final int SLOT_CIRCLE_STATE_NORMAL = 0;
    public static final int SLOT_CIRCLE_STATE_RUN = 1;
    public static final int SLOT_CIRCLE_STATE_GOOD = 2;
    public static final int SLOT_CIRCLE_STATE_FIRE = 3;
    /**
     * Per-cell animation states for Slots.ChangeState, which gives each a length in frames;
     * Slots.Update returns a cell to NORMAL when that length runs out.
     */
    public static final int SLOT_STATE_NORMAL = 0;
    public static final int SLOT_STATE_SHINE = 1;
    public static final int SLOT_STATE_EXPAND = 2;
    public static final int SLOT_STATE_SHRINK = 3;
    public static final int SLOT_STATE_BOMB = 4;
    public static final int SLOT_STATE_ROTATE = 5;
    /**
     * Values of step: INPUT waits for a spin or bet change, RUN spins and scores the reels, RESULT
     * shows a win, and BATTING hands control to GameMain.highLowBatting. START is only used as the
     * first circle_before_step.
     */
    public static final int SLOT_MAC_STEP_START = 0;
    public static final int SLOT_MAC_STEP_INPUT = 1;
    public static final int SLOT_MAC_STEP_RUN = 2;
    public static final int SLOT_MAC_STEP_RESULT = 3;
    public static final int SLOT_MAC_STEP_BATTING = 4;
    /**
     * Values of the packed power-mode field; POWER selects power_slot_array and the second
     * background track in place of slot_array.
     */
    public static final int SLOT_MODE_NORMAL = 0;
    public static final int SLOT_MODE_POWER = 1;
    public static final int POWER_MODE_START_INDEX = 50;
    /**
     * A power run lasts POWER_MODE_CNT spins, and the power gauge fills at POWER_MODE_CNT × 5 = 50
     * points.
     */
    public static final int POWER_MODE_CNT = 10;
    public static final int GAME_EFF_POWER_START = 1;
    public static final int GAME_EFF_NO_GAIN = 2;
    public static final int GAME_EFF_MISSION_SUCESS = 3;
    public static final int GAME_EFF_BIG_SCORE = 4;
    public static final int GAME_EFF_COIN_COMPENSATION = 5;
    /**
     * x,y pairs per cell relative to the board anchor: entry i<<1 is x and (i<<1)+1 is y.
     * Neighbouring cells sit 126 px apart across and 108 px apart down, and cell 4 is at (0, 0).
     */
    static final short[] slotDistOffset = new short[]{-126, -108, 0, -108, 126, -108, -126, 0, 0, 0, 126, 0, -126, 108, 0, 108, 126, 108};

    /**
     * x,y pairs per payline, in slot_chk_order order, where its arrow and match light are drawn.
     * The three row lines sit at x = -193 with their rows' y values, the two diagonals sit at the
     * left corners (-167 and 164), and the three column lines sit at y = -170 above the columns.
     */
    static final short[] slotBetDistOffset = new short[]{-193, 0, -193, -108, -193, 108, -193, -167, -193, 164, -126, -170, 0, -170, 126, -170};
    /**
     * Win multiplier per mission kind, applied when that mission is met; e.g. completing
     * COLLECT_7_3 multiplies the spin's win by 4. The same value is shown next to the mission
     * icon.
     */
    static byte[] slot_mission_multy = new byte[]{3, 4, 3, 3, 2, 2, 2, 2, 2, 2};
    /**
     * Three-of-a-kind payout per unit of line bet, indexed by icon ID; e.g. three bells (ID 3) on
     * a line with a bet of 100 pay 30 × 100 = 3000.
     */
    static final int[] slot_icon_chip_line = new int[]{10, 15, 20, 30, 40, 60, 100, 200, 1000, 10000};

    /**
     * step holds the current SLOT_MAC_STEP value. stepNext holds the step queued by PushStepState,
     * which UpdateGame enters once runState 2 has lasted more than 5 ticks.
     */
    public byte step;
    public byte stepNext;
    /**
     * Frames since the last ChangeRunState. It advances only while
     * GameMain.gameEvent.evtAction.CheckAutoProcess returns true, so step transitions, auto spins
     * and the RESULT delay all wait while it returns false.
     */
    public int tick;
    /**
     * 0 settled, 1 just entered a step, 2 leaving it. It is set only through ChangeRunState, which
     * also zeroes tick, and InputKey ignores most keys while it is 2.
     */
    public int runState;
    /**
     * Spins started by SpinSlot in this stage; it is drawn on the board only while testInfinityRun
     * is set.
     */
    public int runCount;
    /**
     * Paying lines per icon ID in the current spin, where a two-cherry line counts for the cherry.
     * It is cleared on entering RUN and read by CheckSuccessMission.
     */
    public byte[] iconCnt = new byte[SLOT_ICON_MAXNUM];
    /**
     * Countdown timers reset by bet changes. viewtick_bat enlarges the bet number by up to 20 %.
     * While viewtick_line is above zero, or fewer than three wins have happened, DrawSlot shows
     * all eight line arrows dimmed.
     */
    public int viewtick_bat;
    public int viewtick_line;
    /**
     * Set to 5 when the power gauge gains points and counted down each frame; DrawMission
     * brightens the gauge by 40 per remaining tick.
     */
    public int powerGageChangeTick;
    /**
     * UpdateGame samples step only when circle_tick runs out and stores the sample here, so each
     * step change picks a new circle_state once.
     */
    public byte circle_before_step;
    public int circle_tick;
    public byte circle_state;
    /**
     * mission_before_kind is the mission shown before the last re-roll. mission_tick counts frames
     * since that re-roll, and DrawMissionSlot scrolls from the old mission to the new one while it
     * is under 10.
     */
    public byte mission_before_kind;
    public int mission_tick;
    /**
     * Missions met in this stage, counted by CheckSuccessMission and reset by InitSetting.
     */
    public short mission_cycle_count;
    /**
     * Reels stopped in the current spin; ControlSlotMachineRun adds one per stop and entering RUN
     * clears it.
     */
    public int slotStopcnt;
    /**
     * Paying lines of the current spin, kept as parallel lists of length sameLineCnt. sameLine
     * holds the payline number and sameLineKind holds the icon ID, or -2 for a line whose first
     * two cells are cherries. Each line is tested once, so there are at most eight entries.
     */
    public byte sameLineCnt;
    public int[] sameLineKind = new int[SLOT_MACHINE_LINE_MAX];
    public byte[] sameLine = new byte[SLOT_MACHINE_LINE_MAX];
    /**
     * Set to 0 each time a reel starts, and set to 1 once more than seven of the nine reels have
     * stopped.
     */
    public int slotSpeedState;
    /**
     * Cells on the stopped board holding a seven, and cells holding a cherry, orange, buzzy or
     * watermelon. CheckSlotMachineScore counts them and entering RUN clears them.
     */
    public byte iconCnt_7;
    public byte iconCnt_fruit;
    /**
     * One Slots per cell, in cell order; created once in the constructor and reused for every
     * spin.
     */
    public Slots[] slots;
    /**
     * Bet of each payline. SlotBattingChange sets all eight to the current bet, and a line whose
     * bet is 0 or less is not scored.
     */
    public int[] slotLineBatCnt = new int[SLOT_MACHINE_LINE_MAX];
    /**
     * Reels that have started turning this spin; the rotating sound plays when the first one
     * starts.
     */
    public int slotRunCount;
    public byte press_key;
    public byte press_tick;
    /**
     * When nonzero, a winning spin returns to INPUT (while the opponent still has money) instead
     * of showing RESULT, and the run count is drawn on the board.
     */
    public int testInfinityRun;
    public int successCount;
    /**
     * Set to 1 by InitSetting and by each win, and lowered by one for each losing spin.
     */
    public int luckCnt;
    public int menuSelect;
    /**
     * Running sum of every AddMoney amount in the stage, so each stake adds a negative amount.
     */
    public long stageStackChip;
    /**
     * Slide state of the result-detail popup: 1 to 10 while sliding in (UpdateGame adds 1 a frame
     * until 10), -10 to -1 while sliding out toward 0, and 0 when closed. DrawResultDetailPopup
     * shifts it right by (10 - v) × 50 or (v + 10) × 50 px, e.g. 450 px at v = 1 and 0 px at 10 or
     * -10.
     */
    public int resultDetail;
    public int womanEnterState;
    public int chipAniCnt;
    /**
     * Frames since entering RUN. Reel i winds back while runStartTick - i is 1 to 8 and starts
     * once it exceeds 12, so the reels start one frame apart in cell order.
     */
    public int runStartTick;
    public int powerUiX;
    public int powerUiY;
    /**
     * These private fields, like batCnt and batIndex above, hold values packed by
     * ClbUtil.PackValueCipher with Applet.testValue. Read them only through their getters;
     * SaveFile and LoadFile are the exception and copy the packed form as it is.
     */
    private byte bPowerMode;
    private byte missionApplyMulty;
    private long resStackGainChip;
    private long resGainChip;
    private int resRillRotCnt;
    private short mission_bSuccess;
    private byte mission_multy;
    private byte mission_kind;
    private int missionSuccessCnt;
    private short powerApplyCnt;
    private short powerGageCnt;
    public int batCnt;
    public byte batIndex;
    private byte buyAuto;
    public BoardEffectControl effectControl;
    public int mission_run_tick;
    public boolean bAutoMode;
    /**
     * Reel row height: each strip position is 96 px of slotLength, so a full strip is 96 × 49 =
     * 4704 px.
     */
    public static int SLOT_MACHINE_ONE_HEIGHT = 96;
    public static int SLOT_MACHINE_ONE_WIDTH = 114;
    /**
     * Images loaded by LoadResource and freed by FreeResource; img_cell doubles as the loaded flag
     * that LoadResource and DrawSlotBoard check.
     */
    public myImage img_cell;
    public myImage img_cellFrame;
    public myImage img_cellEff_rotate;
    public myImage img_cellEff_shine;
    public myImage img_matchLineLight;
    public myImage img_icon;
    public myImage img_icon_sm;
    public myImage img_face;
    public myImage img_faceFrame;
    public myImage img_btnHelp;
    public myImage img_btnClr;
    public myImage img_btnItem;
    public myImage img_btnBat;
    public myImage img_gagePower;
    public myImage img_btnSpin;
    public myImage img_lightBoard;
    public myImage img_lightSmall;
    public myImage img_lightArrowRight;
    /**
     * Indexed by BoardEffectControl.LIGHT_KIND_GREEN or LIGHT_KIND_YELLOW, matching each panel's
     * lightKind.
     */
    public myImage[] img_lightArrowVirt = new myImage[3];

    public myImage img_txtAllFruits;
    public myImage img_txtTotal;

    public myImage img_btnDouble;
    public myImage img_btnDetail;

    public myImage img_doubleBar;
    public myImage img_numberMissionMulty;
    public myImage img_lineArrow;

    /**
     * Per-line bet for each bet index. A spin stakes all 8 lines, so index 3 costs 500 × 8 = 4000.
     */
    public static long[] bettingChip = new long[]{10, 50, 100, 500, 1000, 5000};

    /**
     * Money the player needs to use each bet index; e.g. index 4 (1000 per line) needs at least
     * 1000000, and index 0 needs nothing.
     */
    public static long[] checkBetBaseMoney = new long[]{0, 50000, 100000, 500000, 1000000, 5000000};
    /**
     * Normal reel strip: entry r is the icon shown when a reel rests at row r, that is, when
     * slotLength modulo 96 × 49 equals r × 96.
     */
    static byte[] slot_array = new byte[]{9, 5, 3, 0, 7, 1, 4, 8, 2, 6, 0, 3, 1, 2, 0, 5, 4, 1, 6, 3, 7, 2, 1, 0, 4, 3, 0, 2, 6, 1, 8, 5, 0, 3, 2, 1, 0, 7, 0, 2, 5, 1, 3, 6, 0, 2, 4, 3, 0};
    /**
     * Reel strip used in place of slot_array while the power mode is on; it is indexed exactly
     * like slot_array.
     */
    static byte[] power_slot_array = new byte[]{9, 2, 3, 4, 5, 6, 2, 3, 4, 8, 5, 6, 2, 3, 4, 5, 6, 2, 9, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 8, 2, 3, 4, 5, 6, 2, 3, 4, 5, 6, 2, 3, 4, 2, 3};
    static byte[][] slot_chk_order = new byte[][]{{3, 4, 5}, {0, 1, 2}, {6, 7, 8}, {0, 4, 8}, {6, 4, 2}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}};
    /**
     * Payout per unit of line bet for sevens anywhere on the board, indexed by count - 2; e.g.
     * three sevens at a bet of 100 pay 100 × 100 = 10000.
     */
    static final int[] slot_icon_chip_7 = new int[]{50, 100, 500, 5000, 50000, 500000, 5000000, 100000000};

    private long chipCount;

    /**
     * Each Set stores its argument packed with Applet.testValue and each Get unpacks it; the Add
     * helpers read, add and write back through that pair.
     */
    public void SetBuyAuto(byte data) {
        buyAuto = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetBuyAuto() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, buyAuto);
    }

    public void SetBatIndex(byte data) {
        batIndex = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetBatIndex() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, batIndex);
    }

    /**
     * There is no range check here: the sum is cast to byte, and the callers follow with
     * ApplyBettingUp, which clamps it to a valid bet index.
     */
    public void AddBatIndex(int data) {
        SetBatIndex((byte) (GetBatIndex() + data));
    }

    public void SetBatCnt(int data) {
        batCnt = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public int GetBatCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, batCnt);
    }

    public void SetPowerGageCnt(short data) {
        powerGageCnt = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public short GetPowerGageCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerGageCnt);
    }

    public void AddPowerGageCnt(int data) {
        SetPowerGageCnt((short) (GetPowerGageCnt() + data));
    }

    public void SetPowerApplyCnt(short data) {
        powerApplyCnt = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public short GetPowerApplyCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, powerApplyCnt);
    }

    /**
     * SlotPowerStartDirect uses this to start a power run, and SetStepState uses it to count one
     * spin of the run down.
     */
    public void AddPowerApplyCnt(int data) {
        SetPowerApplyCnt((short) (GetPowerApplyCnt() + data));
    }

    public void SetPowerMode(byte data) {
        bPowerMode = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetPowerMode() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, bPowerMode);
    }

    public void SetMissionSuccessCnt(int data) {
        missionSuccessCnt = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public int GetMissionSuccessCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionSuccessCnt);
    }

    public void AddMissionSuccessCnt(int data) {
        SetMissionSuccessCnt(GetMissionSuccessCnt() + data);
    }

    public void SetMissionKind(byte data) {
        mission_kind = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetMissionKind() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_kind);
    }

    public void SetMissionMulty(byte data) {
        mission_multy = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetMissionMulty() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_multy);
    }

    public void SetMissionSuccess(short data) {
        mission_bSuccess = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public short GetMissionSuccess() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, mission_bSuccess);
    }

    public void SetMissionApplyMulty(byte data) {
        missionApplyMulty = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public byte GetMissionApplyMulty() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, missionApplyMulty);
    }

    public void SetResRillRotCnt(int data) {
        resRillRotCnt = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public int GetResRillRotCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, resRillRotCnt);
    }

    public void AddResRillRotCnt(int data) {
        SetResRillRotCnt(GetResRillRotCnt() + data);
    }

    public void SetResGainChip(long data) {
        resGainChip = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public long GetResGainChip() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, resGainChip);
    }

    public void AddResGainChip(long data) {
        SetResGainChip(GetResGainChip() + data);
    }

    public void SetResStackGainChip(long data) {
        resStackGainChip = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public long GetResStackGainChip() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, resStackGainChip);
    }

    public void AddResStackGainChip(long data) {
        SetResStackGainChip(GetResStackGainChip() + data);
    }

    public void SetCurChip(long data) {
        curChipGain = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public long GetCurChip() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, curChipGain);
    }

    public void AddCurChip(long data) {
        SetCurChip(GetCurChip() + data);
    }

    public void SetChipCount(long data) {
        chipCount = ClbUtil.PackValueCipher(Applet.testValue, data);
    }

    public long GetChipCount() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, chipCount);
    }

    public void AddChipCount(long data) {
        SetChipCount(GetChipCount() + data);
    }

    /**
     * Writes the six persistent fields in this order and width (byte, short, short, byte, int,
     * byte), and LoadFile must read them back identically. The packed field values are written as
     * they are, without unpacking.
     */
    public boolean SaveFile(int mode, int data1, int data2) {
        ClbRms.writeByte(batIndex);
        ClbRms.writeShort(powerGageCnt);
        ClbRms.writeShort(powerApplyCnt);
        ClbRms.writeByte(bPowerMode);
        ClbRms.writeInt(missionSuccessCnt);
        ClbRms.writeByte(buyAuto);
        return true;
    }

    /**
     * Reads the fields in SaveFile's order straight into the packed fields, so the getters unpack
     * them as usual; the per-stage state is set afterwards by InitSetting.
     */
    public boolean LoadFile(int mode, int data1, int data2) {
        batIndex = (byte) ClbRms.readByte();
        powerGageCnt = (short) ClbRms.readShort();
        powerApplyCnt = (short) ClbRms.readShort();
        bPowerMode = (byte) ClbRms.readByte();
        missionSuccessCnt = ClbRms.readInt();
        buyAuto = (byte) ClbRms.readByte();
        return true;
    }

    /**
     * Deletes the save named by cons.saveFileName[mode].
     */
    public boolean DeleteFile(int mode, int data1, int data2) {
        return ClbRms.Delete(cons.saveFileName[mode]);
    }

    /**
     * Packed win of the current spin, set through SetCurChip. PlayControl multiplies it by the
     * mission multiplier and ApplyAddChipCount clears it.
     */
    private long curChipGain;

    public Game_Rill9() {
        slots = new Slots[SLOT_MACHINE_HOLL_MAX];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new Slots();
        }
        effectControl = new BoardEffectControl();
        // The result counters (spins and gained chips) are zeroed only here, so they keep adding
        // up across InitSetting calls.
        SetResRillRotCnt(0);
        SetResGainChip(0);
        SetResStackGainChip(0);
    }

    /**
     * Defaults for a fresh save: bet index 0, an empty gauge, a power count of -1 meaning no power
     * run, normal mode, and buyAuto 1, which lets the auto button toggle auto play.
     */
    public boolean Initialize(int mode) {
        SetBatIndex((byte) 0);
        SetPowerGageCnt((short) 0);
        SetPowerApplyCnt((short) -1);
        SetPowerMode((byte) SLOT_MODE_NORMAL);
        SetMissionSuccessCnt(0);
        SetBuyAuto((byte) 1);
        return true;
    }

    /**
     * Starts a stage. The pending and current win are zeroed first, so the ApplyAddChipCount that
     * SetStepState runs at the end pays nothing. The bet is then fitted to the player's money
     * before the reels are restored to the saved normal or power mode.
     */
    public boolean InitSetting(int mode) {
        SetCurChip(0);
        SetChipCount(0);
        SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
        SetMissionMulty(slot_mission_multy[GetMissionKind()]);
        SetMissionSuccess((short) 0);
        SetMissionApplyMulty((byte) 1);
        for (int i = 0; i < slots.length; i++)
            slots[i].Init();
        // A Rand(100) result below 70 picks yellow lights; otherwise green.
        int kind = ClbUtil.Rand(100) < 70 ? BoardEffectControl.LIGHT_KIND_YELLOW : BoardEffectControl.LIGHT_KIND_GREEN;
        // The left and right light panels sit 219 px either side of centre and are 22 × 350 px;
        // the top panel is centred 680 px above the bottom and is 462 × 84 px.
        effectControl.SetPosition(Graph.lcd_cw - 219, Graph.lcd_h - 449 - GameMain.BANNER_HEIGHT, 22, 350,
                Graph.lcd_cw + 219, Graph.lcd_h - 449 - GameMain.BANNER_HEIGHT, 22, 350,
                Graph.lcd_cw, Graph.lcd_h - 680 - GameMain.BANNER_HEIGHT, 462, 84);
        effectControl.init(kind);
        tick = 0;
        runCount = 0;
        successCount = 0;
        chipAniCnt = 0;
        press_tick = 0;
        luckCnt = 1;
        circle_state = SLOT_CIRCLE_STATE_FIRE;
        circle_tick = 40;
        circle_before_step = SLOT_MAC_STEP_START;
        mission_cycle_count = 0;
        mission_run_tick = 0;
        mission_tick = 10;
        mission_before_kind = SLOT_MISSION_KIND_ALL_FRUIT;
        powerGageChangeTick = 0;
        viewtick_bat = 10;
        viewtick_line = 60;
        stageStackChip = 0;
        bAutoMode = false;
        powerUiX = Graph.lcd_cw - 100;
        powerUiY = Graph.lcd_ch + 100 - GameMain.BANNER_HEIGHT;
        testInfinityRun = 0;
        // Lowers a saved bet index that the player can no longer afford to the highest index
        // BatMaxIndex allows.
        if (CheckBatIndexEnable(GetBatIndex()) == false) {
            SetBatIndex((byte) (BatMaxIndex()));
        }
        ApplyBettingUp();
        SlotBattingChange();
        // A power run saved with the file continues after a reload, with the power strip and
        // music.
        if (GetPowerMode() != SLOT_MODE_POWER)
            SlotInitNormal(true);
        else
            SlotInitPower(true);
        // Curtain state 1 runs the INPUT entry work in SetStepState. mission_run_tick becomes 1,
        // and the mission just drawn is kept because its success flag was cleared above.
        SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
        Applet.netManager.adControl.ShowFullAd(1, 1, 1);
        return true;
    }

    /**
     * Loads every image once; the img_cell null check makes repeated calls do nothing until
     * FreeResource sets it back to null.
     */
    public boolean LoadResource(int mode) {
        if (img_cell == null) {
            img_cell = ClbLoader.CreateImage(Rid.i_slot_cell_back_power, 0, 0);
            img_cellFrame = ClbLoader.CreateImage(Rid.i_slot_cell_frame, 0, 0);
            img_cellEff_rotate = ClbLoader.CreateImage(Rid.i_slot_eff_rotate, 65535, 0);
            img_cellEff_shine = ClbLoader.CreateImage(Rid.i_slot_eff_shine, 0, 0);
            img_matchLineLight = ClbLoader.CreateImage(Rid.i_slot_line_light_hroz, 15, 0);

            img_icon = ClbLoader.CreateImage(Rid.i_slot_icon_cherry, 65535, 0);
            img_icon_sm = ClbLoader.CreateImage(Rid.i_slot_icon_small_cherry, 65535, 0);

            img_btnHelp = ClbLoader.CreateImage(Rid.i_slot_btn_help, 0, 0);

            img_btnClr = ClbLoader.CreateImage(Rid.i_slot_btn_clr, 0, 0);

            img_btnItem = ClbLoader.CreateImage(Rid.i_slot_btn_item, 0, 0);

            img_btnBat = ClbLoader.CreateImage(Rid.i_slot_bat_btn, 15, 0);
            img_btnSpin = ClbLoader.CreateImage(Rid.i_slot_spin_bottm, 15, 0);
            img_lightBoard = ClbLoader.CreateImage(Rid.i_slot_light_left, 255, 0);
            img_lightSmall = ClbLoader.CreateImage(Rid.i_slot_light_top_left, 255, 0);

            img_gagePower = ClbLoader.CreateImage(Rid.i_slot_gage_power, 0, 0);

            img_txtAllFruits = ClbLoader.CreateImage(Rid.i_slot_etc, 0, 0);
            img_txtTotal = ClbLoader.CreateImage(404, 0, 0);

            img_btnDouble = ClbLoader.CreateImage(Rid.i_slot_btn_double, 0, 0);
            img_btnDetail = ClbLoader.CreateImage(Rid.i_slot_btn_detail, 15, 0);

            img_doubleBar = ClbLoader.CreateImage(Rid.i_slot_bouble_bar, 0, 0);

            img_lineArrow = ClbLoader.CreateImage(Rid.i_slot_arrow_right, 255, 0);
            // The face image ID depends on CharacterManager.curWomanIndex, and so does the
            // highLowBatting data loaded below.
            img_face = ClbLoader.CreateImage(4800 + CharacterManager.curWomanIndex - 1, 0, 0);
            img_faceFrame = ClbLoader.CreateImage(Rid.i_icon_round_rect, 15, 0);

            img_numberMissionMulty = ClbLoader.CreateImage(1000, 0, 0);

            img_lightArrowRight = ClbLoader.CreateImage(Rid.i_slot_light_arrow_right, 255, 0);
            img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_GREEN] = ClbLoader.CreateImage(Rid.i_slot_light_arrow, 255, 0);
            img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_YELLOW] = ClbLoader.CreateImage(Rid.i_slot_light_arrow_yell, 255, 0);
            GameMain.highLowBatting.Load(CharacterManager.curWomanIndex);
        }


        return true;
    }

    /**
     * Frees every image LoadResource loaded, plus the highLowBatting data. Nulling img_cell makes
     * the next LoadResource reload the images and stops DrawSlotBoard from drawing in the
     * meantime.
     */
    public boolean FreeResource(int mode) {
        GameMain.highLowBatting.Free();
        cons.SAFE_DELETE_IMAGE(img_cell);
        img_cell = null;
        cons.SAFE_DELETE_IMAGE(img_cellFrame);
        img_cellFrame = null;
        cons.SAFE_DELETE_IMAGE(img_cellEff_rotate);
        img_cellEff_rotate = null;
        cons.SAFE_DELETE_IMAGE(img_cellEff_shine);
        img_cellEff_shine = null;
        cons.SAFE_DELETE_IMAGE(img_matchLineLight);
        img_matchLineLight = null;
        cons.SAFE_DELETE_IMAGE(img_icon);
        img_icon = null;
        cons.SAFE_DELETE_IMAGE(img_icon_sm);
        img_icon_sm = null;
        cons.SAFE_DELETE_IMAGE(img_btnHelp);
        img_btnHelp = null;
        cons.SAFE_DELETE_IMAGE(img_btnClr);
        img_btnClr = null;
        cons.SAFE_DELETE_IMAGE(img_btnItem);
        img_btnItem = null;
        cons.SAFE_DELETE_IMAGE(img_btnBat);
        img_btnBat = null;
        cons.SAFE_DELETE_IMAGE(img_btnSpin);
        img_btnSpin = null;
        cons.SAFE_DELETE_IMAGE(img_lightBoard);
        img_lightBoard = null;
        cons.SAFE_DELETE_IMAGE(img_lightSmall);
        img_lightSmall = null;
        cons.SAFE_DELETE_IMAGE(img_gagePower);
        img_gagePower = null;
        cons.SAFE_DELETE_IMAGE(img_txtAllFruits);
        img_txtAllFruits = null;
        cons.SAFE_DELETE_IMAGE(img_txtTotal);
        img_txtTotal = null;
        cons.SAFE_DELETE_IMAGE(img_btnDouble);
        img_btnDouble = null;
        cons.SAFE_DELETE_IMAGE(img_btnDetail);
        img_btnDetail = null;
        cons.SAFE_DELETE_IMAGE(img_doubleBar);
        img_doubleBar = null;
        cons.SAFE_DELETE_IMAGE(img_lineArrow);
        img_lineArrow = null;
        cons.SAFE_DELETE_IMAGE(img_face);
        img_face = null;
        cons.SAFE_DELETE_IMAGE(img_faceFrame);
        img_faceFrame = null;
        cons.SAFE_DELETE_IMAGE(img_numberMissionMulty);
        img_numberMissionMulty = null;
        cons.SAFE_DELETE_IMAGE(img_lightArrowRight);
        img_lightArrowRight = null;
        cons.SAFE_DELETE_IMAGE(img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_GREEN]);
        img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_GREEN] = null;
        cons.SAFE_DELETE_IMAGE(img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_YELLOW]);
        img_lightArrowVirt[BoardEffectControl.LIGHT_KIND_YELLOW] = null;
        return true;
    }

    public void Update() {
        UpdateGame();
    }

    public void Paint() {
        PaintGame();
    }

    /**
     * Rebuilds the touch buttons for the current view. The first argument of each SetButton is the
     * id that InputKey and PressInput later test with KeyPressCheck: 0 auto, 16 spin, 12 double,
     * 13 detail, 1 dismiss, 11 item, 10 help, 17 clr, 14 and 15 bet down and up, and 5 accept.
     */
    public void SetTouch(int touchMode) {
        int scrollPlayArea_height = Graph.lcd_h - GameMain.BANNER_HEIGHT;
        TouchScreen.initTouch();
        // While the detail popup is open or sliding in, only its accept button and scroll area
        // exist, so taps cannot reach the board.
        if (resultDetail > 0) {

            TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, Graph.lcd_cw, Graph.lcd_h - GameMain.BANNER_HEIGHT - 350 + 300, 200, 80, 1, 1, 0, 0);
            TouchScreen.mTouchArea[0].init();
            // More than three rows do not fit, so a drag area is added whose range lets the list
            // move up 80 px per extra row, e.g. down to -160 for five rows.
            if (CountResultDetailLine() > 3) {
                TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, (Graph.lcd_h - GameMain.BANNER_HEIGHT - 350) - 210, 420, 220, 1, 0, 0, 0);
                TouchScreen.mTouchArea[0].minmax_height.x = -(CountResultDetailLine() - 3) * 80;
                TouchScreen.mTouchArea[0].minmax_height.y = 0;
                TouchScreen.touchArea_count = 1;
            }
            return;
        }
        {
            TouchScreen.mButton[TouchScreen.button_count++].SetButton(0, Graph.lcd_cw - 190, scrollPlayArea_height - 20, 60, 70, 1, 2, 0, 0);
            switch (step) {
                case SLOT_MAC_STEP_RESULT:
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 170, scrollPlayArea_height - 30, 100, 80, 1, 2, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw + 180, scrollPlayArea_height - 260, 120, 50, 1, 1, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 180, scrollPlayArea_height - 260, 120, 50, 1, 1, 0, 0);
                    // A tap anywhere else on the board leaves RESULT. InputKey tests ids 16, 12
                    // and 13 before this full-screen id 1.
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, scrollPlayArea_height, 1, 1, 0, 0);
                    break;
                case SLOT_MAC_STEP_INPUT:
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 170, scrollPlayArea_height - 30, 100, 80, 1, 2, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw + 155, scrollPlayArea_height - 149, 110, 50, 1, 1, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw + 130, scrollPlayArea_height - 681, 40, 40, 1, 2, 0, 0);

                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw + 170, scrollPlayArea_height - 681, 40, 40, 1, 2, 0, 0);

                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw - 83, scrollPlayArea_height - 15, 65, 70, 2, 2, 0, 0);
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw + 44, scrollPlayArea_height - 15, 65, 70, 0, 2, 0, 0);
                    break;
                case SLOT_MAC_STEP_RUN:
                    break;
            }
        }
    }

    /**
     * Both modes go to InputKey.
     */
    public boolean InputProcess(int mode) {
        if (mode == 0)
            return InputKey(mode);
        else
            return InputKey(mode);

    }

    public int CheckButton(int touch, int id) {
        return id;
    }

    /**
     * Touches are handled through the TouchScreen buttons built in SetTouch; these hooks only
     * report true.
     */
    public boolean TouchClick(int x, int y) {
        return true;
    }

    public boolean TouchDrag(int x, int y) {
        return true;
    }

    public boolean TouchRelease(int x, int y) {
        return true;
    }

    /**
     * The board is anchored to the bottom of the play area above the banner and shifted by
     * GameMain.board_draw_y. Events are drawn over it, and during BATTING highLowBatting is drawn
     * over both.
     */
    public void PaintGame() {
        DrawSlotBoard(Graph.lcd_cw, Graph.lcd_h + GameMain.board_draw_y - GameMain.BANNER_HEIGHT);
        GameMain.EVE_Draw();
        if (step == SLOT_MAC_STEP_BATTING)
            GameMain.highLowBatting.Paint();
    }

    public void PaintGame_Cheat() {
    }

    public void DrawEffect() {
    }

    public void GameStart() {
    }

    public void DrawTutorial(int progress, int step_x, int step_height) {
    }

    /**
     * Pays the pending ChipCount into the player's money and the result totals, then zeroes the
     * pending and current win, so a second call pays nothing. It runs on entering INPUT or RUN and
     * at the start of SpinSlot.
     */
    public void ApplyAddChipCount() {
        long addChip = GetChipCount();
        if (addChip > 0) {
            GameMain.ApplyAddChipCountDirect(addChip, addChip);
            AddResGainChip(addChip);
            AddResStackGainChip(addChip);
        }
        SetChipCount(0);
        SetCurChip(0);
        // Sets GameMain.scoreBoardY back to -10 whenever it is positive.
        if (GameMain.scoreBoardY > 0)
            GameMain.scoreBoardY = -10;
        // The GAME_STATE_CLEAR check keeps StageSuccess from being called again once the stage is
        // already cleared.
        if (CharacterManager.womanData.GetMoney() <= 0 && GameMain.gameState != GameMain.GAME_STATE_CLEAR)
            GameMain.StageSuccess();
    }

    public void UpdateProcState() {
    }

    public int GetProcState() {
        return 0;
    }

    public void ChangeProcState(int state) {
    }

    public int GetStepState() {
        return step;
    }

    /**
     * Changes step and runState. Only curtainState 1 runs the entry work for INPUT, RUN or
     * BATTING; PlayControl passes 2 with the same step to mark that all reels have stopped. Every
     * path except BATTING ends by rebuilding the touch buttons.
     */
    public void SetStepState(int nextStep, int curtainState, int strID) {
        step = (byte) nextStep;
        ChangeRunState(curtainState);
        // Entering INPUT pays any pending win, returns every reel to waiting (offset 0,
        // slotRunTime -10), and may replace the mission.
        if (nextStep == SLOT_MAC_STEP_INPUT && curtainState == 1) {
            ApplyAddChipCount();
            for (int i = 0; i < slots.length; i++) {
                slots[i].Init();
            }
            mission_run_tick++;
            // A mission is replaced after it is met or on the sixth INPUT entry since the last
            // change. Zeroing mission_tick starts the scroll in DrawMissionSlot.
            if (GetMissionSuccess() == 1 || mission_run_tick > 5) {
                SetMissionSuccess((short) 0);
                mission_run_tick = 0;
                mission_tick = 0;
                mission_before_kind = GetMissionKind();
                SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
                SetMissionMulty(slot_mission_multy[GetMissionKind()]);
                Sound.SetEf(Rid.snd_game_popup);
            }
        } else if (nextStep == SLOT_MAC_STEP_RUN && curtainState == 1) {
            // SpinSlot has already paid the pending win, so this call finds nothing to pay. The
            // per-spin counts that CheckSlotMachineScore fills are then cleared.
            ApplyAddChipCount();
            iconCnt_7 = 0;
            iconCnt_fruit = 0;
            sameLineCnt = 0;
            ClbUtil.memset(iconCnt, 0, 0, SLOT_ICON_MAXNUM);
            ClbUtil.memset(sameLine, 0, 0, SLOT_MACHINE_LINE_MAX);
            slotStopcnt = 0;
            SetMissionApplyMulty((byte) 1);

            // The power count drops by one per spin while it is 0 or more, and the normal strip
            // and music return once a power run's count falls below 0. Starting from 10 after
            // SlotPowerStartDirect, spins 1 to 10 use the power reels and the 11th switches back
            // before it runs.
            if (GetPowerApplyCnt() >= 0) {
                AddPowerApplyCnt(-1);
            }
            if (GetPowerMode() == SLOT_MODE_POWER && GetPowerApplyCnt() < 0) {
                SlotInitNormal(true);
                Sound.SetEf(Rid.snd_eff_cleanup);
            }

            // A mission met on the previous spin is also replaced here, which covers spins started
            // straight from RESULT, where the INPUT entry never ran.
            if (GetMissionSuccess() == 1) {
                SetMissionSuccess((short) 0);
                mission_run_tick = 0;
                mission_tick = 0;
                mission_before_kind = GetMissionKind();
                SetMissionKind((byte) ClbUtil.Rand(SLOT_MISSION_KIND_MAXNUM));
                SetMissionMulty(slot_mission_multy[GetMissionKind()]);
                Sound.SetEf(Rid.snd_game_popup);
            }
            // Every reel is set back to waiting, so PlayControl's wind-up finds slotRunTime -10.
            for (int i = 0; i < slots.length; i++) {
                slots[i].Init();
            }
            slotRunCount = 0;
            runStartTick = 0;
        } else if (nextStep == SLOT_MAC_STEP_BATTING && curtainState == 1) {
            // BATTING returns before GameMain.SetTouch; highLowBatting sets up its own step.
            GameMain.highLowBatting.SetStepState(HighLowBatting.STEP_CALL, 1);
            return;
        }
        GameMain.SetTouch(0, 0);
    }

    /**
     * Clamps the bet index to 0..5, lowers it to what the player's money allows, and then sets the
     * per-line bet. For example, index 7 becomes 5, and with 120000 in money it drops further to
     * 2, which is 100 per line.
     */
    public void ApplyBettingUp() {
        if (GetBatIndex() < 0)
            SetBatIndex((byte) 0);
        else if (GetBatIndex() >= bettingChip.length)
            SetBatIndex((byte) (bettingChip.length - 1));
        if (CheckBatIndexEnable(GetBatIndex()) == false) {
            SetBatIndex((byte) (BatMaxIndex()));
        }

        SetBatCnt((int) bettingChip[GetBatIndex()]);
    }

    /**
     * Queues nextStep and enters runState 2; once tick passes 5, UpdateGame makes the switch with
     * curtain state 1.
     */
    public void PushStepState(int nextStep) {
        stepNext = (byte) nextStep;
        ChangeRunState(2);
    }

    public void ChangeRunState(int nextState) {
        runState = nextState;
        tick = 0;
    }

    /**
     * Each reel jumps to a random strip row r from ClbUtil.Rand(49). slotLength becomes 96 × r, so
     * DrawSlot shows row r centred, and slot takes that row's icon; slotRunTime -100 marks the
     * reel stopped.
     */
    public void SlotInitNormal(boolean sound) {
        SetPowerMode((byte) SLOT_MODE_NORMAL);
        for (int i = 0; i < slots.length; i++) {
            slots[i].slotRunTime = -100;
            int r = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
            slots[i].slotLength = SLOT_MACHINE_ONE_HEIGHT * r;
            slots[i].slot = slot_array[r];
        }
        if (sound)
            Sound.play(Rid.bgm_game_1, 0, true, 16);
    }

    /**
     * Works like SlotInitNormal, but uses power_slot_array and the second track.
     */
    public void SlotInitPower(boolean sound) {
        SetPowerMode((byte) SLOT_MODE_POWER);
        for (int i = 0; i < slots.length; i++) {
            slots[i].slotRunTime = -100;
            int r = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
            slots[i].slotLength = SLOT_MACHINE_ONE_HEIGHT * r;
            slots[i].slot = power_slot_array[r];
        }
        if (sound)
            Sound.play(Rid.bgm_game_2, 0, true, 16);
    }

    /**
     * apply_cnt + 1 is added because SetStepState counts one down on entering each RUN before
     * testing for a value below 0. From the idle value -1, apply_cnt 10 gives 10, so ten spins run
     * in power mode. The start event fires at cell 4, the board centre.
     */
    public void SlotPowerStartDirect(int apply_cnt, boolean sound) {
        AddPowerApplyCnt((short) (apply_cnt + 1));
        SlotInitPower(sound);
        GameMain.SetEvent(EvtAction.EVEACT_POWER_START, 0, GetSlotPosX(4), GetSlotPosY(4), 0, 0, 0, 0);
        if (sound) {
            Sound.SetEf(Rid.snd_eff_cleanup);
        }
    }

    /**
     * Keys are handled in this order: events take them first, the auto button works in every step,
     * runState 2 then blocks everything else, and only after that come the popup and the step's
     * own buttons.
     */
    public boolean InputKey(int keyPressed) {
        if (Applet.keyInput == 0)
            return false;
        if (GameMain.gameEvent.eventCnt > 0 && GameMain.gameEvent.InputKey(Applet.keyInput)) {
            Applet.KeyPressReset();
            return true;
        }
        if (Applet.KeyPressCheck(0)) {
            // With GetBuyAuto() at 0, the auto button opens screen 40 instead of toggling auto
            // play.
            if (GetBuyAuto() == 0) {
                Applet.changeNextScreenDirect(40, 1, 0, 5);
            } else {
                bAutoMode = !bAutoMode;
                Sound.SetEf(bAutoMode ? Rid.snd_btn_select2 : Rid.snd_btn_select);
            }
            Applet.KeyPressReset();
            return true;
        }
        if (runState == 2)
            return false;

        // Closing is accepted only once the popup has fully slid in (10). Negating the value
        // starts the slide-out, and because SetTouch builds the popup layout only for positive
        // values, the rebuild restores the board buttons.
        if (resultDetail >= 10 && Applet.KeyPressCheck(5)) {
            resultDetail = -resultDetail;
            Applet.ChangeMoveTick(-5, 5);
            SetTouch(0);
        }

        switch (step) {
            case SLOT_MAC_STEP_RESULT:
            case SLOT_MAC_STEP_INPUT:
                if (GameMain.InputBaseBtn()) {
                    Applet.KeyPressReset();
                    return true;
                }
                if (step == SLOT_MAC_STEP_RESULT) {
                    // The first 10 ticks of RESULT ignore its buttons.
                    if (tick <= 10) {
                        break;
                    }
                    if (Applet.KeyPressCheck(16)) {
                        SpinSlot();
                    } else if (Applet.KeyPressCheck(12)) {
                        // Double keeps the win pending, because PushStepState leads to BATTING,
                        // whose entry does not call ApplyAddChipCount.
                        Applet.ChangeMoveTick(-5, 12);
                        PushStepState(SLOT_MAC_STEP_BATTING);
                    } else if (Applet.KeyPressCheck(13)) {
                        resultDetail = 1;
                        Applet.ChangeMoveTick(-5, 13);
                        SetTouch(0);
                    } else if (Applet.KeyPressCheck(1)) {
                        // The full-screen tap returns to INPUT, whose entry work in SetStepState
                        // pays the pending win.
                        SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
                    }
                } else if (PressInput() > 0) {
                    return true;
                }
                break;
            // BATTING passes the key to highLowBatting and then reaches the same break as RUN; RUN
            // takes no keys.
            case SLOT_MAC_STEP_BATTING:
                GameMain.highLowBatting.InputKey(keyPressed);
            case SLOT_MAC_STEP_RUN:
                break;
        }
        Applet.KeyPressReset();
        return true;
    }

    public boolean InputKey_Cheat(int keyPressed) {
        return false;
    }

    /**
     * Each frame finishes step transitions, advances the timers, picks the circle state, ages the
     * lights and cells, and then runs PlayControl. The transition check comes before tick++, which
     * the RUN scoring in PlayControl depends on.
     */
    public int UpdateGame() {
        switch (runState) {
            case 1:
                if (tick > 5)
                    runState = 0;
                break;
            case 2:
                if (tick > 5) {
                    SetStepState(stepNext, 1, 0);
                }
                break;
        }
        // tick stands still while CheckAutoProcess returns false, which also holds back runState
        // transitions and auto spins.
        if (GameMain.gameEvent.evtAction.CheckAutoProcess(GameMain.gameEvent)) {
            tick++;
        }
        mission_tick++;
        if (press_tick > 0)
            press_tick--;
        if (chipAniCnt > 0)
            chipAniCnt--;
        if (powerGageChangeTick > 0)
            powerGageChangeTick--;
        if (viewtick_bat > 0)
            viewtick_bat--;
        if (viewtick_line > 0)
            viewtick_line--;
        // Slides the popup in up to 10, and moves a negative value back up to 0, one step a frame.
        if (resultDetail != 0 && resultDetail < 10)
            resultDetail++;
        // circle_tick keeps falling below 0 while step is unchanged, so a later step change is
        // picked up on the very next frame. RESULT picks FIRE for 20 ticks when the win exceeds
        // 200, and GOOD for 15 otherwise.
        if (--circle_tick <= 0) {
            if (step != circle_before_step) {
                circle_before_step = step;
                if (step == SLOT_MAC_STEP_INPUT) {
                    circle_state = SLOT_CIRCLE_STATE_NORMAL;
                    circle_tick = 3;
                } else if (step == SLOT_MAC_STEP_RUN) {
                    circle_state = SLOT_CIRCLE_STATE_RUN;
                    circle_tick = 5;
                } else if (step == SLOT_MAC_STEP_RESULT) {
                    if (GetCurChip() > 200) {
                        circle_state = SLOT_CIRCLE_STATE_FIRE;
                        circle_tick = 20;
                    } else {
                        circle_state = SLOT_CIRCLE_STATE_GOOD;
                        circle_tick = 15;
                    }
                }
            }

        }
        if (effectControl.pattern != BoardEffectControl.PATTERN_NONE) {
            // While waiting or spinning, a running light pattern is dropped once ClbUtil.Rand(200)
            // falls below tick, which becomes likelier as tick rises.
            if ((step == SLOT_MAC_STEP_INPUT || step == SLOT_MAC_STEP_RUN) && ClbUtil.Rand(200) < tick) {
                effectControl.SetPattern(BoardEffectControl.PATTERN_NONE, -1, 0, 0, 0);
            }
        }
        effectControl.Update();
        for (int i = 0; i < slots.length; i++)
            slots[i].Update();

        return PlayControl();
    }

    public void UpdateGame_Cheat() {
    }

    public void initialize() {
    }

    /**
     * Each spin bets on all eight lines and costs 8 × bet, so a bet of 500 costs 4000. A win
     * still on the table is paid first; when it empties her, the stage clears and nothing is
     * staked. The money check uses the smallest bet, 10 × 8 = 80. When it fails, the money
     * screen opens, and the false return turns auto play off.
     */
    public boolean SpinSlot() {
        Applet.ChangeMoveTick(-5, 16, false);
        ApplyAddChipCount();
        if (GameMain.gameState != GameMain.GAME_STATE_RUN)
            return false;
        if (CharacterManager.defaultHeroData.GetMoney() < bettingChip[0] * SLOT_MACHINE_LINE_MAX) {
            Applet.changeNextScreenDirect(40, 1, 0, 4);
            return false;
        }
        runCount++;
        AddMoney(-(GetBatCnt() * SLOT_MACHINE_LINE_MAX));
        SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
        // Counts spins for the spin number drawn on the opponent's face and for the periodic
        // result screen that PlayControl opens.
        AddResRillRotCnt(1);
        Sound.SetEf(Rid.snd_slot_slow);
        return true;
    }

    /**
     * Handles the INPUT buttons: spin, bet down (14) and bet up (15). It returns -1 in every case,
     * so InputKey always goes on to reset the key.
     */
    public int PressInput() {
        if (Applet.KeyPressCheck_Ctrl(16)) {
            SpinSlot();
        } else if (Applet.KeyPressCheck(14)) {
            Applet.ChangeMoveTick(-5, 14);
            viewtick_bat = 10;
            viewtick_line = 60;
            // Bet down stops at index 0. ApplyBettingUp then lowers the index further only if the
            // money has fallen, and SlotBattingChange copies the new bet to every line.
            if (GetBatIndex() > 0) {
                AddBatIndex(-1);
                ApplyBettingUp();
                SlotBattingChange();
            }
        } else if (Applet.KeyPressCheck_Ctrl(15)) {
            Applet.ChangeMoveTick(-5, 15);
            viewtick_bat = 10;
            viewtick_line = 60;
            // Raising the bet needs the next index's money threshold; e.g. going from index 2 to 3
            // (500 per line) needs 500000. A refusal formats that threshold and the next bet into
            // the error line, but only when no error line is already showing.
            if (GetBatIndex() < checkBetBaseMoney.length - 1) {
                if (CharacterManager.defaultHeroData.GetMoney() >= checkBetBaseMoney[GetBatIndex() + 1]) {
                    AddBatIndex(1);
                    ApplyBettingUp();
                    SlotBattingChange();
                } else {
                    Sound.SetEf(Rid.snd_warning);
                    if (GameMain.tick_errorLineView <= 0) {
                        Applet.tempString = String.format(LanguageGlobal.STR_SRC_CODE[LanguageGlobal.STR_CODE_BAT_ENABLE], checkBetBaseMoney[GetBatIndex() + 1], bettingChip[GetBatIndex() + 1]);
                        GameMain.SetErrorLineString(Applet.tempString);
                    }
                }

            } else {
                // The index is already 5, the highest bet.
                Sound.SetEf(Rid.snd_warning);
                GameMain.SetErrorLineString(LanguageGlobal.STR_SRC_CODE[LanguageGlobal.STR_CODE_BAT_MAX]);
            }
        }
        return -1;
    }

    /**
     * Drives the current step once per frame and does nothing unless the game state is RUN; it
     * returns 0 on every path.
     */
    public int PlayControl() {
        if (GameMain.gameState != GameMain.GAME_STATE_RUN)
            return 0;
        switch (step) {
            case SLOT_MAC_STEP_INPUT: {
                if (bAutoMode) {
                    // Auto play spins once INPUT has settled for more than 30 ticks; a failed spin
                    // (not enough money, or the stage is over) switches auto play off.
                    if ((runState == 1 || runState == 0) && tick > 30 && GameMain.gameEvent.evtAction.CheckAutoProcess(GameMain.gameEvent)) {
                        if (SpinSlot() == false)
                            bAutoMode = false;
                    }
                }
                break;
            }
            case SLOT_MAC_STEP_RUN: {
                // Halves the offset of every reel that is not waiting, each frame. Java's
                // truncating division takes 40 through 20, 10, 5, 2 and 1 to 0, and a -30 wind-up
                // through -15, -7, -3 and -1 to 0.
                for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
                    if (slots[i].slotRunTime != -10 && slots[i].offset != 0) {
                        slots[i].offset /= 2;
                    }
                }
                // runState 2 here means all nine reels have stopped. UpdateGame tests runState
                // before incrementing tick, so scoring happens here on the frame tick reaches 6,
                // and the curtain-1 step change made here leaves runState 2 before UpdateGame's
                // own check acts on it.
                if (runState == 2) {
                    if (tick > 5) {
                        CheckSlotMachineScore();
                        // The mission is checked on the raw win, and its multiplier is applied
                        // just below; e.g. a 3000 win with multiplier 4 becomes 12000, both shown
                        // and pending.
                        if (CheckSuccessMission()) {
                            SetMissionApplyMulty(slot_mission_multy[GetMissionKind()]);
                            GameMain.SetEvent(EvtAction.EVEACT_MISSION_SUCCESS, GetMissionApplyMulty(), 0, 0, 0, 0, 0, 0);
                        }
                        // A losing spin goes straight back to INPUT.
                        if (GetCurChip() == 0) {
                            SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
                            luckCnt--;
                            if (luckCnt < -3) {
                                int luckProp = luckCnt % 3;
                            }
                        } else {
                            long oldChip = GetCurChip();
                            SetCurChip(oldChip * GetMissionApplyMulty());
                            SetChipCount(oldChip * GetMissionApplyMulty());
                            // RESULT shows the win and keeps it pending for double or detail. With
                            // testInfinityRun set, RESULT is skipped and the INPUT entry pays the
                            // win at once.
                            if (testInfinityRun == 0) {
                                SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
                            } else {
                                if (CharacterManager.womanData.GetMoney() > 0) {
                                    SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
                                }
                            }
                            // A win resets luckCnt to 1 and counts toward successCount; from the
                            // third win on, DrawSlot can show only the winning lines' arrows.
                            luckCnt = 1;
                            successCount++;
                            // measure is the multiplied win per unit of line bet. A bet of 100
                            // winning 60000 gives 600, which is over 500 and raises a mega-win
                            // event, while 15000 gives 150, a big win. measure also picks the
                            // light pattern: blink under 20, a random pattern from two ranges
                            // under 50 and under 100, and the three-panel blink otherwise.
                            long measure = GetCurChip() / GetBatCnt();
                            if (measure > 500)
                                GameMain.SetEvent(EvtAction.EVEACT_MEGA_WIN, 1, (int) (GetCurChip()), 0, 0, 0, 0, 0);
                            else if (measure > 100)
                                GameMain.SetEvent(EvtAction.EVEACT_BIG_WIN, 1, (int) (GetCurChip()), 0, 0, 0, 0, 0);
                            Sound.SetEf(Rid.snd_slot_good);
                            if (measure < 20)
                                effectControl.SetPattern(BoardEffectControl.PATTERN_BLINK, -1, (int) measure, 0, 0);
                            else if (measure < 50)
                                effectControl.SetPattern(ClbUtil.Rand_2(BoardEffectControl.PATTERN_ROT_IN, BoardEffectControl.PATTERN_RIGHT), Rid.snd_sword_cut, (int) measure, 0, 0);
                            else if (measure < 100)
                                effectControl.SetPattern(ClbUtil.Rand_2(BoardEffectControl.PATTERN_RIGHT, BoardEffectControl.PATTERN_MAXNUM), Rid.snd_sword_cut2, (int) measure, 0, 0);
                            else
                                effectControl.SetPattern(BoardEffectControl.PATTERN_BLINK_LEFT, Rid.snd_laser_short, (int) measure, 0, 0);
                        }
                        // On every Nth spin, where N is fbrconfig.getRESULT_RILL_CNT(), the game
                        // switches to the play-result state after the spin is scored, win or lose.
                        if ((GetResRillRotCnt() % fbrconfig.getRESULT_RILL_CNT()) == 0)
                            GameMain.ChangeGameState(GameMain.GAME_STATE_PLAYRESULT);
                    }
                } else {
                    // While any reel is still turning, each waiting reel is wound back and then
                    // started with a random run time.
                    runStartTick++;
                    for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
                        if (slots[i].slotRunTime == -10) {
                            // Take d = runStartTick - i for reel i. For d from 1 to 4 the reel
                            // moves back 5 px a frame, 20 px in all; for d from 5 to 8 it moves
                            // back 4, 3, 2 and 1 px more, 30 px in all. It holds for d from 9 to
                            // 12 and starts at d = 13 with a run time from ClbUtil.Rand_2(30, 50),
                            // so reel 8 starts at runStartTick 21.
                            if ((runStartTick - i) > 0 && (runStartTick - i) < 5) {
                                slots[i].offset -= 5;
                            } else if ((runStartTick - i) > 0 && (runStartTick - i) < 9) {
                                slots[i].offset -= 9 - (runStartTick - i);
                            } else if ((runStartTick - i) > 12) {
                                slots[i].slotRunTime = (short) (ClbUtil.Rand_2(30, 50));
                                slotSpeedState = 0;
                                slotRunCount++;
                                if (slotRunCount == 1)
                                    Sound.SetEf(Rid.snd_slot_rotate);
                            }
                        }

                    }
                    // Once all nine reels report stopped, runState 2 with the same step lets the
                    // branch above score on a later frame.
                    if (ControlSlotMachineRun() >= SLOT_MACHINE_HOLL_MAX)
                        SetStepState(step, 2, 0);
                }
                break;
            }
            case SLOT_MAC_STEP_RESULT: {
                if (bAutoMode) {
                    // In RESULT, auto play waits 70 ticks before the next spin, and that spin
                    // first pays the shown win.
                    if ((runState == 1 || runState == 0) && tick > 70 && GameMain.gameEvent.evtAction.CheckAutoProcess(GameMain.gameEvent)) {
                        if (SpinSlot() == false)
                            bAutoMode = false;
                    }

                }
                break;
            }
            case SLOT_MAC_STEP_BATTING: {
                // When highLowBatting reports that it is done, returning to INPUT pays whatever
                // ChipCount then holds.
                if (GameMain.highLowBatting.Update() > 0) {
                    SetStepState(SLOT_MAC_STEP_INPUT, 1, 0);
                }
            }
        }
        return 0;
    }

    /**
     * Advances every turning reel and returns how many are stopped (slotRunTime below -50);
     * waiting reels (-10) are left alone. Speed falls with the remaining run time: 50 px a frame
     * above 20, 40 above 10, 30 above 4, then 20.
     */
    private int ControlSlotMachineRun() {
        int ret = 0;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].slotRunTime < -50) {
                ret++;
                continue;
            }
            if (slots[i].slotRunTime == -10)
                continue;
            slots[i].slotRunTime--;
            if (slots[i].slotRunTime > 20) {
                slots[i].slotLength += 50;
            } else if (slots[i].slotRunTime > 10) {
                slots[i].slotLength += 40;
            } else if (slots[i].slotRunTime > 4) {
                slots[i].slotLength += 30;
            } else {
                slots[i].slotLength += 20;
            }
            // In the last phase the reel stops on the first frame its position is less than 20 px
            // past a row boundary; at 20 px a frame it cannot jump over that 20 px window.
            if (slots[i].slotRunTime <= 4) {
                if (slots[i].slotLength % SLOT_MACHINE_ONE_HEIGHT < 20) {
                    if (GetPowerMode() == SLOT_MODE_NORMAL) {
                        slots[i].slotRunTime = -100;
                        slots[i].offset = 40;
                        // For example, slotLength 10570 gives (10570 mod 4704) / 96 = 1162 / 96,
                        // which is row 12 with 10 px left over. The icon comes from row 12 and the
                        // length snaps down to 10560, still row 12; the 40 px offset then settles
                        // back to 0.
                        slots[i].slot = slot_array[(int) slots[i].slotLength % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT];
                        slots[i].slotLength = (slots[i].slotLength / SLOT_MACHINE_ONE_HEIGHT) * SLOT_MACHINE_ONE_HEIGHT;
                    } else {
                        slots[i].slotRunTime = -100;
                        slots[i].offset = 40;
                        slots[i].slot = power_slot_array[(int) slots[i].slotLength % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT];
                        slots[i].slotLength = (slots[i].slotLength / SLOT_MACHINE_ONE_HEIGHT) * SLOT_MACHINE_ONE_HEIGHT;
                    }
                    slotStopcnt++;
                }
            }
        }
        // slotSpeedState turns 1 once eight or more reels are stopped.
        if (ret > 7 && slotSpeedState == 0) {
            slotSpeedState = 1;
        }
        return ret;
    }

    /**
     * Every payline gets the same bet; scoring and the detail popup read the per-line value.
     */
    private void SlotBattingChange() {
        for (int i = 0; i < slotLineBatCnt.length; i++) {
            slotLineBatCnt[i] = GetBatCnt();
        }
    }

    /**
     * Walks down from the top index to the highest one whose money threshold the player meets;
     * e.g. 120000 in money gives index 2. The loop stops at 0, so index 0 is returned even if its
     * threshold is not met.
     */
    private int BatMaxIndex() {
        int retIndex = bettingChip.length - 1;
        long checkMoney = CharacterManager.defaultHeroData.GetMoney();
        while (retIndex > 0) {
            if (checkBetBaseMoney[retIndex] > checkMoney) {
                retIndex--;
            } else {
                break;
            }
        }
        return retIndex;
    }

    /**
     * Clamps an out-of-range index into 0..5 before comparing its threshold with the player's
     * money.
     */
    private boolean CheckBatIndexEnable(int batindex) {
        if (batindex < 0)
            batindex = 0;
        else if (batindex >= bettingChip.length)
            batindex = bettingChip.length - 1;
        return checkBetBaseMoney[batindex] <= CharacterManager.defaultHeroData.GetMoney();
    }

    /**
     * Scores the stopped board in four passes: per-cell counts and events, paylines, the sevens or
     * all-fruit bonus, and then line payouts. Wins go to GameMain.AddChip, each pass sets cell
     * animations, and later passes overwrite earlier ones on shared cells.
     */
    private void CheckSlotMachineScore() {
        for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
            if (slots[i].slot == SLOT_ICON_7) {
                iconCnt_7++;
            } else if (slots[i].slot == SLOT_ICON_CHERRY || slots[i].slot == SLOT_ICON_ORANGE || slots[i].slot == SLOT_ICON_BUZZY || slots[i].slot == SLOT_ICON_WATERMELON) {
                iconCnt_fruit++;
            }
            // Each gold cell pays through a gold-gain event sized by the bet. A seven feeds the
            // power gauge through an event, but only in normal mode.
            if (slots[i].slot == SLOT_ICON_GOLD) {
                GameMain.SetEvent(EvtAction.EVEACT_GOLD_GAIN, GetBatCnt(), GetSlotPosX(i), GetSlotPosY(i), GetScoreBoardPosX(), GetScoreBoardPosY(), SLOT_ICON_GOLD, 0);
                slots[i].ChangeState(SLOT_STATE_SHINE);
                Sound.SetEf(Rid.snd_water_drip);
            } else if (slots[i].slot == SLOT_ICON_7) {
                if (GetPowerMode() == SLOT_MODE_NORMAL) {
                    GameMain.SetEvent(EvtAction.EVEACT_POWER_GAIN, 1, GetSlotPosX(i), GetSlotPosY(i), GetMissionGagePosX(), GetMissionGagePosY(), SLOT_ICON_7, 0);
                    slots[i].ChangeState(SLOT_STATE_SHINE);
                    Sound.SetEf(Rid.snd_water_drip);
                }
            }
        }
        for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
            // Lines that start with a seven are skipped, because sevens pay only by their count
            // anywhere on the board.
            if (slots[slot_chk_order[i][0]].slot == SLOT_ICON_7 || slotLineBatCnt[i] <= 0)
                continue;
            // Three equal icons make a line. Failing that, cherries in the line's first two cells
            // make a two-cherry line marked -2. Both kinds count toward iconCnt for missions.
            if (slots[slot_chk_order[i][0]].slot == slots[slot_chk_order[i][1]].slot && slots[slot_chk_order[i][0]].slot == slots[slot_chk_order[i][2]].slot) {
                sameLine[sameLineCnt] = (byte) i;
                sameLineKind[sameLineCnt] = slots[slot_chk_order[i][0]].slot;
                sameLineCnt++;
                iconCnt[slots[slot_chk_order[i][0]].slot]++;
            } else if (slots[slot_chk_order[i][0]].slot == SLOT_ICON_CHERRY && slots[slot_chk_order[i][1]].slot == SLOT_ICON_CHERRY) {
                sameLine[sameLineCnt] = (byte) i;
                sameLineKind[sameLineCnt] = -2;
                sameLineCnt++;
                iconCnt[slots[slot_chk_order[i][0]].slot]++;
            }
        }
        // Two or more sevens pay from slot_icon_chip_7 and set every seven to BOMB; otherwise nine
        // fruit cells pay the all-fruit bonus. The two cannot both hold, since a seven is not a
        // fruit.
        if (iconCnt_7 > 1) {
            GameMain.AddChip((long) slot_icon_chip_7[iconCnt_7 - 2] * GetBatCnt());
            for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
                if (slots[i].slot == SLOT_ICON_7)
                    slots[i].ChangeState(SLOT_STATE_BOMB);

            }

        } else if (iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX) {
            GameMain.AddChip((long) SLOT_ICON_CHIP_ALL_FRUITS * GetBatCnt());
            for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
                slots[i].ChangeState(SLOT_STATE_BOMB);
            }

        }
        for (int i = 0; i < sameLineCnt; i++) {
            if (sameLineKind[i] >= 0) {
                // A line pays the icon's slot_icon_chip_line value × that line's bet; e.g. three
                // crowns (6) at 100 pay 100 × 100 = 10000. The animation grows with the icon:
                // crown and above explode, bell, watermelon and bar rotate, orange and buzzy
                // expand, and cherry shrinks.
                GameMain.AddChip((long) slot_icon_chip_line[sameLineKind[i]] * slotLineBatCnt[sameLine[i]]);
                ChangeSlotStateLine(sameLine[i], sameLineKind[i] >= SLOT_ICON_CROWN ? SLOT_STATE_BOMB : (sameLineKind[i] >= SLOT_ICON_BELL ? SLOT_STATE_ROTATE : (sameLineKind[i] >= SLOT_ICON_ORANGE ? SLOT_STATE_EXPAND : SLOT_STATE_SHRINK)));
            } else if (sameLineKind[i] == -2) {
                // A two-cherry line pays 5 × its bet, e.g. 500 at a bet of 100.
                GameMain.AddChip((long) SLOP_ICON_CHIP_CHERRY_2 * slotLineBatCnt[sameLine[i]]);
                ChangeSlotStateLine(sameLine[i], SLOT_STATE_SHRINK);

            }
        }

    }

    /**
     * Tests the current mission against this spin's counts. On success it adds to the saved
     * mission count, raises the success flag that SetStepState uses to draw the next mission,
     * saves, and reports the result; PlayControl calls it once per scored spin.
     */
    public boolean CheckSuccessMission() {
        byte curCnt = 0;
        switch (GetMissionKind()) {
            case SLOT_MISSION_KIND_ALL_FRUIT:
                if (iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX)
                    curCnt = 1;
                break;
            // The two seven missions count sevens anywhere on the board: COLLECT_7_3 needs three
            // and COLLECT_7_2 needs two.
            case SLOT_MISSION_KIND_COLLECT_7_3:
                if (iconCnt_7 > 2)
                    curCnt = iconCnt_7;
                break;
            case SLOT_MISSION_KIND_COLLECT_7_2:
                if (iconCnt_7 > 1)
                    curCnt = iconCnt_7;
                break;
            case SLOT_MISSION_KIND_COLLECT_DIAMOND:
            case SLOT_MISSION_KIND_COLLECT_CROWN:
            case SLOT_MISSION_KIND_COLLECT_BAR:
            case SLOT_MISSION_KIND_COLLECT_WATERMELON:
            case SLOT_MISSION_KIND_COLLECT_BELL:
            case SLOT_MISSION_KIND_COLLECT_BUZZY:
            case SLOT_MISSION_KIND_COLLECT_ORANGE:
                // The icon missions need at least one paying line of their icon; a lone icon that
                // is not on a paying line does not count.
                int icon = 0;
                switch (GetMissionKind()) {
                    case SLOT_MISSION_KIND_COLLECT_DIAMOND:
                        icon = SLOT_ICON_DIAMOND;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_CROWN:
                        icon = SLOT_ICON_CROWN;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_BAR:
                        icon = SLOT_ICON_BAR;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_WATERMELON:
                        icon = SLOT_ICON_WATERMELON;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_BELL:
                        icon = SLOT_ICON_BELL;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_BUZZY:
                        icon = SLOT_ICON_BUZZY;
                        break;
                    case SLOT_MISSION_KIND_COLLECT_ORANGE:
                        icon = SLOT_ICON_ORANGE;
                        break;
                }
                if (iconCnt[icon] > 0)
                    curCnt = iconCnt[icon];
                break;
        }
        if (curCnt <= 0) {
            return false;
        }
        AddMissionSuccessCnt(1);
        SetMissionSuccess((short) 1);
        mission_cycle_count++;
        Applet.SaveFile(10, 0, 0);
        Applet.works.UpdateResult(1);
        return true;
    }

    /**
     * Sets the given state on the three cells of payline line.
     */
    public void ChangeSlotStateLine(int line, int state) {
        for (int i = 0; i < 3; i++) {
            slots[slot_chk_order[line][i]].ChangeState(state);
        }
    }

    /**
     * Counts rows for the result-detail popup: one for the all-fruit bonus, one for sevens, and
     * one per scored line. SetTouch and the popup use it to decide whether the list scrolls.
     */
    public int CountResultDetailLine() {
        int cnt = (iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX) ? 1 : 0;
        cnt = (iconCnt_7 > 1) ? cnt + 1 : cnt;
        for (int i = 0; i < sameLineCnt; i++) {
            if (sameLineKind[i] <= SLOT_ICON_MAXNUM - 1 && (sameLineKind[i] >= 0 || sameLineKind[i] == -2)) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Negative amounts stake money, and every amount is also added to stageStackChip.
     */
    public void AddMoney(long money) {
        GameMain.AddCoinHero(money, false, 1);
        stageStackChip += money;
    }

    /**
     * Screen position of cell idx as PaintGame places the board; events use it to start an
     * animation from a cell.
     */
    public int GetSlotPosX(int idx) {
        return Graph.lcd_cw + slotDistOffset[idx << 1];
    }

    /**
     * Puts the grid 440 px above the board base, offset by the cell's y entry in slotDistOffset.
     */
    public int GetSlotPosY(int idx) {
        return Graph.lcd_h + GameMain.board_draw_y - 440 - GameMain.BANNER_HEIGHT + slotDistOffset[(idx << 1) + 1];
    }

    /**
     * Adds power-gauge points. Reaching 50 empties the gauge and starts a ten-spin power run; any
     * excess is dropped, so 48 + 3 leaves 0.
     */
    public void AddMissionGage(int add) {
        AddPowerGageCnt(add);
        if (GetPowerGageCnt() >= POWER_MODE_CNT * 5) {
            SetPowerGageCnt((short) 0);
            SlotPowerStartDirect(POWER_MODE_CNT, true);
        }
        powerGageChangeTick = 5;
        Sound.SetEf(Rid.snd_mission_start);
    }

    public int GetMissionGageStartPosX() {
        return Graph.lcd_cw - 201;
    }

    /**
     * X of the gauge's fill end: the start position plus the gauge width scaled by the count
     * capped at 50, so 25 points land halfway across the gauge image.
     */
    public int GetMissionGagePosX() {
        return GetMissionGageStartPosX() + (myImage.getWidth_Image(img_gagePower, 0) * (GetPowerGageCnt() > POWER_MODE_CNT * 5 ? (POWER_MODE_CNT * 5) : GetPowerGageCnt())) / (POWER_MODE_CNT * 5);
    }

    public int GetMissionGagePosY() {
        return Graph.lcd_ch + 165 - GameMain.BANNER_HEIGHT;
    }

    public int GetScoreBoardPosX() {
        return Graph.lcd_cw;
    }

    public int GetScoreBoardPosY() {
        return Graph.lcd_h - 160 - GameMain.BANNER_HEIGHT;
    }

    /**
     * Draws the board bottom to top from the base y: buttons 10 px up, player info at 149, the
     * mission bar at 228, reels at 446 and opponent info at 659, then the result bar and popup on
     * top. Nothing is drawn until the images are loaded.
     */
    public void DrawSlotBoard(int x, int y) {
        if (img_cell != null) {
            DrawSlot(x, y - 446);
            effectControl.Paint(x, y);
            DrawMission(x, y - 228);
            DrawHeroInfo(x, y - 149);
            DrawEnemyInfo(x, y - 659);
            DrawBoardBtns(x, y - 10);
            if (testInfinityRun > 0) {
                Applet.tempString = "run:" + runCount;
                Applet.DrawOutlineString(Graph.lcd_cw + 100, y - 700, 2, 1, -1L, -16777216L, Applet.tempString, 2);
            }
            // During RESULT the win is drawn between the detail (left) and double (right) buttons,
            // at the positions SetTouch gives buttons 13 and 12.
            if (step == SLOT_MAC_STEP_RESULT) {
                Graph.DrawImage(img_doubleBar, x, y - 260, 0, 0, 0, 1, 1, 0, null);
                Applet.DrawNumberDotSplit(GetCurChip(), x - 10, y - 260, 1, 1, 65535, -3, Applet.imgNumber_Aura, 14);
                Applet.DrawImageScaleByMoveTick(img_btnDetail, x - 180, y - 260, 0, (Applet.language == 0) ? 0 : 1, 0, 1, 1, 0, null, 13, 0, 0, 0);
                Applet.DrawImageScaleByMoveTick(img_btnDouble, x + 180, y - 260, 0, 0, 0, 1, 1, 0, null, 12, 0, 0, 0);
            }
            if (resultDetail != 0) {
                DrawResultDetailPopup(x, y - 350);
            }
        }
    }

    /**
     * A button shows its pressed frame while Applet.move_tick is negative and Applet.moveValue
     * holds its id, which is the press started by ChangeMoveTick in InputKey and PressInput.
     */
    public void DrawBoardBtns(int x, int y) {
        Graph.DrawImage(Applet.img_btnAuto, x - 190, y - 82, 0, 2, 0, 1, 1, 0, null);
        Graph.DrawImage(Applet.img_btnAuto, x - 190, y - 8 - (bAutoMode ? 3 : 0), 0, bAutoMode ? 1 : 0, 0, 1, 2, 0, null);
        Graph.DrawImage(img_btnBat, x - 83, y - 5, 0, (Applet.move_tick < 0 && Applet.moveValue == 14 && Applet.moveScreen == 50) ? 1 : 0, 0, 2, 2, 0, null);
        Graph.DrawImage(img_btnBat, x + 44, y - 5, 0, (Applet.move_tick < 0 && Applet.moveValue == 15 && Applet.moveScreen == 50) ? 1 : 0, 0, 2, 2, 1, null);
        Graph.DrawImage(img_btnBat, x - 20, y - 5, 0, 2, 0, 1, 2, 0, null);
        // The bet number is drawn at up to 120 % size, reached right after a bet change sets
        // viewtick_bat to 10.
        int pulse = (viewtick_bat > 10 ? 10 : viewtick_bat);
        Applet.DrawNumberDotSplit(GetBatCnt(), x + 32, y - 42, 2, 2, 65535, -2, Applet.imgNumber_chip_middle, 14, 100, 100 + pulse * 2, null);
        Graph.DrawImage(img_btnSpin, x + 170, y - 26 + (Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveScreen == 50 ? 6 : 0), 0, 1, 0, 1, 2, 0, null);
        Graph.DrawImage(img_btnSpin, x + 170, y, 0, 0, 0, 1, 2, 0, null);
        Applet.DrawImageScaleByMoveTick(img_btnHelp, x + 130, y - 671, 0, 0, 0, 1, 2, 0, null, 10, 0, 0, 50, 5);
        Applet.DrawImageScaleByMoveTick(img_btnClr, x + 170, y - 671, 0, 0, 0, 1, 2, 0, null, 17, 0, 0, 50, 5);
    }

    /**
     * Draws a spin button at x, y; its top frame drops 8 px while button 16 is pressed.
     */
    public void DrawSpinButton(int x, int y, boolean clr, PixelOp ptr) {
        Graph.DrawImage(img_btnSpin, x, y, 0, 1, 0, 1, 2, 0, null);
        int plus = (Applet.moveValue == 16 && Applet.move_tick < 0 ? 8 : 0);
        Graph.DrawImage(img_btnSpin, x, y - 25 + plus, 0, 0, 0, 1, 1, 0, null);
    }

    /**
     * Draws the player's money board with the item button (id 11) beside it.
     */
    public void DrawHeroInfo(int x, int y) {
        GameMain.DrawScoreBoard(x + 73, y, GameMain.aniMoneyCur);
        Applet.DrawImageScaleByMoveTick(img_btnItem, x + 155, y, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0);
    }

    /**
     * Opponent panel: chip board, money and name, and the face clipped to 200 × 82 px with the
     * spin count over it from the first spin on.
     */
    public void DrawEnemyInfo(int x, int y) {
        Graph.DrawImage(GameMain.img_chipBoard, x + 45, y - 2, 0, 0, 0, 1, 1, 0, null);
        GameMain.DrawScoreBoard(x + 163, y, GameMain.aniMoneyEneCur);
        Applet.DrawOutlineString(x - 90, y - 37, 0, 1, -1L, -16777216L, CharacterManager.chara_name[CharacterManager.curWomanIndex], 1, 4);
        Graph.SetClip(x - 232, y + 21, 200, 82, 0, 2);
        Graph.DrawImage(img_face, x - 170, y - 20, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(img_faceFrame, x - 170, y - 20, 0, 2, 0, 1, 1, 0, null);
        Graph.ResetClip();
        if (GetResRillRotCnt() > 0) {
            Graph.DrawNum(Applet.imgNumber_chip_small, x - 170, y + 15, 0, GetResRillRotCnt(), 1, 1, -2, true);
        }
    }

    /**
     * Draws the power gauge, the mission slot and their icons. While no power run is counting, the
     * gauge fills toward 50 gauge points; during a run it shows the spins left out of 10, so 5
     * spins left fill half, and it pulses with tick.
     */
    public void DrawMission(int x, int y) {
        int w = myImage.getWidth_Image(img_gagePower, 0);
        int h = myImage.getHeight_Image(img_gagePower, 0);
        if (GetPowerApplyCnt() <= 0) {
            w = (GetPowerGageCnt() * w) / (POWER_MODE_CNT * 5);
            w = w <= myImage.getWidth_Image(img_gagePower, 0) ? w : myImage.getWidth_Image(img_gagePower, 0);
            PixelOp.set(Applet.gPixelOp, 4, powerGageChangeTick * 40, -1L);
        } else {
            w = (GetPowerApplyCnt() * w) / POWER_MODE_CNT;
            w = w <= myImage.getWidth_Image(img_gagePower, 0) ? w : myImage.getWidth_Image(img_gagePower, 0);
            PixelOp.set(Applet.gPixelOp, 4, cons.ABS(20 - tick % 40) * 10 + 50, -43776L);
        }
        Graph.DrawImagePart(img_gagePower, GetMissionGageStartPosX(), y, w, h, 0, 0, 0, 0, 0, 0, 1, 0, Applet.gPixelOp);

        DrawMissionSlot(x + 40, y - 2);
        Graph.DrawImage(Applet.img_iconPower, x - 210, y, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(Applet.img_iconMIssion, x + 15, y, 0, 0, 0, 1, 1, 0, null);
        // During a power run the power icon flashes, growing 10 % a frame over five of every ten
        // frames, and the number of spins left is drawn beside it.
        if (GetPowerApplyCnt() > 0) {
            int phase = Applet.tick % 10;
            if (phase < 5) {
                PixelOp.set(Applet.gPixelOp_2, 4, 50 * phase, -1L);
                Graph.DrawImageScale(Applet.img_iconPower, x - 210, y, 0, 0, 0, 100 + 10 * phase, 100 + 10 * phase, 1, 1, 0, 0, Applet.gPixelOp_2);
            }

            Graph.DrawNum(Applet.imgNumber_chip_middle, x - 180, y, 0, GetPowerApplyCnt(), 0, 1, -2, true);
        }
    }

    /**
     * For 10 frames after a mission change, the old icon slides down 6 px a frame and the new one
     * follows from above. At mission_tick 4, for example, the old icon is 24 px down and the new
     * one 36 px up, under a dark overlay that fades as the new icon settles.
     */
    private void DrawMissionSlot(int x, int y) {
        if (mission_tick >= 10) {
            DrawMissionIcon(GetMissionKind(), x, y);
            if (GetMissionMulty() > 1) {
                Graph.DrawImage(img_numberMissionMulty, x + 145, y + 1, 12, 0, 0, 2, 1, 0, null);
                Graph.DrawNum(img_numberMissionMulty, x + 135, y + 1, 0, GetMissionMulty(), 0, 1, 0, false);
            }
        } else {
            Graph.SetClip(x - 20, y - 17, 197, 35);
            DrawMissionIcon(mission_before_kind, x, y + (mission_tick * 6));
            DrawMissionIcon(GetMissionKind(), x, y - ((10 - mission_tick) * 6));
            PixelOp.set(Applet.gPixelOp, 4, (10 - mission_tick) * 10, -16777216L);
            Graph.FillRect_Ex(x - 20, y - 17, 197, 35, 0, 0, 0, Applet.gPixelOp);
            Graph.ResetClip();
        }
    }

    /**
     * Draws a mission as its icon repeated count times, 35 px apart, or as the all-fruit text; a
     * kind outside 0..9 draws nothing.
     */
    private void DrawMissionIcon(int kind, int x, int y) {
        if (kind < 0 || kind >= SLOT_MISSION_KIND_MAXNUM)
            return;
        int icon = SLOT_ICON_7;
        // Three icons by default; only COLLECT_7_2 shows two.
        int count = 3;
        switch (kind) {
            case SLOT_MISSION_KIND_ALL_FRUIT:
                Graph.DrawImage(img_txtAllFruits, x, y, 0, 0, 0, 0, 1, 0, null);
                return;
            case SLOT_MISSION_KIND_COLLECT_7_3:
                icon = SLOT_ICON_7;
                break;
            case SLOT_MISSION_KIND_COLLECT_7_2:
                icon = SLOT_ICON_7;
                count = 2;
                break;
            case SLOT_MISSION_KIND_COLLECT_DIAMOND:
                icon = SLOT_ICON_DIAMOND;
                break;
            case SLOT_MISSION_KIND_COLLECT_CROWN:
                icon = SLOT_ICON_CROWN;
                break;
            case SLOT_MISSION_KIND_COLLECT_BAR:
                icon = SLOT_ICON_BAR;
                break;
            case SLOT_MISSION_KIND_COLLECT_WATERMELON:
                icon = SLOT_ICON_WATERMELON;
                break;
            case SLOT_MISSION_KIND_COLLECT_BELL:
                icon = SLOT_ICON_BELL;
                break;
            case SLOT_MISSION_KIND_COLLECT_BUZZY:
                icon = SLOT_ICON_BUZZY;
                break;
            case SLOT_MISSION_KIND_COLLECT_ORANGE:
                icon = SLOT_ICON_ORANGE;
                break;
        }
        for (int i = 0; i < count; i++) {
            Graph.DrawImage(img_icon_sm, x + i * 35, y, 0, icon, 0, 0, 1, 0, null);
        }
    }

    /**
     * Draws the cells, reels, frames, line arrows and match lights. frontReel counts how many
     * winning lines pass through each cell.
     */
    public void DrawSlot(int x, int y) {
        int[] frontReel = new int[SLOT_MACHINE_HOLL_MAX];
        if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0) {
            for (int i = 0; i < sameLineCnt; i++) {
                if (sameLine[i] < 3) {
                    int hol = sameLine[i] == 0 ? 3 : (sameLine[i] == 1 ? 0 : 6);
                    frontReel[hol++]++;
                    frontReel[hol++]++;
                    frontReel[hol++]++;
                } else if (sameLine[i] > 4) {
                    int col = sameLine[i] - 5;
                    frontReel[col]++;
                    frontReel[col + 3]++;
                    frontReel[col + 6]++;
                } else if (sameLine[i] == 3) {
                    frontReel[0]++;
                    frontReel[4]++;
                    frontReel[8]++;
                } else if (sameLine[i] == 4) {
                    frontReel[6]++;
                    frontReel[4]++;
                    frontReel[2]++;
                }
            }
        }

        // Cell backs are drawn only while the power count is 0 or more.
        if (GetPowerApplyCnt() >= 0) {
            for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
                Graph.DrawImage(img_cell, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], 0, 0, 0, 1, 1, 0, null);
            }
        }
        // Shared red setting for the seven and all-fruit cell effects; the line effect is drawn
        // without it.
        PixelOp.set(Applet.gPixelOp, 4, 160, -65536L);
        for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
            // cell effect: 3 all fruits, 2 sevens, 1 matched line, 0 none
            int mode = 0;
            if (step == SLOT_MAC_STEP_RESULT) {
                mode = iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX ? 3 : (iconCnt_7 > 1 && slots[i].slot == SLOT_ICON_7 ? 2 : (frontReel[i] > 0 ? 1 : 0));
            }
            if (mode == 4) {
                Graph.DrawImage(img_cellEff_rotate, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], 0, (((tick % 16) >> 1) + i) % 8, 0, 1, 1, 0, Applet.gPixelOp);
            } else if (mode == 3) {
                Graph.DrawImage(img_cellEff_shine, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], ((tick + i) % 16) >> 1, 0, 0, 1, 1, 0, Applet.gPixelOp);
            } else if (mode == 2) {
                Graph.DrawImage(img_cellEff_rotate, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], 0, (((tick % 16) >> 1) + i) % 8, 0, 1, 1, 0, Applet.gPixelOp);
            } else if (mode == 1) {
                Graph.DrawImage(img_cellEff_shine, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], ((tick + i) % 16) >> 1, 0, 0, 1, 1, 0, null);
            }
        }
        // Each reel is clipped to its cell, 96 - 4 px high, and draws two strip rows. With p =
        // ((slotLength + offset + 96) mod 4704) / 96 and r the remainder, row p sits at r - 96 and
        // row p - 1 at r. A stop at slotLength 1152 gives p = 13 and r = 0, so row 12 is centred
        // and row 13 is clipped off above; as the length grows, the rows move down.
        for (int i = 0; i < SLOT_MACHINE_HOLL_MAX; i++) {
            if (slots[i].slotRunTime < -50) {
                Graph.SetClip(0, y + slotDistOffset[(i << 1) + 1], Graph.lcd_w, SLOT_MACHINE_ONE_HEIGHT - 4, 0, 1);
                if (GetPowerMode() == SLOT_MODE_NORMAL)
                    for (int j = 0; j < 2; j++) {
                        int offY = (SLOT_MACHINE_ONE_HEIGHT * j) + (int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ONE_HEIGHT - SLOT_MACHINE_ONE_HEIGHT;
                        slots[i].Draw(slot_array[((int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT - j + SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ARRAY_NUM], x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1] + offY, img_icon);
                    }
                else
                    for (int j = 0; j < 2; j++) {
                        int offY = (SLOT_MACHINE_ONE_HEIGHT * j) + (int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ONE_HEIGHT - SLOT_MACHINE_ONE_HEIGHT;
                        slots[i].Draw(power_slot_array[((int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT - j + SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ARRAY_NUM], x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1] + offY, img_icon);

                    }
                Graph.ResetClip();
            } else {
                Graph.SetClip(0, y + slotDistOffset[(i << 1) + 1], Graph.lcd_w, SLOT_MACHINE_ONE_HEIGHT - 4, 0, 1);
                if (GetPowerMode() == SLOT_MODE_NORMAL)
                    for (int j = 0; j < 2; j++) {
                        int offY = (SLOT_MACHINE_ONE_HEIGHT * j) + (int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ONE_HEIGHT - SLOT_MACHINE_ONE_HEIGHT;
                        slots[i].Draw(slot_array[((int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT - j + SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ARRAY_NUM], x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1] + offY, img_icon);
                    }
                else {
                    for (int j = 0; j < 2; j++) {
                        int offY = (SLOT_MACHINE_ONE_HEIGHT * j) + (int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ONE_HEIGHT - SLOT_MACHINE_ONE_HEIGHT;
                        slots[i].Draw(power_slot_array[((int) (slots[i].slotLength + slots[i].offset + SLOT_MACHINE_ONE_HEIGHT) % (SLOT_MACHINE_ONE_HEIGHT * SLOT_MACHINE_ARRAY_NUM) / SLOT_MACHINE_ONE_HEIGHT - j + SLOT_MACHINE_ARRAY_NUM) % SLOT_MACHINE_ARRAY_NUM], x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1] + offY, img_icon);
                    }
                }
                Graph.ResetClip();
            }
            // Each cell's frame is drawn on top of its reel after the clip is reset.
            Graph.DrawImage(img_cellFrame, x + slotDistOffset[i << 1], y + slotDistOffset[(i << 1) + 1], 0, 0, 0, 1, 1, 0, null);
        }
        // After three wins, and once viewtick_line has run out, only the winning lines get arrows,
        // each jittering 0 to 2 px along its line; otherwise all eight arrows are drawn dimmed.
        if (successCount >= 3 && viewtick_line <= 0) {
            if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0) {
                for (int i = 0; i < sameLineCnt; i++) {
                    int move = (tick % 6 >> 1);
                    int offsetX = sameLine[i] <= 4 ? move : 0;
                    int offsetY = sameLine[i] < 3 ? 0 : (sameLine[i] == 4 ? -move : move);
                    // Arrow frame by line type: 0 for rows, 1 for columns, and 2 and 3 for the two
                    // diagonals.
                    int kind = sameLine[i] < 3 ? 0 : (sameLine[i] == 3 ? 2 : (sameLine[i] == 4 ? 3 : 1));
                    Graph.DrawImage(img_lineArrow, x + slotBetDistOffset[sameLine[i] << 1] - 1 + offsetX, y + slotBetDistOffset[(sameLine[i] << 1) + 1] + offsetY, 0, kind, 0, 1, 1, 0, null);
                }
            }
        } else {
            PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
            for (int i = 0; i < SLOT_MACHINE_LINE_MAX; i++) {
                int kind = i < 3 ? 0 : (i == 3 ? 2 : (i == 4 ? 3 : 1));
                Graph.DrawImage(img_lineArrow, x + slotBetDistOffset[i << 1] - 1, y + slotBetDistOffset[(i << 1) + 1], 0, kind, 0, 1, 1, 0, Applet.gPixelOp);
            }
        }
        if (step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0) {
            Graph.SetClip(x - 1, y - 4, 414, 362, 1, 1);
            // Match lights pulse with alpha |10 - tick mod 20| × 30, which runs from 0 to 300 over
            // 20 ticks.
            PixelOp.set(Applet.gPixelOp, 4, cons.ABS(10 - tick % 20) * 30, -1L);

            for (int i = 0; i < sameLineCnt; i++) {
                if (sameLine[i] < 3) {
                    Graph.DrawImage(img_matchLineLight, x + slotBetDistOffset[sameLine[i] << 1] - 6, y + slotBetDistOffset[(sameLine[i] << 1) + 1], 0, 0, 0, 0, 1, 0, Applet.gPixelOp);
                } else if (sameLine[i] > 4) {
                    Graph.DrawImage(img_matchLineLight, x + slotBetDistOffset[sameLine[i] << 1] - 2, y + slotBetDistOffset[(sameLine[i] << 1) + 1] - 30, 0, 1, 0, 1, 0, 0, Applet.gPixelOp);
                } else if (sameLine[i] == 3) {
                    // The two diagonals are drawn centred on cell 4, each with its own frame.
                    Graph.DrawImage(img_matchLineLight, x + slotDistOffset[8], y + slotDistOffset[9], 0, 2, 0, 1, 1, 0, Applet.gPixelOp);
                } else if (sameLine[i] == 4) {
                    Graph.DrawImage(img_matchLineLight, x + slotDistOffset[8], y + slotDistOffset[9], 0, 3, 0, 1, 1, 0, Applet.gPixelOp);
                }
            }

            Graph.ResetClip();
        }
    }

    /**
     * Draws the detail popup slid right by the offset resultDetail gives; its rows sit 70 px apart
     * and move with the drag area's y.
     */
    public void DrawResultDetailPopup(int x, int y) {
        int posx;
        if (resultDetail > 0)
            posx = (10 - resultDetail) * 50;
        else if (resultDetail < 0)
            posx = (resultDetail + 10) * 50;
        else
            return;
        posx = x + posx;
        Applet.DrawWoodCommonPopup(posx, y, 680, 1, 1);
        Applet.DrawTitleBandString(posx, y - 290, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_RESULT_DETAIL]);
        Graph.SetClip(posx, y - 210, 420, 220, 1, 0);
        int dy = y - 170 + TouchScreen.mTouchArea[0].curDrag.y;
        int dx = posx - 170;
        int dx2 = posx + 160;
        // Row amounts are recomputed from the counts the same way CheckSlotMachineScore paid them,
        // before the mission multiplier; the total at the bottom is GetCurChip, after the
        // multiplier.
        if (iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX) {
            Graph.DrawImage(img_txtAllFruits, dx, dy, 0, 0, 0, 0, 1, 0, null);
            Applet.DrawMoneyAndUnit(GetBatCnt() * SLOT_ICON_CHIP_ALL_FRUITS, dx2, dy, 2, 1, 65535, -4, Applet.imgNumber_Aura, 14, 15, 100, 100, null);
            dy += 70;
        }
        if (iconCnt_7 > 1) {
            Graph.DrawImageScale(img_icon, dx, dy - 5, 0, SLOT_ICON_7, 0, 60, 60, 0, 1, 0, 0, null);
            Graph.DrawImage(Applet.imgNumber_chip_middle, dx + 50, dy, 11, 0, 0, 0, 1, 0, null);
            Graph.DrawImage(Applet.imgNumber_chip_middle, dx + 62, dy, iconCnt_7, 0, 0, 0, 1, 0, null);
            Applet.DrawMoneyAndUnit((long) slot_icon_chip_7[iconCnt_7 - 2] * GetBatCnt(), dx2, dy, 2, 1, 65535, -4, Applet.imgNumber_Aura, 14, 15, 100, 100, null);

            dy += 70;
        }
        for (int i = 0; i < sameLineCnt; i++) {
            if (sameLineKind[i] <= SLOT_ICON_7) {
                if (sameLineKind[i] >= 0) {
                    for (int j = 0; j < 3; j++) {
                        Graph.DrawImageScale(img_icon, dx + j * 28, dy, 0, sameLineKind[i], 0, 60, 60, 0, 1, 0, 0, null);
                    }
                    Applet.DrawMoneyAndUnit(slot_icon_chip_line[sameLineKind[i]] * slotLineBatCnt[sameLine[i]], dx2, dy, 2, 1, 65535, -4, Applet.imgNumber_Aura, 14, 15, 100, 100, null);
                } else if (sameLineKind[i] == -2) {
                    for (int j = 0; j < 2; j++) {
                        Graph.DrawImageScale(img_icon, dx + j * 28, dy, 0, SLOT_ICON_CHERRY, 0, 60, 60, 0, 1, 0, 0, null);
                    }

                    Applet.DrawMoneyAndUnit(slotLineBatCnt[sameLine[i]] * SLOP_ICON_CHIP_CHERRY_2, dx2, dy, 2, 1, 65535, -4, Applet.imgNumber_Aura, 14, 15, 100, 100, null);

                }
                dy += 70;
            }
        }
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
        Graph.ResetClip();
        // Up and down arrows mark a list that scrolls, using the same more-than-three test as
        // SetTouch.
        if (CountResultDetailLine() > 3) {
            Graph.DrawImage(Applet.imgArrowHorz, posx, y - 210, 0, 0, 0, 1, 1, 3, null);
            Graph.DrawImage(Applet.imgArrowHorz, posx, y + 10, 0, 0, 0, 1, 1, 5, null);
        }
        // The mission multiplier badge shows only when the multiplier is above 1.
        if (GetMissionApplyMulty() > 1) {
            Graph.DrawImage(Applet.imgMarkSkin, posx - 110, y + 90, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.img_iconMIssion, posx - 110 - 52, y + 90, 0, 0, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgNumber_chip_middle, posx - 110 - 10, y + 90, 10, 0, 0, 2, 1, 0, null);
            Graph.DrawImage(Applet.imgNumber_chip_middle, posx - 110 - 10, y + 90, GetMissionApplyMulty(), 0, 0, 0, 1, 0, null);
        }
        Applet.DrawWoodCommonListBar(posx, y + 180, 100, 1, 1);
        Graph.DrawImage(img_txtTotal, posx - 120, y + 155, 0, 0, 0, 1, 1, 0, null);
        Applet.DrawMoneyAndUnit(GetCurChip(), posx + 140, y + 200, 2, 1, 65535, -4, Applet.imgNumber_Aura, 14, 15, 100, 100, null);
        Applet.DrawBtnCommString(posx, y + 300, 0, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_ACCEPT], 5, 0, 0, 0);
    }

    /**
     * A fixed pool of 20 lights for one panel; the live lights are the first effectCnt entries.
     */
    public class BoardEffGroup {

        public static final int EFFECT_MAXNUM = 20;
        public int boardKind;
        public int pos_x, pos_y;
        public int range_x, range_y;
        public int lightKind;
        public int effectCnt;
        public int param, param2;
        public BoardEffect[] effect;

        public BoardEffGroup(int kind) {
            this.boardKind = kind;
            effect = new BoardEffect[EFFECT_MAXNUM];
            for (int i = 0; i < EFFECT_MAXNUM; i++) {
                effect[i] = new BoardEffect();
            }
        }

        public void init(int kind) {
            this.lightKind = kind;
            effectCnt = 0;
            param = 0;
        }

        public void SetPosition(int x, int y, int width, int height) {
            this.pos_x = x;
            this.pos_y = y;
            this.range_x = width;
            this.range_y = height;
        }

        /**
         * Only lights that are fading in or shown take the new state, so lights already fading out
         * or removed carry on unchanged.
         */
        public void ChangeStateAll(int state) {
            for (int i = 0; i < effectCnt; i++) {
                if (effect[i].state == 1 || effect[i].state == 0)
                    effect[i].ChangeState(state);
            }
        }

        public void AddEffect(int x, int y, int kind, int dir, int speed, int str, int pattern, int param, int param2) {
            // A full panel drops the new light.
            if (effectCnt >= EFFECT_MAXNUM)
                return;
            effect[effectCnt++].Set(x, y, kind, dir, speed, str, pattern, param, param2);
        }

        /**
         * Removes a light by copying the last live light into its entry, so the order of lights is
         * not kept.
         */
        public void DeleteEffect(int effNum) {
            if (effNum < 0 || effNum >= effectCnt)
                return;
            --effectCnt;
            effect[effNum].Copy(effect[effectCnt]);
        }

        /**
         * Ages every live light by one frame; Update_Effect reads tick to end fades.
         */
        public void Update() {
            for (int i = 0; i < effectCnt; i++)
                effect[i].tick++;
        }
    }

    /**
     * Runs light patterns on the left, right and top panels: ChangePattern chooses and pre-runs a
     * pattern, Update spawns and moves lights each frame, and Paint draws them.
     */
    public class BoardEffectControl {
        public static final int BOARD_LEFT = 0;
        public static final int BOARD_RIGHT = 1;
        public static final int BOARD_TOP = 2;
        public static final int BOARD_MAXNUM = 3;
        public static final int PATTERN_NONE = 0;
        public static final int PATTERN_BLINK = 1;
        public static final int PATTERN_ROT_IN = 2;
        public static final int PATTERN_ROT_OUT = 3;
        public static final int PATTERN_ROT_RIGHT = 4;
        public static final int PATTERN_ROT_LEFT = 5;
        public static final int PATTERN_RIGHT = 6;
        public static final int PATTERN_LEFT = 7;
        public static final int PATTERN_EXPAND = 8;
        public static final int PATTERN_SHRINK = 9;
        public static final int PATTERN_BLINK_LEFT = 10;
        public static final int PATTERN_MAXNUM = 11;
        public static final int PATTERN_SMALL_MAXNUM = 6;

        public static final int EFFECT_MAXNUM = 50;
        /**
         * Light colours index img_lightArrowVirt and pick the side panel frame in Paint.
         */
        public static final int LIGHT_KIND_GREEN = 0;
        public static final int LIGHT_KIND_YELLOW = 1;
        public static final int LIGHT_KIND_MAXNUM = 2;
        /**
         * Directions in which a light's offset changes by its speed each frame.
         */
        public static final int MOVE_UP = 0;
        public static final int MOVE_DOWN = 1;
        public static final int MOVE_RIGHT = 2;
        public static final int MOVE_LEFT = 3;
        /**
         * Sizes index size_left and size_top and pick the light image frame.
         */
        public static final int SIZE_LARGY = 0;
        public static final int SIZE_MIDDLE = 1;
        public static final int SIZE_SMALL = 2;
        /**
         * Light lengths in px by size for the side panels and for the top panel, used to place
         * lights just off a panel's ends.
         */
        public int[] size_left = new int[]{100, 70, 50};
        public int[] size_top = new int[]{130, 100, 70};

        /**
         * Indexed by BOARD_LEFT, BOARD_RIGHT and BOARD_TOP.
         */
        public BoardEffGroup[] board;

        public int strength;
        public int speed;
        /**
         * pattern is the running pattern; patternNext is queued by PushPatternState.
         */
        public int pattern, patternNext;
        public int size;
        /**
         * tick counts frames since ChangePattern and drives spawning; gapTick is the spawn or
         * blink period; param3 holds the blink phase.
         */
        public int tick, step, gapTick, maxTick;
        public int runState, runState_tick, step_tick;
        public int param, param2, param3;

        public BoardEffectControl() {
            board = new BoardEffGroup[BOARD_MAXNUM];
            for (int i = 0; i < BOARD_MAXNUM; i++) {
                board[i] = new BoardEffGroup(i);
            }
        }

        /**
         * Each panel's position is its anchor, and light positions are offsets from it.
         */
        public void SetPosition(int left_x, int left_y, int left_width, int left_height,
                                int right_x, int right_y, int right_width, int right_height,
                                int top_x, int top_y, int top_width, int top_height) {
            board[BOARD_LEFT].SetPosition(left_x, left_y, left_width, left_height);
            board[BOARD_RIGHT].SetPosition(right_x, right_y, right_width, right_height);
            board[BOARD_TOP].SetPosition(top_x, top_y, top_width, top_height);
        }


        /**
         * Sets every panel's light colour, empties the panels, and starts with no pattern.
         */
        public void init(int lightKind) {
            for (int i = 0; i < BOARD_MAXNUM; i++) {
                this.board[i].init(lightKind);
            }
            SetPattern(PATTERN_NONE, -1, 0, 0, 0);
        }

        /**
         * A negative soundID plays nothing.
         */
        public void SetPattern(int pattern, int soundID, int param, int param2, int param3) {
            if (soundID >= 0)
                Sound.SetEf(soundID);
            ChangePattern(pattern, param, param2, param3);
        }

        public void ChangeEffRunStateAll(int runState) {
            for (int i = 0; i < BOARD_MAXNUM; i++) {
                board[i].ChangeStateAll(runState);
            }
        }

        public void ChangeRunState(int nextState) {
            runState = nextState;
            runState_tick = 0;
        }

        /**
         * Resets timing and picks a light size, speed and spawn gap for the pattern. Line patterns
         * are pre-run so their lights are already spread along the panels when they appear.
         */
        public void ChangePattern(int pattern, int param, int param2, int param3) {
            ChangeRunState(1);
            this.pattern = pattern;
            this.param = param;
            this.param2 = param2;
            this.param3 = param3;
            this.maxTick = 120;
            tick = 0;
            step = 0;
            step_tick = 0;
            this.size = SIZE_MIDDLE;
            // A Rand(100) of 50 or more keeps SIZE_MIDDLE; below that, a second draw below 60
            // gives SIZE_LARGY and anything else SIZE_SMALL.
            if (ClbUtil.Rand(100) < 50) {
                if (ClbUtil.Rand(100) < 60)
                    this.size = SIZE_LARGY;
                else
                    this.size = SIZE_SMALL;
            }


            switch (this.pattern) {
                case PATTERN_BLINK:
                    // Blink period of 6 + 2 × Rand(4) frames.
                    gapTick = 6 + 2 * ClbUtil.Rand(4);
                    break;
                case PATTERN_EXPAND:
                case PATTERN_SHRINK:
                case PATTERN_LEFT:
                // Speed is 16 + jitter, and the gap is 14, 12 or 10 for middle, large or small
                // lights minus half the jitter. Middle lights with jitter 6, for example, move 22
                // px a frame and spawn every 11 frames, so the 60-frame pre-run spawns lights at i
                // = 10, 21, 32, 43 and 54 and moves them as if those frames had passed.
                case PATTERN_RIGHT: {
                    int jitter = ClbUtil.Rand(8);
                    if (this.size == SIZE_MIDDLE) {
                        speed = 16 + jitter;
                        gapTick = 14 - (jitter >> 1);
                    } else if (this.size == SIZE_LARGY) {
                        speed = 16 + jitter;
                        gapTick = 12 - (jitter >> 1);
                    } else {
                        speed = 16 + jitter;
                        gapTick = 10 - (jitter >> 1);
                    }
                    int count = 60;
                    for (int i = 0; i < count; i++) {
                        Update_AddEffect(this.pattern, i, gapTick);
                        Update_Effect();
                    }
                    break;
                }
                case PATTERN_ROT_IN:
                case PATTERN_ROT_OUT:
                case PATTERN_ROT_LEFT:
                // Speed is 4 + Rand(4) and the gap is 8 minus half the jitter. The left and right
                // rotations use 1.5 × that gap and a 50-frame pre-run, while ROT_IN and ROT_OUT
                // start empty.
                case PATTERN_ROT_RIGHT: {
                    int jitter = ClbUtil.Rand(4);
                    speed = 4 + jitter;
                    gapTick = 8 - (jitter >> 1);
                    if (this.pattern == PATTERN_ROT_LEFT || this.pattern == PATTERN_ROT_RIGHT) {
                        gapTick = gapTick * 3 / 2;
                        int count = 50;
                        for (int i = 0; i < count; i++) {
                            Update_AddEffect(this.pattern, i, gapTick);
                            Update_Effect();
                        }
                    }
                    break;
                }
                case PATTERN_BLINK_LEFT:
                    // A gap of 9 + 3 × Rand(4) keeps gapTick / 4 at 2 or more for any non-negative
                    // draw, and Paint divides by it.
                    gapTick = 9 + 3 * ClbUtil.Rand(4);
                    break;
                // PATTERN_NONE, or any unlisted value, fades out all lights still on the panels.
                default:
                    ChangeEffRunStateAll(2);
                    break;
            }
        }

        /**
         * Queues a pattern behind runState 2.
         */
        public void PushPatternState(int nextState) {
            patternNext = nextState;
            ChangeRunState(2);
        }

        /**
         * Spawns the pattern's lights on the last frame of each gap period (tick mod tick_in ==
         * tick_in - 1), with tick as the pattern's frame count. The blink patterns spawn nothing
         * and only set param3 to the current half or third of the period; a gap of 10, for
         * example, gives 0 for frames 0 to 4 and 1 for frames 5 to 9.
         */
        public void Update_AddEffect(int pattern, int tick, int tick_in) {
            switch (pattern) {
                case PATTERN_BLINK:
                    param3 = (tick % tick_in) / (tick_in / 2);
                    break;
                // ROT_IN sends lights in from outside each side panel and down from above the top
                // panel at 1.5 × speed; ROT_OUT sends them the other way.
                case PATTERN_ROT_IN:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_LEFT].AddEffect(-board[BOARD_LEFT].range_x, 0, this.size, MOVE_RIGHT, speed, strength, pattern, 0, 0);
                        board[BOARD_RIGHT].AddEffect(board[BOARD_RIGHT].range_x, 0, this.size, MOVE_LEFT, speed, strength, pattern, 0, 0);
                        board[BOARD_TOP].AddEffect(0, -board[BOARD_TOP].range_y, this.size, MOVE_DOWN, speed * 3 / 2, strength, pattern, 0, 0);
                    }
                    break;
                case PATTERN_ROT_OUT:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_LEFT].AddEffect(board[BOARD_LEFT].range_x, 0, this.size, MOVE_LEFT, speed, strength, pattern, 0, 0);
                        board[BOARD_RIGHT].AddEffect(-board[BOARD_RIGHT].range_x, 0, this.size, MOVE_RIGHT, speed, strength, pattern, 0, 0);
                        board[BOARD_TOP].AddEffect(0, board[BOARD_TOP].range_y, this.size, MOVE_UP, speed * 3 / 2, strength, pattern, 0, 0);
                    }
                    break;
                // ROT_RIGHT's top-panel lights spawn on a shorter period of tick_in - 3 × size,
                // e.g. 12 - 6 = 6 for small lights, entering just past the top panel's left end.
                case PATTERN_ROT_RIGHT:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_LEFT].AddEffect(-board[BOARD_LEFT].range_x, 0, this.size, MOVE_RIGHT, speed, strength, pattern, 0, 0);
                    }
                    if (tick % (tick_in - this.size * 3) == tick_in - this.size * 3 - 1) {
                        board[BOARD_TOP].AddEffect(-(board[BOARD_TOP].range_x >> 1) - (size_top[this.size] >> 1), 0, this.size, MOVE_RIGHT, speed * 2, strength, pattern, 0, 0);
                    }
                    break;
                case PATTERN_ROT_LEFT:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_RIGHT].AddEffect(board[BOARD_LEFT].range_x, 0, this.size, MOVE_LEFT, speed, strength, pattern, 0, 0);
                    }
                    if (tick % (tick_in - this.size * 3) == tick_in - this.size * 3 - 1) {
                        board[BOARD_TOP].AddEffect((board[BOARD_TOP].range_x >> 1) + (size_top[this.size] >> 1), 0, this.size, MOVE_LEFT, speed * 2, strength, pattern, 0, 0);
                    }
                    break;
                // A PATTERN_RIGHT light starts just below the left panel's bottom end and climbs
                // it; Update_Effect then carries it across the top panel and down the right panel.
                case PATTERN_RIGHT:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_LEFT].AddEffect(0, (board[BOARD_LEFT].range_y >> 1) + (size_left[this.size] >> 1), this.size, MOVE_UP, speed, strength, pattern, 0, 0);
                    }
                    break;
                case PATTERN_LEFT:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_RIGHT].AddEffect(0, (board[BOARD_LEFT].range_y >> 1) + (size_left[this.size] >> 1), this.size, MOVE_UP, speed, strength, pattern, 0, 0);
                    }
                    break;
                // EXPAND starts two lights near the top panel's middle, moving apart; at each end
                // they continue down the side panels.
                case PATTERN_EXPAND:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_TOP].AddEffect(size_top[this.size] >> 2, 0, this.size, MOVE_RIGHT, speed, strength, pattern, 0, 0);
                        board[BOARD_TOP].AddEffect(-(size_top[this.size] >> 2), 0, this.size, MOVE_LEFT, speed, strength, pattern, 0, 0);
                    }
                    break;
                // SHRINK starts lights at the bottom of both side panels; they climb, cross the
                // top panel from both ends and fade out near its middle.
                case PATTERN_SHRINK:
                    if (tick % tick_in == tick_in - 1) {
                        board[BOARD_LEFT].AddEffect(0, (board[BOARD_LEFT].range_y >> 1) + (size_left[this.size] >> 1), this.size, MOVE_UP, speed, strength, pattern, 0, 0);
                        board[BOARD_RIGHT].AddEffect(0, (board[BOARD_LEFT].range_y >> 1) + (size_left[this.size] >> 1), this.size, MOVE_UP, speed, strength, pattern, 0, 0);
                    }
                    break;
                case PATTERN_BLINK_LEFT:
                    param3 = (tick % tick_in) / (tick_in / 3);
                    break;
                case PATTERN_NONE:
                default:
                    break;
            }
        }

        /**
         * Moves every light, ends fades, and hands lights from one panel to the next when they
         * pass its end. A handed-over light starts again with a fresh fade-in on the new panel.
         */
        public void Update_Effect() {
            for (int board = 0; board < BOARD_MAXNUM; board++) {
                this.board[board].Update();
                // The loop variable board shadows the field. DeleteEffect(effNum--) revisits the
                // slot that received the last light.
                for (int effNum = 0; effNum < this.board[board].effectCnt; effNum++) {
                    BoardEffect effect = this.board[board].effect[effNum];
                    // A new light fades in for six frames before it counts as shown.
                    if (effect.state == 1) {
                        if (effect.tick > 5)
                            effect.state = 0;
                    } else if (effect.state == 3 || effect.state == 2) {
                        // Fading lights are dropped after six frames and removed ones at once,
                        // before they move.
                        if (effect.tick > 5 || effect.state == 3) {
                            this.board[board].DeleteEffect(effNum--);
                            continue;
                        }
                    }
                    if (effect.dir == MOVE_LEFT) {
                        effect.pos_x -= effect.speed;
                    } else if (effect.dir == MOVE_RIGHT) {
                        effect.pos_x += effect.speed;
                    } else if (effect.dir == MOVE_UP) {
                        effect.pos_y -= effect.speed;
                    } else {
                        effect.pos_y += effect.speed;
                    }

                    // The top panel's horizontal lights leave once they are half a panel plus half
                    // a light beyond its middle on the side they head for.
                    if (board == BOARD_TOP) {
                        if (effect.dir == MOVE_LEFT) {
                            // SHRINK lights never leave by the top panel's ends: they start fading
                            // once they are within one light length of the middle.
                            if (effect.pattern == PATTERN_SHRINK) {
                                if (effect.pos_x < size_top[effect.kind] && effect.state < 2) {
                                    effect.ChangeState(2);
                                }
                                continue;
                            } else {
                                if (effect.pos_x >= -(this.board[board].range_x >> 1) - (size_top[effect.kind] >> 1))
                                    continue;
                                if (effect.pattern >= PATTERN_RIGHT) {
                                    this.board[BOARD_LEFT].AddEffect(0, -((this.board[BOARD_LEFT].range_y >> 1) + (size_left[effect.kind] >> 1)), effect.kind, MOVE_DOWN, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                                }
                                this.board[board].DeleteEffect(effNum--);
                                continue;

                            }
                        } else if (effect.dir == MOVE_RIGHT) {
                            if (effect.pattern == PATTERN_SHRINK) {
                                if (effect.pos_x > -size_top[effect.kind] && effect.state < 2) {
                                    effect.ChangeState(2);
                                }
                                continue;
                            } else {
                                if (effect.pos_x <= ((this.board[board].range_x >> 1) + (size_top[effect.kind] >> 1)))
                                    continue;
                                if (effect.pattern >= PATTERN_RIGHT) {
                                    this.board[BOARD_RIGHT].AddEffect(0, -((this.board[BOARD_RIGHT].range_y >> 1) + (size_left[effect.kind] >> 1)), effect.kind, MOVE_DOWN, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                                }
                                this.board[board].DeleteEffect(effNum--);
                                continue;
                            }
                        } else if (effect.dir == MOVE_UP) {
                            // Vertical lights on the top panel (ROT_IN and ROT_OUT) are removed
                            // once they are more than a panel height beyond its anchor.
                            if (effect.pos_y >= -this.board[board].range_y)
                                continue;
                            this.board[board].DeleteEffect(effNum--);
                        } else {
                            if (effect.dir == MOVE_DOWN && effect.pos_y > this.board[board].range_y) {
                                this.board[board].DeleteEffect(effNum--);
                            }
                        }
                    } else {
                        // On a side panel, a rising light leaves past half the panel plus half a
                        // light and continues on the top panel from that side's end, heading
                        // inward.
                        if (effect.dir == MOVE_UP) {
                            if (effect.pos_y >= -((this.board[board].range_y >> 1) + (size_left[effect.kind] >> 1)))
                                continue;
                            if (board == BOARD_LEFT) {
                                this.board[BOARD_TOP].AddEffect(-(this.board[BOARD_TOP].range_x >> 1) - (size_top[effect.kind] >> 1), 0, effect.kind, MOVE_RIGHT, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                            } else {
                                this.board[BOARD_TOP].AddEffect((this.board[BOARD_TOP].range_x >> 1) + (size_top[effect.kind] >> 1), 0, effect.kind, MOVE_LEFT, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                            }
                            this.board[board].DeleteEffect(effNum--);
                        } else if (effect.dir == MOVE_DOWN) {
                            if (effect.pos_y <= ((this.board[board].range_y >> 1) + (size_left[effect.kind] >> 1)))
                                continue;
                            this.board[board].DeleteEffect(effNum--);
                        } else if (effect.dir == MOVE_RIGHT) {
                            // Sideways lights leave a side panel past half its width going right,
                            // or past a full width going left. In ROT_RIGHT the left panel's
                            // lights continue on the right panel, and in ROT_LEFT the right
                            // panel's lights continue on the left one.
                            if (effect.pos_x <= ((this.board[board].range_x >> 1)))
                                continue;
                            if (board == BOARD_LEFT && this.pattern == PATTERN_ROT_RIGHT) {
                                this.board[BOARD_RIGHT].AddEffect(-this.board[BOARD_RIGHT].range_x, 0, effect.kind, effect.dir, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                            }
                            this.board[board].DeleteEffect(effNum--);
                        } else {
                            if (effect.dir != MOVE_LEFT) continue;
                            if (effect.pos_x >= -((this.board[board].range_x)))
                                continue;
                            if (board == BOARD_RIGHT && this.pattern == PATTERN_ROT_LEFT) {
                                this.board[BOARD_LEFT].AddEffect(this.board[BOARD_LEFT].range_x, 0, effect.kind, effect.dir, effect.speed, effect.strength, effect.pattern, effect.param, effect.param2);
                            }
                            this.board[board].DeleteEffect(effNum--);
                        }

                    }
                }
            }
        }

        /**
         * Each frame spawns, moves and then advances tick; it returns 0.
         */
        public int Update() {
            Update_AddEffect(pattern, tick, gapTick);
            Update_Effect();

            tick++;
            step_tick++;
            switch (runState) {
                case 1:
                    if (runState_tick > 5)
                        runState = 0;
                    break;
                case 2:
                    if (runState_tick > 5) {
                        ChangePattern(patternNext, param, param2, param3);
                    }
                    break;
            }
            return 0;
        }

        /**
         * Draws the panels and their lights. With no pattern the panels pulse slowly with alpha
         * |30 - Applet.tick mod 60|, doubled on the sides; the blink patterns light whole panels
         * in turn; every other pattern draws each light clipped to its panel.
         */
        public void Paint(int x, int y) {
            for (int i = 0; i < BOARD_MAXNUM; i++) {
                if (i == BOARD_TOP) {
                    if (this.pattern == BoardEffectControl.PATTERN_NONE) {
                        PixelOp.set(Applet.gPixelOp, 4, cons.ABS(30 - Applet.tick % 60), -16711681L);
                        Graph.FillRect_Ex(board[i].pos_x, board[i].pos_y, board[i].range_x, 82, 1, 1, 0, Applet.gPixelOp);
                    }
                } else {
                    // Resets the kind of the shared Applet.gPixelOp, so a setting from an earlier
                    // draw does not carry into the plain panel image.
                    Applet.gPixelOp.kind = 0;
                    if (this.pattern == BoardEffectControl.PATTERN_NONE) {
                        PixelOp.set(Applet.gPixelOp, 4, cons.ABS(30 - Applet.tick % 60) << 1, -16711681L);
                    }
                    // Side panels use frame 0 for green lights and frame 2 for yellow.
                    Graph.DrawImage(GameMain.gameSlot9.img_lightBoard, board[i].pos_x, board[i].pos_y, 0, board[i].lightKind == LIGHT_KIND_GREEN ? 0 : 2, 0, 1, 1, 0, Applet.gPixelOp);
                }
            }
            if (this.pattern == PATTERN_BLINK) {
                int start = 60;
                // Spreads Graph.ALPHA_MAX over nine tenths of the period; the value 60 is kept for
                // periods of 2 or less.
                if (gapTick > 2)
                    start = Graph.ALPHA_MAX / (gapTick * 9 / 10);
                for (int j = 0; j < 2; j++) {
                    int boardIdx = (param3 + j) % 2;
                    // The two side panels alternate, the second half a period behind the first.
                    // Brightness runs from gapTick / 2 up to gapTick times the scale, e.g. from 5
                    // to 10 units for a gap of 10.
                    int shineTick = tick + (gapTick / 2) * boardIdx;
                    PixelOp.set(Applet.gPixelOp, 1, (gapTick - cons.ABS(gapTick / 2 - shineTick % gapTick)) * start, -16777216L);
                    Graph.DrawImage(GameMain.gameSlot9.img_lightArrowVirt[board[boardIdx].lightKind], board[boardIdx].pos_x, board[boardIdx].pos_y, 0, 4, 0, 1, 1, 0, Applet.gPixelOp);
                }
            } else if (this.pattern == PATTERN_BLINK_LEFT) {
                // BLINK_LEFT cycles all three panels a third of a period apart, and each panel
                // pulses twice per period.
                int start = Graph.ALPHA_MAX / (gapTick / 4);
                for (int j = 0; j < BOARD_MAXNUM; j++) {
                    int boardIdx = (param3 + j) % BOARD_MAXNUM;
                    int shineTick = tick + (gapTick / 3) * boardIdx;
                    int color = (gapTick / 4) - cons.ABS(gapTick / 4 - shineTick % (gapTick / 2));
                    if (boardIdx == BOARD_TOP) {
                        PixelOp.set(Applet.gPixelOp, 4, color * start / 2, -16711681L);
                        Graph.FillRect_Ex(board[boardIdx].pos_x, board[boardIdx].pos_y, board[boardIdx].range_x, 82, 1, 1, 0, Applet.gPixelOp);
                    } else {
                        PixelOp.set(Applet.gPixelOp, 1, color * start, -16777216L);
                        Graph.DrawImage(GameMain.gameSlot9.img_lightArrowVirt[board[boardIdx].lightKind], board[boardIdx].pos_x, board[boardIdx].pos_y, 0, 4, 0, 1, 1, 0, Applet.gPixelOp);
                    }
                }
            } else {
                for (int i = 0; i < BOARD_MAXNUM; i++) {
                    Graph.SetClip(board[i].pos_x, board[i].pos_y, board[i].range_x, board[i].range_y, 1, 1);
                    for (int j = 0; j < board[i].effectCnt; j++) {
                        BoardEffect effect = board[i].effect[j];
                        // Top-panel horizontal lights use the right-arrow image, mirrored when
                        // moving left; vertical ones are drawn as bars as wide as the panel.
                        if (i == BOARD_TOP) {
                            if (effect.dir == MOVE_LEFT || effect.dir == MOVE_RIGHT) {
                                Applet.gPixelOp.kind = 0;
                                if (effect.state == 1) {
                                    PixelOp.set(Applet.gPixelOp, 4, effect.tick * 10, -16711681L);
                                } else if (effect.state == 2) {
                                    PixelOp.set(Applet.gPixelOp, 1, (5 - effect.tick) * 10, -16777216L);
                                } else {
                                    PixelOp.set(Applet.gPixelOp, 4, 50, -16711681L);
                                }
                                Graph.DrawImage(GameMain.gameSlot9.img_lightArrowRight, board[i].pos_x + effect.pos_x, board[i].pos_y + effect.pos_y, 0, effect.kind, 0, 1, 1, effect.dir == MOVE_RIGHT ? 0 : 1, Applet.gPixelOp);

                            } else {

                                if (effect.state == 1) {
                                    PixelOp.set(Applet.gPixelOp, 4, effect.tick * 20, -16711681L);
                                } else if (effect.state == 2) {
                                    PixelOp.set(Applet.gPixelOp, 1, (5 - effect.tick) * 20, -16777216L);
                                } else {
                                    PixelOp.set(Applet.gPixelOp, 4, 100, -16711681L);
                                }
                                Graph.FillRect_Ex(board[i].pos_x + effect.pos_x, board[i].pos_y + effect.pos_y, board[i].range_x, size_left[effect.kind] / 2, 1, 1, 0, Applet.gPixelOp);
                            }


                        } else {
                            // Side lights are drawn as arrow images, mirrored unless moving down,
                            // except during the four rotation patterns, when they become thin
                            // full-height bars. The choice follows the control's current pattern,
                            // not the light's own pattern field.
                            if (pattern < PATTERN_ROT_IN || pattern > PATTERN_ROT_LEFT) {
                                Applet.gPixelOp.kind = 0;
                                if (effect.state == 1) {
                                    PixelOp.set(Applet.gPixelOp, 1, effect.tick * 50, -16777216L);
                                } else if (effect.state == 2) {
                                    PixelOp.set(Applet.gPixelOp, 1, (5 - effect.tick) * 50, -16777216L);
                                }
                                Graph.DrawImage(GameMain.gameSlot9.img_lightArrowVirt[board[i].lightKind], board[i].pos_x + effect.pos_x, board[i].pos_y + effect.pos_y, 0, effect.kind, 0, 1, 1
                                        , (effect.dir == MOVE_DOWN ? 0 : 2), Applet.gPixelOp);


                            } else {
                                if (effect.state == 1) {
                                    PixelOp.set(Applet.gPixelOp, 2, (effect.tick * 30), -1L);
                                } else if (effect.state == 2) {
                                    PixelOp.set(Applet.gPixelOp, 2, (5 - effect.tick) * 30, -1L);
                                } else {
                                    PixelOp.set(Applet.gPixelOp, 2, 150, -1L);
                                }
                                Graph.FillRect_Ex(board[i].pos_x + effect.pos_x, board[i].pos_y + effect.pos_y, size_left[effect.kind] / 4, 360, 1, 1, 0, Applet.gPixelOp);
                            }
                        }
                    }
                    Graph.ResetClip();
                }
            }
        }

    }

    /**
     * One light: its offset from the panel anchor, size kind, direction and speed, plus its fade
     * state and age.
     */
    public class BoardEffect {

        public int pos_x, pos_y;
        public int kind, strength;
        public int dir, speed;
        public int pattern;
        // state: 0 shown, 1 fading in, 2 fading out, 3 removed
        public int state, tick;
        public int param, param2;

        /**
         * Parks the light at -100, -100 relative to its panel.
         */
        public void init() {
            pos_x = -100;
            pos_y = -100;
        }

        /**
         * Every new or reused light starts fading in from tick 0.
         */
        public void Set(int pos_x, int pos_y, int kind, int dir, int speed, int strength, int pattern, int param, int param2) {
            this.pos_x = pos_x;
            this.pos_y = pos_y;
            this.kind = kind;
            this.dir = dir;
            this.speed = speed;
            this.strength = strength;
            this.pattern = pattern;
            this.param = param;
            this.param2 = param2;
            ChangeState(1);
        }

        public void ChangeState(int state) {
            this.state = state;
            tick = 0;
        }

        /**
         * Copies every field; DeleteEffect uses it to move the last live light into a freed entry.
         */
        public void Copy(BoardEffect effect) {
            this.pos_x = effect.pos_x;
            this.pos_y = effect.pos_y;
            this.kind = effect.kind;
            this.dir = effect.dir;
            this.speed = effect.speed;
            this.strength = effect.strength;
            this.state = effect.state;
            this.tick = effect.tick;
            this.pattern = effect.pattern;
            this.param = effect.param;
            this.param2 = effect.param2;
        }
    }

    /**
     * One cell's reel position, its stopped icon and its icon animation.
     */
    public class Slots {
        /**
         * Pixels scrolled along the strip; the row under the cell is (slotLength mod 4704) / 96.
         */
        public long slotLength;
        /**
         * Temporary pixel shift added only when drawing: negative during the wind-up, 40 right
         * after a stop, and halved back to 0 by PlayControl.
         */
        public int offset;
        /**
         * -10 means waiting to start this spin, a positive value is the frames left while turning,
         * and -100 means stopped; anything below -50 counts as stopped.
         */
        public short slotRunTime;
        public short slotParam;
        /**
         * Icon ID of the row the reel stopped on; scoring reads only this field.
         */
        public byte slot;
        /**
         * Current animation state, with state_tick as the frames it has left.
         */
        public byte state;
        public int state_tick;

        /**
         * Makes the reel wait for the next wind-up without moving its position or changing its
         * icon.
         */
        public void Init() {
            offset = 0;
            slotRunTime = -10;
        }

        public void ChangeState(int state, int tick) {
            this.state = (byte) state;
            this.state_tick = tick;
        }

        /**
         * Sets a state together with its length: ROTATE 30 frames, SHINE and BOMB 20, EXPAND and
         * SHRINK 10. NORMAL and any other value get 0 and never expire.
         */
        public void ChangeState(int state) {
            this.state = (byte) state;
            switch (state) {
                case SLOT_STATE_NORMAL:
                    this.state_tick = 0;
                    break;
                case SLOT_STATE_ROTATE:
                    this.state_tick = 30;
                    break;
                case SLOT_STATE_SHINE:
                    this.state_tick = 20;
                    break;
                case SLOT_STATE_BOMB:
                    this.state_tick = 20;
                    break;
                case SLOT_STATE_EXPAND:
                case SLOT_STATE_SHRINK:
                    this.state_tick = 10;
                    break;
                default:
                    this.state_tick = 0;
                    break;
            }
        }

        /**
         * Counts the current state down and returns to NORMAL on reaching 0.
         */
        public void Update() {
            if (this.state_tick > 0) {
                --this.state_tick;
                if (this.state_tick <= 0)
                    ChangeState(SLOT_STATE_NORMAL);
            }
        }

        /**
         * Draws icon at x, y in the cell's state. state_tick counts down, so each animation below
         * runs from its start value toward 0.
         */
        public void Draw(int icon, int x, int y, myImage img) {
            switch (state) {
                case SLOT_STATE_NORMAL:
                    Graph.DrawImage(img, x, y, 0, icon, 0, 1, 1, 0, null);
                    break;
                // Brightness rises from 0 at state_tick 20 to 250 at 10 and falls back to 0 at 0.
                case SLOT_STATE_SHINE:
                    if (this.state_tick < 10) {
                        PixelOp.set(Applet.gPixelOp, 4, this.state_tick * 25, -1L);
                    } else {
                        PixelOp.set(Applet.gPixelOp, 4, (20 - this.state_tick) * 25, -1L);
                    }
                    Graph.DrawImage(img, x, y, 0, icon, 0, 1, 1, 0, Applet.gPixelOp);

                    break;
                // Scale grows by 4 % a frame from 100 % at state_tick 10 to 120 % at 5, then
                // shrinks back to 104 % at 1; SHRINK mirrors this down to 80 %.
                case SLOT_STATE_EXPAND:
                    int val = this.state_tick < 5 ? this.state_tick * 4 + 100 : (this.state_tick < 10 ? 100 + (10 - this.state_tick) * 4 : 100);
                    Graph.DrawImageScale(img, x, y, 0, icon, 0, val, val, 1, 1, 0, 0, null);
                    break;
                case SLOT_STATE_SHRINK:
                    val = this.state_tick < 5 ? 100 - this.state_tick * 4 : (this.state_tick < 10 ? 100 - (10 - this.state_tick) * 4 : 100);
                    Graph.DrawImageScale(img, x, y, 0, icon, 0, val, val, 1, 1, 0, 0, null);
                    break;
                // Draws the icon plus a copy that grows and fades: at state_tick 19 the copy is
                // 104 % with alpha 285, and at 1 it is 176 % with alpha 15.
                case SLOT_STATE_BOMB:
                    Graph.DrawImage(img, x, y, 0, icon, 0, 1, 1, 0, null);
                    if (this.state_tick < 20) {
                        val = 100 + (20 - this.state_tick) * 4;
                        PixelOp.set(Applet.gPixelOp, 1, this.state_tick * 15, -16777216L);
                        Graph.DrawImageScale(img, x, y, 0, icon, 0, val, val, 1, 1, 0, 0, Applet.gPixelOp);
                    }
                    break;
                // Wobbles the icon between -12 and 12 degrees using (|6 - state_tick mod 12| - 3)
                // × 4, one full swing every 12 frames.
                case SLOT_STATE_ROTATE:
                    Graph.DrawImageRotate(img, x, y, 0, icon, 0, 1, 1, (cons.ABS(6 - this.state_tick % 12) - 3) * 4 % 360, 0, 0, null);
                    break;
                default:
                    break;
            }
        }
    }
}
