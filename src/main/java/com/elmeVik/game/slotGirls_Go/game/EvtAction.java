/*
 * Drives short on-screen effects held in a GameEvtAction: banners for mission success, stage
 * clear, power start and big or mega wins, and gold or power pickups that fly from a start point
 * to a target point. Set fills the next slot in pt_ea.eventPart and loads images and sounds for
 * its kind. Run advances every slot's tick once per frame, moves pickups and moves slots through
 * run states, and Draw paints each slot from its kind, tick and state. InputKey lets a key press
 * end a banner early, and _ChangeRunState plays the exit sound when a mission or stage banner
 * moves to state 2 or 3.
 */
package com.elmeVik.game.slotGirls_Go.game;

import com.elmeVik.game.slotGirls_Go.Applet;
import com.elmeVik.game.slotGirls_Go.Rid;
import com.elmeVik.game.slotGirls_Go.cdata.EvtActionPart;
import com.elmeVik.game.slotGirls_Go.cdata.GameEvtAction;
import com.elmeVik.game.slotGirls_Go.cdata.Sound;
import com.elmeVik.game.slotGirls_Go.cons;
import com.elmeVik.game.slotGirls_Go.lib.AniContainer;
import com.elmeVik.game.slotGirls_Go.lib.ClbLoader;
import com.elmeVik.game.slotGirls_Go.lib.ClbMath;
import com.elmeVik.game.slotGirls_Go.lib.Graph;
import com.elmeVik.game.slotGirls_Go.lib.KeyAniManager;
import com.elmeVik.game.slotGirls_Go.lib.PixelOp;
import com.elmeVik.game.slotGirls_Go.lib.stVector2;

// runState: 1 starting, 0 running, 2 and 3 leaving
public class EvtAction {
	public static final int GAME_EVENT_MAXNUM = 10;
	public static final int EVEACT_MISSION_SUCCESS = 1;
	public static final int EVEACT_STAGE_CLEAR = 2;
	public static final int EVEACT_GOLD_GAIN = 3;
	public static final int EVEACT_POWER_GAIN = 4;
	public static final int EVEACT_POWER_START = 5;
	public static final int EVEACT_BIG_WIN = 6;
	public static final int EVEACT_MEGA_WIN = 7;

