package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

/**
 * The Double gamble on the pending win. A card is shown and the player calls whether the next one
 * is higher (key 12) or lower (key 13). A right call doubles the win, a wrong one loses it all, an
 * equal card changes nothing. The player collects (key 16 or 17) after any call that did not lose;
 * Game_Rill9 then pays what is left.
 */
public class HighLowBatting {
	public static final int STEP_CALL = 0;
	public static final int STEP_SHOW = 1;
	public static final int STEP_END = 2;

	public static final int CARD_COUNT = 13;
	public static final int CARD_BACK = 13;
	public static final int SHOW_TICKS = 40;

	public myImage imgCard;		// frames 0-12: the cards, 13: the back
	public myImage imgBtn;		// frames 0 HIGH, 1 LOW, 2 COLLECT

	public int step;
	public int step_tick;
	public int card;
	public int nextCard;
	/** The last call: 1 won, 0 equal, -1 lost. */
	public int result;

	public void Load(int womanIndex) {
		if (imgCard == null) {
			imgCard = ClbLoader.CreateImage(31, 0, 0);
			imgBtn = ClbLoader.CreateImage(32, 0, 0);
		}
	}

	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgCard);
		imgCard = null;
		cons.SAFE_DELETE_IMAGE(imgBtn);
		imgBtn = null;
	}

	public void SetStepState(int nextStep, int newCard) {
		step = nextStep;
		step_tick = 0;
		if (step == STEP_CALL) {
			if (newCard == 1) card = ClbUtil.Rand(CARD_COUNT);
			SetTouch();
		}
	}

	void SetTouch() {
		int y = Graph.lcd_h - GameMain.BANNER_HEIGHT - 170;
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, Graph.lcd_cw - 130, y, 220, 90, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw + 130, y, 220, 90, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, y + 110, 220, 90, 1, 1, 0, 0);
	}

	public void InputKey(int keyPressed) {
		if (step != STEP_CALL) return;
		if (Applet.KeyPressCheck(12)) {
			Call(true);
		} else if (Applet.KeyPressCheck(13)) {
			Call(false);
		} else if (Applet.KeyPressCheck(16) || Applet.KeyPressCheck(17)) {
			Sound.SetEf(Rid.snd_btn_select);
			step = STEP_END;
		}
	}

	void Call(boolean high) {
		nextCard = ClbUtil.Rand(CARD_COUNT);
		long win = GameMain.gameSlot9.GetChipCount();
		if (nextCard == card) {
			result = 0;
			Sound.SetEf(Rid.snd_btn_move);
		} else if ((nextCard > card) == high) {
			result = 1;
			GameMain.gameSlot9.SetCurChip(win * 2);
			GameMain.gameSlot9.SetChipCount(win * 2);
			Sound.SetEf(Rid.snd_slot_good);
		} else {
			result = -1;
			GameMain.gameSlot9.SetCurChip(0);
			GameMain.gameSlot9.SetChipCount(0);
			Sound.SetEf(Rid.snd_warning);
		}
		step = STEP_SHOW;
		step_tick = 0;
	}

	/** Above 0 once the gamble is over. */
	public int Update() {
		step_tick++;
		if (step == STEP_SHOW && step_tick > SHOW_TICKS) {
			if (result < 0) {
				step = STEP_END;
			} else {
				card = nextCard;
				SetStepState(STEP_CALL, 0);
			}
		}
		// An event that ends meanwhile rebuilds the slot's buttons over these.
		if (step == STEP_CALL && TouchScreen.button_count != 3)
			SetTouch();
		return step == STEP_END ? 1 : 0;
	}

	public void Paint() {
		int y = Graph.lcd_h - GameMain.BANNER_HEIGHT - 450;
		PixelOp.set(Applet.gPixelOp, 1, 170, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		Applet.DrawNumberDotSplit(GameMain.gameSlot9.GetCurChip(), Graph.lcd_cw, y - 190, 1, 1, 65535, -3, Applet.imgNumber_Aura, 14);
		Graph.DrawImage(imgCard, Graph.lcd_cw - 110, y, card, 0, 0, 1, 1, 0, null);
		Graph.DrawImage(imgCard, Graph.lcd_cw + 110, y, step == STEP_SHOW ? nextCard : CARD_BACK, 0, 0, 1, 1, 0, null);
		if (step == STEP_SHOW && result != 0)
			KeyAniManager.Paint_OP_Container_Ani(result > 0 ? Applet.aniWinLight : Applet.aniLoseDrop, step_tick,
					Graph.lcd_cw + 110, y, 0, 100, 100, 0, 0, 0, 0, 0L);

		if (step == STEP_CALL) {
			int by = Graph.lcd_h - GameMain.BANNER_HEIGHT - 170;
			Applet.DrawImageScaleByMoveTick(imgBtn, Graph.lcd_cw - 130, by, 0, 0, 0, 1, 1, 0, null, 12, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(imgBtn, Graph.lcd_cw + 130, by, 1, 0, 0, 1, 1, 0, null, 13, 0, 0, 0);
			Applet.DrawImageScaleByMoveTick(imgBtn, Graph.lcd_cw, by + 110, 2, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
		}
	}
}
