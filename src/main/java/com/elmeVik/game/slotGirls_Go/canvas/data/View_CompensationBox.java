/*
 * Shows one reward in a sliding popup and closes it on the confirm key. SetComp must be called
 * before init, because entering STATE_POPUP reads the stored reward to credit it and to build its
 * wrapped description. ChangeState and PushState reset the shared tick counter. Update advances
 * that counter, and Paint and InputKey read it with state to time sounds, input and the slide
 * offsets. Update returns 1 once the exit slide has run and the image is freed, and 0 on every
 * other call.
 */
package com.elmeVik.game.slotGirls_Go.canvas.data;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.TouchScreen;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.data.M_Compensation;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbTextData;
import com.elmeVik.game.slotGirls_Go.lib.ClbUtil;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.myImage;

public class View_CompensationBox 
{
	public static final int	STATE_POPUP			= 0;
	public static final int STATE_END			= 1;

	public myImage		imgPopup;
	/**
	 * tick counts Update calls since the last state or runState change; runState 1 marks a
	 * just-entered state and 2 a pending switch to pushState that fires once tick exceeds 5.
	 */
	public int			state, tick, runState, pushState;
	M_Compensation	compensation	= new M_Compensation();
	public String	compString;
	
	public void SetComp(M_Compensation in_comp)
	{
		if (in_comp == null)
			return;
		
		// The values go into the box's own M_Compensation instance, so the shown reward does not
		// follow later changes to in_comp.
		compensation.Set(in_comp.kind,in_comp.param,in_comp.value);
	}
	public void SetComp(int in_kind, int in_param, int in_value)
	{
		compensation.Set(in_kind, in_param, in_value);
	}
	public void init() 
	{
		ChangeState(STATE_POPUP);
	}
	public void Load()
	{
		if(imgPopup == null)
		{
			imgPopup = ClbLoader.CreateImage(Rid.i_popup_rewardpng,0,0);
			ClbUtil.SystemGC();
		}
	}
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgPopup);
		// Nulling the field makes the next Load create the image again, since Load only loads
		// while imgPopup is null.
		imgPopup = null;
		ClbUtil.SystemGC();
	}
	public void TouchSetting(int option1, int option2) 
	{
		TouchScreen.initTouch();
		// the whole screen acts as the confirm button
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h, 1, 1, 0, 0);
	}
	public void InputKey(int key)
	{
		if (key == 0)
			return;
		
		// ChangeState resets tick to 0, so presses are dropped for the first five Update calls
		// after every state change.
		if(tick < 5)
			return;
		
		if(state == STATE_POPUP) {
			if (Applet.KeyPressCheck(17))
			{
				ChangeState(STATE_END);
				Sound.SetEf(Rid.snd_btn_move);
			}
		}
		
		Applet.KeyPressReset();
	}
	public int Update()
	{
		tick++;
		
		if(runState == 2) {
			if(tick > 5) {
				ChangeState(pushState);
				return 0;
			}
		}
		else if(runState == 1) {
			if(tick > 5)
				runState = 0;
		}
			
		if(state == STATE_POPUP) {
			if(tick == 3)
				Sound.SetEf(Rid.snd_btn_out,0);
			if(tick==10)
				Sound.SetEf(Rid.snd_slot_good);
		}
		else if(state == STATE_END) {
			// Returns 1 only from the 16th tick of STATE_END, after the 15-tick slide-out used in
			// Paint; the popup's image is released before the caller is told.
			if(tick > 15) {
				Free();
				return 1;
			}
		}
		
		return 0;
	}
	public void ChangeState(int i_state) 
	{
		state = i_state;
		changeRunState(1);

		if(state == STATE_POPUP) {
			Load();
	
			// The reward is credited here, on entering the popup, not when OK is pressed; its text
			// is wrapped into text slot 2, and slot 0 is selected again so other drawing is
			// unaffected.
			Applet.tempCompensation.Set(compensation.kind,compensation.param,compensation.value);
			Applet.tempCompensation.Apply(false,true);
			compString = M_Compensation.ToString(compensation.kind,compensation.param,compensation.value,1);
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(compString,260,100,cons.TEXT_GAP_NORMAL,2);
			ClbTextData.SetTextIndex(0);
		}
	}
	public void PushState(int p_state) 
	{
		pushState = p_state;
		changeRunState(2);
	}
	public void changeRunState(int i_state) 
	{
		runState = i_state;
		tick = 0;
	}
	public void Paint()
	{
		int x = Graph.lcd_cw, y = Graph.lcd_ch+160, f = 0;
	
		if(state == STATE_POPUP)
		{
			// Mode 1 is used while the popup is shown and mode 2 while it closes, both over 15
			// ticks; the icon, text and button below are all placed relative to the shifted x.
			f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,1);
			x += f;
		}
		else if(state == STATE_END)
		{
			f = Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,2);
			x += f;
		}
		Graph.DrawImage(imgPopup, x,y, 0,0, 0, 1,1,0,null);
		Applet.DrawCompensationIcon(x-160,y-30,compensation.kind,compensation.param,compensation.value);
		ClbTextData.SetTextIndex(2);
		ClbTextData.DrawCurPageText(x+40, y-50, 1, 1, cons.TEXT_GAP_NORMAL,-1);
		ClbTextData.SetTextIndex(0);
		Applet.DrawBtnCommString(x, y+80, 3, "OK", 17, 0, 0);
	}
}