	/**
	 * Looks only at the first slot in state 0; slots in states 1, 2 and 3 are passed over. Returns
	 * true once such a slot is found, whether or not it leaves, so the key counts as handled.
	 * Returns false when there are no parts, the key code is 0, or no slot is running.
	 */
	public boolean InputKey(GameEvtAction pt_ea,int mKeyCode)
	{
		if(pt_ea.eventPart == null) return false;

		if(mKeyCode == 0) return false;

		for(int a=0;a<pt_ea.eventCnt;a++)
		{
			if(pt_ea.eventPart[a].runState == 2)	continue;
			if(pt_ea.eventPart[a].runState == 3)	continue;
			if(pt_ea.eventPart[a].runState == 1)	continue;
			if(pt_ea.eventPart[a].mEventKind==EVEACT_MISSION_SUCCESS || pt_ea.eventPart[a].mEventKind==EVEACT_STAGE_CLEAR || 
					pt_ea.eventPart[a].mEventKind==EVEACT_POWER_START || pt_ea.eventPart[a].mEventKind==EVEACT_BIG_WIN
					|| pt_ea.eventPart[a].mEventKind==EVEACT_MEGA_WIN)
			{
				// A slot leaves only after its tick passes skipOutTick; a mission banner
				// (skipOutTick 30) ignores keys for its first 30 ticks, though the key is still
				// reported as handled. Banners store the tick at leaving in mEventParam_7,
				// replacing the cool time passed to Set.
				if(pt_ea.eventPart[a].mTick > pt_ea.eventPart[a].skipOutTick){
					pt_ea.eventPart[a].mEventParam_7 = pt_ea.eventPart[a].mTick;
					pt_ea.ChangeRunState(a,2);
				}
				return true;
			}

			// Gold and power pickups use the same tick test but go to state 2 without saving the
			// tick.
			if(pt_ea.eventPart[a].mTick > pt_ea.eventPart[a].skipOutTick){
				pt_ea.ChangeRunState(a,2);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns false while any slot holds a banner kind (mission, stage clear, power start, big or
	 * mega win), whatever its run state; only an empty list or pickups alone give true.
	 */
	public boolean CheckAutoProcess(GameEvtAction pt_ea)
	{
		boolean ret=true;
		for(int a=0;a<pt_ea.eventCnt;a++)
		{
			if(pt_ea.eventPart[a].mEventKind==EVEACT_MISSION_SUCCESS || pt_ea.eventPart[a].mEventKind==EVEACT_STAGE_CLEAR ||
				pt_ea.eventPart[a].mEventKind==EVEACT_POWER_START || pt_ea.eventPart[a].mEventKind==EVEACT_BIG_WIN
				|| pt_ea.eventPart[a].mEventKind==EVEACT_MEGA_WIN)
				ret=false;
		}

		return ret;
	}

	/**
	 * mFsx/mFsy are the start point and mTsx/mTsy the target, kept in params 2 to 5 for Run's
	 * movement. mRefIndex is the amount a pickup credits on arrival and the value the mission
	 * banner draws. maxCoin goes to param 6, which Draw passes when painting the gold icon.
	 */
	public void Set(GameEvtAction pt_ea,int mUser,int mKind,int mRefIndex,int mFsx,int mFsy,int mTsx,int mTsy,int maxCoin,int coolTime)
	{
		if(pt_ea.eventPart == null) return;
		// At most three events are held at once; a fourth call returns with no effect.
		if(pt_ea.eventCnt>=3) return;
		// Images left from the slot's earlier use are released before it is refilled.
		pt_ea.ImgRelease(pt_ea.eventCnt);

		EvtActionPart pt_Act = pt_ea.eventPart[pt_ea.eventCnt];
		pt_Act.mEventKind = mKind;
		pt_Act.mEventUser = mUser;

		pt_Act.mEventParam = mRefIndex;
		pt_Act.mEventParam_2 = mFsx;
		pt_Act.mEventParam_3 = mFsy;
		pt_Act.mEventParam_4 = mTsx;
		pt_Act.mEventParam_5 = mTsy;
		pt_Act.mEventParam_6 = maxCoin;
		pt_Act.mEventParam_7 = coolTime;

		pt_Act.mTick = 0;
		pt_Act.mStackTick = 0;
		// A new event starts in state 1; Run switches it to 0 once its tick passes 5.
		pt_ea.ChangeRunState(pt_ea.eventCnt,1);
		pt_ea.bAction = true;
		pt_Act.bGamePause = false;
		// Kinds outside the switch keep maxTick 60 and load nothing; Run's default branch frees
		// them after five ticks.
		pt_Act.maxTick = 60;
		switch(mKind)
		{
		case EVEACT_MISSION_SUCCESS:
			pt_Act.skipOutTick=30;
			pt_Act.maxTick=79;
			pt_Act.ppImg[0] = ClbLoader.CreateImage(Rid.i_number_mission_success, 0, 0);
			pt_Act.ppImg[1] = ClbLoader.CreateImage(Rid.i_play_mission_success, 0, 0);
			Sound.SetEf(Rid.snd_big_sting);
			break;
		case EVEACT_STAGE_CLEAR:
			pt_Act.skipOutTick=130;
			// maxTick 120 is below skipOutTick 130, so Run's timeout moves the stage-clear banner
			// to state 2 at tick 121, before a key could. Draw can also end it earlier when its
			// animation reports done.
			pt_Act.maxTick=120;
			pt_Act.aniContainer[0] = ClbLoader.CreateAniContainer(Rid.a_clear);
			Sound.SetEf(Rid.snd_bugle_charge);
			break;
		case EVEACT_GOLD_GAIN:
			pt_Act.skipOutTick=40;
			pt_Act.maxTick=60;
			break;
		case EVEACT_POWER_GAIN:
			pt_Act.skipOutTick=40;
			pt_Act.maxTick=60;
			break;
		case EVEACT_POWER_START:
			pt_Act.ppImg[0] = ClbLoader.CreateImage(Rid.i_txt_power_atk, 0, 0);
			pt_Act.skipOutTick=60;
			pt_Act.maxTick=49;
			break;
		case EVEACT_BIG_WIN:
			pt_Act.ppImg[0] = ClbLoader.CreateImage(Rid.i_txt_eff_bigwin, 0, 0);
			pt_Act.skipOutTick=30;
			pt_Act.maxTick=69;
			Sound.SetEf(Rid.snd_big_sting);
			break;
		case EVEACT_MEGA_WIN:
			pt_Act.ppImg[0] = ClbLoader.CreateImage(Rid.i_txt_eff_megawin, 0, 0);
			pt_Act.skipOutTick=30;
			pt_Act.maxTick=69;
			Sound.SetEf(Rid.snd_big_sting);
			break;
		}
		// eventCnt is the number of slots in use and bounds every loop in this class.
		pt_ea.eventCnt++;
	}

	/**
	 * Plays the exit sound only when a mission or stage banner enters state 2 or 3; other kinds
	 * and states do nothing here.
	 */
	public void _ChangeRunState(GameEvtAction pt_ea,int index,int nRunState)
	{
		if((nRunState==2 || nRunState==3) && 
			(pt_ea.eventPart[index].mEventKind==EVEACT_MISSION_SUCCESS || pt_ea.eventPart[index].mEventKind==EVEACT_STAGE_CLEAR))
			Sound.SetEf(Rid.snd_btn_out,0);
	}

	/**
	 * Sends every slot not already in state 2 out: pickups to state 3, all other kinds to state 2.
	 * Slots already in state 3 are sent to state 3 again.
	 */
	public void _ForceExit(GameEvtAction pt_ea)
	{
		for(int a=0;a<pt_ea.eventCnt;a++)
		{
			if(pt_ea.eventPart[a].runState == 2)	continue;
			if(pt_ea.eventPart[a].mEventKind==EVEACT_GOLD_GAIN || pt_ea.eventPart[a].mEventKind==EVEACT_POWER_GAIN)
				pt_ea.ChangeRunState(a,3);
			else pt_ea.ChangeRunState(a,2);
		}
	}

	/**
	 * Advances each slot by one tick; returns true when a slot was freed, so the caller knows the
	 * screen needs repainting.
	 */
	public boolean Run(GameEvtAction pt_ea)
	{
		boolean bPaint = false;
		for(int a=0;a<pt_ea.eventCnt;a++)
		{
			EvtActionPart pt_Act = pt_ea.eventPart[a];
			pt_Act.mTick++;

			switch(pt_Act.mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_STAGE_CLEAR:
			case EVEACT_POWER_START:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				// Banners time out after maxTick; a big win (maxTick 69) switches to state 2 at
				// tick 70 and saves 70 in mEventParam_7.
				if(pt_Act.mTick > pt_Act.maxTick){
					pt_Act.mEventParam_7 = pt_Act.mTick;
					pt_ea.ChangeRunState(a, 2);
				}
				break;
			case EVEACT_GOLD_GAIN:
			case EVEACT_POWER_GAIN:
				if(pt_Act.mTick > pt_Act.maxTick){
					pt_ea.ChangeRunState(a,3);
					break;
				}

				// Pickups that are already leaving stop moving.
				if(pt_Act.runState!=2 && pt_Act.runState!=3)
				{
					// Within 20 units of the target the pickup snaps onto it, ends in state 3 and
					// credits mEventParam: power pickups to the mission gauge, gold to the hero's
					// coins.
					if(ClbMath.Distance2D(pt_Act.mEventParam_2,pt_Act.mEventParam_3,pt_Act.mEventParam_4,pt_Act.mEventParam_5)<20){
						pt_Act.mEventParam_2 = pt_Act.mEventParam_4;
						pt_Act.mEventParam_3 = pt_Act.mEventParam_5;
						pt_ea.ChangeRunState(a,3);
						if(pt_Act.mEventKind==EVEACT_POWER_GAIN) 
						{
							GameMain.AddMissionGage(pt_Act.mEventParam);
						}else GameMain.AddCoinHero(pt_Act.mEventParam,false,0);
					}else{
						// move towards the target point
						stVector2 toTarget = new stVector2();
						// The direction to the target is normalized, scaled by 30 and converted
						// with cons.UNFIX, giving the per-tick step; the 20-unit snap above
						// handles the final approach.
						toTarget.x = pt_Act.mEventParam_4 - pt_Act.mEventParam_2;
						toTarget.y = pt_Act.mEventParam_5 - pt_Act.mEventParam_3;
						ClbMath.NormalVector2D_fast(toTarget);
						pt_Act.mEventParam_2+=cons.UNFIX(toTarget.x*30);pt_Act.mEventParam_3+=cons.UNFIX(toTarget.y*30);
					}
				}
				break;
			default:
				if(pt_Act.mTick > 5)
				{
					pt_ea.Free(a);
					bPaint = true;
				}
				break;
			}

			// After the kind logic: state 3 frees the slot at once, state 2 waits until the tick
			// passes 5, state 1 turns into 0 after tick 5, and state 0 keeps running. Only the
			// branches that free a slot reach bPaint.
			if(pt_Act.runState==3) pt_ea.Free(a);
			else if(pt_Act.runState==2)
			{
				if(pt_Act.mTick <= 5) continue;
				pt_ea.Free(a);
			}
			else if(pt_Act.runState==1)
			{
				if(pt_Act.mTick > 5)
					pt_Act.runState = 0;
				continue;
			}
			else continue;

			bPaint=true;
		}

		return bPaint;
	}

	/**
	 * Paints every slot; banners are centred horizontally on Graph.lcd_cw.
	 */
	public void Draw(GameEvtAction pt_ea)
	{
		int mDrawX = Graph.lcd_cw;
		int mDrawY = Graph.lcd_ch-80;
		int mFirstKind = pt_ea.eventPart[0].mEventKind;
		// The whole screen is dimmed with a black fill only when slot 0 is a mission or stage
		// banner.
		if(mFirstKind==EVEACT_MISSION_SUCCESS||mFirstKind==EVEACT_STAGE_CLEAR)
		{
			PixelOp.set(Applet.gPixelOp, 1, 80, -16777216L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0,Applet.gPixelOp);
		}

		for(int a=0;a<pt_ea.eventCnt;a++)
		{
			EvtActionPart pt_Act = pt_ea.eventPart[a];
			int mLightFrame,mAniDone;
			switch(pt_Act.mEventKind)
			{
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				mDrawY = pt_Act.mEventKind==EVEACT_MISSION_SUCCESS?Graph.lcd_ch + 170:Graph.lcd_ch - 40;

				// gPixelOp is shared by all drawing, so its kind is reset before each effect to
				// keep settings from an earlier slot out.
				Applet.gPixelOp.kind = 0;
				// Flash on entry: value (5-mTick)*40, 160 at tick 1 down to 40 at tick 4.
				if(pt_Act.runState!=2 && pt_Act.mTick<5)
					PixelOp.set(Applet.gPixelOp, 4, (5-pt_Act.mTick)*40, -1L);
				// The light beam frame runs forward on entry and as 6-mTick while leaving, so it
				// plays in reverse.
				KeyAniManager.Paint_OP_Container_Ani(GameMain.aniLightBeam,pt_Act.runState==2?6-pt_Act.mTick:pt_Act.mTick, mDrawX, mDrawY, 0, 100, 100, 0, 0,
						Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
				if(pt_Act.mTick>5 || pt_Act.runState==2){
					int sct=100,scr=100;
					Applet.gPixelOp.kind = 0;
					if(pt_Act.runState==2){
						// While leaving, width grows 12 and height shrinks 8 per tick with value
						// (5-mTick)*50; tick 2 gives 124 x 84 and 150.
						sct = 100+pt_Act.mTick*12;
						scr = 100-pt_Act.mTick*8;
						PixelOp.set(Applet.gPixelOp, 1, (5-pt_Act.mTick)*50, -16777216L);
					}else if(pt_Act.mTick>5 && pt_Act.mTick<10)
					{
						// Ticks 6 to 9 settle from a stretched shape back to 100: tick 6 gives 180
						// x 40, tick 9 gives 120 x 85.
						sct = 100+(10-pt_Act.mTick)*20;
						scr = 100-(10-pt_Act.mTick)*15;
						PixelOp.set(Applet.gPixelOp, 4, (10-pt_Act.mTick)*40, -1L);
					}

					if(pt_Act.mTick>10 || pt_Act.runState==2)
					{
						// The win light frame is mTick-10 while shown and mTick+10 while leaving.
						mLightFrame = pt_Act.runState==2?pt_Act.mTick + 10:pt_Act.mTick - 10;
						KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight,mLightFrame, mDrawX, mDrawY-20, 0, 100, 100, 0, 0,
								Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
					}

					if(pt_Act.mEventKind==EVEACT_MISSION_SUCCESS)
					{
						// The mission banner draws its title, then ppImg[0] twice, with 10 and
						// with mEventParam as the fifth argument.
						Graph.DrawImageScale(pt_Act.ppImg[1], mDrawX,mDrawY-25, 0, 0, 0, sct,scr, 1,1,0, 0, Applet.gPixelOp);
						Graph.DrawImageScale(pt_Act.ppImg[0], mDrawX-25,mDrawY+20, 10, 0, 0, sct,scr, 1,1,0, 0, Applet.gPixelOp);
						Graph.DrawImageScale(pt_Act.ppImg[0], mDrawX+30,mDrawY+20, pt_Act.mEventParam, 0, 0, sct,scr, 1,1,0, 0, Applet.gPixelOp);
					}
					else Graph.DrawImageScale(pt_Act.ppImg[0], mDrawX,mDrawY-20, 0, 0, 0, sct,scr, 1,1,0, 0, Applet.gPixelOp);
				}
				break;
			case EVEACT_STAGE_CLEAR:
				if(pt_Act.aniContainer[0]!=null)
				{
					AniContainer ani = pt_Act.aniContainer[0];
					// The stage-clear animation is stepped here in Draw rather than in Run; a
					// positive result from the paint call ends the slot in state 3.
					if(ani!=null && ani.wrapList_mid2!=null){
						AniContainer.Update(ani);
						mAniDone = KeyAniManager.Paint_OP_Container_Ani(ani,ani.tick, mDrawX, mDrawY,0, 100, 100, 0,0,
								0,0,-16777216L);
						if(mAniDone>0) pt_ea.ChangeRunState(a,3);
					}
				}
				break;
			case EVEACT_GOLD_GAIN:
				// The gold icon is drawn at the pickup's current position, with param 6 from Set
				// as the fifth argument.
				Graph.DrawImage(GameMain.gameSlot9.img_icon_sm, pt_Act.mEventParam_2, pt_Act.mEventParam_3,
						0, pt_Act.mEventParam_6, 0, 1, 1, 0, null);
				break;
			case EVEACT_POWER_GAIN:
				Graph.DrawImage(Applet.imgEffSpot, pt_Act.mEventParam_2, pt_Act.mEventParam_3,0, 0, 0, 1, 1, 0, null);
				break;
			case EVEACT_POWER_START:
				if(pt_Act.runState!=2){
					int sct=100,scr=100;
					Applet.gPixelOp.kind = 0;
					// Power start runs in phases: ticks 1 to 9 zoom in, ticks 21 to 39 pulse with
					// 200-|30-mTick|*20 (100 at tick 25, 200 at tick 30), ticks 41 to 49 grow and
					// fade from Graph.ALPHA_MAX.
					if(pt_Act.mTick>0 && pt_Act.mTick<10){
						sct = 100+(10-pt_Act.mTick)*12;
						scr = 100-(10-pt_Act.mTick)*8;
						PixelOp.set(Applet.gPixelOp, 4, (10-pt_Act.mTick)*25, -1L);
					}else
					{
						if(pt_Act.mTick>20 && pt_Act.mTick<40){
							PixelOp.set(Applet.gPixelOp, 4, 200-cons.ABS(30-pt_Act.mTick)*20, -1L);
						}else
						{
							if(pt_Act.mTick>40 && pt_Act.mTick<50){
								sct = 100+(pt_Act.mTick-40)*12;
								scr = 100-(pt_Act.mTick-40)*8;
								PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (pt_Act.mTick-40)*25, -16777216L);
							}
						}

					}

					// The win light is drawn after tick 10 at the event's start point.
					if(pt_Act.mTick>10)
					{	
						KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLight,pt_Act.mTick, pt_Act.mEventParam_2, pt_Act.mEventParam_3, 0, 100, 100, 0, 0,
									0, 0, -16777216L);
					}
					Graph.DrawImageScale(pt_Act.ppImg[0], pt_Act.mEventParam_2,pt_Act.mEventParam_3, 0, 0, 0, sct,scr, 1,1,0, 0, Applet.gPixelOp);
				}
				break;
			default:break;
			}
		}
	}

	public void _ImgRelease(EvtActionPart part)
	{

	}
}
